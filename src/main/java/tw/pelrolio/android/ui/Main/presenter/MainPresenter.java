/*
 * Drives the main screen: it loads the signed-in user, turns server module lists into groups of
 * function tiles, routes each tile tap to a native screen, web page or mini-app, and runs the
 * switch between organisations. Module lists reach showModules either from the view or from cached
 * JSON in handleLoadError. buildModule turns them into MainBean groups, which updateBadgeCounts
 * later updates in place. Organisation choice runs from setCommunities through
 * loadChildCommunities, with goBack popping levels, and ends in switchCommunity, which rewrites
 * the user's organisation, wipes local task data and reloads modules and news. start must run
 * first, because most methods read the userInfo it loads.
 */
package tw.pelrolio.android.ui.Main.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppSession;
import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.Equipment.EquipmentMaintenance;
import tw.pelrolio.android.bean.Equipment.EquipmentPatrol;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.Main.AppModuleBean;
import tw.pelrolio.android.bean.Main.MainBean;
import tw.pelrolio.android.bean.Main.MainInfoBean;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.Quality.QualityCheck;
import tw.pelrolio.android.bean.Quality.QualityImprovement;
import tw.pelrolio.android.bean.QualityInspector.model.QualityInspectorModel;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.common.CommunityManager;
import tw.pelrolio.android.common.EquipmentRepository;
import tw.pelrolio.android.common.MeterReaderRoomRepository;
import tw.pelrolio.android.common.NewsRepository;
import tw.pelrolio.android.common.QualityRepository;
import tw.pelrolio.android.common.UserRepository;
import tw.pelrolio.android.common.data.AppDataManagerFactory;
import tw.pelrolio.android.common.data.CommunityRepositoryImpl;
import tw.pelrolio.android.common.data.QualityManagerFactory;
import tw.pelrolio.android.ui.Main.login.MainContract;
import tw.pelrolio.android.util.CacheUtil;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.EncryptUtil;
import tw.pelrolio.android.util.StringUtils;

/**
 * Holds no UI of its own: every outcome, whether a message, a navigation or a list, is handed to
 * the HomeView, and the fields below are the only state kept between calls.
 */
public class MainPresenter implements MainContract.HomePresenter {

    /**
     * Target of every UI call; it is passed in once through the constructor and never replaced.
     */
    private final MainContract.HomeView view;

    // Repositories/Model
    private final CommunityManager communityManager;
    /**
     * These shared repositories come from getInstance calls in the constructor. The bean models
     * further down are created fresh for each presenter.
     */
    private final UserRepository userManager;
    /**
     * Read by checkPendingUploads for unsent quality checks and improvements, and cleared by
     * switchCommunity.
     */
    private final QualityRepository qualityManager;
    /**
     * Supplies the changed maintenance and patrol records that block normal flow in
     * checkPendingUploads, and is cleared on organisation switch.
     */
    private final EquipmentRepository equipmentManager;
    /**
     * Only used to store the news list passed to showNews.
     */
    private final NewsRepository newsManager;
    /**
     * This and the models that follow are only touched by switchCommunity, which calls deleteAll
     * on each so that no rows from the previous organisation survive.
     */
    private final InspectionPlanModel inspectionPlanModel;
    private final PubLickBeanModel publicModel;
    /**
     * Its deleteAll takes a type key, so switchCommunity calls it once for each of "1", "2" and
     * "3".
     */
    private final EquipmentTaskBeanModel equipmentTaskModel;
    private final SecureBeanModel secureModel;
    private final QualityInspectorModel qualityInspectorModel;
    private final AmbientBeanModel ambientModel;
    private final GreenBeanModel greenModel;
    private final PestBeanModel pestModel;
    private final TrashBeanModel trashModel;
    /**
     * Room data for meter reading; switchCommunity resets records, clears rooms and then refreshes
     * them, in that order.
     */
    private final MeterReaderRoomRepository appDataManager;

    // State
    private UserInfo userInfo;
    /**
     * The full flat community list from the last setCommunities call. loadChildCommunities filters
     * this list by sortCode. Until setCommunities runs it is empty, so any child lookup finds
     * nothing and switches straight to the tapped community.
     */
    private List<Community> communities = new ArrayList<>();
    /**
     * Navigation stack of the community lists shown so far. The bottom entry is the top-level
     * list, loadChildCommunities pushes each deeper level and goBack pops one level but never
     * removes the bottom entry. Picking a community with no children clears the stack entirely.
     */
    private final List<List<Community>> communityStack = new ArrayList<>();
    /**
     * Comma-joined submodule codes, each followed by a comma, rebuilt from "" on every showModules
     * call. It stays null until modules have been shown once, and onNoticeClick passes it on as
     * is.
     */
    private String menuCodes;

    /**
     * Tile groups built by the last showModules call. updateBadgeCounts changes the counts in
     * these same objects and shows them again, so it needs showModules to have run first.
     */
    private List<MainBean> mainBeans;


    /**
     * Only stores the view and gets or creates the data sources. No data is read until start is
     * called.
     */
    public MainPresenter(MainContract.HomeView view) {
        this.view = view;

        this.communityManager = CommunityRepositoryImpl.getInstance();
        this.userManager = tw.pelrolio.android.common.data.UserManagerProvider.getInstance();
        this.qualityManager = QualityManagerFactory.getInstance();
        this.equipmentManager = tw.pelrolio.android.common.data.EquipmentRepositoryImpl.getInstance();
        this.newsManager = tw.pelrolio.android.common.data.NewsManagerFactory.getInstance();
        this.inspectionPlanModel = new InspectionPlanModel();
        this.publicModel = new PubLickBeanModel();
        this.equipmentTaskModel = new EquipmentTaskBeanModel();
        this.secureModel = new SecureBeanModel();
        this.qualityInspectorModel = new QualityInspectorModel();
        this.ambientModel = new AmbientBeanModel();
        this.greenModel = new GreenBeanModel();
        this.pestModel = new PestBeanModel();
        this.trashModel = new TrashBeanModel();

        this.appDataManager = AppDataManagerFactory.getInstance();
    }

