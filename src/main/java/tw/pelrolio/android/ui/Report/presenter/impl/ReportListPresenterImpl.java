/*
 * Pages through report deals using the filters in its fields. The tab sets status and dealFilter,
 * the category sets tabIndex, and a report-type or room filter, a keyword and a dealType are added
 * on top. Every tab, category or keyword change resets to page 1 and clears the list before
 * requesting, while loadMore advances the page and keeps the existing rows. onListLoaded uses
 * loadMore to decide whether results replace or extend the list. commId comes from the user
 * repository in initPage, and every request uses it.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.common.UserRepository;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.ui.Report.presenter.ReportDealPresenter;
import tw.pelrolio.android.ui.Report.view.ReportDealView;
import tw.pelrolio.android.util.StringUtils;

public class ReportListPresenterImpl implements ReportDealPresenter {

    private final ReportDealView view;
    private final UserRepository dataManager;
    /**
     * Only 1 or 2 is ever assigned, by selectTab.
     */
    private int status;
    private int page;
    private final int pageSize;
    private String commId;
    private String keyword;
    private boolean loadMore;
    /**
     * Holds the category index plus one; the value 3 switches filtering from report type to room.
     */
    private int tabIndex;
    /**
     * Set to 1 only by tab 2; openDetail passes it to the detail screen as a boolean.
     */
    private int dealFilter;
    private JhReportTypeBean reportType;    // 报事类型
    private RoomSignBean roomSign;   // 选择房产类型
    private String dealType;
    private boolean emptyHintVisible;

    public ReportListPresenterImpl(ReportDealView view) {
        this.view = view;
        dataManager = UserManagerProvider.provideUserRepository();
        status = 1;
        tabIndex = 1;
        page = 1;
        pageSize = 10;
        dealFilter = 0;
        emptyHintVisible = false;
        this.view.setRefreshEnable(true);
        dealType = "";
    }

    @Override
    public void initPage() {
        view.initActionBar();
        view.initTab();
        view.initRecyclerView();
        view.initListener();
        view.initMaterialRefresh();
        // 初始化用户参数
        UserInfo mUserInfo = dataManager.getUserInfo();
        // A community id that is empty or "0" shows a message and exits after 1000 ms, leaving
        // commId unset.
        if (mUserInfo != null && !StringUtils.isEmpty(mUserInfo.getCommID()) && !mUserInfo.getCommID().equals("0")) {
            commId = mUserInfo.getCommID() + "";
        } else {
            view.showMsg("请先切换到小区再操作");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }
    }

    @Override
    public void selectTab(int tab) {
        // Tab 0 gives status 1 with filter 0, tab 1 gives status 2 with filter 0, and tab 2 gives
        // status 1 with filter 1. Any other value keeps the current state but still reloads.
        switch (tab) {
            case 0:
                status = 1;
                dealFilter = 0;
                emptyHintVisible = false;
                break;
            case 1:
                status = 2;
                dealFilter = 0;
                emptyHintVisible = false;
                break;
            case 2:
                status = 1;
                dealFilter = 1;
                emptyHintVisible = false;
                break;
        }
        updateFilterUi();
        searchKeyword("");
    }

    @Override
    public void selectCategory(int category) {
        tabIndex = category + 1;
        updateFilterUi();
        searchKeyword("");
    }

    private void updateFilterUi() {
        String tipText;
        if (status == 1 && tabIndex == 3) {
            tipText = "请选择房屋";
        } else {
            tipText = "请选择报事类别";
        }
        // The search row shows only for status 1 with filter 0, and the category row only when
        // tabIndex is 3.
        int llSearchVisible = status == 1 && dealFilter == 0 ? View.VISIBLE : View.GONE;
        int llCategoryVisible = tabIndex != 3 ? View.GONE : View.VISIBLE;
        view.setLlSearchVisible(llSearchVisible, llCategoryVisible);
        view.setTvTypeHint(tipText);

        // Whichever filter no longer applies is dropped; with tabIndex 3 the report type is
        // cleared, otherwise the room is.
        if (tabIndex == 3) {
            setTypeFilter(null);
        } else {
            setRoomFilter(null);
        }
    }

    @Override
    public void searchKeyword(String keyword) {
        this.keyword = keyword;
        loadMore = false;
        page = 1;
        requestList();
    }

    @Override
    public void loadMore() {
        // The page number is advanced before the request is sent, so the request fetches the next
        // page.
        loadMore = true;
        page++;
        requestList();
    }

    public void requestList() {
        if (!loadMore) {
            // A fresh search empties the list first, so rows from the previous filters are not
            // shown while loading.
            view.setReportList(new ArrayList<>(), 0, 0);
        }
        // Null filters and an empty keyword are sent as empty strings.
        view.getReportDealList(commId, status, tabIndex, reportType == null ? "" : reportType.getCorpTypeID(), roomSign == null ? "" : roomSign.getRoomID(), dealFilter, dealType, StringUtils.isEmpty(keyword) ? "" : keyword, page, pageSize);
    }

    @Override
    public void onListLoaded(List<ReportDealBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (!loadMore) {
            view.setNoContentVisible(list.size() == 0 ? View.VISIBLE : View.GONE, emptyHintVisible);
            view.setReportList(list, status, dealFilter);
        } else {
            // An empty page during loadMore is taken as the end of the list, so only a message is
            // shown.
            if (list.size() == 0) {
                view.showMsg("到底了");
            } else {
                view.addReportList(list, status);
            }
        }
    }

    @Override
    public void callPhone(ReportDealBean bean) {
        if (bean != null) {
            String phone = bean.getPhone();
            if (StringUtils.isEmpty(phone)) {
                view.showMsg("未填写联系电话");
            } else {
                view.showCallDialog(phone);
            }
        }
    }

    @Override
    public void openDetail(ReportDealBean bean) {
        if (bean != null) {
            view.toReportDealDetailActivity(commId, bean, dealFilter == 1, emptyHintVisible);
        }
    }

    @Override
    public void openMonthReport(ReportDealBean bean) {
        view.toReportMouthActivity(commId, bean);
    }

    @Override
    public void requestMonthSum() {
        // Sends fixed arguments, independent of the current tab and filters.
        view.getMouthSum(commId, 2, 1, 1, pageSize, 0);
    }


    @Override
    public void chooseTarget() {
        if (status == 1 && tabIndex == 3) { // 选择房产报事类型
            view.toReportHouseSelectActivity();
        } else {    // 选择报事类型
            view.toReportTypeSelectActivity();
        }
    }

    @Override
    public void setTypeFilter(JhReportTypeBean type) {
        reportType = type;
        // The "reselect" suffix is added only when a filter is set; null clears the text.
        view.setTvTypeText(type == null ? "" : type.getTypeName() + "(点击重选)");
    }

    @Override
    public void setRoomFilter(RoomSignBean sign) {
        roomSign = sign;
        view.setTvTypeText(sign == null ? "" : sign.getRoomName() + "(点击重选)");
    }




    @Override
    public void openRightDialog() {
        view.toRightDialog();
    }



    @Override
    public void setDealType(String type) {
        // Choosing "全部" stores an empty dealType, the same as the initial value.
        if (type.equals("全部")) {
            dealType = "";
        } else {
            dealType = type;
        }
    }
}
