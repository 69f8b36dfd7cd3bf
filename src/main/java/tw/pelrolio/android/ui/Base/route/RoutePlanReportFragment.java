/*
 * Lists the incidents recorded for one point of a task and lets the user report a new one through
 * the public-area report screen. The ids it passes on and stores come from the fragment arguments,
 * under the names in RoutePlanExtras. A new incident comes back in the result intent. It is tied
 * to this task and point, saved in InspectionPlanModel, and the list is then redrawn from the
 * store.
 */
package tw.pelrolio.android.ui.Base.route;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.ui.Base.BaseFragment;

/**
 * The incidents reported at a route's point. "报事" opens the public-area report for this point,
 * titled with the route's name; the incident it returns is kept with the point.
 */
public abstract class RoutePlanReportFragment extends BaseFragment {
    /**
     * onActivityResult acts only on report results that carry this request code.
     */
    private static final int REQUEST_REPORT = 3;
    /**
     * The route's name, set once by the subclass constructor.
     */
    private final String title;
    private TextView incidentText;
    private InspectionPlanModel planModel;

    /** title: the route's name, the report screen's title. */
    protected RoutePlanReportFragment(String title) {
        this.title = title;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_route_report, container, false);
        incidentText = (TextView) root.findViewById(R.id.tv_incidents);
        planModel = new InspectionPlanModel();
        root.findViewById(R.id.btn_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arguments are read at the moment of the tap. The report screen receives them
                // under keys spelled the same way, plus isPlan set to true.
                Bundle args = getArguments();
                Intent intent = new Intent();
                // The public-area report screen (ReportPublicActivity, with ReportPresenterImpl) is
                // named by class name, so this tab does not depend on that screen to compile.
                intent.setClassName(getContext(), "tw.pelrolio.android.ui.Report.ReportPublicActivity");
                intent.putExtra("isPlan", true);
                intent.putExtra("mTitle", title);
                intent.putExtra("mTaskId", args.getString(RoutePlanExtras.mTaskId));
                intent.putExtra("mTpId", args.getString(RoutePlanExtras.mTpId));
                intent.putExtra("mPointId", args.getString(RoutePlanExtras.mPointId));
                intent.putExtra("RegionalID", args.getString(RoutePlanExtras.RegionalID));
                intent.putExtra("RegionalPlace", args.getString(RoutePlanExtras.RegionalPlace));
                // The screen is started for a result, so the reported incident comes back to
                // onActivityResult.
                startActivityForResult(intent, REQUEST_REPORT);
            }
        });
        showIncidents();
        return root;
    }

    /**
     * Reads this point's incidents from the store and writes one line for each, the number then
     * the content, with null parts printed as empty. With no incidents, the placeholder is shown.
     */
    private void showIncidents() {
        Bundle args = getArguments();
        List<PointIncident> incidents = planModel.loadIncidentList(args.getString(RoutePlanExtras.mTaskId), args.getString(RoutePlanExtras.mPointId));
        StringBuilder text = new StringBuilder();
        for (PointIncident incident : incidents) {
            text.append(incident.getIncidentNum() == null ? "" : incident.getIncidentNum()).append("  ")
                    .append(incident.getIncidentContent() == null ? "" : incident.getIncidentContent()).append("\n");
        }
        incidentText.setText(incidents.isEmpty() ? "暂无报事信息" : text.toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REPORT && resultCode == Activity.RESULT_OK && data != null) {
            // The incident arrives as a serialized extra. If the extra is missing, nothing is
            // saved, but the list is still redrawn.
            PointIncident incident = (PointIncident) data.getSerializableExtra("InspectionPlanIncidentBean");
            if (incident != null) {
                // The ids are set here so that showIncidents finds the saved incident again,
                // whatever ids the report screen filled in.
                incident.setTaskId(getArguments().getString(RoutePlanExtras.mTaskId));
                incident.setPointId(getArguments().getString(RoutePlanExtras.mPointId));
                planModel.saveIncident(incident);
            }
            showIncidents();
        }
    }
}
