package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

/** Actions of the return-visit and close screens, implemented by ReportRetreatPresenter. */
public interface ReportRetreatContract {
    void loadIntent(Intent intent);

    void submitRetreat(String message);
}

