/*
 * Wraps the app's business HTTP endpoints as static methods that each return an RxJava Observable
 * of the raw response text. Each method reads the current user's API token, and often the
 * community id, from the shared user repository. It then builds a query-string URL, a JSON body
 * from a HashMap, a multipart body or a form body, and hands it to the RequestService proxy
 * created through HttpManager. Three static base URLs are read from ServiceUrls at class load and
 * again on reloadUrls(), and every request joins one of them to its path at call time. Login is
 * the only call sent without the token header.
 */
package tw.pelrolio.android.service;

import android.graphics.Bitmap;

import com.alibaba.fastjson.JSON;
import com.chainstrong.httpmodel.HttpManager;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.common.UserRepository;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.util.StringUtils;

/**
 * @desc: 业务相关接口
 */

public class BusinessApi {
    /**
     * Public and mutable so reloadUrls() can swap hosts; most endpoints are built as baseUrl plus
     * a relative path, e.g. baseUrl + "/openapi/auth/login".
     */
    public static String baseUrl = ServiceUrls.getInstance().getServiceApi();
    /**
     * Read only by getDocumentTree and getDocumentList.
     */
    public static String roadFlowUrl = ServiceUrls.getInstance().getServiceUniApi();
    /**
     * Read only by the three upload methods, which append "/api/upload" or "/api/multi-upload"
     * with a module query value.
     */
    public static String uploadUrl = ServiceUrls.getInstance().getFileUrlNew();
    /**
     * The repository reference is fixed once, but each method except login calls getUserInfo()
     * again, so a token or community change after login takes effect on the next request.
     */
    private static final UserRepository userSession = UserManagerProvider.provideUserRepository();

    /**
     * Must run after ServiceUrls changes its addresses. URLs are concatenated when a method is
     * called, so Observables already returned keep the host they were built with, while calls made
     * afterwards use the new ones.
     */
    public static void reloadUrls() {
        baseUrl = ServiceUrls.getInstance().getServiceApi();
        roadFlowUrl = ServiceUrls.getInstance().getServiceUniApi();
        uploadUrl = ServiceUrls.getInstance().getFileUrlNew();
    }

    public static Observable<String> login(String username, String password) {
        // Sent through postJson, so no token header is attached; the credentials travel only as
        // the JSON body with keys username and password.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("username", username);
        paramMap.put("password", password);
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .postJson(baseUrl + "/openapi/auth/login", toJsonBody(paramMap));
        return req;
    }

    public static Observable<String> updatePassword(String account, String oldPwd, String newPwd) {
        // The token comes from the stored session, while the account whose password changes is
        // taken from the argument, so the two are not tied together here.
        String token = userSession.getUserInfo().getApiToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("account", account);
        paramMap.put("oldPwd", oldPwd);
        paramMap.put("newPwd", newPwd);
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .postWithToken(token, baseUrl + "/openapi/auth/password/update", toJsonBody(paramMap));
        return req;
    }

    //查询业主账单列表
    public static Observable<String> searchCharges(String resourceName) {
        // The search text goes into the info parameter and is scoped to the session's community;
        // e.g. resourceName "A-101" with community "C1" gives
        // "/system/charge/front/charge/list/slur?info=A-101&commId=C1".
        UserInfo userInfo = userSession.getUserInfo();
        String token = userInfo.getApiToken();
        String relUrl = "/system/charge/front/charge/list/slur?info=" + resourceName + "&commId=" + userInfo.getCommID();
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .getWithToken(token, baseUrl + relUrl);
        return req;
    }

    //获取账单列表
    public static Observable<String> getChargeList(String customerId, String resourceId) {
        UserInfo userInfo = userSession.getUserInfo();
        String token = userInfo.getApiToken();
        // Both ids are appended as plain query values after the session community, in the order
        // commId, customerId, resourceId.
        String relUrl = "/system/charge/front/charge/list?commId=" + userInfo.getCommID() + "&customerId=" + customerId + "&resourceId=" + resourceId;
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .getWithToken(token, baseUrl + relUrl);
        return req;
    }

