package tw.pelrolio.android.ui.lineroominspection.presenter;

import android.net.Uri;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import tw.pelrolio.android.callback.RxResultObserver;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.BusinessApi;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.ui.lineroominspection.contract.LineRoomInspectionContract;
import tw.pelrolio.android.util.StringUtils;

/**
 * The 查验计划 and 查验整改 task lists: loads the open tasks of the community from the server and
 * keeps each task's rooms offline (a room already kept keeps its local state); finishing a task
 * uploads its new photos, then the task as 已完成 with its rooms, after which it leaves the list.
 */
abstract class LineRoomTaskPresenter<T> {
    private final LineRoomInspectionContract.LineRoomTaskView<T> view;
    protected final BaseActivity activity;
    private final boolean rectify;
    private final Class<T> type;

    LineRoomTaskPresenter(LineRoomInspectionContract.LineRoomTaskView<T> view, boolean rectify, Class<T> type) {
        this.view = view;
        this.activity = (BaseActivity) view;
        this.rectify = rectify;
        this.type = type;
    }

    /** Keeps the downloaded rooms of the task. */
    protected abstract void saveTaskRooms(String taskId, JsonArray rooms);

    protected abstract void showList(List<T> list);

    /** The task's rooms were taken by the server: they count as unchanged again. */
    protected abstract void roomsSent(List<Object> rooms);

    /** The task's drawings. */
    protected abstract List<?> drawings(String taskId);

    /** The drawing's photo: its current drawing when it has one not yet served, else its file path. */
    protected abstract String drawingPath(Object drawing);

    /** Keeps the served address of the drawing's photo in the field that drawingPath read. */
    protected abstract void drawingSent(Object drawing, String url);

    public void init() {
        view.initActionBar();
        view.initRecycleView();
        view.initListener();
    }

    public void loadData() {
        request(InspectionPlanApi.getHouseTaskList(rectify), new Answer() {
            @Override
            public void onData(String data) {
                JsonArray tasks = new JsonParser().parse(data).getAsJsonArray();
                List<T> list = new ArrayList<>();
                for (JsonElement element : tasks) {
                    JsonObject task = element.getAsJsonObject();
                    list.add(new Gson().fromJson(task, type));
                    if (task.has("Rooms")) {
                        saveTaskRooms(task.get("TaskId").getAsString(), task.getAsJsonArray("Rooms"));
                    }
                }
                view.setNnoContentVisible(list.isEmpty() ? View.VISIBLE : View.GONE);
                showList(list);
            }
        });
    }

    public void onRightTextClick() {
        view.showToolDialog();
    }

    public void onItemClick(T item) {
        view.toInspectionBatchActivity(item);
    }

    /** Uploads the task's photos still on this device the way the upload screen does, one by one, then runs then. */
    protected void uploadDrawings(final String taskId, final Runnable then) {
        for (final Object drawing : drawings(taskId)) {
            String path = drawingPath(drawing);
            if (StringUtils.fileExists(path)) {
                activity.addRequest(BusinessApi.uploadFile(path, Uri.encode(rectify ? "查验整改" : "查验计划")), new RxResultObserver<String>() {
                    @Override
                    protected void onJsonResult(int code, String data, String msg) {
                        if (code != 1) {
                            view.showMsg(msg);
                            return;
                        }
                        drawingSent(drawing, data);
                        uploadDrawings(taskId, then);
                    }

                    @Override
                    protected void onStart() {
                        activity.setProgressVisible(true);
                    }

                    @Override
                    protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                        view.showMsg(msg);
                    }

                    @Override
                    protected void onFinish() {
                        activity.setProgressVisible(false);
                    }
                });
                return;
            }
        }
        then.run();
    }

    /** Uploads the task as 已完成 with its rooms (as JSON); once taken, shows done and reloads the list. */
    protected void finishTask(String taskId, String range, final List<Object> rooms, String roomsJson, final String done) {
        JsonObject task = new JsonObject();
        task.addProperty("TaskId", taskId);
        task.addProperty("TaskState", "已完成");
        task.addProperty("Range", range);
        task.add("Rooms", new JsonParser().parse(roomsJson));
        request(rectify ? InspectionPlanApi.uploadHouseTaskRectifyData(task.toString()) : InspectionPlanApi.uploadHouseTaskData(task.toString()),
                new Answer() {
            @Override
            public void onData(String data) {
                roomsSent(rooms);
                view.showMsg(done);
                loadData();
            }
        });
    }

    private interface Answer {
        void onData(String data);
    }

    /** Runs a request with progress; the data of an answer the server took goes to then, else its message is shown. */
    private void request(Observable<String> observable, final Answer then) {
        activity.addRequest(observable, new RxSimpleObserver<String>() {
            @Override
            protected void onStart() {
                activity.setProgressVisible(true);
            }

            @Override
            protected void onSuccess(String json) {
                BaseResponseBean response = new Gson().fromJson(json, BaseResponseBean.class);
                if (response.isResult()) {
                    then.onData(String.valueOf(response.getData()));
                } else {
                    view.showMsg(String.valueOf(response.getData()));
                }
            }

            @Override
            protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
                view.showMsg(msg);
            }

            @Override
            protected void onFinish() {
                activity.setProgressVisible(false);
            }
        });
    }

    public void download() {
        view.toDownloadNewActivity();
    }

    public void upload() {
        view.toUploadActivity();
    }
}
