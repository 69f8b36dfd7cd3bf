/*
 * Part of the company server's stand-in: user centre, promotion QR code, the 任务上传 uploads and
 * the line-room inspection (查验计划, 查验整改) and quality supervision (品质督查) tasks. The old
 * TWInterface answers are {"Result":true|false,"data":"<JSON text or message>"}; the promotion
 * link answers {"exceptionMsg":…,"bizContent":"<JSON text>"} as the mall service does.
 * Data keys: users (password), userlineRoles, userlineVersions, userlinePromotions, userlineUploads,
 * userlineHouseTasks, userlineProblemTypes, userlineSupervisionTasks, userlineQuestionTypes,
 * userlineSupervisionUploads.
 */
package tw.pelrolio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Objects;

final class UserLineRoutes {
    private static final String TW = "/TWInterface/Service";
    private static final String INSPECTION = "/prod-api/openapi/inspection/";

    private UserLineRoutes() {
    }

    static void register(Routes r) {
        // Checks the old password of the session's user; the new one is set by /openapi/auth/password/update.
        r.post(TW + "/User/ChangePassword", (req, data) -> {
            JsonObject user = data.first("users", "username", req.user());
            JsonObject body = req.json();
            if (user == null || !Objects.equals(Data.text(body, "oldPassword"), Data.text(user, "password"))) {
                return Envelope.result(false, "原密码错误");
            }
            String newPassword = Data.text(body, "newPassword");
            if (newPassword == null || newPassword.isEmpty()) {
                return Envelope.result(false, "新密码不能为空");
            }
            return Envelope.result(true, "验证通过");
        });
        // The roles of the session's user.
        r.post(TW + "/Report/GetUserRoles", (req, data) -> {
            JsonObject user = data.first("users", "username", req.user());
            JsonArray roles = new JsonArray();
            for (JsonObject role : data.whereEq("userlineRoles", "userCode", Data.text(user, "userCode"))) {
                JsonObject o = new JsonObject();
                o.addProperty("RoleName", Data.text(role, "RoleName"));
                roles.add(o);
            }
            return typed(roles);
        });
        // The published versions, newest (highest Version) first.
        r.post(TW + "/Report/GetUpdateInfo", (req, data) -> {
            req.user();
            JsonArray versions = new JsonArray();
            JsonObject newest = null;
            for (JsonObject v : data.all("userlineVersions")) {
                if (newest == null || v.get("Version").getAsInt() > newest.get("Version").getAsInt()) {
                    newest = v;
                }
            }
            if (newest != null) {
                versions.add(newest);
            }
            return typed(versions);
        });
        // The promotion link of an employee (code = user code); each request is recorded.
        r.post(TW + "/Report/GetAdvertisementUrl", (req, data) -> {
            req.user();
            JsonObject body = req.json();
            String code = Data.text(body, "code");
            JsonObject answer = new JsonObject();
            if (code == null || data.first("users", "userCode", code) == null) {
                answer.addProperty("exceptionMsg", "推广人不存在");
                answer.addProperty("bizContent", "");
                return Envelope.Raw.json(answer);
            }
            String link = StubServer.BASE + "/promotion?code=" + code;
            JsonObject row = new JsonObject();
            row.addProperty("id", data.nextId("userlinePromotions"));
            row.addProperty("code", code);
            row.addProperty("generator", Data.text(body, "url"));
            row.addProperty("url", link);
            data.add("userlinePromotions", row);
            JsonObject content = new JsonObject();
            content.addProperty("url", link);
            answer.addProperty("exceptionMsg", "success");
            answer.addProperty("bizContent", content.toString());
            return Envelope.Raw.json(answer);
        });
        // 任务上传: each offline task (品质核查, 品质整改, 设备维保, 设备巡检) is recorded as sent.
        for (String kind : new String[]{"UploadQualityCheck", "UploadQualityImprovement", "UploadMaintenance", "UploadPatrol"}) {
            r.post(TW + "/Upload/" + kind, (req, data) -> {
                String user = req.user();
                JsonObject row = new JsonObject();
                row.addProperty("id", data.nextId("userlineUploads"));
                row.addProperty("kind", kind);
                row.addProperty("user", user);
                row.add("task", req.json());
                data.add("userlineUploads", row);
                return Envelope.result(true, "上传成功");
            });
        }
        // The open 查验计划 (rectify false) or 查验整改 (rectify true) tasks of the user's community.
        r.post(INSPECTION + "GetHouseTaskList", (req, data) -> {
            req.user();
            JsonObject body = req.json();
            String type = body.has("rectify") && body.get("rectify").getAsBoolean() ? "查验整改" : "查验计划";
            JsonArray tasks = new JsonArray();
            for (JsonObject task : data.whereEq("userlineHouseTasks", "TaskType", type)) {
                if (Objects.equals(Data.text(task, "CommId"), Data.text(body, "commId")) && !"已完成".equals(Data.text(task, "TaskStatus"))) {
                    tasks.add(task);
                }
            }
            return Envelope.result(true, tasks.toString());
        });
        r.post(INSPECTION + "UploadHouseTaskData", (req, data) -> houseUpload(req, data, "查验计划"));
        r.post(INSPECTION + "UploadHouseTaskRectifyData", (req, data) -> houseUpload(req, data, "查验整改"));
        // The 查验 problem types (download of 查验计划 / 查验整改).
        r.post(INSPECTION + "GetHouseProblemTypes", (req, data) -> {
            req.user();
            return Envelope.result(true, Data.array(data.all("userlineProblemTypes")).toString());
        });
        // The 品质督查 tasks of the user's community not yet completed, each with its Standards.
        r.post(INSPECTION + "GetPmsSupervisionTaskList", (req, data) -> {
            req.user();
            JsonObject body = req.json();
            JsonArray tasks = new JsonArray();
            for (JsonObject task : data.whereEq("userlineSupervisionTasks", "CommId", Data.text(body, "commId"))) {
                if (Data.num(task, "TaskState", 0) == 0) {
                    tasks.add(task);
                }
            }
            return Envelope.result(true, tasks.toString());
        });
        // The question types of the 品质督查 deductions.
        r.post(INSPECTION + "GetPmsSupervisionQuestionTypes", (req, data) -> {
            req.user();
            return Envelope.result(true, Data.array(data.all("userlineQuestionTypes")).toString());
        });
        // 品质督查 task upload: recorded with its standards; a TaskState of 1 completes the task.
        r.post(INSPECTION + "UploadPmsSupervisionTaskData", (req, data) -> {
            String user = req.user();
            JsonObject body = req.json();
            if (Data.text(body, "TaskId") == null) {
                return Envelope.result(false, "任务不存在");
            }
            JsonObject task = data.first("userlineSupervisionTasks", "TaskId", Data.text(body, "TaskId"));
            if (task == null) {
                return Envelope.result(false, "任务不存在");
            }
            if ("1".equals(Data.text(body, "TaskState"))) {
                task.addProperty("TaskState", 1);
            }
            data.remove("userlineSupervisionUploads", "TaskId", Data.text(body, "TaskId"));
            body.addProperty("user", user);
            data.add("userlineSupervisionUploads", body);
            return Envelope.result(true, "上传成功");
        });
    }

