/*
 * Fragment that lists a space's record history, with pull-to-refresh and load-more. The presenter
 * is built in onCreateView, initialised once the activity exists, and asked to load from the
 * arguments on every resume. The refresh and load-more gestures call its refresh and loadMore.
 * getSpaceRecord fetches one page and hands the parsed list to presenter.setRecordList. setList,
 * addList and the empty-state toggle are the view calls that update the screen, and tapping a row
 * may open the detail activity.
 */
package tw.pelrolio.android.ui.SpaceSearch.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.adapter.spacesearch.SpaceRecordAdapter;
import tw.pelrolio.android.binding.FragmentSpaceRecordBinding;
import tw.pelrolio.android.bean.SpaceSearch.SpaceRecordBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.SpaceSearch.SpaceRecordDetailActivity;
import tw.pelrolio.android.ui.SpaceSearch.contract.SpaceRecordContract;
import tw.pelrolio.android.ui.SpaceSearch.presenter.SpaceRecordPresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

public class SpaceRecordFragment extends BaseFragment implements SpaceRecordAdapter.OnRecordClickListener, SpaceRecordContract.View {

    private FragmentSpaceRecordBinding binding;
    private SpaceRecordContract.Presenter presenter;
    private SpaceRecordAdapter adapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_space_record, container, false);
        presenter = new SpaceRecordPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The load sits in onResume, not onActivityCreated, so the list is reloaded each time the
        // fragment becomes visible again, including on return from the detail screen.
        presenter.loadData(getArguments());
    }

    @Override
    public void initRecyclerView() {
        // The adapter gets this fragment as its click listener, which routes taps to
        // onRecordClick.
        adapter = new SpaceRecordAdapter(getContext(), this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initMaterialRefresh() {
        binding.refreshLayout.setSunStyle(true);
        // Both gestures only forward to the presenter. The spinners they start are stopped in
        // getSpaceRecord's onFinish, not here.
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                presenter.refresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                presenter.loadMore();
            }
        });
    }

    @Override
    public void getSpaceRecord(String spaceId, int pageSize, int pageIndex, int requestCode) {
        // pageSize, pageIndex and requestCode go straight to the API call, and this method keeps
        // no paging state of its own.
        addRequest(InspectionPlanApi.getSpaceInspectionHistory(spaceId, pageSize, pageIndex, requestCode),
                new RxSimpleObserver<String>() {
                    @Override
                    protected void onSuccess(String o) {
                        super.onSuccess(o);
                        BaseResponseBean response = new Gson().fromJson(o, BaseResponseBean.class);
                        if (response.isResult()) {
                            // The envelope's data field is turned back into text and parsed as a
                            // list through a TypeToken, because a plain List class would lose the
                            // element type. When the result flag is false, the data text is shown
                            // as the message.
                            List<SpaceRecordBean> data = new Gson().fromJson(response.getData().toString(),
                                    new TypeToken<List<SpaceRecordBean>>() {
                                    }.getType()
                            );
                            presenter.setRecordList(data);
                        } else {
                            showMsg(response.getData().toString());
                        }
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
                        // Both finish calls run whichever gesture started the request, so neither
                        // the refresh spinner nor the load-more spinner stays visible.
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishRefreshLoadMore();
                    }
                }
        );
    }

    @Override
    public void setRlNoContentVisible(int visibility) {
        binding.noContent.rlNoContent.setVisibility(visibility);
    }

    @Override
    public void setList(List<SpaceRecordBean> data) {
        adapter.setList(data);
    }

    @Override
    public void addList(List<SpaceRecordBean> data) {
        adapter.addList(data);
    }

    @Override
    public void toSpaceRecordDetailActivity(SpaceRecordBean data, boolean isXj) {
        Intent intent = new Intent();
        // SINGLE_TOP stops a second copy of the detail activity from being stacked when one is
        // already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), SpaceRecordDetailActivity.class);
        // These three keys match the names that SpaceSearchPresenter.initFromIntent reads.
        // Renaming one there or here leaves the id null or the flag false.
        intent.putExtra("mSpaceId", data.getSpaceId());
        intent.putExtra("mTaskId", data.getTaskId());
        intent.putExtra("mIsXunJian", isXj);
        startActivity(intent);
    }


    @Override
    public void onRecordClick(SpaceRecordBean data) {
        // A click reaches the presenter only when the VERSION_TYPE string resource starts with
        // this prefix. In any other build, a tap does nothing.
        String currentVersion = getString(R.string.VERSION_TYPE);
        if (currentVersion.startsWith("northwind")) {
            presenter.onRecordClick(data);
        }
    }
}
