/*
 * Shows the audit steps of one work order as a read-only list. onCreate sets up the list with an
 * empty adapter and immediately requests the states for the incident id from ReportApi through
 * addRequest. The observer keeps a progress indicator up for the life of the request and parses a
 * successful reply as a JSON array of CheckStateBean. When the result is false, it shows the
 * server text as a message. Tapping a step shows its title and audit state.
 */
package tw.pelrolio.android.ui.Report;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.CheckStateAdapter;
import tw.pelrolio.android.bean.Report.CheckStateBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.ui.Base.BaseActivity;

/** The audit states of a work order ("mIncidentId"): title, user, start date and state of each step. */
public class CheckStateActivity extends BaseActivity implements CheckStateAdapter.OnCheckStateClickListener {
    private CheckStateAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_misc_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        ((TextView) findViewById(R.id.tv_title)).setText("审核状态");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed as the click listener, so taps arrive at onclick below.
        adapter = new CheckStateAdapter(this, this);
        recyclerView.setAdapter(adapter);
        // A missing mIncidentId extra is passed on as null.
        addRequest(ReportApi.getCheckState(getIntent().getStringExtra("mIncidentId")), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(boolean result, String data) {
                if (result) {
                    // The anonymous TypeToken subclass keeps the List element type, so Gson builds
                    // CheckStateBean objects rather than generic maps.
                    List<CheckStateBean> states = new Gson().fromJson(data, new TypeToken<List<CheckStateBean>>() {
                    }.getType());
                    adapter.setCheckStates(states);
                    // The no-content view is toggled from the adapter's count after the states are
                    // set, so an empty array shows it.
                    findViewById(R.id.rl_no_content).setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    // On a false result, data is shown as a message and the list is left
                    // unchanged.
                    showMsg(data);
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
    public void onclick(CheckStateBean checkState) {
        // Example: a step titled 主管审核 with state 通过 shows "主管审核:通过".
        showMsg(checkState.getTitle() + ":" + checkState.getAuditState());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
