/*
 * Abandons a work order. It reuses the simple layout, keeping only the title, the input and the
 * submit button. The reason is required and is passed through StringUtils.formatInput before it is
 * sent with the "CommID" and "IncidentID" extras. A successful abandon closes the screen; a
 * refusal leaves it open with the message.
 */
package tw.pelrolio.android.ui.Report;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.util.StringUtils;

/** Abandons the work order given by "CommID" and "IncidentID", with a reason. */
public class ReportDelActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_simple);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        ((TextView) findViewById(R.id.tv_simple_title)).setText("工单废弃");
        // The shared layout's list and info text are not used by this screen.
        findViewById(R.id.lv_simple).setVisibility(View.GONE);
        findViewById(R.id.tv_simple_info).setVisibility(View.GONE);
        final EditText etReason = (EditText) findViewById(R.id.et_simple_input);
        etReason.setHint("请输入废弃原因");
        findViewById(R.id.btn_simple_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = etReason.getText().toString().trim();
                // The reason is trimmed first, so a reason made only of spaces is refused with the
                // same prompt as the hint.
                if (StringUtils.isEmpty(reason)) {
                    showMsg("请输入废弃原因");
                    return;
                }
                // The ids are read from the intent when the button is tapped, not cached in
                // onCreate.
                addRequest(ReportApi.abandonIncident(getIntent().getStringExtra("CommID"), getIntent().getStringExtra("IncidentID"),
                        StringUtils.formatInput(reason)), new RxSimpleObserver<String>() {
                    @Override
                    protected void onSuccess(boolean result, String data) {
                        // The server's message is shown either way. On a false result the screen
                        // stays open so the reason can be changed and sent again.
                        showMsg(data);
                        if (result) {
                            finish();
                        }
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
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
