/*
 * Lists the incidents reported for a task point, with an empty-state container that can be shown
 * or hidden. TaskIncidentPresenter is built from the fragment arguments. showLoading prepares the
 * empty view and the list, and queryIncidents fetches incidents from InspectionPlanApi. The
 * Gson-parsed PointIncident list goes back to the presenter, while showIncidents fills the adapter
 * and setTabPosition toggles the empty container.
 */
package tw.pelrolio.android.ui.Quality.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.inspection.IncidentAdapter;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.databinding.FragmentFollowPointIncidentBinding;
import tw.pelrolio.android.bean.Base.InterfaceBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Quality.contract.PointIncidentContract;
import tw.pelrolio.android.ui.Quality.presenter.TaskIncidentPresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

public class FollowPointIncidentFragment extends BaseFragment implements IncidentAdapter.Listener, PointIncidentContract.View {
    private FragmentFollowPointIncidentBinding binding;
    private PointIncidentContract.Presenter presenter;
    /**
     * Null until showLoading runs; showIncidents needs it.
     */
    private IncidentAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_follow_point_incident, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created after the view exists so callbacks from restoreArguments can use binding.
        presenter = new TaskIncidentPresenter(this);
        presenter.restoreArguments(getArguments());
    }

    @Override
    public void showLoading() {
        // The empty state is set up first: an image and the text "暂无报事信息", which tells the user
        // there is no incident information yet.
        binding.emptyView.emptyImage.setImageResource(R.mipmap.incident_content);
        binding.emptyView.emptyText.setText("暂无报事信息");

        // The adapter takes this fragment as its listener, and the list gets the default item
        // animator for row changes.
        adapter = new IncidentAdapter(getContext(), this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void queryIncidents(InterfaceBean bean, String id, int mPage, int per) {
        // bean and id are forwarded to getTaskPointDefaultPageByBean; the progress indicator shows
        // from onStart until onFinish.
        subscribe(InspectionPlanApi.getTaskPointDefaultPageByBean(bean, id), new RxSimpleObserver() {
            @Override
            protected void onStart() {
                showProgress(true);
            }

            @Override
            protected void onSuccess(Object data) {
                //设施报事列表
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
                    // PointIncident items for presenter.loadIncidents; on a false one that text is
                    // shown as the message.
                    List<PointIncident> pointIncidents = new Gson().fromJson(baseResponseBean.getData().toString(), new TypeToken<List<PointIncident>>() {
                    }.getType());
                    presenter.loadIncidents(pointIncidents);
                } else {
                    showMsg(baseResponseBean.getData().toString());
                }
            }
        });
    }

    @Override
    public void setTabPosition(int position) {
        // The int is used directly as a visibility, so it must be View.VISIBLE, View.INVISIBLE or
        // View.GONE; only the empty container changes, not the list.
        binding.emptyView.emptyContainer.setVisibility(position);
    }

    @Override
    public void showIncidents(List<PointIncident> pointIncidents) {
        adapter.setIncidents(pointIncidents);
    }

    @Override
    public void onIncidentSelected(PointIncident incident) {

    }
}
