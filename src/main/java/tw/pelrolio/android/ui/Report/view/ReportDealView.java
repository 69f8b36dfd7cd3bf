/*
 * Declares the operations for a paged, searchable list of reports to handle: refresh and
 * search-bar controls, a type filter, navigation to detail, month and selection screens, a call
 * dialog, and two fetch requests, getReportDealList and getMouthSum.
 */
package tw.pelrolio.android.ui.Report.view;

import android.support.annotation.NonNull;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface ReportDealView extends BaseView {

    void initMaterialRefresh();

    void initRecyclerView();

    void initTab();

    void exit();

    void initActionBar();

    void initListener();

    void setRefreshEnable(boolean enable);

    void setLlSearchVisible(int visible, int bottomVisible);

    void setNoContentVisible(int visible, boolean show);

    void setTvTypeText(String text);

    void setTvTypeHint(String hint);

    void addReportList(@NonNull List<ReportDealBean> reports, int total);

    void setReportList(@NonNull List<ReportDealBean> reports, int page, int totalPage);

    void toRightDialog();

    void toReportTypeSelectActivity();

    void toReportHouseSelectActivity();

    void toReportDealDetailActivity(String title, ReportDealBean bean, boolean flag, boolean b);

    void showCallDialog(String phone);

    void getReportDealList(String text, int i, int i1, String timeStar, String timeEnd, int i2,String houseIds, String userAll, int page, int PAGE_SIZE);

    void getMouthSum(String s, int i, int year, int month, int select, int page);

    void toReportMouthActivity(String title, ReportDealBean bean);
}
