package tw.pelrolio.android.ui.SpaceSearch.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.SpaceSearch.SpaceRecordBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

/**
 * Contract for a records tab of a space (inspection or maintenance records), paged.
 */
public interface SpaceRecordContract {

    interface Presenter {
        void init();

        /** @param arguments the tab's arguments: mSpaceId, and mIsXunJian for inspection records */
        void loadData(Bundle arguments);

        void refresh();

        void loadMore();

        void setRecordList(List<SpaceRecordBean> list);

        void onRecordClick(SpaceRecordBean record);
    }

    interface View extends BaseView {
        void initRecyclerView();

        void initMaterialRefresh();

        /** @param requestCode the kind of records: 1 inspection, 2 maintenance */
        void getSpaceRecord(String spaceId, int pageSize, int pageIndex, int requestCode);

        void setRlNoContentVisible(int visibility);

        void setList(List<SpaceRecordBean> data);

        void addList(List<SpaceRecordBean> data);

        void toSpaceRecordDetailActivity(SpaceRecordBean data, boolean isXj);
    }
}
