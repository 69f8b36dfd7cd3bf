package tw.pelrolio.android.ui.Main.presenter.impl;

import android.content.Intent;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.bean.Upload.AutoUploadBean;
import tw.pelrolio.android.bean.Upload.UploadBean;
import tw.pelrolio.android.bean.Upload.UploadInfoBean;
import tw.pelrolio.android.common.EquipmentRepository;
import tw.pelrolio.android.common.QualityRepository;
import tw.pelrolio.android.common.data.EquipmentRepositoryImpl;
import tw.pelrolio.android.common.data.QualityManagerFactory;
import tw.pelrolio.android.ui.Main.UploadActivity;
import tw.pelrolio.android.ui.Main.presenter.SyncPresenter;
import tw.pelrolio.android.ui.Main.view.UploadView;

/**
 * 任务上传: the offline work still to be uploaded (品质核查, 品质整改, 设备维保, 设备巡检), one row each,
 * posted to the TWInterface service. Once every row is up, the uploaded offline data is cleared,
 * so the home screen no longer asks for an upload. With an "UploadList" extra the screen shows the
 * automatic uploads instead, which AutoUADService continues when the user leaves.
 */
public class SyncPresenterImpl implements SyncPresenter {
    private final UploadView view;
    private boolean autoUpload;
    private int uploadedCount;

    public SyncPresenterImpl(UploadView view) {
        this.view = view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSyncIntent(Intent intent) {
        ArrayList<AutoUploadBean> autoList = (ArrayList<AutoUploadBean>) intent.getSerializableExtra(UploadActivity.UploadList);
        autoUpload = autoList != null;
        view.initActionBar();
        view.initRecyclerView(autoUpload);
        if (autoUpload) {
            view.setAutoUploadList(autoList);
            return;
        }
        List<UploadBean> list = pendingUploads();
        if (list.isEmpty()) {
            view.showMsg("没有需要上传的任务");
        }
        view.setUploadList(list);
    }

    /** Back or the home arrow: leave when everything is up, else ask first. */
    @Override
    public void startSync() {
        if (autoUpload) {
            view.showAutoExitDialog();
        } else if (view.isUploaded()) {
            view.exit();
        } else {
            view.showExitDialog();
        }
    }

    /** Every row is up: the uploaded offline work is cleared. */
    @Override
    public void stopSync() {
        clearUploaded();
        view.showMsg("上传完成,共" + uploadedCount + "条");
    }

    @Override
    public void saveInspectionPlan(InspectionPlanBean data) {
        uploadedCount++;
    }

    @Override
    public void saveUploadInfo(UploadInfoBean ur) {
        uploadedCount++;
    }

    /** The upload groups of the offline work still to be uploaded; groups without rows are left out. */
    public static List<UploadBean> pendingUploads() {
        QualityRepository quality = QualityManagerFactory.getInstance();
        EquipmentRepository equipment = EquipmentRepositoryImpl.getInstance();
        Gson gson = new Gson();
        List<UploadBean> list = new ArrayList<>();
        UploadBean group = new UploadBean("品质核查");
        for (QualityCheck check : quality.getPendingQualityChecks()) {
            group.infoList.add(new UploadInfoBean("品质核查：" + check.getTitle(), "/Upload/UploadQualityCheck", gson.toJson(check)));
        }
        add(list, group);
        group = new UploadBean("品质整改");
        for (QualityImprovement improvement : quality.getAllQualityImprovements()) {
            group.infoList.add(new UploadInfoBean("品质整改：" + (group.infoList.size() + 1), "/Upload/UploadQualityImprovement", gson.toJson(improvement)));
        }
        add(list, group);
        group = new UploadBean("设备维保");
        for (EquipmentMaintenance maintenance : equipment.getChangedMaintenances()) {
            group.infoList.add(new UploadInfoBean("设备维保：" + maintenance.getTaskId(), "/Upload/UploadMaintenance", gson.toJson(maintenance)));
        }
        add(list, group);
        group = new UploadBean("设备巡检");
        for (EquipmentPatrol patrol : equipment.getChangedPatrols()) {
            group.infoList.add(new UploadInfoBean("设备巡检：" + patrol.getTaskId(), "/Upload/UploadPatrol", gson.toJson(patrol)));
        }
        add(list, group);
        return list;
    }

    /** Clears the offline quality and equipment work once it is uploaded. */
    public static void clearUploaded() {
        QualityManagerFactory.getInstance().clearQualityData();
        EquipmentRepositoryImpl.getInstance().clearEquipmentTasks();
    }

    private static void add(List<UploadBean> list, UploadBean group) {
        if (!group.infoList.isEmpty()) {
            group.title = group.title + ",共" + group.infoList.size() + "条";
            list.add(group);
        }
    }
}
