/*
 * Shows one oral-dispatch report, passed in as "rePortDealBean", and lets the user take it on.
 * onCreate reuses the simple report layout with the input and list hidden, prints the report
 * number and content, and relabels the submit button "接单". Pressing it sends
 * ReportApi.receiveIncident with the "CommId" extra and the report's id. The screen closes only
 * when the server reports success.
 */
package tw.pelrolio.android.ui.Report;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.ui.Base.BaseActivity;

/** An oral-dispatch work order ("CommId", "rePortDealBean"): shows it and takes it over (接单). */
public class ReportMouthActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_simple);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        final ReportDealBean bean = (ReportDealBean) getIntent().getSerializableExtra("rePortDealBean");
        ((TextView) findViewById(R.id.tv_simple_title)).setText("口派工单");
        findViewById(R.id.et_simple_input).setVisibility(View.GONE);
        findViewById(R.id.lv_simple).setVisibility(View.GONE);
        // Without a bean, the screen shows "参数错误" and setup stops here, before the info text and
        // the button listener are set.
        if (bean == null) {
            showMsg("参数错误");
            return;
        }
        ((TextView) findViewById(R.id.tv_simple_info)).setText("报事编号:" + bean.getIncidentNum() + "\n报事内容:" + bean.getIncidentContent());
        ((TextView) findViewById(R.id.btn_simple_submit)).setText("接单");
        findViewById(R.id.btn_simple_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CommId is read from the intent at tap time, and each tap starts a new request.
                addRequest(ReportApi.receiveIncident(getIntent().getStringExtra("CommId"), bean.getIncidentID()), new RxSimpleObserver<String>() {
                    @Override
                    protected void onSuccess(boolean result, String data) {
                        // The server's message is shown whether or not it accepted the order; only
                        // a true result closes the screen.
                        showMsg(data);
                        if (result) {
                            finish();
                        }
                    }

                    @Override
                    protected void onStart() {
                        // Progress is shown in onStart and hidden in onFinish, so the indicator
                        // clears after both success and failure.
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
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow closes the screen, yet every item is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
