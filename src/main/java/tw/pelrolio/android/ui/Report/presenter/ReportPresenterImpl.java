/*
 * Drives the report-writing screen for public-area incidents. It holds the draft report's state
 * (room, area, equipment, report type, dispatch users, photo paths), reacts to view events by
 * checking input, and pushes text, checked states and visibility back to the view without touching
 * widgets itself. A screen must call initFromIntent first: it reads the extras, loads the
 * logged-in user and may restore a locally saved draft. Drafts are saved, updated and deleted
 * through LineReportModel. Submission runs submitReport to check the input, then uploadReport
 * builds the request, and handleSubmitResult processes the server reply. Photo paths live in one
 * comma-joined string, and its element count limits new photos to ten.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.AcreWorkOrder.AcreWorkOrderBean;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointIncident;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.AreaPositionBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.LinePublicBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.Report.model.LineReportUtils;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.common.UserRepository;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.ui.Report.presenter.ReportPresenter;
import tw.pelrolio.android.ui.Report.view.ReportWriteView;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.StringUtils;

/**
 * 报事主页Presenter
 */

public class ReportPresenterImpl implements ReportWriteContract {
    /**
     * Final and assigned only "公区" in the constructor, so every check against "户内" takes its
     * public-area branch in this class.
     */
    private final String incidentPlace;//入口位置，户内|公区
    /**
     * Choices passed to showIncidentWayDialog, in the order added by the constructor;
     * setIncidentWay stores the one picked.
     */
    private final List<String> incidentWays;//报事途径来源
    private final ReportWriteView view;
    private final UserRepository userManager;
    private final LineReportModel lineReportModel;
    /**
     * Loaded by initReportState; refreshReportPerson, setRoom and setPublicArea call its getters
     * directly, so they expect a user to have been found.
     */
    private UserInfo userInfo;

    /**
     * From the "isPlan" extra. When true, the area name passed in stays fixed, setPublicArea keeps
     * the chosen equipment, and handleSubmitResult hands the result to setPlanResult unless a task
     * equipment ID is present.
     */
    private boolean isPlan;
    /**
     * Read once from the VERSION_TYPE string resource; setCanDispatch tests its prefix.
     */
    private String versionType;
    public String taskId;//任务ID
    public String tpId;
    public String pointId;//点位ID
    /**
     * Overwritten by the "taskEquiID" extra, which can be null, so it is always tested with
     * StringUtils.isEmpty. A non-empty value makes handleSubmitResult return the new incident ID
     * through view.result.
     */
    private String taskEquipmentId = "";//任务中的设备ID
    private String commId;
    private String title;
    private RoomSignBean room;//户号信息
    private RoomSignBean roomFromIntent;//页面传入的户号信息
    private LinePublicBean linePublic;//本地报事
    private String equipmentId = "";//设备ID
    private String equipmentName;//设备名称
    private EquipmentFixingBean equipment;
    private String spaceId = "";//区域ID
    private String regionalId = "";//公区区域ID
    private String regionalPlace = "";//公区区域名称
    private ReportPublicAreaBean publicArea;//公区信息
    /**
     * 1 is a written report and 2 is an oral one. Type 2 shows the sub-type row, turns off
     * dispatch and requires a sub-type before submission.
     */
    private int reportType;//报事类型
    /**
     * Starts at -1 and is then copied from the chosen type bean's getIsTousu; only 1 ticks the
     * complaint radio, and any other value ticks non-complaint.
     */
    private int complaintsType;//是否为投诉
    /**
     * 0 fills the reporter fields from the selected room's customer, and 1 fills them from the
     * logged-in user; a restored draft or an acre work order can change it.
     */
    private int reportFrom = 1;//报事来源
    private String reportResponsible = "物业类";//报事归责
    private JhReportTypeBean bigReportType;//报事大类
    private JhReportTypeBean smallReportType;//报事小类
    private String incidentWay;//报事途径
    private String reporterName;//报事人姓名
    private String phone;//手机号码
    private String incidentContent;//报事内容
    /**
     * Number of entries in fileStr after a comma split; onTakePhoto and onSelectAlbum refuse once
     * it reaches 10.
     */
    private int fileCount;
    /**
     * Comma-joined local image paths. They are uploaded by the view when non-empty, and saved with
     * the draft as they stand.
     */
    private String fileStr;
    private String reserveDate;//预约时间
    /**
     * Stored by submitReport; when it equals "", uploadReport sends both equipment IDs as empty
     * strings.
     */
    private String reportCode;
    /**
     * True only when the intent supplied all three: task equipment ID, equipment ID and equipment
     * name. uploadReport then sends the intent's IDs instead of any equipment picked on screen.
     */
    private boolean equipmentLocked;//设备是否被锁定
    private AcreWorkOrderBean acreWorkOrder;//接收的楼盘计划地产预约工单

    /**
     * Filled by setPositions with each position's ID appended one after another; submitReport
     * rejects it when empty and positionType is 1.
     */
    private String positionIds = "";//选择公区方位
    private String functionIds = "";//选择公区功能
    /**
     * 1 marks the field as required (blue background, no optional hint); other values leave it
     * optional.
     */
    private int positionType;//公区方位是否必填
    private int functionType;//公区功能是否必填

    private int isFees = 0;//是否收费项目
    private String dealMan;//责任人
    private String dealManUserCode;//责任人编码
    private String assistantMan;//协助人
    private String assistant;//协助人编码
    private String remark;//诉求备注
    /**
     * Set by onSelectDealUser: 1 picks the responsible person and 2 picks assistants.
     * onDealUsersLoaded and setDealUsers read it to decide which fields receive the result.
     */
    private int dealUserType;
    /**
     * 1 shows the dispatch section. Any change made through setCanDispatch also clears the chosen
     * deal users and the remark.
     */
    private int canDispatch = 0;//是否需要派单

