/*
 * Starts the rectified-room screen from its Intent. Without a room bean it shows a message and
 * closes. Otherwise it titles the action bar with the room id, builds the tabs and listeners, then
 * hands the standard and room to the fragments.
 */
package tw.pelrolio.android.ui.lineroominspection.presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomBean;
import tw.pelrolio.android.bean.lineroominspection.Rectify.RectifyRoomStandardBean;
import tw.pelrolio.android.ui.lineroominspection.LineInspectionReformDetailActivity;
import tw.pelrolio.android.ui.lineroominspection.contract.LineInspectionReformContract;

/** One room of a 查验整改 task, opened with the room under LineInspectionReformDetailActivity.mRectifyRoomBean. */
public class LineInspectionReformPresenter implements LineInspectionReformContract.LineInspectionReformPresenterI {
    private final LineInspectionReformContract.LineInspectionReformView view;

    public LineInspectionReformPresenter(LineInspectionReformContract.LineInspectionReformView view) {
        this.view = view;
    }

    @Override
    public void init(Intent intent) {
        RectifyRoomBean room = (RectifyRoomBean) intent.getSerializableExtra(LineInspectionReformDetailActivity.mRectifyRoomBean);
        if (room == null) {
            view.showMsg("房间信息不存在");
            view.exit();
            return;
        }
        // The standard may be absent; an empty RectifyRoomStandardBean is passed in its place, so
        // setFragment never receives null.
        RectifyRoomStandardBean standard = (RectifyRoomStandardBean) intent.getSerializableExtra(LineInspectionReformDetailActivity.mRectifyStandardBean);
        view.initActionBar(room.getRoomId());
        view.initTabLayout();
        view.initListener();
        view.setFragment(standard == null ? new RectifyRoomStandardBean() : standard, room);
    }
}
