/*
 * Fragment that shows a space's basic details. The presenter is created with this view in
 * onCreateView and is handed the fragment arguments once the activity exists. getSpaceInfo makes
 * the network call, parses the reply and passes the bean to presenter.setSpaceInfo. The setters
 * are the view calls that each write one text view of the inflated binding.
 */
package tw.pelrolio.android.ui.SpaceSearch.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.binding.FragmentSpaceBasicBinding;
import tw.pelrolio.android.bean.SpaceSearch.SpaceSearchInfoBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.SpaceSearch.contract.SpaceBasicContract;
import tw.pelrolio.android.ui.SpaceSearch.presenter.SpaceBasicPresenter;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

public class BasicInfoFragment extends BaseFragment implements SpaceBasicContract.View {

    private FragmentSpaceBasicBinding binding;
    private SpaceBasicContract.Presenter presenter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root itself. The
        // binding kept here backs every setter below, so the setters must only run after this
        // line.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_space_basic, container, false);
        presenter = new SpaceBasicPresenter(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after the view exists, so any presenter callback into the setters finds a
        // bound layout. getArguments returns null if the fragment was given no arguments.
        presenter.loadData(getArguments());
    }


    @Override
    public void getSpaceInfo(String spaceId) {
        // The observer's onStart and onFinish show and hide the progress indicator around the
        // request, and onFailure shows the error text it is given.
        addRequest(InspectionPlanApi.getSpaceInfo(spaceId),
                new RxSimpleObserver<String>() {
                    @Override
                    protected void onSuccess(String o) {
                        super.onSuccess(o);
                        // The reply is parsed twice. It is first read as the common envelope, and
                        // then its data field, turned back into text with toString, is read as
                        // SpaceSearchInfoBean. When the envelope's result flag is false, the data
                        // text itself is shown as the message instead.
                        BaseResponseBean response = new Gson().fromJson(o, BaseResponseBean.class);
                        if (response.isResult()) {
                            SpaceSearchInfoBean data = new Gson().fromJson(response.getData().toString(),
                                    SpaceSearchInfoBean.class);
                            presenter.setSpaceInfo(data);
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
                    }
                }
        );
    }

    @Override
    public void setSpaceName(String name) {
        binding.tvSpaceName.setText(name);
    }

    @Override
    public void setSpaceNo(String no) {
        binding.tvSpaceNo.setText(no);
    }

    @Override
    public void setFloor(String floor) {
        binding.tvFloor.setText(floor);
    }

    @Override
    public void setBuildCode(String buildCode) {
        binding.tvBuildCode.setText(buildCode);
    }

    @Override
    public void setBuildName(String buildName) {
        binding.tvBuildName.setText(buildName);
    }

    @Override
    public void setBuildArea(String buildArea) {
        binding.tvBuildArea.setText(buildArea);
    }

    @Override
    public void setCostName(String costName) {
        binding.tvCostName.setText(costName);
    }

    @Override
    public void setOwnerCode(String ownerCode) {
        binding.tvOwnerCode.setText(ownerCode);
    }

    @Override
    public void setOwnerName(String ownerName) {
        binding.tvOwnerName.setText(ownerName);
    }
}