    /**
     * 计划报事使用
     **/
    private String planContent;//自动生成的报事内容
    private String planFile;//自动生成的图片名称

    /**
     * Only sets defaults: way "员工APP", written report type, non-complaint, public-area entry. No
     * view setup happens until initFromIntent.
     */
    public ReportPresenterImpl(ReportWriteView view) {
        this.view = view;
        this.versionType = App.getApplication().getString(R.string.VERSION_TYPE);
        userManager = UserManagerProvider.getUserRepository();
        incidentPlace = "公区";
        incidentWays = new ArrayList<>();
        incidentWays.add("项目受理");
        incidentWays.add("呼叫中心");
        incidentWays.add("员工APP");
        incidentWays.add("业主APP");
        incidentWays.add("IVR导航");
        incidentWays.add("微信报事");
        incidentWays.add("其他来源");
        incidentWays.add("管家中心");
        incidentWays.add("案场报事");
        incidentWay = "员工APP";
        reportType = 1;//默认报事类型为书面报事
        complaintsType = -1;//默认为非投诉

        lineReportModel = new LineReportModel();
    }

    /**
     * Extras are read before initReportState because that method decides equipment locking, plan
     * content and the area name from them. restoreFromLinePublic runs last so that a saved draft
     * overrides those defaults; it does nothing when the "mLinePublic" extra is absent.
     */
    @Override
    public void initFromIntent(Intent intent) {
        title = intent.getStringExtra("mTitle");
        taskId = intent.getStringExtra("mTaskId");// 任务ID
        tpId = intent.getStringExtra("mTpId");
        pointId = intent.getStringExtra("mPointId");// 点位ID
        taskEquipmentId = intent.getStringExtra("taskEquiID");
        equipmentId = intent.getStringExtra("equiID");
        equipmentName = intent.getStringExtra("equiIdName");
        spaceId = intent.getStringExtra("mSpaceID");
        isPlan = intent.getBooleanExtra("isPlan", false);
        regionalId = intent.getStringExtra("RegionalID");
        regionalPlace = intent.getStringExtra("RegionalPlace");
        planFile = intent.getStringExtra("planFile");
        planContent = intent.getStringExtra("PlanContent");//计划内容
        roomFromIntent = intent.getParcelableExtra("mRoomBean");//户号信息
        acreWorkOrder = intent.getParcelableExtra("mAcreWorkOrderBean");//接收的楼盘计划地产预约工单
        view.initActionBar();
        view.initListener();
        view.initRecyclerView();
        initReportState();
        restoreFromLinePublic((LinePublicBean) intent.getSerializableExtra("mLinePublic"));//本地报事数据
    }

    /**
     * Adds the given minutes to the current time. For example "30" gives now + 30 × 60 × 1000 =
     * 1,800,000 ms, formatted as "yyyy-MM-dd HH:mm:ss". A non-numeric string makes Long.parseLong
     * throw NumberFormatException.
     */
    @Override
    public void setDealTime(String timeMinutes) {
        long timeMillis = System.currentTimeMillis() + Long.parseLong(timeMinutes) * 60 * 1000;
        String timeStr = DateUtils.format(timeMillis, "yyyy-MM-dd HH:mm:ss");
        view.setDealTimeText(timeStr);
    }

    /**
     * Without a user it shows a message, schedules exit after 1000 ms and returns before any
     * userInfo getter runs. The community check below also schedules an exit but does not return,
     * so the remaining setup still runs.
     */
    private void initReportState() {
        userInfo = userManager.getUserInfo();
        if (userInfo == null) {
            view.showMsg("身份认证失败");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }
        if (StringUtils.isEmpty(userInfo.getCommID()) || userInfo.getCommID().equals("0")) {
            view.showMsg("请先切换到小区再进行操作");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }
        // The negated OR is true only when none of the three values is empty, so partial equipment
        // extras leave the device picker enabled.
        if (!(StringUtils.isEmpty(taskEquipmentId) || StringUtils.isEmpty(equipmentId) || StringUtils.isEmpty(equipmentName))) {//是否带有锁定的设备信息
            equipmentLocked = true;
            view.setTvEquipmentText(equipmentName);//设备名称
            view.setTvDeviceClickable(false);//能否点击重选设备名称
            view.setImCleanVisible(View.GONE);//是否隐藏清理EditText按钮
        } else {
            equipmentLocked = false;
            view.setTvDeviceClickable(true);
            view.setImCleanVisible(View.VISIBLE);
        }
        // Plan reports prefill the content and may fix the area name; an acre work order below
        // replaces this content if both are present.
        if (isPlan) {
            view.setEdContentText(planContent);//计划内容
            refreshAreaName();//计划预约不能修改公区名称
        }
        commId = String.valueOf(userInfo.getCommID());//获取用户的小区ID
        refreshReportPerson();
        // An acre work order forces the customer as the source and builds a room from the order's
        // fields. It goes through setRoom so that the reporter fields and the responsibility
        // radios follow that room.
        if (acreWorkOrder != null) {//地产预约
            reportFrom = 0;
            view.setRbReportFrom1Checked(true);
            view.setRbReportFrom2Checked(false);
            RoomSignBean roomSignBean = new RoomSignBean();
            roomSignBean.setRoomID(acreWorkOrder.getRoomID());
            roomSignBean.setRoomName(acreWorkOrder.getRoomName());
            roomSignBean.setRoomSign(acreWorkOrder.getRoomSign());
            roomSignBean.setCustID(acreWorkOrder.getCustID());
            roomSignBean.setCustName(acreWorkOrder.getCustName());
            roomSignBean.setMobilePhone(acreWorkOrder.getPhone());
            setRoom(roomSignBean);
            view.setEdContentText(acreWorkOrder.getIncidentContent());//计划内容
        }
    }

