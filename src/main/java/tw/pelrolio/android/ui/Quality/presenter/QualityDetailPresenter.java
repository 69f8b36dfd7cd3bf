/*
 * Reads the task type, the score flag (default 0) and a QualityDetailBean from the intent. It
 * initializes the action bar and tabs, then passes all three values to the view to set up the
 * fragments. The bean is passed on as read, without a check.
 */
package tw.pelrolio.android.ui.Quality.presenter;

import android.content.Intent;

import tw.pelrolio.android.bean.Quality.QualityDetailBean;
import tw.pelrolio.android.ui.Quality.contract.QualityDetailTabContract;

/**
 * 质检 任务 详情 的 设备明细 逻辑处理者
 */
public class QualityDetailPresenter implements QualityDetailTabContract.Presenter{
    private QualityDetailTabContract.View2 view;

    public QualityDetailPresenter(QualityDetailTabContract.View2 view) {
        this.view = view;
    }

    @Override
    public void handleIntent(Intent intent) {
        // 获取任务类型
        String taskType = intent.getStringExtra("mTaskType");
        // 获取评价状态
        int isScore = intent.getIntExtra("mIsScore", 0);
        QualityDetailBean qualityDetailBean = (QualityDetailBean) intent.getSerializableExtra("mQualityDetailBean");
        view.initActionBar();
        view.initTabLayout();
        view.setFragment(taskType, isScore, qualityDetailBean);
    }
}
