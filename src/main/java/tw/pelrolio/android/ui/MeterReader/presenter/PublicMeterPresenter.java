package tw.pelrolio.android.ui.MeterReader.presenter;

import java.util.List;

import tw.pelrolio.android.bean.MeterReaderRoom.MeterAreaBean;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;

/**
 * description:公区抄表界面的逻辑
 */

public interface PublicMeterPresenter {

    /**
     * 初始化
     */
    void init();

    /**
     * 重新加载
     */
    void reload();

    /**
     * 请求小区的区域列表数据
     */
    void requestMeterList();

    /**
     * 刷新数据
     */
    void refresh();

    /**
     * 请求区域列表数据成功后更新界面
     *
     * @param list 区域列表
     */
    void onMeterAreasLoaded(List<MeterAreaBean> list);

    /**
     * 请求并处理抄表条目数据
     *
     * @param bean 选中的抄表区域
     */
    void selectMeterArea(MeterAreaBean bean);

    /**
     * 请求抄表条目数据成功后更新界面
     */
    void onMeterLoaded(MeterReaderRoomBean meterReaderRoomBean);

    /**
     * 打开抄表界面
     */
    void openTableRoom();
}
