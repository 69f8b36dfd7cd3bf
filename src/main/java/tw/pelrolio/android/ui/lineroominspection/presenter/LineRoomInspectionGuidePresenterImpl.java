/*
 * Fills the guide screen from one standard in the Intent. The action bar is set up before the null
 * check, so it is in place even when the screen closes right away. Each field then goes to its own
 * text setter.
 */
package tw.pelrolio.android.ui.lineroominspection.presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.lineroominspection.RoomObjectStandardBean;
import tw.pelrolio.android.ui.lineroominspection.LineRoomInspectionGuideActivity;
import tw.pelrolio.android.ui.lineroominspection.contract.LineRoomInspectionGuideContract;

/** Shows the standard passed under LineRoomInspectionGuideActivity.Standard; without one the screen closes. */
public class LineRoomInspectionGuidePresenterImpl implements LineRoomInspectionGuideContract.LineRoomInspectionGuidePresenter {
    private final LineRoomInspectionGuideContract.LineRoomInspectionGuideView view;

    public LineRoomInspectionGuidePresenterImpl(LineRoomInspectionGuideContract.LineRoomInspectionGuideView view) {
        this.view = view;
    }

    @Override
    public void init(Intent intent) {
        view.initActionBar();
        RoomObjectStandardBean standard = (RoomObjectStandardBean) intent.getSerializableExtra(LineRoomInspectionGuideActivity.Standard);
        // A missing standard ends the screen after the message, and no text setter runs.
        if (standard == null) {
            view.showMsg("标准信息不存在");
            view.exit();
            return;
        }
        // Each getter's value goes to the view unchanged, null included.
        view.setTvStandardCodeText(standard.getStandardCode());
        view.setTvBelongProfessionText(standard.getBelongProfession());
        view.setTvImportanceText(standard.getImportance());
        view.setTvStandardContentText(standard.getStandardContent());
        view.setTvInspectionMethodText(standard.getInspectionMethod());
        view.setTvAllowDeviationText(standard.getAllowDeviation());
    }
}
