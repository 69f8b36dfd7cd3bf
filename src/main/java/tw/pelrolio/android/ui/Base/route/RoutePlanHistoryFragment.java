/*
 * Fetches one point's history from the server when its view is created and shows each past check
 * as one line of text. The point id comes from the fragment arguments. The request goes through
 * addRequest, so it is dropped if the fragment is destroyed. The response is a wrapper: when the
 * call succeeds, its data holds a JSON array of records; when it does not, the data holds a
 * message.
 */
package tw.pelrolio.android.ui.Base.route;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

/**
 * The earlier checks of a route's point, as the server keeps them from the uploaded tasks.
 */
public abstract class RoutePlanHistoryFragment extends BaseFragment {
    private TextView historyText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_route_history, container, false);
        historyText = (TextView) root.findViewById(R.id.tv_history);
        // This placeholder stays when the server returns no records or the call fails.
        historyText.setText("暂无历史信息");
        // The id is null when the fragment has no arguments, and the request is still sent.
        String pointId = getArguments() == null ? null : getArguments().getString(RoutePlanExtras.mPointId);
        addRequest(InspectionPlanApi.getPointHistory(pointId), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(String json) {
                BaseResponseBean response = new Gson().fromJson(json, BaseResponseBean.class);
                // A false result flag means data carries the server's message, so the message is
                // shown instead of being parsed.
                if (!response.isResult()) {
                    showMsg(String.valueOf(response.getData()));
                    return;
                }
                // The data is turned back into text and parsed as a JSON array.
                JsonArray records = new JsonParser().parse(String.valueOf(response.getData())).getAsJsonArray();
                StringBuilder text = new StringBuilder();
                for (JsonElement element : records) {
                    JsonObject record = element.getAsJsonObject();
                    // Example: a record with UnqualifiedCount 2 gives one line ending in 不合格项2项,
                    // after the time, user and task number; fields that are missing print as
                    // empty.
                    text.append(value(record, "DidTime")).append("  ").append(value(record, "DidUserName"))
                            .append("  任务").append(value(record, "TaskNO"))
                            .append("  不合格项").append(value(record, "UnqualifiedCount")).append("项\n");
                }
                // An empty array keeps the placeholder text.
                if (records.size() > 0) {
                    historyText.setText(text.toString());
                }
            }

            // This request shows no progress indicator, so the start and finish hooks are empty.
            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }
        });
        return root;
    }

    /**
     * Returns the field as a string, or an empty string when it is absent or JSON null, so one
     * incomplete record does not break the line.
     */
    private static String value(JsonObject record, String field) {
        return record.has(field) && !record.get(field).isJsonNull() ? record.get(field).getAsString() : "";
    }
}
