/*
 * Shows the pictures stored for one point of one task in a three-column grid and lets the user add
 * more through the multi-image picker. The subclass supplies the store through createModel and
 * builds the entity for each new picture through newFile. The task and point ids come from the
 * fragment arguments. Every change goes through the store, and loadFiles then rereads it, so the
 * grid shows what the store holds rather than what the picker returned.
 */
package tw.pelrolio.android.ui.Base.route;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection.ImageAdapter;
import tw.pelrolio.android.bean.Base.RoutePlanModel;
import tw.pelrolio.android.bean.Base.RoutePointFile;
import tw.pelrolio.android.ui.Base.BaseFragment;

/**
 * The pictures taken at a route's point. Added pictures are kept with the point and sent by the
 * task upload. Each route's fragment names its store and its attachment entity.
 */
public abstract class RoutePlanAttachmentFragment<F extends RoutePointFile> extends BaseFragment implements ImageAdapter.ImageClickListener {
    /**
     * onActivityResult acts only on results that carry this request code.
     */
    private static final int REQUEST_PICTURE = 2;
    private ImageAdapter adapter;
    private TextView noContentText;
    private RoutePlanModel<?, ?, F> model;
    private String taskId;
    private String pointId;

    /** The route's offline store. */
    protected abstract RoutePlanModel<?, ?, F> createModel();

    /** The route's attachment entity for a new picture of the point. */
    protected abstract F newFile(String path, String taskId, String pointId);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_route_files, container, false);
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.rv_files);
        noContentText = (TextView) root.findViewById(R.id.tv_no_content);
        adapter = new ImageAdapter(getContext(), this);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
        // The store is made before loadFiles runs below, because loadFiles reads from it.
        model = createModel();
        // Without arguments both ids stay null and are passed to the store as null.
        if (getArguments() != null) {
            taskId = getArguments().getString(RoutePlanExtras.mTaskId);
            pointId = getArguments().getString(RoutePlanExtras.mPointId);
        }
        root.findViewById(R.id.btn_add_file).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MultiImageSelectorActivity.class);
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
                // The picker allows up to 9 pictures in one pass.
                intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 9);
                startActivityForResult(intent, REQUEST_PICTURE);
            }
        });
        loadFiles();
        return root;
    }

    /**
     * Rebuilds the grid from the store, one path for each stored file; the empty-state text shows
     * only when there are none.
     */
    private void loadFiles() {
        List<String> paths = new ArrayList<>();
        for (F file : model.loadPointFiles(taskId, pointId)) {
            paths.add(file.getFilePath());
        }
        adapter.setPaths(paths);
        noContentText.setVisibility(paths.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no data, leaves the grid untouched.
        if (requestCode == REQUEST_PICTURE && resultCode == Activity.RESULT_OK && data != null) {
            List<String> paths = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            if (paths != null) {
                for (String path : paths) {
                    // Each chosen path becomes its own entity for this task and point, so picking
                    // 3 pictures writes 3 records.
                    model.updatePointFile(newFile(path, taskId, pointId));
                }
            }
            // Reloads even when no paths came back, so the grid is read again from the store.
            loadFiles();
        }
    }

    @Override
    public void onClick(String path) {
        showMsg(path);
    }
}
