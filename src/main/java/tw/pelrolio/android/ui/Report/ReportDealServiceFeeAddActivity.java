/*
 * Adds a service fee to a work order. The header shows the order number, and submitting checks
 * that the fee name and amount are present and sends them with the memo and the order's ids, all
 * read from the intent extras. On success it sets RESULT_OK and closes; otherwise it shows the
 * server's or the network's message and stays open.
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

/**
 * Adds a service fee to a work order ("commId", "param_incident_id", "mIncidentNum",
 * "param_cust_id", "param_room_id"): fee item, amount and memo.
 */
public class ReportDealServiceFeeAddActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_service_fee_add);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        ((TextView) findViewById(R.id.tv_title)).setText("添加服务费");
        ((TextView) findViewById(R.id.tv_fee_order)).setText("报事编号:" + getIntent().getStringExtra("mIncidentNum"));
        // The three fields are final so the click listener below can read them when the button is
        // tapped.
        final EditText etName = (EditText) findViewById(R.id.et_fee_name);
        final EditText etAmount = (EditText) findViewById(R.id.et_fee_amount);
        final EditText etMemo = (EditText) findViewById(R.id.et_fee_memo);
        findViewById(R.id.btn_fee_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etName.getText().toString().trim();
                String amount = etAmount.getText().toString().trim();
                // Both checks run on trimmed text, so input made only of spaces counts as empty.
                // The name is checked first, so with both fields blank only 请输入费项名称 is shown.
                if (StringUtils.isEmpty(name)) {
                    showMsg("请输入费项名称");
                    return;
                }
                if (StringUtils.isEmpty(amount)) {
                    showMsg("请输入金额");
                    return;
                }
                // The ids are read from the intent when the button is tapped. The memo is optional
                // and is sent as an empty string when left blank.
                addRequest(ReportApi.addServiceFee(getIntent().getStringExtra("commId"), getIntent().getStringExtra("param_incident_id"),
                        getIntent().getStringExtra("mIncidentNum"), getIntent().getStringExtra("param_cust_id"),
                        getIntent().getStringExtra("param_room_id"), name, amount, etMemo.getText().toString().trim()),
                        new RxSimpleObserver<String>() {
                            @Override
                            protected void onSuccess(boolean result, String data) {
                                // The server's message is shown on success and on refusal alike.
                                showMsg(data);
                                if (result) {
                                    // RESULT_OK lets a caller that started this screen for a
                                    // result know that a fee was added and the list can be
                                    // refreshed.
                                    setResult(RESULT_OK);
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
