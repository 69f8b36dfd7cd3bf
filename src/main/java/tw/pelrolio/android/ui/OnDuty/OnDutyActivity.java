/*
 * Lists either duty records or handover records, chosen by a boolean extra. The same flag picks
 * the title and is passed to InspectionPlanApi.getDutyList. onCreate sets up the toolbar, an
 * inline adapter over rows, and a pull-to-refresh that calls loadList; loadList also runs once at
 * start. Each successful response is parsed as a JSON array and replaces rows with one two-line
 * item per record, so rows is the state shared by the request callback and the adapter.
 */
package tw.pelrolio.android.ui.OnDuty;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

/**
 * 值班信息 (extra "mIsOnDuty" true) or 交班信息 (false): the community's duty or handover records.
 */
public class OnDutyActivity extends BaseActivity {

    /**
     * Each entry holds two strings: index 0 is the first line (date, shift, user) and index 1 is
     * the content line. The adapter reads both indexes, so every entry needs length two.
     */
    private final List<String[]> rows = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private MaterialRefreshLayout refreshLayout;
    private boolean isOnDuty;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // A missing extra reads as false, so the screen then shows handover records.
        isOnDuty = getIntent().getBooleanExtra("mIsOnDuty", false);
        setContentView(R.layout.activity_misc_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        ((TextView) findViewById(R.id.tv_title)).setText(isOnDuty ? "值班信息" : "交班信息");

        // The item count is rows.size(), so the list only redraws when notifyDataSetChanged is
        // called after rows change.
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Uses the platform two-line item, whose text1 and text2 views are filled on bind.
                // The empty anonymous subclass is there because RecyclerView.ViewHolder is
                // abstract.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_2, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(rows.get(position)[0]);
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(rows.get(position)[1]);
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        };
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        refreshLayout = (MaterialRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadList();
            }
        });
        // This first load runs after refreshLayout is assigned, because onFinish calls
        // refreshLayout.finishRefresh().
        loadList();
    }

    private void loadList() {
        addRequest(InspectionPlanApi.getDutyList(isOnDuty), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(boolean isSuccess, String result) {
                // A non-success result keeps the current rows on screen and only shows the
                // returned text.
                if (!isSuccess) {
                    showMsg(result);
                    return;
                }
                // Rows are cleared before parsing, so a refresh replaces the list instead of
                // appending to it.
                rows.clear();
                // The result must be a JSON array; getAsJsonArray throws on anything else.
                JsonArray records = new JsonParser().parse(result).getAsJsonArray();
                for (JsonElement element : records) {
                    JsonObject record = element.getAsJsonObject();
                    // Fields are joined with two spaces. For example, DutyDate D, no ClassesName
                    // and UserName U give "D" + two spaces + empty + two spaces + "U".
                    rows.add(new String[]{value(record, "DutyDate") + "  " + value(record, "ClassesName") + "  " + value(record, "UserName"),
                            value(record, "Content")});
                }
                adapter.notifyDataSetChanged();
                // The empty-state view is shown only when the response held no records.
                findViewById(R.id.rl_no_content).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                // Hides the progress shown in onStart and stops the pull-to-refresh spinner.
                setProgressVisible(false);
                refreshLayout.finishRefresh();
            }
        });
    }

    private static String value(JsonObject record, String field) {
        // Missing fields and JSON nulls both become empty strings; calling getAsString on a JSON
        // null would throw.
        return record.has(field) && !record.get(field).isJsonNull() ? record.get(field).getAsString() : "";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home arrow closes the screen. Returning true for every item consumes all menu
        // clicks.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
