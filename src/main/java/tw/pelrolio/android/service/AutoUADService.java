/*
 * Each start request posts the pending uploads one at a time on a background thread and carries on
 * past failures. The uploaded work is cleared only when every post succeeded, and each run then
 * asks to stop the service for its own start id.
 */
package tw.pelrolio.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tw.pelrolio.android.bean.Upload.UploadBean;
import tw.pelrolio.android.bean.Upload.UploadInfoBean;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Main.presenter.impl.SyncPresenterImpl;

/**
 * Carries on the upload in the background after the user left the 任务上传 screen: posts each
 * pending row in turn and, when all went up, clears the uploaded offline work; then stops.
 */
public class AutoUADService extends Service {

    /**
     * A single thread, so two start requests never upload at the same time; a later run waits
     * until the earlier one finishes.
     */
    private final ExecutorService uploader = Executors.newSingleThreadExecutor();

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        uploader.execute(new Runnable() {
            @Override
            public void run() {
                boolean allUp = true;
                List<UploadBean> groups = SyncPresenterImpl.pendingUploads();
                for (UploadBean group : groups) {
                    for (UploadInfoBean info : group.infoList) {
                        try {
                            // blockingFirst waits on the worker thread; a network error, a body
                            // Gson cannot parse, or a null parse result all surface as
                            // RuntimeException and mark the run as failed.
                            String answer = ServiceRequestBuilder.getInstance().upload(info.path, info.json).blockingFirst();
                            allUp &= new Gson().fromJson(answer, BaseResponseBean.class).isResult();
                        } catch (RuntimeException e) {
                            allUp = false;
                        }
                    }
                }
                // An empty pending list leaves allUp true, so the isEmpty check keeps an empty run
                // from calling clearUploaded.
                if (allUp && !groups.isEmpty()) {
                    SyncPresenterImpl.clearUploaded();
                }
                // Passing this run's start id means the service is not stopped while a later start
                // request is still pending.
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        uploader.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