    //刷新报事人
    private void refreshReportPerson() {
        switch (reportFrom) {
            case 0:
                if (room != null) {
                    view.setEtReportPersonText(room.getCustName());
                    view.setEtReportPhoneText(room.getMobilePhone());
                } else {
                    view.setEtReportPersonText(userInfo.getUserName());
                    view.setEtReportPhoneText(userInfo.getMobileTel());
                }
                break;
            case 1:
                view.setEtReportPersonText(userInfo.getUserName());
                view.setEtReportPhoneText(userInfo.getMobileTel());
                break;
        }
    }

    //刷新公区区域信息
    private void refreshAreaName() {
        if (StringUtils.isEmpty(regionalId) || "0".equals(regionalId) || StringUtils.isEmpty(regionalPlace)) {//从公区切换至其他或新建公区:ID：空或者0，名称显示为空
            view.setTvAreaNameEnable(true);
        } else {
            view.setTvAreaNameEnable(false);//发起计划报事初始信息，显示公区信息且不能点击重选
            view.setTvAreaNameText(regionalPlace);//公区名称
        }
    }

    /**
     * 刷新图片列表.
     */
    @Override
    public void refreshPictureList() {
        List<FileTypeBean> listdata = new ArrayList<>();
        FileTypeBean typebeans = new FileTypeBean();
        typebeans.typeName = "报事图片";
        if (!StringUtils.isEmpty(fileStr)) {
            String[] arrStr = fileStr.split(",");
            for (String s : arrStr) {
                if (!StringUtils.isEmpty(s) && s.endsWith("jpg")) {
                    typebeans.files.add(s);
                }
            }
        }
        listdata.add(typebeans);
        view.setFileList(listdata);
    }

    //设置报事类型
    @Override
    public void setReportType(int reportType) {
        this.reportType = reportType;
        view.setLlReportSmallTypeVisible(this.reportType == 2 ? View.VISIBLE : View.GONE);
        view.setTvReportBigTypeText("");//报事类型
        view.setTvReportSmallTypeText("");//报事二级分类
        bigReportType = null;
        smallReportType = null;
        view.setRbReportComplaints1Checked(true);//非投诉
        view.setRbReportComplaints2Checked(false);//投诉
        // setCanDispatch(0) also hides the dispatch section and clears the chosen responsible
        // person, assistants and remark.
        if (this.reportType == 2) {//口头报事不支持派单
            setCanDispatch(0);
        }
    }

    //设置报事来源
    @Override
    public void setReportFrom(int reportFrom) {
        this.reportFrom = reportFrom;
        refreshReportPerson();
    }

    //是否收费项目
    @Override
    public void onCheckChanged(boolean isFees) {

    }

    //报事途径
    @Override
    public void showIncidentWayDialog() {
        view.showWayDialog(incidentWays);
    }

    /**
     * Only the first selected way is kept; an empty list leaves the previous way and label
     * unchanged.
     */
    @Override
    public void setIncidentWay(List<String> selectedWay) {
        if (selectedWay.size() == 0) {
            return;
        }
        incidentWay = selectedWay.get(0);
        view.setTvIncidentWayText(incidentWay);
    }

    //选择房屋/合同信息
    @Override
    public void onSelectRoom() {
        view.toSelectRoom();
    }

    //选择公共区域
    @Override
    public void onSelectArea() {
        view.getAreaName();
    }


    //选择报事类型
    @Override
    public void onSelectReportType() {
        if ("户内".equals(incidentPlace)) {
            if (room == null) {
                view.showMsg("请选择房屋名称");
                return;
            }
        } else {
            if (publicArea == null && StringUtils.isEmpty(regionalId)) {
                view.showMsg("请选择公区名称");
                return;
            }
        }
        view.toSelectReportType(incidentPlace, reportType, reportResponsible, complaintsType);
    }

    //选择报事小类
    @Override
    public void onSelectReportSmallType() {
        if (bigReportType == null) {
            view.showMsg("请选择报事类别");
            return;
        }

        view.toSelectReportSmallType(incidentPlace, reportType, bigReportType.getTypeCode(), reportResponsible, complaintsType);
    }

    //设置报事大类
    @Override
    public void setBigReportType(@Nullable JhReportTypeBean bigReportType) {
        if (bigReportType != null) {
            this.bigReportType = bigReportType;
            view.setTvReportBigTypeText(bigReportType.getTypeName() + "(点击重选)");
            smallReportType = null;
            view.setTvReportSmallTypeText("");
            complaintsType = bigReportType.getIsTousu();
            if (bigReportType.getIsTousu() == 1) {//投诉
                view.setRbReportComplaints1Checked(false);
                view.setRbReportComplaints2Checked(true);
            } else {
                view.setRbReportComplaints1Checked(true);
                view.setRbReportComplaints2Checked(false);
            }
            if (reportType == 2) {//口头报事不支持派单
                setCanDispatch(0);
            } else {
                String xqCode = room == null ? "" : room.getRoomID();
                view.getCanAssign(this.bigReportType.getCorpTypeID(), "0", xqCode);//获取是否可以派单
            }
        }
    }

    //设置派单
    @Override
    public void setCanDispatch(int canDispatch) {
        this.canDispatch = canDispatch;
        view.setDispatchVisible(1 == this.canDispatch ? View.VISIBLE : View.GONE);
        if (versionType.startsWith("zhuoyue") && 1 == this.canDispatch) {
            view.setLlReportSmallTypeVisible(View.VISIBLE);
        }
        dealMan = "";
        dealManUserCode = "";
        assistantMan = "";
        assistant = "";
        remark = "";
        view.setTvDispatchUserText("");
        view.setTvAssistantManText("");
    }

