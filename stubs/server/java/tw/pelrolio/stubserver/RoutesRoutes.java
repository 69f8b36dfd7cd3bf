/*
 * Part of the company server's stand-in: the inspection route tasks (安全巡更, 环境保洁, 绿化养护,
 * 四害消杀, 垃圾清运, 公区巡查) with their points and check standards, the task uploads that record
 * the checks, and the check history of a point. These old-style answers are
 * {"Result":true|false,"data":"<JSON text or message>"}. Data keys: routeTasks, routePointHistory.
 */
package tw.pelrolio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Objects;

final class RoutesRoutes {
    private static final String BASE = "/prod-api/openapi/inspection/";

    private RoutesRoutes() {
    }

    static void register(Routes r) {
        // The open tasks of one type in the user's community, each with its points and standards.
        r.post(BASE + "GetRouteTaskList", (req, data) -> {
            req.user();
            JsonObject body = req.json();
            String type = Data.text(body, "taskType");
            String commId = Data.text(body, "commId");
            JsonArray tasks = new JsonArray();
            for (JsonObject task : data.whereEq("routeTasks", "TaskType", type)) {
                if (Objects.equals(Data.text(task, "CommId"), commId) && !"已完成".equals(Data.text(task, "PlanState"))) {
                    tasks.add(task);
                }
            }
            return answer(true, tasks.toString());
        });
        r.post(BASE + "UploadSecureTaskData", (req, data) -> upload(req, data, "安全巡更"));
        r.post(BASE + "UploadEnvironmentTaskData", (req, data) -> upload(req, data, "环境保洁", "绿化养护", "四害消杀", "垃圾清运"));
        r.post(BASE + "UploadPatrolTaskData", (req, data) -> upload(req, data, "公区巡查"));
        // The uploaded checks of one point, newest first.
        r.post(BASE + "GetPointHistory", (req, data) -> {
            req.user();
            JsonArray records = new JsonArray();
            for (JsonObject record : data.whereEq("routePointHistory", "PointId", Data.text(req.json(), "pointId"))) {
                records.add(record);
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = records.size() - 1; i >= 0; i--) {
                newestFirst.add(records.get(i));
            }
            return answer(true, newestFirst.toString());
        });
    }

    /**
     * A task upload: {TaskId, TaskState, DidBeginTime, DidEndTime, Points:[…]}. The task takes the
     * state and times; each sent point takes its check (state, time, checker, counts, pictures) and
     * its standards' results (Standards: StandardId, TaskResult), and a check not recorded yet (by
     * its time) adds a record to the point's history.
     */
    private static Object upload(Request req, Data data, String... types) {
        req.user();
        JsonObject body = req.json();
        JsonObject task = data.first("routeTasks", "TaskId", Data.text(body, "TaskId"));
        boolean typeMatches = false;
        for (String type : types) {
            typeMatches |= task != null && type.equals(Data.text(task, "TaskType"));
        }
        if (!typeMatches) {
            return answer(false, "任务不存在");
        }
        JsonArray sent = body.has("Points") && body.get("Points").isJsonArray() ? body.getAsJsonArray("Points") : new JsonArray();
        for (JsonElement element : sent) {
            JsonObject point = element.getAsJsonObject();
            JsonObject stored = null;
            for (JsonElement candidate : task.getAsJsonArray("Points")) {
                if (Objects.equals(Data.text(candidate.getAsJsonObject(), "PointId"), Data.text(point, "PointId"))) {
                    stored = candidate.getAsJsonObject();
                }
            }
            if (stored == null) {
                return answer(false, "点位不存在：" + Data.text(point, "PointId"));
            }
            for (String field : new String[]{"PointState", "DidTime", "DidUserCode", "DidUserName", "UnqualifiedCount", "IncidentCount", "FileCount", "Files"}) {
                copy(point, field, stored, field);
            }
            JsonArray checked = point.has("Standards") && point.get("Standards").isJsonArray() ? point.getAsJsonArray("Standards") : new JsonArray();
            for (JsonElement result : checked) {
                for (JsonElement standard : stored.getAsJsonArray("Standards")) {
                    if (Objects.equals(Data.text(standard.getAsJsonObject(), "StandardId"), Data.text(result.getAsJsonObject(), "StandardId"))) {
                        copy(result.getAsJsonObject(), "TaskResult", standard.getAsJsonObject(), "TaskResult");
                    }
                }
            }
            String didTime = Data.str(stored, "DidTime");
            boolean recorded = false;
            for (JsonObject record : data.whereEq("routePointHistory", "PointId", Data.text(stored, "PointId"))) {
                recorded |= Objects.equals(Data.text(record, "TaskId"), Data.text(task, "TaskId")) && didTime.equals(Data.str(record, "DidTime"));
            }
            if (didTime.isEmpty() || recorded) {
                continue;
            }
            JsonObject record = new JsonObject();
            record.addProperty("PointId", Data.text(stored, "PointId"));
            record.addProperty("TaskId", Data.text(task, "TaskId"));
            record.addProperty("TaskNO", Data.text(task, "TaskNO"));
            for (String field : new String[]{"DidTime", "DidUserName", "UnqualifiedCount", "IncidentCount", "FileCount", "Files"}) {
                copy(stored, field, record, field);
            }
            record.add("Standards", checked);
            data.add("routePointHistory", record);
        }
        // The task's state last, once its points hold what was sent.
        copy(body, "TaskState", task, "PlanState");
        copy(body, "DidBeginTime", task, "DidBeginTime");
        copy(body, "DidEndTime", task, "FinishTime");
        return answer(true, "上传成功");
    }

    private static void copy(JsonObject from, String fromField, JsonObject to, String toField) {
        if (from.has(fromField) && !from.get(fromField).isJsonNull()) {
            to.add(toField, from.get(fromField));
        }
    }

    private static Envelope.Raw answer(boolean result, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("Result", result);
        o.addProperty("data", data);
        return Envelope.Raw.json(o);
    }
}
