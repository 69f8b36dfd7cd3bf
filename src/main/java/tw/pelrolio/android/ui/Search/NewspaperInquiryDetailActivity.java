package tw.pelrolio.android.ui.Search;

import android.os.Bundle;

import tw.pelrolio.android.ui.Report.ReportDealDetailActivity;

/** Detail of a work order found by the search: the work-order detail screen, read only ("IsAll"). */
public class NewspaperInquiryDetailActivity extends ReportDealDetailActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("IsAll", true);
        super.onCreate(savedInstanceState);
    }
}