    /**
     * Entry point the view calls once it is ready. It sets the title and listeners, then loads the
     * user. Every later method that reads userInfo relies on this having run.
     */
    @Override
    public void start() {
        view.setTitle(AppSession.getInstance().getTitle(App.getApplication().getResources().getString(R.string.app_name)));

        view.initRefreshLayout();
        view.bindClickListeners();

        // Cached here and shared by switchCommunity, onFunctionClick, buildUniParams and
        // checkOrganSelected. A null value means the session is gone.
        userInfo = userManager.getUserInfo();
        // Without a user nothing else is loaded; the view is sent back to login and userInfo stays
        // null.
        if (userInfo == null) {
            view.showMsg("身份认证失败,请重新登录");
            view.navigateToLogin();
        } else {
            view.setSubtitle(userInfo.getUserName());

            // An empty organ code first calls proceedToNext. It does not return, so the modules
            // and news still load on the next line.
            if (StringUtils.isEmpty(userInfo.getOrganCode())) {
                // 机构为空时需要重新选择机构
                view.proceedToNext();
            }
            proceedWithMainView();
        }
    }

    /**
     * Shared by start and switchCommunity. After a switch it reloads modules and news under the
     * updated user.
     */
    private void proceedWithMainView() {
        view.loadAppModules(true);
        view.loadNews();
    }

    /**
     * Receives the organisations the user may switch to, stores them and shows the top level as
     * the first picker page. The stack restarts with that level.
     */
    @Override
    public void setCommunities(List<Community> communities) {
        // Runs before the empty check, so an empty or null input still wipes the stored
        // communities while this.communities keeps its old value.
        communityManager.clearCommunities();

        if (StringUtils.isEmpty(communities))
            view.showMsg("没有机构可以切换");
        else {
            // Kept in memory for loadChildCommunities and saved to the manager so it can be looked
            // up later by popedom.
            this.communities = communities;
            communityManager.saveCommunities(communities);

            // sortCode 长度为 4 的顶级机构
            List<Community> groups = new ArrayList<>();
            List<Community> children = new ArrayList<>();

            // The top level is every entry whose sortCode has exactly 4 characters. For example,
            // "0001" and "0002" qualify, while "00010003" does not.
            for (Community community : communities) {
                if (community.getSortCode().length() == 4) {
                    groups.add(community);
                    // The same entries go into both lists: groups goes to setCommunities and
                    // children becomes the first stack level shown.
                    children.add(community);
                }
            }
            view.setCommunities(groups);
            // Clearing first makes the stack hold exactly one level, so goBack cannot return to a
            // list from an earlier call.
            communityStack.clear();
            communityStack.add(children);
            view.showCommunities(children);
        }
    }

    /**
     * Finds the direct children of the tapped community. If it has any they are shown and pushed
     * as a new level; otherwise the tapped community becomes the active one.
     */
    @Override
    public void loadChildCommunities(Community parent) {
        List<Community> children = new ArrayList<>();

        // For a parent whose code has 4 or more characters, a child's sortCode is exactly 4
        // characters longer and starts with the parent's code. For example, parent "0001" matches
        // "00010002" but not "000100020003", which is a grandchild.
        if (parent.getSortCode().length() >= 4) {
            for (Community community : communities) {
                if (community.getSortCode().length() > parent.getSortCode().length() &&
                        community.getSortCode().length() == parent.getSortCode().length() + 4 &&
                        community.getSortCode().startsWith(parent.getSortCode()))
                    children.add(community);
            }
        } else {
            // For a parent code shorter than 4 characters, the children are the 4-character
            // top-level codes that share its prefix. A parent "00" would match "0001" and "0002".
            for (Community community : communities) {
                if (community.getSortCode().length() == 4 && community.getSortCode().startsWith(parent.getSortCode()))
                    children.add(community);
            }
        }

        // No children means a leaf was tapped. switchCommunity runs first, then the stack is
        // emptied, which leaves goBack with nothing to pop.
        if (StringUtils.isEmpty(children)) {
            switchCommunity(parent);
            communityStack.clear();
        } else {
            view.showCommunities(children);
            // The new level is pushed after it is shown, so the top of the stack is always the
            // list now on screen.
            communityStack.add(children);
        }
    }

    /**
     * Makes the given community the user's active organisation. It rewrites and saves the user
     * record, shows the new name, clears every local task store and then reloads the main view. A
     * null community or a missing user stops it before anything is changed apart from the cache
     * clear.
     */
    @Override
    public void switchCommunity(Community community) {
        if (community == null) {
            view.showMsg("数据异常");
        } else {
            // The general cache is cleared as soon as the community is non-null, even when the
            // user check below then fails.
            CacheUtil.getInstance().clear();
            if (userInfo == null) {
                view.showMsg("身份验证出错,请重新登录");
                view.navigateToLogin();
            } else {
                // CommID is taken from the community's popedom value. Both OrganCode and
                // OrganCorpCode get the community's organ code, and the parent organ code is
                // copied too.
                String popedom = community.getInPopedom();
                // 1、更新userinfo
                userInfo.setCommID(popedom);
                userInfo.setOrganCode(community.getOrganCode());
                userInfo.setOrganCorpCode(community.getOrganCode());
                userInfo.setPrentOrganCode(community.getPrentOrganCode());
                // Saved before any data is cleared or reloaded, so everything that reads the user
                // from the manager sees the new organisation.
                userManager.saveUserInfo(userInfo);
                String name = community.getOrganName();
                AppSession.getInstance().setOrganName(name);

                // 2、显示转换机构信息
                view.showMsg("切换机构为：" + name);
                view.setTitle(name);
                // The user cache is cleared after the save and after the title change.
                userManager.clearUserCache();

                // 3、删除所有表
                qualityManager.clearQualityData();
                equipmentManager.clearEquipmentTasks();
                inspectionPlanModel.deleteAll();
                publicModel.deleteAll();
                // The three calls cover equipment task types "1", "2" and "3". A task type outside
                // these three would not be cleared here.
                equipmentTaskModel.deleteAll("1");
                equipmentTaskModel.deleteAll("2");
                equipmentTaskModel.deleteAll("3");
                secureModel.deleteAll();
                qualityInspectorModel.deleteAll();
                ambientModel.deleteAll();
                greenModel.deleteAll();
                pestModel.deleteAll();
                trashModel.deleteAll();

                // Room data goes through reset, clear and refresh in this order, so the refresh
                // starts from an empty room store for the new organisation.
                appDataManager.resetRecords();
                appDataManager.clearRooms();
                appDataManager.refreshRooms();
                // Reloading comes last, after every store has been wiped, so no module or news
                // load overlaps with stale local data.
                proceedWithMainView();
            }
        }
    }

