/*
 * Declares a material out-bound form. Purposes, ascriptions and processes are loaded into lists
 * and one of each is set. The depot and department are opened and set, and materials are added,
 * renumbered and removed. submitOutbound sends it with remarks.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;
import java.util.List;
import tw.pelrolio.android.bean.Report.AscriptionBean;
import tw.pelrolio.android.bean.Report.DepartmentBean;
import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.bean.Report.ProcessBean;
import tw.pelrolio.android.bean.Report.PurposeBean;
import tw.pelrolio.android.bean.Report.ReportDepotBean;

/** Actions of the material screen, implemented by ReportMaterialPresenter. */
public interface ReportMaterialContract {
    void initData(Intent intent);

    void onPurposeListLoaded(List<PurposeBean> PurposeList);

    void onAscriptionListLoaded(List<AscriptionBean> data);

    void openDepotSelect();

    void openDepartmentSelect();

    void setDepot(ReportDepotBean bean);

    void setDepartment(DepartmentBean bean);

    void openMaterialGenre();

    void addMaterial(MaterialTypeBean bean);

    /**
     * Takes the bean and its position.
     */
    void prepareNumberEdit(MaterialTypeBean bean, int index);

    /**
     * Receives only the new number as text, so the implementation must keep the material chosen in
     * prepareNumberEdit until this call.
     */
    void confirmNumber(String number);

    /**
     * Removes by list position, not by bean.
     */
    void removeMaterial(int position);

    void loadPurposes();

    void loadProcesses();

    void setProcess(ProcessBean process);

    void onProcessListLoaded(List<ProcessBean> content);

    /**
     * A second callback with the same list type as onProcessListLoaded, for the default process.
     */
    void onDefaultProcessLoaded(List<ProcessBean> content);

    void loadAscriptions();

    void setPurpose(PurposeBean purpose);

    void setAscription(AscriptionBean bean);

    void submitOutbound(String remarks);

    void showApplyDialog();

    void setOutType(String s);
}

