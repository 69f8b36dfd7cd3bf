/*
 * Declares the view and presenter for an arrears statistics screen filtered by customer, room and
 * car port. The view fetches customer names and statistics, shows four styled totals and the
 * chosen filters, and opens selection screens or dialogs. The presenter receives summaries,
 * selections and option lists and pushes text back to the view. toArrearsNewActivity takes a
 * CarPortBean, the same type the car-port selection hands to showCarPort.
 */
package tw.pelrolio.android.ui.ArrearsSearch.contract;

import android.text.SpannableStringBuilder;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsCustBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchFruitBean;
import tw.pelrolio.android.bean.ArrearsSearch.CarPortBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

/**
 * @description 欠费统计
 */
public interface ArrearsStatisticsContract {

    interface View2 extends BaseView {
        void initActionBar();

        void initListener();

        void getCustName();

        void toSelectCust(List<ArrearsCustBean> list);

        void getArrearsStatistics();

        void setCdViewVisible(int visibility);

        void setTvTotalNumText(SpannableStringBuilder text);

        void setTvSumNumText(SpannableStringBuilder text);

        void setTvNumberNumText(SpannableStringBuilder text);

        void setTvPenaltyNumText(SpannableStringBuilder text);

        void setTextCustName(StringBuilder stringBuilder);

        void toSelectRoom();

        void setTvSelectRoomText(String text);

        void toCarPortActivity();

        void setTvParkText(String text);

        /**
         * The dialog lists RoomSignBean options, the same type that showRoomSelection later
         * receives for a single choice.
         */
        void showRoomListDialog(List<RoomSignBean> list);

        void toArrearsNewActivity(CarPortBean mCarPortBean);

        /**
         * The text with the part from start to its length less endOffset in the colour colorRes.
         */
        SpannableStringBuilder setString(String text, int colorRes, int start, int endOffset);
    }

    interface Presenter {

        /**
         * The two totals arrive as strings, while the two payment figures arrive as ints.
         */
        void showStatistics(String totalMoney, String totalNum, int PaymentMoney, int PaymentNum);

        void showFruitSummary(ArrearsSearchFruitBean mFruitBean);

        void refreshStatistics();

        void showCustSelection(List<ArrearsCustBean> custList);

        void showCarPort(CarPortBean mCarPortBean);

        void showRoomSelection(RoomSignBean carPortBean);

        void onCarPortSelected();

        void onCustSelected();

        void showCustomerOptions(List<ArrearsCustBean> list);

        void onRoomSelected();

        void showRoomOptions(List<RoomSignBean> list);
    }
}