    //查询资源关联的业主详情
    public static Observable<String> getCustomerInfo(String customerId, String resourceId) {
        UserInfo userInfo = userSession.getUserInfo();
        String token = userInfo.getApiToken();
        // Same query shape as getChargeList, on the customer-info path; only the community is
        // taken from the session.
        String relUrl = "/masterdata/customer/comm/customerinfo?commId=" + userInfo.getCommID() + "&customerId=" + customerId + "&resourceId=" + resourceId;
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .getWithToken(token, baseUrl + relUrl);
        return req;
    }

    //获取支付方式
    public static Observable<String> getPaymentModes() {
        UserInfo userInfo = userSession.getUserInfo();
        String token = userInfo.getApiToken();
        // The community id is a path segment here rather than a query value, and type is always 0;
        // e.g. community "C1" gives "/openapi/payment/mode/C1?type=0".
        String relUrl = "/openapi/payment/mode/" + userInfo.getCommID() + "?type=0";
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .getWithToken(token, baseUrl + relUrl);
        return req;
    }

    //获取支付规则设置
    public static Observable<String> getPayRule() {
        UserInfo userInfo = userSession.getUserInfo();
        String token = userInfo.getApiToken();
        // Takes no arguments: the session community is the only input.
        String relUrl = "/finanicalcharges/basicsetting/commrule/getAppPayRuleBycommId?commId=" + userInfo.getCommID();
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .getWithToken(token, baseUrl + relUrl);
        return req;
    }

    //计算费用
    public static Observable<String> calcAmount(String customerId, List<String> beanList) {
        UserInfo userInfo = userSession.getUserInfo();
        String token = userInfo.getApiToken();
        Map<String, Object> paramMap = new HashMap<>();
        // Gson writes feeIdList as a JSON array, e.g. ["f1","f2"]; an empty list gives [] and a
        // null list drops the key, because Gson skips null map values by default.
        paramMap.put("commId", userInfo.getCommID());
        paramMap.put("customerId", customerId);
        paramMap.put("feeIdList", beanList);
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .postWithToken(token, baseUrl + "/system/charge/front/charge/calc_amount", toJsonBody(paramMap));
        return req;
    }

    //缴费
    public static Observable<String> pay(int chargeLatefee, String chargeMode,
                                  String customerId, String deviceMerchId,
                                  String deviceTerId, String mode, String noticeId,
                                  String openId, String payData, String resourceId,
                                  String remark) {
        UserInfo userInfo = userSession.getUserInfo();
        String token = userInfo.getApiToken();
        Map<String, Object> paramMap = new HashMap<>();
        // chargeLatefee is an int, so it is written as a JSON number, unlike the String fields
        // around it.
        paramMap.put("chargeLatefee", chargeLatefee);
        paramMap.put("chargeMode", chargeMode);
        paramMap.put("commId", userInfo.getCommID());
        // The creating user is taken from the session's user code, not from an argument.
        paramMap.put("createUser", userInfo.getUserCode());
        paramMap.put("customerId", customerId);
        paramMap.put("deviceMerchId", deviceMerchId);
        paramMap.put("deviceTerId", deviceTerId);
        paramMap.put("mode", mode);
        paramMap.put("noticeId", noticeId);
        paramMap.put("openId", openId);
        // payData must be the text of a JSON object. fastjson parses it here so it is nested as an
        // object rather than sent as a quoted string, and malformed text throws from this method
        // before any Observable is returned.
        paramMap.put("payData", JSON.parseObject(payData));
        paramMap.put("resourceId", resourceId);
        // Always 100; callers cannot set it.
        paramMap.put("validTime", 100);
        paramMap.put("reamrk", remark);
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .postWithToken(token, baseUrl + "/openapi/payment/pay", toJsonBody(paramMap));
        return req;
    }

    //获取账单详情
    public static Observable<String> getOrderInfo(String noticeId, String orderSn) {
        // No community id is sent; the lookup uses noticeId and orderSn alone.
        String token = userSession.getUserInfo().getApiToken();
        String relUrl = "/openapi/payment/orderinfo?noticeId=" + noticeId + "&orderSn=" + orderSn;
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .getWithToken(token, baseUrl + relUrl);
        return req;
    }

