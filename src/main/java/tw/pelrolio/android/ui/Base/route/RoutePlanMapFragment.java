/*
 * Lists the points of one task as numbered lines of text, each with its name, address and whether
 * it is done. The subclass supplies the store, and the task id comes from the fragment arguments
 * when the view is created. The text is rebuilt in every onResume, so changes made on other
 * screens show on return.
 */
package tw.pelrolio.android.ui.Base.route;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Base.RoutePlanModel;
import tw.pelrolio.android.bean.Base.RoutePlanPoint;
import tw.pelrolio.android.ui.Base.BaseFragment;

/**
 * The route of a task: its points in the order they are to be walked, with their state. Each
 * route's fragment names its store.
 */
public abstract class RoutePlanMapFragment<P extends RoutePlanPoint> extends BaseFragment {
    private TextView routeText;
    private RoutePlanModel<?, P, ?> model;
    private String taskId;

    /** The route's offline store. */
    protected abstract RoutePlanModel<?, P, ?> createModel();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_route_map, container, false);
        routeText = (TextView) root.findViewById(R.id.tv_route);
        model = createModel();
        // The id is null without arguments and is passed to the store as it is.
        taskId = getArguments() == null ? null : getArguments().getString(RoutePlanExtras.mTaskId);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        List<P> points = model.loadPointList(taskId);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < points.size(); i++) {
            P point = points.get(i);
            // Numbering starts at 1 in the store's order. State 1 reads 已完成 and any other state
            // reads 未完成. A null address prints as empty brackets.
            text.append(i + 1).append(". ").append(point.getPointName())
                    .append("（").append(point.getAddr() == null ? "" : point.getAddr()).append("）  ")
                    .append(point.getPointState() == 1 ? "已完成" : "未完成").append("\n");
        }
        // An empty point list shows the placeholder instead of a blank text.
        routeText.setText(points.isEmpty() ? "暂无线路点位" : text.toString());
    }
}
