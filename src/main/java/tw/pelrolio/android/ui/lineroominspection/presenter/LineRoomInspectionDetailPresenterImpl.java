package tw.pelrolio.android.ui.lineroominspection.presenter;

import android.content.Intent;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.lineroominspection.InspectionRoomBean;
import tw.pelrolio.android.bean.lineroominspection.RoomObjectStandardBean;
import tw.pelrolio.android.greendao.DaoManager;
import tw.pelrolio.android.ui.lineroominspection.LineRoomInspectionDetailActivity;
import tw.pelrolio.android.ui.lineroominspection.contract.LineRoomInspectionDetailContract;

/**
 * One room of a 查验计划 task, opened with the room (extra mInspectionRoomBean) and optionally its
 * standard (extra RoomObjectBean). Completing marks the room as changed (IsUpdate 1), so the next
 * task upload sends it.
 */
public class LineRoomInspectionDetailPresenterImpl implements LineRoomInspectionDetailContract.LineRoomInspectionDetailPresenter {
    private final LineRoomInspectionDetailContract.LineRoomInspectionDetailView view;
    private InspectionRoomBean room;

    public LineRoomInspectionDetailPresenterImpl(LineRoomInspectionDetailContract.LineRoomInspectionDetailView view) {
        this.view = view;
    }

    @Override
    public void init(Intent intent) {
        room = (InspectionRoomBean) intent.getSerializableExtra(LineRoomInspectionDetailActivity.mInspectionRoomBean);
        if (room == null) {
            view.showMsg("房间信息不存在");
            view.exit();
            return;
        }
        RoomObjectStandardBean standard = (RoomObjectStandardBean) intent.getSerializableExtra(LineRoomInspectionDetailActivity.RoomObjectBean);
        view.initActionBar();
        view.initTabLayout();
        view.initListener();
        view.setTvTitleText(room.getRoomId());
        view.setTvRightTextVisible(room.getIsUpdate() == 1 ? android.view.View.GONE : android.view.View.VISIBLE);
        view.setFragment(standard == null ? new RoomObjectStandardBean() : standard, room);
    }

    @Override
    public void onRightTextClick() {
        view.showDialog();
    }

    @Override
    public void confirmComplete() {
        // The tabs may have recorded a result or problems in the room since it was opened.
        room = DaoManager.getInstance(App.getApplication()).getDaoSession().getInspectionRoomBeanDao().load(room.getDbId());
        room.setIsUpdate(1);
        DaoManager.getInstance(App.getApplication()).getDaoSession().getInspectionRoomBeanDao().insertOrReplace(room);
        view.showMsg("已完成");
        view.exit();
    }
}
