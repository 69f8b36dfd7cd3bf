/*
 * Fills in the rectification hooks of LineRoomTaskPresenter using greenDAO tables. Downloaded
 * rooms are stored through LineRoomRectifyModel, drawings are read from the RectifyDrawingsBean
 * table by task id, and rooms the server accepted are written back with their update flag cleared.
 * complete first has uploadDrawings send each drawing's local photo; each upload's callback calls
 * drawingSent to store the returned address. Only when uploadDrawings finds no further local file
 * does it read the task's rooms, serialise them through the model and pass them to finishTask with
 * the 整改完成 message.
 */
package tw.pelrolio.android.ui.lineroominspection.presenter;

import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyDrawingsBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.LineRoomRectifyBean;
import tw.pelrolio.android.bean.lineroominspection.model.LineRoomRectifyModel;
import tw.pelrolio.android.greendao.DaoManager;
import tw.pelrolio.android.greendao.RectifyDrawingsBeanDao;
import tw.pelrolio.android.greendao.RectifyRoomBeanDao;
import tw.pelrolio.android.ui.lineroominspection.contract.LineRoomRectifyContract;
import tw.pelrolio.android.util.StringUtils;

/** 查验整改: the task list (see LineRoomTaskPresenter); completing a task uploads its new photos, then the task as 已完成 with its rooms. */
public class LineRoomRectifyPresenterImpl extends LineRoomTaskPresenter<LineRoomRectifyBean> implements LineRoomRectifyContract.LineRoomRectifyPresenter {
    private final LineRoomRectifyContract.LineRoomRectifyView view;
    private final RectifyRoomBeanDao roomDao;
    private final LineRoomRectifyModel model;

    public LineRoomRectifyPresenterImpl(LineRoomRectifyContract.LineRoomRectifyView view) {
        // Passing true makes the base class use the rectify task list, the rectify upload endpoint
        // and 查验整改 as the photo upload name.
        super(view, true, LineRoomRectifyBean.class);
        this.view = view;
        // Shared by complete, which reads the task's rooms, and roomsSent, which writes them back.
        roomDao = DaoManager.getInstance(App.getApplication()).getDaoSession().getRectifyRoomBeanDao();
        model = new LineRoomRectifyModel();
    }

    @Override
    protected void saveTaskRooms(String taskId, JsonArray rooms) {
        model.saveTaskRooms(taskId, rooms);
    }

    @Override
    protected void showList(List<LineRoomRectifyBean> list) {
        view.setList(list);
    }

    @Override
    protected void roomsSent(List<Object> rooms) {
        // The list is the one complete built from roomDao, so each element is a RectifyRoomBean;
        // clearing IsUpdate and updating the row happens only after the server took the task.
        for (Object room : rooms) {
            ((RectifyRoomBean) room).setIsUpdate(0);
            roomDao.update((RectifyRoomBean) room);
        }
    }

    @Override
    protected List<?> drawings(String taskId) {
        return DaoManager.getInstance(App.getApplication()).getDaoSession().getRectifyDrawingsBeanDao()
                .queryBuilder().where(RectifyDrawingsBeanDao.Properties.TaskId.eq(taskId)).list();
    }

    @Override
    protected String drawingPath(Object drawing) {
        RectifyDrawingsBean d = (RectifyDrawingsBean) drawing;
        // When CurrentDrawing is empty or already starts with "http", the photo to send is
        // FilePath; otherwise it is the local CurrentDrawing. For example, CurrentDrawing "http…"
        // with a local FilePath returns the FilePath.
        return StringUtils.isEmpty(d.getCurrentDrawing()) || d.getCurrentDrawing().startsWith("http") ? d.getFilePath() : d.getCurrentDrawing();
    }

    @Override
    protected void drawingSent(Object drawing, String url) {
        RectifyDrawingsBean d = (RectifyDrawingsBean) drawing;
        // Tests the same condition as drawingPath so the served address replaces exactly the field
        // that was uploaded, and the next pass of uploadDrawings reads that address instead of the
        // local file.
        if (StringUtils.isEmpty(d.getCurrentDrawing()) || d.getCurrentDrawing().startsWith("http")) {
            d.setFilePath(url);
        } else {
            d.setCurrentDrawing(url);
        }
        model.updateRoomDrawings(d);
    }

    @Override
    public void complete(final LineRoomRectifyBean item) {
        uploadDrawings(item.getTaskId(), new Runnable() {
            @Override
            public void run() {
                // The rooms are queried inside the callback, so they are read only after the
                // photos have been sent; they are copied into a List<Object> to fit finishTask and
                // roomsSent.
                List<Object> rooms = new ArrayList<Object>(roomDao.queryBuilder()
                        .where(RectifyRoomBeanDao.Properties.TaskId.eq(item.getTaskId())).list());
                // On success finishTask calls roomsSent with this same list, shows 整改完成 and
                // reloads the task list.
                finishTask(item.getTaskId(), item.getRange(), rooms, model.uploadTaskRooms(rooms, false), "整改完成");
            }
        });
    }
}
