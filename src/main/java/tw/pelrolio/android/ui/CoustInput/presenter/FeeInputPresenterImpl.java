/*
 * Holds the state of one fee entry and moves it through fixed steps. The steps are: pick customer
 * and house, pick fee type and project, then fetch and apply a fee standard, which sets the calc
 * type, dates and due amount, and finally validate and add the fee. Picking a new customer, house,
 * type or project drops the cached standard list, so the next onSubmit fetches it again. Each
 * request goes out through the view, and its answer returns through a matching callback here.
 */
package tw.pelrolio.android.ui.CoustInput.presenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.bean.Base.SelectBean;
import tw.pelrolio.android.bean.CoustInput.SelectHouseBean;
import tw.pelrolio.android.bean.CoustInput.SelectUserBean;
import tw.pelrolio.android.bean.Report.ReportDealServiceCalcFeeBean;
import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeDateInfoBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.ui.CoustInput.contract.FeeInputContract;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.StringUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class FeeInputPresenterImpl implements FeeInputContract.FeeInputView {
    /**
     * Named view, but this is the screen side that every call here goes to.
     */
    private final FeeInputContract.FeeInputPresenter view;
    private final String defaultDate;
    private final UserInfo userInfo;
    private final List<SelectBean> feeTypes;

    private SelectUserBean selectedUser;
    private List<SelectHouseBean> houses;
    private SelectHouseBean selectedHouse;
    /**
     * Null means not yet fetched for the current selection, and onSubmit then requests it. Once
     * set, an empty list also counts as not fetched.
     */
    private List<ReportFeeStandardSettingBean> standards;
    private SelectBean selectedFeeType;
    private ReportServiceFeeProjectBean selectedProject;
    private ReportFeeStandardSettingBean selectedStandard;
    /**
     * Taken from the chosen standard's JSON. Types 13 and 15 send the quantity in their own slot,
     * and 17 makes the due amount typed by hand. It keeps its last value if parsing fails.
     */
    private int calcType;
    /**
     * Both dates start as today in yyyy-MM-dd. They change only through changeStartDate and
     * changeEndDate, not when the date info loads.
     */
    private String endDate;
    private String startDate;
    private String quantity;
    /**
     * Set by submit and reported by onAddSuccess, so it holds the amount of the last submit.
     */
    private double amount = 0;

    public FeeInputPresenterImpl(FeeInputContract.FeeInputPresenter view) {
        this.view = view;
        this.userInfo = UserManagerProvider.getInstance().getUserInfo();
        defaultDate = DateUtils.getCurrentDate("yyyy-MM-dd");
        endDate = defaultDate;
        startDate = defaultDate;
        quantity = "1";

        feeTypes = new ArrayList<>();
        feeTypes.add(new SelectBean("1", "基础业务"));
        feeTypes.add(new SelectBean("2", "车位业务"));
        feeTypes.add(new SelectBean("3", "能耗业务"));
        feeTypes.add(new SelectBean("4", "租赁业务"));
        feeTypes.add(new SelectBean("5", "多经业务"));
        feeTypes.add(new SelectBean("6", "装修业务"));
        feeTypes.add(new SelectBean("7", "报事业务"));
        feeTypes.add(new SelectBean("8", "电商业务"));

        // A separate bean equal in ID and name to the first list entry, so the screen opens on
        // that type.
        selectedFeeType = new SelectBean("1", "基础业务");
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initListener();
        view.initFeeDate(defaultDate);
        view.setTvTypeText(selectedFeeType.getName());
    }

    @Override
    public void onHousesLoaded(List<SelectHouseBean> houses) {
        this.houses = houses;
        view.showHouseDialog(houses);
    }

    @Override
    public void onUserChosen(List<SelectUserBean> selectedUserBeen) {
        // Only the first element of a non-empty list is used. An empty list leaves the current
        // customer unchanged.
        if (!StringUtils.isEmpty(selectedUserBeen) && selectedUserBeen.size() != 0) {
            selectedUser = selectedUserBeen.get(0);
            view.setTvUserNameText(selectedUser.getName());
        }
    }

    @Override
    public void onHouseChosen(List<SelectHouseBean> selectedHouseBeen) {
        if (!StringUtils.isEmpty(selectedHouseBeen) && selectedHouseBeen.size() != 0) {
            selectedHouse = selectedHouseBeen.get(0);
            standards = null;
            view.setTvHouseText(selectedHouse.getResourceCode());
        }
    }

    @Override
    public void onItemSelected(String type, Object data) {
        // A new customer invalidates the house, and a new house invalidates the customer. Each
        // then requests the other side for the new pick. Any other type string is ignored.
        switch (type) {
            case "选择客户":
                SelectUserBean userBean = (SelectUserBean) data;
                selectedUser = userBean;
                selectedHouse = null;
                standards = null;
                // Passing null clears the standard fields on screen and fetches nothing.
                onStandardChosen((ReportFeeStandardSettingBean) null);
                view.setTvUserNameText(userBean.getName());
                view.getCustomerHouses(userBean.getId());
                break;
            case "选择房屋":
                SelectHouseBean houseBean = (SelectHouseBean) data;
                selectedHouse = houseBean;
                selectedUser = null;
                standards = null;
                view.setTvHouseText(houseBean.getResourceCode());
                view.getRescoursUsers(houseBean.getId());
                break;
        }
    }

    @Override
    public void onSelectClick(String type) {
        // When the other side is already chosen, only its related entries are loaded into a
        // dialog. Otherwise the full picker screen opens.
        if ("选择客户".equals(type) && selectedHouse != null) {
            view.getRescoursUsers(selectedHouse.getId());
        } else if ("选择房屋".equals(type) && selectedUser != null) {
            view.getCustomerHouses(selectedUser.getId());
        } else {
            view.toSelectResourceActivity(type);
        }
    }

    @Override
    public void reset() {
        selectedUser = null;
        selectedHouse = null;
        houses = null;
        standards = null;
        onStandardChosen((ReportFeeStandardSettingBean) null);
        view.setTvUserNameText("");
        view.setTvHouseText("");
    }

    @Override
    public void onUsersLoaded(List<SelectUserBean> userBeen) {
        view.showUserDialog(userBeen);
    }

    @Override
    public void onFeeTypeClick() {
        view.toFeeTypeSelect(feeTypes);
    }

    @Override
    public void onFeeTypesLoaded(List<SelectBean> typeFees) {
        if (!StringUtils.isEmpty(typeFees) && typeFees.size() != 0) {
            selectedFeeType = typeFees.get(0);
            standards = null;
            view.setTvTypeText(selectedFeeType.getName());
        }
    }

    @Override
    public void onFeeProjectClick() {
        view.toFeeProjectSelect(selectedFeeType.getId());
    }

    @Override
    public void onProjectChosen(ReportServiceFeeProjectBean serviceFeeProjectBean) {
        if (serviceFeeProjectBean != null) {
            onStandardChosen((ReportFeeStandardSettingBean) null);
            standards = null;
            selectedProject = serviceFeeProjectBean;
            view.setTvServiceFeeProjectText(selectedProject.getCostName() + "(点击重选)");
        }
    }

    @Override
    public void onSubmit() {
        // Despite its name, this checks the selections in order and then settles the standard.
        // With one cached standard there is nothing to do. With several it shows the picker. With
        // none cached, or an empty list, it fetches again.
        if (selectedUser == null) {
            view.showMsg("请选择客户名称");
        } else if (selectedHouse == null) {
            view.showMsg("请选择房屋名称");
        } else if (selectedProject == null) {
            view.showMsg("请先选择费用项目");
        } else if (!StringUtils.isEmpty(standards) && standards.size() == 1) {
            // the only standard is already applied, nothing to choose
        } else if (!StringUtils.isEmpty(standards) && standards.size() > 1) {
            view.showSelectStandard(standards);
        } else {
            view.getFeeStandardSetting(userInfo.getCommID(), selectedHouse.getId(), selectedUser.getId(), selectedProject.getId(), selectedFeeType.getId());
        }
    }

    @Override
    public void onStandardsLoaded(List<ReportFeeStandardSettingBean> data) {
        // A null reply is treated as an empty list, which then reaches showSelectStandard.
        if (data == null) {
            data = new ArrayList<>();
        }

        standards = data;
        // Exactly one standard is applied without asking. Zero or two or more go to the picker.
        if (standards.size() == 1) {
            onStandardChosen(data.get(0));
        } else {
            view.showSelectStandard(data);
        }
    }

    @Override
    public void onStandardChosen(ReportFeeStandardSettingBean feeStandardSettingBean) {
        selectedStandard = feeStandardSettingBean;
        // Every standard field is cleared and the quantity re-enabled before anything else, so a
        // null argument works as a clear.
        view.setTvServiceFeeStandardText("");
        view.setEtServiceFeeStandardFormulaText("");
        view.setEtServiceFeeStandardAmountText("");
        view.setEtDueAmountText("");
        view.setEtDueAmountEnable(false);
        view.setEtNumEnable(true);
        if (feeStandardSettingBean != null) {
            // A missing house or customer is sent as an empty string. Note that the customer slot
            // uses getCustomerId, not getId.
            String houseId = selectedHouse == null ? "" : selectedHouse.getId();
            String customerId = selectedUser == null ? "" : selectedUser.getCustomerId();
            view.getFeeDateInfo(userInfo.getCommID(), houseId, customerId, feeStandardSettingBean.getId());
            // The re-pick hint appears unless the standard was the only one loaded. For example, 3
            // loaded gives the name plus the hint, and 1 loaded gives the name alone.
            boolean isReSelect = standards != null && standards.size() != 1;
            view.setTvServiceFeeStandardText(feeStandardSettingBean.getStanName() + (isReSelect ? "(点击重选)" : ""));

            String calcTypeJson = feeStandardSettingBean.getCalcType();
            try {
                // calcType holds JSON with a label and a value, and the value is itself a JSON
                // string with an integer type. That is why it is parsed twice.
                JSONObject calcTypeObject = new JSONObject(calcTypeJson);
                String labelStr = calcTypeObject.getString("label");
                String valueStr = calcTypeObject.getString("value");
                calcType = new JSONObject(valueStr).getInt("type");
                view.setEtServiceFeeStandardFormulaText(labelStr);
                view.setEtServiceFeeStandardAmountText("1 * " + feeStandardSettingBean.getStanPrice());
                switch (calcType) {
                    // Type 17 lets the user enter the due amount directly and locks the quantity,
                    // so no fee calculation is requested.
                    case 17:
                        view.setEtDueAmountText("");
                        view.setEtDueAmountEnable(true);
                        view.setEtNumEnable(false);
                        break;
                    case 13:
                    // These types start with quantity 1 and request the fee right away. Other
                    // types request nothing until a quantity or date changes.
                    case 15:
                        changeQuantity("1");
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFeeDateInfoLoaded(String json) {
        if (!StringUtils.isEmpty(json)) {
            Gson gson = new Gson();
            ReportServiceFeeDateInfoBean dateInfoBean = gson.fromJson(json, new TypeToken<ReportServiceFeeDateInfoBean>() {
            }.getType());
            view.setTvFeeStartDateText(dateInfoBean.getStartTime());
            view.setTvFeeEndDateText(dateInfoBean.getEndTime());
        }
    }

    @Override
    public void changeQuantity(String text) {
        // Ignored until a standard is chosen. selectedHouse is then dereferenced without a check,
        // so a house must be selected whenever a standard is.
        if (selectedStandard != null) {
            quantity = text;
            // Blank input shows as a quantity of 1. For example, "" displays "1 * price", while
            // the request gets the text as typed.
            if (StringUtils.isEmpty(quantity)) {
                quantity = "1";
            }
            view.setEtServiceFeeStandardAmountText(quantity + " * " + selectedStandard.getStanPrice());
            view.getCalcFeeAmount(userInfo.getCommID(), calcType == 13 ? text : null, calcType == 15 ? text : null, startDate, endDate, this.selectedHouse.getId(), selectedStandard.getId());
        }
    }

    @Override
    public void changeStartDate(String tvFeeStartDate) {
        if (selectedStandard != null) {
            startDate = tvFeeStartDate;
            view.getCalcFeeAmount(userInfo.getCommID(), calcType == 13 ? quantity : null, calcType == 15 ? quantity : null, startDate, endDate, this.selectedHouse.getId(), selectedStandard.getId());
        }
    }

    @Override
    public void changeEndDate(String tvFeeEndDate) {
        if (selectedStandard != null) {
            endDate = tvFeeEndDate;
            view.getCalcFeeAmount(userInfo.getCommID(), calcType == 13 ? quantity : null, calcType == 15 ? quantity : null, startDate, endDate, this.selectedHouse.getId(), selectedStandard.getId());
        }
    }

    @Override
    public void onCalcFeeLoaded(ReportDealServiceCalcFeeBean calcFee) {
        if (calcFee != null) {
            // The due amount is shown with two decimals, so 12.5 becomes "12.50".
            view.setEtDueAmountText(String.format(Locale.CHINESE, "%.2f", calcFee.getDueAmount()));
        }
    }

    @Override
    public void submit(String receivableTime, String houseName, String unitPrice, String income) {
        if (selectedUser == null) {
            view.showMsg("请选择客户名称");
        } else if (selectedHouse == null) {
            view.showMsg("请选择房屋名称");
        } else if (selectedProject == null) {
            view.showMsg("请先选择费用项目");
        } else if (selectedStandard == null) {
            view.showMsg("请先选择费用标准");
        } else {
            // Blank income becomes "0", and text that does not parse also becomes 0. Both then
            // fail the amount check below.
            String payAmount = income;
            if (StringUtils.isEmpty(payAmount)) {
                payAmount = "0";
            }
            try {
                amount = Double.parseDouble(payAmount);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                amount = 0;
            }

            if (amount <= 0) {
                view.showMsg("收费金额不能为0");
            } else {
                // payAmount is sent as the typed string. The parsed amount is kept only for
                // onAddSuccess.
                view.addServiceFee(userInfo.getCommID(), "", "", selectedFeeType.getId(), calcType == 13 ? quantity : null, calcType == 15 ? quantity : null, selectedProject.getId(), selectedUser.getId(), payAmount, receivableTime, houseName, startDate, endDate, unitPrice, selectedHouse.getId(), selectedStandard.getId());
            }
        }
    }

    @Override
    public void onAddSuccess() {
        view.showMsg("添加成功");
        view.result(amount);
        // The screen stays open for 1000 ms so the success message can show before exit.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.exit();
            }
        }, 1000);
    }
}
