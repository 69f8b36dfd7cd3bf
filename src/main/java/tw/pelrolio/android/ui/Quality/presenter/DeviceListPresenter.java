/*
 * Drives a paged device list for one inspection task. restoreState reads the task type, the
 * DeviceBean and the completion flag from the arguments, resets the view's loading, empty and
 * dialog states, and requests the first page. Each search entry point stores one filter and
 * queries again. Both filters are always sent together, so they combine. Results come back through
 * saveEquipmentList, which switches between the list views and the empty-state views.
 * saveEquipment stamps the task type code on the chosen item before its detail is shown.
 */
package tw.pelrolio.android.ui.Quality.presenter;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.DeviceBean;
import tw.pelrolio.android.bean.Quality.EquipmentDeviceBean;
import tw.pelrolio.android.ui.Quality.contract.EquipmentContract;
import tw.pelrolio.android.util.StringUtils;

/**
 * 质检 任务 设备明细 的 设备明细 逻辑处理者
 */
public class DeviceListPresenter implements EquipmentContract.Presenter {
    private EquipmentContract.View2 view;
    /**
     * searchNo and searchName start as "", so the first query sends empty filters rather than
     * null.
     */
    private String taskType, searchNo, searchName;
    private DeviceBean device;
    private int complete;

    /**
     * 构造函数
     */
    public DeviceListPresenter(EquipmentContract.View2 view) {
        this.view = view;
        this.searchNo = "";
        this.searchName = "";
    }

    /**
     * 初始化参数
     */
    @Override
    public void restoreState(Bundle args) {
        // 设置参数
        this.taskType = args.getString("mTaskType");
        // This maps the label to a code: "设备巡检" becomes "1", "设备维保" becomes "2", and any other
        // label becomes "3".
        this.taskType = taskType.equals("设备巡检") ? "1" : taskType.equals("设备维保") ? "2" : "3";
        this.device = (DeviceBean)args.getSerializable("mDeviceBean");
        // The flag defaults to 0 when the argument is absent.
        this.complete = args.getInt("mIscomplete", 0);
        // 预备界面
        view.hideLoading();
        view.showEmpty();
        view.dismissDialog();
        // 加载首页
        loadPage();
    }

    @Override
    public void loadByCode(String searchNo) {
        // This stores only the code filter. The name filter keeps its last value.
        this.searchNo = searchNo;
        loadPage();
    }

    @Override
    public void deleteEquipment(String searchName) {
        // This stores only the name filter and queries again; the code filter keeps its last
        // value.
        this.searchName = searchName;
        loadPage();
    }

    @Override
    public void start() {
        loadPage();
    }

    /**
     * Every query asks for page 1 with 10 rows, using the task id from the DeviceBean.
     */
    private void loadPage() {
        // 调用view方法，传入查询条件
        view.queryEquipment(device.getTaskId(), taskType, complete, searchName, searchNo, 1, 10);
    }

    @Override
    public void saveEquipmentList(List<EquipmentDeviceBean> equipmentDeviceBeans) {
        // 如果设备实体类集合为空
        if (StringUtils.isEmpty(equipmentDeviceBeans)) {
            equipmentDeviceBeans = new ArrayList<>();
        }
        // Both checks run after null has been replaced with an empty list. An empty result hides
        // the tab-position view and shows the count view; a non-empty result does the reverse.
        view.setTabPosition(StringUtils.isEmpty(equipmentDeviceBeans) ? View.GONE : View.VISIBLE);
        view.setCount(StringUtils.isEmpty(equipmentDeviceBeans) ? View.VISIBLE : View.GONE);
        view.showEquipmentList(equipmentDeviceBeans);
    }

    @Override
    public void saveEquipment(EquipmentDeviceBean equipmentDeviceBean) {
        // This is the mapped code, for example "2" when the argument was "设备维保".
        equipmentDeviceBean.setTaskType(taskType);
        view.showEquipmentDetail(equipmentDeviceBean);
    }
}