    /**
     * Takes the module list and turns it into tile groups. It saves the list to the session,
     * builds the groups and menu codes, then pushes both to the view. A null or empty list changes
     * nothing, so the previous tiles and codes stay as they were.
     */
    @Override
    public void showModules(List<AppModuleBean> sysApps) {
        if (!StringUtils.isEmpty(sysApps)) {
            // The raw list is saved to the session. handleLoadError later reads this as JSON when
            // the network fails.
            AppSession.getInstance().saveModules(sysApps);
            List<MainBean> datas = new ArrayList<>();
            // Reset to "" before building because buildModule appends to it with +=. Without the
            // reset, codes from every earlier call would pile up.
            menuCodes = "";
            buildFromModule(sysApps, datas);
            this.mainBeans = datas;
            view.showModules(datas);
            view.showMenuCodes(menuCodes);
        }
    }

    /**
     * Called when loading modules fails. The message is checked for the substring "网络链接错误"; if it
     * is there the last saved module list is shown instead of the fresh one.
     */
    @Override
    public void handleLoadError(String errorMessage) {
        Log.e("查看错误信息", errorMessage);
        // Only this exact substring counts as a network failure; any other text shows the empty
        // state.
        if (errorMessage.contains("网络链接错误")) {
            // 网络错误时使用本地缓存的模块数据
            List<AppModuleBean> datas = new Gson().fromJson(AppSession.getInstance().getModulesJson(), new TypeToken<List<AppModuleBean>>() {
            }.getType());

            // Gson turns the cached JSON back into a list of AppModuleBean. If nothing was ever
            // cached the list comes back empty or null and showModules leaves the screen
            // untouched.
            showModules(datas);
        } else {
            // For any other error, the values 0 and 8 go to the empty view and the content area,
            // so the empty state shows instead of the tiles.
            view.setEmptyViewVisibility(0);
            view.setContentVisibility(8);
        }
    }

