/*
 * Shows either the completed or the unfinished points of one task, as chosen by the constructor,
 * and opens the subclass's registration screen for a tapped point. The store returns
 * route-specific points, which loadPoints copies into TaskPoint objects for the shared adapter.
 * When the host activity's intent asks for a scan, a tap first starts the QR scanner and remembers
 * the point. onActivityResult then opens the registration screen only if the scanned text equals
 * that point's id. The list is rebuilt in every onResume.
 */
package tw.pelrolio.android.ui.Base.route;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection.InspectionPointAdapter;
import tw.pelrolio.android.bean.Base.RoutePlanModel;
import tw.pelrolio.android.bean.Base.RoutePlanPoint;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.ui.Base.BaseFragment;

/**
 * The 已完成 or the 未完成 points of a route's task. A tap opens the point's registration (the
 * route's ObjectActivity); when the task asks for a scan, the scanned code must be the point's id
 * first. Each route's fragment names its store and its registration screen.
 */
public abstract class RoutePlanPointsFragment<P extends RoutePlanPoint> extends BaseFragment implements InspectionPointAdapter.PointClickListener {
    /**
     * onActivityResult acts only on scanner results that carry this request code.
     */
    private static final int REQUEST_SCAN = 1;
    /**
     * True selects state-1 points and false selects all others; the choice is fixed for the
     * fragment's life.
     */
    private final boolean completed;
    private final Class<? extends Activity> objectActivity;
    private RecyclerView recyclerView;
    private TextView noContentText;
    private InspectionPointAdapter adapter;
    private RoutePlanModel<?, P, ?> model;
    private String taskId;
    /**
     * This is the same list the adapter holds, so a row's adapter position indexes it directly.
     */
    private List<TaskPoint> points = new ArrayList<>();
    /**
     * Keeps the tapped point's id from the start of the scanner until its result arrives, where it
     * is compared with the scanned text.
     */
    private String scanPointId;

    /** completed: the 已完成 points (PointState 1), else the others. */
    protected RoutePlanPointsFragment(boolean completed, Class<? extends Activity> objectActivity) {
        this.completed = completed;
        this.objectActivity = objectActivity;
    }

    /** The route's offline store. */
    protected abstract RoutePlanModel<?, P, ?> createModel();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_route_points, container, false);
        recyclerView = (RecyclerView) root.findViewById(R.id.rv_points);
        noContentText = (TextView) root.findViewById(R.id.tv_no_content);
        // The empty-state text names which set of points this fragment shows.
        noContentText.setText(completed ? "暂无已完成点位" : "暂无未完成点位");
        adapter = new InspectionPointAdapter(getContext(), this);
        adapter.setShowUnqualified(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        model = createModel();
        taskId = getArguments() == null ? null : getArguments().getString(RoutePlanExtras.mTaskId);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here moves points finished on the registration screen between the two tabs
        // when the user returns.
        loadPoints();
    }

    private void loadPoints() {
        points = new ArrayList<>();
        for (P point : model.loadPointList(taskId)) {
            // A point is kept when its state matches this fragment: with completed true, state 1
            // passes and state 0 does not; with completed false, the reverse.
            if ((point.getPointState() == 1) == completed) {
                points.add(toTaskPoint(point));
            }
        }
        // The adapter sorts this list in place and keeps it, so positions match it.
        adapter.setPoints(points);
        noContentText.setVisibility(points.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Copies the fields the adapter shows into a TaskPoint, whatever the route's own point type.
     */
    private TaskPoint toTaskPoint(P point) {
        TaskPoint taskPoint = new TaskPoint();
        taskPoint.setTaskId(point.getTaskId());
        taskPoint.setPointId(point.getPointId());
        taskPoint.setPointName(point.getPointName());
        taskPoint.setAddr(point.getAddr());
        taskPoint.setIsMustCheck(point.getIsMustCheck());
        taskPoint.setDidTime(point.getDidTime());
        taskPoint.setPointState(point.getPointState());
        taskPoint.setUnqualifiedCount(point.getUnqualifiedCount());
        taskPoint.setIsUpdate(point.getIsUpdate());
        return taskPoint;
    }

    @Override
    public void onPointClick(View v) {
        // The tapped view may be a child of the row, so the row is found first and then its
        // adapter position.
        View item = recyclerView.findContainingItemView(v);
        int position = item == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(item);
        // Taps outside a row, or past the end of the list, are ignored.
        if (position == RecyclerView.NO_POSITION || position >= points.size()) {
            return;
        }
        String pointId = points.get(position).getPointId();
        // The scan flag is read from the host activity's intent, not from this fragment's
        // arguments.
        if (getActivity().getIntent().getBooleanExtra(RoutePlanExtras.mIsScan, false)) {
            scanPointId = pointId;
            openScanner(getContext(), REQUEST_SCAN);
        } else {
            toObjectActivity(pointId, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK && data != null) {
            // Example: after tapping point A, the scan opens A only if the scanner's result extra
            // is exactly A's id. Any other text, or no remembered point, shows the mismatch
            // message.
            if (scanPointId != null && scanPointId.equals(data.getStringExtra("result"))) {
                toObjectActivity(scanPointId, true);
            } else {
                showMsg("扫描的二维码不是该点位");
            }
        }
    }

    /**
     * Opens the route's registration screen with the task id, the point id and whether the point
     * was reached by scan. FLAG_ACTIVITY_SINGLE_TOP reuses the screen if it is already on top
     * instead of stacking another copy.
     */
    private void toObjectActivity(String pointId, boolean scanned) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), objectActivity);
        intent.putExtra(RoutePlanExtras.mTaskId, taskId);
        intent.putExtra(RoutePlanExtras.mPointId, pointId);
        intent.putExtra(RoutePlanExtras.mIsScan, scanned);
        startActivity(intent);
    }
}
