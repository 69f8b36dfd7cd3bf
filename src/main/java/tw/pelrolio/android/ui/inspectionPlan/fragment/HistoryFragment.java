/*
 * Loads and lists the check history of one point. onCreateView only inflates the layout and keeps
 * the list and empty views; onActivityCreated then starts the request through addRequest, so both
 * views exist before any result arrives. The response is read as a BaseResponseBean. On success
 * its data is parsed as a JSON array and turned into two-line text rows for a plain ArrayAdapter;
 * otherwise its data is shown as a message.
 */
package tw.pelrolio.android.ui.inspectionPlan.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

/**
 * History tab of a point: the earlier checks of the point whose id comes in the "mPointId"
 * argument, one row each (task number, time, checker, result).
 */
public class HistoryFragment extends BaseFragment {

    private ListView listView;
    private TextView emptyView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_point_history, container, false);
        listView = (ListView) root.findViewById(R.id.lv_history);
        emptyView = (TextView) root.findViewById(R.id.tv_history_empty);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no arguments the id is null, and Gson then leaves the pointId key out of the
        // request body.
        String pointId = getArguments() == null ? null : getArguments().getString("mPointId");
        addRequest(InspectionPlanApi.getPointCheckHistory(pointId), new RxSimpleObserver() {
            @Override
            protected void onStart() {
                showProgress(true);
            }

            @Override
            protected void onSuccess(Object data) {
                BaseResponseBean response = new Gson().fromJson((String) data, BaseResponseBean.class);
                if (response.isResult()) {
                    showHistory(new JsonParser().parse(response.getData().toString()).getAsJsonArray());
                } else {
                    showMsg(response.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                // A failure only shows the message; no adapter is set, so on a first load the list
                // stays empty and the empty view keeps its layout state.
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
                showProgress(false);
            }
        });
    }

    private void showHistory(JsonArray records) {
        List<String> rows = new ArrayList<>();
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            // Each record becomes two lines. For example, TaskNO "A1", DidTime "10:00",
            // DidUserName "X" and TaskResult "ok" give "A1  10:00" over "X  ok"; a missing field
            // becomes an empty string.
            rows.add(text(record, "TaskNO") + "  " + text(record, "DidTime") + "\n"
                    + text(record, "DidUserName") + "  " + text(record, "TaskResult"));
        }
        // An empty array shows the empty text and still sets an empty adapter, replacing any
        // earlier rows.
        emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
    }

    private static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        // Returns "" for an absent or JSON-null field. Any other value must be a primitive, since
        // getAsString() on a JSON object throws.
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
