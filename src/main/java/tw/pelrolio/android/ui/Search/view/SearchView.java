/*
 * Declares a screen that searches CommunicationInfoBean records by keyword and page, sets up its
 * bar, list, listeners and pull refresh, and replaces or extends the shown list.
 */
package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Search.CommunicationInfoBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

/**
 * 通讯查询界面
 */
public interface SearchView extends BaseView {

    void initActionBar();

    void initRecyclerView();

    void initListener();

    void initMaterialRefresh();

    /**
     * 请求查询结果
     *
     * @param keyword 关键字
     * @param page    页数
     */
    void search(String keyword, int page);

    void setCommunicationInfoList(List<CommunicationInfoBean> data);

    void addCommunicationInfoList(List<CommunicationInfoBean> data);
}
