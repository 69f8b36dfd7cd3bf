/*
 * Shows a task point's inspection standards as an expandable grouped list and opens the inspection
 * guide for a tapped standard. TaskStandardPresenter is built from the fragment arguments.
 * showLoading attaches the adapter, and queryStandards fetches a page from InspectionPlanApi whose
 * parsed TaskStandard list goes back to the presenter. showStandards then fills the adapter and
 * expands every group.
 */
package tw.pelrolio.android.ui.Quality.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.list.InspectionPlanAdapter;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.databinding.FragmentFollowPointObjectBinding;
import tw.pelrolio.android.bean.Base.InterfaceBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Quality.contract.TaskStandardContract;
import tw.pelrolio.android.ui.Quality.presenter.TaskStandardPresenter;
import tw.pelrolio.android.ui.inspectionPlan.InspectionObjectGuideActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

public class FollowPointObjectFragment extends BaseFragment implements InspectionPlanAdapter.Listener, TaskStandardContract.View {
    private FragmentFollowPointObjectBinding binding;
    private TaskStandardContract.Presenter presenter;
    /**
     * Null until showLoading runs; showStandards needs it.
     */
    private InspectionPlanAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_follow_point_object, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created after the view exists so callbacks from restoreArguments can use binding.
        presenter = new TaskStandardPresenter(this);
        presenter.restoreArguments(getArguments());
    }

    @Override
    public void showLoading() {
        // No layout manager is set: standardList is an expandable list view, as expandGroup below
        // shows, so an adapter is all it needs.
        adapter = new InspectionPlanAdapter(getContext(), this);
        binding.standardList.setAdapter(adapter);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void queryStandards(InterfaceBean bean, String id, int mPage, int per) {
        //查询巡检项
        subscribe(InspectionPlanApi.getTaskPointPageByBean(bean, id, mPage, per), new RxSimpleObserver() {
            @Override
            protected void onStart() {
                showProgress(true);
            }

            @Override
            protected void onSuccess(Object data) {
                //巡检项列表
                handleResponse((String) data);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onFinish() {
                showProgress(false);
            }

            protected void handleResponse(String json) {
                // Runs RxSimpleObserver's own onSuccess, not the override above, so there is no
                // loop.
                super.onSuccess(json);
                BaseResponseBean baseResponseBean = new Gson().fromJson(json, BaseResponseBean.class);
                if (baseResponseBean.isResult()) {
                    // On a true result flag, the data field's string form is parsed again as
                    // TaskStandard items for presenter.loadStandards; on a false one that text is
                    // shown as the message.
                    List<TaskStandard> taskStandards = new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<List<TaskStandard>>() {
                    }.getType());
                    presenter.loadStandards(taskStandards);
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }
        });
    }

    @Override
    public void showStandards(int type, List<TaskStandard> items) {
        // Only type 1 turns on edit mode; any other value, for example 0 or 2, shows the standards
        // read-only.
        adapter.setEditMode(type == 1);
        adapter.setStandards(items);
        // getGroupCount is read after setStandards, so the loop expands every group of the new
        // data; with an empty list nothing is expanded.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            binding.standardList.expandGroup(i);
        }
    }

    /**
     * 巡检标准点击回调
     */
    @Override
    public void onStandardClick(String standardId) {
        Intent intent = new Intent();
        // FLAG_ACTIVITY_SINGLE_TOP avoids stacking a second guide on one already on top; the guide
        // receives the standard id under "StandardId" and the fixed label "品质核查" (quality check)
        // under "TypeState".
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), InspectionObjectGuideActivity.class);
        intent.putExtra("StandardId", standardId);
        intent.putExtra("TypeState", "品质核查");
        startActivity(intent);
    }
}
