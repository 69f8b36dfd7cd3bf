/*
 * Pairs the view and presenter interfaces for the work-order list screen. The view covers UI
 * setup, list display, the list and return network calls, and navigation to the report screens.
 * The presenter receives tab, refresh, paging and dialog events together with the parsed list
 * results.
 */
package tw.pelrolio.android.ui.AcreWorkOrder.contract;

import java.util.List;

import tw.pelrolio.android.bean.AcreWorkOrder.AcreWorkOrderBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface AcreWorkOrderContract {

    interface AcreWorkOrderView extends BaseView {

        void initActionBar();

        void initTabLayout();

        void initRecycleView();

        void initFresh();

        void setRlNoContentVisible(int visible);

        /**
         * selectPos is the selected tab index, which sets the adapter's display mode.
         */
        void setList(List<AcreWorkOrderBean> list, int selectPos);

        void addList(List<AcreWorkOrderBean> list);

        void getAcreWorkOrderList(int pageIndex, int pageSize, int IsGetIncident);

        void getIncidentReturn(String IncidentID, String IncidentNote);

        void toReportIndoorActivity(AcreWorkOrderBean bean);

        void toReportPublicActivity(AcreWorkOrderBean bean);
    }

    interface AcreWorkOrderPresenter {

        void loadData();

        void selectTab(int pos);

        void refresh();

        void loadMore();

        /**
         * Called by the view with the parsed page after a successful list request.
         */
        void onListLoaded(List<AcreWorkOrderBean> list);

        void submitIncidentReturn(AcreWorkOrderBean bean, String note);

        void createIncidentOrder(String area, AcreWorkOrderBean bean);
    }
}
