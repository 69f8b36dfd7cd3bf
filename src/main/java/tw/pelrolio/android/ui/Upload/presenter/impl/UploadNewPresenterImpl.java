/*
 * Builds the upload screen for one task type. init reads the type from the intent and calls
 * loadRows. loadRows makes one UploadNewInfoBean per qualifying task through row, and init wraps
 * all of them in a single titled group or shows the empty state. The queries differ by type: route
 * models, the 品质督查 upload queries, greenDAO room tables, or the equipment model. tryExit asks for
 * confirmation only when the view reports an upload state of 1.
 */
package tw.pelrolio.android.ui.Upload.presenter.impl;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.QualityInspector.QualityInspStandard;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorBean;
import tw.pelrolio.android.bean.QualityInspector.model.QualityInspectorModel;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.bean.Upload.UploadNewBean;
import tw.pelrolio.android.bean.Upload.UploadNewInfoBean;
import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.LineRoomInspectionBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.LineRoomRectifyBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.greendao.DaoManager;
import tw.pelrolio.android.greendao.DaoSession;
import tw.pelrolio.android.greendao.InspectionRoomBeanDao;
import tw.pelrolio.android.greendao.RectifyDrawingsBeanDao;
import tw.pelrolio.android.greendao.RectifyRoomBeanDao;
import tw.pelrolio.android.greendao.RoomDrawingsBeanDao;
import tw.pelrolio.android.ui.Upload.UploadNewActivity;
import tw.pelrolio.android.ui.Upload.presenter.UploadNewPresenter;
import tw.pelrolio.android.ui.Upload.view.UploadNewView;
import tw.pelrolio.android.util.StringUtils;

/**
 * One row per stored task of the type in the "mTypeName" extra that has work to upload: route
 * tasks changed since their last upload, with their points and the points' files; 品质督查 tasks marked for upload with
 * their marked standards and files; 查验计划/查验整改 tasks whose rooms changed, with the rooms and
 * their drawings. UploadAdapter uploads each row as soon as it is shown.
 */
public class UploadNewPresenterImpl implements UploadNewPresenter {
    private final UploadNewView view;

    public UploadNewPresenterImpl(UploadNewView view) {
        this.view = view;
    }

    @Override
    public void init(Intent intent) {
        String typeName = intent.getStringExtra(UploadNewActivity.mTypeName);
        view.initActionBar();
        view.initRecycleView();
        // Without the extra, no rows are loaded and the empty state shows without any message.
        List<UploadNewInfoBean> rows = typeName == null ? new ArrayList<UploadNewInfoBean>() : loadRows(typeName);
        List<UploadNewBean> groups = new ArrayList<>();
        // All rows share at most one group. For example, three 垃圾清运 rows are titled 垃圾清运,共3条.
        if (!rows.isEmpty()) {
            groups.add(new UploadNewBean(typeName + ",共" + rows.size() + "条", rows));
        }
        view.setNnoContentVisible(groups.isEmpty() ? View.VISIBLE : View.GONE);
        view.setList(groups);
    }

    @Override
    public void tryExit() {
        // Only a value of exactly 1 from isUploaded brings up the dialog; any other value closes
        // at once.
        if (view.isUploaded() == 1) {
            view.showExitDialog();
        } else {
            view.exit();
        }
    }

    @Override
    public void confirmExit() {
        // Closes without checking isUploaded again.
        view.exit();
    }

