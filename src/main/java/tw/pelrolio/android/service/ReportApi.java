/*
 * Builds the HTTP calls to the service at serviceUrl as RxJava Observables, and the addresses of
 * the web report pages. Most endpoints go through reportPost, which adds the session's commId and
 * userCode to a parameter map, serializes it with toJsonBody and posts it with the session token.
 * The incident-apply, login, password, image and main-page calls build their requests directly.
 * Answers arrive as raw JSON text; methods that return a BaseResponse parse it with Gson, inline
 * or through typed. The static bases serviceUrl and webUrl are shared and read whenever a URL is
 * built, and apart from getUserInfo, reloadUrls and getManageformatUrl every method reads the
 * logged-in session.
 */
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
    /**
     * Reassigned by reloadUrls together with serviceUrl; URLs are concatenated when a method runs,
     * so a link or request built before the reload keeps the old base.
     */
    public static String webUrl = ServiceUrls.getInstance().getWebUrl();
    /**
     * The user is fetched from this repository on every call, so the token, community and user
     * code sent match the session at that moment, not at class load.
     */
    private static final UserRepository userSession = UserManagerProvider.provideUserRepository();

    //------------------------------------报事申请-----------------------------------------------//
    //延期申请
    public static Observable<String> delayApply(String incidentId, String delayCount, String delayReserveDate, String delayReason) {
        // Unlike the reportPost calls, the body carries only these four fields, with no commId or
        // userCode added.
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
        // dispatchUser is sent exactly as given; nothing here splits the comma-separated list, and
        // an empty string still appears in the body.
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
        // commId here comes from the caller, whereas the reportPost calls take it from the
        // session.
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
        // bigCorpTypeId and the session's community are appended to the query string unencoded;
        // for example, type "12" with community 101 gives
        // /Incident/DispatchUser?bigCorpTypeId=12&commId=101.
        UserInfo userInfo = userSession.getUserInfo();
        String relUrl = "/Incident/DispatchUser?bigCorpTypeId=" + bigCorpTypeId + "&commId=" + userInfo.getCommID();
        // A GET, so there is no body; everything the server needs travels in the query string and
        // the token header.
        return HttpManager.http()
                .create(RequestService.class)
                .getWithToken(userInfo.getApiToken(), serviceUrl + relUrl)
                .map(new Function<String, BaseResponse<List<ReportDealUserBean>>>() {
                    @Override
                    public BaseResponse<List<ReportDealUserBean>> apply(String body) {
                        // The anonymous TypeToken subclass keeps the generic list type at run time
                        // so Gson builds ReportDealUserBean elements; a body that is not valid
                        // JSON throws inside map and reaches the subscriber as an error.
                        return new Gson().fromJson(body, new TypeToken<BaseResponse<List<ReportDealUserBean>>>() {
                        }.getType());
                    }
                });
    }

    //------------------------------------报表页面-----------------------------------------------//
    // The addresses of the report pages that the web pages ask for through JsUrlBridge. Each page
    // shows the figures of the logged-in user's community unless it is given one.
    public static String getEquipmentDynamicUrl() {
        // No extra parameters, so the address ends right after the session's commId.
        return reportPageUrl("equipment-dynamic", "");
    }

    public static String getChargeDynamicRateUrl() {
        return reportPageUrl("charge-dynamic-rate", "");
    }

    public static String getChargeDynamicListUrl(int type, int year, int month) {
        // Parameters follow the argument order without zero padding; for example, type 2 and month
        // 7 append "&type=2&year=" + year + "&month=7".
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
        // Here the order is year, month, type, unlike getChargeDynamicListUrl, whose string starts
        // with type.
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
        // district is appended as a number after commId; for example, district 3 gives
        // …?commId=…&district=3.
        return reportPageUrl("resource-dynamic-map", "&district=" + district);
    }

    public static String getResourceKPIUrl() {
        return reportPageUrl("resource-kpi", "");
    }

    public static String getManageformatUrl(int commId) {
        // The only page URL that takes commId from the caller instead of the session, and the only
        // one built without reportPageUrl.
        return webUrl + "/report/manage-format?commId=" + commId;
    }

    //------------------------------------启动与首页-----------------------------------------------//
    /**
     * Re-reads the bases from ServiceUrls, after the login screen has chosen the server.
     */
    public static void reloadUrls() {
        // Both bases are re-read in one step, so service calls and report pages switch servers
        // together for every URL built afterwards.
        serviceUrl = ServiceUrls.getInstance().getServiceUrl();
        webUrl = ServiceUrls.getInstance().getWebUrl();
    }

    //登录用户信息: loginCode is "corp-account"; data is the JSON text of a list with the user
    public static Observable<String> getUserInfo(String loginCode, String password, String net) {
        // Runs before a session exists, so no session data is read and the token is null; Retrofit
        // leaves out a @Header whose value is null, so this request goes without roadflow-token.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("loginCode", loginCode);
        paramMap.put("password", password);
        paramMap.put("net", net);
        return HttpManager.http()
                .create(RequestService.class)
                .postWithToken(null, serviceUrl + "/User/GetUserInfo", toJsonBody(paramMap));
    }

    //修改密码
    public static Observable<String> changePassword(String oldPassword, String newPassword) {
        // The token and userCode come from the same session read, so the change is asked for the
        // logged-in account.
        UserInfo userInfo = userSession.getUserInfo();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userCode", userInfo.getUserCode());
        paramMap.put("oldPassword", oldPassword);
        paramMap.put("newPassword", newPassword);
        return HttpManager.http()
                .create(RequestService.class)
                .postWithToken(userInfo.getApiToken(), serviceUrl + "/User/ChangePassword", toJsonBody(paramMap));
    }

    //修改头像: saves the address of the uploaded head image for the user
    public static Observable<String> changePassword(String headImg) {
        // Shares its name with the password change but takes a single argument; Java picks this
        // overload by argument count, and it posts only headImg to /User/UpdateHeadImg.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("headImg", headImg);
        return HttpManager.http()
                .create(RequestService.class)
                .postWithToken(userSession.getUserInfo().getApiToken(), serviceUrl + "/User/UpdateHeadImg", toJsonBody(paramMap));
    }

    //上传图片: data is the address of the first stored image
    public static Observable<BaseResponse<String>> uploadImages(String[] paths) {
        // One form part per path, named by index: paths {"a.jpg","b.jpg"} give parts file0 and
        // file1 carrying the file names a.jpg and b.jpg. An empty array leaves no part, and
        // OkHttp's build() then throws before any request is made.
        okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM);
        for (int i = 0; i < paths.length; i++) {
            java.io.File file = new java.io.File(paths[i]);
            // The file is only referenced here; its bytes are read when the body is written, so a
            // missing file fails the request at that point, not at this line.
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
        // A GET with no parameters; the only identification sent is the token header.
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
        // Returned unparsed, unlike getNewsList, so decoding the nested JSON text is left to the
        // caller.
        return HttpManager.http()
                .create(RequestService.class)
                .getWithToken(userSession.getUserInfo().getApiToken(), serviceUrl + "/Main/AppModules");
    }

    //模块角标: menuCodes is the comma-separated module codes; data is {"code":count,…}
    public static Observable<String> getProjectInfo(String menuCodes) {
        // menuCodes goes into the query unencoded after the session's commId; for example,
        // "A01,B02" yields &codes=A01,B02.
        UserInfo userInfo = userSession.getUserInfo();
        return HttpManager.http()
                .create(RequestService.class)
                .getWithToken(userInfo.getApiToken(), serviceUrl + "/Main/ProjectInfo?commId=" + userInfo.getCommID() + "&codes=" + menuCodes);
    }

    //新闻列表 of the user's community
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.News.NewsInfoBean>>> getNewsList() {
        // Filters by the session's community through the query string; the answer is parsed into a
        // BaseResponse holding a NewsInfoBean list.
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
        // A GET without parameters: the token is the only thing that tells the server whose last
        // entry is meant.
        return HttpManager.http()
                .create(RequestService.class)
                .getWithToken(userSession.getUserInfo().getApiToken(), serviceUrl + "/Clock/LastState");
    }

    //打卡: records the location with the state (1 sign in, 0 sign out); data is the message
    public static Observable<String> updateLocation(String locationDescribe, String address, double lng, double lat, int state) {
        // Gson writes the boxed numbers of an Object map as JSON numbers, so lng and lat go out as
        // decimals and state as an integer; commId is the session's.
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

    //------------------------------------工单、抄表、查询、用户中心-----------------------------------//
    // Posted to the TWInterface service as JSON objects with the session's community and user.

    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Other.UpdateInfo>>> getUpdateInfo() {
        // The map starts empty; reportPost adds commId and userCode, so the posted body holds just
        // those two fields.
        Map<String, Object> paramMap = new HashMap<>();
        return reportPost("/Report/GetUpdateInfo", paramMap).map(new Function<String, BaseResponse<List<tw.pelrolio.android.bean.Other.UpdateInfo>>>() {
            @Override
            public BaseResponse<List<tw.pelrolio.android.bean.Other.UpdateInfo>> apply(String body) {
                return new Gson().fromJson(body, new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Other.UpdateInfo>>>() {
                }.getType());
            }
        });
    }

    //单元的抄表房间: data is the list of rooms of the building and unit
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean>>> getMetersByUnit(String buildSum, String unitSum) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("buildSum", buildSum);
        paramMap.put("unitSum", unitSum);
        // typed parses the answer; the empty anonymous TypeToken subclass is what carries the full
        // generic type to Gson.
        return typed(reportPost("/Report/GetMetersByUnit", paramMap),
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean>>>() {
                });
    }

    public static Observable<String> getBuildList() {
        Map<String, Object> paramMap = new HashMap<>();
        return reportPost("/Report/GetBuildList", paramMap);
    }

    //楼层的房屋: data is the list of room signs
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Report.RoomSignBean>>> getRoomSigns(int projectId, String floor, int filterOwnMeter) {
        Map<String, Object> paramMap = new HashMap<>();
        // projectId and filterOwnMeter are ints and go out as JSON numbers; floor is a string and
        // goes out quoted.
        paramMap.put("projectId", projectId);
        paramMap.put("floor", floor);
        paramMap.put("filterOwnMeter", filterOwnMeter);
        return typed(reportPost("/Report/GetRoomSigns", paramMap),
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Report.RoomSignBean>>>() {
                });
    }

    //通讯查询: data is the list of contacts whose name, department, post or phone holds keyword
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Search.CommunicationInfoBean>>> getCommunicationInfo(String keyword) {
        Map<String, Object> paramMap = new HashMap<>();
        // A null keyword is left out of the body by toJsonBody rather than sent as null.
        paramMap.put("keyword", keyword);
        return typed(reportPost("/Report/GetCommunicationInfo", paramMap),
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Search.CommunicationInfoBean>>>() {
                });
    }

    //点位对象的标准: data is the list of standards
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Search.PointStandardBean>>> getPointStandardList(String sysObjId) {
        // sysObjId is a string, so it is sent quoted even when it holds only digits.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("sysObjId", sysObjId);
        return typed(reportPost("/Report/GetPointStandardList", paramMap),
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Search.PointStandardBean>>>() {
                });
    }

    //点位查询: data is one page of the points matching name and code
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.NewPointSearchBean>>> searchPoint(String pointName, String pointCode, int pageIndex, int pageSize) {
        // pageIndex and pageSize are sent unchanged; the server returns just that page of matches.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pointName", pointName);
        paramMap.put("pointCode", pointCode);
        paramMap.put("pageIndex", pageIndex);
        paramMap.put("pageSize", pageSize);
        return typed(reportPost("/Report/SearchPoint", paramMap),
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.NewPointSearchBean>>>() {
                });
    }

    //点位核查历史: data is the list of checks of the point in the community, of type when given
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Search.PointCheckingHistoryBean>>> getPointCheckingHistory(String type, int pointId, int commId) {
        // The commId argument goes out as pointCommId, while reportPost still adds the session's
        // community as commId, so the body can carry two different communities.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("type", type);
        paramMap.put("pointId", pointId);
        paramMap.put("pointCommId", commId);
        return typed(reportPost("/Report/GetPointCheckingHistory", paramMap),
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Search.PointCheckingHistoryBean>>>() {
                });
    }

    //点位对象: data is the list of objects of the point
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Search.PointObjectBean>>> getPointObjects(String sysPointId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("sysPointId", sysPointId);
        return typed(reportPost("/Report/GetPointObjects", paramMap),
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Search.PointObjectBean>>>() {
                });
    }

    //车位编号: data is the park numbers of the community
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Search.ParkNumBean>>> getParkNums() {
        // No parameters of its own; the community and user in the body come only from reportPost.
        return typed(reportPost("/Report/GetParkNums", new HashMap<String, Object>()),
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Search.ParkNumBean>>>() {
                });
    }

    //停车卡号: data is the park cards holding query, of the park number when given
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Search.ParkNumBean>>> getParkCardNums(String parkNum, String query) {
        // A null parkNum is omitted from the body by Gson, which is how "when given" reaches the
        // server.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("parkNum", parkNum);
        paramMap.put("query", query);
        return typed(reportPost("/Report/GetParkCardNums", paramMap),
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Search.ParkNumBean>>>() {
                });
    }

    //车位客户: data is the customers holding park spaces
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.ArrearsSearch.ArrearsCustBean>>> getParkCustomers() {
        return typed(reportPost("/Report/GetParkCustomers", new HashMap<String, Object>()),
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.ArrearsSearch.ArrearsCustBean>>>() {
                });
    }

    //车位房屋: data is the rooms whose sign holds query
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Report.RoomSignBean>>> getParkRoomSigns(String query) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("query", query);
        return typed(reportPost("/Report/GetParkRoomSigns", paramMap),
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Report.RoomSignBean>>>() {
                });
    }

    //车位查询: data is the first park space matching every criterion given
    public static Observable<BaseResponse<tw.pelrolio.android.bean.Search.ParkSearchBean>> searchPark(String parkCardNum, String phone, String carSign, String custId, String roomSign) {
        // All five criteria are put into the map; null ones are dropped during serialization, so
        // only the criteria actually given reach the server.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("parkCardNum", parkCardNum);
        paramMap.put("phone", phone);
        paramMap.put("carSign", carSign);
        paramMap.put("custId", custId);
        paramMap.put("roomSign", roomSign);
        return typed(reportPost("/Report/SearchPark", paramMap),
                new TypeToken<BaseResponse<tw.pelrolio.android.bean.Search.ParkSearchBean>>() {
                });
    }

    //设备编号: data is the equipments whose number holds num, as {Id, Value: number}
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Search.EquipmentNumBean>>> getEquipmentNums(String num) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("num", num);
        return typed(reportPost("/Report/GetEquipmentNums", paramMap),
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Search.EquipmentNumBean>>>() {
                });
    }

    //设备名称: data is the equipments whose name holds name, as {Id, Value: name}
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Search.EquipmentNumBean>>> getEquipmentNames(String name) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("name", name);
        return typed(reportPost("/Report/GetEquipmentNames", paramMap),
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Search.EquipmentNumBean>>>() {
                });
    }

    //设备查询: data is the equipment whose id or QR code is code
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Search.EquipmentSearchBean>>> searchEquipment(String code) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("code", code);
        return typed(reportPost("/Report/SearchEquipment", paramMap),
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Search.EquipmentSearchBean>>>() {
                });
    }

    /**
     * The answer is returned as raw text; isCurrent and isUserID are sent as JSON numbers.
     */
    public static Observable<String> getMyIncidentList(String userID, int isCurrent, int isUserID) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userID", userID);
        paramMap.put("isCurrent", isCurrent);
        paramMap.put("isUserID", isUserID);
        return reportPost("/Report/GetMyIncidentList", paramMap);
    }

    public static Observable<String> searchIncidents(String commID, String isUser, String reportType, String reportState, int isComplaints, boolean isPersonal, String dealUser, String dealState, String dealStartDate, String dealEndDate, String endDate, String startDate, String houseKeeper, String admiUser, String buildSNum, String roomID, String duty, String bigCorpTypeID, int source, String regionalPlace, String overdue, String keyword, int isCurrent, int isUserID) {
        // Twenty-four filters go into one map; isPersonal is the only boolean and becomes JSON
        // true or false. Null strings are omitted. JSON keys are case-sensitive, so commID here
        // and the commId added by reportPost are both sent.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("commID", commID);
        paramMap.put("isUser", isUser);
        paramMap.put("reportType", reportType);
        paramMap.put("reportState", reportState);
        paramMap.put("isComplaints", isComplaints);
        paramMap.put("isPersonal", isPersonal);
        paramMap.put("dealUser", dealUser);
        paramMap.put("dealState", dealState);
        paramMap.put("dealStartDate", dealStartDate);
        paramMap.put("dealEndDate", dealEndDate);
        paramMap.put("endDate", endDate);
        paramMap.put("startDate", startDate);
        paramMap.put("houseKeeper", houseKeeper);
        paramMap.put("admiUser", admiUser);
        paramMap.put("buildSNum", buildSNum);
        paramMap.put("roomID", roomID);
        paramMap.put("duty", duty);
        paramMap.put("bigCorpTypeID", bigCorpTypeID);
        paramMap.put("source", source);
        paramMap.put("regionalPlace", regionalPlace);
        paramMap.put("overdue", overdue);
        paramMap.put("keyword", keyword);
        paramMap.put("isCurrent", isCurrent);
        paramMap.put("isUserID", isUserID);
        return reportPost("/Report/SearchIncidents", paramMap);
    }

    /**
     * Parsed inline into a list of JhUserBean, the same element type that jhUserList returns.
     */
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Report.JhUserBean>>> jhHouseKeeperUserList() {
        Map<String, Object> paramMap = new HashMap<>();
        return reportPost("/Report/JhHouseKeeperUserList", paramMap).map(new Function<String, BaseResponse<List<tw.pelrolio.android.bean.Report.JhUserBean>>>() {
            @Override
            public BaseResponse<List<tw.pelrolio.android.bean.Report.JhUserBean>> apply(String body) {
                return new Gson().fromJson(body, new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Report.JhUserBean>>>() {
                }.getType());
            }
        });
    }

    /**
     * Raw text answer; only the session's commId and userCode are posted.
     */
    public static Observable<String> reportPublicAreaList() {
        Map<String, Object> paramMap = new HashMap<>();
        return reportPost("/Report/ReportPublicAreaList", paramMap);
    }

    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Report.JhUserBean>>> jhUserList() {
        Map<String, Object> paramMap = new HashMap<>();
        return reportPost("/Report/JhUserList", paramMap).map(new Function<String, BaseResponse<List<tw.pelrolio.android.bean.Report.JhUserBean>>>() {
            @Override
            public BaseResponse<List<tw.pelrolio.android.bean.Report.JhUserBean>> apply(String body) {
                return new Gson().fromJson(body, new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Report.JhUserBean>>>() {
                }.getType());
            }
        });
    }

    public static Observable<String> projectList() {
        Map<String, Object> paramMap = new HashMap<>();
        return reportPost("/Report/ProjectList", paramMap);
    }

    public static Observable<String> userOnlineStatistics() {
        Map<String, Object> paramMap = new HashMap<>();
        return reportPost("/Report/UserOnlineStatistics", paramMap);
    }

    public static Observable<BaseResponse<tw.pelrolio.android.bean.Download.DownloadWorkInfoBean>> getDownloadWorkInfo() {
        Map<String, Object> paramMap = new HashMap<>();
        // Parsed into a single DownloadWorkInfoBean, not a list.
        return reportPost("/Report/GetDownloadWorkInfo", paramMap).map(new Function<String, BaseResponse<tw.pelrolio.android.bean.Download.DownloadWorkInfoBean>>() {
            @Override
            public BaseResponse<tw.pelrolio.android.bean.Download.DownloadWorkInfoBean> apply(String body) {
                return new Gson().fromJson(body, new TypeToken<BaseResponse<tw.pelrolio.android.bean.Download.DownloadWorkInfoBean>>() {
                }.getType());
            }
        });
    }

    public static Observable<String> getReservationMinutes() {
        Map<String, Object> paramMap = new HashMap<>();
        return reportPost("/Report/GetReservationMinutes", paramMap);
    }

    public static Observable<String> getAreaName() {
        Map<String, Object> paramMap = new HashMap<>();
        return reportPost("/Report/GetAreaName", paramMap);
    }

    public static Observable<String> getCanAssign(String buildingID, String reportSmallTypeCode, String key) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("buildingID", buildingID);
        paramMap.put("reportSmallTypeCode", reportSmallTypeCode);
        paramMap.put("key", key);
        return reportPost("/Report/GetCanAssign", paramMap);
    }

    /**
     * Not the same call as dispatchUser: this one posts userId to /Report/GetDispatchUser, while
     * dispatchUser sends a GET to /Incident/DispatchUser by type and community.
     */
    public static Observable<BaseResponse<List<ReportDealUserBean>>> getDispatchUser(String userId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("userId", userId);
        return reportPost("/Report/GetDispatchUser", paramMap).map(new Function<String, BaseResponse<List<ReportDealUserBean>>>() {
            @Override
            public BaseResponse<List<ReportDealUserBean>> apply(String body) {
                return new Gson().fromJson(body, new TypeToken<BaseResponse<List<ReportDealUserBean>>>() {
                }.getType());
            }
        });
    }

    //户内报事: the same fields as uploadPublicContent
    public static Observable<String> uploadContent(String incidentPlace, String custId, String roomId, String regionalId, String equipmentId, String taskEquipmentId, String corpTypeId, String smallCorpTypeId, int reportType, String commId, int reportFrom, int isComplaints, String incidentWay, String reporterName, String phone, String content, String reportResponsible, String reserveDate, String files, String positionIds, String functionIds, int isFees, String dealMan, String dealManUserCode, String assistant, String remark, String myIncidentId) {
        // Delegates with the 户内 path; the arguments are passed through positionally, so their
        // order must match uploadIncident's parameters exactly.
        return uploadIncident("/Report/UploadContent", incidentPlace, custId, roomId, regionalId, equipmentId, taskEquipmentId, corpTypeId, smallCorpTypeId, reportType, commId, reportFrom, isComplaints, incidentWay, reporterName, phone, content, reportResponsible, reserveDate, files, positionIds, functionIds, isFees, dealMan, dealManUserCode, assistant, remark, myIncidentId);
    }

    public static Observable<String> getAllReportTypes() {
        Map<String, Object> paramMap = new HashMap<>();
        return reportPost("/Report/GetAllReportTypes", paramMap);
    }

    /**
     * duty and middle are ints in the body; the lowercase commid key is sent alongside the commId
     * that reportPost adds.
     */
    public static Observable<String> getReportType(String commid, int duty, String place, String type, int middle) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("commid", commid);
        paramMap.put("duty", duty);
        paramMap.put("place", place);
        paramMap.put("type", type);
        paramMap.put("middle", middle);
        return reportPost("/Report/GetReportType", paramMap);
    }

    /**
     * The same fields as getReportType, plus bigtypeCode.
     */
    public static Observable<String> getSmallReportType(String commid, int duty, String place, String type, String bigtypeCode, int middle) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("commid", commid);
        paramMap.put("duty", duty);
        paramMap.put("place", place);
        paramMap.put("type", type);
        paramMap.put("bigtypeCode", bigtypeCode);
        paramMap.put("middle", middle);
        return reportPost("/Report/GetSmallReportType", paramMap);
    }

    //报事完成: the dealt order with its situation, overdue reason, pictures and signature
    public static Observable<BaseResponse<String>> submitReport(String commId, String incidentId, String content, String smallTypeId, String dealSituation, String overdueReason, String files, String signPath, String isFinish, String equipmentId, String receivingDate, String arriveDate, String nuodeFlag) {
        // Every field here is a string, including isFinish and nuodeFlag, and each goes into the
        // body as given.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("incidentId", incidentId);
        paramMap.put("content", content);
        paramMap.put("smallTypeId", smallTypeId);
        paramMap.put("dealSituation", dealSituation);
        paramMap.put("overdueReason", overdueReason);
        paramMap.put("files", files);
        paramMap.put("signPath", signPath);
        paramMap.put("isFinish", isFinish);
        paramMap.put("equipmentId", equipmentId);
        paramMap.put("receivingDate", receivingDate);
        paramMap.put("arriveDate", arriveDate);
        paramMap.put("nuodeFlag", nuodeFlag);
        return reportPost("/Report/SubmitReport", paramMap).map(new Function<String, BaseResponse<String>>() {
            @Override
            public BaseResponse<String> apply(String body) {
                return new Gson().fromJson(body, new TypeToken<BaseResponse<String>>() {
                }.getType());
            }
        });
    }

    public static Observable<String> getCheckState(String id) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        return reportPost("/Report/GetCheckState", paramMap);
    }

    /**
     * id and taskID are both sent, and the answer is parsed into a ReportDealDetailBean.
     */
    public static Observable<BaseResponse<tw.pelrolio.android.bean.Report.ReportDealDetailBean>> getReportDetail(String id, String taskID) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        paramMap.put("taskID", taskID);
        return reportPost("/Report/GetReportDetail", paramMap).map(new Function<String, BaseResponse<tw.pelrolio.android.bean.Report.ReportDealDetailBean>>() {
            @Override
            public BaseResponse<tw.pelrolio.android.bean.Report.ReportDealDetailBean> apply(String body) {
                return new Gson().fromJson(body, new TypeToken<BaseResponse<tw.pelrolio.android.bean.Report.ReportDealDetailBean>>() {
                }.getType());
            }
        });
    }

    public static Observable<String> uploadBlImage(String tmid, String s) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tmid", tmid);
        paramMap.put("s", s);
        return reportPost("/Report/UploadBlImage", paramMap);
    }

    public static Observable<String> confirmFee(String id) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        return reportPost("/Report/ConfirmFee", paramMap);
    }

    /**
     * price is a string, so it is sent exactly as the caller formatted it, not as a JSON number.
     */
    public static Observable<String> getPayOrder(String billid, String costType, String price, String type) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("billid", billid);
        paramMap.put("costType", costType);
        paramMap.put("price", price);
        paramMap.put("type", type);
        return reportPost("/Report/GetPayOrder", paramMap);
    }

    /**
     * title is the only field of its own; reportPost adds the community and user.
     */
    public static Observable<String> pay(String title) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("title", title);
        return reportPost("/Report/Pay", paramMap);
    }

    //报事处理列表: status 1 mine / 2 oral dispatch, category 1 project / 2 time / 3 location, dealFilter 1 = all orders
    public static Observable<String> getReportDealList(String commId, int status, int category, String typeId, String roomId, int dealFilter, String dealType, String keyword, int page, int pageSize) {
        // page and pageSize select the slice, and the filter codes described above are sent as
        // JSON numbers.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("commId", commId);
        paramMap.put("status", status);
        paramMap.put("category", category);
        paramMap.put("typeId", typeId);
        paramMap.put("roomId", roomId);
        paramMap.put("dealFilter", dealFilter);
        paramMap.put("dealType", dealType);
        paramMap.put("keyword", keyword);
        paramMap.put("page", page);
        paramMap.put("pageSize", pageSize);
        return reportPost("/Report/GetReportDealList", paramMap);
    }

    public static Observable<String> getMouthSum(String commid, int userid) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("commid", commid);
        paramMap.put("userid", userid);
        return reportPost("/Report/GetMouthSum", paramMap);
    }

    /**
     * The paging key here is pageIndex, whereas getReportDealList sends page; each endpoint gets
     * its own key names.
     */
    public static Observable<String> getMaterialList(String commId, String wareHouseId, String typeId, String name, int pageIndex, int pageSize) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("commId", commId);
        paramMap.put("wareHouseId", wareHouseId);
        paramMap.put("typeId", typeId);
        paramMap.put("name", name);
        paramMap.put("pageIndex", pageIndex);
        paramMap.put("pageSize", pageSize);
        return reportPost("/Report/GetMaterialList", paramMap);
    }

    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.User.UserRoleBean>>> getUserRoles() {
        Map<String, Object> paramMap = new HashMap<>();
        return reportPost("/Report/GetUserRoles", paramMap).map(new Function<String, BaseResponse<List<tw.pelrolio.android.bean.User.UserRoleBean>>>() {
            @Override
            public BaseResponse<List<tw.pelrolio.android.bean.User.UserRoleBean>> apply(String body) {
                return new Gson().fromJson(body, new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.User.UserRoleBean>>>() {
                }.getType());
            }
        });
    }

    /**
     * url travels inside the JSON body, so no query-string encoding applies to it.
     */
    public static Observable<String> getAdvertisementUrl(String url, String code) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("url", url);
        paramMap.put("code", code);
        return reportPost("/Report/GetAdvertisementUrl", paramMap);
    }

    //公区报事: the public-area report form's fields; commId is the session's community.
    public static Observable<String> uploadPublicContent(String incidentPlace, String custId, String roomId, String regionalId, String equipmentId, String taskEquipmentId, String corpTypeId, String smallCorpTypeId, int reportType, String commId, int reportFrom, int isComplaints, String incidentWay, String reporterName, String phone, String content, String reportResponsible, String reserveDate, String files, String positionIds, String functionIds, int isFees, String dealMan, String dealManUserCode, String assistant, String remark, String myIncidentId) {
        // Same delegation as uploadContent with only the path different, so both must keep
        // identical argument lists.
        return uploadIncident("/Report/UploadPublicContent", incidentPlace, custId, roomId, regionalId, equipmentId, taskEquipmentId, corpTypeId, smallCorpTypeId, reportType, commId, reportFrom, isComplaints, incidentWay, reporterName, phone, content, reportResponsible, reserveDate, files, positionIds, functionIds, isFees, dealMan, dealManUserCode, assistant, remark, myIncidentId);
    }

    //公区方位
    public static Observable<String> getAreaPositionList() {
        // Only the commId and userCode from reportPost are posted.
        return reportPost("/Report/GetAreaPositionList", new HashMap<String, Object>());
    }

    //公区功能
    public static Observable<String> getAreaFunctionList() {
        return reportPost("/Report/GetAreaFunctionList", new HashMap<String, Object>());
    }

    //工单预警: the open orders past their deadline
    public static Observable<String> getReportWarningList() {
        return reportPost("/Report/GetWarningList", new HashMap<String, Object>());
    }

    //工单池: status "0" the orders nobody has taken, "1" the ones the user grabbed; who 1 overdue ones only
    public static Observable<String> getOrderPoolList(String status, int who, int page, int size) {
        // status is a string and who an int, so status goes out quoted ("0") and who as a bare
        // number.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("status", status);
        paramMap.put("who", who);
        paramMap.put("page", page);
        paramMap.put("size", size);
        return reportPost("/Report/GetOrderPoolList", paramMap);
    }

    //分派详情: the order as JSON text
    public static Observable<String> getIncidentDetail(String commId, String incidentId) {
        // Posts to the same endpoint as getReportDetail under the keys id and taskID, but returns
        // the raw text instead of a parsed bean.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", commId);
        paramMap.put("taskID", incidentId);
        return reportPost("/Report/GetReportDetail", paramMap);
    }

    //能否废弃: "1" or "0"
    public static Observable<String> getCanAbandon(String commId, String incidentId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("incidentId", incidentId);
        return reportPost("/Report/GetCanAbandon", paramMap);
    }

    //分派权限: "1" or "0"
    public static Observable<String> getCanDispatch(String commId, int dispatchType) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("dispatchType", dispatchType);
        return reportPost("/Report/GetCanDispatch", paramMap);
    }

    //分派 (and 转发): the responsible persons as comma-separated names and codes
    public static Observable<String> dispatchIncident(String commId, String incidentId, String content, String duty, String corpTypeId, String userNames, String userCodes, String assistantCodes, String regionalId, String remark) {
        // userNames, userCodes and assistantCodes are single strings joined by the caller; nothing
        // here splits or checks them.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("incidentId", incidentId);
        paramMap.put("content", content);
        paramMap.put("duty", duty);
        paramMap.put("corpTypeId", corpTypeId);
        paramMap.put("userNames", userNames);
        paramMap.put("userCodes", userCodes);
        paramMap.put("assistantCodes", assistantCodes);
        paramMap.put("regionalId", regionalId);
        paramMap.put("remark", remark);
        return reportPost("/Report/DispatchIncident", paramMap);
    }

    //抢单
    public static Observable<String> robIncident(String commId, String incidentId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("incidentId", incidentId);
        return reportPost("/Report/RobIncident", paramMap);
    }

    //工单关闭列表: completeFlag 1 the completed orders waiting to be closed, 0 the ones being dealt with
    public static Observable<String> getReportCloseList(String sortType, int page, int pageSize, int completeFlag) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("sortType", sortType);
        paramMap.put("page", page);
        paramMap.put("pageSize", pageSize);
        paramMap.put("completeFlag", completeFlag);
        return reportPost("/Report/GetReportCloseList", paramMap);
    }

    //楼层的房屋 (work orders): the rooms of the building, unit and floor whose sign or name holds keyword
    public static Observable<String> getReportRoomSigns(String buildId, String unitSNum, String floor, String keyword) {
        // Any null filter, such as an absent keyword, is left out of the body by Gson.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("buildId", buildId);
        paramMap.put("unitSNum", unitSNum);
        paramMap.put("floor", floor);
        paramMap.put("keyword", keyword);
        return reportPost("/Report/GetReportRoomSigns", paramMap);
    }

    //跟进类型
    public static Observable<BaseResponse<List<tw.pelrolio.android.bean.Report.ReportFollowTypeBean>>> getIncidentFollowTypes(String commId) {
        Map<String, Object> paramMap = new HashMap<>();
        // The map starts empty, so the request carries only the session's community and user added
        // by reportPost.
        return typed(reportPost("/Report/GetFollowTypes", paramMap),
                new TypeToken<BaseResponse<List<tw.pelrolio.android.bean.Report.ReportFollowTypeBean>>>() {
                });
    }

    //工单跟进
    public static Observable<String> incidentFollow(String commId, String incidentId, String followInfo, String disposeType, String overDueReason, String files) {
        // disposeType, overDueReason and files are strings sent as given; a null overDueReason is
        // omitted from the body.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("incidentId", incidentId);
        paramMap.put("followInfo", followInfo);
        paramMap.put("disposeType", disposeType);
        paramMap.put("overDueReason", overDueReason);
        paramMap.put("files", files);
        return reportPost("/Report/IncidentFollow", paramMap);
    }

    //工单关闭: abnormal 1 for an abnormal close
    public static Observable<String> closeIncident(String commId, String incidentId, String situation, int abnormal, int closeKind, String reason, String files) {
        // abnormal and closeKind are ints; files is one string as the caller joined it.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("incidentId", incidentId);
        paramMap.put("situation", situation);
        paramMap.put("abnormal", abnormal);
        paramMap.put("closeKind", closeKind);
        paramMap.put("reason", reason);
        paramMap.put("files", files);
        return reportPost("/Report/CloseIncident", paramMap);
    }

    //非正常关闭申请
    public static Observable<String> applyUnnormalClose(String incidentId, String situation, String reason, String files) {
        // No commId argument; the body's community comes from reportPost.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("incidentId", incidentId);
        paramMap.put("situation", situation);
        paramMap.put("reason", reason);
        paramMap.put("files", files);
        return reportPost("/Report/ApplyUnnormalClose", paramMap);
    }

    //工单退回: type "close" or "visit"
    public static Observable<String> retreatIncident(String commId, String incidentId, String reason, String type) {
        // type is passed through unchanged, so any value, not just "close" or "visit", reaches the
        // server as given.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("incidentId", incidentId);
        paramMap.put("reason", reason);
        paramMap.put("type", type);
        return reportPost("/Report/RetreatIncident", paramMap);
    }

    //工单废弃
    public static Observable<String> abandonIncident(String commId, String incidentId, String reason) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("incidentId", incidentId);
        paramMap.put("reason", reason);
        return reportPost("/Report/AbandonIncident", paramMap);
    }

    //接单
    public static Observable<String> receiveIncident(String commId, String incidentId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("incidentId", incidentId);
        return reportPost("/Report/ReceiveIncident", paramMap);
    }

    //设备名称: the project's equipment whose name holds name
    public static Observable<String> getFixingEquipments(String commId, String name) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("name", name);
        return reportPost("/Report/GetFixingEquipments", paramMap);
    }

    //收费标准
    public static Observable<String> getFeeStandards(String commId) {
        Map<String, Object> paramMap = new HashMap<>();
        return reportPost("/Report/GetFeeStandards", paramMap);
    }

    //按收费标准收费
    public static Observable<String> addIncidentFee(String commId, String incidentId, String standardId, String standardName) {
        // Both standardId and standardName are sent, so the server receives the name exactly as
        // the caller holds it.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("incidentId", incidentId);
        paramMap.put("standardId", standardId);
        paramMap.put("standardName", standardName);
        return reportPost("/Report/AddIncidentFee", paramMap);
    }

    //物料领用: materials is a JSON array of {MaterialId, Name, Num}
    public static Observable<String> submitIncidentMaterials(String commId, String incidentId, String materials) {
        // materials is a String, so Gson writes it as a quoted, escaped string inside the body
        // rather than embedding a JSON array.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("incidentId", incidentId);
        paramMap.put("materials", materials);
        return reportPost("/Report/SubmitIncidentMaterials", paramMap);
    }

    //添加服务费
    public static Observable<String> addServiceFee(String commId, String incidentId, String incidentNum, String custId, String roomId, String costName, String amount, String memo) {
        // amount is a string, so its formatting is up to the caller; the body holds these seven
        // fields plus the commId and userCode from reportPost.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("incidentId", incidentId);
        paramMap.put("incidentNum", incidentNum);
        paramMap.put("custId", custId);
        paramMap.put("roomId", roomId);
        paramMap.put("costName", costName);
        paramMap.put("amount", amount);
        paramMap.put("memo", memo);
        return reportPost("/Report/AddServiceFee", paramMap);
    }

    /** 户内 and 公区 reports send the same fields; commId is replaced by the session's in reportPost. */
    private static Observable<String> uploadIncident(String path, String incidentPlace, String custId, String roomId, String regionalId, String equipmentId, String taskEquipmentId, String corpTypeId, String smallCorpTypeId, int reportType, String commId, int reportFrom, int isComplaints, String incidentWay, String reporterName, String phone, String content, String reportResponsible, String reserveDate, String files, String positionIds, String functionIds, int isFees, String dealMan, String dealManUserCode, String assistant, String remark, String myIncidentId) {
        // Twenty-seven fields go into the map: ints as JSON numbers, strings as given, and null
        // strings are dropped during serialization.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("incidentPlace", incidentPlace);
        paramMap.put("custId", custId);
        paramMap.put("roomId", roomId);
        paramMap.put("regionalId", regionalId);
        paramMap.put("equipmentId", equipmentId);
        paramMap.put("taskEquipmentId", taskEquipmentId);
        paramMap.put("corpTypeId", corpTypeId);
        paramMap.put("smallCorpTypeId", smallCorpTypeId);
        paramMap.put("reportType", reportType);
        paramMap.put("commId", commId);
        paramMap.put("reportFrom", reportFrom);
        paramMap.put("isComplaints", isComplaints);
        paramMap.put("incidentWay", incidentWay);
        paramMap.put("reporterName", reporterName);
        paramMap.put("phone", phone);
        paramMap.put("content", content);
        paramMap.put("reportResponsible", reportResponsible);
        paramMap.put("reserveDate", reserveDate);
        paramMap.put("files", files);
        paramMap.put("positionIds", positionIds);
        paramMap.put("functionIds", functionIds);
        paramMap.put("isFees", isFees);
        paramMap.put("dealMan", dealMan);
        paramMap.put("dealManUserCode", dealManUserCode);
        paramMap.put("assistant", assistant);
        paramMap.put("remark", remark);
        paramMap.put("myIncidentId", myIncidentId);
        // After reportPost, the body holds these keys plus userCode.
        return reportPost(path, paramMap);
    }

    private static Observable<String> reportPost(String path, Map<String, Object> paramMap) {
        // Mutates the caller's map: commId and userCode are put last, so they replace any entries
        // of the same name. For example, {"id":"5"} becomes {"id":"5","commId":<session
        // community>,"userCode":<session user>}, and any commId the caller put is overwritten.
        UserInfo userInfo = userSession.getUserInfo();
        paramMap.put("commId", userInfo.getCommID());
        paramMap.put("userCode", userInfo.getUserCode());
        // A single session read supplies the token, community and user code, so all three belong
        // to the same login.
        return HttpManager.http()
                .create(RequestService.class)
                .postWithToken(userInfo.getApiToken(), serviceUrl + path, toJsonBody(paramMap));
    }

    /** Parses each {"Result":…,"data":…} answer into the given response type. */
    private static <T> Observable<T> typed(Observable<String> answer, final TypeToken<T> type) {
        // Gson runs inside map on each emitted body, so a parse failure reaches the subscriber as
        // onError instead of being thrown to the caller.
        return answer.map(new Function<String, T>() {
            @Override
            public T apply(String body) {
                // type.getType() is the full generic type captured by the caller's anonymous
                // TypeToken, for example BaseResponse<List<ParkNumBean>>.
                return new Gson().fromJson(body, type.getType());
            }
        });
    }

    private static String reportPageUrl(String page, String params) {
        // params must be empty or start with "&"; for example, page "service-kpi" with params ""
        // gives webUrl + "/report/service-kpi?commId=" + the session's community.
        return webUrl + "/report/" + page + "?commId=" + userSession.getUserInfo().getCommID() + params;
    }

    private static RequestBody toJsonBody(Map<String, Object> params) {
        // A new Gson with default settings each time: null map values are left out, and Integer,
        // Double and Boolean values are written as JSON literals. The content type is JSON in
        // UTF-8.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
    }

    /**
     * Every call passes a complete URL built from one of the static bases; the token goes in the
     * "roadflow-token" header.
     */
    public interface RequestService {
        @GET
        Observable<String> getWithToken(@Header("roadflow-token") String token, @Url String url);

        /**
         * The body is either the JSON RequestBody from toJsonBody or the multipart form from
         * uploadImages; the answer is declared as raw String text.
         */
        @POST
        Observable<String> postWithToken(@Header("roadflow-token") String token, @Url String url, @Body RequestBody body);
    }
}