    @Override
    public void setSmallReportType(@Nullable JhReportTypeBean smallReportType) {
        if (smallReportType != null) {
            this.smallReportType = smallReportType;
            view.setTvReportSmallTypeText(smallReportType.getTypeName() + "(点击重选)");//设置报事二级分类名称
            complaintsType = smallReportType.getIsTousu();
            if (smallReportType.getIsTousu() == 1) {
                view.setRbReportComplaints1Checked(false);
                view.setRbReportComplaints2Checked(true);
            } else {
                view.setRbReportComplaints1Checked(true);
                view.setRbReportComplaints2Checked(false);
            }
        }
    }

    //选择设备信息
    @Override
    public void onSelectEquipment() {
        if (StringUtils.isEmpty(regionalId)) {
            view.showMsg("请先选择公区");
        } else {
            view.getEquipmentNameActivity(commId, spaceId, regionalId);
        }
    }

    //设置设备信息
    @Override
    public void setEquipment(EquipmentFixingBean equipment) {
        if (equipment == null) {
            view.showMsg("数据异常");
        } else {
            this.equipment = equipment;
            view.setTvEquipmentText(equipment.getEquipmentName() + "(点击重选)");
            view.setEdContentText(StringUtils.isEmpty(equipment.getInstallPosition()) ? "" : equipment.getInstallPosition());
        }
    }

    //清理设备信息
    @Override
    public void clearEquipment() {
        equipment = null;
        view.setTvEquipmentText("");
    }

    //设置预约时间
    @Override
    public void onSelectTime() {
        view.showTime();
    }

