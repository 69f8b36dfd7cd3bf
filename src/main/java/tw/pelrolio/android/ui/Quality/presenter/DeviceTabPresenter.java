/*
 * Reads the task type and a DeviceBean from the launching intent, sets up the action bar and sizes
 * the tabs from the bean's space and equipment counts. It then gives both values to the view to
 * build its fragments. The DeviceBean extra must be present, since its counts are read directly.
 */
package tw.pelrolio.android.ui.Quality.presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.Quality.DeviceBean;
import tw.pelrolio.android.ui.Quality.contract.TaskDeviceContract;

// tab视图handler
public class DeviceTabPresenter implements TaskDeviceContract.Presenter {
    private final TaskDeviceContract.View2 view;

    public DeviceTabPresenter(TaskDeviceContract.View2 view) {
        this.view = view;
    }

    @Override
    public void handleIntent(Intent intent) {
        // 获取任务类型
        String taskType = intent.getStringExtra("mTaskType");
        DeviceBean deviceBean = (DeviceBean) intent.getSerializableExtra("mDeviceBean");
        view.initActionBar();
        view.initTabLayout(deviceBean.getSpaceCount(), deviceBean.getEquipmentCount());
        view.setFragment(taskType, deviceBean);
    }
}
