/*
 * Fills the ten labeled text fields of a task detail screen from a DeviceBean argument and the
 * current user. The status is derived in showTaskInfo: with no execute begin time it is "未开始".
 * Otherwise a task status above 1 gives "已完成" and anything else "执行中". For example, a begin time
 * with status 2 gives "已完成", and with status 1 gives "执行中".
 */
package tw.pelrolio.android.ui.Quality.presenter;

import android.os.Bundle;

import tw.pelrolio.android.bean.Quality.DeviceBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.ui.Quality.contract.FieldTextContract;
import tw.pelrolio.android.util.StringUtils;

/**
 * 任务 明细 的 任务明细 逻辑处理者
 */
public class TaskInfoPresenter implements FieldTextContract.Presenter {
    private final FieldTextContract.View2 view;
    private final UserInfo user;
    private DeviceBean device;
    private String taskType;

    public TaskInfoPresenter(FieldTextContract.View2 view) {
        this.view = view;
        // The user is captured once, at construction. The tenth field shows this user's name, not
        // anyone taken from the task.
        this.user = UserManagerProvider.getInstance().getUserInfo();
    }

    /**
     * 获取传递到的参数
     */
    @Override
    public void restoreArguments(Bundle args) {
        this.taskType = args.getString("mTaskType");
        // restoreArguments must run before showTaskInfo, because showTaskInfo reads device.
        this.device = (DeviceBean) args.getSerializable("mDeviceBean");
        showTaskInfo();
    }

    /***
     * 显示任务明细
     */
    public void showTaskInfo() {
        view.setFirstText(device.getTaskNO());

        String status;
        if (StringUtils.isEmpty(device.getExecuteBeginTime())) status = "未开始";
        else if (device.getTaskStatue() > 1) status = "已完成";
        else status = "执行中";
        view.setSecondText(status);
        view.setThirdText(device.getCommName());
        // The fifth field gets the space name and the fourth gets the task content. Each shows "无"
        // when its value is empty.
        view.setFifthText(StringUtils.isEmpty(device.getSpaceName()) ? "无" : device.getSpaceName());
        view.setFourthText(StringUtils.isEmpty(device.getTaskContent()) ? "无" : device.getTaskContent());
        view.setSeventhText(device.getTaskBeginTime());
        view.setEighthText(device.getTaskEndTime());
        view.setSixthText(StringUtils.isEmpty(device.getTaskRoleName()) ? "无" : device.getTaskRoleName());
        // The ninth field is always "无".
        view.setNinthText("无");
        view.setTenthText(user.getUserName());
    }
}
