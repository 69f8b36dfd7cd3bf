/*
 * Part of the company server's stand-in: work orders (ReportApi, POST /TWInterface/Service/Report/...,
 * JSON bodies to which the app adds commId and userCode). A work order is created (UploadContent),
 * listed (GetReportDealList, SearchIncidents, GetMyIncidentList), opened (GetReportDetail), followed
 * up, completed (SubmitReport), closed or applied for an abnormal close, sent back, abandoned and
 * taken over; fees and materials are added to it. Answers are in the old service shape
 * {"Result":…,"data":"<JSON text or message>"}; the typed calls get "data" as JSON. The service
 * fees of an order are also listed at /prod-api/openapi/incident/service-fee/... in the envelope.
 * The pool, warning, close and dispatch screens work on the same orders.
 * Data keys: reportIncidents, reportFollows, reportFollowTypes, reportTypes, reportCloseApplies,
 * reportRetreats, reportCheckStates, reportFeeStandards, reportServiceFees (an order's fees; the
 * billing list of FeeInputRoutes shows them too), reportMaterials, reportMaterialUses, reportSettings. Read only: users, communities, incidentDispatchUsers, publicAreas, rooms
 * (meterRooms) and equipment (searchEquipments).
 */
package tw.pelrolio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ReportRoutes {
    private static final String REPORT = "/TWInterface/Service/Report/";
    private static final String FEE = "/prod-api/openapi/incident/service-fee/";
    private static final String DEALING = "处理中";
    private static final String DONE = "已完成";
    private static final String CLOSED = "已关闭";
    private static final String ABANDONED = "已废弃";

    private ReportRoutes() {
    }

    static void register(Routes r) {
        // 报事处理列表: status 1 my orders (2 oral-dispatch orders), dealFilter 1 all open orders; typeId a big or small type;
        // OverDue "1" on an open order past its deadline
        r.post(REPORT + "GetReportDealList", (req, data) -> {
            JsonObject user = user(req, data);
            if (user == null) {
                return Envelope.result(false, "登录状态已过期");
            }
            JsonObject b = req.json();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : dealList(data, user, num(b, "status", 1), num(b, "dealFilter", 0))) {
                if (matches(o, Data.str(b, "keyword"), "IncidentNum", "IncidentContent", "RoomSign", "IncidentMan")
                        && (Data.str(b, "typeId").isEmpty() || Data.str(b, "typeId").equals(Data.str(o, "BigCorpTypeID"))
                            || Data.str(b, "typeId").equals(Data.str(o, "SmallCorpTypeID")))
                        && (Data.str(b, "roomId").isEmpty() || Data.str(b, "roomId").equals(Data.str(o, "RoomID")))
                        && (Data.str(b, "dealType").isEmpty() || "全部".equals(Data.str(b, "dealType")) || Data.str(b, "dealType").equals(Data.str(o, "Duty")))) {
                    JsonObject row = o.deepCopy();
                    row.addProperty("OverDue", DEALING.equals(Data.str(o, "State")) && overdue(o) ? "1" : "0");
                    list.add(row);
                }
            }
            return Envelope.result(true, Envelope.page(list, num(b, "page", 1), num(b, "pageSize", 10)).toString());
        });
        r.post(REPORT + "GetMouthSum", (req, data) -> {
            JsonObject user = user(req, data);
            if (user == null) {
                return Envelope.result(false, "登录状态已过期");
            }
            JsonObject sum = new JsonObject();
            sum.addProperty("Mine", dealList(data, user, 1, 0).size());
            sum.addProperty("Oral", dealList(data, user, 2, 0).size());
            sum.addProperty("All", dealList(data, user, 1, 1).size());
            return Envelope.result(true, sum.toString());
        });
        // 工单详情 (typed): the app sends the project as id and the order as taskID
        r.post(REPORT + "GetReportDetail", (req, data) -> {
            JsonObject b = req.json();
            JsonObject o = incident(data, Data.str(b, "taskID"));
            if (user(req, data) == null || o == null) {
                return typed(false, null);
            }
            return typed(true, o);
        });
        // 户内报事
        r.post(REPORT + "UploadContent", (req, data) -> {
            JsonObject user = user(req, data);
            if (user == null) {
                return Envelope.result(false, "登录状态已过期");
            }
            JsonObject b = req.json();
            JsonObject room = data.first("meterRooms", "resourceId", Data.str(b, "roomId"));
            if (room == null) {
                return Envelope.result(false, "请选择房屋");
            }
            JsonObject type = data.first("reportTypes", "CorpTypeID", Data.str(b, "corpTypeId"));
            if (type == null) {
                return Envelope.result(false, "请选择报事类别");
            }
            if (Data.str(b, "content").trim().isEmpty()) {
                return Envelope.result(false, "请输入报事内容");
            }
            JsonObject o = addIncident(data, user, b, "户内");
            o.addProperty("RoomID", Data.str(room, "resourceId"));
            o.addProperty("RoomSign", Data.str(room, "roomSign"));
            o.addProperty("RoomName", Data.str(room, "resourceName"));
            o.addProperty("CustID", Data.str(room, "customerId"));
            JsonObject answer = new JsonObject();
            answer.addProperty("IncidentID", Data.str(o, "IncidentID"));
            answer.addProperty("IncidentNum", Data.str(o, "IncidentNum"));
            answer.addProperty("Message", "报事成功");
            return Envelope.result(true, answer.toString());
        });
        // 报事完成 (typed)
        r.post(REPORT + "SubmitReport", (req, data) -> {
            JsonObject user = user(req, data);
            JsonObject b = req.json();
            JsonObject o = incident(data, Data.str(b, "incidentId"));
            if (user == null) {
                return typed(false, "登录状态已过期");
            }
            if (o == null) {
                return typed(false, "工单不存在");
            }
            if (!DEALING.equals(Data.str(o, "State"))) {
                return typed(false, "工单已" + Data.str(o, "State").substring(1) + ",不能再处理");
            }
            if (Data.str(b, "dealSituation").trim().isEmpty()) {
                return typed(false, "请输入处理情况");
            }
            JsonObject fine = data.first("reportTypes", "CorpTypeID", Data.str(b, "smallTypeId"));
            o.addProperty("FineCorpTypeID", Data.str(b, "smallTypeId"));
            o.addProperty("FineTypeName", fine == null ? "" : Data.str(fine, "TypeName"));
            o.addProperty("DealSituation", Data.str(b, "dealSituation"));
            o.addProperty("DealInfo", Data.str(b, "dealSituation"));
            o.addProperty("OverdueReason", Data.str(b, "overdueReason"));
            o.addProperty("ProcessIncidentImgs", pictures(Data.str(b, "files"), StubServer.BASE + "/web/"));
            o.addProperty("SignatoryImg", pictures(Data.str(b, "signPath"), StubServer.BASE + "/web/"));
            o.addProperty("DealMan", Data.str(user, "userName"));
            o.addProperty("FinishDate", now());
            o.addProperty("State", DONE);
            return typed(true, "处理成功");
        });
        r.post(REPORT + "CloseIncident", (req, data) -> {
            JsonObject user = user(req, data);
            JsonObject b = req.json();
            JsonObject o = incident(data, Data.str(b, "incidentId"));
            String error = user == null ? "登录状态已过期" : o == null ? "工单不存在" : closedOrAbandoned(o);
            if (error != null) {
                return Envelope.result(false, error);
            }
            String situation = decode(Data.str(b, "situation"));
            if (situation.trim().isEmpty()) {
                return Envelope.result(false, "请输入关闭情况");
            }
            boolean abnormal = num(b, "abnormal", 0) == 1;
            if (abnormal && Data.str(b, "reason").trim().isEmpty()) {
                return Envelope.result(false, "请输入非正常关闭原因");
            }
            o.addProperty("CloseSituation", situation);
            o.addProperty("CloseType", abnormal ? "非正常关闭" : "正常关闭");
            o.addProperty("CloseReason", Data.str(b, "reason"));
            o.addProperty("CloseFiles", Data.str(b, "files"));
            o.addProperty("CloseUserName", Data.str(user, "userName"));
            o.addProperty("CloseTime", now());
            o.addProperty("State", CLOSED);
            return Envelope.result(true, "关闭成功");
        });
        // 工单关闭列表: completeFlag 1 the completed orders (CanClose 1), 0 the ones being dealt with
        r.post(REPORT + "GetReportCloseList", (req, data) -> {
            JsonObject user = user(req, data);
            if (user == null) {
                return Envelope.result(false, "登录状态已过期");
            }
            JsonObject b = req.json();
            String state = num(b, "completeFlag", 1) == 1 ? DONE : DEALING;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : newestFirst(data.whereEq("reportIncidents", "CommID", Data.str(user, "commId")))) {
                if (state.equals(Data.str(o, "State"))) {
                    JsonObject row = o.deepCopy();
                    row.addProperty("CanClose", DONE.equals(state) ? 1 : 0);
                    list.add(row);
                }
            }
            return Envelope.result(true, Envelope.page(list, num(b, "page", 1), num(b, "pageSize", 10)).toString());
        });
        r.post(REPORT + "ApplyUnnormalClose", (req, data) -> {
            JsonObject user = user(req, data);
            JsonObject b = req.json();
            JsonObject o = incident(data, Data.str(b, "incidentId"));
            String error = user == null ? "登录状态已过期" : o == null ? "工单不存在" : closedOrAbandoned(o);
            if (error != null) {
                return Envelope.result(false, error);
            }
            if (Data.str(b, "reason").trim().isEmpty()) {
                return Envelope.result(false, "请输入非正常关闭原因");
            }
            for (JsonObject a : data.whereEq("reportCloseApplies", "IncidentID", Data.str(o, "IncidentID"))) {
                if ("待审核".equals(Data.str(a, "AuditState"))) {
                    return Envelope.result(false, "该工单已有待审核的关闭申请");
                }
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", data.nextId("reportCloseApplies"));
            a.addProperty("IncidentID", Data.str(o, "IncidentID"));
            a.addProperty("Situation", Data.str(b, "situation"));
            a.addProperty("Reason", Data.str(b, "reason"));
            a.addProperty("Files", Data.str(b, "files"));
            a.addProperty("UserName", Data.str(user, "userName"));
            a.addProperty("AuditState", "待审核");
            data.add("reportCloseApplies", a);
            JsonObject check = new JsonObject();
            check.addProperty("IID", "CA" + Data.str(a, "id"));
            check.addProperty("IncidentID", Data.str(o, "IncidentID"));
            check.addProperty("CommName", Data.str(user, "commName"));
            check.addProperty("Title", "非正常关闭申请");
            check.addProperty("UserName", Data.str(user, "userName"));
            check.addProperty("WorkStartDate", now());
            check.addProperty("AuditState", "待审核");
            data.add("reportCheckStates", check);
            return Envelope.result(true, "申请已提交");
        });
        r.post(REPORT + "GetFollowTypes", (req, data) -> typed(true, Data.array(data.all("reportFollowTypes"))));
        r.post(REPORT + "IncidentFollow", (req, data) -> {
            JsonObject user = user(req, data);
            JsonObject b = req.json();
            JsonObject o = incident(data, Data.str(b, "incidentId"));
            String error = user == null ? "登录状态已过期" : o == null ? "工单不存在" : closedOrAbandoned(o);
            if (error != null) {
                return Envelope.result(false, error);
            }
            String info = decode(Data.str(b, "followInfo"));
            if (info.trim().isEmpty()) {
                return Envelope.result(false, "请输入跟进情况");
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", data.nextId("reportFollows"));
            f.addProperty("IncidentID", Data.str(o, "IncidentID"));
            f.addProperty("FollowInfo", info);
            f.addProperty("DisposeType", Data.str(b, "disposeType"));
            f.addProperty("OverdueReason", Data.str(b, "overDueReason"));
            f.addProperty("Files", Data.str(b, "files"));
            f.addProperty("UserName", Data.str(user, "userName"));
            f.addProperty("FollowDate", now());
            data.add("reportFollows", f);
            o.addProperty("DealInfo", info);
            if (!Data.str(b, "overDueReason").isEmpty()) {
                o.addProperty("OverdueReason", Data.str(b, "overDueReason"));
            }
            if (Data.str(o, "ArriveData").isEmpty()) {
                o.addProperty("ArriveData", now());
            }
            o.addProperty("FollowImgs", pictures(Data.str(b, "files"), "/"));
            return Envelope.result(true, "跟进成功");
        });
        // 退回: a completed or closed order goes back to dealing
        r.post(REPORT + "RetreatIncident", (req, data) -> {
            JsonObject user = user(req, data);
            JsonObject b = req.json();
            JsonObject o = incident(data, Data.str(b, "incidentId"));
            if (user == null || o == null) {
                return Envelope.result(false, user == null ? "登录状态已过期" : "工单不存在");
            }
            if (!DONE.equals(Data.str(o, "State")) && !CLOSED.equals(Data.str(o, "State"))) {
                return Envelope.result(false, "工单尚未完成,不能退回");
            }
            JsonObject back = new JsonObject();
            back.addProperty("id", data.nextId("reportRetreats"));
            back.addProperty("IncidentID", Data.str(o, "IncidentID"));
            back.addProperty("Type", Data.str(b, "type"));
            back.addProperty("Reason", Data.str(b, "reason"));
            back.addProperty("UserName", Data.str(user, "userName"));
            back.addProperty("Date", now());
            data.add("reportRetreats", back);
            for (String f : new String[]{"FinishDate", "CloseTime", "CloseSituation", "CloseType", "CloseUserName"}) {
                o.remove(f);
            }
            o.addProperty("State", DEALING);
            return Envelope.result(true, "退回成功");
        });
        r.post(REPORT + "AbandonIncident", (req, data) -> {
            JsonObject b = req.json();
            JsonObject o = incident(data, Data.str(b, "incidentId"));
            if (user(req, data) == null || o == null) {
                return Envelope.result(false, o == null ? "工单不存在" : "登录状态已过期");
            }
            if (!DEALING.equals(Data.str(o, "State"))) {
                return Envelope.result(false, "工单已" + Data.str(o, "State").substring(1) + ",不能废弃");
            }
            o.addProperty("AbandonReason", Data.str(b, "reason"));
            o.addProperty("State", ABANDONED);
            return Envelope.result(true, "废弃成功");
        });
        // 口派工单接单
        r.post(REPORT + "ReceiveIncident", (req, data) -> {
            JsonObject user = user(req, data);
            JsonObject o = incident(data, Data.str(req.json(), "incidentId"));
            if (user == null || o == null) {
                return Envelope.result(false, user == null ? "登录状态已过期" : "工单不存在");
            }
            if (num(o, "IsOral", 0) != 1 || !DEALING.equals(Data.str(o, "State"))) {
                return Envelope.result(false, "工单已被接单");
            }
            o.addProperty("IsOral", 0);
            o.addProperty("DealManCode", Data.str(user, "userCode"));
            o.addProperty("DealMan", Data.str(user, "userName"));
            o.addProperty("ReceivingDate", now());
            return Envelope.result(true, "接单成功");
        });
        // 查询: reportState 全部 or a state, report dates from startDate to endDate, complaints only
        // with isComplaints 1, the (big or small) type bigCorpTypeID, the room roomID, a keyword in number,
        // content, room or reporter (the app sends no keyword as "0"); isPersonal true the user's own orders,
        // the comma lists admiUser (处理人 names), dealUser (责任人 codes), dealState (states) and regionalPlace
        // (public areas), deal dates from dealStartDate to dealEndDate, duty, overdue 是 or 否 (none ""),
        // reportType 1 written or 2 oral (0 none), the room's building buildSNum; the project commID (none
        // the user's); the app sends the page as isCurrent and its size as isUserID
        r.post(REPORT + "SearchIncidents", (req, data) -> {
            JsonObject user = user(req, data);
            if (user == null) {
                return Envelope.result(false, "登录状态已过期");
            }
            JsonObject b = req.json();
            String state = Data.str(b, "reportState");
            List<JsonObject> list = new ArrayList<>();
            String commId = Data.str(b, "commID").isEmpty() ? Data.str(user, "commId") : Data.str(b, "commID");
            for (JsonObject o : newestFirst(data.whereEq("reportIncidents", "CommID", commId))) {
                String date = Data.str(o, "IncidentDate");
                JsonObject room = data.first("meterRooms", "resourceId", Data.str(o, "RoomID"));
                if ((state.isEmpty() || "全部".equals(state) || state.equals(Data.str(o, "State")))
                        && (num(b, "isComplaints", 0) == 0 || num(o, "IsTouSu", 0) == 1)
                        && (Data.str(b, "startDate").isEmpty() || date.compareTo(Data.str(b, "startDate")) >= 0)
                        && (Data.str(b, "endDate").isEmpty() || date.substring(0, 10).compareTo(Data.str(b, "endDate")) <= 0)
                        && (Data.str(b, "bigCorpTypeID").isEmpty() || Data.str(b, "bigCorpTypeID").equals(Data.str(o, "BigCorpTypeID"))
                            || Data.str(b, "bigCorpTypeID").equals(Data.str(o, "SmallCorpTypeID")))
                        && (Data.str(b, "roomID").isEmpty() || Data.str(b, "roomID").equals(Data.str(o, "RoomID")))
                        && matches(o, "0".equals(Data.str(b, "keyword")) ? "" : Data.str(b, "keyword"), "IncidentNum", "IncidentContent", "RoomSign", "IncidentMan")
                        && (!"true".equals(Data.str(b, "isPersonal")) || Data.str(user, "userCode").equals(Data.str(o, "DealManCode")))
                        && oneOf(b, "admiUser", o, "DealMan") && oneOf(b, "dealUser", o, "DealManCode") && oneOf(b, "dealState", o, "State")
                        && oneOf(b, "regionalPlace", o, "RegionalID") && oneOf(b, "duty", o, "Duty")
                        && (Data.str(b, "dealStartDate").isEmpty() || Data.str(o, "FinishDate").compareTo(Data.str(b, "dealStartDate")) >= 0)
                        && (Data.str(b, "dealEndDate").isEmpty() || (!Data.str(o, "FinishDate").isEmpty() && Data.str(o, "FinishDate").substring(0, 10).compareTo(Data.str(b, "dealEndDate")) <= 0))
                        && (Data.str(b, "overdue").isEmpty() || "是".equals(Data.str(b, "overdue")) == (DEALING.equals(Data.str(o, "State")) && overdue(o)))
                        && (num(b, "reportType", 0) == 0 || num(b, "reportType", 0) - 1 == num(o, "IsOral", 0))
                        && (Data.str(b, "buildSNum").isEmpty() || room != null && Data.str(room, "buildSNum").equals(Data.str(b, "buildSNum")))) {
                    list.add(searchRow(o));
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("Result", true);
            answer.addProperty("data", Envelope.page(list, num(b, "isCurrent", 1), num(b, "isUserID", 10)).toString());
            answer.addProperty("Count", list.size());
            return Envelope.Raw.json(answer);
        });
        r.post(REPORT + "GetMyIncidentList", (req, data) -> {
            JsonObject b = req.json();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : newestFirst(data.whereEq("reportIncidents", "DealManCode", Data.str(b, "userID")))) {
                list.add(searchRow(o));
            }
            return Envelope.result(user(req, data) != null, Envelope.page(list, num(b, "isCurrent", 1), num(b, "isUserID", 10)).toString());
        });
        // 房屋: the rooms of the building, unit and floor (each optional) whose sign or name holds keyword
        r.post(REPORT + "GetReportRoomSigns", (req, data) -> {
            JsonObject user = user(req, data);
            if (user == null) {
                return Envelope.result(false, "登录状态已过期");
            }
            JsonObject b = req.json();
            Map<String, JsonObject> rooms = new LinkedHashMap<>();
            for (JsonObject m : data.whereEq("meterRooms", "commId", Data.str(user, "commId"))) {
                if ((Data.str(b, "buildId").isEmpty() || Data.str(b, "buildId").equals(Data.str(m, "buildSNum")))
                        && (Data.str(b, "unitSNum").isEmpty() || Data.str(b, "unitSNum").equals(Data.str(m, "unitSNum")))
                        && (Data.str(b, "floor").isEmpty() || Data.str(b, "floor").equals(Data.str(m, "floor")))
                        && matches(m, Data.str(b, "keyword"), "roomSign", "resourceName")) {
                    JsonObject room = new JsonObject();
                    room.addProperty("RoomID", Data.str(m, "resourceId"));
                    room.addProperty("RoomSign", Data.str(m, "roomSign"));
                    room.addProperty("RoomName", Data.str(m, "resourceName"));
                    room.addProperty("CustID", Data.str(m, "customerId"));
                    room.addProperty("CustName", Data.str(m, "customerName"));
                    rooms.putIfAbsent(Data.str(m, "resourceId"), room);
                }
            }
            return Envelope.result(true, Data.array(new ArrayList<>(rooms.values())).toString());
        });
        // 报事类别: all, the big types (roots), the small types of a big type (sent as type or bigtypeCode)
        r.post(REPORT + "GetAllReportTypes", (req, data) -> Envelope.result(true, Data.array(data.all("reportTypes")).toString()));
        r.post(REPORT + "GetReportType", (req, data) ->
                Envelope.result(true, Data.array(data.whereEq("reportTypes", "IsTreeRoot", "1")).toString()));
        r.post(REPORT + "GetSmallReportType", (req, data) -> {
            JsonObject b = req.json();
            List<JsonObject> list = data.where("reportTypes", t -> !Data.str(t, "PrentTypeCode").isEmpty()
                    && (Data.str(t, "PrentTypeCode").equals(Data.str(b, "type")) || Data.str(t, "PrentTypeCode").equals(Data.str(b, "bigtypeCode"))));
            return Envelope.result(true, Data.array(list).toString());
        });
        r.post(REPORT + "GetCheckState", (req, data) ->
                Envelope.result(true, Data.array(data.whereEq("reportCheckStates", "IncidentID", Data.str(req.json(), "id"))).toString()));
        r.post(REPORT + "GetFixingEquipments", (req, data) -> {
            JsonObject user = user(req, data);
            if (user == null) {
                return Envelope.result(false, "登录状态已过期");
            }
            JsonArray out = new JsonArray();
            for (JsonObject e : data.search("searchEquipments", Data.str(req.json(), "name"), "EquipmentName")) {
                if (Data.str(user, "commId").equals(Data.str(e, "commId"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("Id", Data.str(e, "Id"));
                    o.addProperty("EquipmentId", Data.str(e, "Id"));
                    o.addProperty("EquipmentName", Data.str(e, "EquipmentName"));
                    o.addProperty("InstallPosition", Data.str(e, "Address"));
                    out.add(o);
                }
            }
            return Envelope.result(true, out.toString());
        });
        // 收费
        r.post(REPORT + "GetFeeStandards", (req, data) -> {
            JsonObject user = user(req, data);
            return user == null ? Envelope.result(false, "登录状态已过期")
                    : Envelope.result(true, Data.array(data.whereEq("reportFeeStandards", "commId", Data.str(user, "commId"))).toString());
        });
        r.post(REPORT + "AddIncidentFee", (req, data) -> {
            JsonObject b = req.json();
            JsonObject o = incident(data, Data.str(b, "incidentId"));
            JsonObject standard = data.first("reportFeeStandards", "id", Data.str(b, "standardId"));
            if (user(req, data) == null || o == null || standard == null) {
                return Envelope.result(false, standard == null ? "请选择收费标准" : "工单不存在");
            }
            addFee(data, o, Data.str(standard, "stanName"), standard.get("stanPrice").getAsDouble(), "");
            return Envelope.result(true, "收费成功");
        });
        r.post(REPORT + "AddServiceFee", (req, data) -> {
            JsonObject b = req.json();
            JsonObject o = incident(data, Data.str(b, "incidentId"));
            if (user(req, data) == null || o == null) {
                return Envelope.result(false, "工单不存在");
            }
            double amount;
            try {
                amount = Double.parseDouble(Data.str(b, "amount"));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) {
                return Envelope.result(false, "金额不正确");
            }
            addFee(data, o, Data.str(b, "costName"), amount, Data.str(b, "memo"));
            return Envelope.result(true, "添加成功");
        });
        r.get(FEE + "list", (req, data) -> {
            req.user();
            return Data.array(data.where("reportServiceFees", f -> Data.str(f, "incidentNum").equals(req.param("incidentNum"))
                    && Data.str(f, "commId").equals(req.param("commId"))));
        });
        r.post(FEE + "submit", (req, data) -> {
            req.user();
            JsonObject fee = data.first("reportServiceFees", "id", Data.str(req.json(), "id"));
            if (fee == null) {
                throw new StubError(500, "费用不存在");
            }
            fee.addProperty("feeDealType", "已提交");
            return "提交成功";
        });
        // 工单预警: the project's open orders past reservation (or report) time plus the deal limit
        r.post(REPORT + "GetWarningList", (req, data) -> {
            JsonObject user = user(req, data);
            if (user == null) {
                return Envelope.result(false, "登录状态已过期");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : newestFirst(data.whereEq("reportIncidents", "CommID", Data.str(user, "commId")))) {
                if (DEALING.equals(Data.str(o, "State")) && overdue(o)) {
                    JsonObject row = o.deepCopy();
                    long deadline = deadline(o);
                    row.addProperty("WarningDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(deadline)));
                    row.addProperty("OverdueHours", (System.currentTimeMillis() - deadline) / 3600_000L);
                    list.add(row);
                }
            }
            return Envelope.result(true, Data.array(list).toString());
        });
        // 工单池: status "0" open orders nobody deals with yet, "1" the ones the user grabbed; who 1 overdue only
        r.post(REPORT + "GetOrderPoolList", (req, data) -> {
            JsonObject user = user(req, data);
            if (user == null) {
                return Envelope.result(false, "登录状态已过期");
            }
            JsonObject b = req.json();
            boolean mine = "1".equals(Data.str(b, "status"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : newestFirst(data.whereEq("reportIncidents", "CommID", Data.str(user, "commId")))) {
                boolean open = DEALING.equals(Data.str(o, "State"));
                boolean taken = mine ? Data.str(user, "userCode").equals(Data.str(o, "RobUserCode")) : Data.str(o, "DealManCode").isEmpty();
                if (open && taken && (num(b, "who", 0) == 0 || overdue(o))) {
                    JsonObject row = o.deepCopy();
                    row.addProperty("IsRob", mine ? 0 : 1);
                    list.add(row);
                }
            }
            return Envelope.result(true, Envelope.page(list, num(b, "page", 1), num(b, "size", 10)).toString());
        });
        r.post(REPORT + "RobIncident", (req, data) -> {
            JsonObject user = user(req, data);
            JsonObject o = incident(data, Data.str(req.json(), "incidentId"));
            if (user == null || o == null) {
                return Envelope.result(false, user == null ? "登录状态已过期" : "工单不存在");
            }
            if (!DEALING.equals(Data.str(o, "State")) || !Data.str(o, "DealManCode").isEmpty()) {
                return Envelope.result(false, "工单已被抢");
            }
            o.addProperty("DealManCode", Data.str(user, "userCode"));
            o.addProperty("DealMan", Data.str(user, "userName"));
            o.addProperty("RobUserCode", Data.str(user, "userCode"));
            o.addProperty("IsOral", 0);
            o.addProperty("ReceivingDate", now());
            return Envelope.result(true, "抢单成功");
        });
        // 分派 / 转发: the first responsible person deals with the order
        r.post(REPORT + "DispatchIncident", (req, data) -> {
            JsonObject user = user(req, data);
            JsonObject b = req.json();
            JsonObject o = incident(data, Data.str(b, "incidentId"));
            String error = user == null ? "登录状态已过期" : o == null ? "工单不存在" : closedOrAbandoned(o);
            if (error != null) {
                return Envelope.result(false, error);
            }
            JsonObject type = data.first("reportTypes", "CorpTypeID", Data.str(b, "corpTypeId"));
            if (type == null) {
                return Envelope.result(false, "请选择报事类别");
            }
            String code = Data.str(b, "userCodes").split(",")[0];
            List<JsonObject> dealers = data.where("incidentDispatchUsers", u -> Data.str(u, "UserCode").equals(code)
                    && Data.str(u, "CommID").equals(Data.str(user, "commId")));
            JsonObject dealer = dealers.isEmpty() ? null : dealers.get(0);
            if (dealer == null && !"地产类".equals(Data.str(b, "duty"))) {
                return Envelope.result(false, "请选择责任人");
            }
            if (!Data.str(b, "content").isEmpty()) {
                o.addProperty("IncidentContent", decode(Data.str(b, "content")));
            }
            o.addProperty("BigCorpTypeID", Data.str(type, "CorpTypeID"));
            o.addProperty("BigTypeName", Data.str(type, "TypeName"));
            o.addProperty("BigCorpTypeCode", Data.str(type, "TypeCode"));
            o.addProperty("Duty", Data.str(b, "duty").isEmpty() ? Data.str(o, "Duty") : Data.str(b, "duty"));
            o.addProperty("DealManCode", dealer == null ? "" : Data.str(dealer, "UserCode"));
            o.addProperty("DealMan", dealer == null ? "" : Data.str(dealer, "UserName"));
            o.addProperty("Assistant", Data.str(b, "assistantCodes"));
            o.addProperty("IsOral", 0);
            o.addProperty("DispDate", now());
            o.addProperty("DispRemarks", Data.str(b, "remark"));
            return Envelope.result(true, "分派成功");
        });
        r.post(REPORT + "GetCanAbandon", (req, data) -> {
            JsonObject o = incident(data, Data.str(req.json(), "incidentId"));
            return Envelope.result(user(req, data) != null, o != null && DEALING.equals(Data.str(o, "State")) ? "1" : "0");
        });
        // 分派权限: the user's project has persons to dispatch to
        r.post(REPORT + "GetCanDispatch", (req, data) -> {
            JsonObject user = user(req, data);
            return Envelope.result(user != null, user != null && data.first("incidentDispatchUsers", "CommID", Data.str(user, "commId")) != null ? "1" : "0");
        });
        // 报事: reservation lead time (the project's reportSettings), whether the type can be dispatched in the project, the dispatchable persons
        r.post(REPORT + "GetReservationMinutes", (req, data) -> {
            JsonObject user = user(req, data);
            JsonObject setting = user == null ? null : data.first("reportSettings", "CommID", Data.str(user, "commId"));
            return Envelope.result(user != null, setting == null ? "0" : Data.str(setting, "ReservationMinutes"));
        });
        r.post(REPORT + "GetCanAssign", (req, data) -> {
            JsonObject user = user(req, data);
            if (user == null) {
                return Envelope.result(false, "登录状态已过期");
            }
            return Envelope.result(true, dispatchUsers(data, user, Data.str(req.json(), "buildingID")).isEmpty() ? "0" : "1");
        });
        r.post(REPORT + "GetDispatchUser", (req, data) -> {
            JsonObject user = user(req, data);
            return user == null ? typed(false, null) : typed(true, Data.array(dispatchUsers(data, user, Data.str(req.json(), "userId"))));
        });
        // 查询条件: projects, the project's staff, public areas
        r.post(REPORT + "ProjectList", (req, data) -> Envelope.result(user(req, data) != null, Data.array(data.all("communities")).toString()));
        r.post(REPORT + "JhUserList", (req, data) -> staff(req, data));
        r.post(REPORT + "JhHouseKeeperUserList", (req, data) -> staff(req, data));
        r.post(REPORT + "ReportPublicAreaList", (req, data) -> {
            JsonObject user = user(req, data);
            return user == null ? Envelope.result(false, "登录状态已过期")
                    : Envelope.result(true, Data.array(data.whereEq("publicAreas", "CommId", Data.str(user, "commId"))).toString());
        });
        // 物料
        r.post(REPORT + "GetMaterialList", (req, data) -> {
            JsonObject b = req.json();
            List<JsonObject> list = data.search("reportMaterials", Data.str(b, "name"), "Name", "Spell", "Num");
            return Envelope.result(user(req, data) != null, Envelope.page(list, num(b, "pageIndex", 1), num(b, "pageSize", 10)).toString());
        });
        r.post(REPORT + "SubmitIncidentMaterials", (req, data) -> {
            JsonObject user = user(req, data);
            JsonObject b = req.json();
            JsonObject o = incident(data, Data.str(b, "incidentId"));
            if (user == null || o == null) {
                return Envelope.result(false, "工单不存在");
            }
            JsonArray materials = JsonParser.parseString(Data.str(b, "materials").isEmpty() ? "[]" : Data.str(b, "materials")).getAsJsonArray();
            for (JsonElement e : materials) {
                JsonObject stock = data.first("reportMaterials", "MaterialId", Data.str(e.getAsJsonObject(), "MaterialId"));
                if (stock == null || num(e.getAsJsonObject(), "Num", 0) > num(stock, "Quantity", 0)) {
                    return Envelope.result(false, "库存不足");
                }
            }
            for (JsonElement e : materials) {
                JsonObject m = e.getAsJsonObject();
                JsonObject stock = data.first("reportMaterials", "MaterialId", Data.str(m, "MaterialId"));
                stock.addProperty("Quantity", num(stock, "Quantity", 0) - num(m, "Num", 0));
                JsonObject use = m.deepCopy();
                use.addProperty("id", data.nextId("reportMaterialUses"));
                use.addProperty("IncidentID", Data.str(o, "IncidentID"));
                use.addProperty("UserName", Data.str(user, "userName"));
                data.add("reportMaterialUses", use);
            }
            return Envelope.result(true, "提交成功");
        });
    }

    /** A new open work order of the user's project from a report form's body, placed 户内 or 公区. */
    static JsonObject addIncident(Data data, JsonObject user, JsonObject b, String place) {
        JsonObject type = data.first("reportTypes", "CorpTypeID", Data.str(b, "corpTypeId"));
        type = type == null ? new JsonObject() : type;
        JsonObject small = data.first("reportTypes", "CorpTypeID", Data.str(b, "smallCorpTypeId"));
        small = small == null ? type : small;
        long id = data.nextId("reportIncidents");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("IncidentID", "RI" + id);
        o.addProperty("IncidentNum", "BS" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id));
        o.addProperty("CommID", Data.str(user, "commId"));
        o.addProperty("CommName", Data.str(user, "commName"));
        o.addProperty("IncidentPlace", place);
        o.addProperty("BigCorpTypeID", Data.str(b, "corpTypeId"));
        o.addProperty("BigTypeName", Data.str(type, "TypeName"));
        o.addProperty("BigCorpTypeCode", Data.str(type, "TypeCode"));
        o.addProperty("SmallTypeName", Data.str(small, "TypeName"));
        o.addProperty("SmallCorpTypeID", Data.str(small, "CorpTypeID"));
        o.addProperty("RatedWorkHour", Data.str(small, "RatedWorkHour"));
        o.addProperty("KPIRatio", Data.str(small, "KPIRatio"));
        o.addProperty("Duty", "物业类");
        o.addProperty("IncidentMan", Data.str(b, "reporterName"));
        o.addProperty("Phone", Data.str(b, "phone"));
        o.addProperty("IncidentContent", Data.str(b, "content"));
        o.addProperty("IncidentDate", now());
        o.addProperty("ReserveDate", Data.str(b, "reserveDate"));
        o.addProperty("DealLimit", num(type, "DealLimit", 24));
        o.addProperty("DealManCode", Data.str(b, "dealManUserCode").isEmpty() ? Data.str(user, "userCode") : Data.str(b, "dealManUserCode"));
        o.addProperty("DealMan", Data.str(b, "dealMan").isEmpty() ? Data.str(user, "userName") : Data.str(b, "dealMan"));
        o.addProperty("IsOral", 0);
        o.addProperty("IsTouSu", num(b, "isComplaints", 0));
        o.addProperty("IsFee", num(b, "isFees", 0));
        o.addProperty("IncidentSource", "APP");
        o.addProperty("IncidentImgs", pictures(Data.str(b, "files"), StubServer.BASE + "/web/"));
        o.addProperty("State", DEALING);
        data.add("reportIncidents", o);
        return o;
    }

    /** The open orders of the user's project: my orders (status 1), oral-dispatch ones (2), or all (dealFilter 1). */
    private static List<JsonObject> dealList(Data data, JsonObject user, int status, int dealFilter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : newestFirst(data.whereEq("reportIncidents", "CommID", Data.str(user, "commId")))) {
            String state = Data.str(o, "State");
            boolean oral = num(o, "IsOral", 0) == 1;
            if (dealFilter == 1) {
                if (DEALING.equals(state) || DONE.equals(state)) {
                    out.add(o);
                }
            } else if (status == 2) {
                if (oral && DEALING.equals(state)) {
                    out.add(o);
                }
            } else if (!oral && (DEALING.equals(state) || DONE.equals(state))
                    && Data.str(user, "userCode").equals(Data.str(o, "DealManCode"))) {
                out.add(o);
            }
        }
        return out;
    }

    private static List<JsonObject> dispatchUsers(Data data, JsonObject user, String bigCorpTypeId) {
        return data.where("incidentDispatchUsers", u -> Data.str(u, "BigCorpTypeID").equals(bigCorpTypeId)
                && Data.str(u, "CommID").equals(Data.str(user, "commId")));
    }

    /** The staff of the user's project as {UserName, UserCode} (typed). */
    private static Envelope.Raw staff(Request req, Data data) {
        JsonObject user = user(req, data);
        if (user == null) {
            return typed(false, null);
        }
        JsonArray out = new JsonArray();
        for (JsonObject u : data.whereEq("users", "commId", Data.str(user, "commId"))) {
            JsonObject o = new JsonObject();
            o.addProperty("UserName", Data.str(u, "userName"));
            o.addProperty("UserCode", Data.str(u, "userCode"));
            out.add(o);
        }
        return typed(true, out);
    }

    private static void addFee(Data data, JsonObject o, String costName, double amount, String memo) {
        JsonObject fee = new JsonObject();
        long id = data.nextId("reportServiceFees");
        fee.addProperty("id", String.valueOf(id));
        fee.addProperty("commId", Data.str(o, "CommID"));
        fee.addProperty("incidentNum", Data.str(o, "IncidentNum"));
        fee.addProperty("customerId", Data.str(o, "CustID"));
        fee.addProperty("resourceId", Data.str(o, "RoomID"));
        fee.addProperty("resourceName", Data.str(o, "RoomName"));
        fee.addProperty("costName", costName);
        fee.addProperty("dueAmount", amount);
        fee.addProperty("feeMemo", memo);
        fee.addProperty("feeStartDate", now().substring(0, 10));
        fee.addProperty("feeEndDate", now().substring(0, 10));
        fee.addProperty("feeDealType", "未提交");
        data.add("reportServiceFees", fee);
        o.addProperty("IsFee", 1);
    }

    /** Whether the order's deadline has passed. */
    private static boolean overdue(JsonObject o) {
        return deadline(o) < System.currentTimeMillis();
    }

    /** The order's reservation (or report) time plus its deal limit in hours; never for an unreadable time. */
    private static long deadline(JsonObject o) {
        String from = Data.str(o, "ReserveDate").isEmpty() ? Data.str(o, "IncidentDate") : Data.str(o, "ReserveDate");
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(from).getTime() + num(o, "DealLimit", 24) * 3600_000L;
        } catch (java.text.ParseException e) {
            return Long.MAX_VALUE;
        }
    }

    private static JsonObject searchRow(JsonObject o) {
        JsonObject row = o.deepCopy();
        row.addProperty("DealState", Data.str(o, "State"));
        return row;
    }

    private static String closedOrAbandoned(JsonObject o) {
        String state = Data.str(o, "State");
        return CLOSED.equals(state) || ABANDONED.equals(state) ? "工单" + state : null;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>(list);
        Collections.reverse(out);
        return out;
    }

    private static JsonObject incident(Data data, String id) {
        return data.first("reportIncidents", "IncidentID", id);
    }

    /** The user row of the "roadflow-token" header, or null. */
    private static JsonObject user(Request req, Data data) {
        String name = data.userOfToken(req.header("roadflow-token"));
        return name == null ? null : data.first("users", "username", name);
    }

    /** Whether the order's field is one of the comma list that the body holds under key; true for an empty list. */
    private static boolean oneOf(JsonObject b, String key, JsonObject o, String field) {
        return Data.str(b, key).isEmpty() || java.util.Arrays.asList(Data.str(b, key).split(",")).contains(Data.str(o, field));
    }

    private static boolean matches(JsonObject o, String text, String... fields) {
        if (text == null || text.isEmpty()) {
            return true;
        }
        for (String f : fields) {
            if (Data.str(o, f).contains(text)) {
                return true;
            }
        }
        return false;
    }



    /** {"Result":…,"data":…} with data as JSON, for the calls that the app parses into BaseResponse. */
    private static Envelope.Raw typed(boolean ok, Object value) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", ok);
        o.add("data", Data.GSON.toJsonTree(value));
        return Envelope.Raw.json(o);
    }

    /**
     * The stored names of uploaded pictures ("12_a.jpg,13_b.jpg") as the order detail reads them:
     * follow-up pictures as paths that the app joins to its image base (prefix "/"), the others (and the signature) as
     * full addresses (prefix the served base), all served by the /web/* route.
     */
    private static String pictures(String names, String prefix) {
        StringBuilder out = new StringBuilder();
        for (String name : names.split(",")) {
            if (!name.isEmpty()) {
                out.append(out.length() == 0 ? "" : ",").append(name.contains("http") ? name : prefix + name);
            }
        }
        return out.toString();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }


    private static int num(JsonObject o, String field, int otherwise) {
        try {
            return (int) Double.parseDouble(Data.str(o, field));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
