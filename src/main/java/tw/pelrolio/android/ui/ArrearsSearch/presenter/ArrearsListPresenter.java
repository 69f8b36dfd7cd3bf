/*
 * Presenter for the paged arrears result list. initData reads the search criteria from the intent,
 * and requestList sends them with the current page to the view's loader. pageNo and loadingMore
 * are shared between the paging calls and showFruitData. refreshList starts again at page 1 and
 * replaces the list, while loadMore moves to the next page and appends what comes back.
 */
package tw.pelrolio.android.ui.ArrearsSearch.presenter;

import android.content.Intent;
import android.view.View;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchBean;
import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchFruitBean;
import tw.pelrolio.android.ui.ArrearsSearch.contract.ArrearsListContract;
import tw.pelrolio.android.util.StringUtils;

public class ArrearsListPresenter implements ArrearsListContract.Presenter {

    private ArrearsListContract.View2 view;
    /**
     * Pages are counted from 1; refreshList resets to 1 and each loadMore adds one.
     */
    private int pageNo;
    /**
     * Tells showFruitData whether the next result is appended (true) or replaces the list (false);
     * loadMore sets it and the append clears it.
     */
    private boolean loadingMore;
    private ArrearsSearchBean searchBean;
    /**
     * Fixed at 10; it is also used to judge whether more pages may exist.
     */
    private int pageSize;

    public ArrearsListPresenter(ArrearsListContract.View2 view) {
        this.view = view;
        loadingMore = false;
        pageNo = 1;
        pageSize = 10;
    }

    @Override
    public void initData(Intent intent) {
        searchBean = (ArrearsSearchBean) intent.getSerializableExtra("ArrearsSearchBean");
        // When the criteria extra is missing, a message is shown and the screen is closed after
        // 1000 ms, but the view setup below still runs.
        if (searchBean == null) {
            view.showMsg("参数错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000L);
        }
        view.initActionBar();
        view.initRecycleView();
        view.initReFresh();
    }

    @Override
    public void refreshList() {
        loadingMore = false;
        pageNo = 1;
        requestList();
    }

    @Override
    public void loadMore() {
        loadingMore = true;
        // E.g. after a refresh (page 1), the first loadMore requests page 2 and the next one page
        // 3.
        pageNo++;
        requestList();
    }

    public void requestList() {
        // Every criterion comes from searchBean, so initData must have run first; the current
        // pageNo and pageSize pick the page.
        view.getArrearsList(searchBean.getCustId(), searchBean.getCustName(), searchBean.getRoomID(),
                searchBean.getRoomSign(), searchBean.getCarparkID(), searchBean.getCarparkName(),
                searchBean.getFromDate(), searchBean.getToDate(), searchBean.getExcludeUrged(),
                searchBean.getExcludeLetter(), pageNo, pageSize);
    }

    @Override
    public void showFruitData(ArrearsSearchFruitBean bean) {
        if (bean != null) {
            view.setTvNumberNumText(view.setString(bean.getArrearageRoomCount() + "户", R.color.text_yellow, 0, 1));
            view.setTvSumNumText(view.setString(bean.getDebtsAmountCount() + "元", R.color.text_yellow, 0, 1));
            view.setTvPenaltyNumText(view.setString(bean.getDebtsLateAmountCount() + "元", R.color.text_yellow, 0, 1));
            view.setTvTotalNumText(view.setString(StringUtils.formatMoney(bean.getDebtsAmountCount() + bean.getDebtsLateAmountCount()) + "元", R.color.text_yellow, 0, 1));
            // A full page means more may follow: 10 details keep load-more on, 7 turn it off.
            view.setCanLoadMore(bean.getDetails().size() < pageSize ? false : true);
            if (!loadingMore) {
                // The empty placeholder is updated only on a fresh load, so an empty extra page
                // never hides rows already shown.
                view.setNoContentVisible(bean.getDetails().size() != 0 ? View.GONE : View.VISIBLE);
                view.setList(bean.getDetails());
            } else {
                loadingMore = false;
                view.addList(bean.getDetails());
            }
        }
    }

    @Override
    public void onDetailClick(ArrearsSearchFruitBean.Details detail, String includeQuillage) {
        if (detail != null) {
            view.toArrearsDetailActivity(detail, includeQuillage);
        }
    }
}