    /**
     * Returns a new list on each call. Which tables are queried depends only on the type string.
     */
    private List<UploadNewInfoBean> loadRows(String type) {
        List<UploadNewInfoBean> rows = new ArrayList<>();
        // A switch on a String compares with equals, so the type must match a label exactly. A
        // null type never reaches this point, because init checks for it.
        switch (type) {
            case "安全巡更": {
                SecureBeanModel model = new SecureBeanModel();
                for (SecureBean task : model.loadTaskList()) {
                    // Tasks that the model reports as unchanged get no row.
                    if (model.hasChanges(task)) {
                        // The files of every point of the task are merged into one list, in point
                        // order.
                        List<Object> files = new ArrayList<>();
                        List<SecurePoint> points = model.loadPointList(task.getTaskId());
                        for (SecurePoint point : points) {
                            files.addAll(model.loadPointFiles(task.getTaskId(), point.getPointId()));
                        }
                        // Titled by the task number. The row holds the task, all of its points and
                        // the merged files.
                        rows.add(row(type, task.getTaskNO(), task, points, files));
                    }
                }
                break;
            }
            case "环境保洁": {
                AmbientBeanModel model = new AmbientBeanModel();
                for (AmbientBean task : model.loadTaskList()) {
                    // Same shape as 安全巡更, using AmbientBeanModel.
                    if (model.hasChanges(task)) {
                        List<Object> files = new ArrayList<>();
                        List<AmbientPoint> points = model.loadPointList(task.getTaskId());
                        for (AmbientPoint point : points) {
                            files.addAll(model.loadPointFiles(task.getTaskId(), point.getPointId()));
                        }
                        rows.add(row(type, task.getTaskNO(), task, points, files));
                    }
                }
                break;
            }
            case "绿化养护": {
                GreenBeanModel model = new GreenBeanModel();
                for (GreenBean task : model.loadTaskList()) {
                    // Same shape as 安全巡更, using GreenBeanModel.
                    if (model.hasChanges(task)) {
                        List<Object> files = new ArrayList<>();
                        List<GreenPoint> points = model.loadPointList(task.getTaskId());
                        for (GreenPoint point : points) {
                            files.addAll(model.loadPointFiles(task.getTaskId(), point.getPointId()));
                        }
                        rows.add(row(type, task.getTaskNO(), task, points, files));
                    }
                }
                break;
            }
            case "四害消杀": {
                PestBeanModel model = new PestBeanModel();
                for (PestBean task : model.loadTaskList()) {
                    // Same shape as 安全巡更, using PestBeanModel.
                    if (model.hasChanges(task)) {
                        List<Object> files = new ArrayList<>();
                        List<PestPoint> points = model.loadPointList(task.getTaskId());
                        for (PestPoint point : points) {
                            files.addAll(model.loadPointFiles(task.getTaskId(), point.getPointId()));
                        }
                        rows.add(row(type, task.getTaskNO(), task, points, files));
                    }
                }
                break;
            }
            case "垃圾清运": {
                TrashBeanModel model = new TrashBeanModel();
                for (TrashBean task : model.loadTaskList()) {
                    // Same shape as 安全巡更, using TrashBeanModel. These are the tasks and points
                    // that the 垃圾清运 screens complete.
                    if (model.hasChanges(task)) {
                        List<Object> files = new ArrayList<>();
                        List<TrashPoint> points = model.loadPointList(task.getTaskId());
                        for (TrashPoint point : points) {
                            files.addAll(model.loadPointFiles(task.getTaskId(), point.getPointId()));
                        }
                        rows.add(row(type, task.getTaskNO(), task, points, files));
                    }
                }
                break;
            }
            case "公区巡查": {
                PubLickBeanModel model = new PubLickBeanModel();
                for (PubLickBean task : model.loadTaskList()) {
                    // Same shape as 安全巡更, using PubLickBeanModel.
                    if (model.hasChanges(task)) {
                        List<Object> files = new ArrayList<>();
                        List<PublicPointBean> points = model.loadPointList(task.getTaskId());
                        for (PublicPointBean point : points) {
                            files.addAll(model.loadPointFiles(task.getTaskId(), point.getPointId()));
                        }
                        rows.add(row(type, task.getTaskNO(), task, points, files));
                    }
                }
                break;
            }
            case "品质督查": {
                QualityInspectorModel model = new QualityInspectorModel();
                // There is no change check here. Every task returned by uploadTaskBeanList gets a
                // row, even if its standard list is empty.
                for (QualityInspectorBean task : model.uploadTaskBeanList()) {
                    List<Object> files = new ArrayList<>();
                    List<QualityInspStandard> standards = model.uploadStandardBean(task.getTaskId());
                    for (QualityInspStandard standard : standards) {
                        // Files are looked up per standard by score item, item and task-standard
                        // id.
                        files.addAll(model.loadPointFileList(task.getTaskId(), standard.getScoreItemID(), standard.getItemId(), standard.getTaskStandardId()));
                    }
                    rows.add(row(type, task.getTaskNO(), task, standards, files));
                }
                break;
            }
            case "查验计划": {
                // Rooms are read straight from the greenDAO session rather than through a model.
                DaoSession session = DaoManager.getInstance(App.getApplication()).getDaoSession();
                // A LinkedHashMap keeps the tasks in the order in which the query first returned
                // one of their rooms.
                Map<String, List<Object>> rooms = new LinkedHashMap<>();
                for (InspectionRoomBean room : session.getInspectionRoomBeanDao().queryBuilder()
                        .where(InspectionRoomBeanDao.Properties.IsUpdate.eq(1)).list()) {
                    // Rooms with IsUpdate 1 are grouped by task id. A task with no such room gets
                    // no row.
                    roomsOf(rooms, room.getTaskId()).add(room);
                }
                for (Map.Entry<String, List<Object>> entry : rooms.entrySet()) {
                    List<Object> files = new ArrayList<>();
                    for (Object room : entry.getValue()) {
                        // Drawings are matched by both task id and room id.
                        files.addAll(session.getRoomDrawingsBeanDao().queryBuilder()
                                .where(RoomDrawingsBeanDao.Properties.TaskId.eq(entry.getKey()),
                                        RoomDrawingsBeanDao.Properties.RoomId.eq(((InspectionRoomBean) room).getRoomId())).list());
                    }
                    // The task bean is parsed from a JSON stub that holds only the task id,
                    // because that is all the rooms provide. The row title is also the task id
                    // rather than a task number.
                    rows.add(row(type, entry.getKey(), new Gson().fromJson(task(entry.getKey()), LineRoomInspectionBean.class), entry.getValue(), files));
                }
                break;
            }
            case "查验整改": {
                DaoSession session = DaoManager.getInstance(App.getApplication()).getDaoSession();
                Map<String, List<Object>> rooms = new LinkedHashMap<>();
                // Same grouping as 查验计划, but over rectify rooms and rectify drawings, with a
                // LineRoomRectifyBean stub.
                for (RectifyRoomBean room : session.getRectifyRoomBeanDao().queryBuilder()
                        .where(RectifyRoomBeanDao.Properties.IsUpdate.eq(1)).list()) {
                    roomsOf(rooms, room.getTaskId()).add(room);
                }
                for (Map.Entry<String, List<Object>> entry : rooms.entrySet()) {
                    List<Object> files = new ArrayList<>();
                    for (Object room : entry.getValue()) {
                        files.addAll(session.getRectifyDrawingsBeanDao().queryBuilder()
                                .where(RectifyDrawingsBeanDao.Properties.TaskId.eq(entry.getKey()),
                                        RectifyDrawingsBeanDao.Properties.RoomId.eq(((RectifyRoomBean) room).getRoomId())).list());
                    }
                    rows.add(row(type, entry.getKey(), new Gson().fromJson(task(entry.getKey()), LineRoomRectifyBean.class), entry.getValue(), files));
                }
                break;
            }
            case "设备巡检":
            case "设备维保":
            case "消防巡检":
                // The three equipment types share one path and differ only in the type code passed
                // to the model.
                equipmentRows(type, rows);
                break;
            default:
                // An unknown type shows a message and returns an empty list, which leaves the
                // screen in its empty state.
                view.showMsg("暂不支持上传" + type + "任务");
                break;
        }
        return rows;
    }