    /**
     * Routes a tapped tile by its funName: most names open a native screen, build an ERP or web
     * link from the user's fields, or launch a mini-app with a parameter object. Names with no
     * case do nothing. It runs its checks before the switch.
     */
    @Override
    public void onFunctionClick(MainInfoBean info) {
        if (info == null) {
            return;
        }

        // A lost session sends the user to login before any link is built, because almost every
        // case below reads userInfo.
        if (userInfo == null) {
            view.navigateToLogin();
            return;
        }

        // A Momo value of "000000" marks a tile that needs a specific community. If CommID is
        // empty or "0", the tap stops with a message.
        if (!StringUtils.isEmpty(info.Momo) && info.Momo.equals("000000") &&
                (StringUtils.isEmpty(userInfo.getCommID()) || userInfo.getCommID().equals("0"))) {
            view.showMsg("请先切换到具体小区");
            return;
        }

        // Several names share a case, for example the three done-items names or the four
        // house-inspection names, so the same tile can appear under different server labels.
        switch (info.funName) {
            case "OA":
                // The pwd parameter is EncryptUtil.encrypt of today's date in yyyy-MM-dd form,
                // then "-", then the login code, so the value changes from day to day for the same
                // user.
                view.openWebUrl("http://oa.property.example/Portal/sso.html?user=" + userInfo.getLoginCode() + "&pwd=" + EncryptUtil.encrypt(DateUtils.format("yyyy-MM-dd") + "-" + userInfo.getLoginCode()) + "&url=/Portal/mobile/#/tab/home");
                break;

            // 办公管理
            case "办公审批":
                // ERP links start from the ERP_URL string resource. This one passes the user's API
                // token; the planning and reimbursement links pass the user code instead.
                String taskUrl = App.getApplication().getString(R.string.ERP_URL) + "/?loadurl=/mobile/task-todo&documenttitle=待办事项&title=待办事项&size=20&number=1&order=&roadflow-token=" + userInfo.getApiToken();
                view.openErpUrl(taskUrl);
                break;
            case "待办计划":
                String planUrl = App.getApplication().getString(R.string.ERP_URL) + "/HM/M_Main/Renting/PropertyManagementApp/PlanList.html?UserCode=" + userInfo.getUserCode();
                view.openErpUrl(planUrl);
                break;
            case "我的已办":
            case "已办流程":
            case "已办事项":
                String doneUrl = App.getApplication().getString(R.string.ERP_URL) + "/?loadurl=/mobile/task-completed&documenttitle=已办事项";
                view.openErpUrl(doneUrl);
                break;
            case "业务审批":
                // The LoginCode parameter keeps only the part after the first "-" when the login
                // code has one. "corp-1001" becomes "1001", and a code with no dash passes through
                // whole. The audit-list and decoration-audit cases below do the same.
                String auditUrl = App.getApplication().getString(R.string.WEB_URL) + "/MobilePropertyNew/Web/OaAuditPages/OAAuditList.aspx?CorpID=" + AppSession.getInstance().getCorpId() +
                        "&CommID=" + userInfo.getCommID() +
                        "&LoginCode=" + (userInfo.getLoginCode().contains("-") ? userInfo.getLoginCode().split("-")[1] : userInfo.getLoginCode()) +
                        "&Url=" + App.getApplication().getString(R.string.WEB_URL) + "/Hm/M_Main/HC/Service.ashx";
                view.openErpUrl(auditUrl);
                break;
            case "报事审核":
                String repairUrl = App.getApplication().getString(R.string.WEB_URL) + "/MobilePropertyNew/Web/OaAuditPages/Incident/auditlist.aspx?CorpID=" + AppSession.getInstance().getCorpId() +
                        "&CommID=" + userInfo.getCommID() +
                        "&LoginCode=" + (userInfo.getLoginCode().contains("-") ? userInfo.getLoginCode().split("-")[1] : userInfo.getLoginCode()) +
                        "&URL=" + App.getApplication().getString(R.string.WEB_URL) + "/Hm/M_Main/HC/Service.ashx";
                view.openWebUrl(repairUrl);
                break;
            case "装修审核":
                String decorateUrl = App.getApplication().getString(R.string.WEB_URL) + "/MobilePropertyNew/Web/OaAuditPages/Renovation/auditlist.aspx?CorpID=" + AppSession.getInstance().getCorpId() +
                        "&CommID=" + userInfo.getCommID() +
                        "&LoginCode=" + (userInfo.getLoginCode().contains("-") ? userInfo.getLoginCode().split("-")[1] : userInfo.getLoginCode()) +
                        "&Url=" + App.getApplication().getString(R.string.WEB_URL) + "/Hm/M_Main/HC/Service.ashx";
                view.openWebUrl(decorateUrl);
                break;
            case "信息公告":
                view.openInformation();
                break;
            case "通讯查询":
                view.openCommunicationSearch();
                break;
            case "信息提示":
                String infoTipUrl = App.getApplication().getString(R.string.WEB_URL) + "/Hm/M_Main/MyOa/InfoListCX.aspx?CorpID=" + AppSession.getInstance().getCorpId() +
                        "&CommID=" + userInfo.getCommID() +
                        "&LoginOrganCode=" + userInfo.getPrentOrganCode() + "&LoginUserCode=" + userInfo.getUserCode();
                view.openWebUrl(infoTipUrl);
                break;
            case "请假申请":
            case "工作日志":
                // Both names only show a message; no screen is opened for them.
                view.showMsg("功能暂未开放");
                break;
            case "设备监控":
                view.openWebUrl("https://rba.qdingnet.com/property/monitor");
                break;
            case "库存查询":
                view.openWebUrl("https://dashboard.example/dash/63e9d6059f0d300008992000");
                break;
            case "报账申请":
                String reimbursementUrl = App.getApplication().getString(R.string.ERP_URL) + "/HM/M_Main/Renting/PropertyManagementApp/Reimburse.html?UserCode=" + userInfo.getUserCode();
                view.openErpUrl(reimbursementUrl);
                break;
            case "巡检管理":
                String inspectionUrl = App.getApplication().getString(R.string.WEB_URL) + "/Hm/M_Main/supervision/?CommID=" + userInfo.getCommID() + "&UserCode=" + userInfo.getUserCode();
                view.openWebUrl(inspectionUrl);
                break;

            // 业务管理
            case "欠费管理":
                view.openArrearsSearch();
                break;
            case "拜访管理":
                view.openVisit();
                break;
            case "车位查询":
                view.openParkSearch();
                break;
            case "户内报事":
                // The boolean picks between two modes of the same repairs screen: true for indoor
                // reports, false for public-area reports.
                view.openRepairs(true);
                break;
            case "公区报事":
                view.openRepairs(false);
                break;
            case "工单池":
                // Work order lists share one screen, told apart by the index: 0 for the pool, 1
                // for the overtime list.
                view.openWorkOrders(0);
                break;
            case "超时工单":
                view.openWorkOrders(1);
                break;
            case "报事处理":
                view.openReportDeal();
                break;
            case "报事完结":
            case "报事关闭":
                view.openReportClose();
                break;
            case "报事预警":
                view.openReportWarning();
                break;
            case "个人工单":
            case "报事查询":
                // The funName itself is passed on, so the search screen can tell which of its two
                // names was tapped.
                view.openReportSearch(info.funName);
                break;
            case "设备巡检":
                // Patrol, maintenance and fire inspection each open their own numbered equipment
                // task screen: 1, 2 and 3.
                view.openEquipmentPatrolTask1();
                break;
            case "设备维保":
                view.openEquipmentPatrolTask2();
                break;
            case "设备查询":
                view.openEquipmentSearch();
                break;
            case "户内抄表":
                view.openMeterReaderRoom();
                break;
            case "公区抄表":
                view.openMeterArea();
                break;
            case "表箱抄表":
                view.openTableBoxMeterRead();
                break;
            case "安全巡更":
                view.openSecure();
                break;
            case "消防巡检":
                view.openEquipmentPatrolTask3();
                break;
            case "装修放行":
                view.openDecoratePass();
                break;
            case "环境保洁":
                view.openAmbient();
                break;
            case "绿化养护":
                view.openGreen();
                break;
            case "四害消杀":
                view.openPest();
                break;
            case "垃圾清运":
                view.openTrash();
                break;
            case "公区巡查":
                view.openPubLick();
                break;
            case "空房巡查":
                view.openVacant();
                break;
            case "装修巡查":
                view.openDecoratePlan();
                break;
            case "品质核查":
                view.openLineRoomInspection();
                break;
            case "品质督查":
                view.openQualityInspector();
                break;
            case "点位查询":
                view.openPointSearch();
                break;
            case "资源查询":
                String resUrl = App.getApplication().getString(R.string.WEB_URL) + "/Hm/M_Main//DiversifiedManage/AppPage/Point/List.html?CommID=" + userInfo.getCommID() + "&CorpID=" + AppSession.getInstance().getCorpId();
                view.openWebUrl(resUrl);
                break;
            case "空间查询":
                view.openSpaceSearch();
                break;
            case "交班信息":
                // The boolean picks between handover (false) and on-duty (true) information on the
                // same screen.
                view.openShiftInfo(false);
                break;
            case "值班信息":
                view.openShiftInfo(true);
                break;
            case "在线客户查询":
                view.openUserSearch();
                break;
            case "客户推广":
                view.openQrCode();
                break;
            case "品质任务":
                // Every task-follow-up tile opens the same screen and passes a title string, so
                // the screen's content depends on that title.
                view.openTaskFollowUp("品质任务跟进");
                break;
            case "设备任务":
                view.openTaskFollowUp("设备任务跟进");
                break;
            case "巡查任务":
                view.openTaskFollowUp("巡查任务跟进");
                break;
            case "安全任务":
                view.openTaskFollowUp("安全任务跟进");
                break;
            case "环境任务":
                view.openTaskFollowUp("环境任务跟进");
                break;
            case "督查任务":
                view.openTaskFollowUp("督查任务跟进");
                break;
            case "客户列表":
                String custUrl = App.getApplication().getString(R.string.WEB_URL) + "/Hm/M_Main/Renting/AppPage/Merchants/List.html?CommID=" + userInfo.getCommID() + "&UserCode=" + userInfo.getUserCode() + "&CorpID=" + AppSession.getInstance().getCorpId();
                view.openWebUrl(custUrl);
                break;
            case "租控查询":
                String rentControlUrl = App.getApplication().getString(R.string.WEB_URL) + "/Hm/M_Main/Renting/AppPage/RentControlTable/List.html?CommID=" + userInfo.getCommID() + "&UserCode=" + userInfo.getUserCode() + "&CorpID=" + AppSession.getInstance().getCorpId();
                view.openWebUrl(rentControlUrl);
                break;
            case "合同信息":
                String contractInfoUrl = App.getApplication().getString(R.string.WEB_URL) + "/Hm/M_Main/Renting/AppPage/Contract/List.html?CommID=" + userInfo.getCommID() + "&UserCode=" + userInfo.getUserCode() + "&CorpID=" + AppSession.getInstance().getCorpId();
                view.openWebUrl(contractInfoUrl);
                break;
            case "费用信息":
                String feesUrl = App.getApplication().getString(R.string.WEB_URL) + "/Hm/M_Main/Renting/AppPage/Fees/List.html?CommID=" + userInfo.getCommID() + "&UserCode=" + userInfo.getUserCode() + "&CorpID=" + AppSession.getInstance().getCorpId();
                view.openWebUrl(feesUrl);
                break;
            case "合同预警":
                String contractWarnUrl = App.getApplication().getString(R.string.WEB_URL) + "/Hm/M_Main/DiversifiedManage/AppPage/Contract/List.html?CommID=" + userInfo.getCommID() + "&CorpID=" + AppSession.getInstance().getCorpId();
                view.openWebUrl(contractWarnUrl);
                break;
            case "费用预警":
                String feeWarnUrl = App.getApplication().getString(R.string.WEB_URL) + "/Hm/M_Main/DiversifiedManage/AppPage/Fees/List.html?CommID=" + userInfo.getCommID() + "&CorpID=" + AppSession.getInstance().getCorpId();
                view.openWebUrl(feeWarnUrl);
                break;
            case "验房计划":
                view.openInspectionPlan();
                break;
            case "能效通":
                // Finds the stored community whose popedom equals the user's CommID and passes its
                // EAB project code into the link. This needs setCommunities to have saved that
                // community earlier.
                Community community = communityManager.findCommunityByPopedom(String.valueOf(userInfo.getCommID()));
                String energyUrl = "http://webapi.eegrid.com/app/deviceindex.html?accesstoken=YOUR_ACCESS_TOKEN&projectCode=" + community.getEABProjectCode();
                view.openWebUrl(energyUrl);
                break;
            case "费用输入":
                view.openCoustInput();
                break;
            case "地产工单":
                view.openAcreWorkOrder();
                break;
            case "内部验房":
            case "一户一验":
            case "一房一验":
            case "分户查验":
                // Every house-inspection tile opens the same mini-app id. Only openName and
                // openType change: 1 for internal inspection, 2 for pre-inspection, 3 for formal
                // inspection, 4 for rectification and 5 for handover.
                view.openUniApp("__UNI__2DC1A65", buildUniParams("内部验房", 1));
                break;
            case "预验房":
                view.openUniApp("__UNI__2DC1A65", buildUniParams("预验房", 2));
                break;
            case "正式验房":
                view.openUniApp("__UNI__2DC1A65", buildUniParams("正式验房", 3));
                break;
            case "问题整改":
            case "验房整改":
                view.openUniApp("__UNI__2DC1A65", buildUniParams("验房整改", 4));
                break;
            case "交付管理":
            case "交付办理":
                view.openUniApp("__UNI__2DC1A65", buildUniParams("交付办理", 5));
                break;
            case "客户查询":
            case "手机号客户查询":
                // buildUniParams always writes its own fixed appid, so withAppId overwrites it
                // with the id being launched. That keeps the appid inside the parameters the same
                // as the app that is opened.
                view.openUniApp("__UNI__B09B871", withAppId(buildUniParams("客户查询", 2), "__UNI__B09B871"));
                break;
            case "物品放行":
                view.openUniApp("__UNI__EDAA7AB", withAppId(buildUniParams("物品放行", 23), "__UNI__EDAA7AB"));
                break;
            case "访客放行":
                view.openUniApp("__UNI__EDAA7AB", withAppId(buildUniParams("访客放行", 24), "__UNI__EDAA7AB"));
                break;
        }
    }

