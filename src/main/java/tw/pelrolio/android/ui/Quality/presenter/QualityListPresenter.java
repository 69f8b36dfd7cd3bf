/*
 * Loads a paged list of tasks, devices or supervision records using filter values carried in the
 * Intent, and routes row actions to other screens. handleIntent must run first, because the fetch
 * picks its endpoint from title: a title containing "督查" loads supervision, otherwise one
 * containing "设备" loads equipment, otherwise the quality list is loaded. showLoading restarts at
 * page 1, and hideLoading advances one page. The isLoadingMore flag they set decides whether the
 * returned rows replace the list and toggle the empty view, or are appended.
 */
package tw.pelrolio.android.ui.Quality.presenter;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Quality.DeviceBean;
import tw.pelrolio.android.bean.Quality.QualityBean;
import tw.pelrolio.android.bean.Quality.SuperviseBean;
import tw.pelrolio.android.ui.Quality.contract.QualitySuperviseContract;
import tw.pelrolio.android.util.StringUtils;

public class QualityListPresenter implements QualitySuperviseContract.Presenter {

    private final QualitySuperviseContract.View2 view;

    private String title;
    private boolean isEquipment;
    private String taskType;
    private String taskState;
    private String taskNo;
    private String userCode;
    private String roleCode;
    private String startTime;
    private String endTime;


    private int page;
    /**
     * Pages start at 1 and always hold 10 rows.
     */
    private final int pageSize;
    private boolean isLoadingMore;

    public QualityListPresenter(QualitySuperviseContract.View2 view) {
        this.view = view;

        this.page = 1;
        this.pageSize = 10;
    }

    @Override
    public void handleIntent(Intent intent) {
        title = intent.getStringExtra("mTitle");
        // Computed once from the title and passed to initRecycleView together with taskType. Later
        // fetches reuse it to choose the equipment endpoint.
        this.isEquipment = title.contains("设备");
        taskType = intent.getStringExtra("mTaskType");
        taskState = intent.getStringExtra("mTaskState");
        taskNo = intent.getStringExtra("mTaskNO");
        userCode = intent.getStringExtra("mUserCode");
        roleCode = intent.getStringExtra("mRoleCode");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");

        view.initActionBar(title);
        view.initRecycleView(taskType, isEquipment);
        view.initFresh();
    }

    @Override
    public void showLoading() {
        isLoadingMore = false;

        page = 1;

        showEmpty();
    }

    @Override
    public void hideLoading() {
        isLoadingMore = true;

        // The page is advanced before the request. For example, after a refresh at page 1, two
        // load-more calls request pages 2 and 3.
        page = page + 1;

        showEmpty();
    }

    @Override
    public void showEmpty() {
        // The supervision check comes first, so a title containing both "督查" and "设备" loads the
        // supervision list.
        if (title.contains("督查"))
            view.getSuperviseList(taskType, taskNo, userCode, roleCode, startTime, endTime, taskState, page, pageSize);
        else if (isEquipment)
            view.getEquipmentList(taskType, taskNo, userCode, roleCode, startTime, endTime, taskState, page, pageSize);
        else
            view.getQualityList(taskType, taskNo, userCode, roleCode, startTime, endTime, taskState, page, pageSize);
    }

    @Override
    public void showQualities(List<QualityBean> list) {
        if (StringUtils.isEmpty(list))
            list = new ArrayList<>();

        // Only a refresh decides the empty view. An empty page appended during load-more leaves
        // the current rows and view as they are.
        if (!isLoadingMore) {
            view.setRlContentVisible(list.size() > 0 ? View.GONE : View.VISIBLE);
            view.setList(list);
        } else
            view.addList(list);
    }

    @Override
    public void showDevices(List<DeviceBean> list) {
        if (StringUtils.isEmpty(list))
            list = new ArrayList<>();

        if (!isLoadingMore) {
            view.setRlContentVisible(list.size() > 0 ? View.GONE : View.VISIBLE);
            view.setDeviceList(list);
        } else
            view.addDeviceList(list);
    }

    @Override
    public void showSupervises(List<SuperviseBean> list) {
        if (StringUtils.isEmpty(list))
            list = new ArrayList<>();

        if (!isLoadingMore) {
            view.setRlContentVisible(list.size() > 0 ? View.GONE : View.VISIBLE);
            view.setSuperviseList(list);
        } else
            view.addSuperviseList(list);
    }

    @Override
    public void showQuality(QualityBean qualityBean) {
        view.toQualityCloseActivity(qualityBean, taskType);
    }

    @Override
    public void showQualityDetail(QualityBean qualityBean) {
        view.toQualityChangeActivity(qualityBean, taskType);
    }

    @Override
    public void showText(String taskId) {
        // Urging picks its endpoint from taskType, not from the title that showEmpty uses.
        if (this.taskType.contains("设备"))
            view.getEqUrgeTask(taskId, taskType);
        else
            view.getUrgeTask(taskId, taskType);
    }
}
