package tw.pelrolio.android.ui.Report.view;

import tw.pelrolio.android.ui.Base.view.BaseView;

/** View of the return-visit and close screens: the presenter checks the reason and asks the view to send it. */
public interface RetreatView extends BaseView {
    void initActionBar();

    void setOnclicLisner();

    void getRetreat(String commId, String incidentId, String reason);
}