    /*************************************************************************************************/
    //------------------------------------单元抄表功能-----------------------------------------------//
    //获取费用标准
    public static Observable<String> getCost(String commId, String businessType, int orgType) {
        UserInfo userInfo = userSession.getUserInfo();
        String token = userInfo.getApiToken();
        //北方的接口有变
        String flag = App.getApplication().getString(R.string.VERSION_TYPE);
        String relUrl;
        if (flag.startsWith("beifang")) {
            relUrl = "/system/cost/app/";
        } else {
            relUrl = "/system/cost/";
        }
        // An empty or null commId falls back to the session community, so callers may pass "" to
        // mean "current community".
        String comm = StringUtils.isEmpty(commId) ? userInfo.getCommID() : commId;
        // E.g. a "beifang" build with commId "", session community "C1", businessType "3" and
        // orgType 1 gives "/system/cost/app/C1?businessType=3&isMobile=1&isDisable=true";
        // isDisable is always true.
        relUrl = relUrl + comm + "?businessType=" + businessType + "&isMobile=" + orgType + "&isDisable=true";
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .getWithToken(token, baseUrl + relUrl);
        return req;
    }

    //添加计费标准
    public static Observable<String> addBasisStandard(String commId, String resourceId,
                                               String customerId, String costId, String businessType) {
        // All five values come from the arguments and none from the session, so the caller
        // supplies commId explicitly.
        String token = userSession.getUserInfo().getApiToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("commId", commId);
        paramMap.put("customerId", customerId);
        paramMap.put("resourceId", resourceId);
        paramMap.put("costId", costId);
        paramMap.put("businessType", businessType);
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .postWithToken(token, baseUrl + "/system/comm/stan/basis/stan", toJsonBody(paramMap));
        return req;
    }

    //根据业务类型获取费用计算规则
    public static Observable<String> getChargeSetting(String objectId, String commId,
                                               String costId, String businessType) {
        String token = userSession.getUserInfo().getApiToken();
        // The four values become consecutive path segments; e.g. "o1", "C1", "k2", "3" give
        // "/system/charge/setting/o1/C1/k2/3", and an empty string leaves an empty segment "//".
        String relUrl = "/system/charge/setting/" + objectId + "/" + commId + "/" + costId + "/" + businessType;
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .getWithToken(token, baseUrl + relUrl);
        return req;
    }

    //获取单元抄表的费用金额 calcAmount1：上期读数，calcAmount2：本期读数 ,feeStartDate,feeEndDate 日期格式为yyyymmdd
    public static Observable<String> getBasicBillingAmount(String commId, String calcAmount1,
                                                    String calcAmount2, String feeStartDate,
                                                    String feeEndDate, String resourceId,
                                                    String stanId) {
        String token = userSession.getUserInfo().getApiToken();
        Map<String, Object> paramMap = new HashMap<>();
        // Uses the commId argument rather than the session community; readings and dates are sent
        // as the strings given, without parsing.
        paramMap.put("commId", commId);
        paramMap.put("calcAmount1", calcAmount1);
        paramMap.put("calcAmount2", calcAmount2);
        paramMap.put("feeStartDate", feeStartDate);
        paramMap.put("feeEndDate", feeEndDate);
        paramMap.put("resourceId", resourceId);
        paramMap.put("stanId", stanId);
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .postWithToken(token, baseUrl + "/finanicalcharges/billingmanagement/basicBillingSummary/amount", toJsonBody(paramMap));
        return req;
    }

