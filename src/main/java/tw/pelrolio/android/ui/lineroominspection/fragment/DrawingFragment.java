package tw.pelrolio.android.ui.lineroominspection.fragment;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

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
 * 查验图纸: the drawings kept offline for the room of the inspection or of the rectification; 拍照
 * adds a photo of the room as its current drawing, which the task upload sends.
 */
public class DrawingFragment extends RoomListFragment {
    private static final int REQUEST_PHOTO = 1;

    @Override
    protected List<String> loadLines() {
        List<String> lines = new ArrayList<>();
        if (getArguments() == null) {
            return lines;
        }
        DaoSession session = DaoManager.getInstance(App.getApplication()).getDaoSession();
        InspectionRoomBean room = (InspectionRoomBean) getArguments().getSerializable(LineRoomInspectionDetailActivity.mInspectionRoomBean);
        RectifyRoomBean rectifyRoom = (RectifyRoomBean) getArguments().getSerializable(LineInspectionReformDetailActivity.mRectifyRoomBean);
        if (room != null) {
            for (RoomDrawingsBean drawing : session.getRoomDrawingsBeanDao().queryBuilder()
                    .where(RoomDrawingsBeanDao.Properties.TaskId.eq(room.getTaskId()), RoomDrawingsBeanDao.Properties.RoomId.eq(room.getRoomId())).list()) {
                lines.add(drawing.getCurrentDrawing() == null || drawing.getCurrentDrawing().isEmpty() ? drawing.getFilePath() : drawing.getCurrentDrawing());
            }
        } else if (rectifyRoom != null) {
            for (RectifyDrawingsBean drawing : session.getRectifyDrawingsBeanDao().queryBuilder()
                    .where(RectifyDrawingsBeanDao.Properties.TaskId.eq(rectifyRoom.getTaskId()), RectifyDrawingsBeanDao.Properties.RoomId.eq(rectifyRoom.getRoomId())).list()) {
                lines.add(drawing.getCurrentDrawing() == null || drawing.getCurrentDrawing().isEmpty() ? drawing.getFilePath() : drawing.getCurrentDrawing());
            }
        }
        return lines;
    }

    @Override
    protected String emptyText() {
        return "暂无图纸";
    }

    @Override
    protected String addText() {
        return "拍照";
    }

    @Override
    protected void onAdd() {
        Intent intent = new Intent(getActivity(), MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_SINGLE);
        startActivityForResult(intent, REQUEST_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PHOTO || resultCode != Activity.RESULT_OK || getArguments() == null) {
            return;
        }
        InspectionRoomBean room = (InspectionRoomBean) getArguments().getSerializable(LineRoomInspectionDetailActivity.mInspectionRoomBean);
        RectifyRoomBean rectifyRoom = (RectifyRoomBean) getArguments().getSerializable(LineInspectionReformDetailActivity.mRectifyRoomBean);
        for (String path : data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT)) {
            if (room != null) {
                new LineRoomInspectionModel().updateRoomDrawings(new RoomDrawingsBean(null, null, path, room.getTaskId(), room.getRoomId()));
            } else if (rectifyRoom != null) {
                new LineRoomRectifyModel().updateRoomDrawings(new RectifyDrawingsBean(null, null, path, rectifyRoom.getTaskId(), rectifyRoom.getRoomId()));
            }
        }
        reload();
    }
}
