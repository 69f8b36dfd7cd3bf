/*
 * Fills the inspection-point screen of a device task from a DeviceBean argument. restoreArguments
 * maps the task type to a code, shows the space result description and sets the check and edit
 * states from the space result. It then shows the task id and type code, and uses the space id as
 * the title. The view later hands back line items and point files. Line items pass through with
 * null turned into an empty list; files are split into a picture group and a video group.
 */
package tw.pelrolio.android.ui.Quality.presenter;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.DeviceBean;
import tw.pelrolio.android.bean.Quality.DeviceLineBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Quality.contract.DeviceLineContract;
import tw.pelrolio.android.util.StringUtils;

/**
 * 质检 巡检任务 的 巡检点 逻辑处理者
 */
public class DeviceSpacePresenter implements DeviceLineContract.Presenter {
    private final DeviceLineContract.View2 view;
    private DeviceBean device;
    private String taskType; // 任务类型

    public DeviceSpacePresenter(DeviceLineContract.View2 view) {
        this.view = view;
    }

    /**
     * 获取传入参数
     */
    @Override
    public void restoreArguments(Bundle args) {
        this.taskType = args.getString("mTaskType");
        // This uses the same mapping as the device list: "设备巡检" becomes "1", "设备维保" becomes "2",
        // and anything else becomes "3".
        this.taskType = taskType.equals("设备巡检") ? "1" : taskType.equals("设备维保") ? "2" : "3";
        this.device = (DeviceBean)args.getSerializable("mDeviceBean");
        // 显示状态
        view.refresh();
        view.showMessage(device.getSpaceResultDescribe());
        // An empty space result calls neither setter, so the view keeps its defaults. "正常" makes
        // the view checkable but not editable, "不正常" does the reverse, and any other value turns
        // both off.
        if (!StringUtils.isEmpty(device.getSpaceResult())) {
            if ("正常".equals(device.getSpaceResult())) {
                view.setCheckable(true);
                view.setEditable(false);
            } else if ("不正常".equals(device.getSpaceResult())) {
                view.setCheckable(false);
                view.setEditable(true);
            } else {
                view.setCheckable(false);
                view.setEditable(false);
            }
        }

        loadTask();
        loadSpace();
    }

    private void loadTask() {
        view.showTwoFields(device.getTaskId(), taskType);
    }

    private void loadSpace() {
        // The title is set from the space id, not from a name.
        view.setTitleText(device.getSpaceId());
    }

    @Override
    public void loadDeviceLines(List<DeviceLineBean> deviceLines) {
        if (StringUtils.isEmpty(deviceLines)) {
            deviceLines = new ArrayList<>();
        }
        view.showDeviceLines(deviceLines);
    }

    @Override
    public void loadPointFiles(List<PointFile> pointFiles) {
        List<FileTypeBean> filesNew = new ArrayList<>();
        FileTypeBean picFile = new FileTypeBean();
        picFile.color = R.mipmap.picture_file;
        picFile.typeName = "图片附件";
        picFile.files = new ArrayList<>();

        FileTypeBean videoFile = new FileTypeBean();
        videoFile.color = R.mipmap.camera_file;
        videoFile.typeName = "视频附件";
        videoFile.files = new ArrayList<>();

        // pointFiles must be non-null. A path containing "mp4" anywhere goes to the video group,
        // so "a/b.mp4" counts as video and "x.jpg" as a picture. pointFiles lists are not created
        // here, so FileTypeBean must supply them.
        for (PointFile pf : pointFiles) {
            String filePath = pf.getFilePath();
            if (filePath.contains("mp4")) {
                videoFile.files.add(filePath);
                videoFile.pointFiles.add(pf);
            } else {
                picFile.files.add(filePath);
                picFile.pointFiles.add(pf);
            }
        }
        // The picture group always comes first and the video group second, even when either group
        // is empty.
        filesNew.add(picFile);
        filesNew.add(videoFile);
        view.showFileTypes(filesNew);
    }
}
