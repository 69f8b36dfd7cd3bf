/*
 * Part of the company server's stand-in: quality and equipment follow-up tasks (InspectionPlanApi,
 * POST /prod-api/openapi/inspection/..., JSON bodies). These answer in the old service shape
 * {"Result":true|false,"data":"<JSON text or message>"}. The task lists filter the community's
 * tasks by type, state, number, duty user and role and by the period; urging counts up a task's
 * urges; closing and handing over change the task; a task's points, their standards, files,
 * incidents and check history come from the tables below. Data keys: qualityTasks,
 * qualityTaskPoints, qualityTaskStandards, qualityTaskFiles, qualityTaskIncidents, qualityRoles,
 * qualityCloseReasons, qualityDeviceLines, qualityEquipments. Users come from the users table.
 */
package tw.pelrolio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class QualityRoutes {
    private static final String BASE = "/prod-api/openapi/inspection/";
    /** TaskStatue from which a task counts as finished (closed tasks included). */
    private static final int FINISHED = 2;

    private QualityRoutes() {
    }

    static void register(Routes r) {
        // 责任人: the users of the caller's community.
        r.post(BASE + "GetCommunityUsersSimpleInfo", (req, data) -> {
            req.user();
            return Envelope.result(true, users(data, req.json(), "").toString());
        });
        // 岗位 (roles) of the community.
        r.post(BASE + "GetCommunityRoles", (req, data) -> {
            req.user();
            JsonArray out = new JsonArray();
            for (JsonObject role : data.all("qualityRoles")) {
                JsonObject o = new JsonObject();
                o.addProperty("RoleCode", Data.text(role, "RoleCode"));
                o.addProperty("RoleName", Data.text(role, "RoleName"));
                out.add(o);
            }
            return Envelope.result(true, out.toString());
        });
        // The users who hold the role (all users when no role is given).
        r.post(BASE + "GetCommunityUsersSimpleInfoWithRoles", (req, data) -> {
            req.user();
            JsonObject body = req.json();
            return Envelope.result(true, users(data, body, Data.str(body, "roleCode")).toString());
        });
        // The three task lists: one page of the community's tasks of the type, filtered.
        for (String list : new String[]{"GetQualityList", "GetEquipmentList", "GetSuperviseList"}) {
            r.post(BASE + list, (req, data) -> {
                req.user();
                JsonObject body = req.json();
                List<JsonObject> tasks = new ArrayList<>();
                for (JsonObject task : data.whereEq("qualityTasks", "TaskType", Data.str(body, "taskType"))) {
                    if (matches(task, body)) {
                        tasks.add(task);
                    }
                }
                return Envelope.result(true, Envelope.page(tasks, Data.num(body, "pageNum", 1), Data.num(body, "pagesize", 10)).toString());
            });
        }
        // 催办: counts one more urge on an unfinished task.
        for (String urge : new String[]{"GetUrgeTask", "GetEqUrgeTask"}) {
            r.post(BASE + urge, (req, data) -> {
                req.user();
                JsonObject task = task(data, req.json());
                if (task == null) {
                    return Envelope.result(false, "任务不存在");
                }
                if (Data.num(task, "TaskStatue", 0) >= FINISHED) {
                    return Envelope.result(false, "任务已完成，无需催办");
                }
                task.addProperty("UrgeCount", Data.num(task, "UrgeCount", 0) + 1);
                return Envelope.result(true, "催办成功");
            });
        }
        // 关闭原因
        r.post(BASE + "GetCloseReason", (req, data) -> {
            req.user();
            return Envelope.result(true, data.table("qualityCloseReasons").toString());
        });
        // 关闭任务: a closable, unfinished task with known reason codes becomes 已关闭.
        r.post(BASE + "CloseTask", (req, data) -> {
            String user = req.user();
            JsonObject body = req.json();
            JsonObject task = task(data, body);
            if (task == null) {
                return Envelope.result(false, "任务不存在");
            }
            if (Data.num(task, "TaskStatue", 0) >= FINISHED) {
                return Envelope.result(false, "任务已完成或已关闭");
            }
            if (Data.num(task, "CanClose", 0) != 1) {
                return Envelope.result(false, "该任务不允许关闭");
            }
            String reasons = Data.str(body, "reasonCode");
            if (reasons.isEmpty() || !knownReasons(data, reasons)) {
                return Envelope.result(false, "请选择关闭原因");
            }
            task.addProperty("TaskStatue", FINISHED);
            task.addProperty("TaskState", "已关闭");
            task.addProperty("CanClose", 0);
            task.addProperty("CloseReasonCode", reasons);
            task.addProperty("CloseNote", Data.str(body, "noteText"));
            task.addProperty("CloseUser", user);
            return Envelope.result(true, "任务已关闭");
        });
        // 变更任务: the new roles (newDutyId) and/or persons (newDutyPerson), comma-separated codes,
        // take the unfinished task.
        r.post(BASE + "HandoverTask", (req, data) -> {
            req.user();
            JsonObject body = req.json();
            JsonObject task = task(data, body);
            if (task == null) {
                return Envelope.result(false, "任务不存在");
            }
            if (Data.num(task, "TaskStatue", 0) >= FINISHED) {
                return Envelope.result(false, "任务已完成，不能变更");
            }
            String roleCodes = Data.str(body, "newDutyId");
            String userCodes = Data.str(body, "newDutyPerson");
            if (roleCodes.isEmpty() && userCodes.isEmpty()) {
                return Envelope.result(false, "请选择新的岗位或责任人");
            }
            String roleNames = names(data, "qualityRoles", "RoleCode", "RoleName", roleCodes);
            String userNames = names(data, "users", "userCode", "userName", userCodes);
            if (roleNames == null || userNames == null) {
                return Envelope.result(false, "岗位或责任人不存在");
            }
            if (!roleCodes.isEmpty()) {
                task.addProperty("TaskRoleCode", roleCodes);
                task.addProperty("TaskRoleName", roleNames);
            }
            task.addProperty("TaskUserCode", userCodes);
            task.addProperty("TaskUserName", userNames);
            return Envelope.result(true, "任务变更成功");
        });
        // A task's points of one tab (state 0 open, 1 done), by name/customer text and scanned code.
        // Vacant-room patrols answer {"List":[building/unit groups with their Rooms]}, decoration
        // patrols {"List":[points]}, the others the bare array.
        r.post(BASE + "GetFollowUpTaskPointCp", (req, data) -> {
            req.user();
            JsonObject body = req.json();
            JsonObject task = data.first("qualityTasks", "TaskId", Data.str(body, "taskId"));
            if (task == null) {
                return Envelope.result(false, "任务不存在");
            }
            String text = Data.str(body, "searchText");
            String code = Data.str(body, "scanCode");
            String state = Data.str(body, "state");
            JsonArray points = new JsonArray();
            for (JsonObject p : data.whereEq("qualityTaskPoints", "TaskId", Data.text(task, "TaskId"))) {
                if (state.equals(Data.str(p, "PointState"))
                        && (text.isEmpty() || Data.str(p, "PointName").contains(text) || Data.str(p, "CustName").contains(text))
                        && (code.isEmpty() || code.equals(Data.str(p, "PointCode")))) {
                    points.add(p);
                }
            }
            String type = Data.text(task, "TaskType");
            if ("空房巡查".equals(type)) {
                Map<String, JsonObject> groups = new LinkedHashMap<>();
                for (JsonElement e : points) {
                    JsonObject p = e.getAsJsonObject();
                    String key = Data.str(p, "BuildName") + "/" + Data.str(p, "UnitSNum");
                    JsonObject g = groups.get(key);
                    if (g == null) {
                        g = new JsonObject();
                        g.addProperty("BuildName", Data.str(p, "BuildName"));
                        g.addProperty("UnitSNum", Data.str(p, "UnitSNum"));
                        g.add("Rooms", new JsonArray());
                        groups.put(key, g);
                    }
                    g.getAsJsonArray("Rooms").add(p);
                }
                JsonArray list = new JsonArray();
                for (JsonObject g : groups.values()) {
                    list.add(g);
                }
                return Envelope.result(true, listed(list));
            }
            return Envelope.result(true, "装修巡查".equals(type) ? listed(points) : points.toString());
        });
        // A task point's standards (巡查对象), files (附件) and incidents (报事), by its TpId.
        r.post(BASE + "GetTaskPointPageByBean", (req, data) -> {
            req.user();
            JsonObject body = req.json();
            List<JsonObject> rows = data.whereEq("qualityTaskStandards", "TpId", need(body, "id"));
            return Envelope.result(true, Envelope.page(rows, Data.num(body, "page", 1), Data.num(body, "per", 0)).toString());
        });
        r.post(BASE + "GetTaskPointFirstPageByBean", (req, data) -> {
            req.user();
            return Envelope.result(true, rows(data.whereEq("qualityTaskFiles", "TpId", need(req.json(), "id"))));
        });
        r.post(BASE + "GetTaskPointDefaultPageByBean", (req, data) -> {
            req.user();
            return Envelope.result(true, rows(data.whereEq("qualityTaskIncidents", "TpId", need(req.json(), "id"))));
        });
        // 历史信息: the done checks of the point, newest first, with their task's number.
        r.post(BASE + "GetPointCheckHistory", (req, data) -> {
            req.user();
            List<JsonObject> done = new ArrayList<>();
            for (JsonObject p : data.whereEq("qualityTaskPoints", "PointId", need(req.json(), "pointId"))) {
                if ("1".equals(Data.str(p, "PointState"))) {
                    JsonObject task = data.first("qualityTasks", "TaskId", Data.text(p, "TaskId"));
                    JsonObject o = new JsonObject();
                    o.addProperty("TaskNO", task == null ? "" : Data.str(task, "TaskNO"));
                    o.addProperty("DidTime", Data.str(p, "DidTime"));
                    o.addProperty("DidUserName", Data.str(p, "DidUserName"));
                    o.addProperty("TaskResult", Data.num(p, "UnqualifiedCount", 0) > 0 ? "不合格" : "合格");
                    done.add(o);
                }
            }
            done.sort((a, b) -> Data.str(b, "DidTime").compareTo(Data.str(a, "DidTime")));
            return Envelope.result(true, rows(done));
        });
        // 巡检指导 of one standard.
        r.post(BASE + "GetStandardGuide", (req, data) -> {
            req.user();
            JsonObject standard = data.first("qualityTaskStandards", "StandardId", need(req.json(), "standardId"));
            return standard == null ? Envelope.result(false, "标准不存在") : Envelope.result(true, standard.toString());
        });
        // Equipment task detail: the check lines of the task's space (no TaskEquipmentId) and of one
        // of its devices, the files of a space or device (PointId), and the task's devices of one
        // tab (isComplete 0 open, 1 done) by scanned code or typed number.
        r.post(BASE + "FollowUpTaskSpaceLine", (req, data) -> {
            req.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject line : data.whereEq("qualityDeviceLines", "TaskId", need(req.json(), "taskId"))) {
                if (Data.str(line, "TaskEquipmentId").isEmpty()) {
                    rows.add(line);
                }
            }
            return Envelope.result(true, rows(rows));
        });
        r.post(BASE + "GetFollowUpTaskEquipmentLine", (req, data) -> {
            req.user();
            return Envelope.result(true, rows(data.whereEq("qualityDeviceLines", "TaskEquipmentId", need(req.json(), "tqId"))));
        });
        for (String files : new String[]{"GetPointFiles", "GetFollowUpTaskFiles"}) {
            r.post(BASE + files, (req, data) -> {
                req.user();
                return Envelope.result(true, rows(data.whereEq("qualityTaskFiles", "PointId", need(req.json(), "pointId"))));
            });
        }
        r.post(BASE + "GetPointPageByBean", (req, data) -> {
            req.user();
            JsonObject body = req.json();
            String code = Data.str(body, "scanCode");
            String no = Data.str(body, "searchNo");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : data.whereEq("qualityEquipments", "TaskId", need(body, "taskId"))) {
                if (Data.str(body, "isComplete").equals(Data.str(e, "IsComplete")) && (code.isEmpty() || code.equals(Data.str(e, "EquipmentNO")))
                        && Data.str(e, "EquipmentNO").contains(no)) {
                    rows.add(e);
                }
            }
            return Envelope.result(true, Envelope.page(rows, Data.num(body, "page", 1), Data.num(body, "per", 0)).toString());
        });
    }

    /** A task list row passes the body's filters: number, state, duty user, role and period. */
    private static boolean matches(JsonObject task, JsonObject body) {
        String state = Data.str(body, "taskState");
        String from = Data.str(body, "startTime").trim();
        String to = Data.str(body, "endTime").trim();
        return Data.str(task, "CommId").equals(Data.str(body, "commId"))
                && Data.str(task, "TaskNO").contains(Data.str(body, "taskNO").trim())
                && (state.isEmpty() || "全部".equals(state) || state.equals(Data.str(task, "TaskState")))
                && (Data.str(body, "dutyUserCode").isEmpty() || Data.str(body, "dutyUserCode").equals(Data.str(task, "TaskUserCode")))
                && (Data.str(body, "roleCode").isEmpty() || Data.str(body, "roleCode").equals(Data.str(task, "TaskRoleCode")))
                && (from.isEmpty() || day(Data.str(task, "TaskEndTime")).compareTo(from) >= 0)
                && (to.isEmpty() || day(Data.str(task, "TaskBeginTime")).compareTo(to) <= 0);
    }

    /** The task of the body's taskId in the caller's community. */
    private static JsonObject task(Data data, JsonObject body) {
        JsonObject task = data.first("qualityTasks", "TaskId", need(body, "taskId"));
        return task != null && Data.str(task, "CommId").equals(Data.str(body, "commId")) ? task : null;
    }

    /** The names of the comma-separated codes in the table, comma-separated; null when one is unknown. */
    private static String names(Data data, String table, String codeField, String nameField, String codes) {
        StringBuilder out = new StringBuilder();
        for (String code : codes.isEmpty() ? new String[0] : codes.split(",")) {
            JsonObject row = data.first(table, codeField, code);
            if (row == null) {
                return null;
            }
            out.append(out.length() == 0 ? "" : ",").append(Data.str(row, nameField));
        }
        return out.toString();
    }

    /** {UserName, UserCode} of the community's users; with role codes (comma-separated), of those roles' users. */
    private static JsonArray users(Data data, JsonObject body, String roleCodes) {
        StringBuilder holders = new StringBuilder();
        for (String code : roleCodes.isEmpty() ? new String[0] : roleCodes.split(",")) {
            JsonObject role = data.first("qualityRoles", "RoleCode", code);
            holders.append(role == null ? "" : role.getAsJsonArray("UserCodes").toString());
        }
        JsonArray out = new JsonArray();
        for (JsonObject u : data.whereEq("users", "commId", Data.str(body, "commId"))) {
            if (roleCodes.isEmpty() || holders.toString().contains('"' + Data.str(u, "userCode") + '"')) {
                JsonObject o = new JsonObject();
                o.addProperty("UserName", Data.str(u, "userName"));
                o.addProperty("UserCode", Data.str(u, "userCode"));
                out.add(o);
            }
        }
        return out;
    }

    /** The reason codes arrive joined without a separator; each known code must make up the text. */
    private static boolean knownReasons(Data data, String codes) {
        String rest = codes;
        for (JsonObject reason : data.all("qualityCloseReasons")) {
            rest = rest.replace(Data.str(reason, "TypeCode"), "");
        }
        return rest.isEmpty();
    }

    private static String listed(JsonArray list) {
        JsonObject o = new JsonObject();
        o.add("List", list);
        return o.toString();
    }

    private static String rows(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            out.add(row);
        }
        return out.toString();
    }

    private static String day(String time) {
        return time.length() > 10 ? time.substring(0, 10) : time;
    }

    private static String need(JsonObject body, String field) {
        String v = Data.str(body, field);
        if (v.isEmpty()) {
            throw new StubError(400, "缺少参数" + field);
        }
        return v;
    }



}
