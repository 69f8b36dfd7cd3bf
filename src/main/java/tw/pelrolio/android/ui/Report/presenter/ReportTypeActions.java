/*
 * Declares a report type chooser that steps through levels of types and back.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;
import android.support.annotation.Nullable;
import java.util.List;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;

/**
 * Report type selection.
 */
public interface ReportTypeActions {

    void initFromIntent(Intent intent);

    void goBack();

    void setTypeList(List<JhReportTypeBean> list);

    /**
     * Null is allowed as curType, and down picks the direction through the levels.
     */
    void loadTypeLevel(@Nullable JhReportTypeBean curType, boolean down);

    void showTypeList(List<JhReportTypeBean> tmpList);
}
