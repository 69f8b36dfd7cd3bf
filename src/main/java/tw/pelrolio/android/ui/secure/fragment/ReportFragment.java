package tw.pelrolio.android.ui.secure.fragment;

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
import tw.pelrolio.android.ui.secure.SecureObjectActivity;

/**
 * The incidents reported at a 安全巡更 point. "报事" opens the public-area report for this point;
 * the incident it returns is kept with the point.
 */
public class ReportFragment extends BaseFragment {
    private static final int REQUEST_REPORT = 3;
    private TextView incidentText;
    private InspectionPlanModel planModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_route_report, container, false);
        incidentText = (TextView) root.findViewById(R.id.tv_incidents);
        planModel = new InspectionPlanModel();
        root.findViewById(R.id.btn_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = getArguments();
                Intent intent = new Intent();
                // The public-area report screen (ReportPublicActivity, with ReportPresenterImpl) is
                // named by class name, so this tab does not depend on that screen to compile.
                intent.setClassName(getContext(), "tw.pelrolio.android.ui.Report.ReportPublicActivity");
                intent.putExtra("isPlan", true);
                intent.putExtra("mTitle", "安全巡更");
                intent.putExtra("mTaskId", args.getString(SecureObjectActivity.mTaskId));
                intent.putExtra("mTpId", args.getString(SecureObjectActivity.mTpId));
                intent.putExtra("mPointId", args.getString(SecureObjectActivity.mPointId));
                intent.putExtra("RegionalID", args.getString(SecureObjectActivity.RegionalID));
                intent.putExtra("RegionalPlace", args.getString(SecureObjectActivity.RegionalPlace));
                startActivityForResult(intent, REQUEST_REPORT);
            }
        });
        showIncidents();
        return root;
    }

    private void showIncidents() {
        Bundle args = getArguments();
        List<PointIncident> incidents = planModel.loadIncidentList(args.getString(SecureObjectActivity.mTaskId), args.getString(SecureObjectActivity.mPointId));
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
            PointIncident incident = (PointIncident) data.getSerializableExtra("InspectionPlanIncidentBean");
            if (incident != null) {
                incident.setTaskId(getArguments().getString(SecureObjectActivity.mTaskId));
                incident.setPointId(getArguments().getString(SecureObjectActivity.mPointId));
                planModel.saveIncident(incident);
            }
            showIncidents();
        }
    }
}
