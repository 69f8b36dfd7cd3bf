/*
 * Drives the tabbed arrears screen for one car-port resource. initData takes the CarPortBean from
 * the intent and sets up the view. Each tab change or reload asks the view for fee lists or, on
 * tab 2, for customer info, which return through showList and showCustomerList. Pre-store entries
 * are kept in prestoreList and appended to the sorted list on tab 0. onPaymentSubmit turns the
 * selected rows into a total, a date range, joined cost names and a JSON payload for the payment
 * screen. initData must run before anything reads carPort.
 */
package tw.pelrolio.android.ui.ArrearsSearch.presenter;

import android.content.Intent;
import android.view.View;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.bean.ArrearsSearch.CarPortBean;
import tw.pelrolio.android.bean.ArrearsSearch.New.ArrearsNewBean;
import tw.pelrolio.android.bean.ArrearsSearch.New.CustomerinfoBean;
import tw.pelrolio.android.ui.ArrearsSearch.contract.ArrearsNewContract;
import tw.pelrolio.android.util.StringUtils;

/**
 * @description 欠费详情
 */
public class ArrearsNewPresenter implements ArrearsNewContract.Presenter {
    private final ArrearsNewContract.View2 view;
    /**
     * Set only in initData. reloadList, addPrestore and onPaymentSubmit all dereference it.
     */
    private CarPortBean carPort;
    /**
     * Tab 0 loads fees for this resource and tab 2 loads customer info. Any other index loads fees
     * with an empty resource id.
     */
    private int tabIndex;
    /**
     * Pre-store items survive reloads because they live only in this presenter, and they are shown
     * only on tab 0.
     */
    private List<ArrearsNewBean> prestoreList;

    public ArrearsNewPresenter(ArrearsNewContract.View2 view) {
        this.view = view;
        tabIndex = 0;
        prestoreList = new ArrayList<>();
    }

    @Override
    public void initData(Intent intent) {
        carPort = (CarPortBean) intent.getSerializableExtra("mResource");
        view.initActionBar();
        view.initTabLayout();
        view.initRecycLeview();
        view.initListener();
        view.initFresh();
    }

    @Override
    public void onTabChanged(int position) {
        tabIndex = position;
        reloadList();
    }

    @Override
    public void reloadList() {
        String resourceId = "";
        // Only tab 0 narrows the fee query to this resource, and only when the resource has an id.
        if (tabIndex == 0) {
            //房号tab
            if (!StringUtils.isEmpty(carPort.getResourceId())) {
                resourceId = carPort.getResourceId();
            }
        }
        if (2 != tabIndex) {
            view.getSearchFeeList(carPort.getCustomerId(), resourceId);
        } else {
            view.getCustomerinfo(carPort.getCustomerId(), carPort.getResourceId());
        }
    }


    //显示欠费清单列表
    @Override
    public void showList(List<ArrearsNewBean> list) {
        // A list that StringUtils.isEmpty reports as empty is replaced with a new empty list, so
        // the code below never sees null.
        if (StringUtils.isEmpty(list)) {
            list = new ArrayList<>();
        }
        // The empty-state flag reflects only the loaded fees, so it is shown when there are no
        // fees even if pre-store items are appended below.
        view.setRlNoContentVisible(list.size() > 0 ? View.GONE : View.VISIBLE);
        //按时间排序
        List<ArrearsNewBean> newList = sortFees(list);
        if (tabIndex == 0) {
            //添加预存
            newList.addAll(prestoreList);
        }
        view.setList(newList);
    }

    //显示客户资料
    @Override
    public void showCustomerList(List<CustomerinfoBean> list) {
        if (StringUtils.isEmpty(list)) {
            list = new ArrayList<>();
        }
        view.setRlNoContentVisible(list.size() > 0 ? View.GONE : View.VISIBLE);
        view.setCustomerinfoList(list);
    }

    //显示选中费用 去重
    @Override
    public void dedupeCostList(List<ArrearsNewBean> list) {
        // Keeps the first bean for each cost id, in list order. For example, ids A, B, A yield the
        // first A and then B.
        Set<String> templist = new HashSet<>();
        List<ArrearsNewBean> newList = new ArrayList<>();
        for (ArrearsNewBean bean : list) {
            if (templist.add(bean.getCostId())) {
                newList.add(bean);
            }
        }
        view.showCostList(newList);

    }

    //显示选中费用名称(顶部)
    @Override
    public void showCostNames(List<ArrearsNewBean> list) {
        // An empty list sets nothing, so the previous names stay on screen.
        if (!StringUtils.isEmpty(list) && list.size() != 0) {
            String costName = "";
            for (ArrearsNewBean bean : list) {
                costName += bean.getCostName() + ",";
            }
            // Removes the trailing comma, so names X and Y give "X,Y".
            if (!StringUtils.isEmpty(costName)) {
                costName = costName.substring(0, costName.length() - 1);
            }
            view.setTvCostName(costName);
        }
    }

    //预存按钮
    @Override
    public void onPrestoreClick() {
        view.toPrestoreActivity();
    }

    @Override
    public void addPrestore(ArrearsNewBean bean) {
        // Stamps the entry with this car port's code and name, so onPaymentSubmit counts it under
        // the same resource code as the loaded fees.
        bean.setResourceCode(carPort.getResourceCode());
        bean.setResourceName(carPort.getResourceName());
        // No reload happens here, so the entry appears on screen only after the next reloadList.
        prestoreList.add(bean);
    }

    @Override
    public void removePrestore(ArrearsNewBean bean) {
        // Removes the first element equal to bean, then reloads so that tab 0 redraws without it.
        prestoreList.remove(bean);
        reloadList();
    }

