/*
 * init stores the intent, picks the community and the mode, sets up the view and loads page 1.
 * refresh and loadMore only move the shared page number and call request, which asks the view for
 * that page. The view hands the JSON answer to setListData, which reads the same page number to
 * choose between replacing and appending, so an answer must belong to the page last requested.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.bean.Search.JhReportSearchBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.ui.Search.presenter.ReportSearchPresenter;
import tw.pelrolio.android.ui.Search.view.ReportSearchView2;
import tw.pelrolio.android.util.StringUtils;

/**
 * Result list of a work-order search. The filters come from the search screen as Intent extras and
 * are sent unchanged with every page; opened with IsUser it lists the user's own work orders.
 */
public class ReportSearchPresenterImpl implements ReportSearchPresenter {
    private static final int PAGE_SIZE = 10;
    private final ReportSearchView2 view;
    private Intent intent;
    private String commId;
    private boolean isUser;
    private int page = 1;

    public ReportSearchPresenterImpl(ReportSearchView2 view) {
        this.view = view;
    }

    @Override
    public void init(Intent intent) {
        this.intent = intent;
        UserInfo userInfo = UserManagerProvider.provideUserRepository().getUserInfo();
        commId = intent.getStringExtra("commID");
        // An absent or empty commID extra falls back to the user's community; the chosen id is
        // also passed on when an item is opened.
        if (StringUtils.isEmpty(commId)) {
            commId = userInfo.getCommID();
        }
        isUser = intent.getBooleanExtra("IsUser", false);
        view.initActionBar(isUser ? "我的工单" : "报事查询结果");
        view.initRecyclerView();
        view.initRefresh();
        refresh();
    }

    @Override
    public void refresh() {
        page = 1;
        request();
    }

    @Override
    public void loadMore() {
        // Example: after refresh page is 1; two loadMore calls then request pages 2 and 3, each of
        // PAGE_SIZE rows.
        page++;
        request();
    }

    private void request() {
        // The IsUser mode lists by user code alone; no filter extra and no community is sent.
        if (isUser) {
            view.getSearchMyList(UserManagerProvider.provideUserRepository().getUserInfo().getUserCode(), page, PAGE_SIZE);
            return;
        }
        // Extras are read afresh for each page: a missing string becomes "" through text(),
        // reportType defaults to 0, isComplaints true sends 1, and mIsPersonal sends true only
        // when it equals 1.
        view.search(commId, "", String.valueOf(intent.getIntExtra("reportType", 0)), text("reportState"),
                intent.getBooleanExtra("isComplaints", false) ? 1 : 0, intent.getIntExtra("mIsPersonal", 0) == 1,
                text("dealUser"), text("dealState"), text("dealStartDate"), text("dealEndDate"),
                text("endDate"), text("startDate"), text("houseKeeper"), text("admiUser"), text("mBuildSNum"),
                text("roomID"), text("mDuty"), text("mBigCorpTypeID"), 0, text("regionalPlace"), text("mOverdue"),
                text("mOverdueDay"), page, PAGE_SIZE);
    }

    private String text(String key) {
        String value = intent.getStringExtra(key);
        return value == null ? "" : value;
    }

    @Override
    public void setListData(String data) {
        List<JhReportSearchBean> list = new Gson().fromJson(data, new TypeToken<List<JhReportSearchBean>>() {
        }.getType());
        // Page 1 always replaces the list, even with an empty answer; a later empty page shows the
        // end-of-list message and leaves the list as it is.
        if (page == 1) {
            view.setList(list);
        } else if (list == null || list.isEmpty()) {
            view.showMsg("到底了");
        } else {
            view.addList(list);
        }
    }

    @Override
    public void onItemClick(String incidentID) {
        view.toWarningDetailActivity(commId, incidentID);
    }
}
