/*
 * Presents a report deal's detail screen and its list of linked fees. Bundle arguments supply the
 * detail bean and the offline flag. Offline mode disables summing, refreshing, submitting and
 * editing, while online mode requests the fees through the view. The fee list stored by setFeeList
 * feeds both payFees, which builds a summary and an id JSON for the car-port payment view, and
 * requestPayment, which builds a Base64 FeesID array for submission. scheduleRefresh sets the
 * title after a five-second delay, and only while polling is on.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.ArrearsSearch.CarPortBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeBean;
import tw.pelrolio.android.ui.Report.presenter.ReportDealDetailPresenter2;
import tw.pelrolio.android.ui.Report.view.ReportFeeView;
import tw.pelrolio.android.util.StringUtils;

public class ReportDealDetailPresenterImpl implements ReportDealDetailPresenter2 {

    private final ReportFeeView view;
    private ReportDealDetailBean detailBean;    // 接受的上一页面传递的信息对象
    private List<ReportServiceFeeBean> feeList;
    /**
     * Set from the bundle; while it is true, requestFees does nothing.
     */
    private boolean isOffLine;
    /**
     * Starts true and, once set false through setPolling, blocks any further scheduleRefresh
     * calls.
     */
    private boolean polling;

    public ReportDealDetailPresenterImpl(ReportFeeView view) {
        this.view = view;
        polling = true;
    }

    @Override
    public void loadData() {
        view.initView();
        view.initListener();
    }

    @Override
    public void parseArguments(Bundle extras) {
        if (extras != null) {
            detailBean = extras.getParcelable("mDetailBean");
            isOffLine = extras.getBoolean("isOffLine",false);
            boolean misCanDeal = extras.getBoolean("misCanDeal", false);
            extras.getBoolean("IsAll",false);
            // misCanDeal sets the first visibility and refresh state. Offline mode then overrides
            // both, while online mode replaces the sum visibility with the bean's isFee flag (1
            // shows it).
            view.setSumVisible(misCanDeal ? View.VISIBLE : View.GONE);
            view.setRefreshEnable(misCanDeal);
            // offline不可以提交，或刷新
            if (isOffLine) {
                view.setSumVisible(View.GONE);
                view.setRefreshEnable(false);
                view.setSubmitEnable(false);
                view.setEmptyVisible(R.drawable.fragment_ban);
                view.setEditEnable(false);
                view.setButtonVisible(R.drawable.fragment_ban);
            }else{
                requestFees();
                view.setSumVisible(1 == detailBean.getIsFee() ? View.VISIBLE : View.GONE);
            }
        }
    }


    @Override
    public void setFeeList(List<ReportServiceFeeBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // An empty list shows the content view and hides the loading view; a non-empty list does
        // the reverse.
        view.setContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE);
        view.setLoadingVisible(list.size() == 0 ? View.GONE : View.VISIBLE);
        view.setServiceFeeList(list);
        // The stored list is what payFees and requestPayment read.
        feeList = list;
    }

    @Override
    public void showDetail() {
        if (detailBean != null) {
            view.setDealDetail(detailBean);
        }
    }


    @Override
    public void requestFees() {
        if (!isOffLine && detailBean != null) {
            view.showResult(detailBean.getCommID(), detailBean.getIncidentNum());
        }
    }

    @Override
    public void onFeeClick(ReportServiceFeeBean bean, String tag) {
        if (bean != null && detailBean != null) {
            view.setFeeText(bean.getCommId(), bean.getId());
        }
    }

    @Override
    public void openIncident() {
        if (detailBean != null) {
            view.toIncidentDetail(detailBean.getIncidentID());
        }
    }

    @Override
    public void payFees() {
        if (feeList == null || feeList.size() == 0) {
            view.showMsg("请选择费项");
        } else {
            // All debts are summed, and the date range runs from the first fee's date to the last
            // fee's, each cut at the first space. Cost names are de-duplicated in first-seen order
            // and joined with commas, so names A, B, A give "A,B".
            double totalAmount = 0;
            String costName = "";
            HashSet<String> costNames = new HashSet<>();
            String fees = "";
            String startTime = "";
            JSONArray feesArray = new JSONArray();
            try {
                for (int i = 0; i < feeList.size(); i++) {
                    ReportServiceFeeBean bean = feeList.get(i);
                    totalAmount += bean.getDebtsAmount();
                    if (i == 0) {
                        // For a single fee, i is both first and last, so the range reads from that
                        // date to the same date.
                        startTime = bean.getFeeDate().split(" ")[0];
                    }
                    if (i == feeList.size() - 1) {
                        fees += startTime + "至" + bean.getFeeDate().split(" ")[0];
                    }
                    if (costNames.add(bean.getCostName())) {
                        costName += bean.getCostName() + ",";
                    }
                    JSONObject obj = new JSONObject();
                    obj.put("id", bean.getId());
                    // 多条费用的id
                    feesArray.put(obj);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (costName.contains(",")) {
                costName = costName.substring(0, costName.length() - 1);
            }
            // Community, customer and resource all come from the first fee only.
            ReportServiceFeeBean bean = feeList.get(0);
            CarPortBean carPort = new CarPortBean();
            carPort.setCommName(bean.getCommName());
            carPort.setCustomerId(bean.getCustomerId());
            carPort.setResourceId(bean.getResourceId());
            view.setCarPortFee(carPort, totalAmount, fees, costName, buildPayJson(feesArray));

        }
    }


    /**
     * Wraps the id objects as {"data":[{"id":...},...],"type":1} for the payment view.
     */
    public String buildPayJson(JSONArray feesArray) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("data", feesArray);
            jsonObject.put("type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public void requestPayment(String planeImage) {
        if (!StringUtils.isEmpty(planeImage) && feeList != null && detailBean != null) {
            String fees;
            try {
                fees = "";
                // Each non-null fee is wrapped in a one-element array, whose outer brackets are
                // then stripped; two fees give {"FeesID":a},{"FeesID":b}, and the step below wraps
                // that list in brackets.
                for (ReportServiceFeeBean feeBean : feeList) {
                    if (feeBean != null) {
                        JSONArray array = new JSONArray();
                        JSONObject obj = new JSONObject();
                        obj.put("FeesID", feeBean.getId());
                        array.put(obj);

                        String arr = array.toString();
                        fees += arr.substring(1, arr.length() - 1) + ",";
                    }
                }
            } catch (JSONException e) {
                fees = "[]";
            }
            if (!StringUtils.isEmpty(fees) && fees.contains(",")) {
                fees = "[" + fees.substring(0, fees.length() - 1) + "]";
            }
            // The bytes use the platform default charset, and Android's Base64.DEFAULT adds line
            // breaks to the output.
            fees = Base64.encodeToString(fees.getBytes(), Base64.DEFAULT);
            view.submitFee(detailBean.getRoomID(), detailBean.getCustID(), planeImage, fees);
        }

    }

    @Override
    public void scheduleRefresh(final String title) {
        if (!StringUtils.isEmpty(title) && polling) {
            // The sleep runs on an xUtils background task, and the title update is posted back to
            // the UI thread. polling is checked only when the task is scheduled, not after the
            // delay.
            x.task().run(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    x.task().post(new Runnable() {
                        @Override
                        public void run() {
                            view.setTitleText(title);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void setPolling(boolean polling) {
        this.polling = polling;
    }


}
