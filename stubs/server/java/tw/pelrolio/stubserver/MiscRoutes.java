/*
 * Part of the company server's stand-in: acre work orders, decoration plans and passes, vacant
 * rooms, visits, duty records (InspectionPlanApi, POST /prod-api/openapi/inspection/..., JSON
 * bodies with commId and userCode) and the public-area report form (ReportApi, POST
 * /TWInterface/Service/Report/...). All answer in the old service shape
 * {"Result":true|false,"data":"<JSON text or message>"}. Data keys: acreWorkOrders, decoratePlans,
 * decoratePassRooms, vacantRooms, visitBespeaks, visitRooms, visitRecords, dutyRecords,
 * publicAreas, publicAreaPositions, publicIncidents, uploadedFiles (the picture uploads,
 * POST /app-upload/api/multi-upload and /app-upload/api/upload, the latter's served back at
 * /app-upload/files/<name>). Users come from the users table.
 */
package tw.pelrolio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MiscRoutes {
    private static final String BASE = "/prod-api/openapi/inspection/";
    private static final String REPORT = "/TWInterface/Service/Report/";

    private MiscRoutes() {
    }

    static void register(Routes r) {
        // 地产工单: one page of the community's orders, not yet (0) or already (1) turned into a
        // property work order; returned orders are left out.
        r.post(BASE + "GetMYCRMIncidentList", (req, data) -> {
            req.user();
            JsonObject body = req.json();
            List<JsonObject> orders = data.where("acreWorkOrders", o -> Data.str(o, "CommId").equals(Data.str(body, "commId"))
                    && Data.str(o, "IsGetIncident").equals(Data.str(body, "isGetIncident")) && Data.num(o, "Returned", 0) == 0);
            return Envelope.result(true, Envelope.page(orders, Data.num(body, "pageIndex", 1), Data.num(body, "pageSize", 10)).toString());
        });
        // 退单: needs a reason; an order already turned into a property order can't go back.
        r.post(BASE + "ReturnMYCRMIncident", (req, data) -> {
            req.user();
            JsonObject body = req.json();
            JsonObject order = data.first("acreWorkOrders", "MYIncidentID", Data.str(body, "incidentID"));
            if (order == null || Data.num(order, "Returned", 0) == 1) {
                return Envelope.result(false, "工单不存在");
            }
            if (Data.str(body, "incidentNote").trim().isEmpty()) {
                return Envelope.result(false, "请输入退回原因");
            }
            if (Data.num(order, "IsGetIncident", 0) == 1) {
                return Envelope.result(false, "该工单已生成物业工单，不能退回");
            }
            order.addProperty("Returned", 1);
            order.addProperty("ReturnNote", Data.str(body, "incidentNote"));
            return Envelope.result(true, "退回成功");
        });

        // 装修巡查 plans of the community, one page.
        r.post(BASE + "GetDecoratePlanList", (req, data) -> {
            req.user();
            JsonObject body = req.json();
            List<JsonObject> plans = data.whereEq("decoratePlans", "CommId", Data.str(body, "commId"));
            return Envelope.result(true, Envelope.page(plans, Data.num(body, "pageIndex", 1), Data.num(body, "pageSize", 10)).toString());
        });
        // Completes an in-progress plan once its must-check points are done, the spot checks reach
        // the plan's percentage (rounded up) and its last day has come.
        r.post(BASE + "CompleteDecoratePlan", (req, data) -> {
            req.user();
            JsonObject plan = data.first("decoratePlans", "TaskId", Data.str(req.json(), "taskId"));
            if (plan == null) {
                return Envelope.result(false, "任务不存在");
            }
            if (Data.num(plan, "PlanState", 0) != 1) {
                return Envelope.result(false, Data.num(plan, "PlanState", 0) == 0 ? "任务未开始" : "任务已完成");
            }
            int must = Data.num(plan, "MustCheckPointNum", 0);
            int others = Data.num(plan, "PointNum", 0) - must;
            int spotDone = Data.num(plan, "DidAllPointNum", 0) - Data.num(plan, "DidMustCheckPointNum", 0);
            if (Data.num(plan, "DidMustCheckPointNum", 0) < must) {
                return Envelope.result(false, "必查点位未查完，无法完成");
            }
            if (spotDone * 100 < others * Data.num(plan, "OtherPointPercentage", 0)) {
                return Envelope.result(false, "抽查点位覆盖率未达标，无法完成");
            }
            String lastDay = Data.str(plan, "EndTime").replace('/', '-');
            if (today().compareTo(lastDay.length() >= 10 ? lastDay.substring(0, 10) : lastDay) < 0) {
                return Envelope.result(false, "未到任务执行最后一天，无法完成");
            }
            plan.addProperty("PlanState", 2);
            return Envelope.result(true, "任务已完成");
        });

        // 装修放行: the community's rooms under decoration; a pass counts one more release.
        r.post(BASE + "GetDecoratePassRooms", (req, data) -> {
            req.user();
            return Envelope.result(true, Data.array(data.whereEq("decoratePassRooms", "CommId", Data.str(req.json(), "commId"))).toString());
        });
        r.post(BASE + "PassDecorateRoom", (req, data) -> {
            req.user();
            JsonObject room = data.first("decoratePassRooms", "TpId", Data.str(req.json(), "tpId"));
            if (room == null) {
                return Envelope.result(false, "房屋不存在");
            }
            room.addProperty("PassCount", Data.num(room, "PassCount", 0) + 1);
            return Envelope.result(true, "放行成功");
        });

        // 空房巡查: the community's vacant rooms grouped by building and unit; patrolling a room
        // records when and by whom.
        r.post(BASE + "GetVacantRooms", (req, data) -> {
            req.user();
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject room : data.whereEq("vacantRooms", "CommId", Data.str(req.json(), "commId"))) {
                String key = Data.str(room, "BuildName") + "/" + Data.str(room, "UnitSNum");
                JsonObject g = groups.get(key);
                if (g == null) {
                    g = new JsonObject();
                    g.addProperty("BuildSNum", Data.str(room, "BuildSNum"));
                    g.addProperty("BuildName", Data.str(room, "BuildName"));
                    g.addProperty("UnitSNum", Data.str(room, "UnitSNum"));
                    g.add("Rooms", new JsonArray());
                    groups.put(key, g);
                }
                g.getAsJsonArray("Rooms").add(room);
            }
            return Envelope.result(true, Data.array(new ArrayList<>(groups.values())).toString());
        });
        r.post(BASE + "PatrolVacantRoom", (req, data) -> {
            String user = req.user();
            JsonObject room = data.first("vacantRooms", "TpId", Data.str(req.json(), "tpId"));
            if (room == null) {
                return Envelope.result(false, "房屋不存在");
            }
            if (Data.num(room, "PointState", 0) == 1) {
                return Envelope.result(false, "该房屋已巡查");
            }
            room.addProperty("PointState", 1);
            room.addProperty("DidTime", now());
            room.addProperty("DidUserName", userName(data, user));
            return Envelope.result(true, "巡查成功");
        });

        // 拜访管理: state 0 the booked visits, state 1 the rooms not visited this year, by building
        // and unit. A visit record takes its booking off the list and marks the room visited.
        r.post(BASE + "GetVisitList", (req, data) -> {
            req.user();
            JsonObject body = req.json();
            String commId = Data.str(body, "commId");
            if (Data.num(body, "state", 0) == 0) {
                return Envelope.result(true, Data.array(data.whereEq("visitBespeaks", "CommId", commId)).toString());
            }
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject room : data.where("visitRooms", o -> Data.str(o, "CommId").equals(commId) && Data.num(o, "ThisYearHasVisited", 0) == 0)) {
                String key = Data.str(room, "BuildSNum") + "/" + Data.str(room, "UnitSNum");
                JsonObject g = groups.get(key);
                if (g == null) {
                    g = new JsonObject();
                    for (String f : new String[]{"BuildSNum", "BuildName", "UnitSNum", "UnitName"}) {
                        g.addProperty(f, Data.str(room, f));
                    }
                    g.add("Rooms", new JsonArray());
                    groups.put(key, g);
                }
                g.getAsJsonArray("Rooms").add(room);
            }
            return Envelope.result(true, Data.array(new ArrayList<>(groups.values())).toString());
        });
        r.post(BASE + "SubmitVisit", (req, data) -> {
            String user = req.user();
            JsonObject body = req.json();
            if (Data.str(body, "content").trim().isEmpty()) {
                return Envelope.result(false, "请输入拜访记录");
            }
            String iid = Data.str(body, "iid");
            if (!iid.isEmpty() && !data.remove("visitBespeaks", "IID", iid)) {
                return Envelope.result(false, "预约不存在");
            }
            JsonObject room = data.first("visitRooms", "RoomID", Data.str(body, "roomId"));
            if (room != null) {
                room.addProperty("ThisYearHasVisited", 1);
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", data.nextId("visitRecords"));
            record.addProperty("CommId", Data.str(body, "commId"));
            record.addProperty("IID", iid);
            record.addProperty("RoomID", Data.str(body, "roomId"));
            record.addProperty("Content", Data.str(body, "content"));
            record.addProperty("VisitTime", now());
            record.addProperty("UserName", userName(data, user));
            data.add("visitRecords", record);
            return Envelope.result(true, "拜访记录已提交");
        });

        // 值班信息 / 交班信息 of the community, newest first.
        r.post(BASE + "GetDutyList", (req, data) -> {
            req.user();
            JsonObject body = req.json();
            String type = "true".equals(Data.str(body, "onDuty")) ? "值班" : "交班";
            List<JsonObject> records = data.where("dutyRecords", o -> Data.str(o, "CommId").equals(Data.str(body, "commId")) && type.equals(Data.str(o, "Type")));
            records.sort((a, b) -> Data.str(b, "DutyDate").compareTo(Data.str(a, "DutyDate")));
            return Envelope.result(true, Data.array(records).toString());
        });

        // 公区报事: the community's public areas, their positions and functions, and the report.
        r.post(REPORT + "GetAreaName", (req, data) -> {
            req.user();
            return Envelope.result(true, Data.array(data.whereEq("publicAreas", "CommId", Data.str(req.json(), "commId"))).toString());
        });
        r.post(REPORT + "GetAreaPositionList", (req, data) -> {
            req.user();
            return Envelope.result(true, Data.array(data.whereEq("publicAreaPositions", "Type", "方位")).toString());
        });
        r.post(REPORT + "GetAreaFunctionList", (req, data) -> {
            req.user();
            return Envelope.result(true, Data.array(data.whereEq("publicAreaPositions", "Type", "功能")).toString());
        });
        r.post(REPORT + "UploadPublicContent", (req, data) -> {
            String user = req.user();
            JsonObject body = req.json();
            JsonObject area = data.first("publicAreas", "RegionalID", Data.str(body, "regionalId"));
            if (area == null) {
                return Envelope.result(false, "请选择公区名称");
            }
            if (Data.str(body, "corpTypeId").isEmpty()) {
                return Envelope.result(false, "请选择报事类别");
            }
            if (Data.str(body, "content").trim().isEmpty()) {
                return Envelope.result(false, "请输入报事内容");
            }
            long id = data.nextId("publicIncidents");
            JsonObject incident = body.deepCopy();
            incident.addProperty("id", id);
            // the report is also a work order (ReportRoutes), dealt with, pooled and searched like the others
            JsonObject workOrder = ReportRoutes.addIncident(data, data.first("users", "username", user), body, "公区");
            workOrder.addProperty("RegionalID", Data.str(area, "RegionalID"));
            workOrder.addProperty("RegionalPlace", Data.str(area, "RegionalPlace"));
            workOrder.addProperty("LocalePosition", positionNames(data, "方位", Data.str(body, "positionIds")));
            workOrder.addProperty("LocaleFunction", positionNames(data, "功能", Data.str(body, "functionIds")));
            incident.addProperty("IncidentID", Data.str(workOrder, "IncidentID"));
            incident.addProperty("IncidentNum", Data.str(workOrder, "IncidentNum"));
            incident.addProperty("IncidentDate", now());
            incident.addProperty("UserName", userName(data, user));
            data.add("publicIncidents", incident);
            JsonObject order = data.first("acreWorkOrders", "MYIncidentID", Data.str(body, "myIncidentId"));
            if (order != null) {
                order.addProperty("IsGetIncident", 1);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("IncidentID", Data.text(incident, "IncidentID"));
            answer.addProperty("IncidentNum", Data.text(incident, "IncidentNum"));
            answer.addProperty("Message", "报事成功");
            return Envelope.result(true, answer.toString());
        });

        // Attachment upload of the task uploads (BusinessApi.uploadFile, one multipart part "file"):
        // the file is kept under uploadedFiles with its bytes; the answer (code 1) carries the
        // address that the app keeps as the attachment's server path.
        r.post("/app-upload/api/upload", (req, data) -> {
            req.user();
            Matcher m = Pattern.compile("name=\"file\"; filename=\"([^\"]*)\"").matcher(req.body);
            String raw = new String(req.rawBody, StandardCharsets.ISO_8859_1);
            int head = raw.indexOf("name=\"file\"");
            if (!m.find() || head < 0) {
                throw new StubError(400, "没有上传文件");
            }
            int from = raw.indexOf("\r\n\r\n", head) + 4;
            byte[] bytes = raw.substring(from, raw.indexOf("\r\n--", from)).getBytes(StandardCharsets.ISO_8859_1);
            JsonObject file = new JsonObject();
            long id = data.nextId("uploadedFiles");
            file.addProperty("id", id);
            file.addProperty("module", req.query.get("module"));
            file.addProperty("name", id + "_" + m.group(1));
            file.addProperty("size", bytes.length);
            file.addProperty("content", Base64.getEncoder().encodeToString(bytes));
            file.addProperty("url", "http://" + req.header("Host") + "/app-upload/files/" + Data.text(file, "name"));
            data.add("uploadedFiles", file);
            JsonObject o = new JsonObject();
            o.addProperty("code", 1);
            o.addProperty("msg", "上传成功");
            o.addProperty("data", Data.text(file, "url"));
            o.addProperty("timestamp", System.currentTimeMillis());
            return Envelope.Raw.json(o);
        });
        // The uploaded files at the addresses the upload hands out.
        r.get("/app-upload/files/*", (req, data) -> {
            JsonObject file = data.first("uploadedFiles", "name", req.segments[2]);
            if (file == null || !file.has("content")) {
                throw new StubError(404, "文件不存在", 404);
            }
            return new Envelope.Raw(Base64.getDecoder().decode(Data.text(file, "content")), "application/octet-stream");
        });

        // Picture upload of the report forms (BusinessApi.uploadFiles, multipart parts file0, file1 ...):
        // each file is kept under uploadedFiles with its bytes; the answer maps each part name to the stored name.
        r.post("/app-upload/api/multi-upload", (req, data) -> {
            req.user();
            String raw = new String(req.rawBody, StandardCharsets.ISO_8859_1);
            Matcher m = Pattern.compile("name=\"([^\"]+)\"; filename=\"([^\"]*)\"").matcher(req.body);
            JsonObject names = new JsonObject();
            while (m.find()) {
                JsonObject file = new JsonObject();
                long id = data.nextId("uploadedFiles");
                file.addProperty("id", id);
                file.addProperty("module", req.query.get("module"));
                file.addProperty("name", id + "_" + m.group(2));
                int from = raw.indexOf("\r\n\r\n", raw.indexOf("name=\"" + m.group(1) + "\"")) + 4;
                file.addProperty("content", Base64.getEncoder().encodeToString(raw.substring(from, raw.indexOf("\r\n--", from)).getBytes(StandardCharsets.ISO_8859_1)));
                data.add("uploadedFiles", file);
                names.addProperty(m.group(1), Data.text(file, "name"));
            }
            if (names.size() == 0) {
                throw new StubError(400, "没有上传文件");
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", 1);
            o.addProperty("msg", "上传成功");
            o.add("data", names);
            o.addProperty("timestamp", System.currentTimeMillis());
            return Envelope.Raw.json(o);
        });
    }


    /** The names of the chosen positions or functions: the app joins their ids, all two characters wide, with no separator. */
    private static String positionNames(Data data, String type, String ids) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i + 2 <= ids.length(); i += 2) {
            for (JsonObject p : data.whereEq("publicAreaPositions", "Type", type)) {
                if (ids.substring(i, i + 2).equals(Data.str(p, "IID"))) {
                    names.append(names.length() == 0 ? "" : ",").append(Data.str(p, "Name"));
                }
            }
        }
        return names.toString();
    }

    private static String userName(Data data, String user) {
        JsonObject u = data.first("users", "username", user);
        return u == null ? user : Data.str(u, "userName");
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }



}
