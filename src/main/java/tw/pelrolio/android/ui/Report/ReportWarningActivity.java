/*
 * Lists the project's overdue work orders from ReportApi.getReportWarningList, fetching them again
 * every time the screen resumes, so the list is fresh after the user comes back from an order. The
 * decoded beans are kept in warnings in the same order as the text rows. This lets the click
 * handler map a row position back to its bean and open ReportDealDetailActivity with that order's
 * id, "IsAll" set to true and the whole bean. The shared simple layout is reused with its input
 * field and button hidden.
 */
package tw.pelrolio.android.ui.Report;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.util.StringUtils;

/** Work-order warnings (home tile 工单预警): the project's open orders past their deadline; a tap opens one. */
public class ReportWarningActivity extends BaseActivity {
    /**
     * Must match the list rows index for index, because the click handler looks beans up by row
     * position; it is refilled in place, never replaced.
     */
    private final List<ReportWarningBean> warnings = new ArrayList<>();
    private ListView list;
    private TextView tvInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_simple);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        ((TextView) findViewById(R.id.tv_simple_title)).setText("工单预警");
        findViewById(R.id.et_simple_input).setVisibility(View.GONE);
        findViewById(R.id.btn_simple_submit).setVisibility(View.GONE);
        tvInfo = (TextView) findViewById(R.id.tv_simple_info);
        list = (ListView) findViewById(R.id.lv_simple);
        // Set once here; it keeps working when onResume swaps in a new adapter, because it reads
        // warnings and not the adapter.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ReportWarningActivity.this, ReportDealDetailActivity.class);
                intent.putExtra("IncidentID", warnings.get(position).getIncidentID());
                intent.putExtra("IsAll", true);
                intent.putExtra("ReportWarningBean", warnings.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs in onResume and not in onCreate, so closing or sending back an order and returning
        // shows the updated list.
        addRequest(ReportApi.getReportWarningList(), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(boolean result, String data) {
                if (!result) {
                    showMsg(data);
                    return;
                }
                List<ReportWarningBean> beans = new Gson().fromJson(data, new TypeToken<List<ReportWarningBean>>() {
                }.getType());
                // Cleared before refilling, so repeated resumes do not pile up duplicate beans.
                warnings.clear();
                warnings.addAll(beans);
                List<String> names = new ArrayList<>();
                for (ReportWarningBean bean : beans) {
                    // Each row has two lines, for example "number  content" and then "处理人:无
                    // 处理时限:deadline  已逾期5小时". "无" stands in when StringUtils reports the handler
                    // as empty.
                    names.add(bean.getIncidentNum() + "  " + bean.getIncidentContent() + "\n处理人:" + (StringUtils.isEmpty(bean.getDealMan()) ? "无" : bean.getDealMan())
                            + "  处理时限:" + bean.getWarningDate() + "  已逾期" + bean.getOverdueHours() + "小时");
                }
                // Three overdue orders give "逾期工单:3". An empty array gives "暂无内容" together with an
                // empty list.
                tvInfo.setText(beans.isEmpty() ? "暂无内容" : "逾期工单:" + beans.size());
                list.setAdapter(new ArrayAdapter<>(ReportWarningActivity.this, android.R.layout.simple_list_item_1, names));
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
        return true;
    }
}
