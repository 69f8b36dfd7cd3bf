/*
 * Runs the public-area meter screen: the view fetches the area list, which is shown in a dialog;
 * choosing an area requests that area's public meter; the returned meter is rendered field by
 * field and kept for opening the reading screen. meterArea remembers the last chosen area so
 * reload repeats that meter request, and meterRoom holds the meter shown, or null when none came
 * back.
 */
package tw.pelrolio.android.ui.MeterReader.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.MeterReaderRoom.MeterAreaBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.ui.MeterReader.presenter.PublicMeterPresenter;
import tw.pelrolio.android.ui.MeterReader.view.PublicMeterView;
import tw.pelrolio.android.util.StringUtils;

/**
 * description:公区抄表逻辑实现类
 */

public class PublicMeterPresenterImpl implements PublicMeterPresenter {

    private final PublicMeterView view;
    private MeterAreaBean meterArea;
    private MeterReaderRoomBean meterRoom;

    public PublicMeterPresenterImpl(PublicMeterView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initListener();
    }

    @Override
    public void reload() {
        // Before any area is chosen, reload falls back to fetching the area list.
        if (meterArea == null) {
            requestMeterList();
        } else {
            selectMeterArea(meterArea);
        }
    }

    @Override
    public void requestMeterList() {
        view.getMeterList();
    }

    @Override
    public void refresh() {
        // Issues the same request as requestMeterList; the chosen area is kept.
        view.getMeterList();
    }

    @Override
    public void onMeterAreasLoaded(List<MeterAreaBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }

        // The dialog is shown even for an empty list.
        view.showMeterDialog(list);
    }

    @Override
    public void selectMeterArea(MeterAreaBean bean) {
        if (bean == null) {
            return;
        }
        // Stored before the request so showMeterInfo can read the area's location when the meter
        // arrives.
        this.meterArea = bean;
        //选择区域后请求该区域的公区表计数据
        view.getPublicMeter(bean.getId());
    }

    @Override
    public void onMeterLoaded(MeterReaderRoomBean meterReaderRoomBean) {
        if (meterReaderRoomBean == null) {
            // Clearing meterRoom makes openTableRoom refuse until a meter is loaded again.
            meterRoom = null;
            view.showMsg("当前没有可操作的表");
            return;
        }

        showMeterInfo(meterReaderRoomBean);
    }

    private void showMeterInfo(MeterReaderRoomBean bean) {
        meterRoom = bean;
        view.setTvNumberText("表计编号：" + meterRoom.getMeterSign());
        view.setTvNameText("表计名称：" + meterRoom.getMeterName());
        // Needs meterArea from selectMeterArea; an empty location shows a placeholder text.
        view.setTvPlaceText("表计位置：" + (StringUtils.isEmpty(meterArea.getMeterLocation()) ? "未记录位置" : meterArea.getMeterLocation()));

        String type = null;
        // Class codes 0, 1 and 2 map to commercial, outsourced and residential labels; any other
        // code reads as other, while a null code throws in a String switch.
        switch (meterRoom.getMeterClass()) {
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
        view.setTvStartCountText("起数：" + meterRoom.getStartDegree());
        view.setTvEndCountText("止数：" + meterRoom.getEndDegree());
        view.setTvRatioText("倍率：" + meterRoom.getRatio());
        view.setTvLossText("损耗：" + meterRoom.getExtraDosage());
        view.setTvOldWatchLevelText("旧表用量：" + meterRoom.getOldDosage());
        view.setTvTotalText("合计用量：" + meterRoom.getDosage());
        // Source code 1 means the web back end; any other value, null included, is shown as
        // mobile.
        view.setTvSourceText("抄表来源：" + ("1".equals(meterRoom.getMeterSource()) ? "web后台" : "移动端"));
        view.setTvUserNameText("抄表人：" + meterRoom.getUserName());
        view.setTvMaterDataText("抄表日期：" + meterRoom.getListDate());
        view.setTvPriceText("单价：￥" + meterRoom.getPrice());
        view.setTvAmountText("金额：￥" + meterRoom.getAmount());

        // Flags usage more than 30% above the previous reading: with resDosage 100 the limit is
        // 130, so a dosage of 131 is flagged and 130 is not.
        double i = meterRoom.getResDosage() * 0.3;
        String tip = meterRoom.getDosage() > (i + meterRoom.getResDosage()) ? "本次抄表用量与上次抄表用量差异超过30%" : "无";
        view.setTvMeterHintText("异常提示：" + tip);
    }

    @Override
    public void openTableRoom() {
        if (meterRoom == null) {
            view.showMsg("没有表可操作!");
        } else {
            view.toTableRoomActivity(meterRoom);
        }
    }
}
