/*
 * Lists the objects of one point and opens the standards of a tapped object. onActivityCreated
 * requests the objects by the SysPointID argument; on success setObjectList rebuilds two lists in
 * step, objects for the click handler and rows for the SimpleAdapter, and on finish
 * setRefreshState shows the empty text when no row is left. The loading, message and empty-state
 * methods of the contract each map onto a BaseFragment helper or the empty text.
 */
package tw.pelrolio.android.ui.Search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.PointObjectBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Search.PointSearchDetailActivity;
import tw.pelrolio.android.ui.Search.PointStandardActivity;
import tw.pelrolio.android.ui.Search.contract.PointObjectContract;

/**
 * 点位对象 tab of the point detail: the objects of the point (SysPointID argument); a tap opens
 * the object's standards.
 */
public class PointObjectFragment extends BaseFragment implements PointObjectContract.PointObjectView {
    /**
     * Display rows, in the same order and of the same size as objects; each holds title as the
     * object name and subtitle as the object code.
     */
    private final List<Map<String, String>> rows = new ArrayList<>();
    /**
     * Kept parallel to rows so that a list position indexes the bean behind the tapped row.
     */
    private final List<PointObjectBean> objects = new ArrayList<>();
    private SimpleAdapter adapter;
    private TextView tvEmpty;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_point_search_list, container, false);
        ListView listView = (ListView) root.findViewById(R.id.lv_list);
        tvEmpty = (TextView) root.findViewById(R.id.tv_empty);
        adapter = new SimpleAdapter(getContext(), rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "subtitle"}, new int[]{android.R.id.text1, android.R.id.text2});
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), PointStandardActivity.class);
                // position indexes objects directly, which holds only while setObjectList fills
                // both lists from the same input in the same order.
                intent.putExtra(PointStandardActivity.SysObjID, objects.get(position).getSysObjID());
                startActivity(intent);
            }
        });
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without an argument bundle the id is null; the request is still sent with it.
        String sysPointId = getArguments() == null ? null : getArguments().getString(PointSearchDetailActivity.SysPointID);
        addRequest(ReportApi.getPointObjects(sysPointId), new RxSimpleObserver<BaseResponse<List<PointObjectBean>>>() {
            @Override
            protected void onSuccess(BaseResponse<List<PointObjectBean>> response) {
                setObjectList(response.getData());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMessage(msg);
            }

            @Override
            protected void onStart() {
                showLoading();
            }

            @Override
            protected void onFinish() {
                hideLoading();
                // rows.size() serves as the state, so 0 rows shows the empty text; a failed
                // request keeps the earlier rows and their count.
                setRefreshState(rows.size());
            }
        });
    }

    @Override
    public void showLoading() {
        setProgressVisible(true);
    }

    @Override
    public void hideLoading() {
        setProgressVisible(false);
    }

    /** @param refreshState the number of objects shown; none shows the empty text */
    @Override
    public void setRefreshState(int refreshState) {
        tvEmpty.setVisibility(refreshState == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessage(String message) {
        showMsg(message);
    }

    @Override
    public void setObjectList(List<PointObjectBean> list) {
        // Both lists are cleared together; clearing only one would let a tap open the standards of
        // the wrong object or index past the end of objects.
        objects.clear();
        rows.clear();
        // A null answer leaves both lists empty, and the empty text appears once loading finishes.
        if (list != null) {
            objects.addAll(list);
            for (PointObjectBean bean : list) {
                Map<String, String> row = new HashMap<>();
                row.put("title", bean.getObjName());
                row.put("subtitle", bean.getObjCode());
                rows.add(row);
            }
        }
        // One notify after both lists are rebuilt; the adapter reads rows by reference.
        adapter.notifyDataSetChanged();
    }
}
