/*
 * Couples a presenter that reads a Bundle of arguments and loads task standards with a view. The
 * view queries by an InterfaceBean, a status and current and total page, then shows the results
 * after a leading int.
 */
package tw.pelrolio.android.ui.Quality.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Base.InterfaceBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskStandard;
import tw.pelrolio.android.ui.Base.contract.BaseView;

public interface TaskStandardContract {
    interface View extends View2 {
    }

    interface View2 extends BaseView {


        void queryStandards(InterfaceBean bean, String status, int currentPage, int totalPage);

        void showStandards(int i, List<TaskStandard> beans);

        void hideLoading();

        void showLoading();
    }

    interface Presenter {

        void restoreArguments(Bundle arguments);

        void loadStandards(List<TaskStandard> standards);

    }

}
