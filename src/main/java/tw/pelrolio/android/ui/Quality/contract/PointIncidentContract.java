/*
 * Couples a presenter that reads a Bundle of arguments and loads a list of incidents with a view.
 * The view queries incidents by an InterfaceBean, a start time and current and total page, shows
 * them, and shows or hides loading.
 */
package tw.pelrolio.android.ui.Quality.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Base.InterfaceBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.ui.Base.contract.BaseView;

public interface PointIncidentContract {
    interface View extends View2 {
    }

    interface View2 extends BaseView {


        void setTabPosition(int position);

        void queryIncidents(InterfaceBean bean, String startTime, int currentPage, int totalPage);

        void showIncidents(List<PointIncident> beans);

        void hideLoading();

        void showLoading();
    }

    interface Presenter {


        void restoreArguments(Bundle arguments);

        void loadIncidents(List<PointIncident> incidents);


    }

}
