package tw.pelrolio.android.bean.lineroominspection.model;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.lineroominspection.RoomDrawingsBean;
import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.bean.lineroominspection.common.CommonGenreBean;
import tw.pelrolio.android.greendao.CommonGenreBeanDao;
import tw.pelrolio.android.greendao.DaoManager;
import tw.pelrolio.android.greendao.DaoSession;
import tw.pelrolio.android.greendao.RoomDrawingsBeanDao;
import tw.pelrolio.android.greendao.InspectionRoomBeanDao;
import tw.pelrolio.android.greendao.RectifyRoomBeanDao;

/**
 * Offline store of the 查验计划 rooms (InspectionRoomBean), their drawings (RoomDrawingsBean) and the
 * problem types (CommonGenreBean). A room whose IsUpdate is 1 has changed since its task was last uploaded.
 */
public class LineRoomInspectionModel {

    private final InspectionRoomBeanDao mRoomDao;
    private final RoomDrawingsBeanDao mDrawingDao;
    private final RectifyRoomBeanDao mRectifyRoomDao;
    private final CommonGenreBeanDao mGenreDao;

    public LineRoomInspectionModel() {
        DaoSession session = DaoManager.getInstance(App.getApplication()).getDaoSession();
        mRoomDao = session.getInspectionRoomBeanDao();
        mDrawingDao = session.getRoomDrawingsBeanDao();
        mRectifyRoomDao = session.getRectifyRoomBeanDao();
        mGenreDao = session.getCommonGenreBeanDao();
    }

    /**
     * Keeps the downloaded rooms of a task ({RoomId, Standard?, Problems?, Drawings?}): a room kept
     * already keeps its local state and gets only what it lacks; drawings come with a room once.
     */
    public void saveTaskRooms(String taskId, JsonArray rooms) {
        for (JsonElement element : rooms) {
            JsonObject json = element.getAsJsonObject();
            String roomId = json.get("RoomId").getAsString();
            InspectionRoomBean room = mRoomDao.queryBuilder().where(InspectionRoomBeanDao.Properties.TaskId.eq(taskId),
                    InspectionRoomBeanDao.Properties.RoomId.eq(roomId)).unique();
            if (room == null) {
                room = new InspectionRoomBean(null, taskId, roomId, 0);
            }
            if (room.getStandard() == null && json.has("Standard")) {
                room.setStandard(json.get("Standard").toString());
            }
            if (room.getProblems() == null && json.has("Problems")) {
                room.setProblems(json.get("Problems").toString());
            }
            mRoomDao.insertOrReplace(room);
            if (mDrawingDao.queryBuilder().where(RoomDrawingsBeanDao.Properties.TaskId.eq(taskId),
                    RoomDrawingsBeanDao.Properties.RoomId.eq(roomId)).count() == 0) {
                for (JsonElement drawing : drawings(json)) {
                    mDrawingDao.insert(new RoomDrawingsBean(null, drawing.getAsJsonObject().get("FilePath").getAsString(), null, taskId, roomId));
                }
            }
        }
    }

    /** The Drawings of a downloaded room, none when it has none. */
    public static JsonArray drawings(JsonObject room) {
        return room.has("Drawings") ? room.getAsJsonArray("Drawings") : new JsonArray();
    }

    /** The problems of a room kept as JSON text ({ProblemId, TypeName, Content, State}). */
    public static JsonArray problems(String json) {
        return json == null || json.isEmpty() ? new JsonArray() : new JsonParser().parse(json).getAsJsonArray();
    }

    /** A room as the task upload sends it: its problems as a list, its drawings with it, its inspection object left out. */
    public static JsonObject uploadRoom(Object room, String problems, List<?> drawings) {
        JsonObject json = new Gson().toJsonTree(room).getAsJsonObject();
        json.remove("Standard");
        json.add("Problems", problems(problems));
        json.add("Drawings", new Gson().toJsonTree(drawings));
        return json;
    }

    public InspectionRoomBean loadRoom(Long dbId) {
        return mRoomDao.load(dbId);
    }

    public void updateRoom(InspectionRoomBean room) {
        mRoomDao.insertOrReplace(room);
    }

    /** The downloaded problem types replace those kept. */
    public void saveProblemTypes(List<CommonGenreBean> types) {
        mGenreDao.deleteAll();
        mGenreDao.insertInTx(types);
    }

    public List<CommonGenreBean> loadProblemTypes() {
        return mGenreDao.loadAll();
    }

    public void updateRoomDrawings(RoomDrawingsBean drawing) {
        mDrawingDao.insertOrReplace(drawing);
    }

    /**
     * The rooms of a task as the JSON array that the task upload sends; once the task has been
     * uploaded (uploaded = true) only the rooms changed since are sent again.
     */
    public String uploadTaskRooms(List<Object> rooms, boolean uploaded) {
        JsonArray list = new JsonArray();
        for (Object object : rooms) {
            InspectionRoomBean room = (InspectionRoomBean) object;
            if (!uploaded || room.getIsUpdate() == 1) {
                list.add(uploadRoom(room, room.getProblems(), mDrawingDao.queryBuilder().where(RoomDrawingsBeanDao.Properties.TaskId.eq(room.getTaskId()),
                        RoomDrawingsBeanDao.Properties.RoomId.eq(room.getRoomId())).list()));
            }
        }
        return list.toString();
    }

    /**
     * After a successful task upload every room of it counts as unchanged again; the 查验整改 upload
     * hands its rectify rooms here too.
     */
    public void updateRoomsList(List<Object> rooms) {
        for (Object object : rooms) {
            if (object instanceof RectifyRoomBean) {
                RectifyRoomBean room = (RectifyRoomBean) object;
                room.setIsUpdate(0);
                mRectifyRoomDao.insertOrReplace(room);
            } else {
                InspectionRoomBean room = (InspectionRoomBean) object;
                room.setIsUpdate(0);
                mRoomDao.insertOrReplace(room);
            }
        }
    }
}