    //发布单元抄表账单  feeStartDate:账期开始日期 feeEndDate:账期结束日期 calcAmount1:上期读数 calcAmount2:本期读数
    // 日期格式均为：yyyyMMdd busiId：""空 busiType 2：人工生成 busiCode：FMYD_MOBILE(居民单元),JMY3D_MOBILE(居家养老)
    public static Observable<String> addBasicBilling(String commId, String busiId, String busiCode, String busiType,
                                              String calcAmount1, String calcAmount2, String costId, String customerId,
                                              String dueAmount, String feeDate, String feeDueDate, String feeStartDate,
                                              String feeEndDate, String feeMemo, String resourceId, String stanId) {
        String token = userSession.getUserInfo().getApiToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("commId", commId);
        paramMap.put("busiId", busiId);
        paramMap.put("busiCode", busiCode);
        paramMap.put("busiType", busiType);
        paramMap.put("calcAmount1", calcAmount1);
        paramMap.put("calcAmount2", calcAmount2);
        // checked is always false and feeDealType always an empty string; every other value is
        // copied from the arguments, dueAmount included as text.
        paramMap.put("checked", false);
        paramMap.put("costId", costId);
        paramMap.put("customerId", customerId);
        paramMap.put("dueAmount", dueAmount);
        paramMap.put("feeAccountType", 1);//1：表示属性2：表示居民
        // An empty string is written as "" in the JSON, whereas a null value would make Gson drop
        // the key.
        paramMap.put("feeDealType", "");
        paramMap.put("feeDate", feeDate);
        paramMap.put("feeDueDate", feeDueDate);
        paramMap.put("feeStartDate", feeStartDate);
        paramMap.put("feeEndDate", feeEndDate);
        paramMap.put("feeMemo", feeMemo);
        paramMap.put("resourceId", resourceId);
        paramMap.put("stanId", stanId);
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .postWithToken(token, baseUrl + "/finanicalcharges/billingmanagement/basicBillingSummary/add", toJsonBody(paramMap));
        return req;
    }

    //获取未出账账单列表 busiCode=FMYD_MOBILE(居民单元),JMY3D_MOBILE(居家养老) 其余不传
    public static Observable<String> getBillingReportList(String commId, String busiCode) {
        String token = userSession.getUserInfo().getApiToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("commId", commId);
        // A null busiCode removes the key from the body, since Gson omits null map values; this is
        // how a call without a business code is sent.
        paramMap.put("busiCode", busiCode);
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .postWithToken(token, baseUrl + "/finanicalcharges/billingmanagement/basicBillingSummary/report/list", toJsonBody(paramMap));
        return req;
    }

    //删除账单 指定的id
    public static Observable<String> deleteBillingReport(String commId, String id) {
        String token = userSession.getUserInfo().getApiToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("commId", commId);
        // A deletion is sent as a POST with a JSON body naming the community and the record id,
        // not as an HTTP DELETE.
        paramMap.put("id", id);
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .postWithToken(token, baseUrl + "/finanicalcharges/billingmanagement/basicBillingSummary/report/del", toJsonBody(paramMap));
        return req;
    }

    //获取抄表列表 resourceId:单元ID
    public static Observable<String> getMeterList(String resourceId) {
        UserInfo userInfo = userSession.getUserInfo();
        String token = userInfo.getApiToken();
        Map<String, Object> paramMap = new HashMap<>();
        // The community comes from the session; only the unit id is taken from the caller.
        paramMap.put("commId", userInfo.getCommID());
        paramMap.put("resourceId", resourceId);
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .postWithToken(token, baseUrl + "/businessoperation/energy/basicsettings/meter/cust/result/meter/list", toJsonBody(paramMap));
        return req;
    }

    //根据单元id获取户表信息 resourceId:单元id
    public static Observable<String> getMeterUserInfo(String resourceId) {
        String token = userSession.getUserInfo().getApiToken();
        // The unit id is the last path segment of a GET; no community id is sent.
        String relUrl = "/businessoperation/energy/basicsettings/meter/cust/result/info/user/" + resourceId;
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .getWithToken(token, baseUrl + relUrl);
        return req;
    }

    //户表抄表提交 resourceId：单元Id customerId:业户Id meterId:户表ID commId:小区编码 isReverse:1：表示抄表  0：表示不抄表
    /**
     * @param commId         小区Id
     * @param customerId     业户Id
     * @param meterId        户表Id
     * @param resourceId     单元Id
     * @param startDegree    上期抄表读数
     * @param endDegree      本期抄表读数
     * @param lastListDate   上期抄表日期
     * @param listDate       本期抄表日期
     * @param newStartDegree 新上期抄表读数
     * @param newEndDegree   新本期抄表读数
     * @param extraDosage    是否计算用量，extraDosage:为0时代表 根据读数计算用量，非0聚按照非0的值计算用量
     * @param isReverse      1：表示抄表 0：表示不抄表
     */
    public static Observable<String> addMeterReading(String commId, String customerId,
                                              String meterId, String resourceId,
                                              String startDegree, String endDegree,
                                              String lastListDate, String listDate,
                                              String newStartDegree, String newEndDegree,
                                              String extraDosage, int isReverse) {
        String token = userSession.getUserInfo().getApiToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("commId", commId);
        paramMap.put("customerId", customerId);
        paramMap.put("meterId", meterId);
        paramMap.put("resourceId", resourceId);
        paramMap.put("startDegree", startDegree);
        paramMap.put("endDegree", endDegree);
        paramMap.put("lastListDate", lastListDate);
        paramMap.put("listDate", listDate);
        paramMap.put("newStartDegree", newStartDegree);
        paramMap.put("newEndDegree", newEndDegree);
        paramMap.put("extraDosage", extraDosage);
        // isReverse is an int and becomes a JSON number, while the readings, dates and extraDosage
        // stay JSON strings.
        paramMap.put("isReverse", isReverse);
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .postWithToken(token, baseUrl + "/businessoperation/energy/basicsettings/meter/cust/result/mobile/add", toJsonBody(paramMap));
        return req;
    }


