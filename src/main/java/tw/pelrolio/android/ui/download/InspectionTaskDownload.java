/*
 * Runs the two-step downloads of the 查验 and 品质督查 types for DownloadNewActivity, and provides
 * request, the single-request wrapper that the activity also uses. download chains two calls
 * through Step callbacks. The task list is saved first, and the type list is requested and saved
 * only after that succeeds, so a failed second call leaves the tasks stored without updated types.
 * The activity and state line passed in are used for progress, request registration and all status
 * text.
 */
package tw.pelrolio.android.ui.download;

import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import tw.pelrolio.android.bean.QualityInspector.QualityInspStandard;
import tw.pelrolio.android.bean.QualityInspector.QualityInspectorBean;
import tw.pelrolio.android.bean.QualityInspector.QuestionTypeBean;
import tw.pelrolio.android.bean.QualityInspector.model.QualityInspectorModel;
import tw.pelrolio.android.bean.lineroominspection.common.CommonGenreBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomInspectionModel;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomRectifyModel;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;

/**
 * The download of DownloadNewActivity for the 查验计划 and 查验整改 tasks (their rooms with the
 * rooms' objects, problems and drawings, then the problem types) and the 品质督查 tasks (with their
 * standards, then the question types), kept in the offline stores of those screens.
 */
class InspectionTaskDownload {
    /**
     * Type names handled by download. 品质督查 selects the supervision APIs and stores, and the other
     * two select the house APIs.
     */
    private static final List<String> TYPES = Arrays.asList("查验计划", "查验整改", "品质督查");
    private final BaseActivity activity;
    private final TextView stateText;

    InspectionTaskDownload(BaseActivity activity, TextView stateText) {
        this.activity = activity;
        this.stateText = stateText;
    }

    static boolean handles(String typeName) {
        return TYPES.contains(typeName);
    }

    void download(final String typeName) {
        stateText.setText("正在下载" + typeName + "任务…");
        final boolean supervision = "品质督查".equals(typeName);
        // The house task list API gets a flag that is true only for 查验整改.
        request(supervision ? InspectionPlanApi.getPmsSupervisionTaskList() : InspectionPlanApi.getHouseTaskList("查验整改".equals(typeName)), new Step() {
            @Override
            public void onData(JsonArray tasks) {
                // Captured as final so that the inner step can report it after the types are
                // saved.
                final int count = tasks.size();
                saveTasks(typeName, tasks);
                request(supervision ? InspectionPlanApi.getPmsSupervisionQuestionTypes() : InspectionPlanApi.getHouseProblemTypes(), new Step() {
                    @Override
                    public void onData(JsonArray types) {
                        saveTypes(supervision, types);
                        stateText.setText("下载完成，共" + count + "条" + typeName + "任务");
                    }
                });
            }
        });
    }

    private void saveTasks(String typeName, JsonArray tasks) {
        Gson gson = new Gson();
        QualityInspectorModel qualityModel = new QualityInspectorModel();
        for (JsonElement element : tasks) {
            JsonObject task = element.getAsJsonObject();
            String taskId = task.get("TaskId").getAsString();
            JsonArray rooms = task.has("Rooms") ? task.getAsJsonArray("Rooms") : new JsonArray();
            // The rooms of both 查验 types are passed on as raw JSON to the model of their type;
            // only 品质督查 tasks are parsed into beans here.
            if ("查验计划".equals(typeName)) {
                new LineRoomInspectionModel().saveTaskRooms(taskId, rooms);
            } else if ("查验整改".equals(typeName)) {
                new LineRoomRectifyModel().saveTaskRooms(taskId, rooms);
            } else if (qualityModel.loadTaskBean(taskId) == null) {
                // A task kept already keeps what was recorded in it.
                List<QualityInspStandard> standards = gson.fromJson(task.has("Standards") ? task.get("Standards") : new JsonArray(),
                        new TypeToken<List<QualityInspStandard>>() {
                        }.getType());
                // Standards are tied to their task by setting the task id on each one before they
                // are saved.
                for (QualityInspStandard standard : standards) {
                    standard.setTaskId(taskId);
                }
                // The model takes a list, so the single task is wrapped in one.
                List<QualityInspectorBean> list = new ArrayList<>();
                list.add(gson.fromJson(task, QualityInspectorBean.class));
                qualityModel.saveQualityInspList(list);
                qualityModel.saveTaskStandard(standards);
            }
        }
    }

    /**
     * The whole array is parsed as one list and handed to the model of the chosen branch.
     */
    private void saveTypes(boolean supervision, JsonArray types) {
        Gson gson = new Gson();
        if (supervision) {
            new QualityInspectorModel().saveQualityInspQuestionTypeList(gson.<List<QuestionTypeBean>>fromJson(types,
                    new TypeToken<List<QuestionTypeBean>>() {
                    }.getType()));
        } else {
            new LineRoomInspectionModel().saveProblemTypes(gson.<List<CommonGenreBean>>fromJson(types,
                    new TypeToken<List<CommonGenreBean>>() {
                    }.getType()));
        }
    }

    /**
     * Receives the data array of one successful request; failures never reach it.
     */
    interface Step {
        void onData(JsonArray data);
    }

    /** Runs one download request: progress while it runs, its data array to the step, a failure on the state line. */
    void request(Observable<String> observable, final Step step) {
        activity.addRequest(observable, new RxSimpleObserver<String>() {
            @Override
            protected void onStart() {
                activity.setProgressVisible(true);
            }

            @Override
            protected void onSuccess(String json) {
                // The response data is turned back into a string and parsed again, so it must be a
                // JSON array; an object or a plain value makes getAsJsonArray throw.
                BaseResponseBean response = new Gson().fromJson(json, BaseResponseBean.class);
                if (response.isResult()) {
                    step.onData(new JsonParser().parse(String.valueOf(response.getData())).getAsJsonArray());
                } else {
                    // On a false result, the data field is shown as the failure message.
                    stateText.setText("下载失败：" + response.getData());
                }
            }

            @Override
            protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                stateText.setText("下载失败：" + msg);
            }

            @Override
            protected void onFinish() {
                activity.setProgressVisible(false);
            }
        });
    }
}
