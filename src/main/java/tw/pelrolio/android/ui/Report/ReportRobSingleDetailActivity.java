package tw.pelrolio.android.ui.Report;

import android.os.Bundle;

/** Pool detail of a work order ("IncidentID", "Commid"): the dispatch detail with the grab button. */
public class ReportRobSingleDetailActivity extends ReportDispatchSingleDetailActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("mIsRob", 1);
        super.onCreate(savedInstanceState);
    }
}
