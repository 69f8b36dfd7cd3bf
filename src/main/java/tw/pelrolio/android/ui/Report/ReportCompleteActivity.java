/*
 * A pass-through screen: it shows the shared simple layout with its input and submit button
 * hidden, loads the order named by the "CommID" and "IncidentID" extras, opens
 * ReportAccomplishActivity with it and then finishes itself. If the load fails or returns no
 * order, a message is shown and the screen stays open.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseActivity;

/**
 * Completes a work order given by "CommID" and "IncidentID": loads the order and hands it to the
 * completion form (ReportAccomplishActivity).
 */
public class ReportCompleteActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_simple);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        ((TextView) findViewById(R.id.tv_simple_title)).setText("报事完成");
        // activity_report_simple is shared with other screens; this one needs only the title and a
        // progress indicator while it loads, so the input and the button are hidden.
        findViewById(R.id.et_simple_input).setVisibility(View.GONE);
        findViewById(R.id.btn_simple_submit).setVisibility(View.GONE);
        addRequest(ReportApi.getReportDetail(getIntent().getStringExtra("CommID"), getIntent().getStringExtra("IncidentID")),
                new RxSimpleObserver<BaseResponse<ReportDealDetailBean>>() {
                    @Override
                    protected void onSuccess(BaseResponse<ReportDealDetailBean> response) {
                        // A successful response with no order shows 数据异常 and stays on this screen
                        // instead of opening the form with nothing.
                        if (response.getData() == null) {
                            showMsg("数据异常");
                            return;
                        }
                        Intent intent = new Intent(ReportCompleteActivity.this, ReportAccomplishActivity.class);
                        // The key is ReportAccomplishActivity's own constant, so sender and
                        // receiver cannot disagree about it.
                        intent.putExtra(ReportAccomplishActivity.ReportDealDetailBean, response.getData());
                        startActivity(intent);
                        // Finishing after starting the form means Back from the form skips this
                        // empty screen.
                        finish();
                    }

                    @Override
                    protected void onStart() {
                        setProgressVisible(true);
                    }

                    @Override
                    protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                        showMsg(msg);
                    }

                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so every menu selection counts as handled here.
        return true;
    }
}
