/*
 * Drives the bulk download screen: it clears local quality, equipment, user and inspection-plan
 * stores, builds the list of paged download requests the view works through, and persists each
 * fetched batch. onDownloadStart must come first; it shows a placeholder list and calls
 * view.initDownloadWork only after the background clear finishes. onDownloadWorkInfo then receives
 * the server counts and rebuilds the list with one request per ten-item page. The save methods
 * persist batches by delegating to the repositories and plan model held in the fields.
 */
package tw.pelrolio.android.ui.Main.presenter.impl;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.bean.Download.DownloadBean;
import tw.pelrolio.android.bean.Download.DownloadInfoBean;
import tw.pelrolio.android.bean.Download.DownloadWorkInfoBean;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.InspectionPlan.InspectionPlanBean;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.Other.Person;
import tw.pelrolio.android.bean.Other.Problem;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.app.AppSession;
import tw.pelrolio.android.common.EquipmentRepository;
import tw.pelrolio.android.common.QualityRepository;
import tw.pelrolio.android.common.UserRepository;
import tw.pelrolio.android.common.data.EquipmentRepositoryImpl;
import tw.pelrolio.android.common.data.QualityManagerFactory;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.service.ServiceRequestBuilder;
import tw.pelrolio.android.ui.Main.view.DownloadView;
import tw.pelrolio.android.ui.Main.presenter.DownloadPresenter;

/**
 * 下载页面的Presenter实现类
 */
public class DownloadPresenterImpl implements DownloadPresenter {
    private final DownloadView view;

    private final QualityRepository qualityManager;
    private final EquipmentRepository equipmentManager;
    private final UserRepository personManager;

    private final InspectionPlanModel inspectionPlanModel;

    /**
     * Repositories are obtained through their getInstance methods, while inspectionPlanModel is a
     * new instance for each presenter.
     */
    public DownloadPresenterImpl(DownloadView view) {
        this.view = view;
        qualityManager = QualityManagerFactory.getInstance();
        equipmentManager = EquipmentRepositoryImpl.getInstance();
        personManager = UserManagerProvider.getInstance();
        inspectionPlanModel = new InspectionPlanModel();
    }

    @Override
    public void onDownloadStart(Intent data) {
        data.getParcelableArrayListExtra("Download");
        view.initActionBar(); // 初始化actionbar
        view.initRecyclerView(); // 初始化 RecyclerView 容器
        // Placeholder list: all counts zero and both flags false, so every group is present but
        // empty, including the 其他 group.
        view.setDownloadWork(buildDownloadList(0, 0, 0, 0, 0, false, false));
        view.showMsg("正在清理数据");
        // 清理以前的数据
        x.task().run(new Runnable() {
            @Override
            public void run() {
                qualityManager.clearQualityData(); // 清理品质核查及整改
                equipmentManager.clearEquipmentTasks(); // 清理维修保养及设备巡检
                personManager.clearUserCache(); // 用户
                inspectionPlanModel.deleteAll();
                // autoPost runs the runnable on the UI thread, where the view call belongs.
                x.task().autoPost(new Runnable() {
                    @Override
                    public void run() {
                        view.initDownloadWork(); // 初始化
                    }
                });
            }
        });

    }

    @Override
    public void onDownloadWorkInfo(DownloadWorkInfoBean info) {
        // The config flag is enabled only when configState is exactly 1; any other value disables
        // it.
        AppSession.getInstance().setConfigEnabled(info.getConfigState() == 1);

        int qualityCount = info.getTaskQualityCount();
        int rectification = info.getRectificationCount();
        int maintenance = info.getMaintenanceTaskCount();
        int patrol = info.getPatrolTaskExec();
        int plan = info.getCPCount();

        view.showMsg("准备开始下载品质核查任务" + qualityCount + "条," + "品质整改" + rectification + "条," + "设备维保" + maintenance + "条,"
                + "设备巡检" + patrol + "条," + "巡查计划" + plan + "条");

        // Rebuild with the real counts and with both 其他 entries (problem types and staff)
        // included.
        view.setDownloadWork(buildDownloadList(qualityCount, rectification, maintenance, patrol, plan, true, true));
    }

