/*
 * Downloads the tasks of the type named by the mTypeName extra and writes them into the offline
 * stores. onCreate picks the path. The route types, and any type EquipmentTaskBeanModel has a code
 * for, go through download, which uses InspectionTaskDownload.request for the network call and
 * saveTasks for storage. Types that InspectionTaskDownload handles are passed to it whole, and any
 * other type only updates the state line. Progress and failures are shown by the request helper,
 * and the state line reports the count once the data is stored.
 */
package tw.pelrolio.android.ui.download;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Ambient.AmbientBean;
import tw.pelrolio.android.bean.Ambient.AmbientPoint;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.Green.GreenBean;
import tw.pelrolio.android.bean.Green.GreenPoint;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.bean.Pest.PestBean;
import tw.pelrolio.android.bean.Pest.PestPoint;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.Publick.PubLickBean;
import tw.pelrolio.android.bean.Publick.PublicPointBean;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.Secure.SecureBean;
import tw.pelrolio.android.bean.Secure.SecurePoint;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.bean.Trash.TrashBean;
import tw.pelrolio.android.bean.Trash.TrashPoint;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

/**
 * Downloads the open tasks of one type (the "mTypeName" extra, e.g. 安全巡更) with their points and
 * the points' check standards, and keeps them offline for the task list screens. The route task
 * types are handled here, the 查验 and 品质督查 types by InspectionTaskDownload; another type is
 * reported as not downloadable.
 */
public class DownloadNewActivity extends BaseActivity {
    /**
     * Intent extra key. Its value is compared with the type names below and passed on to the API
     * and the models.
     */
    public static final String mTypeName = "mTypeName";
    /**
     * Names of the types whose tasks are saved by the switch in saveTasks. 公区巡查 has no case of its
     * own and falls to the default.
     */
    private static final String[] ROUTE_TYPES = {"安全巡更", "环境保洁", "绿化养护", "四害消杀", "垃圾清运", "公区巡查"};
    private TextView stateText;
    private String typeName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        setContentView(R.layout.activity_download_new);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        ((TextView) findViewById(R.id.tv_title)).setText("任务下载");
        stateText = (TextView) findViewById(R.id.tv_download_state);
        typeName = getIntent().getStringExtra(mTypeName);
        // The loop does not stop at a match: routeType ends true if any entry equals typeName. It
        // stays false for a null typeName, since equals(null) is false.
        boolean routeType = false;
        for (String type : ROUTE_TYPES) {
            routeType |= type.equals(typeName);
        }
        // An equipment type is tested before the inspection types, so a name known to both would
        // be downloaded here.
        if (routeType || EquipmentTaskBeanModel.typeCode(typeName) != null) {
            download();
        } else if (InspectionTaskDownload.handles(typeName)) {
            new InspectionTaskDownload(this, stateText).download(typeName);
        } else {
            stateText.setText("暂不支持下载" + typeName + "任务");
        }
    }

    private void download() {
        stateText.setText("正在下载" + typeName + "任务…");
        // Equipment types use the equipment task list API and the rest use the route task list.
        // The step runs only when the response result is true.
        new InspectionTaskDownload(this, stateText).request(EquipmentTaskBeanModel.typeCode(typeName) != null
                ? InspectionPlanApi.getEquipmentTaskList(typeName) : InspectionPlanApi.getRouteTaskList(typeName), new InspectionTaskDownload.Step() {
            @Override
            public void onData(JsonArray tasks) {
                saveTasks(tasks);
                stateText.setText("下载完成，共" + tasks.size() + "条" + typeName + "任务");
            }
        });
    }

    /** Keeps each task with its points in the store of its type, and the points' standards. */
    private void saveTasks(JsonArray tasks) {
        // Equipment tasks are stored whole by EquipmentTaskBeanModel, so the standards loop below
        // does not run for them.
        if (EquipmentTaskBeanModel.typeCode(typeName) != null) {
            new EquipmentTaskBeanModel().saveTasks(typeName, tasks);
            return;
        }
        Gson gson = new Gson();
        InspectionPlanModel planModel = new InspectionPlanModel();
        for (JsonElement element : tasks) {
            JsonObject task = element.getAsJsonObject();
            // A task without Points is saved with an empty point list and gets no standards.
            JsonArray points = task.has("Points") ? task.getAsJsonArray("Points") : new JsonArray();
            // typeName is one of the route types here, since onCreate calls download only for
            // those and for equipment types, and equipment types returned above.
            switch (typeName) {
                case "安全巡更":
                    new SecureBeanModel().saveTask(gson.fromJson(task, SecureBean.class),
                            gson.<List<SecurePoint>>fromJson(points, new TypeToken<List<SecurePoint>>() {
                            }.getType()));
                    break;
                case "环境保洁":
                    new AmbientBeanModel().saveTask(gson.fromJson(task, AmbientBean.class),
                            gson.<List<AmbientPoint>>fromJson(points, new TypeToken<List<AmbientPoint>>() {
                            }.getType()));
                    break;
                case "绿化养护":
                    new GreenBeanModel().saveTask(gson.fromJson(task, GreenBean.class),
                            gson.<List<GreenPoint>>fromJson(points, new TypeToken<List<GreenPoint>>() {
                            }.getType()));
                    break;
                case "四害消杀":
                    new PestBeanModel().saveTask(gson.fromJson(task, PestBean.class),
                            gson.<List<PestPoint>>fromJson(points, new TypeToken<List<PestPoint>>() {
                            }.getType()));
                    break;
                case "垃圾清运":
                    new TrashBeanModel().saveTask(gson.fromJson(task, TrashBean.class),
                            gson.<List<TrashPoint>>fromJson(points, new TypeToken<List<TrashPoint>>() {
                            }.getType()));
                    break;
                default:
                    new PubLickBeanModel().saveTask(gson.fromJson(task, PubLickBean.class),
                            gson.<List<PublicPointBean>>fromJson(points, new TypeToken<List<PublicPointBean>>() {
                            }.getType()));
                    break;
            }
            // Each task must carry TaskId and each point PointId, as these are read without a has
            // check.
            String taskId = task.get("TaskId").getAsString();
            for (JsonElement pointElement : points) {
                JsonObject point = pointElement.getAsJsonObject();
                String pointId = point.get("PointId").getAsString();
                // Each standard is stamped with the enclosing task and point ids before saving, so
                // the stores can find it by that pair. A point without Standards saves an empty
                // list.
                List<TaskStandard> standards = point.has("Standards")
                        ? gson.<List<TaskStandard>>fromJson(point.get("Standards"), new TypeToken<List<TaskStandard>>() {
                        }.getType())
                        : new ArrayList<TaskStandard>();
                for (TaskStandard standard : standards) {
                    standard.setTaskId(taskId);
                    standard.setPointId(pointId);
                }
                planModel.saveStandardList(taskId, pointId, standards);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen, and true is returned for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
