/*
 * Declares the sync service's presenter operations: starting and stopping synchronization,
 * reacting to an incoming Intent, and persisting an inspection plan or an upload record.
 */
package tw.pelrolio.android.ui.Main.presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.Upload.UploadInfoBean;

/**
 * 同步服务的Presenter接口
 */
public interface SyncPresenter {
    // 同步控制相关
    void startSync();
    void stopSync();
    void onSyncIntent(Intent intent);
    
    // 数据保存相关
    void saveInspectionPlan(InspectionPlanBean data);
    void saveUploadInfo(UploadInfoBean ur);
}
