package tw.pelrolio.android.bean.lineroominspection.model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.lineroominspection.RoomDrawingsBean;
import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.greendao.DaoManager;
import tw.pelrolio.android.greendao.DaoSession;
import tw.pelrolio.android.greendao.RoomDrawingsBeanDao;
import tw.pelrolio.android.greendao.InspectionRoomBeanDao;
import tw.pelrolio.android.greendao.RectifyRoomBeanDao;

/**
 * Offline store of the 查验计划 rooms (InspectionRoomBean) and their drawings (RoomDrawingsBean). A room whose IsUpdate
 * is 1 has changed since its task was last uploaded.
 */
public class LineRoomInspectionModel {

    private final InspectionRoomBeanDao mRoomDao;
    private final RoomDrawingsBeanDao mDrawingDao;
    private final RectifyRoomBeanDao mRectifyRoomDao;

    public LineRoomInspectionModel() {
        DaoSession session = DaoManager.getInstance(App.getApplication()).getDaoSession();
        mRoomDao = session.getInspectionRoomBeanDao();
        mDrawingDao = session.getRoomDrawingsBeanDao();
        mRectifyRoomDao = session.getRectifyRoomBeanDao();
    }

    public void updateRoomDrawings(RoomDrawingsBean drawing) {
        mDrawingDao.insertOrReplace(drawing);
    }

    /**
     * The rooms of a task as the JSON array that the task upload sends; once the task has been
     * uploaded (uploaded = true) only the rooms changed since are sent again.
     */
    public String uploadTaskRooms(List<Object> rooms, boolean uploaded) {
        List<InspectionRoomBean> list = new ArrayList<>();
        for (Object object : rooms) {
            InspectionRoomBean room = (InspectionRoomBean) object;
            if (!uploaded || room.getIsUpdate() == 1) {
                list.add(room);
            }
        }
        return new Gson().toJson(list);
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