    /**
     * Builds the groups in a fixed order: 其他, then quality check (q), rectification (r),
     * maintenance (g), patrol (p) and plan (check), as passed by onDownloadWorkInfo. isP and isU
     * add the problem-type and staff requests to 其他, and that group is added even when both are
     * false. Every request object is created here up front through ServiceRequestBuilder.
     */
    private List<DownloadBean> buildDownloadList(int q, int r, int g, int p, int check, boolean isP, boolean isU) {
        List<DownloadBean> downloadList = new ArrayList<>();

        // 其他(问题 、人员)
        DownloadBean tag = new DownloadBean("其他");
        if (isP) {
            tag.tagInfoList.add(new DownloadInfoBean("整改问题类型", ServiceRequestBuilder.getInstance().getProblem()));
        }
        if (isU) {
            tag.tagInfoList.add(new DownloadInfoBean("物管人员信息", ServiceRequestBuilder.getInstance().getUserByCommId()));
        }
        downloadList.add(tag);

        // 每页10条, 计算各类任务的页数
        // 品质核查
        int qCount = 0;
        // Page count is the ceiling of count / 10: 23 gives 2 + 1 = 3 pages, 20 gives 2, 0 gives
        // 0. The same rule repeats for each type below.
        if (q % 10 == 0) {
            qCount = q / 10;
        } else {
            qCount = q / 10 + 1;
        }

        // 品质整改
        int rCount = 0;
        if (r % 10 == 0) {
            rCount = r / 10;
        } else {
            rCount = r / 10 + 1;
        }

        // 设备维保
        int gCount = 0;
        if (g % 10 == 0) {
            gCount = g / 10;
        } else {
            gCount = g / 10 + 1;
        }

        // 设备巡检
        int pCount = 0;
        if (p % 10 == 0) {
            pCount = p / 10;
        } else {
            pCount = p / 10 + 1;
        }

        // 巡查计划
        int cCount = 0;
        if (check % 10 == 0) {
            cCount = check / 10;
        } else {
            cCount = check / 10 + 1;
        }

        // 品质核查
        tag = new DownloadBean("品质核查," + "共" + q + "条");
        // temp holds the last item number shown in each page's label.
        int temp;
        // With zero pages the group is still added to the list, just with no entries.
        if (qCount > 0) {
            for (int i = 0; i < qCount; i++) {
                // Only a partial last page ends early: q = 23, i = 2 gives temp = 3 + 20 = 23, so
                // labels read 1~10, 11~20, 21~23; for q = 20 the last page ends at (1 + 1) * 10 =
                // 20.
                if (qCount - 1 == i && q % 10 != 0) {
                    temp = q % 10 + (i * 10);
                } else {
                    temp = (i + 1) * 10;
                }
                // Page numbers given to the request builder are 1-based (i + 1), while the label
                // shows the item range.
                tag.tagInfoList.add(new DownloadInfoBean("品质核查(共" + q + "条)(" + ((i * 10) + 1) + "~" + (temp) + ")", ServiceRequestBuilder.getInstance().getQualityInspectList(i + 1)));
            }
        }
        downloadList.add(tag);

        // 品质整改
        tag = new DownloadBean("品质整改," + "共" + r + "条");
        if (rCount > 0) {
            for (int i = 0; i < rCount; i++) {
                if (rCount - 1 == i && r % 10 != 0) {
                    temp = r % 10 + (i * 10);
                } else {
                    temp = (i + 1) * 10;
                }
                tag.tagInfoList.add(new DownloadInfoBean("品质整改(共" + r + "条)" + "(" + ((i * 10) + 1) + "~" + temp + ")", ServiceRequestBuilder.getInstance().getAbarbeitungTaskList(i + 1)));
            }
        }
        downloadList.add(tag);

        // 设备维保
        tag = new DownloadBean("设备维保," + "共" + g + "条");
        if (gCount > 0) {
            for (int i = 0; i < gCount; i++) {
                if (gCount - 1 == i && g % 10 != 0) {
                    temp = g % 10 + (i * 10);
                } else {
                    temp = (i + 1) * 10;
                }
                tag.tagInfoList.add(new DownloadInfoBean("设备维保(共" + g + "条)" + "(" + ((i * 10) + 1) + "~" + temp + ")", ServiceRequestBuilder.getInstance().getMaintenanceTaskList(i + 1)));
            }
        }
        downloadList.add(tag);

        // 设备巡检
        tag = new DownloadBean("设备巡检," + "共" + p + "条");
        if (pCount > 0) {
            for (int i = 0; i < pCount; i++) {
                if (pCount - 1 == i && p % 10 != 0) {
                    temp = p % 10 + (i * 10);
                } else {
                    temp = (i + 1) * 10;
                }
                tag.tagInfoList.add(new DownloadInfoBean("设备巡检" + "(共" + p + "条)(" + ((i * 10) + 1) + "~" + temp + ")", ServiceRequestBuilder.getInstance().getEquipmentTaskList(i + 1)));
            }
        }
        downloadList.add(tag);

        // 核查计划
        tag = new DownloadBean("核查计划," + "共" + check + "条");
        if (cCount > 0) {
            for (int i = 0; i < check; i++) {
                tag.tagInfoList.add(new DownloadInfoBean("核查计划(共" + check + "条)" + "(" + (i + 1) + ")", ServiceRequestBuilder.getInstance().getComprehensiveTaskWithPager(i + 1)));
            }
        }
        downloadList.add(tag);

        return downloadList;
    }

    // 保存品质核查任务
    @Override
    public void saveQualityCheck(List<QualityCheck> task) {
        qualityManager.saveQualityChecks(task);
    }

    // 保存品质整改
    @Override
    public void saveQualityImprovement(List<QualityImprovement> task) {
        qualityManager.saveQualityImprovements(task);
    }

    @Override
    public void savePerson(List<Person> task) {
        personManager.savePersons(task);
    }

    @Override
    public void saveProblem(List<Problem> task) {
        qualityManager.saveProblems(task);
    }

    @Override
    public void saveInspectionPlans(List<InspectionPlanBean> task) {
        for (InspectionPlanBean plan : task) {
            inspectionPlanModel.savePlan(plan);
        }
    }

    @Override
    public void savePatrol(List<EquipmentPatrol> task) {
        equipmentManager.savePatrols(task);
    }

    // 保存维修保养任务
    @Override
    public void saveMaintenance(List<EquipmentMaintenance> task) {
        equipmentManager.saveMaintenances(task);
    }

    /**
     * 处理返回按钮按下事件
     */
    @Override
    public void onBackPressed() {
        // Leaving is immediate only once the view reports the download complete; otherwise a
        // confirmation dialog is shown.
        if (view.isDownloaded()) {
            view.exit();
        } else {
            view.showExitDialog();
        }
    }
}
