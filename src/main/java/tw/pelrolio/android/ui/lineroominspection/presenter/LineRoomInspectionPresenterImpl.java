/*
 * Plugs the inspection-plan tables into the task list logic it overrides from
 * LineRoomTaskPresenter. saveTaskRooms and roomsSent go to the model, and showList goes to the
 * view. The drawing hooks choose which path of a drawing to upload and write the returned url
 * back. submit first uploads the task's drawings. Then, in the callback, it reads all rooms of the
 * task and passes them, with the model's upload form, to finishTask.
 */
package tw.pelrolio.android.ui.lineroominspection.presenter;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.lineroominspection.LineRoomInspectionBean;
import tw.pelrolio.android.bean.lineroominspection.RoomDrawingsBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomInspectionModel;
import tw.pelrolio.android.greendao.DaoManager;
import tw.pelrolio.android.greendao.InspectionRoomBeanDao;
import tw.pelrolio.android.greendao.RoomDrawingsBeanDao;
import tw.pelrolio.android.ui.lineroominspection.contract.LineRoomInspectionContract;
import tw.pelrolio.android.util.StringUtils;

/**
 * 查验计划: the task list (see LineRoomTaskPresenter); submitting a task uploads its new photos the
 * way the upload screen does, then the task as 已完成 with its rooms.
 */
public class LineRoomInspectionPresenterImpl extends LineRoomTaskPresenter<LineRoomInspectionBean> implements LineRoomInspectionContract.LineRoomInspectionPresenter {
    private final LineRoomInspectionContract.LineRoomInspectionView view;
    private final InspectionRoomBeanDao roomDao;
    private final LineRoomInspectionModel model;

    public LineRoomInspectionPresenterImpl(LineRoomInspectionContract.LineRoomInspectionView view) {
        super(view, false, LineRoomInspectionBean.class);
        this.view = view;
        roomDao = DaoManager.getInstance(App.getApplication()).getDaoSession().getInspectionRoomBeanDao();
        model = new LineRoomInspectionModel();
    }

    @Override
    protected void saveTaskRooms(String taskId, JsonArray rooms) {
        model.saveTaskRooms(taskId, rooms);
    }

    @Override
    protected void showList(List<LineRoomInspectionBean> list) {
        view.seList(list);
    }

    @Override
    protected void roomsSent(List<Object> rooms) {
        model.updateRoomsList(rooms);
    }

    /**
     * Returns every drawing row of the task, across all its rooms.
     */
    @Override
    protected List<?> drawings(String taskId) {
        return DaoManager.getInstance(App.getApplication()).getDaoSession().getRoomDrawingsBeanDao()
                .queryBuilder().where(RoomDrawingsBeanDao.Properties.TaskId.eq(taskId)).list();
    }

    /**
     * When the current drawing is empty or already an http address, the file path is uploaded
     * instead; otherwise the local current drawing is.
     */
    @Override
    protected String drawingPath(Object drawing) {
        RoomDrawingsBean d = (RoomDrawingsBean) drawing;
        return StringUtils.isEmpty(d.getCurrentDrawing()) || d.getCurrentDrawing().startsWith("http") ? d.getFilePath() : d.getCurrentDrawing();
    }

    /**
     * Uses the same test as drawingPath to decide which field the returned url replaces. For
     * example, once a local current drawing becomes the url, the next drawingPath call falls back
     * to the file path.
     */
    @Override
    protected void drawingSent(Object drawing, String url) {
        RoomDrawingsBean d = (RoomDrawingsBean) drawing;
        if (StringUtils.isEmpty(d.getCurrentDrawing()) || d.getCurrentDrawing().startsWith("http")) {
            d.setFilePath(url);
        } else {
            d.setCurrentDrawing(url);
        }
        model.updateRoomDrawings(d);
    }

    @Override
    public void submit(final LineRoomInspectionBean item) {
        // The rooms are read only inside the callback, after the drawings have been uploaded.
        uploadDrawings(item.getTaskId(), new Runnable() {
            @Override
            public void run() {
                List<Object> rooms = new ArrayList<Object>(roomDao.queryBuilder()
                        .where(InspectionRoomBeanDao.Properties.TaskId.eq(item.getTaskId())).list());
                // uploadTaskRooms builds the rooms payload from the same list that finishTask
                // receives, with 提交成功 as its success message.
                finishTask(item.getTaskId(), item.getRange(), rooms, model.uploadTaskRooms(rooms, false), "提交成功");
            }
        });
    }
}