    /**
     * Builds the launch parameters for a mini-app: a user_info object copied from userInfo, the
     * two server URLs from string resources, and the openName and openType given. It needs a
     * non-null userInfo, which onFunctionClick checks before calling it.
     */
    public JSONObject buildUniParams(String openName, int openType) {
        JSONObject params = new JSONObject();
        JSONObject userParams = new JSONObject();
        try {
            // Each field is copied as the user record returns it, including the API token under
            // RoadflowToken and the login code and password under Account and LoginPwd.
            userParams.put("CommID", userInfo.getCommID());
            userParams.put("CommName", userInfo.getCommName());
            userParams.put("CorpID", userInfo.getCorpID());
            userParams.put("CorpName", userInfo.getCorpName());
            userParams.put("HeadImg", userInfo.getHeadImg());
            userParams.put("MobileTel", userInfo.getMobileTel());
            userParams.put("OrganCode", userInfo.getOrganCode());
            userParams.put("OrganName", userInfo.getOrganName());
            userParams.put("Sex", userInfo.getSex());
            userParams.put("Token", userInfo.getToken());
            userParams.put("UserCode", userInfo.getUserCode());
            userParams.put("RoadflowToken", userInfo.getApiToken());
            userParams.put("UserName", userInfo.getUserName());
            userParams.put("Account", userInfo.getLoginCode());
            userParams.put("LoginPwd", userInfo.getPassWord());

            String URL = App.getApplication().getString(R.string.SERVICE_UniAPI);
            String URL_File = App.getApplication().getString(R.string.SERVICE_UniFile);

            // A default appid; callers that launch a different mini-app replace it with withAppId.
            params.put("appid", "__UNI__2DC1A65");
            params.put("openName", openName);
            params.put("openType", openType);
            // The same two resource values are written under two key pairs, url_server and
            // url_server_file, and server_uniapp_url and server_uniapp_file, so either naming can
            // read them.
            params.put("url_server", URL);
            params.put("url_server_file", URL_File);
            params.put("server_uniapp_url", URL);
            params.put("server_uniapp_file", URL_File);
            params.put("user_info", userParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Sets or replaces the appid key on the given object and returns that same object, so it can
     * wrap buildUniParams directly.
     */
    private JSONObject withAppId(JSONObject params, String appId) {
        try {
            params.put("appid", appId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    // 检测是否有未上传的任务, 如果有去到待上传页面
    @Override
    public void checkPendingUploads() {
        // Four lists are read: pending quality checks, all quality improvements, and the changed
        // equipment maintenances and patrols. Any one of them being non-empty counts as unsent
        // work.
        List<QualityCheck> checks = qualityManager.getPendingQualityChecks();
        List<QualityImprovement> improvements = qualityManager.getAllQualityImprovements();
        List<EquipmentMaintenance> maintains = equipmentManager.getChangedMaintenances();
        List<EquipmentPatrol> patrols = equipmentManager.getChangedPatrols();

        // Only when all four lists are empty does the normal flow go on through proceedToNext.
        if (StringUtils.isEmpty(checks) && StringUtils.isEmpty(improvements) &&
                StringUtils.isEmpty(maintains) && StringUtils.isEmpty(patrols))
            view.proceedToNext();
        else {
            view.showMsg("检测到有任务还没有上传,即将跳转到上传页面");
            // The message comes first, and the upload screen opens after a delay value of 1000
            // given to postDelayed, so the message can be seen before the screen changes.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.openUpload();
                }
            }, 1000);
        }
    }

    // 保存新闻数据
    @Override
    public void showNews(List<NewsInfoBean> newsInfos) {
        // 为空时使用空列表
        if (newsInfos == null) newsInfos = new ArrayList<>();
        // A null input has already been replaced with an empty list, so the repository gets a list
        // every time, even when there is no news.
        newsManager.saveNewsList(newsInfos);
    }

    /**
     * Moves the community picker up one level. It pops the current list and shows the one under
     * it, but only while more than one level is stacked, so the root list is never removed and an
     * empty stack is left alone.
     */
    @Override
    public void goBack() {
        // With one level the test is 0 > 0 and with none it is -1 > 0, so both do nothing.
        if ((communityStack.size() - 1) > 0) {
            communityStack.remove(communityStack.size() - 1);
            view.showCommunities(communityStack.get(communityStack.size() - 1));
        }
    }

    /**
     * Closes the organisation dialog only once the user has an organ code; otherwise it asks for a
     * choice and leaves the dialog open. It reads userInfo, so start must have set a user.
     */
    @Override
    public void checkOrganSelected() {
        if (StringUtils.isEmpty(userInfo.getOrganCode()))
            view.showMsg("请选择机构");
        else
            view.dismissDialog();
    }

    /**
     * The result depends on the VERSION_TYPE string resource: builds whose value starts with
     * "fayan" open the information screen after a delay of 1000, and all other builds get the
     * current menu codes.
     */
    @Override
    public void onNoticeClick() {
        String versionType = App.getApplication().getString(R.string.VERSION_TYPE);
        if (!versionType.startsWith("fayan")) {
            view.showMenuCodes(menuCodes);
        } else
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.openInformation();
                }
            }, 1000);
    }

