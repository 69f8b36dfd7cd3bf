/*
 * Loads one task's attachments. restoreArguments reads the task type label and the task id,
 * toggles the loading view, and calls loadFiles. loadFiles chooses a service class, command and
 * token by task type and hands them to the view together with the id. The view returns PointFiles
 * through loadPointFiles, which groups them into a picture FileTypeBean and a video FileTypeBean
 * for display.
 */
package tw.pelrolio.android.ui.Quality.presenter;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Base.InterfaceBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Quality.FollowPointDetailActivity;
import tw.pelrolio.android.ui.Quality.contract.FileListContract;

/**
 * 任务 明细 的 任务附件 逻辑处理者
 */
public class TaskFilesPresenter implements FileListContract.Presenter {
    private final FileListContract.View2 view;
    private String tpId; // 任务Id
    private String taskType; // 任务类型

    public TaskFilesPresenter(FileListContract.View2 view) {
        this.view = view;
    }

    @Override
    public void restoreArguments(Bundle args) {
        // 根据参数传递的任务类型，进行接口请求
        this.taskType = args.getString("mTaskType");
        this.tpId = args.getString(FollowPointDetailActivity.mTpId);
        // showLoading is followed at once by hideLoading, so the loading state is cleared before
        // the request is made.
        view.showLoading();
        view.hideLoading();
        loadFiles();
    }

    /**
     * 加载附件
     */
    private void loadFiles() {

        InterfaceBean interfaceBean = new InterfaceBean();
        // taskType must be non-null, because a switch on a null String throws
        // NullPointerException. A label with no matching case leaves the InterfaceBean unset, and
        // it is still submitted.
        switch (taskType) {
            // The plan and temporary task labels share the _Cp command.
            case "计划任务":
            case "临时任务":
                interfaceBean.setmToken("20190306ComprehensiveInspectionManage_bl");
                interfaceBean.setmClass("ComprehensiveInspectionManage_bl");
                interfaceBean.setmCommand("FollowUp_TaskFiles_Cp");
                break;
            // The three patrol labels share the _Patrol command.
            case "公区巡查":
            case "空房巡查":
            case "装修巡查":
                interfaceBean.setmToken("20190320ComprehensiveInspectionPatrolManage_bl");
                interfaceBean.setmClass("ComprehensiveInspectionPatrolManage_bl");
                interfaceBean.setmCommand("FollowUp_TaskFiles_Patrol");
                break;
            // The four environment labels share the _Ambient command.
            case "环境保洁":
            case "绿化养护":
            case "四害消杀":
            case "垃圾清运":
                interfaceBean.setmToken("20190505ComprehensiveInspectionEnvironmentManage_bl");
                interfaceBean.setmClass("ComprehensiveInspectionEnvironmentManage_bl");
                interfaceBean.setmCommand("FollowUp_TaskFiles_Ambient");
                break;
            // The safety patrol label alone uses the _Safe command.
            case "安全巡更":
                interfaceBean.setmToken("20190428ComprehensiveInspectionSafeManage_bl");
                interfaceBean.setmClass("ComprehensiveInspectionSafeManage_bl");
                interfaceBean.setmCommand("FollowUp_TaskFiles_Safe");
                break;
        }

        view.submitInterface(interfaceBean, tpId);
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

        // A path containing "mp4" goes to the video group and all others to the picture group. The
        // list must be non-null.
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
        // The picture group always comes before the video group, even when either group is empty.
        filesNew.add(picFile);
        filesNew.add(videoFile);
        view.showFileTypes(filesNew);
    }
}
