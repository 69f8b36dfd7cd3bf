/*
 * Runs the screen that forwards an incident to other handlers. initData reads the incident context
 * from the Intent, preselects the duty-type radio and any category passed in, and locks those
 * choices for complaints. A report category must be set before dispatch users can be requested,
 * because the request uses its corp type id. Changing the duty type clears both category and
 * users. submitRelay joins the chosen users' names and codes and passes them to
 * view.getRelayWritten.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.ui.Report.presenter.ReportDispatchContract;
import tw.pelrolio.android.ui.Report.view.ReportDispatchView;
import tw.pelrolio.android.util.StringUtils;

public class ReportDispatchPresenter implements ReportDispatchContract {

    private ReportDispatchView view;

    private String commId;
    private String incidentId;
    private String incidentPlace;
    /**
     * Defaults to 1 when the extra is absent; it is passed on unchanged to the category selector.
     */
    private int drClass;
    private String dyty;
    private boolean isTouSu;

    private JhReportTypeBean reportCategory;
    private List<ReportDealUserBean> dispatchUsers;

    public ReportDispatchPresenter(ReportDispatchView view) {
        this.view = view;
    }


    @Override
    public void initData(Intent intent) {
        commId = intent.getStringExtra("CommID");
        incidentId = intent.getStringExtra("IncidentID");
        incidentPlace = intent.getStringExtra("IncidentPlace");
        drClass = intent.getIntExtra("DrClass", 1);
        dyty = intent.getStringExtra("Dyty");
        isTouSu = intent.getBooleanExtra("IsTouSu", false);
        // An empty duty type falls back to the property type. Any value containing the property
        // word checks the first radio, and every other value checks the second.
        if (StringUtils.isEmpty(dyty)) {
            dyty = "物业类";
        }
        if (dyty.contains("物业")) {
            view.setRbReportResponsible1Checked(true);
            view.setRbReportResponsible2Checked(false);
        } else {
            view.setRbReportResponsible1Checked(false);
            view.setRbReportResponsible2Checked(true);
        }

        String bigTypeName = intent.getStringExtra("BigTypeName");
        String corpTypeId = intent.getStringExtra("CorpTypeID");
        if (!StringUtils.isEmpty(bigTypeName) && !StringUtils.isEmpty(corpTypeId)) {
            // A category passed in from the caller goes through setReportCategory so its label is
            // shown at once.
            reportCategory = new JhReportTypeBean();
            reportCategory.setCorpTypeID(corpTypeId);
            reportCategory.setTypeName(bigTypeName);
            setReportCategory(reportCategory);
        }

        // For complaints, duty type and category are shown but cannot be changed.
        if (isTouSu) {
            view.setRbReportResponsible1CanChecked(false);
            view.setRbReportResponsible2CanChecked(false);
            view.setTvReportCategoryEnable(false);
            view.setTvReportCategoryBackground(R.drawable.input_bg);
        }

        // Missing id or place closes the screen after one second; the radio and category setup
        // above has already run by then.
        if (StringUtils.isEmpty(incidentId) || StringUtils.isEmpty(incidentPlace)) {
            view.showMsg("缺少参数");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }
        view.initActionBar();
        view.initListener();
    }

    @Override
    public void setDutyType(String dutyType) {
        this.dyty = dutyType;
        // The category list depends on dyty, which selectReportCategory passes on, so changing
        // duty type invalidates both the category and the users chosen under it.
        setReportCategory((JhReportTypeBean) null);
        setDispatchUsers((List<ReportDealUserBean>) null);
    }


    @Override
    public void selectReportCategory() {
        view.toSelectReportCategory(this.incidentPlace, this.drClass, this.dyty, this.commId);
    }

    @Override
    public void selectDispatchUser() {
        // Users are loaded by the category's corp type id, so without a category there is nothing
        // to query.
        if (reportCategory == null) {
            view.showMsg("请选择报事类别");
            return;
        }
        view.toSelectDispatchUser();
        view.getDispatchUser(incidentId, reportCategory.getCorpTypeID());
    }

    @Override
    public void setReportCategory(JhReportTypeBean reportTypeBean) {
        this.reportCategory = reportTypeBean;
        if (reportCategory == null) {
            view.setTvReportCategoryText("");
        } else {
            // The suffix tells the user the label can be tapped to choose again.
            view.setTvReportCategoryText(reportCategory.getTypeName() + "(点击重选)");
        }
    }

    @Override
    public void setDispatchUsers(List<ReportDealUserBean> users) {
        if (users == null) {
            users = new ArrayList<>();
        }
        this.dispatchUsers = users;
        String names = "";
        // Null entries are skipped. For example, users A and B give "A,B" plus the reselect hint,
        // and an empty list gives an empty label.
        for (int i = 0; i < users.size(); i++) {
            ReportDealUserBean userBean = users.get(i);
            if (userBean != null) {
                names += userBean.getUserName();
                if (i != users.size() - 1) {
                    names += ",";
                }
            }
        }
        view.setTvDispatchUserText(StringUtils.isEmpty(names) ? "" : names + "(点击可重新选择)");
    }

    @Override
    public void showDealUserList(List<ReportDealUserBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        view.setDealUserList(data);
    }

    @Override
    public void submitRelay(String reportCategory, String dispatchUserNames, String relayRemarks) {
        //检查报事类别
        if (StringUtils.isEmpty(reportCategory)) {
            view.showMsg("请选择类别");
            return;
        }

        // 检查责任人名字
        String reversionCurrUser = "";
        String reversionCurrUserCode = "";
        // Both the stored list and the label text passed in must be present.
        if (dispatchUsers == null || StringUtils.isEmpty(dispatchUserNames)) {
            view.showMsg("请选择责任人");
            return;
        } else {
            // Names and codes are joined in the same order so positions match; for example, users
            // (A, a1) and (B, b2) give "A,B" and "a1,b2".
            for (int i = 0; i < dispatchUsers.size(); i++) {
                ReportDealUserBean userBean = dispatchUsers.get(i);
                if (userBean != null) {
                    reversionCurrUser += userBean.getUserName();
                    reversionCurrUserCode += userBean.getUserCode();
                    if (i != dispatchUsers.size() - 1) {
                        reversionCurrUser += ",";
                        reversionCurrUserCode += ",";
                    }
                }
            }
        }


        if (StringUtils.isEmpty(relayRemarks)) {
            view.showMsg("请填写转发原因");
            return;
        }

        // The reportCategory argument is only checked for emptiness; the corp type id comes from
        // the stored field. The remarks are encoded before sending.
        view.getRelayWritten(commId, incidentId, this.reportCategory.getCorpTypeID(), this.dyty, reversionCurrUser, reversionCurrUserCode, StringUtils.encode(relayRemarks), 0);
    }

}
