package tw.pelrolio.android.ui.pubLick.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskPoint;
import tw.pelrolio.android.bean.Publick.PublicPointBean;

/**
 * Spot-check coverage of a task's points: the view that CurrencyPointActivity implements and its
 * presenter.
 */
public interface CurrencyPointContract {

    interface View {
        void initActionBar();

        void initRecycleView();

        void setNoContentVisible(int visibility);

        void setPublicList(List<PublicPointBean> list, String taskId);

        void setInspList(List<TaskPoint> list, String taskId);
    }

    interface Presenter {
        void init(Intent intent);
    }
}