    /**
     * A 查验 task upload {TaskId, TaskState?, Range, Rooms:[{RoomId, IsUpdate, Result?, Problems?, Drawings?}]}:
     * each sent room that was done (IsUpdate 1) is marked inspected and keeps its sent result,
     * problems and drawings; a room sent with IsUpdate 0 stays as it was. A TaskState of 已完成 completes the task.
     */
    private static Object houseUpload(Request req, Data data, String type) {
        req.user();
        JsonObject body = req.json();
        JsonObject task = data.first("userlineHouseTasks", "TaskId", Data.text(body, "TaskId"));
        if (task == null || !type.equals(Data.text(task, "TaskType"))) {
            return Envelope.result(false, "任务不存在");
        }
        JsonArray sent = body.has("Rooms") && body.get("Rooms").isJsonArray() ? body.getAsJsonArray("Rooms") : new JsonArray();
        for (JsonElement element : sent) {
            JsonObject room = element.getAsJsonObject();
            if (Data.num(room, "IsUpdate", 0) == 0) {
                continue;
            }
            for (JsonElement stored : task.getAsJsonArray("Rooms")) {
                if (Objects.equals(Data.text(stored.getAsJsonObject(), "RoomId"), Data.text(room, "RoomId"))) {
                    stored.getAsJsonObject().addProperty("Inspected", true);
                    for (String field : new String[]{"Result", "Problems"}) {
                        if (room.has(field)) {
                            stored.getAsJsonObject().add(field, room.get(field));
                        }
                    }
                    if (room.has("Drawings")) {
                        stored.getAsJsonObject().add("Drawings", drawings(room.getAsJsonArray("Drawings")));
                    }
                }
            }
        }
        if ("已完成".equals(Data.text(body, "TaskState"))) {
            task.addProperty("TaskStatus", "已完成");
        }
        return Envelope.result(true, "上传成功");
    }

    /** The room's drawings as a download hands them out: each at its FilePath, a drawn-over one at its CurrentDrawing. */
    private static JsonArray drawings(JsonArray sent) {
        JsonArray kept = new JsonArray();
        for (JsonElement element : sent) {
            String current = Data.text(element.getAsJsonObject(), "CurrentDrawing");
            JsonObject drawing = new JsonObject();
            drawing.addProperty("FilePath", current == null || current.isEmpty() ? Data.text(element.getAsJsonObject(), "FilePath") : current);
            kept.add(drawing);
        }
        return kept;
    }

    /** A typed answer that BaseResponse<List<…>> reads: data is the list itself. */
    private static Envelope.Raw typed(JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", true);
        o.add("data", list);
        return Envelope.Raw.json(o);
    }

}