    /**
     * 保存到本地
     */
    @Override
    public void saveLocal(String userName, String userPhone, String content, String reserveDate, String remark) {
        if (StringUtils.isEmpty(content)) {
            view.showMsg("请输入报事内容");
        } else {
            LinePublicBean linePublicBean = new LinePublicBean();
            if (linePublic != null) {//如果是已存在的linePublic对象则使用
                linePublicBean = linePublic;
            }
            linePublicBean.setTitle(title);
            linePublicBean.setTaskId(taskId);
            linePublicBean.setTpId(tpId);
            linePublicBean.setPointId(pointId);
            linePublicBean.setReportFrom(reportFrom);//报事来源
            linePublicBean.setReportType(reportType);
            linePublicBean.setIsComplaints(complaintsType);
            // Values from the intent or a draft take priority over the area picked on screen; the
            // same rule applies to the place name and the equipment fields below.
            linePublicBean.setRegionalID(StringUtils.isEmpty(regionalId) ? (publicArea == null ? "" : publicArea.getRegionalID()) : regionalId);
            linePublicBean.setRegionalPlace(StringUtils.isEmpty(regionalPlace) ? (publicArea == null ? "" : publicArea.getRegionalPlace()) : regionalPlace);
            // Stored as true when no fixed area came in, and restoreFromLinePublic uses it as the
            // enabled state of the area picker.
            linePublicBean.setIsRegional(StringUtils.isEmpty(regionalId) || "0".equals(regionalId) || StringUtils.isEmpty(regionalPlace));
            linePublicBean.setEquipmentName(StringUtils.isEmpty(equipmentName) ? (equipment == null ? "" : equipment.getEquipmentName()) : equipmentName);
            linePublicBean.setEquipmentId(StringUtils.isEmpty(equipmentId) ? (equipment == null ? "" : equipment.getEquipmentId()) : equipmentId);
            // True when the intent gave no equipment ID; on restore it becomes the device picker's
            // clickability.
            linePublicBean.setIsEquipment(StringUtils.isEmpty(equipmentId));
            linePublicBean.setRoomName(room == null ? "" : room.getRoomName());
            linePublicBean.setRoomID(room == null ? "" : room.getRoomID());
            linePublicBean.setCustID(room == null ? "" : room.getCustID());
            linePublicBean.setContSubDate(room == null ? "" : room.getContSubDate());
            linePublicBean.setUserName(userName);
            linePublicBean.setUserPhone(userPhone);
            linePublicBean.setContent(content);
            linePublicBean.setReportResponsible(reportResponsible);//报事归责
            linePublicBean.setTypeName(bigReportType == null ? "" : bigReportType.getTypeName());
            linePublicBean.setCorpTypeID(bigReportType == null ? "" : bigReportType.getCorpTypeID());
            linePublicBean.setTypeCode(bigReportType == null ? "" : bigReportType.getTypeCode());

            linePublicBean.setSmallTypeName(smallReportType == null ? "" : smallReportType.getTypeName());
            linePublicBean.setSmallCorpTypeID(smallReportType == null ? "" : smallReportType.getCorpTypeID());

            linePublicBean.setReserveDate(reserveDate);
            linePublicBean.setFileStr(fileStr);

            linePublicBean.setIsFees(isFees);
            linePublicBean.setIsCanDis(canDispatch);
            linePublicBean.setDealMan(dealMan);
            linePublicBean.setDealManUserCode(dealManUserCode);
            linePublicBean.setAssistantMan(assistantMan);
            linePublicBean.setAssistant(assistant);
            linePublicBean.setRemark(remark);
            if (linePublic == null) {
                lineReportModel.saveLinePublicBean(linePublicBean);
            } else {
                lineReportModel.updateLinePublicBean(linePublicBean);
            }
            view.showMsg("本地保存成功");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);

        }
    }

    //跳转至本地报事列表
    @Override
    public void toReportLine() {
        view.toReportLineActivity();
    }

    //恢复页面信息（本地报事使用）
    @Override
    public void restoreFromLinePublic(LinePublicBean linePublicBean) {
        if (linePublicBean != null) {
            linePublic = linePublicBean;
            title = linePublicBean.getTitle();
            taskId = linePublicBean.getTaskId();// 任务ID
            tpId = linePublicBean.getTpId();
            pointId = linePublicBean.getPointId();// 点位ID
            reportFrom = linePublicBean.getReportFrom();
            if (reportFrom == 0) {
                view.setRbReportFrom1Checked(true);
                view.setRbReportFrom2Checked(false);
            } else {
                view.setRbReportFrom1Checked(false);
                view.setRbReportFrom2Checked(true);
            }
            reportType = linePublicBean.getReportType();
            if (1 == reportType) {
                view.setReportType1(true);
                view.setReportType2(false);
            } else {
                view.setReportType1(false);
                view.setReportType2(true);
            }
            // This may call setCanDispatch(0) and clear the deal users; the saved dispatch state
            // and users are put back further down.
            setReportType(reportType);
            complaintsType = linePublicBean.getIsComplaints();
            if (complaintsType == 1) {
                view.setRbReportComplaints1Checked(false);
                view.setRbReportComplaints2Checked(true);
            } else {
                view.setRbReportComplaints1Checked(true);
                view.setRbReportComplaints2Checked(false);
            }
            if (!StringUtils.isEmpty(linePublicBean.getRegionalID())) {
                ReportPublicAreaBean publicAreaBean = new ReportPublicAreaBean();
                publicAreaBean.setRegionalID(linePublicBean.getRegionalID());
                publicAreaBean.setRegionalPlace(linePublicBean.getRegionalPlace());
                // setPublicArea copies the saved ID into regionalId, so later equipment selection
                // and submission see the draft's area.
                setPublicArea(publicAreaBean);
                // The next line then replaces the enabled state with the flag stored at save time.
                refreshAreaName();
                view.setTvAreaNameEnable(linePublicBean.getIsRegional());//是否重选公区名称
            }
            if (!StringUtils.isEmpty(linePublicBean.getEquipmentId())) {
                EquipmentFixingBean localEquipment = new EquipmentFixingBean();
                localEquipment.setEquipmentId(linePublic.getEquipmentId());
                localEquipment.setEquipmentName(linePublic.getEquipmentName());
                setEquipment(localEquipment);
                view.setTvDeviceClickable(linePublic.getIsEquipment());
            }
            if (!StringUtils.isEmpty(linePublicBean.getRoomID())) {
                RoomSignBean roomSignBean = new RoomSignBean();
                roomSignBean.setRoomName(linePublicBean.getRoomName());
                roomSignBean.setRoomID(linePublicBean.getRoomID());
                roomSignBean.setCustID(linePublicBean.getCustID());
                roomSignBean.setContSubDate(linePublicBean.getContSubDate());
                setRoom(roomSignBean);
            }
            view.setEtReportPersonText(linePublicBean.getUserName());
            view.setEtReportPhoneText(linePublicBean.getUserPhone());
            view.setEdContentText(linePublicBean.getContent());
            reportResponsible = linePublicBean.getReportResponsible();//报事归责
            view.setRbReportResponsible1Checked("物业类".equals(reportResponsible));
            view.setRbReportResponsible2Checked("地产类".equals(reportResponsible));
            // The category is assigned directly rather than through setBigReportType, which would
            // clear the sub-type, change the complaint state and ask the view again about
            // assignment.
            if (!StringUtils.isEmpty(linePublicBean.getCorpTypeID())) {
                JhReportTypeBean bigTypeBean = new JhReportTypeBean();
                bigTypeBean.setTypeName(linePublicBean.getTypeName());
                bigTypeBean.setCorpTypeID(linePublicBean.getCorpTypeID());
                bigTypeBean.setTypeCode(linePublicBean.getTypeCode());
                bigReportType = bigTypeBean;
                view.setTvReportBigTypeText(bigTypeBean.getTypeName() + "(点击重选)");
            }

            // Assigned directly rather than through setCanDispatch, which would clear the deal
            // users restored below.
            canDispatch = linePublic.getIsCanDis();//是否可派单
            view.setDispatchVisible(1 == canDispatch ? View.VISIBLE : View.GONE);
            if (!StringUtils.isEmpty(linePublicBean.getSmallCorpTypeID())) {
                JhReportTypeBean smallTypeBean = new JhReportTypeBean();
                smallTypeBean.setTypeName(linePublicBean.getSmallTypeName());
                smallTypeBean.setCorpTypeID(linePublicBean.getSmallCorpTypeID());
                // Uses the draft's saved complaint flag, so setSmallReportType ticks the same
                // radio that was restored above.
                smallTypeBean.setIsTousu(linePublicBean.getIsComplaints());
                setSmallReportType(smallTypeBean);
            }
            reserveDate = linePublicBean.getReserveDate();//预约时间
            view.setDealTimeText(reserveDate);
            fileStr = linePublicBean.getFileStr();//文件完整名称
            // For example "a.jpg,b.jpg" gives 2, so the ten-photo limit also counts pictures from
            // the draft.
            fileCount = StringUtils.isEmpty(fileStr) ? 0 : fileStr.split(",").length;
            refreshPictureList();

            dealMan = linePublicBean.getDealMan();//责任人
            dealManUserCode = linePublicBean.getDealManUserCode();
            view.setTvDispatchUserText(linePublicBean.getDealMan());
            assistantMan = linePublicBean.getAssistantMan();//协助人
            assistant = linePublicBean.getAssistant();
            view.setTvAssistantManText(linePublicBean.getAssistantMan());
            remark = linePublicBean.getRemark();//诉求备注
            view.setTvRemarkText(linePublicBean.getRemark());
        }
    }

    //加载未提交的报事条数
    @Override
    public void loadLineSum() {
        List<LinePublicBean> linePublicBeanList = lineReportModel.loadLinePublicList();
        int linePublicSum = linePublicBeanList.size();
        view.setLineSum(linePublicSum);
    }

    @Override
    public void onSelectPosition() {
        view.getPositionList();
    }

    @Override
    public void onSelectFunction() {
        view.getFunctionList();
    }

    @Override
    public void onPositionListLoaded(List<AreaPositionBean> methodBeen) {
        if (StringUtils.isEmptyList(methodBeen)) {
            view.showMsg("没有公区方位可以选择");
        } else {
            view.showPositionDialog(methodBeen);
        }
    }

    /**
     * 选择报事公区方位
     **/
    @Override
    public void setPositions(List<AreaPositionBean> newPositions) {
        if (newPositions == null) {
            newPositions = new ArrayList<>();
        }
        StringBuilder newPos = new StringBuilder();
        positionIds = "";
        if (newPositions.size() > 0) {
            int size = newPositions.size();
            for (int i = 0; i < size; i++) {
                AreaPositionBean bean = newPositions.get(i);
                if (null != bean) {
                    newPos.append(bean.getName());
                    positionIds += bean.getIID();
                    if (i != size - 1) {
                        newPos.append(",");
                    }
                }
            }
        }
        view.setTvPositionText(newPos.toString());
    }

    @Override
    public void onFunctionListLoaded(List<AreaPositionBean> methodBeen) {
        if (StringUtils.isEmptyList(methodBeen)) {
            view.showMsg("没有公区功能可以选择");
        } else {
            view.showFunctionDialog(methodBeen);
        }
    }

    /**
     * 选择报事公区功能
     **/
    @Override
    public void setFunctions(List<AreaPositionBean> newPositions) {
        if (newPositions == null) {
            newPositions = new ArrayList<>();
        }
        StringBuilder newFunc = new StringBuilder();
        functionIds = "";
        if (newPositions.size() > 0) {
            int size = newPositions.size();
            for (int i = 0; i < size; i++) {
                AreaPositionBean bean = newPositions.get(i);
                if (null != bean) {
                    newFunc.append(bean.getName());
                    functionIds += bean.getIID();
                    if (i != size - 1) {
                        newFunc.append(",");
                    }
                }
            }
        }
        view.setTvFunctionText(newFunc.toString());
    }

    /**设置公区方位、公区功能是否必填**/
    @Override
    public void setAreaTypes(int positionFlag, int functionFlag) {
        this.positionType = positionFlag;
        this.functionType = functionFlag;
        view.setPositionBackground((positionType == 1) ? R.drawable.input_bg_blue : R.drawable.input_bg);
        view.setFunctionBackground((functionType == 1) ? R.drawable.input_bg_blue : R.drawable.input_bg);
        view.setTvPositionHint((positionType == 1) ? "请选择公区方位" : "请选择公区方位(非必填项)");
        view.setTvFunctionHint((functionType == 1) ? "请选择公区功能" : "请选择公区功能(非必填项)");
    }

    /**
     * 指定责任人
     **/
    @Override
    public void onSelectDealUser(int type) {
        dealUserType = type;//责任人 -> 1, 协助人-> 2
        if (bigReportType == null) {
            view.showMsg("请选择报事类别");
        } else if (type == 2 && StringUtils.isEmpty(dealMan)) {
            view.showMsg("请选择责任人");
        } else {
            view.getDispatchUser(bigReportType.getCorpTypeID());
        }
    }

    /**
     * The second argument tells the dialog whether the pick is for assistants (type 2) or for the
     * responsible person.
     */
    @Override
    public void onDealUsersLoaded(List<ReportDealUserBean> users) {
        //协助人 -> 2
        view.showDealUserDialog(users, dealUserType == 2);
    }

    /**
     * Names and codes are joined in parallel, so the nth code belongs to the nth name. A null list
     * clears the chosen field. A type other than 1 or 2 changes nothing.
     */
    @Override
    public void setDealUsers(List<ReportDealUserBean> users) {
        if (users == null) {
            users = new ArrayList<>();
        }
        StringBuilder names = new StringBuilder();
        StringBuilder codes = new StringBuilder();
        if (users.size() > 0) {
            int size = users.size();
            for (int i = 0; i < size; i++) {
                ReportDealUserBean bean = users.get(i);
                if (null != bean) {
                    names.append(bean.getUserName());
                    codes.append(bean.getUserCode());
                    if (i != size - 1) {
                        names.append(",");
                        codes.append(",");
                    }
                }
            }
        }
        if (1 == dealUserType) {
            dealMan = names.toString();
            dealManUserCode = codes.toString();
            view.setTvDispatchUserText(names.toString());
        }
        if (2 == dealUserType) {
            assistantMan = names.toString();
            assistant = codes.toString();
            view.setTvAssistantManText(names.toString());
        }
    }

    /**
     * 编辑图片
     **/
    @Override
    public void onEditPicture(String path) {
        if (StringUtils.isEmpty(path)) {
            view.showMsg("图片保存失败,请重试");
        } else {
            File picFile = new File(path);
            if (!picFile.exists()) {
                view.showMsg("图片保存失败,请重试");
            } else {
                view.toPictureEditerView(path);
            }
        }
    }

    /**
     * 添加图片
     **/
    @Override
    public void addPicture(String path) {
        if (StringUtils.isEmpty(path)) {
            view.showMsg("添加失败,图片不存在");
        } else {
            File picFile = new File(path);
            if (!picFile.exists()) {
                view.showMsg("添加失败,图片不存在");
            } else {
                if (StringUtils.isEmpty(fileStr)) {
                    fileStr = path;
                } else {
                    fileStr += ("," + path);
                }
                String[] arrStr = fileStr.split(",");
                fileCount = arrStr.length;
                refreshPictureList();
            }
        }
    }

    /**
     * 删除图片
     **/
    @Override
    public void removePicture(String path) {
        if (StringUtils.isEmpty(fileStr) || !fileStr.contains(path)) {
            view.showMsg("不存在该文件");
            refreshPictureList();
        } else {
            String[] arrStr = fileStr.split(",");
            String temp = "";
            for (String s : arrStr) {
                if (!s.equals(path) && !StringUtils.isEmpty(s)) {
                    temp += (s + ",");
                }
            }
            fileStr = !StringUtils.isEmpty(temp) ? temp.substring(0, temp.length() - 1) : temp;
            arrStr = fileStr.split(",");
            fileCount = arrStr.length;
            refreshPictureList();
        }
    }

    /**
     * Show the camera / album chooser.
     */
    @Override
    public void onSelectCamera() {
        view.showSelectCamera();
    }

    /**
     * The index is passed through to the view; the ten-photo limit is checked before the camera
     * opens.
     */
    @Override
    public void onTakePhoto(int index) {
        if (fileCount >= 10) {
            view.showMsg("最多只能添加10张照片");
            return;
        }
        view.toCameraView(index);
    }

    @Override
    public void onSelectAlbum(int index) {
        if (fileCount >= 10) {
            view.showMsg("最多只能添加10张照片");
            return;
        }
        view.toSelectView(index);
    }

    /**
     * A null list becomes an empty one, so the search dialog still opens.
     */
    @Override
    public void onAreaListLoaded(List<ReportPublicAreaBean> publicAreaList) {
        if (publicAreaList == null) {
            publicAreaList = new ArrayList<>();
        }
        view.showSelectArea(publicAreaList);//显示公区名称模糊搜索框
    }

    /**
     * Outside plan mode, a new area clears the chosen equipment because equipment is looked up per
     * area. A null area clears the reporter and area text but leaves regionalId unchanged; a
     * non-null area sets regionalId and fills the reporter fields from the user.
     */
    @Override
    public void setPublicArea(ReportPublicAreaBean publicAreaBean) {
        this.publicArea = publicAreaBean;
        if (!isPlan) {
            equipment = null;
            view.setTvEquipmentText("");
        }
        if (publicAreaBean == null) {
            view.setEtReportPersonText("");
            view.setEtReportPhoneText("");
            view.setTvAreaNameText("");
        } else {
            view.setTvAreaNameText(publicAreaBean.getRegionalPlace());
            view.setEtReportPersonText(userInfo.getUserName());//Edittext默认登录人姓名及手机号
            view.setEtReportPhoneText(userInfo.getMobileTel());
            regionalId = publicAreaBean.getRegionalID();
        }
    }

    /**
     * 上传报事
     **/
    @Override
    public void uploadReport(String result) {//result 为图片上传结果
        StringBuilder mFileString = new StringBuilder("");
        if (!StringUtils.isEmpty(result)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                Iterator it = jsonObject.keys();
                while (it.hasNext()) {
                    Object k = it.next();
                    mFileString.append(jsonObject.getString(String.valueOf(k))).append(",");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String mString = mFileString.toString();
        if (mString.length() > 0) {
            mString = mString.substring(0, mString.length() - 1);
        }
        Log.e("mFileString", mString);

        // For the area ID, plan mode prefers an intent regionalId that is neither empty nor "0"
        // and otherwise uses the chosen area; other modes prefer the chosen area and fall back to
        // regionalId. The incident way is sent only when VERSION_TYPE equals "junfajk".
        // bigReportType is non-null here when called from submitReport.
        view.uploadContent(
                incidentPlace,//入口位置
                room == null || StringUtils.isEmpty(room.getCustID()) ? "" : room.getCustID(),//客户ID
                room == null || StringUtils.isEmpty(room.getRoomID()) ? "" : room.getRoomID(),//房屋ID
                "公区".equals(incidentPlace) ? (isPlan ? ((!StringUtils.isEmpty(regionalId) && !"0".equals(regionalId)) ? regionalId/*原有公区*/ : (StringUtils.isEmpty(publicArea.getRegionalID()) ? "" : publicArea.getRegionalID())) : (publicArea == null ? regionalId : (StringUtils.isEmpty(publicArea.getRegionalID()) ? "" : publicArea.getRegionalID()))) : "",//公区名称ID
                "".equals(reportCode) ? "" : (equipmentLocked ? equipmentId : (equipment == null ? "" : equipment.getEquipmentId())),//设备ID
                "".equals(reportCode) ? "" : (equipmentLocked ? taskEquipmentId : ""),//任务设备ID
                bigReportType.getCorpTypeID(),//报事类别ID
                smallReportType == null ? "" : smallReportType.getCorpTypeID(),//报事细类ID
                reportType,//报事大类（1为书面，2为口头）
                commId,
                reportFrom,//报事来源
                complaintsType,//是否为投诉（1为是）
                App.getApplication().getString(R.string.VERSION_TYPE).equals("junfajk") ? incidentWay : "",//报事途径
                reporterName,//报事人
                phone,//联系电话
                StringUtils.format(incidentContent),//报事内容
                reportResponsible,//报事归责
                reserveDate,
                mString,

                positionIds,
                functionIds,
                isFees,

                StringUtils.isEmpty(dealMan) ? "" : dealMan,
                StringUtils.isEmpty(dealManUserCode) ? "" : dealManUserCode,
                StringUtils.isEmpty(assistant) ? "" : assistant,
                StringUtils.isEmpty(remark) ? "" : remark,
                acreWorkOrder == null ? "":acreWorkOrder.getMYIncidentID()
        );
    }

    /**
     * Type lists are filtered by responsibility (see toSelectReportType), so a change clears both
     * types and resets the complaint radios.
     */
    @Override
    public void setReportResponsible(String responsibility) {
        reportResponsible = responsibility;
        view.setTvReportBigTypeText("");//报事类型
        view.setTvReportSmallTypeText("");//报事二级分类
        bigReportType = null;
        smallReportType = null;
        view.setRbReportComplaints1Checked(true);//非投诉
        view.setRbReportComplaints2Checked(false);//投诉
    }

    /**
     * 处理提交
     **/
    @Override
    public void handleSubmitResult(final String result) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("查看返回的数据", result);
                String id = "";
                String incidentNum = "";
                PointIncident pointIncident = new PointIncident();
                pointIncident.setTaskId(taskId);
                pointIncident.setPointId(pointId);
                try {
                    JSONObject obj = new JSONObject(result);
                    id = obj.getString("IncidentID");
                    incidentNum = obj.getString("IncidentNum");
                    String msg = obj.getString("Message");
                    view.showMsg(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                pointIncident.setIncidentPlace(incidentPlace);//入口位置
                pointIncident.setDrClass(reportType);
                pointIncident.setIncidentID(id);//报事ID
                pointIncident.setIncidentNum(incidentNum);//报事单号
                pointIncident.setIncidentContent(incidentContent);
                pointIncident.setEmergencyDegree(1);
                // Plan mode prefers the region name passed in and falls back to the chosen area;
                // other modes use only the chosen area.
                pointIncident.setRegionalName(isPlan ? (StringUtils.isEmpty(regionalPlace) ? (publicArea == null ? "" : publicArea.getRegionalPlace()) : regionalPlace) : (publicArea == null ? "" : publicArea.getRegionalPlace()));
                pointIncident.setTypeName(bigReportType.getTypeName());
                pointIncident.setPhone(phone);
                String reportTypeName = "";
                if (1 == reportType) {
                    reportTypeName = "书面报事";
                } else if (2 == reportType) {
                    reportTypeName = "口头报事";
                }
                pointIncident.setReportType(reportTypeName);
                // Each submission gets a new random UUID as its tiId.
                pointIncident.setTiId(UUID.randomUUID().toString());
                if (!StringUtils.isEmpty(taskEquipmentId)) { //是否为任务设备报事
                    view.result(id);
                } else if (isPlan) {
                    view.setPlanResult(pointIncident);
                } else {
                    view.exit();
                }
                if (linePublic != null) {
                    //任务报事
                    if (!StringUtils.isEmpty(linePublic.getTaskId())) {
                        view.saveTaskIncident(id, linePublic.getTitle(), linePublic.getTaskId(), linePublic.getTpId());
                    }

                    //室内计划报事
                    LineReportUtils.getInstance().saveIndoorIncident(linePublic.getTitle(), taskEquipmentId, linePublic.getEquipmentId(), pointIncident);
                    lineReportModel.deleteLinePublicBean(linePublic);
                }
            }
        }, 1000);
    }

    //设置合同房屋信息后的界面
    @Override
    public void setRoom(@Nullable RoomSignBean roomSignBean) {
        this.room = roomSignBean;
        if (room == null) {
            view.setEtReportPersonText(userInfo.getUserName());//Edittext默认登录人姓名及手机号
            view.setEtReportPhoneText(userInfo.getMobileTel());
            view.setTvRoomSignText("");
        } else {
            long contSub = 0;
            if (!StringUtils.isEmpty(room.getContSubDate())) {
                contSub = DateUtils.parse(room.getContSubDate(), "yyyy-MM-dd HH:mm:ss");
            }
            if (System.currentTimeMillis() - contSub > 2 * 365L * 24L * 3600L * 1000) {//2年未签合同归为物业类
                view.setRbReportResponsible1Checked(true);
                view.setRbReportResponsible2Checked(false);
            } else {
                view.setRbReportResponsible1Checked(false);
                view.setRbReportResponsible2Checked(true);
            }
            // Source 1 keeps the logged-in user as the reporter; any other value uses the room's
            // customer.
            if (reportFrom == 1) {
                view.setEtReportPersonText(userInfo.getUserName());//Edittext默认登录人姓名及手机号
                view.setEtReportPhoneText(userInfo.getMobileTel());
            } else {
                view.setEtReportPersonText(room.getCustName());
                view.setEtReportPhoneText(room.getMobilePhone());
            }
            view.setTvRoomSignText(room.getRoomName() + "(点击重选)");
        }

    }

    /**
     * 上传检测
     **/
    @Override
    public void submitReport(String reporterName, String reporterPhone, String content, String reserveDate, String reportCode, String remark) {
        this.reserveDate = reserveDate;//预约时间
        this.reportCode = reportCode;
        this.remark = remark;
        String version = App.getApplication().getString(R.string.VERSION_TYPE);//获取版本类型
        if (publicArea == null && (StringUtils.isEmpty(regionalId) || "0".equals(regionalId))) {//原有公区信息
            view.showMsg("请选择公区名称");
        } else if (StringUtils.isEmpty(positionIds) && 1 == positionType) {
            view.showMsg("请选择公区方位");
        } else if (StringUtils.isEmpty(functionIds) && 1 == functionType) {
            view.showMsg("请选择公区功能");
        } else if (StringUtils.isEmpty(reporterName)) {
            view.showMsg("请输入报事人名称");
        } else {
            this.reporterName = reporterName;//报事人名称
            if (StringUtils.isEmpty(reporterPhone)) {
                view.showMsg("请输入报事电话");
            } else {
                phone = reporterPhone;//报事电话
                // For a VERSION_TYPE starting with "junfa", a real-estate report against a room
                // without a CRM room ID is blocked.
                if (version.startsWith("junfa") && "地产类".equals(reportResponsible) && room != null && StringUtils.isEmpty(room.getCRM_RommID())) {
                    view.showMsg("未在明源系统找到该房源，请打开明源云客服系统录单！");
                } else if (StringUtils.isEmpty(content)) {
                    view.showMsg("请输入报事内容");
                } else {
                    incidentContent = content;//报事内容
                    if (bigReportType == null) {
                        view.showMsg("请选择报事类别");
                    } else {
                        // Oral reports must have a sub-type; written ones may leave it empty.
                        if (2 == reportType) {//如果是口头报事
                            if (smallReportType == null) {
                                view.showMsg("请选择报事细类");
                                return;
                            }
                        }
                        if (!StringUtils.isEmpty(fileStr)) {//fileStr 不为空，代表有图片上传
                            view.uploadImage(fileStr.split(","));
                        } else {
                            uploadReport("");
                        }
                    }
                }
            }
        }
    }

}
