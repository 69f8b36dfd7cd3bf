package tw.pelrolio.android.bean.lineroominspection.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyDrawingsBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.greendao.DaoManager;
import tw.pelrolio.android.greendao.DaoSession;
import tw.pelrolio.android.greendao.RectifyDrawingsBeanDao;
import tw.pelrolio.android.greendao.RectifyRoomBeanDao;

/**
 * Offline store of the 查验整改 rooms (RectifyRoomBean) and their drawings (RectifyDrawingsBean). A room whose IsUpdate
 * is 1 has changed since its task was last uploaded.
 */
public class LineRoomRectifyModel {

    private final RectifyRoomBeanDao mRoomDao;
    private final RectifyDrawingsBeanDao mDrawingDao;

    public LineRoomRectifyModel() {
        DaoSession session = DaoManager.getInstance(App.getApplication()).getDaoSession();
        mRoomDao = session.getRectifyRoomBeanDao();
        mDrawingDao = session.getRectifyDrawingsBeanDao();
    }

    /**
     * Keeps the downloaded rooms of a task ({RoomId, Problems?, Drawings?}): a room kept already
     * keeps its local state and gets only what it lacks; drawings come with a room once.
     */
    public void saveTaskRooms(String taskId, JsonArray rooms) {
        for (JsonElement element : rooms) {
            JsonObject json = element.getAsJsonObject();
            String roomId = json.get("RoomId").getAsString();
            RectifyRoomBean room = mRoomDao.queryBuilder().where(RectifyRoomBeanDao.Properties.TaskId.eq(taskId),
                    RectifyRoomBeanDao.Properties.RoomId.eq(roomId)).unique();
            if (room == null) {
                room = new RectifyRoomBean(null, taskId, roomId, 0);
            }
            if (room.getProblems() == null && json.has("Problems")) {
                room.setProblems(json.get("Problems").toString());
            }
            mRoomDao.insertOrReplace(room);
            if (mDrawingDao.queryBuilder().where(RectifyDrawingsBeanDao.Properties.TaskId.eq(taskId),
                    RectifyDrawingsBeanDao.Properties.RoomId.eq(roomId)).count() == 0) {
                for (JsonElement drawing : LineRoomInspectionModel.drawings(json)) {
                    mDrawingDao.insert(new RectifyDrawingsBean(null, drawing.getAsJsonObject().get("FilePath").getAsString(), null, taskId, roomId));
                }
            }
        }
    }

    public RectifyRoomBean loadRoom(Long dbId) {
        return mRoomDao.load(dbId);
    }

    public void updateRoom(RectifyRoomBean room) {
        mRoomDao.insertOrReplace(room);
    }

    public void updateRoomDrawings(RectifyDrawingsBean drawing) {
        mDrawingDao.insertOrReplace(drawing);
    }

    /**
     * The rooms of a task as the JSON array that the task upload sends; once the task has been
     * uploaded (uploaded = true) only the rooms changed since are sent again.
     */
    public String uploadTaskRooms(List<Object> rooms, boolean uploaded) {
        JsonArray list = new JsonArray();
        for (Object object : rooms) {
            RectifyRoomBean room = (RectifyRoomBean) object;
            if (!uploaded || room.getIsUpdate() == 1) {
                list.add(LineRoomInspectionModel.uploadRoom(room, room.getProblems(), mDrawingDao.queryBuilder().where(RectifyDrawingsBeanDao.Properties.TaskId.eq(room.getTaskId()),
                        RectifyDrawingsBeanDao.Properties.RoomId.eq(room.getRoomId())).list()));
            }
        }
        return list.toString();
    }
}
