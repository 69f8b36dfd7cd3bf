package tw.pelrolio.android.ui.SpaceSearch.contract;

import java.util.List;

import tw.pelrolio.android.bean.SpaceSearch.SpaceSearchBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

/**
 * Contract for the space search screen: search by text and area or by a scanned space code.
 */
public interface SpaceSearchContract2 {

    interface Presenter {
        void init();

        void scan();

        void onScanResult(String result);

        void search(String content, String area);

        void setSearchResult(List<SpaceSearchBean> list);
    }

    interface View2 extends BaseView {
        void initActionBar();

        void initRecycleView();

        void initListener();

        void toScan();

        void getSearchSpace(String content, String categorykey, String areakey, int spaceType, int pageIndex);

        void setList(List<SpaceSearchBean> list);
    }
}
