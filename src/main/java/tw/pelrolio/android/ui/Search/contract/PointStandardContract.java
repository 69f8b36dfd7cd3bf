/*
 * Declares the contracts for the inspection-standard list: the view sets up its widgets, shows
 * data or an empty state and loads standards by PMGLID, and the presenter reads the Intent and
 * takes loaded results.
 */
package tw.pelrolio.android.ui.Search.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Search.PointStandardBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

public interface PointStandardContract {

    interface StandardView extends BaseView {
        //初始化actionBar
        void initActionBar();

        //初始化刷新控件
        void initMaterialRefresh();

        //初始化标准列表
        void initRecyclerView();


        /**
         * Replaces the shown standards with the given list.
         */
        void setDataList(final List<PointStandardBean> dataList);

        //获取标准列表
        void getStandardList(String PMGLID);

        //设置无内容显示
        void setNoContentVisible(int visible);

        void exit();
    }

    interface StandardPresenter {
        //解析intent
        void init(Intent intent);

        /**
         * Receives the list the view has fetched.
         */
        void setStandardList(List<PointStandardBean> list);

        /**
         * Starts loading the standards.
         */
        void refresh();
    }
}
