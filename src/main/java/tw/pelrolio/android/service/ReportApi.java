package tw.pelrolio.android.service;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.chainstrong.httpmodel.HttpManager;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.common.UserRepository;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.service.response.BaseResponse;

/**
 * @desc: 报事及报表相关接口
 */
public class ReportApi {
    /**
     * Captured once when the class loads, like BusinessApi's bases. serviceUrl is the TWInterface
     * service, whose answers are {"Result":…,"data":…}; webUrl serves the report pages.
     */
    public static String serviceUrl = ServiceUrls.getInstance().getServiceUrl();
    public static String webUrl = ServiceUrls.getInstance().getWebUrl();
    private static final UserRepository userSession = UserManagerProvider.provideUserRepository();

    //------------------------------------报事申请-----------------------------------------------//
    //延期申请
    public static Observable<String> delayApply(String incidentId, String delayCount, String delayReserveDate, String delayReason) {
        String token = userSession.getUserInfo().getApiToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("incidentId", incidentId);
        paramMap.put("delayCount", delayCount);
        paramMap.put("delayReserveDate", delayReserveDate);
        paramMap.put("delayReason", delayReason);
        return HttpManager.http()
                .create(RequestService.class)
                .postWithToken(token, serviceUrl + "/Incident/DelayApply", toJsonBody(paramMap));
    }

    //协助申请 dispatchUser: comma-separated user codes, or ""
    public static Observable<String> assistApply(String incidentId, String helpReason, String helpCount, String dispatchUser) {
        String token = userSession.getUserInfo().getApiToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("incidentId", incidentId);
        paramMap.put("helpReason", helpReason);
        paramMap.put("helpCount", helpCount);
        paramMap.put("dispatchUser", dispatchUser);
        return HttpManager.http()
                .create(RequestService.class)
                .postWithToken(token, serviceUrl + "/Incident/AssistApply", toJsonBody(paramMap));
    }

    //免费申请
    public static Observable<String> incidentFees(String commId, String incidentId, String feeReason) {
        String token = userSession.getUserInfo().getApiToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("commId", commId);
        paramMap.put("incidentId", incidentId);
        paramMap.put("feeReason", feeReason);
        return HttpManager.http()
                .create(RequestService.class)
                .postWithToken(token, serviceUrl + "/Incident/FeesApply", toJsonBody(paramMap));
    }

    //获取报事大类的处理人 (of the user's community)
    public static Observable<BaseResponse<List<ReportDealUserBean>>> dispatchUser(String bigCorpTypeId) {
        UserInfo userInfo = userSession.getUserInfo();
        String relUrl = "/Incident/DispatchUser?bigCorpTypeId=" + bigCorpTypeId + "&commId=" + userInfo.getCommID();
        return HttpManager.http()
                .create(RequestService.class)
                .getWithToken(userInfo.getApiToken(), serviceUrl + relUrl)
                .map(new Function<String, BaseResponse<List<ReportDealUserBean>>>() {
                    @Override
                    public BaseResponse<List<ReportDealUserBean>> apply(String body) {
                        return new Gson().fromJson(body, new TypeToken<BaseResponse<List<ReportDealUserBean>>>() {
                        }.getType());
                    }
                });
    }

    //------------------------------------报表页面-----------------------------------------------//
    // The addresses of the report pages that the web pages ask for through JsUrlBridge. Each page
    // shows the figures of the logged-in user's community unless it is given one.
    public static String getEquipmentDynamicUrl() {
        return reportPageUrl("equipment-dynamic", "");
    }

    public static String getChargeDynamicRateUrl() {
        return reportPageUrl("charge-dynamic-rate", "");
    }

    public static String getChargeDynamicListUrl(int type, int year, int month) {
        return reportPageUrl("charge-dynamic-list", "&type=" + type + "&year=" + year + "&month=" + month);
    }

    public static String getChargeKPIUrl() {
        return reportPageUrl("charge-kpi", "");
    }

    public static String getQualityDynamicQuestionUrl() {
        return reportPageUrl("quality-dynamic-question", "");
    }

    public static String getQualityDynamicStaffingUrl(int year, int month) {
        return reportPageUrl("quality-dynamic-staffing", "&year=" + year + "&month=" + month);
    }

    public static String getPersonelDynamicStructureUrl() {
        return reportPageUrl("personel-dynamic-structure", "");
    }

    public static String getPersonelDynamicCompileUrl(int year, int month, int type) {
        return reportPageUrl("personel-dynamic-compile", "&year=" + year + "&month=" + month + "&type=" + type);
    }

    public static String getPersonelKPIUrl() {
        return reportPageUrl("personel-kpi", "");
    }

    public static String getServiceComplaintsUrl() {
        return reportPageUrl("service-complaints", "");
    }

    public static String getServiceTrendsUrl() {
        return reportPageUrl("service-trends", "");
    }

    public static String getServiceKPIUrl() {
        return reportPageUrl("service-kpi", "");
    }

    public static String getResourceDynamicMapUrl(int district) {
        return reportPageUrl("resource-dynamic-map", "&district=" + district);
    }

    public static String getResourceKPIUrl() {
        return reportPageUrl("resource-kpi", "");
    }

    public static String getManageformatUrl(int commId) {
        return webUrl + "/report/manage-format?commId=" + commId;
    }

