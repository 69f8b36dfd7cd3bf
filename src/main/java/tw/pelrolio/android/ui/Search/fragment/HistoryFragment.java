/*
 * Shows every check of one point as a two-line list. onActivityCreated reads the point id and the
 * user's community, searchHistory requests the history, and on success setHistoryList rebuilds the
 * rows. The rows list is the SimpleAdapter's data, so each change to it is followed by
 * notifyDataSetChanged. A progress indicator covers the request, and when it finishes stopRefresh
 * shows the empty text if no row is left.
 */
package tw.pelrolio.android.ui.Search.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.PointCheckingHistoryBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.PointSearchDetailActivity;
import tw.pelrolio.android.ui.Search.contract.PointCheckingContract;

/**
 * 核查历史 tab of the point detail: every check of the point (PointID argument) in the user's
 * community, newest first as the server sends them.
 */
public class HistoryFragment extends BaseFragment implements PointCheckingContract.PointCheckingView {
    /**
     * Backing data of the adapter, which keeps this list by reference; each map holds the keys
     * title and subtitle, which the adapter binds to text1 and text2.
     */
    private final List<Map<String, String>> rows = new ArrayList<>();
    private SimpleAdapter adapter;
    private TextView tvEmpty;
    private int currentPage = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_point_search_list, container, false);
        ListView listView = (ListView) root.findViewById(R.id.lv_list);
        tvEmpty = (TextView) root.findViewById(R.id.tv_empty);
        adapter = new SimpleAdapter(getContext(), rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "subtitle"}, new int[]{android.R.id.text1, android.R.id.text2});
        listView.setAdapter(adapter);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A missing argument bundle or key leaves pointId null, and Integer.parseInt(null) throws
        // NumberFormatException just as non-numeric text does, so both cases end in the message
        // below and no request is sent.
        String pointId = getArguments() == null ? null : getArguments().getString(PointSearchDetailActivity.PointID);
        try {
            // The community code goes through number(), so a non-numeric code sends 0 instead of
            // reaching the catch; the type filter is sent empty.
            searchHistory("", Integer.parseInt(pointId), number(UserManagerProvider.provideUserRepository().getUserInfo().getCommID()));
        } catch (NumberFormatException e) {
            showMsg("参数异常");
        }
    }

    /** The community as a number, 0 when its code is not one (the request names the community anyway). */
    private static int number(String commId) {
        try {
            // For example "12" gives 12, while "A12" or null gives 0.
            return Integer.parseInt(commId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void searchHistory(String type, int pointID, int commID) {
        addRequest(ReportApi.getPointCheckingHistory(type, pointID, commID), new RxSimpleObserver<BaseResponse<List<PointCheckingHistoryBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<PointCheckingHistoryBean>> response) {
                // A successful answer always replaces the whole list rather than appending.
                setCurrentPage(1);
                setHistoryList(response.getData());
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
                setProgressVisible(false);
                // The empty text is set from rows as they stand at finish; only onSuccess changes
                // rows, so a failed request leaves the earlier rows and their empty state in
                // place.
                stopRefresh();
            }
        });
    }

    @Override
    public void stopRefresh() {
        tvEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCurrentPage(int current) {
        currentPage = current;
    }

    @Override
    public void setHistoryList(List<PointCheckingHistoryBean> list) {
        // Clears before appending so a new answer never stacks onto an older one; the adapter is
        // notified twice, once empty and once filled.
        clearHistory();
        appendHistory(list);
    }

    @Override
    public void clearHistory() {
        rows.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void appendHistory(List<PointCheckingHistoryBean> list) {
        // A null list adds no rows but the adapter is still notified, so the cleared list is
        // drawn.
        if (list != null) {
            for (PointCheckingHistoryBean bean : list) {
                Map<String, String> row = new HashMap<>();
                // Example: check type X and result Y give the title "X  Y", joined by two spaces;
                // the subtitle joins user and time the same way.
                row.put("title", bean.getCheckType() + "  " + bean.getCheckResult());
                row.put("subtitle", bean.getCheckUser() + "  " + bean.getCheckTime());
                rows.add(row);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