    //获取公表列表
    public static Observable<String> getPublicMeterList() {
        UserInfo userInfo = userSession.getUserInfo();
        String token = userInfo.getApiToken();
        Map<String, Object> paramMap = new HashMap<>();
        // The body holds only the session community, so the list covers that community alone.
        paramMap.put("commId", userInfo.getCommID());
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .postWithToken(token, baseUrl + "/businessoperation/energy/basicsettings/meter/public/result/meter/list", toJsonBody(paramMap));
        return req;
    }

    //获取公表上期数据 publicMeterId:公表id
    public static Observable<String> getPublicMeterLate(String publicMeterId) {
        UserInfo userInfo = userSession.getUserInfo();
        String token = userInfo.getApiToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("commId", userInfo.getCommID());
        // The community again comes from the session, paired with the chosen public meter id.
        paramMap.put("publicMeterId", publicMeterId);
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .postWithToken(token, baseUrl + "/businessoperation/energy/basicsettings/meter/public/result/mobile/late", toJsonBody(paramMap));
        return req;
    }

    //公表抄表提交 commId:小区编码 isReverse:1：表示抄表  0：表示不抄表
    /**
     * @param commId         小区Id
     * @param publicMeterId  公表Id
     * @param startDegree    上期抄表读数
     * @param endDegree      本期抄表读数
     * @param lastListDate   上期抄表日期
     * @param listDate       本期抄表日期
     * @param newStartDegree 新上期抄表读数
     * @param newEndDegree   新本期抄表读数
     * @param extraDosage    是否计算用量，extraDosage:为0时代表 根据读数计算用量，非0聚按照非0的值计算用量
     * @param isReverse      1：表示抄表 0：表示不抄表
     */
    public static Observable<String> addPublicMeterReading(String commId,
                                                    String publicMeterId,
                                                    String startDegree, String endDegree,
                                                    String lastListDate, String listDate,
                                                    String newStartDegree, String newEndDegree,
                                                    String extraDosage, int isReverse) {
        // Same body as addMeterReading without the customer, meter and resource ids, replaced by
        // publicMeterId and posted to the public-meter path.
        String token = userSession.getUserInfo().getApiToken();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("commId", commId);
        paramMap.put("publicMeterId", publicMeterId);
        paramMap.put("startDegree", startDegree);
        paramMap.put("endDegree", endDegree);
        paramMap.put("lastListDate", lastListDate);
        paramMap.put("listDate", listDate);
        paramMap.put("newStartDegree", newStartDegree);
        paramMap.put("newEndDegree", newEndDegree);
        paramMap.put("extraDosage", extraDosage);
        paramMap.put("isReverse", isReverse);
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .postWithToken(token, baseUrl + "/businessoperation/energy/basicsettings/meter/public/result/mobile/add", toJsonBody(paramMap));
        return req;
    }

    //录入户表箱号
    public static Observable<String> updateMeterBox(String id, String meterBoxCode, String meterBoxName) {
        UserInfo userInfo = userSession.getUserInfo();
        String token = userInfo.getApiToken();
        Map<String, Object> paramMap = new HashMap<>();
        // Only the record id and box fields come from the caller; the community is taken from the
        // session.
        paramMap.put("commId", userInfo.getCommID());
        paramMap.put("id", id);
        paramMap.put("meterBoxCode", meterBoxCode);
        paramMap.put("meterBoxName", meterBoxName);
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .postWithToken(token, baseUrl + "/businessoperation/energy/basicsettings/meterbox/meterinfo", toJsonBody(paramMap));
        return req;
    }


