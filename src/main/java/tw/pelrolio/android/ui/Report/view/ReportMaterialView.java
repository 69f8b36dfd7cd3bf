/*
 * Declares a materials-request view. The user picks a process, department, depot, ascription and
 * purpose through dialogs and selection screens, opens a number dialog for a list position, and
 * sends everything with submit.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Report.AscriptionBean;
import tw.pelrolio.android.bean.Report.ProcessBean;
import tw.pelrolio.android.bean.Report.PurposeBean;
import tw.pelrolio.android.bean.Report.ReportLyLcBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface ReportMaterialView extends BaseView {
    void initRecycleView();

    void initOnclick();

    void setTvProcessText(String s);

    void setTvAppLicationText(String role_name);

    void setTvDeportText(String inventory_name);

    void seList(List<ReportLyLcBean> list);

    void dialogDisMiss();

    void showProcess(List<ProcessBean> data);

    void toReportMaterielGenreActivity(String tvProcessText, String inventory_name);

    void initActionBar();

    void exit();

    void showApplicationDialog();

    void getFlowPath();

    void getUserDep();

    void getAscription(String reportId);

    void toChooseDepartmentActivity();

    void getMaterialPurpose(String s);

    void toReportDepotActivity(String dep, String inventory_name);

    void setTvDepartmentText(String user_unit);

    void showAscriptionDialog(List<AscriptionBean> data);

    void tvAscriptionText(String contentText);

    void tvPurposeText(String useText);

    void showNumberDialog(int position);

    void showPurposeDialog(List<PurposeBean> data);

    /**
     * Ten String parameters; because they share one type, only position tells them apart, so
     * caller and implementer must use the same order.
     */
    void submit(String id, String id1, String id2, String id3, String l, String s, String name, String company, String s1, String s2);
}
