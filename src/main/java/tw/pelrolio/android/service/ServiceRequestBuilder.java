/*
 * Builds the TWInterface requests for offline download and upload as Observables that deliver the
 * reply text. Each call reads the current user, wraps a JSON body, and posts it with the user's
 * api token to serviceUrl plus the endpoint path. Downloads send commId, userCode, the page index
 * and a fixed page size of 10. Uploads send the caller's JSON unchanged. A single lazily made
 * instance holds serviceUrl, so the url changes only through refreshUrls.
 */
package tw.pelrolio.android.service;

import com.chainstrong.httpmodel.HttpManager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.common.data.UserManagerProvider;

/**
 * @desc: 旧服务(TWInterface)的请求构建
 */
public class ServiceRequestBuilder {

    /**
     * Guards creation of the instance; volatile on the next field makes a fully built object
     * visible to threads that skip the lock.
     */
    private static final Object lock = new Object();
    private static volatile ServiceRequestBuilder instance = null;

    /** The TWInterface service base; refreshUrls() re-reads it after the server is chosen. */
    private String serviceUrl = ServiceUrls.getInstance().getServiceUrl();

    public static ServiceRequestBuilder getInstance() {
        if (null == instance) {
            synchronized (lock) {
                // Second check under the lock, so two threads that both passed the first check
                // still make only one instance.
                if (null == instance) {
                    instance = new ServiceRequestBuilder();
                }
            }
        }
        return instance;
    }

    public void refreshUrls() {
        // Only requests built after this call use the new base; Observables already built keep the
        // url they were made with.
        serviceUrl = ServiceUrls.getInstance().getServiceUrl();
    }

    //------------------------------------离线下载-----------------------------------------------//
    // One request per download row: the data that the offline screens keep, page by page (10 a page).

    //整改问题类型
    public Observable<String> getProblem() {
        // Sends pageIndex 0 with the same page size, unlike the task lists whose index comes from
        // the caller.
        return download("/Download/GetProblem", 0);
    }

    //物管人员信息
    public Observable<String> getUserByCommId() {
        return download("/Download/GetUserByCommId", 0);
    }

    //品质核查任务
    public Observable<String> getQualityInspectList(int pageIndex) {
        return download("/Download/GetQualityInspectList", pageIndex);
    }

    //品质整改任务
    public Observable<String> getAbarbeitungTaskList(int pageIndex) {
        return download("/Download/GetAbarbeitungTaskList", pageIndex);
    }

    //设备维保任务
    public Observable<String> getMaintenanceTaskList(int pageIndex) {
        return download("/Download/GetMaintenanceTaskList", pageIndex);
    }

    //设备巡检任务
    public Observable<String> getEquipmentTaskList(int pageIndex) {
        return download("/Download/GetEquipmentTaskList", pageIndex);
    }

    //核查计划任务
    public Observable<String> getComprehensiveTaskWithPager(int pageIndex) {
        return download("/Download/GetComprehensiveTaskWithPager", pageIndex);
    }

    //------------------------------------离线上传-----------------------------------------------//
    // One request per upload row: a stored task as its JSON, e.g. path "/Upload/UploadQualityCheck".
    public Observable<String> upload(String path, String json) {
        // The user is read on each call, so the token and ids come from whoever is logged in at
        // that moment.
        UserInfo userInfo = UserManagerProvider.provideUserRepository().getUserInfo();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return HttpManager.http()
                .create(ReportApi.RequestService.class)
                .postWithToken(userInfo.getApiToken(), serviceUrl + path, body);
    }

    private Observable<String> download(String path, int pageIndex) {
        UserInfo userInfo = UserManagerProvider.provideUserRepository().getUserInfo();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("commId", userInfo.getCommID());
        paramMap.put("userCode", userInfo.getUserCode());
        // The body carries commId, userCode, pageIndex and pageSize; for example page 2 sends
        // pageIndex 2 with pageSize 10.
        paramMap.put("pageIndex", pageIndex);
        paramMap.put("pageSize", 10);
        // Gson writes the map as a JSON object, with the page numbers as JSON numbers.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramMap));
        return HttpManager.http()
                .create(ReportApi.RequestService.class)
                .postWithToken(userInfo.getApiToken(), serviceUrl + path, body);
    }
}
