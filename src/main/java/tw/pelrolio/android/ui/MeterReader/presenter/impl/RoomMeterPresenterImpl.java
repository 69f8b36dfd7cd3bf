/*
 * Runs the room meter screen: choosing a room requests its meters from the view, the returned list
 * selects its first meter, and that meter's fields are written to the screen. selectedRoomSign,
 * meterList and selectedMeter are the shared state. reload repeats the request for the last room,
 * the switch dialog needs more than one meter, and submitTable opens the reading screen only when
 * both a room and a meter are selected.
 */
package tw.pelrolio.android.ui.MeterReader.presenter.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.ui.MeterReader.presenter.MeterReaderRoomPresenter;
import tw.pelrolio.android.ui.MeterReader.view.MeterReaderRoomView;

/**
 * description:房间抄表逻辑实现类
 */

public class RoomMeterPresenterImpl implements MeterReaderRoomPresenter {

    private final MeterReaderRoomView view;
    private RoomSignBean selectedRoomSign;
    private MeterReaderRoomBean selectedMeter;
    private List<MeterReaderRoomBean> meterList;

    public RoomMeterPresenterImpl(MeterReaderRoomView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initListener();
    }

    @Override
    public void reload() {
        if (selectedRoomSign != null) {
            // Nothing is reloaded until a room has been chosen.
            onRoomSelected(selectedRoomSign);
        }
    }

    @Override
    public void openHouseSelect() {
        view.toHouseSelectActivity();
    }

    @Override
    public void onRoomSelected(RoomSignBean roomSignBean) {
        if (roomSignBean == null) {
            return;
        }
        // The room is stored before the request so that reload and submitTable can use it.
        selectedRoomSign = roomSignBean;
        view.setTvRoomNumberText("房屋编号：" + selectedRoomSign.getRoomSign());
        //请求房间对应的表计条目数据
        view.getMeterList(roomSignBean.getRoomID());
    }

    @Override
    public void onMeterListLoaded(List<MeterReaderRoomBean> meterReaderRoomBeans) {
        if (meterReaderRoomBeans == null) {
            meterReaderRoomBeans = new ArrayList<>();
        }

        // The switch button appears only when there is more than one meter to switch between.
        view.btSwitchVisible(meterReaderRoomBeans.size() > 1 ? View.VISIBLE : View.GONE);
        // An empty result clears the previous meterList and selectedMeter.
        meterList = meterReaderRoomBeans;
        selectedMeter = null;
        if (meterReaderRoomBeans.size() > 0) {
            // The first meter is shown by default.
            onMeterSelected(meterReaderRoomBeans.get(0));
        }
    }

    @Override
    public void showMeterDialog() {
        // With one meter or none there is nothing to switch to, so no dialog opens.
        if (meterList != null && meterList.size() > 1) {
            view.changDialog(meterList);
        }
    }

    @Override
    public void submitTable() {
        if (selectedRoomSign == null) {
            view.showMsg("请选择房屋");
        } else if (selectedMeter == null) {
            view.showMsg("没有房间表可操作");
        } else {
            // The customer ID comes from the selected room, not from the meter.
            view.toTableRoomActivity(selectedMeter, selectedRoomSign.getCustID());
        }
    }

    @Override
    public void onMeterSelected(MeterReaderRoomBean bean) {
        //选择表计条目后立刻更新界面
        if (bean == null) {
            return;
        }
        selectedMeter = bean;
        view.setTvCustomerNameText("费用承担对象：" + bean.getCustomerName());
        view.setTvNumberText("表计编号：" + bean.getMeterSign());
        view.setTvNameText("表计名称：" + bean.getMeterName());

        String type = null;
        // Class codes 0, 1 and 2 map to commercial, outsourced and residential; any other code
        // reads as other, and a null code throws in a String switch.
        switch (bean.getMeterClass()) {
            //表计类型 为 商业
            case "0":
                type = "商业";
                break;
            //表计类型 为 外协
            case "1":
                type = "外协";
                break;
            //表计类型 为 住宅
            case "2":
                type = "住宅";
                break;
            default:
                type = "其他";
                break;
        }
        view.setTvStyleText("表计类别：" + type);
        view.setTvStartCountText("起数：" + bean.getStartDegree());
        view.setTvEndCountText("止数：" + bean.getEndDegree());
        view.setTvRatioText("倍率：" + bean.getRatio());
        view.setTvLossText("损耗：" + bean.getExtraDosage());
        view.setTvOldWatchLevelText("旧表用量：" + bean.getOldDosage());
        view.setTvTotalText("合计用量：" + bean.getDosage());
        // Source code 1 is shown as the web back end; anything else is shown as mobile.
        view.setTvSourceText("抄表来源：" + ("1".equals(bean.getMeterSource()) ? "web后台" : "移动端"));
        view.setTvUserNameText("抄表人：" + bean.getUserName());
        view.setTvMaterDataText("抄表日期：" + bean.getListDate());
        view.setTvPriceText("单价：￥" + bean.getPrice());
        view.setTvAmountText("金额：￥" + bean.getAmount());

        // Flags a dosage above 1.3 times the previous one: resDosage 50 gives a limit of 65, so 66
        // is flagged and 65 is not.
        double i = bean.getResDosage() * 0.3;
        String tip = bean.getDosage() > (i + bean.getResDosage()) ? "本次抄表用量与上次抄表用量差异超过30%" : "无";
        view.setTvMeterHintText("异常提示：" + tip);
    }
}