    /** The equipment tasks of the type with devices recorded here: those devices and the task's device files. */
    private static void equipmentRows(String type, List<UploadNewInfoBean> rows) {
        EquipmentTaskBeanModel model = new EquipmentTaskBeanModel();
        // EquipmentTaskBeanModel.typeCode turns the type name into the code used by the task
        // query.
        for (EquipmentTaskBean task : model.getTasks(EquipmentTaskBeanModel.typeCode(type))) {
            List<EquipmentBean> recorded = new ArrayList<>();
            for (EquipmentBean equipment : model.getEquipments(task)) {
                // Only devices with IsUpdate 1 are sent, and a task with none of them gets no row.
                if (equipment.getIsUpdate() == 1) {
                    recorded.add(equipment);
                }
            }
            if (!recorded.isEmpty()) {
                // The files come per task from getEquipmentFiles, so every device file of the task
                // is included, not only those of the recorded devices.
                rows.add(row(type, task.getTaskNO(), task, recorded, model.getEquipmentFiles(task.getTaskId())));
            }
        }
    }

    /**
     * Gives Gson a minimal task. For example, id T1 becomes
     * {"TaskId":"T1","TaskStatus":"","Range":""}, and every other field of the bean stays at its
     * default.
     */
    private static JsonObject task(String taskId) {
        JsonObject task = new JsonObject();
        task.addProperty("TaskId", taskId);
        task.addProperty("TaskStatus", "");
        task.addProperty("Range", "");
        return task;
    }

    /**
     * Returns the list for a task id, creating it on first use. Later calls return the same
     * instance, so repeated adds accumulate in it.
     */
    private static List<Object> roomsOf(Map<String, List<Object>> rooms, String taskId) {
        if (!rooms.containsKey(taskId)) {
            rooms.put(taskId, new ArrayList<Object>());
        }
        return rooms.get(taskId);
    }

    /**
     * Joins the type and title with a full-width colon; for example, 垃圾清运 and TN01 give 垃圾清运：TN01.
     * Points and files are appended to the bean's own lists, so those lists must already exist.
     */
    private static UploadNewInfoBean row(String type, String title, Object task, List<?> points, List<?> files) {
        UploadNewInfoBean info = new UploadNewInfoBean();
        info.title = type + "：" + title;
        info.groupName = type;
        info.mObject = task;
        info.mPointList.addAll(points);
        info.mPointFile.addAll(files);
        return info;
    }
}
