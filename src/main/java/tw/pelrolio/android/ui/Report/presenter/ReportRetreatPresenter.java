/*
 * Checks a typed reason for sending an incident back and hands it, with two ids taken from the
 * launching Intent, to the view.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import tw.pelrolio.android.ui.Report.presenter.ReportRetreatContract;
import tw.pelrolio.android.ui.Report.view.RetreatView;
import tw.pelrolio.android.util.StringUtils;

public class ReportRetreatPresenter implements ReportRetreatContract{
    private RetreatView view;
    private  String commId;
    private String incidentId;

    public ReportRetreatPresenter(RetreatView v) {
        view = v;
    }

    /**
     * Must run before submitRetreat, since the ids stay null until they are read here.
     */
    @Override
    public void loadIntent(Intent intent) {
        commId = intent.getStringExtra("commID");
        incidentId = intent.getStringExtra("incidentId");
        view.initActionBar();
        view.setOnclicLisner();
    }

    @Override
    public void submitRetreat(String message) {
        // An empty reason only shows a prompt, and nothing reaches the view.
        if (StringUtils.isEmpty(message)){
            view.showMsg("请输入退回原因");
            return;
        }
        view.getRetreat(commId,incidentId,StringUtils.formatInput(message));
    }
}
