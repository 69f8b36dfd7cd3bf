/*
 * Reads the point ids from the launching intent and hands them to the view, which builds its
 * action bar and tabs. If either extra is missing, the view shows a parameter-error message and is
 * told to exit.
 */
package tw.pelrolio.android.ui.Search.presenter;

import android.content.Intent;

import tw.pelrolio.android.common.UserRepository;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.ui.Search.contract.PointSearchDetailContract;

public class PointSearchDetailPresenter implements PointSearchDetailContract.SearchTabPresenter {
    private PointSearchDetailContract.SearchTabView view;
    private UserRepository dataManager;

    /**
     * Filled from the "SysPointID" and "PointID" extras and passed to initTab in the order
     * pointId, sysPointId.
     */
    private String sysPointId;
    private String pointId;

    public PointSearchDetailPresenter(PointSearchDetailContract.SearchTabView view) {
        this.view = view;
        this.dataManager = UserManagerProvider.provideUserRepository();
    }

    @Override
    public void init(Intent intent) {
        sysPointId = intent.getStringExtra("SysPointID");
        pointId = intent.getStringExtra("PointID");

        if (sysPointId == null) {
            view.showMsg("参数异常");
            view.exit();
            return;
        }

        if (pointId == null) {
            view.showMsg("参数异常");
            view.exit();
            return;
        }

        view.initActionBar();
        view.initTab(pointId, sysPointId);
    }

}
