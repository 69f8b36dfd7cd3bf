/*
 * Lets a user charge a fee standard to one work order. onCreate reads the order and the project id
 * and hides the submit button. When the order is missing, it stops after a message with no list or
 * request. Otherwise it loads the project's fee standards and filters them in the adapter as the
 * search text changes. A tap sends addIncidentFee for the tapped standard. Both requests share
 * ResultObserver: the list load fills the adapter, and the add shows the server message and closes
 * the screen on success.
 */
package tw.pelrolio.android.ui.Report;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.FeeStandardAdapter;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.ui.Base.BaseActivity;

/**
 * Charges a fee on a work order: the project's fee standards, filtered by the typed name; a tap
 * adds a fee of that standard to the order. Extras: mDetailBean, CommId, IsOffLine.
 */
public class FeeStandardActivity extends BaseActivity {
    public static final String mDetailBean = "mDetailBean";
    public static final String CommId = "CommId";
    public static final String IsOffLine = "IsOffLine";
    private FeeStandardAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_simple);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        // Only the order is checked below. A missing CommId is passed to the requests as null.
        final ReportDealDetailBean bean = getIntent().getParcelableExtra(mDetailBean);
        final String commId = getIntent().getStringExtra(CommId);
        ((TextView) findViewById(R.id.tv_simple_title)).setText("收费标准");
        findViewById(R.id.btn_simple_submit).setVisibility(View.GONE);
        // Returning here leaves adapter null and sends no request, so the screen shows only its
        // title and the message.
        if (bean == null) {
            showMsg("参数错误");
            return;
        }
        ((TextView) findViewById(R.id.tv_simple_info)).setText("报事编号:" + bean.getIncidentNum());
        EditText etSearch = (EditText) findViewById(R.id.et_simple_input);
        etSearch.setHint("收费标准名称");
        adapter = new FeeStandardAdapter(this);
        ListView list = (ListView) findViewById(R.id.lv_simple);
        list.setAdapter(adapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit refilters in the adapter with the trimmed text. No new request is
                // made.
                adapter.filter(s.toString().trim());
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The standard is looked up through the adapter at the tapped position, so it
                // matches whatever the adapter currently shows.
                ReportFeeStandardSettingBean standard = adapter.getItemAt(position);
                // Each tap sends its own request, and ResultObserver(true) treats the reply as the
                // add result.
                addRequest(ReportApi.addIncidentFee(commId, bean.getIncidentID(), standard.getId(), standard.getStanName()),
                        new ResultObserver(true));
            }
        });
        // The initial list load. ResultObserver(false) parses its reply into standards.
        addRequest(ReportApi.getFeeStandards(commId), new ResultObserver(false));
    }

    private class ResultObserver extends RxSimpleObserver<String> {
        /**
         * True for the add request and false for the list load. It decides how onSuccess treats
         * data.
         */
        private final boolean submit;

        ResultObserver(boolean submit) {
            this.submit = submit;
        }

        @Override
        protected void onSuccess(boolean result, String data) {
            // An add, or any failed result, only shows data as a message. Only a successful add
            // closes the screen, so a failed add leaves the list open for another try. Only a
            // successful list load reaches the parsing below.
            if (submit || !result) {
                showMsg(data);
                if (submit && result) {
                    finish();
                }
                return;
            }
            List<ReportFeeStandardSettingBean> standards = new Gson().fromJson(data, new TypeToken<List<ReportFeeStandardSettingBean>>() {
            }.getType());
            adapter.setItems(standards, standards);
        }

        @Override
        protected void onStart() {
            // The progress indicator is shown for every request, load or add, and hidden again in
            // onFinish.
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
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
