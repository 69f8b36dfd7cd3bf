/*
 * Drives the arrears-reason form. initData reads the customer, room and fee ids from the intent
 * and asks the view to load the reasons. showReasonList puts a placeholder first, and submitReason
 * checks the selection and the follow-up text before passing every field to saveData.
 */
package tw.pelrolio.android.ui.ArrearsSearch.presenter;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsReasonBean;
import tw.pelrolio.android.ui.ArrearsSearch.contract.ArrearsReasonContract;
import tw.pelrolio.android.util.StringUtils;

/**
 * @description 欠缴原因
 */
public class ArrearsReasonPresenter implements ArrearsReasonContract.Presenter {
    private ArrearsReasonContract.View2 view;
    private String custId;
    private String roomId;
    private String feesId;

    public ArrearsReasonPresenter(ArrearsReasonContract.View2 view) {
        this.view = view;
    }

    @Override
    public void initData(Intent intent) {
        custId = intent.getStringExtra("cust_id");
        roomId = intent.getStringExtra("room_id");
        feesId = intent.getStringExtra("mFeesID");
        // A missing fee id shows the message at once and exits a second later, but setup and the
        // reason request still run.
        if (StringUtils.isEmpty(feesId)) {
            view.showMsg("参数错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }
        view.initActionBar();
        view.initListener();
        view.getReason();
    }

    //提交保存
    @Override
    public void submitReason(Object sItem, String feeDate, String contactTelphone, String contactTime, String remark) {
        // The placeholder's type code "0" counts as no choice. sItem must be null or an
        // ArrearsReasonBean, otherwise the cast throws.
        if (sItem == null || "0".equals(((ArrearsReasonBean) sItem).getTypeCode())) {
            view.showMsg("请选择欠费原因");
        } else {
            ArrearsReasonBean mBean = (ArrearsReasonBean) sItem;
            // contactTelphone is checked as the required follow-up text and is then sent in the
            // contactWay slot.
            if (StringUtils.isEmpty(contactTelphone)) {
                view.showMsg("请填写跟进内容");
            } else {
                view.saveData(custId, roomId, feeDate, mBean.getTypeCode(), contactTelphone, contactTime, remark, feesId);
            }
        }
    }

    //显示欠缴原因列表
    @Override
    public void showReasonList(List<ArrearsReasonBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        ArrearsReasonBean hintBean = new ArrearsReasonBean();
        hintBean.setTypeCode("0");
        hintBean.setTypeName("请选择欠费原因(必选)");
        // The hint bean with code "0" is inserted first, so position 0 of the shown list is never
        // a real reason. A non-null list passed in is changed in place.
        list.add(0, hintBean);
        view.setReasonList(list);
    }

}
