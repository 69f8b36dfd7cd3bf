/*
 * Declares a tree-shaped service-fee project chooser: root projects are set, levels are opened
 * forward or back, and onBack steps out.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;
import java.util.List;
import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;

/**
 * Service fee project selection.
 */
public interface ServiceFeeProjectPresenter {

    void initFromIntent(Intent intent);

    void setProjects(List<ReportServiceFeeProjectBean> roots);

    /**
     * isAdvance picks whether the level is entered or left.
     */
    void openLevel(ReportServiceFeeProjectBean project,boolean isAdvance);

    void onProjectClick(ReportServiceFeeProjectBean project);

    void onBack();
}
