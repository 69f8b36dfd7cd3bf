/*
 * Sends the inspection module's requests to the server and hands back each raw response body as an
 * Observable<String>. Most public methods copy their arguments into a fresh map and go through
 * post(), which adds the session's commId and userCode, turns the map into JSON with Gson and
 * passes it on to postJson(). The upload methods pass a ready JSON string straight to postJson(),
 * so nothing is added to it. postJson() builds a Retrofit RequestService through HttpManager on
 * each call and posts to baseUrl plus the endpoint path, with the session's API token in the
 * roadflow-token header. Because baseUrl is a static field, refreshBaseUrl() has to run before the
 * next request whenever the server changes, or requests keep going to the old address.
 */
package tw.pelrolio.android.ui.inspectionPlan.api;

import com.chainstrong.httpmodel.HttpManager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

import tw.pelrolio.android.bean.Base.InterfaceBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.common.UserRepository;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.service.ServiceUrls;


/**
 * @desc: 巡检计划相关接口
 */
public class InspectionPlanApi {
    /**
     * Captured once when the class loads, like BusinessApi's bases; refreshBaseUrl() re-reads it
     * after the login screen has chosen the server.
     */
    public static String baseUrl = ServiceUrls.getInstance().getServiceApi();

    /**
     * postJson() joins baseUrl into the URL when the Observable is created. So the new address
     * applies to every request created after this call, while an Observable made before it keeps
     * the old URL.
     */
    public static void refreshBaseUrl() {
        baseUrl = ServiceUrls.getInstance().getServiceApi();
    }

    /**
     * The repository is fetched once at class load, but post() and postJson() call getUserInfo()
     * on every request, so they use whichever user it holds at that moment. Both need
     * getUserInfo() to return a user, because they read its fields directly.
     */
    private static final UserRepository userSession = UserManagerProvider.provideUserRepository();

    /** The task detail screen hands on the task id, the tab (0 open, 1 done), its search text and scanned code. */
    public static Observable<String> getFollowUpTaskPointCp(InterfaceBean interfaceBean, String taskId, int state, String searchText, String scanCode, int pageNo, int pageSize) {
        // Gson with default settings leaves out null values, so a null searchText or scanCode
        // becomes an absent key rather than null. The InterfaceBean is nested as a JSON object
        // under "interfaceBean". For example, state 1, pageNo 2 and pageSize 20 give
        // "state":1,"pageNo":2,"pageSize":20 beside taskId, commId and userCode, in no fixed key
        // order since the map is a HashMap.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("interfaceBean", interfaceBean);
        paramMap.put("taskId", taskId);
        paramMap.put("state", state);
        paramMap.put("searchText", searchText);
        paramMap.put("scanCode", scanCode);
        paramMap.put("pageNo", pageNo);
        paramMap.put("pageSize", pageSize);
        return post("/openapi/inspection/GetFollowUpTaskPointCp", paramMap);
    }

    /**
     * An empty map still yields a body, since post() fills in commId and userCode; the same holds
     * for every method here that takes no arguments.
     */
    public static Observable<String> getCommunityRoles() {
        Map<String, Object> paramMap = new HashMap<>();
        return post("/openapi/inspection/GetCommunityRoles", paramMap);
    }

    public static Observable<String> handoverTask(String taskId, String taskType, String newDutyId, String newDutyPerson) {
        // The new duty id and person go as separate keys; post() then adds the session's userCode,
        // which is the current user and not the new duty user.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("taskId", taskId);
        paramMap.put("taskType", taskType);
        paramMap.put("newDutyId", newDutyId);
        paramMap.put("newDutyPerson", newDutyPerson);
        return post("/openapi/inspection/HandoverTask", paramMap);
    }

    public static Observable<String> getCommunityUsersSimpleInfoWithRoles(String roleCode) {
        // With a null roleCode, Gson drops the key and the body holds only commId and userCode.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("roleCode", roleCode);
        return post("/openapi/inspection/GetCommunityUsersSimpleInfoWithRoles", paramMap);
    }

