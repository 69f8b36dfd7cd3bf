/*
 * Declares the view and presenter for recording why a customer has not paid. The view loads and
 * shows the reason types and saves the entry. The presenter reads the ids from the intent, checks
 * the chosen reason and the follow-up text, and forwards every field to saveData.
 */
package tw.pelrolio.android.ui.ArrearsSearch.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsReasonBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

/**
 * @description 欠缴原因
 */
public interface ArrearsReasonContract {

    interface View2 extends BaseView {
        void initActionBar();

        void initListener();

        void saveData(String custId, String resourceId, String feeDate, String typeCode, String contactWay, String contactTime, String remark, String feesID);

        void exit();

        void getReason();

        void setReasonList(List<ArrearsReasonBean> list);
    }

    interface Presenter {
        void initData(Intent intent);

        void submitReason(Object sItem, String feeDate, String contactTelphone, String contactTime, String remark);

        void showReasonList(List<ArrearsReasonBean> list);
    }

}
