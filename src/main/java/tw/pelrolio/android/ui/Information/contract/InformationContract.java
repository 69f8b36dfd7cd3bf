/*
 * Pairs the announcement screen's view and presenter interfaces: the presenter drives View2
 * through setup, fetching and list updates, and the view reports loaded data and user gestures
 * back through Presenter.
 */
package tw.pelrolio.android.ui.Information.contract;

import java.util.List;

import tw.pelrolio.android.bean.Information.InformationBean;
import tw.pelrolio.android.bean.Information.InformationType;
import tw.pelrolio.android.ui.Base.contract.BaseView;

public interface InformationContract {

    /**
     * Implemented by InformationActivity; the get methods only start network requests, and their
     * results come back through the presenter's onTypesLoaded and onInformationsLoaded.
     */
    public interface View2 extends BaseView {
        void initActionBar();

        // 获取Tablayout类型
        void getIrnfomationType();

        void initRecycleView();

        void initFresh();

        // 初始化Layout
        void initTabLayout(List<InformationType> informationTypes);

        // 获取信息公告
        void getIrnfomations(String parentId, int page, int pageSize);

        // 是否显示暂无内容
        void setNoContentVisible(int visible);

        // 设置信息公告信息
        void setList(InformationType informationType, List<InformationBean> list);

        // 增加数据
        void addList(List<InformationBean> list);
    }

    public interface Presenter {

        /**
         * Called once from onCreate; runs the view's setup methods and then requests the type
         * list.
         */
        void start();

        /**
         * 加载类型分类成功
         */
        void onTypesLoaded(List<InformationType> informationTypes);

        void selectType(int position);

        void refresh();

        /** The next page of the selected type, added below the ones shown. */
        void loadMore();

        /**
         * 加载文档信息成功
         */
        void onInformationsLoaded(List<InformationBean> informationBeans);
    }
}