    //------------------------------------启动与首页-----------------------------------------------//
    /**
     * Re-reads the bases from ServiceUrls, after the login screen has chosen the server.
     */
    public static void reloadUrls() {
        serviceUrl = ServiceUrls.getInstance().getServiceUrl();
        webUrl = ServiceUrls.getInstance().getWebUrl();
    }

    //登录用户信息: loginCode is "corp-account"; data is the JSON text of a list with the user
    public static Observable<String> getUserInfo(String loginCode, String password, String net) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("loginCode", loginCode);
        paramMap.put("password", password);
        paramMap.put("net", net);
        return HttpManager.http()
                .create(RequestService.class)
                .postWithToken(null, serviceUrl + "/User/GetUserInfo", toJsonBody(paramMap));
    }

    //修改头像: saves the address of the uploaded head image for the user
    public static Observable<String> changePassword(String headImg) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("headImg", headImg);
        return HttpManager.http()
                .create(RequestService.class)
                .postWithToken(userSession.getUserInfo().getApiToken(), serviceUrl + "/User/UpdateHeadImg", toJsonBody(paramMap));
    }

    //上传图片: data is the address of the first stored image
    public static Observable<BaseResponse<String>> uploadImages(String[] paths) {
        okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM);
        for (int i = 0; i < paths.length; i++) {
            java.io.File file = new java.io.File(paths[i]);
            builder.addFormDataPart("file" + i, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        return HttpManager.http()
                .create(RequestService.class)
                .postWithToken(userSession.getUserInfo().getApiToken(), serviceUrl + "/Files/UploadImages", builder.build())
                .map(new Function<String, BaseResponse<String>>() {
                    @Override
                    public BaseResponse<String> apply(String body) {
                        return new Gson().fromJson(body, new TypeToken<BaseResponse<String>>() {
                        }.getType());
                    }
                });
    }

    //基础字典: data is the JSON text of {"BaseDic":[…]}
    public static Observable<String> getBaseInfo() {
        return HttpManager.http()
                .create(RequestService.class)
                .getWithToken(userSession.getUserInfo().getApiToken(), serviceUrl + "/Main/BaseInfo");
    }

    //可切换的机构: data is the JSON text of the list
    public static Observable<String> getCommunityList() {
        return HttpManager.http()
                .create(RequestService.class)
                .getWithToken(userSession.getUserInfo().getApiToken(), serviceUrl + "/Main/CommunityList");
    }

    //首页模块: data is the JSON text of {"AppModules":[…]}
    public static Observable<String> getAppModules() {
        return HttpManager.http()
                .create(RequestService.class)
                .getWithToken(userSession.getUserInfo().getApiToken(), serviceUrl + "/Main/AppModules");
    }

    //模块角标: menuCodes is the comma-separated module codes; data is {"code":count,…}
    public static Observable<String> getProjectInfo(String menuCodes) {
        UserInfo userInfo = userSession.getUserInfo();
        return HttpManager.http()
                .create(RequestService.class)
                .getWithToken(userInfo.getApiToken(), serviceUrl + "/Main/ProjectInfo?commId=" + userInfo.getCommID() + "&codes=" + menuCodes);
    }

    //新闻列表 of the user's community
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.News.NewsInfoBean>>> getNewsList() {
        UserInfo userInfo = userSession.getUserInfo();
        return HttpManager.http()
                .create(RequestService.class)
                .getWithToken(userInfo.getApiToken(), serviceUrl + "/News/List?commId=" + userInfo.getCommID())
                .map(new Function<String, BaseResponse<List<tw.pelrolio.android.bean.News.NewsInfoBean>>>() {
                    @Override
                    public BaseResponse<List<tw.pelrolio.android.bean.News.NewsInfoBean>> apply(String body) {
                        return new Gson().fromJson(body, new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.News.NewsInfoBean>>>() {
                        }.getType());
                    }
                });
    }

    //最后一次打卡: data is the state of the last clock entry (1 signed in, 0 signed out or none)
    public static Observable<String> getLastClockState() {
        return HttpManager.http()
                .create(RequestService.class)
                .getWithToken(userSession.getUserInfo().getApiToken(), serviceUrl + "/Clock/LastState");
    }

    //打卡: records the location with the state (1 sign in, 0 sign out); data is the message
    public static Observable<String> updateLocation(String locationDescribe, String address, double lng, double lat, int state) {
        UserInfo userInfo = userSession.getUserInfo();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("commId", userInfo.getCommID());
        paramMap.put("locationDescribe", locationDescribe);
        paramMap.put("address", address);
        paramMap.put("lng", lng);
        paramMap.put("lat", lat);
        paramMap.put("state", state);
        return HttpManager.http()
                .create(RequestService.class)
                .postWithToken(userInfo.getApiToken(), serviceUrl + "/Clock/UpdateLocation", toJsonBody(paramMap));
    }

    private static String reportPageUrl(String page, String params) {
        return webUrl + "/report/" + page + "?commId=" + userSession.getUserInfo().getCommID() + params;
    }

    private static RequestBody toJsonBody(Map<String, Object> params) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
    }

    /**
     * Every call passes a complete URL built from one of the static bases; the token goes in the
     * "roadflow-token" header.
     */
    public interface RequestService {
        @GET
        Observable<String> getWithToken(@Header("roadflow-token") String token, @Url String url);

        @POST
        Observable<String> postWithToken(@Header("roadflow-token") String token, @Url String url, @Body RequestBody body);
    }
}
