/*
 * Shows one equipment item of a task. handleIntent reads an EquipmentDeviceBean extra, titles the
 * screen with its name, fills in the equipment number and the note, and sets the normal and
 * abnormal radio buttons from its result. It then asks the view to fetch the item's follow-up
 * lines (page 1, up to 100 rows) and its files by task equipment id. The view returns them through
 * showDeviceLines and showPointFiles, which turn a null list into an empty one and split files
 * into a picture group and a video group.
 */
package tw.pelrolio.android.ui.Quality.presenter;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.DeviceLineBean;
import tw.pelrolio.android.bean.Quality.EquipmentDeviceBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Quality.contract.FollowUpTaskContract;
import tw.pelrolio.android.util.StringUtils;

/**
 * 质检 任务 设备明细 的 任务明细 逻辑处理者
 */
public class EquipmentDevicePresenter implements FollowUpTaskContract.Callback2 {
    private FollowUpTaskContract.View2 view;
    /**
     * This is set in handleIntent. Both private loaders read it, so they only work after
     * handleIntent has run.
     */
    private EquipmentDeviceBean device;

    public EquipmentDevicePresenter(FollowUpTaskContract.View2 view) {
        this.view = view;
    }

    /**
     * 处理界面参数
     */
    @Override
    public void handleIntent(Intent intent) {
        device = (EquipmentDeviceBean)intent.getSerializableExtra("mEquipmentDeviceBean");
        view.initActionBar(device.getEquipmentName());
        view.initRecyclerView();
        view.setTvEquipmentNumText("设备编号：" + device.getEquipmentNO());
        view.setEtNoteText(device.getResultDescribe());
        // An empty result leaves both buttons unchanged. "正常" selects only the true button, "不正常"
        // selects only the false button, and any other value clears both.
        if (!StringUtils.isEmpty(device.getResult())) {
            if ("正常".equals(device.getResult())) {
                view.setRbTrueSelected(true);
                view.setRbFalseSelected(false);
            } else if ("不正常".equals(device.getResult())) {
                view.setRbTrueSelected(false);
                view.setRbFalseSelected(true);
            } else {
                view.setRbTrueSelected(false);
                view.setRbFalseSelected(false);
            }
        }
        loadFollowUpLines();
        loadFollowUpFiles();

    }

    private void loadFollowUpLines() {
        // This sends the task type stored on the bean itself, not one read from the intent, and
        // asks for one page of at most 100 lines.
        view.getFollowUpTaskEquipmentLine(device.getTaskEquipmentId(), device.getTaskType(), 1, 100);
    }

    private void loadFollowUpFiles() {
        view.getFollowUpTaskFiles(device.getTaskEquipmentId());
    }

    @Override
    public void showDeviceLines(List<DeviceLineBean> deviceLines) {
        if (StringUtils.isEmpty(deviceLines)) {
            deviceLines = new ArrayList<>();
        }
        view.setList(deviceLines);
    }

    @Override
    public void showPointFiles(List<PointFile> lineFiles) {
        List<FileTypeBean> filesNew = new ArrayList<>();
        FileTypeBean picFile = new FileTypeBean();
        picFile.color = R.mipmap.picture_file;
        picFile.typeName = "图片附件";
        picFile.files = new ArrayList<>();

        FileTypeBean videoFile = new FileTypeBean();
        videoFile.color = R.mipmap.camera_file;
        videoFile.typeName = "视频附件";
        videoFile.files = new ArrayList<>();

        // A path containing "mp4" anywhere is treated as video and everything else as a picture.
        // The list must be non-null, and FileTypeBean must supply the pointFiles lists.
        for (PointFile pf : lineFiles) {
            String filePath = pf.getFilePath();
            if (filePath.contains("mp4")) {
                videoFile.files.add(filePath);
                videoFile.pointFiles.add(pf);
            } else {
                picFile.files.add(filePath);
                picFile.pointFiles.add(pf);
            }
        }
        // The picture group is always first and the video group second.
        filesNew.add(picFile);
        filesNew.add(videoFile);
        view.setFileList(filesNew);
    }
}