    //获取业户列表
    public static Observable<String> getCustomerList(String customerName, int number, int size) {
        UserInfo userInfo = userSession.getUserInfo();
        String token = userInfo.getApiToken();
        // Paging values are appended as given; e.g. name "Li", number 1, size 20 gives
        // "...&name=Li&number=1&size=20" after the session community.
        String relUrl = "/masterdata/customer/comm/list?commId=" + userInfo.getCommID() + "&name=" + customerName + "&number=" + number + "&size=" + size;
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .getWithToken(token, baseUrl + relUrl);
        return req;
    }

    //获取业户基本信息
    public static Observable<String> getCustomerInfoById(String customerId) {
        String token = userSession.getUserInfo().getApiToken();
        // The trailing "/2" segment is always appended after the customer id.
        String relUrl = "/masterdata/customer/comm/info/" + customerId + "/2";
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .getWithToken(token, baseUrl + relUrl);
        return req;
    }

    //查询资源列表
    public static Observable<String> getResourceGroupList(String resourceName, int number, int size) {
        UserInfo userInfo = userSession.getUserInfo();
        String token = userInfo.getApiToken();
        // Same paging shape as getCustomerList, filtered by resourceName instead of a customer
        // name.
        String relUrl = "/system/group/resource/list?commId=" + userInfo.getCommID() + "&resourceName=" + resourceName + "&number=" + number + "&size=" + size;
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .getWithToken(token, baseUrl + relUrl);
        return req;
    }

    //查询业户对应的资源
    public static Observable<String> getResourceByCustomerId(String customerId) {
        String token = userSession.getUserInfo().getApiToken();
        // Looks up resources by customer id only; no community id is sent.
        String relUrl = "/system/group/resource/customerId?customerId=" + customerId;
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .getWithToken(token, baseUrl + relUrl);
        return req;
    }


    //------------------------------------文件上传-----------------------------------------------//
    //文件上传
    public static Observable<String> uploadFile(String path, String module) {
        String token = userSession.getUserInfo().getApiToken();
        // Posted to uploadUrl, not baseUrl, with module passed as a query value.
        String url = "/api/upload?module=" + module;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(path);
        // The file is wrapped as octet-stream under the part name "file" with its own file name.
        // It is not checked here; OkHttp reads the bytes only when the request body is written.
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        builder.addFormDataPart("file", file.getName(), fileBody);
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .postWithToken(token, uploadUrl + url, builder.build());
        return req;
    }

