package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Search.PointCheckingHistoryBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

/**
 * 点位任务界面: the check-history tasks of one point, filtered by name and categories.
 */
public interface PointTaskPage extends BaseView {
    void initActionBar();

    void initListener();

    void exit();

    void showChooseDialog(List<String> categories);

    void getPointTaskList(String pointId, String pointName, String categories);

    void setNoContentVisible(int visible);

    void setPointTaskList(List<PointCheckingHistoryBean> list);
}