    public static Observable<String> getCommunityUsersSimpleInfo() {
        Map<String, Object> paramMap = new HashMap<>();
        return post("/openapi/inspection/GetCommunityUsersSimpleInfo", paramMap);
    }

    public static Observable<String> getCloseReason() {
        Map<String, Object> paramMap = new HashMap<>();
        return post("/openapi/inspection/GetCloseReason", paramMap);
    }

    /** The close screen hands on the task type, the task id, the chosen reason codes and the note. */
    public static Observable<String> closeTask(String taskType, String taskId, String reasonCode, String noteText) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("taskType", taskType);
        paramMap.put("taskId", taskId);
        paramMap.put("reasonCode", reasonCode);
        paramMap.put("noteText", noteText);
        return post("/openapi/inspection/CloseTask", paramMap);
    }

    public static Observable<String> getPointCheckHistory(String pointId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pointId", pointId);
        return post("/openapi/inspection/GetPointCheckHistory", paramMap);
    }

    public static Observable<String> getStandardGuide(String standardId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("standardId", standardId);
        return post("/openapi/inspection/GetStandardGuide", paramMap);
    }

    public static Observable<String> getFollowUpTaskEquipmentLine(String tqId, String tpId, int taskType, int isComplete) {
        // taskType and isComplete are ints here and go out as JSON numbers, while
        // followUpTaskSpaceLine and getPointPageByBean send taskType as a string; the resulting
        // JSON differs ("1" versus 1), so keep each type as it is.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tqId", tqId);
        paramMap.put("tpId", tpId);
        paramMap.put("taskType", taskType);
        paramMap.put("isComplete", isComplete);
        return post("/openapi/inspection/GetFollowUpTaskEquipmentLine", paramMap);
    }

    public static Observable<String> getFollowUpTaskFiles(String pointId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pointId", pointId);
        return post("/openapi/inspection/GetFollowUpTaskFiles", paramMap);
    }

    public static Observable<String> getTaskPointPageByBean(InterfaceBean bean, String id, int page, int per) {
        // Uses the keys "bean", "id", "page" and "per", whereas getTaskPointFirstPageByBean nests
        // its bean under "interfaceBean", so each method keeps its own key names.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("bean", bean);
        paramMap.put("id", id);
        paramMap.put("page", page);
        paramMap.put("per", per);
        return post("/openapi/inspection/GetTaskPointPageByBean", paramMap);
    }

    public static Observable<String> getTaskPointFirstPageByBean(InterfaceBean interfaceBean, String id) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("interfaceBean", interfaceBean);
        paramMap.put("id", id);
        return post("/openapi/inspection/GetTaskPointFirstPageByBean", paramMap);
    }

    public static Observable<String> getTaskPointDefaultPageByBean(InterfaceBean bean, String id) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("bean", bean);
        paramMap.put("id", id);
        return post("/openapi/inspection/GetTaskPointDefaultPageByBean", paramMap);
    }

    /** The equipment task's space lines: its id and its type code ("1" patrol, "2" maintenance). */
    public static Observable<String> followUpTaskSpaceLine(String taskId, String taskType) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("taskId", taskId);
        paramMap.put("taskType", taskType);
        return post("/openapi/inspection/FollowUpTaskSpaceLine", paramMap);
    }

    public static Observable<String> getPointFiles(String pointId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pointId", pointId);
        return post("/openapi/inspection/GetPointFiles", paramMap);
    }

    /** The equipment task's devices: task id, type code, 0 open / 1 done, scanned code, typed number. */
    public static Observable<String> getPointPageByBean(String taskId, String taskType, int isComplete, String scanCode, String searchNo, int page, int per) {
        // scanCode or searchNo may be null; Gson then omits that key from the body instead of
        // sending null.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("taskId", taskId);
        paramMap.put("taskType", taskType);
        paramMap.put("isComplete", isComplete);
        paramMap.put("scanCode", scanCode);
        paramMap.put("searchNo", searchNo);
        paramMap.put("page", page);
        paramMap.put("per", per);
        return post("/openapi/inspection/GetPointPageByBean", paramMap);
    }

    public static Observable<String> getEquipmentList(String taskNO, String taskType, String userCode, String roleCode, String startTime, String endTime, String taskState, int pageNum, int pagesize) {
        // Delegates to taskList(); the three list methods differ only in the endpoint name they
        // pass, here "GetEquipmentList".
        return taskList("GetEquipmentList", taskNO, taskType, userCode, roleCode, startTime, endTime, taskState, pageNum, pagesize);
    }

    public static Observable<String> getQualityList(String taskNO, String taskType, String userCode, String roleCode, String startTime, String endTime, String taskState, int pageNum, int pagesize) {
        return taskList("GetQualityList", taskNO, taskType, userCode, roleCode, startTime, endTime, taskState, pageNum, pagesize);
    }

    public static Observable<String> getSuperviseList(String taskNO, String taskType, String userCode, String roleCode, String startTime, String endTime, String taskState, int pageNum, int pagesize) {
        return taskList("GetSuperviseList", taskNO, taskType, userCode, roleCode, startTime, endTime, taskState, pageNum, pagesize);
    }

    /** The three task lists take the same filters; the duty user goes as dutyUserCode since post() sets userCode. */
    private static Observable<String> taskList(String name, String taskNO, String taskType, String userCode, String roleCode, String startTime, String endTime, String taskState, int pageNum, int pagesize) {
        // Key spelling matters in this family: "pageNum" and "pagesize" with a lower-case s,
        // unlike the pageNo/pageSize or pageIndex keys of other methods here.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("taskNO", taskNO);
        paramMap.put("taskType", taskType);
        paramMap.put("dutyUserCode", userCode);
        paramMap.put("roleCode", roleCode);
        paramMap.put("startTime", startTime);
        paramMap.put("endTime", endTime);
        paramMap.put("taskState", taskState);
        paramMap.put("pageNum", pageNum);
        paramMap.put("pagesize", pagesize);
        // The endpoint name is appended to the common prefix, so "GetQualityList" becomes
        // "/openapi/inspection/GetQualityList", and postJson() then puts baseUrl in front.
        return post("/openapi/inspection/" + name, paramMap);
    }

    public static Observable<String> getEqUrgeTask(String taskId, String taskType) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("taskId", taskId);
        paramMap.put("taskType", taskType);
        return post("/openapi/inspection/GetEqUrgeTask", paramMap);
    }

    public static Observable<String> getUrgeTask(String taskId, String taskType) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("taskId", taskId);
        paramMap.put("taskType", taskType);
        return post("/openapi/inspection/GetUrgeTask", paramMap);
    }

    public static Observable<String> getSpaceInfo(String spaceId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("spaceId", spaceId);
        return post("/openapi/inspection/GetSpaceInfo", paramMap);
    }

    public static Observable<String> getSpaceInspectionHistory(String spaceId, int pageSize, int pageIndex, int requestCode) {
        // The argument order is pageSize before pageIndex; requestCode is sent as a body field
        // like the paging values.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("spaceId", spaceId);
        paramMap.put("pageSize", pageSize);
        paramMap.put("pageIndex", pageIndex);
        paramMap.put("requestCode", requestCode);
        return post("/openapi/inspection/GetSpaceInspectionHistory", paramMap);
    }

    public static Observable<String> searchSpace(String content, String categorykey, String areakey, int spaceType, int pageIndex) {
        // The keys "categorykey" and "areakey" are all lower-case as written; spaceType and
        // pageIndex go as JSON numbers.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("content", content);
        paramMap.put("categorykey", categorykey);
        paramMap.put("areakey", areakey);
        paramMap.put("spaceType", spaceType);
        paramMap.put("pageIndex", pageIndex);
        return post("/openapi/inspection/SearchSpace", paramMap);
    }

    public static Observable<String> getSpaceInspectionDetail(String taskid, String spaceid) {
        // These keys are lower-case ("taskid", "spaceid"), unlike the taskId used by most other
        // methods here.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("taskid", taskid);
        paramMap.put("spaceid", spaceid);
        return post("/openapi/inspection/GetSpaceInspectionDetail", paramMap);
    }

    public static Observable<String> uploadTaskData(String paramTask) {
        // The upload methods bypass post(): the caller's JSON string is posted unchanged. Any
        // community or user fields the endpoint needs must already be in it.
        return postJson("/openapi/inspection/UploadTaskData", paramTask);
    }

    public static Observable<String> uploadPatrolTaskData(String paramPublic) {
        return postJson("/openapi/inspection/UploadPatrolTaskData", paramPublic);
    }

    public static Observable<String> uploadEquipmentTaskData(String paramEquip) {
        return postJson("/openapi/inspection/UploadEquipmentTaskData", paramEquip);
    }

    public static Observable<String> uploadSecureTaskData(String paramSecure) {
        return postJson("/openapi/inspection/UploadSecureTaskData", paramSecure);
    }

    /** The open route tasks of one kind (安全巡更, 环境保洁, ...) with their points and standards. */
    public static Observable<String> getRouteTaskList(String taskType) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("taskType", taskType);
        return post("/openapi/inspection/GetRouteTaskList", paramMap);
    }

    /** The open equipment tasks of one type (设备巡检, 设备维保, 消防巡检) with their devices and check lines. */
    public static Observable<String> getEquipmentTaskList(String taskType) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("taskType", taskType);
        return post("/openapi/inspection/GetEquipmentTaskList", paramMap);
    }

    /** The earlier uploaded checks of one route point. */
    public static Observable<String> getPointHistory(String pointId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pointId", pointId);
        return post("/openapi/inspection/GetPointHistory", paramMap);
    }

    public static Observable<String> uploadEnvironmentTaskData(String paramAmbient) {
        return postJson("/openapi/inspection/UploadEnvironmentTaskData", paramAmbient);
    }

    public static Observable<String> uploadPmsSupervisionTaskData(String paramsQuality) {
        return postJson("/openapi/inspection/UploadPmsSupervisionTaskData", paramsQuality);
    }

    public static Observable<String> uploadHouseTaskData(String roomsData) {
        return postJson("/openapi/inspection/UploadHouseTaskData", roomsData);
    }

    public static Observable<String> uploadHouseTaskRectifyData(String rectifyData) {
        return postJson("/openapi/inspection/UploadHouseTaskRectifyData", rectifyData);
    }

    /** The open 查验计划 (rectify false) or 查验整改 (rectify true) tasks of the community, each with its Rooms. */
    public static Observable<String> getHouseTaskList(boolean rectify) {
        Map<String, Object> paramMap = new HashMap<>();
        // The boolean goes out as JSON true or false, not as 0 or 1.
        paramMap.put("rectify", rectify);
        return post("/openapi/inspection/GetHouseTaskList", paramMap);
    }

    /** The problem types of the 查验 rooms. */
    public static Observable<String> getHouseProblemTypes() {
        // A new map is made on every call because post() writes commId and userCode into the map
        // it gets; a shared map would carry those keys from call to call.
        return post("/openapi/inspection/GetHouseProblemTypes", new HashMap<String, Object>());
    }

    /** The open 品质督查 tasks of the community, each with its Standards. */
    public static Observable<String> getPmsSupervisionTaskList() {
        return post("/openapi/inspection/GetPmsSupervisionTaskList", new HashMap<String, Object>());
    }

    /** The question types of the 品质督查 deductions. */
    public static Observable<String> getPmsSupervisionQuestionTypes() {
        return post("/openapi/inspection/GetPmsSupervisionQuestionTypes", new HashMap<String, Object>());
    }

    public static Observable<String> getMYCRMIncidentList(int pageIndex, int pageSize, int isGetIncident) {
        // isGetIncident is sent as an int, together with pageIndex and pageSize for paging.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pageIndex", pageIndex);
        paramMap.put("pageSize", pageSize);
        paramMap.put("isGetIncident", isGetIncident);
        return post("/openapi/inspection/GetMYCRMIncidentList", paramMap);
    }

    public static Observable<String> returnMYCRMIncident(String incidentID, String incidentNote) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("incidentID", incidentID);
        paramMap.put("incidentNote", incidentNote);
        return post("/openapi/inspection/ReturnMYCRMIncident", paramMap);
    }

    /** 装修巡查 plans of the community, one page. */
    public static Observable<String> getDecoratePlanList(int pageIndex, int pageSize) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("pageIndex", pageIndex);
        paramMap.put("pageSize", pageSize);
        return post("/openapi/inspection/GetDecoratePlanList", paramMap);
    }

    public static Observable<String> completeDecoratePlan(String taskId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("taskId", taskId);
        return post("/openapi/inspection/CompleteDecoratePlan", paramMap);
    }

    /** Rooms under decoration (装修放行). */
    public static Observable<String> getDecoratePassRooms() {
        return post("/openapi/inspection/GetDecoratePassRooms", new HashMap<String, Object>());
    }

    public static Observable<String> passDecorateRoom(String tpId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("tpId", tpId);
        return post("/openapi/inspection/PassDecorateRoom", paramMap);
    }

    /** Rooms of the open 空房巡查 tasks, grouped by building and unit. */
    public static Observable<String> getVacantRooms() {
        return post("/openapi/inspection/GetVacantRooms", new HashMap<String, Object>());
    }

    public static Observable<String> patrolVacantRoom(String tpId) {
        Map<String, Object> paramMap = new HashMap<>();
        // Only tpId is sent, as for passDecorateRoom; post() adds the community and user.
        paramMap.put("tpId", tpId);
        return post("/openapi/inspection/PatrolVacantRoom", paramMap);
    }

    /** 拜访管理: booked visits (state 0) or the rooms not visited this year (state 1). */
    public static Observable<String> getVisitList(int state) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("state", state);
        return post("/openapi/inspection/GetVisitList", paramMap);
    }

    public static Observable<String> submitVisit(String iid, String roomId, String content) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("iid", iid);
        paramMap.put("roomId", roomId);
        paramMap.put("content", content);
        return post("/openapi/inspection/SubmitVisit", paramMap);
    }

    /** 值班信息 (onDuty true) or 交班信息 (false) of the community. */
    public static Observable<String> getDutyList(boolean onDuty) {
        Map<String, Object> paramMap = new HashMap<>();
        // onDuty goes as a JSON boolean.
        paramMap.put("onDuty", onDuty);
        return post("/openapi/inspection/GetDutyList", paramMap);
    }

    /** Posts the parameters as a JSON object, with the session's community and user added. */
    private static Observable<String> post(String path, Map<String, Object> paramMap) {
        // This runs on the calling thread when the Observable is created, not on subscribe, so
        // commId and userCode are those current at that moment. They are put after the caller's
        // keys, which means a caller key named "commId" or "userCode" is replaced. A new Gson with
        // default settings serializes the map, dropping null values.
        UserInfo userInfo = userSession.getUserInfo();
        paramMap.put("commId", userInfo.getCommID());
        paramMap.put("userCode", userInfo.getUserCode());
        return postJson(path, new Gson().toJson(paramMap));
    }

    /** Posts a task's JSON as it is. */
    private static Observable<String> postJson(String path, String json) {
        // A RequestService is created for every request through HttpManager. The address comes per
        // call through @Url as baseUrl plus the path, e.g. baseUrl followed by
        // "/openapi/inspection/GetCloseReason". The JSON text is encoded as UTF-8 under
        // application/json. The token is read from the session on each call, so every request
        // carries the token held at that moment.
        return HttpManager.http()
                .create(RequestService.class)
                .postWithToken(userSession.getUserInfo().getApiToken(), baseUrl + path,
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }

    public interface RequestService {
        @POST
        Observable<String> postWithToken(@Header("roadflow-token") String token, @Url String url, @Body RequestBody body);
    }
}
