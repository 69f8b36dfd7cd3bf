/*
 * Declares the callbacks of a screen listing JhReportSearchBean results. The screen sets up its
 * action bar, list and refresh, replaces or extends the list, and opens a detail by community and
 * incident id. It also issues two kinds of request: one for the user's own items, and one for a
 * search with many filters.
 */
package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.ui.Base.view.BaseView;
import tw.pelrolio.android.bean.Search.JhReportSearchBean;

/** View of the work-order search result screen, driven by ui.Search.presenter.impl.ReportSearchPresenterImpl. */
public interface ReportSearchView2 extends BaseView {
    void initActionBar(String title);

    void initRecyclerView();

    void initRefresh();

    void setList(List<JhReportSearchBean> temp);

    void addList(List<JhReportSearchBean> temp);

    void toWarningDetailActivity(String mCommID, String mIncidentID);

    /**
     * mIsCurrent and mIsUserID are ints here and at the end of search as well.
     */
    void getSearchMyList(String mUserID, int mIsCurrent, int mIsUserID);

    /**
     * Takes twenty-four filter values by position, and most of them are Strings, so two swapped
     * arguments still compile. Callers must keep this exact order, in which endDate comes before
     * startDate.
     */
    void search(String commID, String IsUser, String reportType, String reportState, int isComplaints, boolean mIsPersonal, String dealUser, String dealState, String dealStartDate, String dealEndDate, String endDate, String startDate, String houseKeeper, String admiUser, String mBuildSNum, String roomID, String mDuty, String mBigCorpTypeID, int mSource, String regionalPlace, String mOverdue, String mOverdueDay, int mIsCurrent, int mIsUserID );


}

