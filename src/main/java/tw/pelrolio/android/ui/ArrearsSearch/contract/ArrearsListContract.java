/*
 * Declares the view and presenter for a paged arrears list. The view runs the paged query,
 * replaces or appends rows, toggles the empty state and load-more, and shows four styled totals.
 * The presenter reads the intent, takes each loaded result and drives refresh, load-more and
 * navigation to the detail screen.
 */
package tw.pelrolio.android.ui.ArrearsSearch.contract;

import android.content.Intent;
import android.text.SpannableStringBuilder;

import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.ArrearsSearchFruitBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

/**
 * @description 欠费清单
 */
public interface ArrearsListContract {

    interface View2 extends BaseView {

        void exit();

        void initActionBar();

        void initRecycleView();

        void toArrearsDetailActivity(ArrearsSearchFruitBean.Details details, String customerId);

        void initReFresh();

        /**
         * The filters are passed as strings, while the page index, page size, sort field and sort
         * direction are passed as ints.
         */
        void getArrearsList(String beginDateTime, String endDateTime, String ownerId, String roomId, String userId, String FeesName, String FeesType, String isFees, int pageIndex, int pageSize, int orderField, int orderType);

        void addList(List<ArrearsSearchFruitBean.Details> list);

        void setNoContentVisible(int visibility);

        /**
         * The four total setters take a SpannableStringBuilder, so each label can carry coloured
         * parts, such as one built by setString below.
         */
        void setTvTotalNumText(SpannableStringBuilder text);

        void setTvSumNumText(SpannableStringBuilder text);

        void setTvNumberNumText(SpannableStringBuilder text);

        void setTvPenaltyNumText(SpannableStringBuilder text);

        void setList(List<ArrearsSearchFruitBean.Details> list);

        void setCanLoadMore(boolean b);

        /**
         * The text with the part from start to its length less endOffset in the colour colorRes.
         */
        SpannableStringBuilder setString(String text, int colorRes, int start, int endOffset);
    }

    interface Presenter {
        void initData(Intent intent);

        void showFruitData(ArrearsSearchFruitBean mBean);

        void refreshList();

        void loadMore();

        void onDetailClick(ArrearsSearchFruitBean.Details bean, String customerId);
    }

}
