/*
 * Defines the two sides of a fee-entry screen. FeeInputPresenterImpl implements FeeInputView to
 * receive screen events and loaded data. It drives a FeeInputPresenter, which exposes widget
 * setters, dialogs, navigation and data requests. The request methods return nothing, and they
 * pair with callbacks such as getFeeStandardSetting with onStandardsLoaded or getCalcFeeAmount
 * with onCalcFeeLoaded.
 */
package tw.pelrolio.android.ui.CoustInput.contract;

import java.util.List;

import tw.pelrolio.android.bean.Base.SelectBean;
import tw.pelrolio.android.bean.CoustInput.SelectHouseBean;
import tw.pelrolio.android.bean.CoustInput.SelectUserBean;
import tw.pelrolio.android.bean.Report.ReportDealServiceCalcFeeBean;
import tw.pelrolio.android.bean.Report.ReportFeeStandardSettingBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;
import tw.pelrolio.android.ui.Base.a.BaseView;

public interface FeeInputContract {
    /**
     * Callbacks implemented by FeeInputPresenterImpl. The select, chosen and change methods take
     * what the user picked or typed, and the Loaded methods take data fetched by the requests
     * declared below.
     */
    interface FeeInputView {
        void init();

        void onHousesLoaded(List<SelectHouseBean> houses);

        void onUserChosen(List<SelectUserBean> users);

        void onHouseChosen(List<SelectHouseBean> houses);

        void onItemSelected(String s, Object o);

        void onUsersLoaded(List<SelectUserBean> users);

        void onSubmit();

        void onFeeProjectClick();

        void onStandardsLoaded(List<ReportFeeStandardSettingBean> feeStandardSettingBeen);

        void reset();

        void onSelectClick(String mTitle);

        void onStandardChosen(ReportFeeStandardSettingBean feeStandardSettingBean);

        void onFeeDateInfoLoaded(String json);

        void onProjectChosen(ReportServiceFeeProjectBean parcelableExtra);

        void onFeeTypesLoaded(List<SelectBean> typeFees);

        void onFeeTypeClick();

        void changeQuantity(String string);

        void changeStartDate(String string);

        void changeEndDate(String string);

        void onCalcFeeLoaded(ReportDealServiceCalcFeeBean calcFee);

        void onAddSuccess();

        /**
         * FeeInputPresenterImpl reads these four arguments, in order, as receivable time, house
         * name, unit price and income, whatever the names here say.
         */
        void submit(String type, String text, String monthS, String amount);
    }

    /**
     * Screen-side operations called by FeeInputPresenterImpl. Through BaseView it also provides
     * the showMsg and postDelayed calls made there.
     */
    interface FeeInputPresenter extends BaseView {
        void initActionBar();

        void initListener();

        void initFeeDate(String s);

        void showHouseDialog(List<SelectHouseBean> beanList);

        void setTvHouseText(String code);

        void getCustomerHouses(String userId);

        void setTvUserNameText(String name);

        void getRescoursUsers(String id);

        void showUserDialog(List<SelectUserBean> userBeen);

        void setTvTypeText(String name);

        void toFeeTypeSelect(List<SelectBean> typeFees);

        void toFeeProjectSelect(String id);

        void setTvServiceFeeProjectText(String s);

        /**
         * The caller passes community ID, house ID, user ID, project ID and fee type ID, in that
         * order.
         */
        void getFeeStandardSetting(String commID, String id, String id1, String id2, String id3);

        void showSelectStandard(List<ReportFeeStandardSettingBean> feeStandardSettingBeen);

        void setTvServiceFeeStandardText(String stanName);

        void setEtServiceFeeStandardFormulaText(String name);

        void setEtServiceFeeStandardAmountText(String s);

        void setEtDueAmountText(String format);

        void setEtNumEnable(boolean calcTypeId);

        void setEtDueAmountEnable(boolean isEnable);

        void getFeeDateInfo(String commID, String s, String s1, String s2);

        void setTvFeeStartDateText(String startTime);

        void setTvFeeEndDateText(String endTime);

        /**
         * The caller passes community ID, then a quantity slot used only for calc type 13 and
         * another used only for calc type 15 (each null otherwise), then the date range, house ID
         * and standard ID.
         */
        void getCalcFeeAmount(String commID, String s, String s1, String startDate, String endDate, String id, String id1);

        void toSelectResourceActivity(String mTitle);

        void result(double amount);

        /**
         * The sixteen strings arrive in the order FeeInputPresenterImpl.submit builds them. The
         * two after typeId are the quantity slots for calc types 13 and 15, and at most one of
         * them is non-null.
         */
        void addServiceFee(String commID, String corpID, String groupID, String typeId, String s, String s1, String itemCode, String id, String s2, String name, String receivableTime, String beginTime, String endTime, String costCode, String id1, String id2);

        void exit();
    }
}
