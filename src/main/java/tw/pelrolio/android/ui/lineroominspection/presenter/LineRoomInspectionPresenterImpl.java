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

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.lineroominspection.LineRoomInspectionBean;
import tw.pelrolio.android.bean.lineroominspection.RoomDrawingsBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomInspectionModel;
import tw.pelrolio.android.callback.RxResultObserver;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.greendao.DaoManager;
import tw.pelrolio.android.greendao.InspectionRoomBeanDao;
import tw.pelrolio.android.greendao.RoomDrawingsBeanDao;
import tw.pelrolio.android.service.BusinessApi;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.inspectionPlan.api.InspectionPlanApi;
import tw.pelrolio.android.ui.lineroominspection.contract.LineRoomInspectionContract;
import tw.pelrolio.android.util.StringUtils;

/**
 * 查验计划: loads the open tasks of the community from the server and keeps each task's rooms
 * offline (a room already kept keeps its local state); submitting a task uploads its new photos the
 * way the upload screen does, then the task as 已完成 with its rooms, after which it leaves the list.
 */
public class LineRoomInspectionPresenterImpl implements LineRoomInspectionContract.LineRoomInspectionPresenter {
    private final LineRoomInspectionContract.LineRoomInspectionView view;
    private final BaseActivity activity;
    private final InspectionRoomBeanDao roomDao;
    private final LineRoomInspectionModel model;

    public LineRoomInspectionPresenterImpl(LineRoomInspectionContract.LineRoomInspectionView view) {
        this.view = view;
        this.activity = (BaseActivity) view;
        roomDao = DaoManager.getInstance(App.getApplication()).getDaoSession().getInspectionRoomBeanDao();
        model = new LineRoomInspectionModel();
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initRecycleView();
        view.initListener();
    }

    @Override
    public void loadData() {
        activity.addRequest(InspectionPlanApi.getHouseTaskList(false), new RxSimpleObserver<String>() {
            @Override
            protected void onStart() {
                activity.setProgressVisible(true);
            }

            @Override
            protected void onSuccess(String json) {
                BaseResponseBean response = new Gson().fromJson(json, BaseResponseBean.class);
                if (!response.isResult()) {
                    view.showMsg(String.valueOf(response.getData()));
                    return;
                }
                JsonArray tasks = new JsonParser().parse(String.valueOf(response.getData())).getAsJsonArray();
                List<LineRoomInspectionBean> list = new ArrayList<>();
                for (JsonElement element : tasks) {
                    JsonObject task = element.getAsJsonObject();
                    list.add(new Gson().fromJson(task, LineRoomInspectionBean.class));
                    if (task.has("Rooms")) {
                        model.saveTaskRooms(task.get("TaskId").getAsString(), task.getAsJsonArray("Rooms"));
                    }
                }
                view.setNnoContentVisible(list.isEmpty() ? View.VISIBLE : View.GONE);
                view.seList(list);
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


    @Override
    public void onRightTextClick() {
        view.showToolDialog();
    }

    @Override
    public void onItemClick(LineRoomInspectionBean item) {
        view.toInspectionBatchActivity(item);
    }

    @Override
    public void submit(final LineRoomInspectionBean item) {
        for (final RoomDrawingsBean drawing : DaoManager.getInstance(App.getApplication()).getDaoSession().getRoomDrawingsBeanDao()
                .queryBuilder().where(RoomDrawingsBeanDao.Properties.TaskId.eq(item.getTaskId())).list()) {
            final boolean current = !StringUtils.isEmpty(drawing.getCurrentDrawing());
            String path = current ? drawing.getCurrentDrawing() : drawing.getFilePath();
            if (StringUtils.fileExists(path)) {
                activity.addRequest(BusinessApi.uploadFile(path, Uri.encode("查验计划")), new RxResultObserver<String>() {
                    @Override
                    protected void onJsonResult(int code, String data, String msg) {
                        if (code != 1) {
                            view.showMsg(msg);
                            return;
                        }
                        if (current) {
                            drawing.setCurrentDrawing(data);
                        } else {
                            drawing.setFilePath(data);
                        }
                        model.updateRoomDrawings(drawing);
                        submit(item);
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
        final List<Object> rooms = new ArrayList<Object>(roomDao.queryBuilder()
                .where(InspectionRoomBeanDao.Properties.TaskId.eq(item.getTaskId())).list());
        JsonObject task = new JsonObject();
        task.addProperty("TaskId", item.getTaskId());
        task.addProperty("TaskState", "已完成");
        task.addProperty("Range", item.getRange());
        task.add("Rooms", new JsonParser().parse(model.uploadTaskRooms(rooms, false)));
        activity.addRequest(InspectionPlanApi.uploadHouseTaskData(task.toString()), new RxSimpleObserver<String>() {
            @Override
            protected void onStart() {
                activity.setProgressVisible(true);
            }

            @Override
            protected void onSuccess(String json) {
                BaseResponseBean response = new Gson().fromJson(json, BaseResponseBean.class);
                if (response.isResult()) {
                    model.updateRoomsList(rooms);
                    view.showMsg("提交成功");
                    loadData();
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

    @Override
    public void download() {
        view.toDownloadNewActivity();
    }

    @Override
    public void upload() {
        view.toUploadActivity();
    }
}
