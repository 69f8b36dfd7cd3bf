package tw.pelrolio.android.ui.MeterReader.presenter;

import java.util.List;

import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;

/**
 * description:房间抄表界面的逻辑
 */

public interface MeterReaderRoomPresenter {
    /**
     * 初始化
     */
    void init();

    /**
     * 重新加载
     */
    void reload();

    /**
     * 打开房屋选择界面
     */
    void openHouseSelect();

    /**
     * 加载房间条目数据
     *
     * @param roomSignBean 选中的房屋
     */
    void onRoomSelected(RoomSignBean roomSignBean);

    /**
     * 加载房间条目数据成功后更新界面
     *
     * @param list 房间的表计列表
     */
    void onMeterListLoaded(List<MeterReaderRoomBean> list);

    /**
     * 显示切换表计弹窗
     */
    void showMeterDialog();

    /**
     * 校验后打开房间抄表界面
     */
    void submitTable();

    /**
     * 选中表计后并更新界面
     *
     * @param meterReaderRoomBean 待展示的房间条目数据
     */
    void onMeterSelected(MeterReaderRoomBean meterReaderRoomBean);
}
