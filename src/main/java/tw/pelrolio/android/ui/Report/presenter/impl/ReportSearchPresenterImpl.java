/*
 * Gathers report search filters chosen through view dialogs and turns them into comma-joined
 * strings for the results screen. initFromIntent must run first: the title it reads decides
 * complaint mode and the personal-order flag that search sends, and it sets the default time
 * range. Each setter stores its choice and shows a summary ending in "(点击重选)". User, housekeeper
 * and public-area candidates load lazily: the select method asks the view to fetch when nothing is
 * cached, and the matching setter caches the result and calls the select method again to open the
 * picker. Organisations are browsed as a stack of levels grouped by the length of their organ
 * code.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.content.Intent;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.OnDuty.ClassesBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.Report.BuildBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.JhUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.User.JhRoomSignBean;
import tw.pelrolio.android.ui.Report.presenter.ReportSearchPresenter;
import tw.pelrolio.android.ui.Search.view.ReportSearchView;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.StringUtils;

public class ReportSearchPresenterImpl implements ReportSearchPresenter {

    private final ReportSearchView view;
    private String title;

    /**
     * Full organisation list from the last setCommunities; drillDownCommunity searches it for
     * children.
     */
    private List<Community> communities = new ArrayList<>();
    /**
     * Levels shown in the project dialog, with the current level last. goBackCommunity pops from
     * it, and picking a project clears it.
     */
    private final List<List<Community>> communityStack = new ArrayList<>();
    /**
     * Only its InPopedom value is passed to search and openSearchDetail.
     */
    private Community project;
    private BuildBean building;
    private RoomSignBean room;
    private JhReportTypeBean reportType;
    /**
     * Cached candidate public areas, while publicAreas holds the ones the user picked.
     */
    private List<ReportPublicAreaBean> publicAreaList;
    private List<ReportPublicAreaBean> publicAreas;

    private boolean isComplaint;

    private String dutyType;
    /**
     * Class type id from classesList, where 0 means all.
     */
    private int classType;
    private final List<ClassesBean> classesList;
    private List<String> reportSources;
    private List<String> reportStatuses;
    /**
     * One candidate list shared by both the deal-user and responsible-user pickers.
     */
    private List<JhUserBean> jhUsers;
    private List<JhUserBean> dealUsers;
    private List<JhUserBean> responsibleUsers;
    private List<JhUserBean> houseKeeperList;
    private List<JhUserBean> houseKeepers;

    /**
     * Empty when the selection is exactly "全部"; otherwise the joined selection.
     */
    private String overdue;
    public ReportSearchPresenterImpl(ReportSearchView view) {
        this.view = view;
        this.classType = 0;
        this.classesList = new ArrayList<>();
        classesList.add(new ClassesBean("0", "全部"));
        classesList.add(new ClassesBean("1", "书面报事"));
        classesList.add(new ClassesBean("2", "口派报事"));
    }

    @Override
    public void initFromIntent(Intent intent) {
        title = intent.getStringExtra("mTitle");
        // Any title containing "投诉" starts the screen in complaint mode.
        isComplaint = title.contains("投诉");
        view.initActionBar(title);
        view.initListener();
        initDefaults();
    }

    @Override
    public void showDutyTypeDialog() {
        List<String> dutyList = new ArrayList<>();
        dutyList.add("物业类");
        dutyList.add("地产类");
        view.showDutyDialog(dutyList);
    }

    @Override
    public void setDutyType(List<String> list) {
        // An empty selection keeps the previous duty type. Only the first item is used.
        if(StringUtils.isEmpty(list) || list.size() == 0){
            return;
        }
        dutyType = list.get(0);
    }

    @Override
    public void showClassesDialog() {
        view.showClassesDialog(classesList);
    }

    @Override
    public void setClassesType(List<ClassesBean> list) {
        if(StringUtils.isEmpty(list) || list.size() == 0){
            return;
        }
        // Parses the bean's type string ("0", "1" or "2") into classType.
        classType = Integer.parseInt(list.get(0).getType());
        view.setTvReportTypeText(list.get(0).getTypeName());
    }

    @Override
    public void selectReportType() {
        view.toSelectReportType();
    }

    @Override
    public void setReportType(JhReportTypeBean reportType) {
        this.reportType = reportType;
        view.setTvBigTypeText(reportType.getTypeName()+"(点击重选)");
    }

    @Override
    public void selectReportSource() {
        List<String> list = new ArrayList<>();
        list.add("品质系统报事");
        list.add("巡查系统报事");
        list.add("设备系统报事");
        list.add("安全管理报事");
        list.add("环境管理报事");
        list.add("拜访管理报事");
        list.add("验房系统报事");
        view.toSelectReportSourceLis(list);
    }

    @Override
    public void selectReportStatus() {
        List<String> list = new ArrayList<>();
        list.add("未分派");
        list.add("处理中");
        list.add("已完成");
        list.add("已关闭");
        list.add("已回访");
        view.toSelectReportStatus(list);
    }

    @Override
    public void selectStatus() {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("是");
        list.add("否");
        view.toSelectStatus(list);
    }

    @Override
    public void setReportSources(List<String> list) {
        if(list == null){
            list = new ArrayList<>();
        }
        StringBuilder builder = new StringBuilder();
        if(list.size() > 0){
            for(int i=0,count=list.size();i<count;i++){
                builder.append(list.get(i));
                if(i!=count-1){
                    builder.append(",");
                }
            }
            builder.append("(点击重选)");
        }
        reportSources = list;
        view.setTvReportSourceText(builder.toString());
    }

    @Override
    public void setReportStatuses(List<String> list) {
        if(list == null){
            list = new ArrayList<>();
        }
        StringBuilder builder = new StringBuilder();
        if(list.size() > 0){
            for(int i=0,count=list.size();i<count;i++){
                builder.append(list.get(i));
                if(i!=count-1){
                    builder.append(",");
                }
            }
            builder.append("(点击重选)");
        }
        reportStatuses = list;
        view.setTvReportStatusText(builder.toString());
    }

    @Override
    public void setOverdue(List<String> s) {
        StringBuilder builder = new StringBuilder();
        if(s.size() > 0){
            for(int i=0,count=s.size();i<count;i++){
                builder.append(s.get(i));
                if(i!=count-1){
                    builder.append(",");
                }
            }
        }
        overdue = builder.toString().equals("全部") ? "":builder.toString();
        view.setTvOverdueText(builder.toString() + "(点击重选)");
    }

    @Override
    public void selectProject() {
        view.getProject();
    }

    @Override
    public void selectDealUser() {
        // With no cached users it asks the view to load them with type 1; setUserList then calls
        // back here.
        if(jhUsers == null || jhUsers.size() == 0){
            view.getJhUserList(1);
        }else{
            view.toSelectReportDealUser(jhUsers,dealUsers);
        }
    }

    @Override
    public void selectResponsibleUser() {
        if(jhUsers == null || jhUsers.size() == 0){
            view.getJhUserList(2);
        }else{
            view.toSelectResponsibleUser(jhUsers,responsibleUsers);
        }
    }

    @Override
    public void setResponsibleUsers(List<JhUserBean> list) {
        if(list == null){
            list = new ArrayList<>();
        }
        StringBuilder builder = new StringBuilder();
        if(list.size() > 0){
            for(int i=0,count=list.size();i<count;i++){
                JhUserBean bean = list.get(i);
                if(bean != null){
                    builder.append(bean.getUserName());
                    if(i!=count-1){
                        builder.append(",");
                    }
                }
            }
            builder.append("(点击重选)");
        }
        responsibleUsers = list;
        view.setTvSelectResponsibleUserText(builder.toString());
    }

    @Override
    public void selectHouseKeeper() {
        if(houseKeeperList == null || houseKeeperList.size() == 0){
            view.getJhHouseKeeperUserList();
        }else{
            view.toSelectHouseKeeperUser(houseKeeperList,houseKeepers);
        }
    }

    @Override
    public void selectHouse() {
        view.toReportHouseSelectActivity();
    }

    @Override
    public void setHouseKeeperList(List<JhUserBean> list) {
        houseKeeperList = list;
        if(houseKeeperList == null || houseKeeperList.size() == 0){
            view.showMsg("没有获取到楼栋管家列表,请重试");
        }else{
            selectHouseKeeper();
        }
    }

    @Override
    public void setHouseKeepers(List<JhUserBean> list) {
        if(list == null){
            list = new ArrayList<>();
        }
        StringBuilder builder = new StringBuilder();
        if(list.size() > 0){
            for(int i=0,count=list.size();i<count;i++){
                JhUserBean bean = list.get(i);
                if(bean != null){
                    builder.append(bean.getUserName());
                    if(i!=count-1){
                        builder.append(",");
                    }
                }
            }
            builder.append("(点击重选)");
        }
        houseKeepers = list;
        view.setTvSelectHouseKeeperUserText(builder.toString());
    }

    @Override
    public void selectRoom() {
        view.toSelectRoom();
    }

    @Override
    public void setRooms(List<JhRoomSignBean> list) {
        if(list == null){
            list = new ArrayList<>();
        }
        StringBuilder builder = new StringBuilder();
        if(list.size() > 0){
            for(int i=0,count=list.size();i<count;i++){
                JhRoomSignBean bean = list.get(i);
                if(bean != null){
                    builder.append(bean.getRoomSign());
                    if(i!=count-1){
                        builder.append(",");
                    }
                }
            }
            builder.append("(点击重选)");
        }
        view.setTvSelectRoomText(builder.toString());
    }

    @Override
    public void selectPublicArea() {
        // Loads the list once. After that the cached list opens the picker directly.
        if(publicAreaList == null || publicAreaList.size() == 0){
            view.getReportPublicAreaList();
        }else{
            view.toSelectPublic(publicAreaList);
        }
    }

    @Override
    public void setPublicAreaList(List<ReportPublicAreaBean> list) {
        publicAreaList = list;
        if(publicAreaList == null || publicAreaList.size() == 0){
            view.showMsg("没有获取到公区列表,请重试");
        }else{
            selectPublicArea();
        }
    }

    @Override
    public void setPublicAreas(List<ReportPublicAreaBean> list) {
        if(list == null){
            list = new ArrayList<>();
        }
        StringBuilder builder = new StringBuilder();
        if(list.size() > 0){
            for(int i=0,count=list.size();i<count;i++){
                ReportPublicAreaBean bean = list.get(i);
                if(bean != null){
                    builder.append(bean.getRegionalPlace());
                    if(i!=count-1){
                        builder.append(",");
                    }
                }
            }
            builder.append("(点击重选)");
        }
        publicAreas = list;
        view.setTvSelectPublicText(builder.toString());
    }

    @Override
    public void search(String startTimeStr, String endTimeStr, String incidentNo, String keywords,
                       String orderBy, String currOrder) {
        // Only the first two characters of each report source are sent
        StringBuilder reportCategory = new StringBuilder();
        if(reportSources != null){
            for(int i=0,count=reportSources.size();i<count;i++){
                // For example, "品质系统报事" is sent as "品质".
                reportCategory = reportCategory.append(reportSources.get(i).substring(0,2));
                if(i!=count-1){
                    reportCategory.append(",");
                }
            }
        }
        StringBuilder status = new StringBuilder();
        if(reportStatuses != null){
            for(int i=0,count=reportStatuses.size();i<count;i++){
                status = status.append(reportStatuses.get(i));
                if(i!=count-1){
                    status.append(",");
                }
            }
        }
        // Deal users are sent by name, but responsible users and housekeepers are sent by user
        // code and public areas by regional id.
        StringBuilder dealUser = new StringBuilder();
        if(this.dealUsers != null){
            for(int i=0,count=this.dealUsers.size();i<count;i++){
                JhUserBean bean = this.dealUsers.get(i);
                if(bean != null){
                    dealUser = dealUser.append(bean.getUserName());
                    if(i!=count-1){
                        dealUser.append(",");
                    }
                }
            }
        }
        StringBuilder responsibleUserCode = new StringBuilder();
        if(responsibleUsers != null){
            for(int i=0,count=responsibleUsers.size();i<count;i++){
                JhUserBean bean = responsibleUsers.get(i);
                if(bean != null){
                    responsibleUserCode = responsibleUserCode.append(bean.getUserCode());
                    if(i!=count-1){
                        responsibleUserCode.append(",");
                    }
                }
            }
        }
        StringBuilder houseKeeperCode = new StringBuilder();
        if(houseKeepers != null){
            for(int i=0,count=houseKeepers.size();i<count;i++){
                JhUserBean bean = houseKeepers.get(i);
                if(bean != null){
                    houseKeeperCode = houseKeeperCode.append(bean.getUserCode());
                    if(i!=count-1){
                        houseKeeperCode.append(",");
                    }
                }
            }
        }
        String rooms = "";
        if(room != null){
            rooms = room.getRoomID();
        }
        StringBuilder publicAreas = new StringBuilder();
        if(this.publicAreas != null){
            for(int i=0,count=this.publicAreas.size();i<count;i++){
                ReportPublicAreaBean bean = this.publicAreas.get(i);
                if(bean != null){
                    publicAreas = publicAreas.append(bean.getRegionalID());
                    if(i!=count-1){
                        publicAreas.append(",");
                    }
                }
            }
        }
        String inPopedom = "";
        if(this.project != null && !StringUtils.isEmpty(this.project.getInPopedom())){
            inPopedom = this.project.getInPopedom();
        }
        // The personal-order flag is 1 only when the title contains "个人工单". An empty sort order
        // defaults to "0".
        view.toReportSearchDetail(startTimeStr,endTimeStr,incidentNo,keywords,
                classType,isComplaint,reportCategory.toString(),status.toString(),
                dealUser.toString(),
                responsibleUserCode.toString(),
                houseKeeperCode.toString(),
                this.building == null ? "":this.building.getBuildSNum(),
                rooms,
                publicAreas.toString(),
                orderBy,inPopedom,
                StringUtils.isEmpty(dutyType) ? "" : dutyType,
                title.contains("个人工单") ? 1 : 0,
                reportType == null ? "" : reportType.getCorpTypeID(),
                StringUtils.isEmpty(overdue) ? "" : overdue,
                StringUtils.isEmpty(currOrder) ? "0" : currOrder
        );
    }

    @Override
    public void setComplaint(boolean isComplaint) {
        this.isComplaint = isComplaint;
        if(isComplaint){
            view.setRbReportTousu1Checked(false);
            view.setRbReportTousu2Checked(true);
        }else{
            view.setRbReportTousu1Checked(true);
            view.setRbReportTousu2Checked(false);
        }
    }

    @Override
    public void setDealUsers(List<JhUserBean> list) {
        if(list == null){
            list = new ArrayList<>();
        }
        StringBuilder builder = new StringBuilder();
        if(list.size() > 0){
            for(int i=0,count=list.size();i<count;i++){
                JhUserBean bean = list.get(i);
                if(bean != null){
                    builder.append(bean.getUserName());
                    if(i!=count-1){
                        builder.append(",");
                    }
                }
            }
            builder.append("(点击重选)");
        }
        dealUsers = list;
        view.setTvSelectDealUserText(builder.toString());
    }

    @Override
    public void setUserList(List<JhUserBean> list,int type) {
        jhUsers = list;
        if(jhUsers == null || jhUsers.size() == 0){
            view.showMsg("没有获取到用户列表,请重试");
        }else{
            // 1: deal user selection, 2: responsible user selection
            if(type == 1){
                selectDealUser();
            }else if(type == 2){
                selectResponsibleUser();
            }
        }
    }

    private void initDefaults() {
        // Both defaults are reformatted from a millisecond pattern to whole seconds before
        // display. The radio state then follows the mode taken from the title.
        String startMonthStr = DateUtils.formatDate(DateUtils.getDateTime(5),
                "yyyy-MM-dd HH:mm:ss.SSS","yyyy-MM-dd HH:mm:ss");
        String endDayStr = DateUtils.formatDate(DateUtils.getDateTime(6),
                "yyyy-MM-dd HH:mm:ss.SSS","yyyy-MM-dd HH:mm:ss");
        view.setTvStartTimeText(startMonthStr);
        view.setTvEndTimeText(endDayStr);
        setComplaint(isComplaint);
    }

    @Override
    public void setCommunities(List<Community> communityList) {
        if (StringUtils.isEmpty(communityList)) {
            view.showMsg("没有机构可以切换");
            return;
        }

        this.communities = communityList;
        List<Community> firms = new ArrayList<>();
        List<Community> projects = new ArrayList<>();
        for (Community community : communityList) {
            // Codes of length 2 count as firms.
            if (community.getOrganCode().length() == 2) {
                firms.add(community);
            }
            // The "jh" builds list the top-level organs as projects, other builds the second level
            if (x.app().getString(R.string.VERSION_TYPE).equals("jh") || x.app().getString(R.string.VERSION_TYPE).equals("jhtest")) {
                if (community.getOrganCode().length() == 2) {
                    projects.add(community);
                }
            } else {
                if (community.getOrganCode().length() == 4) {
                    projects.add(community);
                }
            }
        }

        view.setTvFirm(firms);
        // Every new list resets browsing to a single top level.
        communityStack.clear();
        communityStack.add(projects);
        view.showProjectList(projects);
    }

    @Override
    public void setProject(Community community) {
        this.project = community;
        // A null community clears the project without closing the dialog.
        if (community != null) {
            view.setTvProjectName(community.getOrganName());
            dismissDialog();
        }
    }

    @Override
    public void drillDownCommunity(Community community) {
        List<Community> children = new ArrayList<>();
        if (community.getOrganCode().length() >= 4) {
            for (Community subCommunnity : communities) {
                if (subCommunnity.getOrganCode().length() > community.getOrganCode().length() && subCommunnity.getOrganCode().startsWith(community.getOrganCode())) {
                    children.add(subCommunnity);
                }
            }
        } else {
            for (Community subCommunnity : communities) {
                if (subCommunnity.getOrganCode().length() == 4 && subCommunnity.getOrganCode().startsWith(community.getOrganCode())) {
                    children.add(subCommunnity);
                }
            }
        }

        // No children means the community itself is picked as the project
        if (StringUtils.isEmpty(children)) {
            setProject(community);
            // Picking ends browsing, so the stack starts over with the next list.
            communityStack.clear();
        } else {
            view.showProjectList(children);
            communityStack.add(children);
        }
    }

    @Override
    public void goBackCommunity() {
        // Always keeps at least the top level, so going back from it does nothing.
        if (communityStack != null && communityStack.size() - 1 > 0) {
            communityStack.remove(communityStack.size() - 1);
            view.showProjectList(communityStack.get(communityStack.size() - 1));
        }
    }

    @Override
    public void dismissDialog() {
        view.dialogDismiss();
    }

    @Override
    public void setBuilding(BuildBean buildBean) {
        // Only the building's BuildSNum is sent by search; its name is what is shown.
        this.building = buildBean;
        view.setTvSelectHouseNumText(buildBean.getBuildName());
    }

    @Override
    public void setRoom(RoomSignBean roomBean) {
        // Null clears both the stored room and its text.
        this.room = roomBean;
        if (roomBean == null) {
            view.setTvSelectRoomText("");
        } else {
            view.setTvSelectRoomText(roomBean.getRoomName() + "(点击重选)");
        }
    }

    @Override
    public void openSearchDetail() {
        // Uses the same InPopedom rule as search, with empty when no project is chosen.
        String inPopedom = "";
        if(this.project != null && !StringUtils.isEmpty(this.project.getInPopedom())){
            inPopedom = this.project.getInPopedom();
        }
        view.toReportSearchDetailActivity(inPopedom);
    }
}
