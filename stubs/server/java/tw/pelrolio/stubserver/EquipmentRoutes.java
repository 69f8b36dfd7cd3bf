/*
 * Part of the company server's stand-in: the offline equipment tasks and the old service's task
 * download. 设备巡检, 设备维保 and 消防巡检 (InspectionPlanApi GetEquipmentTaskList and
 * UploadEquipmentTaskData) are the unfinished qualityTasks of that type with their devices
 * (qualityEquipments) and the devices' check lines (qualityDeviceLines); an upload records each
 * sent device's result and line values there, and a task whose devices are all done is finished.
 * The app sends a task's recorded devices each time its upload screen opens, so a repeat records
 * them again.
 * The task download screen (ReportApi /Report/GetDownloadWorkInfo, then ServiceRequestBuilder's
 * /Download/* pages of 10) reads the same tasks, the problem types (problemTypes), the staff
 * (users), the quality checks and rectifications (qualityChecks, qualityImprovements) and the
 * check plans with their points (inspectionPlans), each of the caller's community.
 */
package tw.pelrolio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class EquipmentRoutes {
    private static final String INSPECTION = "/prod-api/openapi/inspection/";
    private static final String TW = "/TWInterface/Service";
    /** TaskStatue from which a task counts as finished, as in QualityRoutes. */
    private static final int FINISHED = 2;

    private EquipmentRoutes() {
    }

    static void register(Routes r) {
        // The unfinished tasks of one type with their devices and each device's check lines.
        r.post(INSPECTION + "GetEquipmentTaskList", (req, data) -> {
            JsonArray out = new JsonArray();
            for (JsonObject task : tasks(data, commId(req, data), Data.str(req.json(), "taskType"))) {
                JsonObject o = new JsonObject();
                o.addProperty("TaskId", Data.str(task, "TaskId"));
                o.addProperty("TaskNO", Data.str(task, "TaskNO"));
                o.addProperty("TaskType", Data.str(task, "TaskType"));
                o.addProperty("TaskStatue", Data.str(task, "TaskStatue"));
                o.addProperty("ExecuteBeginTime", Data.str(task, "TaskBeginTime"));
                o.addProperty("ExecuteEndTime", Data.str(task, "TaskEndTime"));
                o.add("Equipments", equipments(data, Data.str(task, "TaskId")));
                out.add(o);
            }
            return Envelope.result(true, out.toString());
        });
        // A task's recorded devices: result, note and line values; the task is finished with its last device.
        r.post(INSPECTION + "UploadEquipmentTaskData", (req, data) -> {
            String commId = commId(req, data);
            JsonObject body = req.json();
            JsonObject task = data.first("qualityTasks", "TaskId", Data.str(body, "TaskId"));
            if (task == null || !commId.equals(Data.str(task, "CommId"))) {
                return Envelope.result(false, "任务不存在");
            }
            String taskId = Data.str(task, "TaskId");
            for (JsonElement e : body.getAsJsonArray("Equipments")) {
                JsonObject sent = e.getAsJsonObject();
                JsonObject device = null;
                for (JsonObject d : data.whereEq("qualityEquipments", "TaskId", taskId)) {
                    if (Data.str(d, "TaskEquipmentId").equals(Data.str(sent, "TaskEquipmentId"))) {
                        device = d;
                    }
                }
                if (device == null) {
                    return Envelope.result(false, "设备不存在：" + Data.str(sent, "TaskEquipmentId"));
                }
                device.addProperty("IsComplete", 1);
                device.addProperty("Result", Data.str(sent, "Result"));
                device.addProperty("ResultDescribe", Data.str(sent, "ResultDescribe"));
                JsonArray lines = sent.has("Lines") ? sent.getAsJsonArray("Lines") : new JsonArray();
                for (JsonElement l : lines) {
                    JsonObject line = data.first("qualityDeviceLines", "TaskEquipmentLineId", Data.str(l.getAsJsonObject(), "TaskEquipmentLineId"));
                    if (line != null && taskId.equals(Data.str(line, "TaskId"))) {
                        line.addProperty("Value", Data.str(l.getAsJsonObject(), "Value"));
                    }
                }
            }
            int done = 0;
            List<JsonObject> devices = data.whereEq("qualityEquipments", "TaskId", taskId);
            for (JsonObject d : devices) {
                done += Data.num(d, "IsComplete", 0);
            }
            task.addProperty("DidEquipmentCount", done);
            if (done == devices.size()) {
                task.addProperty("TaskStatue", FINISHED);
                task.addProperty("TaskState", "已完成");
            }
            return Envelope.result(true, "上传成功");
        });

        // ------------------------- the old service's task download -------------------------
        r.post(TW + "/Report/GetDownloadWorkInfo", (req, data) -> {
            String commId = commId(req, data);
            JsonObject info = new JsonObject();
            info.addProperty("ConfigState", 1);
            info.addProperty("TaskQualityCount", data.whereEq("qualityChecks", "CommId", commId).size());
            info.addProperty("RectificationCount", data.whereEq("qualityImprovements", "CommId", commId).size());
            info.addProperty("MaintenanceTaskCount", tasks(data, commId, "设备维保").size());
            info.addProperty("PatrolTaskExec", tasks(data, commId, "设备巡检").size());
            info.addProperty("CPCount", data.whereEq("inspectionPlans", "CommId", commId).size());
            JsonObject o = new JsonObject();
            o.addProperty("Result", true);
            o.add("data", info);
            return Envelope.Raw.json(o);
        });
        r.post(TW + "/Download/GetProblem", (req, data) -> page(req, data.whereEq("problemTypes", "CommId", commId(req, data))));
        r.post(TW + "/Download/GetUserByCommId", (req, data) -> {
            List<JsonObject> persons = new ArrayList<>();
            for (JsonObject u : data.whereEq("users", "commId", commId(req, data))) {
                JsonObject p = new JsonObject();
                p.addProperty("UserCode", Data.str(u, "userCode"));
                p.addProperty("UserName", Data.str(u, "userName"));
                p.addProperty("MobileTel", Data.str(u, "mobileTel"));
                persons.add(p);
            }
            return page(req, persons);
        });
        r.post(TW + "/Download/GetQualityInspectList", (req, data) -> page(req, data.whereEq("qualityChecks", "CommId", commId(req, data))));
        r.post(TW + "/Download/GetAbarbeitungTaskList", (req, data) -> page(req, data.whereEq("qualityImprovements", "CommId", commId(req, data))));
        r.post(TW + "/Download/GetMaintenanceTaskList", (req, data) -> page(req, patrols(data, tasks(data, commId(req, data), "设备维保"))));
        r.post(TW + "/Download/GetEquipmentTaskList", (req, data) -> page(req, patrols(data, tasks(data, commId(req, data), "设备巡检"))));
        r.post(TW + "/Download/GetComprehensiveTaskWithPager", (req, data) -> page(req, data.whereEq("inspectionPlans", "CommId", commId(req, data))));
    }

    private static String commId(Request req, Data data) {
        return Data.str(data.first("users", "username", req.user()), "commId");
    }

    /** The community's unfinished tasks of the type. */
    private static List<JsonObject> tasks(Data data, String commId, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject task : data.whereEq("qualityTasks", "TaskType", type)) {
            if (!type.isEmpty() && commId.equals(Data.str(task, "CommId")) && Data.num(task, "TaskStatue", 0) < FINISHED) {
                out.add(task);
            }
        }
        return out;
    }

    /** The task's devices, each with its check lines. */
    private static JsonArray equipments(Data data, String taskId) {
        JsonArray out = new JsonArray();
        for (JsonObject d : data.whereEq("qualityEquipments", "TaskId", taskId)) {
            JsonObject o = d.deepCopy();
            o.add("Lines", Data.array(data.where("qualityDeviceLines",
                    l -> taskId.equals(Data.str(l, "TaskId")) && Data.str(d, "TaskEquipmentId").equals(Data.str(l, "TaskEquipmentId")))));
            out.add(o);
        }
        return out;
    }

    /** The tasks as the old service's download sends them: the devices as JSON text, each with its lines as JSON text. */
    private static List<JsonObject> patrols(Data data, List<JsonObject> tasks) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject task : tasks) {
            JsonArray devices = equipments(data, Data.str(task, "TaskId"));
            for (JsonElement d : devices) {
                JsonObject device = d.getAsJsonObject();
                device.addProperty("LineList", device.remove("Lines").toString());
            }
            JsonObject o = new JsonObject();
            o.addProperty("TaskId", Data.str(task, "TaskId"));
            o.addProperty("SpaceId", Data.str(task, "SpaceId"));
            o.addProperty("BeginTime", Data.str(task, "TaskBeginTime"));
            o.addProperty("EndTime", Data.str(task, "TaskEndTime"));
            o.addProperty("EquipentList", devices.toString());
            out.add(o);
        }
        return out;
    }

    /** One page ("pageIndex" from 1, "pageSize") of the rows, in the old service's answer; all of them for page 0. */
    private static Envelope.Raw page(Request req, List<JsonObject> rows) {
        JsonObject body = req.json();
        int size = Data.num(body, "pageIndex", 0) == 0 ? 0 : Data.num(body, "pageSize", 10);
        return Envelope.result(true, Envelope.page(rows, Data.num(body, "pageIndex", 1), size).toString());
    }
}