    //图片上传
    public static Observable<String> uploadImages(List<Bitmap> images, String module) {
        String token = userSession.getUserInfo().getApiToken();
        String url = "/api/multi-upload?module=" + module;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The body needs at least one part: if the list is null, empty or no bitmap saves, build()
        // throws, because OkHttp's MultipartBody.Builder rejects a body with no parts.
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                // The cache path gets the current millis plus six random characters and ".png";
                // the random suffix keeps names apart when several bitmaps are saved within the
                // same millisecond.
                String path = AppPaths.getCachePath() + System.currentTimeMillis() + DateUtils.getRandomString(6) + ".png";
                boolean result = ImageUtils.saveBitmap(path, images.get(i));
                // A bitmap whose save fails, or whose file is then missing, is skipped without an
                // error, so fewer parts than images may be sent.
                if (result) {
                    File file = new File(path);
                    if (file.exists()) {
                        RequestBody fileBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), file);
                        // Part names keep the loop index, so if the second image fails the parts
                        // are "file0" and "file2".
                        builder.addFormDataPart("file" + i, file.getName(), fileBody);
                    }
                }
            }
        }
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .postWithToken(token, uploadUrl + url, builder.build());
        return req;
    }

    public static Observable<String> uploadFiles(String[] files, String module) {
        String token = userSession.getUserInfo().getApiToken();
        String url = "/api/multi-upload?module=" + module;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Same rules as uploadImages: missing paths are skipped, parts keep their array index as
        // "file" + i, and at least one existing file is needed for build() to succeed.
        if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                File file = new File(files[i]);
                if (file.exists()) {
                    RequestBody fileBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), file);
                    builder.addFormDataPart("file" + i, file.getName(), fileBody);
                }
            }
        }
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .postWithToken(token, uploadUrl + url, builder.build());
        return req;
    }

    //------------------------------------流程相关-----------------------------------------------//
    //获取流程信息接口 -----
    public static Observable<String> getNavigationTotal() {
        // A GET with no parameters; only the token header identifies the caller.
        String token = userSession.getUserInfo().getApiToken();
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .getWithToken(token, baseUrl + "/RoadFlowApi/Mobile/GetNavigationTotal");
        return req;
    }


    //------------------------------------公告相关-----------------------------------------------//
    //获取公告树
    public static Observable<String> getDocumentTree() {
        // Uses roadFlowUrl as its host, and the token header is the only input.
        String token = userSession.getUserInfo().getApiToken();
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .getWithToken(token, roadFlowUrl + "/RoadFlowApi/Document/GetDirTree");
        return req;
    }

    //获取公告列表
    public static Observable<String> getDocumentList(String dirId, int number, int size) {
        String token = userSession.getUserInfo().getApiToken();
        // Starts empty and stays empty only if the encoding step throws.
        String params = "";
        try {
            // The sort clause is form-encoded; e.g. dirId "d1", number 1, size 20 gives
            // "dirid=d1&number=1&size=20&order=IsRead+asc%2CWriteTime+desc". The other values are
            // appended unencoded.
            params = "dirid=" + dirId + "&number=" + number + "&size=" + size + "&order=" + URLEncoder.encode("IsRead asc,WriteTime desc", "utf-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not reached for the fixed
            // charset used here.
            e.printStackTrace();
        }
        Observable<String> req = HttpManager.http()
                .create(RequestService.class)
                .postWithToken(token, roadFlowUrl + "/RoadFlowApi/Document/GetList", toFormBody(params));
        return req;
    }

    /**
     * This is the shared body builder for every JSON post in this class. Map values, including
     * lists such as feeIdList and the parsed payData, are serialized into one JSON document.
     */
    //------------------------------------报事服务费-----------------------------------------------//
    //报事的服务费列表
    public static Observable<String> getServiceFeeList(String commId, String incidentNum) {
        // The session is used only for the token; the community and incident number both come from
        // the arguments.
        UserInfo userInfo = userSession.getUserInfo();
        return HttpManager.http()
                .create(RequestService.class)
                .getWithToken(userInfo.getApiToken(), baseUrl + "/openapi/incident/service-fee/list?commId=" + commId + "&incidentNum=" + incidentNum);
    }

    //提交一笔服务费
    public static Observable<String> postServiceFee(String commId, String feeId) {
        // The fee id is sent under the key "id" beside the given community, and the session
        // supplies only the token.
        UserInfo userInfo = userSession.getUserInfo();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("commId", commId);
        paramMap.put("id", feeId);
        return HttpManager.http()
                .create(RequestService.class)
                .postWithToken(userInfo.getApiToken(), baseUrl + "/openapi/incident/service-fee/submit", toJsonBody(paramMap));
    }

    /**
     * A new Gson is made on each call. Because the maps are HashMaps, key order in the JSON is not
     * insertion order, and null values are omitted since the default Gson does not serialize
     * nulls.
     */
    private static RequestBody toJsonBody(Map<String, Object> params) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
    }

    /**
     * No encoding happens here: the string is sent as the body exactly as given, so callers pass
     * already-encoded text, as getDocumentList does with URLEncoder.
     */
    private static RequestBody toFormBody(String params) {
        return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), params);
    }

    public interface RequestService {
        /**
         * Has no header parameter; only login uses it.
         */
        @POST
         Observable<String> postJson(@Url String url, @Body RequestBody body);

        /**
         * Retrofit leaves out a header whose value is null, so a missing token sends the request
         * without the roadflow-token header rather than with an empty one.
         */
        @GET
         Observable<String> getWithToken(@Header("roadflow-token") String token, @Url String url);

        /**
         * The same token header as getWithToken, with a JSON, multipart or form body supplied by
         * the caller.
         */
        @POST
         Observable<String> postWithToken(@Header("roadflow-token") String token, @Url String url, @Body RequestBody body);
    }
}
