package tw.pelrolio.android.bean.lineroominspection.model;

import com.google.gson.Gson;

import java.util.ArrayList;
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

    public void updateRoomDrawings(RectifyDrawingsBean drawing) {
        mDrawingDao.insertOrReplace(drawing);
    }

    /**
     * The rooms of a task as the JSON array that the task upload sends; once the task has been
     * uploaded (uploaded = true) only the rooms changed since are sent again.
     */
    public String uploadTaskRooms(List<Object> rooms, boolean uploaded) {
        List<RectifyRoomBean> list = new ArrayList<>();
        for (Object object : rooms) {
            RectifyRoomBean room = (RectifyRoomBean) object;
            if (!uploaded || room.getIsUpdate() == 1) {
                list.add(room);
            }
        }
        return new Gson().toJson(list);
    }
}
