/*
 * Declares what the download screen's presenter must handle: a start call that receives the
 * launching Intent, a callback carrying the fetched work info, one save method for each downloaded
 * list (quality checks, quality improvements, persons, problems, inspection plans, patrols and
 * maintenances), and the back press.
 */
package tw.pelrolio.android.ui.Main.presenter;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Download.DownloadWorkInfoBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityImprovement;

/** 下载页面的Presenter: prepares the download rows and keeps what each row fetched. */
public interface DownloadPresenter {
    void onDownloadStart(Intent data);

    void onDownloadWorkInfo(DownloadWorkInfoBean info);

    void saveQualityCheck(List<QualityCheck> task);

    void saveQualityImprovement(List<QualityImprovement> task);

    void savePerson(List<Person> task);

    void saveProblem(List<Problem> task);

    void saveInspectionPlans(List<InspectionPlanBean> task);

    void savePatrol(List<EquipmentPatrol> task);

    void saveMaintenance(List<EquipmentMaintenance> task);

    void onBackPressed();
}
