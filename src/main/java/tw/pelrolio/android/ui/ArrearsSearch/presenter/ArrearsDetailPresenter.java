/*
 * Drives the arrears detail screen for one customer. initData reads the customer id, name and
 * phone from the intent, sets up the view and asks it to load the detail, which comes back through
 * showDetail. Click handlers use the stored id and phone to dial, follow up or open the customer's
 * data. The register and payment handlers gather every fee whose isClick() is true from the detail
 * rows into comma-joined names and ids before navigating. All state lives in the customer fields
 * set by initData.
 */
package tw.pelrolio.android.ui.ArrearsSearch.presenter;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsDetailBean;
import tw.pelrolio.android.ui.ArrearsSearch.contract.ArrearsDetailContract;
import tw.pelrolio.android.util.StringUtils;

/**
 * @description 欠费详情
 */
public class ArrearsDetailPresenter implements ArrearsDetailContract.Presenter {

    private final ArrearsDetailContract.View2 view;
    /**
     * Starts as an empty string, and initData replaces it with the intent extra, which may be
     * null.
     */
    private String custId = "";
    private String custPhone;
    private String custName;

    public ArrearsDetailPresenter(ArrearsDetailContract.View2 view) {
        this.view = view;
    }

    @Override
    public void initData(Intent intent) {
        view.initActionBar();
        view.initListener();
        view.initRecyclerView();
        custId = intent.getStringExtra("cust_id");
        custName = intent.getStringExtra("cust_name");
        custPhone = intent.getStringExtra("cust_phone");
        intent.getStringExtra("room_id");
        // A missing id does not stop setup. The error message and the exit are posted one second
        // later, and loadDetail below still runs with the empty id.
        if (StringUtils.isEmpty(custId)) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.showMsg("参数错误");
                    view.exit();
                }
            }, 1000);
        }
        loadDetail();
    }

    private void loadDetail() {
        view.setTvCustName(custName);
        view.setTvPhone(custPhone);
        view.getArrearsDetail(custId);
    }

    //显示详情
    @Override
    public void showDetail(ArrearsDetailBean detailBean) {
        // A null bean leaves the whole screen unchanged, the top figures included.
        if (detailBean != null) {
            List<ArrearsDetailBean.DetailsBean> detailList = detailBean.getDetails();
            view.setTopData(detailBean.getArrearageNum(), detailBean.getDebtsAmountCount(), detailBean.getDebtsLateAmountCount());
            // The top figures are set before this check, so they show even when the bean has no
            // detail rows. In that case the view gets an empty list instead of null.
            if (detailList == null) {
                detailList = new ArrayList<>();
            }

            view.setDetailBean(detailBean);
            view.setDetailList(detailList);
        }
    }

    //加急
    @Override
    public void onHurryClick() {
        view.toArrearsHurryActivity(custId);
    }

    //电话
    @Override
    public void onCallClick() {
        // Only a single non-empty number without a comma is dialled directly. Anything else goes
        // to the dialog: for example, "111,222" is handed to StringUtils.splitToList, and a null
        // or empty phone also takes this branch.
        if (!StringUtils.isEmpty(custPhone) && !custPhone.contains(",")) {
            view.callPhone(custPhone);
        } else {
            //多电话
            List<String> strings = StringUtils.splitToList(custPhone);
            view.showPhoneDialog(strings);
        }
    }

    //登记
    @Override
    public void onRegisterClick(List<ArrearsDetailBean.DetailsBean> details) {
        StringBuilder costNamesBuilder = new StringBuilder();
        StringBuilder feesIDBuilder = new StringBuilder();
        // A null or empty list only shows the prompt and does not navigate.
        if (details == null || details.size() == 0) {
            view.showMsg("请选择费项");
        } else {
            String mRoomID = "";
            for (ArrearsDetailBean.DetailsBean bean : details) {
                if (bean != null) {
                    // This is overwritten on every non-null row, so with several rows the room id
                    // of the last non-null row is the one sent.
                    mRoomID = String.valueOf(bean.getRoomID());//选中的房号ID
                    List<ArrearsDetailBean.CostsBean> costsBeans = bean.getCosts();
                    // getCosts() and getFees() are iterated without a null check, so every
                    // non-null row must carry non-null lists.
                    for (ArrearsDetailBean.CostsBean b : costsBeans) {
                        if (b != null) {
                            //每条费用
                            List<ArrearsDetailBean.FeesBean> feesBeans = b.getFees();
                            for (ArrearsDetailBean.FeesBean f : feesBeans) {
                                if (f != null) {
                                    // Each selected fee is appended with a comma after it. For
                                    // example, two selected fees with ids 7 and 9 give "7,9,".
                                    if (f.isClick()) {
                                        costNamesBuilder.append(f.getCostName()).append(",");
                                        feesIDBuilder.append(f.getFeesID()).append(",");
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (!StringUtils.isEmpty(costNamesBuilder.toString())) {
                if (costNamesBuilder.toString().contains(",")) {
                     costNamesBuilder = new StringBuilder(costNamesBuilder.substring(0, costNamesBuilder.length() - 1));
                }
            }

            // Drops the trailing comma, so "7,9," becomes "7,9".
            if (!StringUtils.isEmpty(feesIDBuilder.toString())) {
                if (feesIDBuilder.toString().contains(",")) {
                    feesIDBuilder = new StringBuilder(feesIDBuilder.substring(0, feesIDBuilder.length() - 1));
                }
            }

            // Rows were passed but no fee was selected, so the ids are empty. This shows the same
            // prompt as an empty list and does not navigate.
            if (StringUtils.isEmpty(feesIDBuilder.toString())) {
                view.showMsg("请选择费项");
                return;
            }
            // Registration receives the customer id, the last row's room id and the joined fee
            // ids.
            view.toArrearsRegisterActivity(custId, mRoomID,feesIDBuilder.toString());

        }
    }


    //支付
    @Override
    public void onPaymentClick(List<ArrearsDetailBean.DetailsBean> details) {

        StringBuilder costNamesBuilder = new StringBuilder();
        StringBuilder feesIDBuilder = new StringBuilder();
        if (details == null || details.size() == 0) {
            view.showMsg("请选择费项");
        } else {
            String mRoomID = "";
            // The gathering here is the same as in onRegisterClick: selected fee names and ids are
            // comma-joined and the trailing comma is removed.
            for (ArrearsDetailBean.DetailsBean bean : details) {
                if (bean != null) {
                    mRoomID = String.valueOf(bean.getRoomID());//选中的房号ID
                    List<ArrearsDetailBean.CostsBean> costsBeans = bean.getCosts();
                    for (ArrearsDetailBean.CostsBean b : costsBeans) {
                        if (b != null) {
                            //每条费用
                            List<ArrearsDetailBean.FeesBean> feesBeans = b.getFees();
                            for (ArrearsDetailBean.FeesBean f : feesBeans) {
                                if (f != null) {
                                    if (f.isClick()) {
                                        costNamesBuilder.append(f.getCostName()).append(",");
                                        feesIDBuilder.append(f.getFeesID()).append(",");
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (!StringUtils.isEmpty(costNamesBuilder.toString())) {
                if (costNamesBuilder.toString().contains(",")) {
                    costNamesBuilder = new StringBuilder(costNamesBuilder.substring(0, costNamesBuilder.length() - 1));
                }
            }
            if (!StringUtils.isEmpty(feesIDBuilder.toString())) {
                if (feesIDBuilder.toString().contains(",")) {
                    feesIDBuilder = new StringBuilder(feesIDBuilder.substring(0, feesIDBuilder.length() - 1));
                }
            }

            if (StringUtils.isEmpty(feesIDBuilder.toString())) {
                view.showMsg("请选择费项");
                return;
            }
            // Payment uses both joined strings, passed in the order names, fee ids, room id,
            // customer id.
            view.toPaymentActivity(costNamesBuilder.toString(), feesIDBuilder.toString(), mRoomID,custId);


        }
    }

    //客户资料
    @Override
    public void onCustomerClick() {
        view.toCustomerDetail(custId);
    }

}
