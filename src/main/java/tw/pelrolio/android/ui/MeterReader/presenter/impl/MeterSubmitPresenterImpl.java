/*
 * Validates and submits one meter reading. init unpacks the meter and a public/indoor flag from
 * the Intent and sets up the form, the fees-object methods record who bears the cost of an indoor
 * meter, and submit checks the entered readings against the meter's direction before handing every
 * value to the view's indoor or public submit call. meterRoom, isPublic and selectedFees are the
 * shared state; init must succeed before loadFeesObject or submit, because both read meterRoom.
 */
package tw.pelrolio.android.ui.MeterReader.presenter.impl;

import android.content.Intent;
import android.view.View;

import java.util.List;

import tw.pelrolio.android.bean.MeterReaderRoom.FeesObjectBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.ui.MeterReader.presenter.MeterSubmitPresenter;
import tw.pelrolio.android.ui.MeterReader.view.MeterSubmitView;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.StringUtils;

/**
 * description:抄表提交界面逻辑实现类
 */

public class MeterSubmitPresenterImpl implements MeterSubmitPresenter {

    private final MeterSubmitView view;
    private MeterReaderRoomBean meterRoom;
    private boolean isPublic;
    private FeesObjectBean selectedFees;

    public MeterSubmitPresenterImpl(MeterSubmitView view) {
        this.view = view;
    }

    @Override
    public void init(Intent intent) {
        meterRoom = intent.getParcelableExtra("mMeterRoomBean");
        isPublic = intent.getBooleanExtra("mIsPublick", false);
        // A missing meter shows an error and closes the screen after 1000 ms; the early return
        // leaves the form uninitialised and meterRoom null.
        if (meterRoom == null) {
            view.showMsg("参数错误");

            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }

        view.initActionBar(isPublic);
        view.initListener();
        // Public meters have no cost-bearing object, so its row is hidden and none is loaded.
        view.setLlDeesObjectVisible(isPublic ? View.GONE : View.VISIBLE);
        //显示当前日期
        String date = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
        view.setTvDataText(date);

        //输入控件默认显示内容
        if (meterRoom.getIsReverse() == 1) {
            // A meter flagged 1 is reversed and counts down, so with a last end degree of 125 the
            // hint asks for at most 125; any other flag asks for at least 125.
            view.setEdThisEndHint("<=" + meterRoom.getEndDegree());
        } else {
            view.setEdThisEndHint(">=" + meterRoom.getEndDegree());
        }
        // The loss field is prefilled with the meter's extra dosage.
        view.setEdLossText(String.valueOf(meterRoom.getExtraDosage()));

        if (!isPublic) {
            loadFeesObject();
        }
    }

    @Override
    public void loadFeesObject() {
        // Reads meterRoom, so init must have found a meter.
        view.getFeesObject(meterRoom.getResourceId());
    }

    @Override
    public void onFeesObjectsLoaded(List<FeesObjectBean> feesObjectBeanList) {
        view.showFeesObject(feesObjectBeanList);
    }

    @Override
    public void onFeesObjectSelected(List<FeesObjectBean> feesObjectBeanList) {
        if (StringUtils.isEmpty(feesObjectBeanList) || feesObjectBeanList.size() <= 0) {
            return;
        }

        // Only the first entry becomes selectedFees; the label joins name and active status with
        // no separator.
        FeesObjectBean bean = feesObjectBeanList.get(0);
        selectedFees = bean;
        //有多个人的情况下直接显示第一个人的条目
        view.setTvFeesObjectText(bean.getName() + bean.getActiveStatus());
    }

    @Override
    public void submit(String thisStart, String thisEnd, String newStart, String newEnd, String dosage) {
        //先检测输入参数是否满足业务逻辑
        if (StringUtils.isEmpty(thisEnd)) {
            view.showMsg("请输入本次止数");
            return;
        }
        // A cost-bearing object is required only for indoor meters.
        if (selectedFees == null && !isPublic) {
            view.showMsg("请选择费用承担对象");
            return;
        }
        //判断表是否翻转
        boolean isReverse;
        // Only a flag of exactly 1 counts as reversed; any other value is treated as a forward
        // meter.
        if (meterRoom.getIsReverse() == 1) {
            isReverse = true;
        } else {
            isReverse = false;
        }

        // thisEnd is parsed as a double, so non-numeric input throws. On a forward meter an end
        // below the last one is rejected, for example 120 against 125; on a reversed meter an end
        // above the last one.
        if (!isReverse && Double.parseDouble(thisEnd) < meterRoom.getEndDegree()) {
            view.showMsg("本次止数必须大于等于上次止数");
            return;
        } else if (isReverse && Double.parseDouble(thisEnd) > meterRoom.getEndDegree()) {
            view.showMsg("本次止数必须小于等于上次止数");
            return;
        }

        // New-meter readings are checked only when both are entered. They are parsed as doubles, so
        // non-numeric input throws.
        if (!StringUtils.isEmpty(newEnd) && !StringUtils.isEmpty(newStart)) {
            if (!isReverse && Double.parseDouble(newEnd) < Double.parseDouble(newStart)) {
                view.showMsg("新表止数必须大于等于新表起数");
                return;
            } else if (isReverse && Double.parseDouble(newEnd) > Double.parseDouble(newStart)) {
                view.showMsg("新表止数必须小于等于新表起数");
                return;
            }
        }

        //参数符合规则则进行提交
        if (!isPublic) {
            // Indoor submissions send the selected fees object's id and the resource id; public
            // ones send the public meter id instead. Both pass the last end degree as text and the
            // raw reverse flag, while thisStart and dosage go through with no check here.
            view.getIndoorMeterSubmit(meterRoom.getCommId(), selectedFees.getId(), meterRoom.getMeterId(), meterRoom.getResourceId(),
                    String.valueOf(meterRoom.getEndDegree()), thisEnd, meterRoom.getListDate(), thisStart, newStart, newEnd, dosage, meterRoom.getIsReverse());
        } else {
            view.getPublicMeterSubmit(meterRoom.getCommId(), meterRoom.getPublicMeterId(), String.valueOf(meterRoom.getEndDegree()),
                    thisEnd, meterRoom.getListDate(), thisStart, newStart, newEnd, dosage, meterRoom.getIsReverse());
        }
    }
}
