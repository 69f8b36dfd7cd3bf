/*
 * Presenter that reads the space id, the task id and the isXj flag from the launching Intent. It
 * sets up the view's action bar and listeners, then asks the view to fetch the detail. It then
 * either shows the returned bean or reports failure and closes the screen.
 */
package tw.pelrolio.android.ui.SpaceSearch.presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.SpaceSearch.SpaceRecordDetailBean;
import tw.pelrolio.android.ui.SpaceSearch.contract.SpaceSearchContract;

public class SpaceSearchPresenter implements SpaceSearchContract.Presenter {

    private final SpaceSearchContract.View2 view;
    private String spaceId;
    private String taskId;
    private boolean isXj;

    public SpaceSearchPresenter(SpaceSearchContract.View2 view) {
        this.view = view;
        isXj = false;
    }

    @Override
    public void initFromIntent(Intent intent) {
        spaceId = intent.getStringExtra("mSpaceId");
        taskId = intent.getStringExtra("mTaskId");
        // A missing extra falls back to false, which is the same value the constructor set.
        isXj = intent.getBooleanExtra("mIsXunJian", false);
        view.initActionBar(isXj);
        view.initListener();
        loadDetail();
    }

    @Override
    public void showDetail(SpaceRecordDetailBean data) {
        if (data != null) {
            view.setDetailData(data);
        } else {
            // A null bean means the fetch gave nothing. The message wording switches on isXj, and
            // exit runs 1500 ms later, so the message stays on screen before the view closes.
            final String title = "获取" + (isXj ? "巡检" : "维保") + "详情失败";
            view.showMsg(title);
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1500);
        }
    }

    private void loadDetail() {
        view.getSpaceRecordDetail(spaceId, taskId);
    }
}
