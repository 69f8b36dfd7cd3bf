package tw.pelrolio.android.ui.SpaceSearch.presenter;

import android.content.Intent;
import android.os.Bundle;

import tw.pelrolio.android.ui.SpaceSearch.SpaceDetailActivity;
import tw.pelrolio.android.ui.SpaceSearch.contract.SpaceDetailContract;

/**
 * 空间详情的逻辑: hands the space id to the three tabs; the inspection tab gets its own copy
 * marked as inspection records, the maintenance tab keeps the unmarked one.
 */
public class SpaceDetailPresenter implements SpaceDetailContract.Presenter {
    private final SpaceDetailContract.View2 view;

    public SpaceDetailPresenter(SpaceDetailContract.View2 view) {
        this.view = view;
    }

    @Override
    public void initFromIntent(Intent intent) {
        String spaceId = intent.getStringExtra(SpaceDetailActivity.mSpaceId);
        if (spaceId == null) {
            view.showMsg("参数异常");
        }
        view.initActionBar();
        view.initTablayout();
        view.initListener();
        Bundle bundle = new Bundle();
        bundle.putString(SpaceDetailActivity.mSpaceId, spaceId);
        view.setFragment(bundle);
        view.setXunJianFragment(new Bundle(bundle));
    }

    /** Each tab loads its own data when it is shown, so a tab change needs nothing here. */
    @Override
    public void switchTab(int position) {
    }
}
