/*
 * Shows fee projects as a tree that the user browses one level at a time, until a project with no
 * children is picked. setProjects stores the root list and opens level 1. Clicking a project with
 * children goes one level down. onBack goes one level up, or exits from level 1. currentProject
 * and level are shared by these steps, and they always change together inside openLevel.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;
import tw.pelrolio.android.ui.Report.presenter.ServiceFeeProjectPresenter;
import tw.pelrolio.android.ui.Report.view.ServiceFeeProjectView;
import tw.pelrolio.android.util.StringUtils;

public class ServiceFeeProjectPresenterImpl implements ServiceFeeProjectPresenter {

    private final ServiceFeeProjectView view;

    private ReportServiceFeeProjectBean currentProject;
    private List<ReportServiceFeeProjectBean> rootProjects;

    /**
     * Stays 0 until setProjects first runs, which raises it to 1 for the root list; each step down
     * adds 1.
     */
    private int level = 0;

    public ServiceFeeProjectPresenterImpl(ServiceFeeProjectView view) {
        this.view = view;
    }

    @Override
    public void initFromIntent(Intent intent) {
        String commId = intent.getStringExtra("mCommId");
        String businessSource  = intent.getStringExtra("mBusinessType");
        int isMobile = intent.getIntExtra("mIsMobile",0);
        view.initActionBar();
        view.initRecyclerView();
        view.getReportServiceFeeProject(commId, StringUtils.isEmpty(businessSource) ? "":businessSource,isMobile);
    }

    @Override
    public void setProjects(List<ReportServiceFeeProjectBean> roots) {
        this.rootProjects = roots == null ? new ArrayList<ReportServiceFeeProjectBean>():roots;
        // currentProject is still null on the first call, so the roots are shown as level 1.
        openLevel(currentProject,true);
    }

    @Override
    public void openLevel(ReportServiceFeeProjectBean project,boolean isAdvance) {
        this.currentProject = project;
        if(isAdvance){
            level++;
        }else{
            level--;
            // Going back from level 3 under project B (a child of A) sets level 2 and
            // currentProject A, so A's children are shown. Going back from level 2 sets
            // currentProject to null, and the roots are shown again.
            this.currentProject = level > 1 ? findParent(rootProjects, project) : null;
        }
        // If none of the cases below match, the view receives this empty list.
        List<ReportServiceFeeProjectBean> list = new ArrayList<>();
        if(currentProject == null){
            list = rootProjects;
        }
        if(level > 1 && isAdvance){
            list = project.getChildren();
        }
        if(level > 1 && !isAdvance && currentProject != null){
            list = currentProject.getChildren();
        }
        view.setTitle("费用项目选择(第"+level+"级)");
        view.setReportServiceFeeProjectList(list);
    }

    @Override
    public void onProjectClick(ReportServiceFeeProjectBean project) {
        // A project without children is a leaf and gets selected
        if(project.getChildren().size() == 0){
            view.onSelect(project);
        }else{
            openLevel(project,true);
        }
    }

    private ReportServiceFeeProjectBean findParent(List<ReportServiceFeeProjectBean> projects, ReportServiceFeeProjectBean target) {
        // Searches depth-first and returns the first project whose child list contains the target,
        // matched with equals. It returns null when no project matches.
        for (ReportServiceFeeProjectBean p : projects) {
            List<ReportServiceFeeProjectBean> children = p.getChildren();
            if (children == null) continue;
            if (children.contains(target)) return p;
            ReportServiceFeeProjectBean found = findParent(children, target);
            if (found != null) return found;
        }
        return null;
    }

    @Override
    public void onBack() {
        // At level 1 the roots are showing, so back closes the screen.
        if(level <= 1){
            view.exit();
        }else{
            openLevel(currentProject,false);
        }
    }
}
