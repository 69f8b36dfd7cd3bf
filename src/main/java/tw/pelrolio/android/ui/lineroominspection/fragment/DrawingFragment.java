package tw.pelrolio.android.ui.lineroominspection.fragment;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.RoomDrawingsBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyDrawingsBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.greendao.DaoManager;
import tw.pelrolio.android.greendao.DaoSession;
import tw.pelrolio.android.greendao.RectifyDrawingsBeanDao;
import tw.pelrolio.android.greendao.RoomDrawingsBeanDao;
import tw.pelrolio.android.ui.lineroominspection.LineInspectionReformDetailActivity;
import tw.pelrolio.android.ui.lineroominspection.LineRoomInspectionDetailActivity;

/** 查验图纸: the drawings kept offline for the room of the inspection or of the rectification. */
public class DrawingFragment extends RoomListFragment {

    @Override
    protected List<String> loadLines() {
        List<String> lines = new ArrayList<>();
        if (getArguments() == null) {
            return lines;
        }
        DaoSession session = DaoManager.getInstance(App.getApplication()).getDaoSession();
        InspectionRoomBean room = (InspectionRoomBean) getArguments().getSerializable(LineRoomInspectionDetailActivity.mInspectionRoomBean);
        RectifyRoomBean rectifyRoom = (RectifyRoomBean) getArguments().getSerializable(LineInspectionReformDetailActivity.mRectifyRoomBean);
        if (room != null) {
            for (RoomDrawingsBean drawing : session.getRoomDrawingsBeanDao().queryBuilder()
                    .where(RoomDrawingsBeanDao.Properties.TaskId.eq(room.getTaskId()), RoomDrawingsBeanDao.Properties.RoomId.eq(room.getRoomId())).list()) {
                lines.add(drawing.getCurrentDrawing() == null || drawing.getCurrentDrawing().isEmpty() ? drawing.getFilePath() : drawing.getCurrentDrawing());
            }
        } else if (rectifyRoom != null) {
            for (RectifyDrawingsBean drawing : session.getRectifyDrawingsBeanDao().queryBuilder()
                    .where(RectifyDrawingsBeanDao.Properties.TaskId.eq(rectifyRoom.getTaskId()), RectifyDrawingsBeanDao.Properties.RoomId.eq(rectifyRoom.getRoomId())).list()) {
                lines.add(drawing.getCurrentDrawing() == null || drawing.getCurrentDrawing().isEmpty() ? drawing.getFilePath() : drawing.getCurrentDrawing());
            }
        }
        return lines;
    }

    @Override
    protected String emptyText() {
        return "暂无图纸";
    }
}
