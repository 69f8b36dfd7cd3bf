package tw.pelrolio.android.ui.Trash.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Trash.TrashDetailActivity;

/**
 * The route of a 垃圾清运 task: its points in the order they are to be walked, with their state.
 */
public class TrashRouteMapFragment extends BaseFragment {
    private TextView routeText;
    private TrashBeanModel model;
    private String taskId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_route_map, container, false);
        routeText = (TextView) root.findViewById(R.id.tv_route);
        model = new TrashBeanModel();
        taskId = getArguments() == null ? null : getArguments().getString(TrashDetailActivity.mTaskId);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        List<TrashPoint> points = model.loadPointList(taskId);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < points.size(); i++) {
            TrashPoint point = points.get(i);
            text.append(i + 1).append(". ").append(point.getPointName())
                    .append("（").append(point.getAddr() == null ? "" : point.getAddr()).append("）  ")
                    .append(point.getPointState() == 1 ? "已完成" : "未完成").append("\n");
        }
        routeText.setText(points.isEmpty() ? "暂无线路点位" : text.toString());
    }
}