    /**
     * Puts unread counts on the tiles and the launcher icon. result holds per-code counts and
     * task_todo holds the count for the office approval tile. It updates the beans from the last
     * showModules call in place and shows them again, so mainBeans must already be set.
     */
    @Override
    public void updateBadgeCounts(String result, String task_todo) {
        try {
            int count = 0;
            long workCount = 0L;
            // task_todo must be a JSON object with a numeric "task_todo" field. A missing field or
            // bad JSON throws JSONException, which is caught below, and nothing is updated.
            if (!StringUtils.isEmpty(task_todo)) {
                JSONObject jsonObject = new JSONObject(task_todo);
                workCount = jsonObject.getLong("task_todo");
            }
            // The loop splits result by hand rather than with a JSON parser. For {"A1":3,"B2":5}
            // it drops the braces, splits on commas into "A1":3 and "B2":5, strips the quotes to
            // get code A1 with badge 3, and so on. This only works for flat pairs with no commas
            // or colons inside keys or values.
            if (!StringUtils.isEmpty(result)) {
                // result 形如 {"code":count,...}
                String[] jsonArr = result.substring(1, result.length() - 1).split(",");
                for (String res : jsonArr) {
                    if (!StringUtils.isEmpty(res)) {
                        // The key is the text before the first colon with its first and last
                        // characters removed, which are the surrounding quotes.
                        String code = res.split(":")[0].substring(1, res.split(":")[0].length() - 1);
                        long badge = Long.parseLong(res.split(":")[1]);

                        // Every tile in every group is checked against this code, so a code used
                        // by two tiles sets both and adds to the total twice.
                        for (MainBean bean : mainBeans) {
                            for (MainInfoBean info : bean.tagInfoList) {
                                // The office approval tile always gets workCount and is skipped.
                                // Its count is never added to the total, so the launcher badge
                                // leaves it out.
                                if (info.funName.equals("办公审批")) {
                                    info.count = workCount;
                                    continue;
                                }
                                // Each matching tile gets the badge and adds it to count. For
                                // {"A1":3,"B2":5} with one tile per code, count ends at 8.
                                if (code.equals(info.codes)) {
                                    info.count = badge;
                                    count += info.count;
                                }
                            }
                        }
                    }
                }
                // The tiles are shown again and the launcher badge set only when result is
                // non-empty, so a call with just task_todo changes workCount in memory without
                // redrawing.
                view.showModules(mainBeans);
                ShortcutBadger.applyCount(App.getApplication(), count);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one MainBean for each module in server order. Modules whose names are not recognised
     * still get a bean, just with no tiles.
     */
    private void buildFromModule(List<AppModuleBean> sysApps, List<MainBean> datas) {
        for (AppModuleBean module : sysApps) {
            MainBean bean = buildModule(module.getName(), module.getSubmodules());
            datas.add(bean);
        }
    }

    /**
     * Turns one server module into a group of tiles. The module name picks a branch, and within it
     * each submodule's name picks the tile icon, while the badge, memo and code are copied from
     * the submodule. A submodule with an unknown name gets no tile, but in most branches its code
     * is still appended to menuCodes.
     */
    private MainBean buildModule(String moduleName, List<AppModuleBean.SubmodulesBean> submodules) {
        MainBean bean = new MainBean(moduleName);
        switch (moduleName) {
            case "办公管理":
                for (AppModuleBean.SubmodulesBean sub : submodules) {
                    // In every branch except the last two, the code is appended before the name
                    // switch, so menuCodes also holds codes of submodules that get no tile. A
                    // module with codes "101" and "102" adds "101,102,".
                    menuCodes += sub.getCode() + ",";
                    switch (sub.getName()) {
                        case "办公审批":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_bangongshenpi, sub.getMemo(), sub.getCode()));
                            break;
                        case "待办计划":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_bangongshenpi, sub.getMemo(), sub.getCode()));
                            break;
                        case "报账申请":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_bangongshenpi, sub.getMemo(), sub.getCode()));
                            break;
                        case "我的已办":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_xinxitishi, sub.getMemo(), sub.getCode()));
                            break;
                        case "已办流程":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_xinxitishi, sub.getMemo(), sub.getCode()));
                            break;
                        case "已办事项":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_xinxitishi, sub.getMemo(), sub.getCode()));
                            break;
                        case "业务审批":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_yewushenpi, sub.getMemo(), sub.getCode()));
                            break;
                        case "信息公告":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_xinxigonggao, sub.getMemo(), sub.getCode()));
                            break;
                        case "请假申请":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_qingjiashenqing, sub.getMemo(), sub.getCode()));
                            break;
                        case "库存查询":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_kucunchaxun, sub.getMemo(), sub.getCode()));
                            break;
                        case "工作日志":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_gongzuorizhi, sub.getMemo(), sub.getCode()));
                            break;
                        case "通讯查询":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_tongxunchaxun, sub.getMemo(), sub.getCode()));
                            break;
                        case "OA":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_shebeixunjian, sub.getMemo(), sub.getCode()));
                            break;
                    }
                }
                break;
            case "客户管理":
                for (AppModuleBean.SubmodulesBean sub : submodules) {
                    menuCodes += sub.getCode() + ",";
                    switch (sub.getName()) {
                        case "欠费管理":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_kehujiaofei, sub.getMemo(), sub.getCode()));
                            break;
                        case "拜访管理":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_kehudiaocha, sub.getMemo(), sub.getCode()));
                            break;
                        case "装修审核":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_zhuangxiushenhe, sub.getMemo(), sub.getCode()));
                            break;
                        case "客户查询":
                        case "手机号客户查询":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_kehuchaxun, sub.getMemo(), sub.getCode()));
                            break;
                        case "车位查询":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_cheweichaxun, sub.getMemo(), sub.getCode()));
                            break;
                        case "费用输入":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.feiyong_shuru, sub.getMemo(), sub.getCode()));
                            break;
                    }
                }
                break;
            case "报事管理":
                for (AppModuleBean.SubmodulesBean sub : submodules) {
                    menuCodes += sub.getCode() + ",";
                    switch (sub.getName()) {
                        case "户内报事":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_huneibaoshi, sub.getMemo(), sub.getCode()));
                            break;
                        case "公区报事":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_gongqubaoshi, sub.getMemo(), sub.getCode()));
                            break;
                        case "工单池":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_gongdanchi, sub.getMemo(), sub.getCode()));
                            break;
                        case "超时工单":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.chaoshi_gongdan, sub.getMemo(), sub.getCode()));
                            break;
                        case "地产工单":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.dichan_gongdan, sub.getMemo(), sub.getCode()));
                            break;
                        case "报事处理":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_baoshichuli, sub.getMemo(), sub.getCode()));
                            break;
                        case "个人工单":
                        case "报事查询":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_baoshichaxun, sub.getMemo(), sub.getCode()));
                            break;
                        case "报事完结":
                        case "报事关闭":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_baoshiguanbi, sub.getMemo(), sub.getCode()));
                            break;
                        case "报事预警":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_baoshiyujing, sub.getMemo(), sub.getCode()));
                            break;
                        case "报事审核":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_baoshishenhe, sub.getMemo(), sub.getCode()));
                            break;
                    }
                }
                break;
            case "工程管理":
                for (AppModuleBean.SubmodulesBean sub : submodules) {
                    menuCodes += sub.getCode() + ",";
                    switch (sub.getName()) {
                        case "设备巡检":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_shebeixunjian, sub.getMemo(), sub.getCode()));
                            break;
                        case "设备维保":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_shebeiweibao, sub.getMemo(), sub.getCode()));
                            break;
                        case "设备监控":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_shebeijiankong, sub.getMemo(), sub.getCode()));
                            break;
                        case "设备查询":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_shebeichaxun, sub.getMemo(), sub.getCode()));
                            break;
                        case "户内抄表":
                        case "表箱抄表":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_huneichaobiao, sub.getMemo(), sub.getCode()));
                            break;
                        case "公区抄表":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_gongquchaobiao, sub.getMemo(), sub.getCode()));
                            break;
                        case "空间查询":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_dianweichaxun, sub.getMemo(), sub.getCode()));
                            break;
                    }
                }
                break;
            case "安全管理":
                for (AppModuleBean.SubmodulesBean sub : submodules) {
                    menuCodes += sub.getCode() + ",";
                    switch (sub.getName()) {
                        case "安全巡更":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_anquanxungeng, sub.getMemo(), sub.getCode()));
                            break;
                        case "消防巡检":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_xiaofangxunjian, sub.getMemo(), sub.getCode()));
                            break;
                        case "装修放行":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_decorate_pass, sub.getMemo(), sub.getCode()));
                            break;
                    }
                }
                break;
            case "环境管理":
                for (AppModuleBean.SubmodulesBean sub : submodules) {
                    menuCodes += sub.getCode() + ",";
                    switch (sub.getName()) {
                        case "环境保洁":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_huanjingbaojie, sub.getMemo(), sub.getCode()));
                            break;
                        case "绿化养护":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_lvhuayanghu, sub.getMemo(), sub.getCode()));
                            break;
                        case "四害消杀":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_sihaixiaosha, sub.getMemo(), sub.getCode()));
                            break;
                        case "垃圾清运":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_lajiqingyun, sub.getMemo(), sub.getCode()));
                            break;
                    }
                }
                break;
            case "巡查管理":
                for (AppModuleBean.SubmodulesBean sub : submodules) {
                    menuCodes += sub.getCode() + ",";
                    switch (sub.getName()) {
                        case "公区巡查":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_gongquxuncha, sub.getMemo(), sub.getCode()));
                            break;
                        case "空房巡查":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_kongfangxuncha, sub.getMemo(), sub.getCode()));
                            break;
                        case "装修巡查":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_zhuangxiuxuncha, sub.getMemo(), sub.getCode()));
                            break;
                    }
                }
                break;
            case "验房管理":
                for (AppModuleBean.SubmodulesBean sub : submodules) {
                    menuCodes += sub.getCode() + ",";
                    switch (sub.getName()) {
                        case "内部验房":
                        case "一户一验":
                        case "一房一验":
                        case "分户查验":
                        case "预验房":
                        case "正式验房":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_yanfangjihua, sub.getMemo(), sub.getCode()));
                            break;
                        case "问题整改":
                        case "验房整改":
                        case "交付管理":
                        case "交付办理":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_yanfangzhenggai, sub.getMemo(), sub.getCode()));
                            break;
                    }
                }
                break;
            case "品质管理":
                for (AppModuleBean.SubmodulesBean sub : submodules) {
                    menuCodes += sub.getCode() + ",";
                    switch (sub.getName()) {
                        case "验房计划":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_yanfangjihua, sub.getMemo(), sub.getCode()));
                            break;
                        case "验房整改":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_yanfangzhenggai, sub.getMemo(), sub.getCode()));
                            break;
                        case "品质核查":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_pinzhihecha, sub.getMemo(), sub.getCode()));
                            break;
                        case "品质督查":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.pinzhi_task, sub.getMemo(), sub.getCode()));
                            break;
                        case "点位查询":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_dianweichaxun, sub.getMemo(), sub.getCode()));
                            break;
                        case "巡检管理":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.xunjiangl, sub.getMemo(), sub.getCode()));
                            break;
                    }
                }
                break;
            case "值班管理":
                for (AppModuleBean.SubmodulesBean sub : submodules) {
                    menuCodes += sub.getCode() + ",";
                    switch (sub.getName()) {
                        case "交班信息":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.succeed, sub.getMemo(), sub.getCode()));
                            break;
                        case "值班信息":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.on_duty, sub.getMemo(), sub.getCode()));
                            break;
                    }
                }
                break;
            case "任务跟进":
            case "任务状态跟踪":
                for (AppModuleBean.SubmodulesBean sub : submodules) {
                    menuCodes += sub.getCode() + ",";
                    switch (sub.getName()) {
                        case "品质任务":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.pinzhi_task, sub.getMemo(), sub.getCode()));
                            break;
                        case "设备任务":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.shebei_task, sub.getMemo(), sub.getCode()));
                            break;
                        case "巡查任务":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.xuncha_task, sub.getMemo(), sub.getCode()));
                            break;
                        case "安全任务":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.anquan_task, sub.getMemo(), sub.getCode()));
                            break;
                        case "环境任务":
                        case "督查任务":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.huanjing_task, sub.getMemo(), sub.getCode()));
                            break;
                        case "信息提示":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_xinxitishi, sub.getMemo(), sub.getCode()));
                            break;
                    }
                }
                break;
            case "多经管理":
                for (AppModuleBean.SubmodulesBean sub : submodules) {
                    menuCodes += sub.getCode() + ",";
                    switch (sub.getName()) {
                        case "合同预警":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_baoshiyujing, sub.getMemo(), sub.getCode()));
                            break;
                        case "费用预警":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.feiyong_yujing, sub.getMemo(), sub.getCode()));
                            break;
                        case "资源查询":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_dianweichaxun, sub.getMemo(), sub.getCode()));
                            break;
                    }
                }
                break;
            case "租赁管理":
                for (AppModuleBean.SubmodulesBean sub : submodules) {
                    menuCodes += sub.getCode() + ",";
                    switch (sub.getName()) {
                        case "客户列表":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.kehu_liebiao, sub.getMemo(), sub.getCode()));
                            break;
                        case "租控查询":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.zukong_chaxun, sub.getMemo(), sub.getCode()));
                            break;
                        case "合同信息":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.hetong_xinxi, sub.getMemo(), sub.getCode()));
                            break;
                        case "费用信息":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.feiyong_xinxi, sub.getMemo(), sub.getCode()));
                            break;
                    }
                }
                break;
            // Unlike the branches above, this branch does not append to menuCodes, so its codes
            // never reach showMenuCodes.
            case "通行管理":
                for (AppModuleBean.SubmodulesBean sub : submodules) {
                    switch (sub.getName()) {
                        case "物品放行":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.wupin_fangxing, sub.getMemo(), sub.getCode()));
                            break;
                        case "访客放行":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.fangke_tongxing, sub.getMemo(), sub.getCode()));
                            break;
                    }
                }
                break;
            // This branch does not add codes to menuCodes either. Its tiles still carry their
            // code, so updateBadgeCounts can still match them.
            case "其他应用":
                for (AppModuleBean.SubmodulesBean sub : submodules) {
                    switch (sub.getName()) {
                        case "在线客户查询":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_zaixiankehuchaxun, sub.getMemo(), sub.getCode()));
                            break;
                        case "客户推广":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_kehutuiguang, sub.getMemo(), sub.getCode()));
                            break;
                        case "能效通":
                        case "OA":
                            bean.tagInfoList.add(createInfoBean(sub.getBadge(), sub.getName(), R.mipmap.p_shebeixunjian, sub.getMemo(), sub.getCode()));
                            break;
                    }
                }
                break;
        }
        // The bean goes back even when no branch matched, so the caller always adds exactly one
        // group per module.
        return bean;
    }

    /**
     * Only changes the argument order to the one the MainInfoBean constructor takes: count, icon,
     * name, memo, code.
     */
    private MainInfoBean createInfoBean(long count, String name, int resId, String memo, String codes) {
        return new MainInfoBean(count, resId, name, memo, codes);
    }

}
