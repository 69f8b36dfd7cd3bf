/*
 * Sends a work order back with a typed reason through a ReportRetreatPresenter, which is given the
 * launching intent; the activity implements the RetreatView callbacks. onCreate copies the order
 * id from the parcelable bean into the intent under "incidentId" before handing the intent to the
 * presenter. retreatType sets both the title and the type sent to ReportApi.retreatIncident, so a
 * subclass that overrides it changes both together. After a successful request the server message
 * is shown and the screen closes one second later.
 */
package tw.pelrolio.android.ui.Report;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.ReportRetreatPresenter;
import tw.pelrolio.android.ui.Report.view.RetreatView;

/**
 * Sends a work order back at its close step with a reason. Extras: the order under
 * ReportDealDetailBean, the project under CommId.
 */
public class RetreatCloseActivity extends BaseActivity implements RetreatView {
    /**
     * Intent extra keys; the project key's value is "commID".
     */
    public static final String ReportDealDetailBean = "ReportDealDetailBean";
    public static final String CommId = "commID";
    public static final String IsOffLine = "IsOffLine";
    private ReportRetreatPresenter presenter;
    private EditText etReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_simple);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        // When the bean is absent, no id is copied and the info text keeps whatever the layout
        // gives it.
        ReportDealDetailBean bean = getIntent().getParcelableExtra(ReportDealDetailBean);
        if (bean != null) {
            // Written into the launching intent because loadIntent below receives that same
            // intent.
            getIntent().putExtra("incidentId", bean.getIncidentID());
            ((TextView) findViewById(R.id.tv_simple_info)).setText("报事编号:" + bean.getIncidentNum() + "\n报事内容:" + bean.getIncidentContent());
        }
        findViewById(R.id.lv_simple).setVisibility(View.GONE);
        etReason = (EditText) findViewById(R.id.et_simple_input);
        etReason.setHint("请输入退回原因");
        // Created after etReason is assigned, because the submit handler reads etReason when
        // clicked.
        presenter = new ReportRetreatPresenter(this);
        presenter.loadIntent(getIntent());
    }

    /** Which step the order goes back from. */
    protected String retreatType() {
        // "close" gives the title "关闭退回"; any other value gives "回访退回".
        return "close";
    }

    @Override
    public void initActionBar() {
        ((TextView) findViewById(R.id.tv_simple_title)).setText("close".equals(retreatType()) ? "关闭退回" : "回访退回");
    }

    @Override
    public void setOnclicLisner() {
        findViewById(R.id.btn_simple_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submitRetreat(etReason.getText().toString().trim());
            }
        });
    }

    @Override
    public void getRetreat(String commId, String incidentId, String reason) {
        // The step from retreatType goes along with the reason, so the same request serves each
        // kind of sending back.
        addRequest(ReportApi.retreatIncident(commId, incidentId, reason, retreatType()), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(boolean result, String data) {
                // The message is shown whatever the result. Only on success does the screen
                // finish, 1000 ms later, so the message stays visible first; on failure the user
                // can edit the reason and resubmit.
                showMsg(data);
                if (result) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up leaves without sending anything.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