    //收费
    @Override
    public void onPaymentSubmit(List<ArrearsNewBean> list) {
        // The list must be non-null. An empty selection only shows the prompt.
        if (list.size() != 0) {
            double sumMoney = 0.00;//金额
            String date = "";//日期
            String costName = "";//费用名
            Set<String> costNameTemp = new HashSet<>();
            Set<String> resourceCodeTemp = new HashSet<>();
            List<String> selectIdsList = new ArrayList<>();
            JSONArray shiShouJsonArray = new JSONArray();
            JSONArray yuCunJsonArray = new JSONArray();
            try {
                for (int i = 0; i < list.size(); i++) {
                    ArrearsNewBean bean = list.get(i);
                    sumMoney += bean.getDebtsAmount();//金额
                    // Cost names are joined once per distinct cost id, in the order they are first
                    // seen.
                    if (costNameTemp.add(bean.getCostId())) {
                        costName += bean.getCostName() + ",";
                    }
                    resourceCodeTemp.add(bean.getResourceCode());
                    // Rows whose fees type is 预存 go to yuCunList with their cost id and amount.
                    // Every other row goes to shiShouList by id.
                    if ("预存".equals(bean.getFeesType())) {
                        JSONObject yuCunObj = new JSONObject();
                        yuCunObj.put("costId", bean.getCostId());
                        yuCunObj.put("amount", bean.getDebtsAmount());
                        yuCunJsonArray.put(yuCunObj);
                    } else {
                        // The date range comes only from index 0 and the last index, and only when
                        // those rows are not pre-store; the part of getFeeDate() before the first
                        // space is kept. A single ordinary row d gives "d至d". If the first row is
                        // pre-store the result starts with "至", and if the last row is pre-store
                        // only the first date remains.
                        if (i == 0) {
                            date = bean.getFeeDate().split(" ")[0];
                        }
                        if (i == (list.size() - 1)) {
                            date = date + "至" + bean.getFeeDate().split(" ")[0];
                        }
                        JSONObject shiShouObj = new JSONObject();
                        shiShouObj.put("id", bean.getId());
                        shiShouJsonArray.put(shiShouObj);
                    }
                    // Every row's id, pre-store rows included, goes into the list passed to the
                    // payment screen.
                    selectIdsList.add(bean.getId());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (costName.contains(",")) {
                costName = costName.substring(0, costName.length() - 1);//费项名
            }
            // When the selection spans more than one resource code, the resource id on the shared
            // carPort is cleared. The change persists, so a later tab-0 reload sends an empty
            // resource id.
            if (resourceCodeTemp.size() > 1) {
                carPort.setResourceId("");
            }
            view.toPaymentNewActivity(carPort, sumMoney, date, costName, buildPaymentJson(shiShouJsonArray, yuCunJsonArray), selectIdsList);
        } else {
            view.showMsg("请选择费用");
        }

    }


    /**
     * Returns the JSON text as a string, and onPaymentSubmit passes it in the feesId slot.
     */
    public String buildPaymentJson(JSONArray shiShouJsonArray, JSONArray yuCunJsonArray) {
        JSONObject mainObj = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            if (shiShouJsonArray.length() > 0 && yuCunJsonArray.length() > 0) {
                //两者都有 JSONObject type=3
                data.put("shiShouList", shiShouJsonArray);
                data.put("yuCunList", yuCunJsonArray);
                mainObj.put("data", data);
                mainObj.put("type", 3);
            } else if (shiShouJsonArray.length() == 0 && yuCunJsonArray.length() > 0) {
                //仅有预存 JSONArray type=2
                mainObj.put("data", yuCunJsonArray);
                mainObj.put("type", 2);
            } else {
                //仅有实欠（或都没有就也用它）  JSONArray type=1
                mainObj.put("data", shiShouJsonArray);
                mainObj.put("type", 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mainObj.toString();
    }


    /**
     * Sorts in place with two stable passes, first by fee date and then by resource code, so rows
     * end up grouped by code and ordered by date within each code. Both keys are compared as text
     * with a Chinese-locale Collator. A null list or a list of size 0 or 1 is returned as it is.
     */
    public List<ArrearsNewBean> sortFees(List<ArrearsNewBean> list) {
        if (list != null && list.size() > 1) {
            Collections.sort(list, new Comparator<ArrearsNewBean>() {
                @Override
                public int compare(ArrearsNewBean o1, ArrearsNewBean o2) {
                    return compareByFeeDate(o1, o2);
                }

                //时间
                public int compareByFeeDate(ArrearsNewBean o1, ArrearsNewBean o2) {
                    String SubmitDate1 = o1.getFeeDate();
                    String SubmitDate2 = o2.getFeeDate();
                    int result = 0;
                    result = Integer.compare(Collator.getInstance(Locale.CHINA).compare(SubmitDate1, SubmitDate2), 0);

                    return result;
                }
            });
            Collections.sort(list, new Comparator<ArrearsNewBean>() {
                @Override
                public int compare(ArrearsNewBean o1, ArrearsNewBean o2) {
                    return compareByCode(o1, o2);
                }

                //车位编号
                public int compareByCode(ArrearsNewBean o1, ArrearsNewBean o2) {
                    String SubmitDate1 = o1.getResourceCode();
                    String SubmitDate2 = o2.getResourceCode();
                    int result = 0;
                    result = Integer.compare(Collator.getInstance(Locale.CHINA).compare(SubmitDate1, SubmitDate2), 0);
                    return result;
                }
            });
        }
        return list;
    }

}
