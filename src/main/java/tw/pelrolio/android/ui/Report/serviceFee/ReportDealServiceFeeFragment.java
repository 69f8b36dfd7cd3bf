/*
 * Shows a list of service fees in a RecyclerView and runs the network requests that the presenter
 * asks for through the view interface. The presenter is created in onCreateView with this fragment
 * as its view. onActivityCreated asks it to load data, and each onResume hands it the fragment
 * arguments. Several view callbacks start requests: showResult fetches the fee list, setFeeText
 * posts a fee, toIncidentDetail confirms fees, submitFee asks for a pay order and setTitleText
 * sends the payment. Their results go back to the presenter or change the buttons. Presenter
 * polling is switched off in onDestroy.
 */
package tw.pelrolio.android.ui.Report.serviceFee;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.ServiceFeeAdapter;
import tw.pelrolio.android.binding.FragmentReportDealServiceFeeBinding;
import tw.pelrolio.android.bean.ArrearsSearch.CarPortBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeBean;
import tw.pelrolio.android.callback.RxResultObserver;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.BusinessApi;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.ArrearsSearch.New.PaymentNewActivity;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Report.ReportDealServiceFeeAddActivity;
import tw.pelrolio.android.ui.Report.presenter.ReportDealDetailPresenter2;
import tw.pelrolio.android.ui.Report.presenter.impl.ReportDealDetailPresenterImpl;
import tw.pelrolio.android.ui.Report.view.ReportFeeView;
import tw.pelrolio.android.util.MessageDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 服务费	fragment
 */
public class ReportDealServiceFeeFragment extends BaseFragment implements ServiceFeeAdapter.ItemListener,ReportFeeView {

