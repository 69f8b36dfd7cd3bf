/*
 * Declares a work-order info page. loadDetail starts it with the project id, the incident, a
 * permission value, a bean and a read-only flag. Close, process and follow clicks are separate
 * actions, and images and texts are pushed in by show methods.
 */
package tw.pelrolio.android.ui.Report.presenter;

import java.util.List;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;

/** Actions of the work-order info page, implemented by ReportDealDetailPresenter. */
public interface ReportDealDetailActions {
    void initView();

    void loadDetail(String mCommId, String incident, int permission, ReportDealDetailBean bean, boolean readOnly);

    void onCloseClick();

    void callPhone(String phone);

    void onProcessClick();

    void onFollowClick();

    void addImages(List<String> images);

    /**
     * Takes a name together with the warning bean it applies to.
     */
    void hideWarning(String name, ReportWarningBean bean);

    void showImages(String[] images);

    void showFollowText(String text);

    void showProcessText(String text);
}

