/*
 * Shows the drawings of one room as a three-column image grid and lets the user add a photo. The
 * room comes from the fragment arguments: an inspection room under
 * LineRoomInspectionDetailActivity's key, otherwise a rectification room under
 * LineInspectionReformDetailActivity's key. The matching greenDAO drawing table is then queried by
 * task id and room id. A picked photo becomes a new drawing bean passed to the matching model's
 * updateRoomDrawings, then reload re-reads the table and toggles the empty text.
 */
package tw.pelrolio.android.ui.lineroominspection.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection.ImageAdapter;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.RoomDrawingsBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyDrawingsBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomInspectionModel;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomRectifyModel;
import tw.pelrolio.android.greendao.DaoManager;
import tw.pelrolio.android.greendao.DaoSession;
import tw.pelrolio.android.greendao.RectifyDrawingsBeanDao;
import tw.pelrolio.android.greendao.RoomDrawingsBeanDao;
import tw.pelrolio.android.ui.lineroominspection.LineInspectionReformDetailActivity;
import tw.pelrolio.android.ui.lineroominspection.LineRoomInspectionDetailActivity;

/**
 * 查验图纸: the drawings kept offline for the room of the inspection or of the rectification, shown
 * as pictures; 拍照 adds a photo of the room as its current drawing, which the task upload sends.
 */
public class DrawingFragment extends Fragment {
    /**
     * Request code that ties onActivityResult to the image picker started in onAdd.
     */
    private static final int REQUEST_PHOTO = 1;
    private ImageAdapter adapter;
    private TextView noContentText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_route_files, container, false);
        Button add = (Button) root.findViewById(R.id.btn_add_file);
        add.setText("拍照");
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdd();
            }
        });
        noContentText = (TextView) root.findViewById(R.id.tv_no_content);
        noContentText.setText("暂无图纸");
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.rv_files);
        adapter = new ImageAdapter(getContext(), new ImageAdapter.ImageClickListener() {
            @Override
            public void onClick(String path) {
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
        // The adapter was assigned just above, so reload's null check passes and the grid fills at
        // once.
        reload();
        return root;
    }

    /**
     * This hint can arrive before onCreateView has run; reload then does nothing because adapter
     * is still null, and onCreateView does the first load instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            reload();
        }
    }

    /** Reads the drawings again, after a photo or when the tab comes into view. */
    private void reload() {
        if (adapter != null) {
            List<String> paths = loadPaths();
            adapter.setPaths(paths);
            // The empty text shows only when no row matched, for example a room with no drawings
            // stored yet.
            noContentText.setVisibility(paths.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Builds one path per drawing row of the room. With no arguments, or with neither room bean
     * present, it returns an empty list, which reload shows as 暂无图纸.
     */
    private List<String> loadPaths() {
        List<String> paths = new ArrayList<>();
        if (getArguments() == null) {
            return paths;
        }
        DaoSession session = DaoManager.getInstance(App.getApplication()).getDaoSession();
        InspectionRoomBean room = (InspectionRoomBean) getArguments().getSerializable(LineRoomInspectionDetailActivity.mInspectionRoomBean);
        RectifyRoomBean rectifyRoom = (RectifyRoomBean) getArguments().getSerializable(LineInspectionReformDetailActivity.mRectifyRoomBean);
        // When both beans are present the inspection room wins, so only one table is ever read.
        if (room != null) {
            for (RoomDrawingsBean drawing : session.getRoomDrawingsBeanDao().queryBuilder()
                    .where(RoomDrawingsBeanDao.Properties.TaskId.eq(room.getTaskId()), RoomDrawingsBeanDao.Properties.RoomId.eq(room.getRoomId())).list()) {
                // A null or empty current drawing falls back to the file path, so each row yields
                // exactly one path.
                paths.add(drawing.getCurrentDrawing() == null || drawing.getCurrentDrawing().isEmpty() ? drawing.getFilePath() : drawing.getCurrentDrawing());
            }
        } else if (rectifyRoom != null) {
            for (RectifyDrawingsBean drawing : session.getRectifyDrawingsBeanDao().queryBuilder()
                    .where(RectifyDrawingsBeanDao.Properties.TaskId.eq(rectifyRoom.getTaskId()), RectifyDrawingsBeanDao.Properties.RoomId.eq(rectifyRoom.getRoomId())).list()) {
                paths.add(drawing.getCurrentDrawing() == null || drawing.getCurrentDrawing().isEmpty() ? drawing.getFilePath() : drawing.getCurrentDrawing());
            }
        }
        return paths;
    }

    /**
     * Opens the picker in single-select mode; the picked image comes back to onActivityResult
     * under REQUEST_PHOTO.
     */
    private void onAdd() {
        Intent intent = new Intent(getActivity(), MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_SINGLE);
        startActivityForResult(intent, REQUEST_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick and a fragment without arguments all return here,
        // so no drawing is written in those cases.
        if (requestCode != REQUEST_PHOTO || resultCode != Activity.RESULT_OK || getArguments() == null) {
            return;
        }
        InspectionRoomBean room = (InspectionRoomBean) getArguments().getSerializable(LineRoomInspectionDetailActivity.mInspectionRoomBean);
        RectifyRoomBean rectifyRoom = (RectifyRoomBean) getArguments().getSerializable(LineInspectionReformDetailActivity.mRectifyRoomBean);
        // EXTRA_RESULT holds the chosen paths, and each one becomes its own drawing bean.
        for (String path : data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT)) {
            if (room != null) {
                // The task id and room id tie the new bean to the same room that loadPaths
                // queries; the first two constructor arguments are passed as null.
                new LineRoomInspectionModel().updateRoomDrawings(new RoomDrawingsBean(null, null, path, room.getTaskId(), room.getRoomId()));
            } else if (rectifyRoom != null) {
                new LineRoomRectifyModel().updateRoomDrawings(new RectifyDrawingsBean(null, null, path, rectifyRoom.getTaskId(), rectifyRoom.getRoomId()));
            }
        }
        // Re-reads the table so the new photo shows in the grid straight away.
        reload();
    }
}