    /**
     * Set only in onCreateView, so every method that touches views needs onCreateView to have run
     * first.
     */
    private FragmentReportDealServiceFeeBinding binding;
    /**
     * Assigned only in initView; setRefreshEnable and setServiceFeeList dereference it, so they
     * need initView to have run.
     */
    private ServiceFeeAdapter adapter;
    /**
     * Created with this fragment as its view; it drives the view callbacks below and receives the
     * results of their requests.
     */
    private ReportDealDetailPresenter2 presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned root to the container
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report_deal_service_fee,container,false);
        // Built here so it exists before onActivityCreated, onResume and the click listeners use
        // it.
        presenter = new ReportDealDetailPresenterImpl(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts only once the host activity exists.
        presenter.loadData();
    }

    @Override
    public void initView() {
        adapter = new ServiceFeeAdapter(getContext(), this);
        binding.rvServiceFee.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list's own size does not change when its items change, so RecyclerView can skip
        // relayout on item updates.
        binding.rvServiceFee.setHasFixedSize(true);
        binding.rvServiceFee.setAdapter(adapter);
        binding.rvServiceFee.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initListener() {
        // Each of the three buttons only forwards to a presenter action; the presenter decides
        // what follows.
        binding.fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.showDetail();
            }
        });
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openIncident();
            }
        });
        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.payFees();
            }
        });
    }

    @Override
    public void showResult(String mURL, String mParam) {
        // On code 200 the data string is parsed as a JSON array and handed to
        // presenter.setFeeList; any other code shows the server message. onStart and onFinish are
        // empty, so this load shows no progress indicator, unlike the other requests.
        addRequest(BusinessApi.getServiceFeeList(mURL, mParam),
                new RxResultObserver<String>(){
                    @Override
                    protected void onJsonResult(int code, String data, String msg) {
                        super.onJsonResult(code, data, msg);
                        if(code == 200){
                            // The TypeToken keeps the generic List type that erasure would lose;
                            // for example, a data string holding a two-element array yields a list
                            // of two beans.
                            List<ReportServiceFeeBean> list = new Gson()
                                    .fromJson(data,new TypeToken<List<ReportServiceFeeBean>>(){}.getType());
                            presenter.setFeeList(list);
                        }else {
                            showMsg(msg);
                        }
                    }
                    @Override
                    protected void onStart() {}
                    @Override
                    protected void onFinish() {}
                    @Override
                    protected void onFailure(Throwable e, boolean errorIsNet, String msg) {
                        showMsg(msg);
                    }
                }
        );
    }

    @Override
    public void setContentVisible(int visible) {
        // The value is a View visibility constant and is applied to the empty-state layout.
        binding.includeEmpty.llEmpty.setVisibility(visible);
    }

    @Override
    public void setLoadingVisible(int visible) {
        // The visibility is applied to the row that holds the confirm and pay buttons.
        binding.llButtons.setVisibility(visible);
    }

    @Override
    public void setDealDetail(ReportDealDetailBean bean) {
        // Opens the add screen with ids taken from the bean. The extra keys are passed exactly as
        // written, in two naming styles, so renaming one changes what the started activity
        // receives.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), ReportDealServiceFeeAddActivity.class);
        intent.putExtra("param_cust_id",bean.getCustID());
        intent.putExtra("param_room_id",bean.getRoomID());
        intent.putExtra("param_incident_id",bean.getIncidentID());
        intent.putExtra("mIncidentNum",bean.getIncidentNum());
        intent.putExtra("param_coordinate_num", bean.getCoordinateNum());
        intent.putExtra("commId",bean.getCommID());
        startActivity(intent);
    }

    @Override
    public void setFeeText(String mURL, String mParam) {
        // The server message is shown whatever the code. On 200, onResume is called directly,
        // which reruns presenter.parseArguments and so reloads the screen.
        addRequest(BusinessApi.postServiceFee(mURL, mParam),
                new RxResultObserver<String>(){
                    @Override
                    protected void onJsonResult(int code, String data, String msg) {
                        super.onJsonResult(code, data, msg);
                        showMsg(msg);
                        if(code == 200){
                            onResume();
                        }
                    }
                    @Override
                    protected void onStart() {
                        // Uses the fragment's own progress toggle, whereas the later requests go
                        // through the host activity.
                        setProgressVisible(true);
                    }
                    @Override
                    protected void onFinish() {
                        setProgressVisible(false);
                    }
                    @Override
                    protected void onFailure(Throwable e, boolean errorIsNet, String msg) {
                        showMsg(msg);
                    }
                }
        );
    }

    @Override
    public void setRefreshEnable(boolean enable) {
        // Toggles whether adapter rows can be edited.
        adapter.setEditable(enable);
    }

    @Override
    public void toIncidentDetail(String id) {
        // The response is parsed as a BaseResponseBean and its data is shown as the message. When
        // result is true, the confirm button is disabled and given the fragment_ban background.
        addRequest(ReportApi.confirmFee(id),new RxSimpleObserver(){
            @Override
            protected void onSuccess(Object o){
                handleResponse((String) o);
            }
            protected void handleResponse(String data){
                BaseResponseBean bean = new Gson().fromJson(data,new TypeToken<BaseResponseBean>(){}.getType());
                showMsg(bean.getData().toString());
                if(bean.isResult()){
                    setSubmitEnable(false);
                    setEmptyVisible(R.drawable.fragment_ban);
                }
            }
            @Override
            protected void onFailure(Throwable e, boolean errorIsNet, String msg) {
                showMsg(msg);
            }
            @Override
            protected void onStart() {
                // The cast needs the fragment to be hosted by a BaseActivity; any other host
                // throws ClassCastException.
                BaseActivity act = (BaseActivity)getActivity();
                act.setProgressVisible(true);
            }
            @Override
            protected void onFinish() {
                BaseActivity act = (BaseActivity)getActivity();
                act.setProgressVisible(false);
            }
        });
    }

    @Override
    public void submitFee(String billid, String costType, String price, String type) {
        // Only a true result has an effect: its data, as a string, goes to
        // presenter.scheduleRefresh. A false result shows nothing.
        addRequest(ReportApi.getPayOrder(billid, costType, price, type),new RxSimpleObserver(){
            @Override
            protected void onSuccess(Object o){
                handleResponse((String) o);
            }
            protected void handleResponse(String data){
                BaseResponseBean bean = new Gson().fromJson(data,new TypeToken<BaseResponseBean>(){}.getType());
                if(bean.isResult()){
                    presenter.scheduleRefresh(bean.getData().toString());
                }
            }
            @Override
            protected void onFailure(Throwable e, boolean errorIsNet, String msg) {
                showMsg(msg);
            }
            @Override
            protected void onStart() {
                BaseActivity act = (BaseActivity)getActivity();
                act.setProgressVisible(true);
            }
            @Override
            protected void onFinish() {
                BaseActivity act = (BaseActivity)getActivity();
                act.setProgressVisible(false);
            }
        });
    }

    @Override
    public void setTitleText(String title) {
        // A true result shows a success message and asks the presenter to reload the fees. A false
        // result passes the whole raw response to scheduleRefresh, not just its data field as
        // submitFee does.
        addRequest(ReportApi.pay(title),new RxSimpleObserver(){
            @Override
            protected void onSuccess(Object o){
                handleResponse((String) o);
            }
            protected void handleResponse(String data){
                BaseResponseBean bean = new Gson().fromJson(data,new TypeToken<BaseResponseBean>(){}.getType());
                if (bean.isResult()) {
                    showMsg("支付成功");
                    presenter.requestFees();
                } else {
                    presenter.scheduleRefresh(data);
                }
            }
            // Failures of the pay request show the message, like the other requests in this
            // class.
            @Override
            protected void onFailure(Throwable e, boolean errorIsNet, String msg) {
                showMsg(msg);
            }
            @Override
            protected void onStart() {
                BaseActivity act = (BaseActivity)getActivity();
                act.setProgressVisible(true);
            }
            @Override
            protected void onFinish() {
                BaseActivity act = (BaseActivity)getActivity();
                act.setProgressVisible(false);
            }
        });
    }

    @Override
    public void setSubmitEnable(boolean enable) {
        binding.btnConfirm.setEnabled(enable);
    }

    @SuppressLint("NewApi")
    @Override
    public void setEmptyVisible(int drawable) {
        // The parameter is a drawable resource id, used as the confirm button's background;
        // toIncidentDetail passes R.drawable.fragment_ban here.
        binding.btnConfirm.setBackground(ContextCompat.getDrawable(getContext(), drawable));
    }

    @Override
    public void setEditEnable(boolean enable) {
        // Enables or disables the pay button.
        binding.btnPay.setEnabled(enable);
    }

    @SuppressLint("NewApi")
    @Override
    public void setButtonVisible(int visible) {
        // The int is a drawable resource id for the pay button's background, not a visibility
        // constant.
        binding.btnPay.setBackground(ContextCompat.getDrawable(getContext(), visible));
    }

    @Override
    public void setCarPortFee(CarPortBean resource, double mAmount, String mRoomNumber, String mPayDateEnd, String payData) {
        // Starts the payment screen. mRoomNumber travels under the key "mDate" and mPayDateEnd
        // under "mContent". putExtra accepts resource only because CarPortBean is Serializable or
        // Parcelable.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getContext(), PaymentNewActivity.class);
        intent.putExtra("mResource", resource);
        intent.putExtra("mAmount", mAmount);
        intent.putExtra("mDate", mRoomNumber);
        intent.putExtra("mContent", mPayDateEnd);
        intent.putExtra("mPayData", payData);
        startActivity(intent);
    }

    @Override
    public void setServiceFeeList(List<ReportServiceFeeBean> list) {
        // Replaces the adapter's contents with the given list.
        adapter.setList(list);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setSumVisible(int visibility) {
        // The lint suppression covers setting visibility directly on the floating action button.
        binding.fabAdd.setVisibility(visibility);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the direct call from setFeeText after a fee is posted,
        // so argument parsing doubles as the reload path.
        presenter.parseArguments(getArguments());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with result code -1, Activity.RESULT_OK, and a non-null intent is
        // handled. The "result" string extra is passed to presenter.requestPayment.
        if (requestCode == 2 && resultCode == -1 && data != null) {
            Bundle bundle = data.getExtras();
            assert bundle != null;
            String payData = bundle.getString("result");
            presenter.requestPayment(payData);
        }
    }

    @Override
    public void onDeleteClick(final ReportServiceFeeBean bean) {
        // A confirmation dialog with an input field. The confirm button passes the bean and the
        // typed input to presenter.onFeeClick, and cancel has no listener.
        final MessageDialog dialog = new MessageDialog(getContext());
        dialog.create();
        dialog.withInput();
        dialog.setTitle("提示");
        dialog.setMessage("是否确认删除【" + bean.getCostName() + "】这条费用记录");
        dialog.setNegativeButton("取消", null);
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onFeeClick(bean,dialog.getInput());
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Turns presenter polling off after the superclass teardown, so scheduled refreshes are
        // not driven for a destroyed fragment.
        presenter.setPolling(false);
    }
}
