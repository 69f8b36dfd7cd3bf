package tw.pelrolio.android.ui.Search.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Search.CommunicationInfoBean;

/**
 * 通讯查询界面的逻辑
 */
public interface SearchPresenter {

    void init();

    /**
     * 按关键字查询第一页
     */
    void search(String keyword);

    /**
     * 以上次的关键字重新查询
     */
    void refresh();

    boolean canLoadMore();

    void loadMore();

    /**
     * @param list 查询结果, null when the request failed
     */
    void onSearchResult(List<CommunicationInfoBean> list);
}
