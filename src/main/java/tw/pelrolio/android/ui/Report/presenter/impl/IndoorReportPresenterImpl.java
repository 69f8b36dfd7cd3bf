/*
 * Drives an indoor incident-report form. The chosen room, report type, big and small category,
 * complaint flag, responsible party, image paths and dispatch users are held in fields, and each
 * change is pushed back into the ReportAddView. initFromIntent reads the launch extras, has the
 * view build itself, then initData checks the user and community and prefills from a room,
 * equipment task, plan or reception order. A report leaves either through saveLocal, which stores
 * a LineIndoorBean through LineReportModel as a draft, or through submitReport, which validates
 * and hands off to image upload or uploadReport. fillFromBean restores a draft; once indoorBean is
 * set, saveLocal updates instead of inserting, and handleResult deletes the draft after
 * submission.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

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
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.LineIndoorBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.Report.model.LineReportUtils;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.common.UserRepository;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.ui.Report.presenter.IndoorReportPresenter;
import tw.pelrolio.android.ui.Report.view.ReportAddView;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.StringUtils;

public class IndoorReportPresenterImpl implements IndoorReportPresenter {

    /**
     * 1 or 2; handleResult names 1 a written report and 2 a verbal one. Type 2 shows the
     * small-category row and makes a small category mandatory on submit.
     */
    private int reportType;//报事类型
    private final ReportAddView view;
    private final LineReportModel lineModel;
    private final String placeType;//公区 户内
    private int reportFrom;//报事来源
    /**
     * Fixed list of nine sources shown by showIncidentWayDialog; the chosen one is only sent by
     * uploadReport for one specific VERSION_TYPE value.
     */
    private final List<String> incidentWays;//事件发起方式
    private String selectedWay;//选择的事件发起方式
    private RoomSignBean roomBean;//房源实体
    /**
     * -1 until a category is picked, then copied from the category's isTousu value; 1 is treated
     * as a complaint everywhere in this class.
     */
    private int isComplaints;//人工设置或默认是否是投诉
    private JhReportTypeBean bigTypeBean;
    private JhReportTypeBean smallTypeBean;
    private String responsible;//选择的责任方
    /**
     * Comma-joined file paths; imageCount tracks the number of entries and openCamera/openAlbum
     * refuse to add more once it reaches 10.
     */
    private String imagePaths;//已选图片集合
    private int imageCount;
    private ReportPublicAreaBean publicAreaBean;
    /**
     * Set only by fillFromBean; when non-null, saveLocal updates this record and handleResult
     * deletes it after a successful parse.
     */
    private LineIndoorBean indoorBean;
    private int dealUserType;
    private String dealMan;
    private String dealManCode;
    private String reserveDate;
    private String versionType;
    private String remark;
    private String reporterName;
    private String commId;//小区ID
    private UserInfo userInfo;
    private String reporterPhone;
    private String incidentContent;
    private String assistantMan;
    private String assistantCode;
    /**
     * 1 shows the dispatch fields and is saved as IsCanDis; setDispatch resets it, and verbal
     * reports always force it to 0.
     */
    private int canDispatch;
    private String planFile;
    private AcreWorkOrderBean acreWorkOrderBean;//接台计划过来的实体对象
    /**
     * Stored by submitReport and read later in handleResult to decide between clearing the form
     * and leaving the screen.
     */
    private boolean clearAfterSubmit;
    private EquipmentFixingBean equipmentBean;//报事关联设备对象--巡检
    private final UserRepository userManager;//获取用户信息类
    /**
     * 是否有设备ID
     */
    private boolean hasEquipIds;
    private String equipType;//设备类型
    /**
     * The "" defaults are replaced in initFromIntent, where getStringExtra yields null for any
     * extra the intent lacks.
     */
    private String taskEquiId = "";
    private String equiId = "";
    private String equipName;
    private boolean isPlan;
    private String planContent;//报事内容
    /**
     * Filled from the RegionalID extra and overwritten by setPublicArea when an area is picked.
     */
    private String regionalId = "";
    private String regionalPlace = "";
    /**
     * 是否是费用报事
     */
    private int isFees;

    /**
     * Defaults: source 0 (reporter taken from the room's customer), report type 1, responsible
     * party "物业类", and "员工APP" as the incident way, the third entry of the list. versionType is
     * read once here; other methods reread the resource.
     */
    public IndoorReportPresenterImpl(ReportAddView view) {
        this.view = view;
        versionType = App.getApplication().getString(R.string.VERSION_TYPE);
        this.userManager = UserManagerProvider.provide();
        placeType = "户内";
        this.reportFrom = 0;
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
        selectedWay = "员工APP";
        this.reportType = 1;
        this.isComplaints = -1;
        this.responsible = "物业类";
        lineModel = new LineReportModel();
        //是否是费用报事
        this.isFees = 0;
        //是否有派单权限
        this.canDispatch = 0;
    }

    @Override
    public void initFromIntent(Intent intent) {
        // These extra keys must match the ones the launching screen writes; absent booleans
        // default to false and absent parcelables to null.
        taskEquiId = intent.getStringExtra("taskEquiID");
        equiId = intent.getStringExtra("equiID");
        equipName = intent.getStringExtra("equiIdName");
        isPlan = intent.getBooleanExtra("isPlan", false);
        regionalId = intent.getStringExtra("RegionalID");
        regionalPlace = intent.getStringExtra("RegionalPlace");
        planFile = intent.getStringExtra("planFile");
        planContent = intent.getStringExtra("PlanContent");
        roomBean = intent.getParcelableExtra("mRoomBean");
        acreWorkOrderBean = intent.getParcelableExtra("mAcreWorkOrderBean");

        // The view builds its action bar, listeners and list before initData starts pushing values
        // into its widgets.
        view.initActionBar();
        view.initListener();
        view.initRecyclerView();

        initData();
    }

    /**
     * Runs the prefill steps in order: user check, community check, equipment, room, plan,
     * community id, reporter fields, then reception order. A null user shows a message, schedules
     * exit after one second and returns at once.
     */
    public void initData() {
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

        // An empty or "0" community id also schedules an exit, but unlike the null-user case it
        // does not return, so the remaining steps still run until the delayed exit fires.
        if (StringUtils.isEmpty(userInfo.getCommID())
                || userInfo.getCommID().equals("0")) {
            view.showMsg("请先切换到小区再进行操作");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }

        // All three equipment extras are needed; if any is empty the report is treated as not
        // equipment-linked and the source stays as set.
        if (StringUtils.isEmpty(taskEquiId) || StringUtils.isEmpty(equiId)
                || StringUtils.isEmpty(equipName)) {
            hasEquipIds = false;
        } else {
            hasEquipIds = true;
            this.reportFrom = 1;
            view.setRbreportfrom2(true);
        }

        if (roomBean != null) {
            setRoom(roomBean);
        }

        // A plan forces source 1 whether or not equipment ids were given, and fills the content
        // box with the plan text.
        if (isPlan) {
            this.reportFrom = 1;
            view.setRbreportfrom2(true);
            view.setEdContentText(planContent);
        }

        // refreshPerson below reads userInfo when the source is 1, so it must come after userInfo
        // is loaded above.
        this.commId = String.valueOf(userInfo.getCommID());

        refreshPerson();

        //处理接台过来的实体
        if (acreWorkOrderBean != null) {
            // Converts the reception order into a RoomSignBean so setRoom handles it like a picked
            // room; its content then replaces any plan text set earlier.
            RoomSignBean bean = new RoomSignBean();
            bean.setRoomID(acreWorkOrderBean.getRoomID());
            bean.setRoomName(acreWorkOrderBean.getRoomName());
            bean.setRoomSign(acreWorkOrderBean.getRoomSign());
            bean.setCustID(acreWorkOrderBean.getCustID());
            bean.setCustName(acreWorkOrderBean.getCustName());
            bean.setMobilePhone(acreWorkOrderBean.getPhone());
            setRoom(bean);
            //报事内容
            view.setEdContentText(acreWorkOrderBean.getIncidentContent());
        }
    }

    @Override
    public void setDealTimeAfterMinutes(String minutes) {
        // Adds the given minutes to now and formats the result; e.g. "30" adds 1,800,000 ms.
        // Long.parseLong throws NumberFormatException on a non-numeric string.
        long currentTimeMillis = System.currentTimeMillis() + Long.parseLong(minutes) * 60 * 1000;
        view.setDealTimeText(DateUtils.format(currentTimeMillis, "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Source 0 fills reporter name and phone from the room's customer, or "" with no room; source
     * 1 uses the logged-in user; any other value leaves both fields untouched.
     */
    private void refreshPerson() {
        switch (reportFrom) {
            case 0:
                view.setEtReportPersonText(roomBean == null ? "" : roomBean.getCustName());
                view.setEtReportPhoneText(roomBean == null ? "" : roomBean.getMobilePhone());
                break;
            case 1:
                view.setEtReportPersonText(userInfo.getUserName());
                view.setEtReportPhoneText(userInfo.getMobileTel());
                break;
        }
    }

    @Override
    public void updateFileList() {
        // Always hands the view exactly one group titled "报事图片"; empty entries and paths not
        // ending in "jpg" are dropped, so "a.jpg,,b.png" yields only a.jpg.
        List<FileTypeBean> fileList = new ArrayList<>();
        FileTypeBean bean = new FileTypeBean();
        bean.typeName = "报事图片";
        if (!StringUtils.isEmpty(imagePaths)) {
            String[] split = imagePaths.split(",");
            for (String path : split) {
                if (!StringUtils.isEmpty(path) && path.endsWith("jpg")) {
                    bean.files.add(path);
                }
            }
        }
        fileList.add(bean);
        view.setFileList(fileList);
    }

    @Override
    public void setReportType(int reportType) {
        // Changing the type invalidates the categories, so both are cleared, the complaint radio
        // returns to non-complaint and the fees radio to its first option. Verbal reports also
        // disable the fees option and turn dispatch off through setDispatch(0), which clears any
        // chosen handlers.
        this.reportType = reportType;
        view.setLlReportSmallTypeVisible(reportType == 2 ? View.VISIBLE : View.GONE);
        view.setTvReportBigTypeText("");
        view.setTvReportSmallTypeText("");
        bigTypeBean = null;
        smallTypeBean = null;
        view.setRbReportComplaints1Checked(true);
        view.setRbReportComplaints2Checked(false);
        view.setRbFeesEnable(reportType != 2);
        view.setRbFees1Check(true);

        if (this.reportType == 2) {
            setDispatch(0);
        }
    }

    @Override
    public void setReportFrom(int reportFrom) {
        // Re-fills reporter name and phone for the new source, overwriting whatever the user
        // typed.
        this.reportFrom = reportFrom;
        refreshPerson();
    }

    @Override
    public void onBooleanFlag(boolean isTranfer) {
    }

    @Override
    public void showIncidentWayDialog() {
        view.showWayDialog(incidentWays);
    }

    @Override
    public void setIncidentWay(List<String> select) {
        // An empty selection leaves the current way unchanged; only the first selected item is
        // used.
        if (select.size() == 0) {
            return;
        }
        selectedWay = select.get(0);
        view.setTvIncidentWayText(selectedWay);
    }

    @Override
    public void toRoomSignSelect() {
        view.toReportRoomSignSelectActivity();
    }

    @Override
    public void toSelectRoom() {
        view.toSelectRoom();
    }

    @Override
    public void toSelectReportType() {
        // placeType is final and set to "户内" in the constructor, so a room must be chosen before
        // the category picker opens; the public-area check applies only to the other place type.
        if ("户内".equals(placeType)) {
            if (roomBean == null) {
                view.showMsg("请选择房屋名称");
                return;
            }
        } else {
            if (publicAreaBean == null && StringUtils.isEmpty(regionalId)) {
                view.showMsg("请选择公区名称");
                return;
            }
        }
        view.toSelectReportType(placeType, reportType, responsible, isComplaints);
    }

    @Override
    public void toSelectReportSmallType() {
        // The small-category picker needs the big category's type code, so a big category must be
        // chosen first.
        if (bigTypeBean == null) {
            view.showMsg("请选择报事类别");
            return;
        }
        view.toSelectReportSmallType(placeType, reportType, bigTypeBean.getTypeCode(), responsible, isComplaints);
    }

    @Override
    public void setBigType(@Nullable JhReportTypeBean bean) {
        // A null bean leaves the current category and all dependent state unchanged.
        if (bean == null) {
            return;
        }
        // A new big category invalidates the small one, so it is cleared, and the complaint flag
        // and radios follow the big category's isTousu value.
        this.bigTypeBean = bean;
        view.setTvReportBigTypeText(bean.getTypeName() + "(点击重选)");
        smallTypeBean = null;
        view.setTvReportSmallTypeText("");
        isComplaints = bean.getIsTousu();
        if (bean.getIsTousu() == 1) {
            view.setRbReportComplaints1Checked(false);
            view.setRbReportComplaints2Checked(true);
        } else {
            view.setRbReportComplaints1Checked(true);
            view.setRbReportComplaints2Checked(false);
        }

        // Verbal reports never dispatch; written ones ask the view whether dispatch is allowed for
        // this category and room. The room lookup relies on toSelectReportType having refused to
        // open the picker without a room.
        if (reportType == 2) {
            setDispatch(0);
        } else {
            //派单
            view.getCanAssign(this.bigTypeBean.getCorpTypeID(), "0", roomBean.getRoomID());
        }

    }

    @Override
    public void setSmallType(@Nullable JhReportTypeBean smallTypeBean1) {
        if (smallTypeBean1 == null) {
            return;
        }
        this.smallTypeBean = smallTypeBean1;
        view.setTvReportSmallTypeText(smallTypeBean1.getTypeName() + "(点击重选)");
        // The small category's isTousu overrides the complaint flag that the big category set.
        isComplaints = smallTypeBean1.getIsTousu();
        if (smallTypeBean1.getIsTousu() == 1) {
            view.setRbReportComplaints1Checked(false);
            view.setRbReportComplaints2Checked(true);
        } else {
            view.setRbReportComplaints1Checked(true);
            view.setRbReportComplaints2Checked(false);
        }

    }

    @Override
    public void setEquipment(EquipmentFixingBean equipmentFixingBean) {
        // A null bean only shows a message and keeps any previously chosen equipment.
        if (equipmentFixingBean == null) {
            view.showMsg("数据异常");
            return;
        }
        this.equipmentBean = equipmentFixingBean;
    }

    @Override
    public void showTimePicker() {
        view.showTime();
    }

    @Override
    public void setIsFees(int isFees) {
        this.isFees = isFees;
    }

    @Override
    public void saveLocal(String contact, String phone, String content, String dealTime, String remark) {
        // Content is the only required field for a local draft; room, categories and handlers may
        // be missing and are stored as "" or as the field values.
        if (StringUtils.isEmpty(content)) {
            view.showMsg("请输入报事内容");
            return;
        }
        LineIndoorBean bean = new LineIndoorBean();
        // Reusing the restored draft object keeps its identity, so updateLineIndoorBean writes to
        // the same stored record instead of creating a new one.
        if (indoorBean != null) {
            bean = indoorBean;
        }
        bean.setReportFrom(reportFrom);
        bean.setReportType(reportType);
        bean.setIsComplaints(isComplaints);
        // Room, customer and lease-date fields fall back to "" when no room is selected.
        bean.setRoomName(roomBean == null ? "" : roomBean.getRoomName());
        bean.setRoomID(roomBean == null ? "" : roomBean.getRoomID());
        //增加客户ID属性
        bean.setCustID(roomBean == null ? "" : roomBean.getCustID());
        //增加租售属性
        bean.setContSubDate(roomBean == null ? "" : roomBean.getContSubDate());
        bean.setUserName(contact);
        bean.setUserPhone(phone);
        bean.setContent(content);
        bean.setReportResponsible(responsible);
        bean.setTypeName(bigTypeBean == null ? "" : bigTypeBean.getTypeName());
        bean.setCorpTypeID(bigTypeBean == null ? "" : bigTypeBean.getCorpTypeID());
        bean.setTypeCode(bigTypeBean == null ? "" : bigTypeBean.getTypeCode());
        bean.setSmallTypeName(smallTypeBean == null ? "" : smallTypeBean.getTypeName());
        bean.setSmallCorpTypeID(smallTypeBean == null ? "" : smallTypeBean.getCorpTypeID());
        bean.setReserveDate(dealTime);
        bean.setFileStr(imagePaths);
        bean.setIsFees(isFees);//费用报事

        // 1是可以派单  0是不可以
        bean.setIsCanDis(canDispatch);
        bean.setDealMan(dealMan);//公司员工名称
        bean.setDealManUserCode(dealManCode);//公司员工编号
        bean.setAssistantMan(assistantMan);//协助人名称
        bean.setAssistant(assistantCode);//协助人ID
        bean.setRemark(remark);//备注

        // New drafts are inserted; drafts opened through fillFromBean are updated in place.
        if (indoorBean == null) {
            lineModel.saveLineIndoorBean(bean);
        } else {
            lineModel.updateLineIndoorBean(bean);
        }

        view.showMsg("本地保存成功");
        // After saving, the screen closes one second after the success message is shown.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.exit();
            }
        }, 1000);
    }

    @Override
    public void toReportLine() {
        view.toReportLineActivity();
    }

    @Override
    public void fillFromBean(LineIndoorBean bean) {
        // Restores a saved draft into fields and widgets. setReportType runs before the complaint
        // flag, categories and handlers are restored, because it clears all of them and, for
        // verbal reports, resets dispatch; restoring earlier would be wiped out.
        this.indoorBean = bean;
        this.reportFrom = bean.getReportFrom();
        if (this.reportFrom == 0) {
            view.setRbReportFrom1Checked(true);
            view.setRbReportFrom2Checked(false);
        } else {
            view.setRbReportFrom1Checked(false);
            view.setRbReportFrom2Checked(true);
        }
        this.reportType = bean.getReportType();
        if (1 == reportType) {
            view.setReportType1(true);
            view.setReportType2(false);
        } else {
            view.setReportType1(false);
            view.setReportType2(true);
        }

        setReportType(reportType);
        this.isComplaints = bean.getIsComplaints();
        if (this.isComplaints == 1) {//是投诉
            view.setRbReportComplaints1Checked(false);
            view.setRbReportComplaints2Checked(true);
        } else {
            view.setRbReportComplaints1Checked(true);
            view.setRbReportComplaints2Checked(false);
        }
        // The room is rebuilt only when a RoomID was saved. setRoom calls refreshPerson, and the
        // saved reporter name and phone are written right after to overwrite that.
        if (!StringUtils.isEmpty(bean.getRoomID())) {
            RoomSignBean tempBean = new RoomSignBean();
            tempBean.setRoomName(bean.getRoomName());
            tempBean.setRoomID(bean.getRoomID());
            //增加客户ID属性
            tempBean.setCustID(bean.getCustID());
            //增加租售属性
            tempBean.setContSubDate(bean.getContSubDate());
            setRoom(tempBean);
        }
        view.setEtReportPersonText(bean.getUserName());
        view.setEtReportPhoneText(bean.getUserPhone());
        view.setEdContentText(bean.getContent());
        responsible = bean.getReportResponsible();
        view.setRbReportResponsible1Checked("物业类".equals(responsible));
        view.setRbReportResponsible2Checked("地产类".equals(responsible));
        if (!StringUtils.isEmpty(bean.getCorpTypeID())) {
            // The big category is rebuilt from the three saved values only; its isTousu is not
            // set, and the complaint flag restored above is kept.
            JhReportTypeBean bigTypeBean1 = new JhReportTypeBean();
            bigTypeBean1.setTypeName(bean.getTypeName());
            bigTypeBean1.setCorpTypeID(bean.getCorpTypeID());
            bigTypeBean1.setTypeCode(bean.getTypeCode());
            bigTypeBean = bigTypeBean1;
            view.setTvReportBigTypeText(bigTypeBean1.getTypeName() + "(点击重选)");
        }

        //是否派单
        canDispatch = bean.getIsCanDis();
        // Restores dispatch visibility directly instead of through setDispatch, which would clear
        // the handlers restored further down.
        view.setDispatchVisible(1 == canDispatch ? View.VISIBLE : View.GONE);
        //显示小类
        if (!StringUtils.isEmpty(bean.getSmallCorpTypeID())) {
            // The small category gets the saved complaint flag as its isTousu, so routing it
            // through setSmallType leaves isComplaints and the radios as saved.
            JhReportTypeBean smallTypeBean1 = new JhReportTypeBean();
            smallTypeBean1.setTypeName(bean.getSmallTypeName());
            smallTypeBean1.setCorpTypeID(bean.getSmallCorpTypeID());
            smallTypeBean1.setIsTousu(bean.getIsComplaints());
            setSmallType(smallTypeBean1);
        }

        reserveDate = bean.getReserveDate();
        view.setDealTimeText(reserveDate);
        imagePaths = bean.getFileStr();
        // Counts comma-separated entries; e.g. "a.jpg,b.jpg" gives 2, an empty string gives 0.
        imageCount = StringUtils.isEmpty(imagePaths) ? 0 : imagePaths.split(",").length;
        updateFileList();

        //派单部分赋值
        dealMan = bean.getDealMan();
        dealManCode = bean.getDealManUserCode();
        view.setTvDispatchUserText(bean.getDealMan());
        assistantMan = bean.getAssistantMan();
        assistantCode = bean.getAssistant();
        view.setTvAssistantManText(bean.getAssistantMan());
        remark = bean.getRemark();
        view.setTvRemarkText(bean.getRemark());


    }

    @Override
    public void setDispatch(int isDispatch) {
        // Every call clears handler, assistants and remark, even when enabling dispatch, so
        // callers must restore them afterwards if needed. For a VERSION_TYPE with a particular
        // prefix, enabling dispatch also shows the small-category row.
        canDispatch = isDispatch;
        view.setDispatchVisible(1 == canDispatch ? View.VISIBLE : View.GONE);
        if (versionType.startsWith("zhuoyue") && 1 == canDispatch) {
            //显示小类
            view.setLlReportSmallTypeVisible(View.VISIBLE);
        }
        dealMan = "";
        dealManCode = "";
        assistantMan = "";
        assistantCode = "";
        remark = "";
        view.setTvDispatchUserText("");
        view.setTvAssistantManText("");
    }

    @Override
    public void selectDealUser(int type) {
        // Type 1 picks handlers and type 2 assistants, as setDealUsers shows. The type is stored
        // before the checks so the later setDealUsers call knows which fields to fill. Assistants
        // can only be picked once a handler is set.
        this.dealUserType = type;
        if (bigTypeBean == null) {
            view.showMsg("请选择报事类别");
            return;
        }
        if (type == 2 && StringUtils.isEmpty(dealMan)) {
            view.showMsg("请选择责任人");
        } else {
            view.getDispatchUser(bigTypeBean.getCorpTypeID());
        }
    }

    @Override
    public void showDealUserDialog(List<ReportDealUserBean> data) {
        // Passes the view whether this pick is for assistants, taken from the type stored by
        // selectDealUser.
        view.showDealUserDialog(data, dealUserType == 2);
    }

    @Override
    public void setDealUsers(List<ReportDealUserBean> data) {
        // A null list is treated as empty, which clears the target fields to "".
        if (data == null) {
            data = new ArrayList<>();
        }

        // Names and codes are joined with commas in the same order and null entries are skipped in
        // both, e.g. users A/001 and B/002 give "A,B" and "001,002".
        StringBuilder sbName = new StringBuilder();
        StringBuilder sbId = new StringBuilder();
        if (data.size() > 0) {
            for (int i = 0, len = data.size(); i < len; i++) {
                ReportDealUserBean bean = data.get(i);
                if (bean != null) {
                    sbName.append(bean.getUserName());
                    sbId.append(bean.getUserCode());
                    if (i != len - 1) {
                        sbName.append(",");
                        sbId.append(",");
                    }
                }
            }
        }

        // Only types 1 and 2 store the result; with the initial type 0 the joined strings are
        // discarded.
        if (1 == dealUserType) {
            dealMan = sbName.toString();
            dealManCode = sbId.toString();
            view.setTvDispatchUserText(sbName.toString());
        }
        if (2 == dealUserType) {
            assistantMan = sbName.toString();
            assistantCode = sbId.toString();
            view.setTvAssistantManText(sbName.toString());
        }
    }

    @Override
    public void refreshLineSum() {
        // Shows how many indoor drafts are currently stored locally.
        int size = lineModel.loadLineIndoorList().size();
        view.setLineSum(size);
    }

    @Override
    public void previewPicture(String photoPath) {
        // An empty path or missing file shows a save-failure message and does not open the editor.
        if (StringUtils.isEmpty(photoPath)) {
            view.showMsg("图片保存失败,请重试");
            return;
        }
        File file = new File(photoPath);
        if (!file.exists()) {
            view.showMsg("图片保存失败,请重试");
            return;
        }
        view.toPictureEditerView(photoPath);
    }

    @Override
    public void addPicture(String path) {
        if (StringUtils.isEmpty(path)) {
            view.showMsg("添加失败,图片不存在");
            return;
        }

        // Only existing files are added; there is no duplicate check, so the same path can be
        // appended twice.
        File file = new File(path);
        if (!file.exists()) {
            view.showMsg("添加失败,图片不存在");
            return;
        }

        // Appends with a comma separator; e.g. "a.jpg" plus "b.jpg" gives "a.jpg,b.jpg" and
        // imageCount 2.
        if (StringUtils.isEmpty(this.imagePaths)) {
            this.imagePaths = path;
        } else {
            this.imagePaths += "," + path;
        }
        this.imageCount = imagePaths.split(",").length;
        updateFileList();
    }

    @Override
    public void removePicture(String path) {
        // When the path is not in the list, the message is shown and the file list is still
        // redrawn from the current paths.
        if (StringUtils.isEmpty(imagePaths) || !imagePaths.contains(path)) {
            view.showMsg("不存在该文件");

            updateFileList();
            return;
        }

        // Rebuilds the list without every entry equal to the path and without empty entries, then
        // trims the trailing comma; e.g. removing b.jpg from "a.jpg,b.jpg,c.jpg" gives
        // "a.jpg,c.jpg".
        String[] all = imagePaths.split(",");
        StringBuilder sb = new StringBuilder();
        for (String tempPath : all) {
            if (!tempPath.equals(path)) {
                if (!StringUtils.isEmpty(tempPath)) {
                    sb.append(tempPath).append(",");
                }
            }
        }

        if (!StringUtils.isEmpty(sb.toString())) {
            sb = new StringBuilder(sb.substring(0, sb.length() - 1));
        }

        imagePaths = sb.toString();
        this.imageCount = imagePaths.split(",").length;
        updateFileList();
    }

    @Override
    public void selectCamera() {
        view.showSelectCamera();
    }

    @Override
    public void openCamera(int position) {
        // The limit of 10 is checked against imageCount before the camera or album opens; the
        // count is not rechecked when the picture is added.
        if (imageCount >= 10) {
            view.showMsg("最多只能添加10张照片");
            return;
        }
        view.toCameraView(position);
    }

    @Override
    public void openAlbum(int position) {
        if (imageCount >= 10) {
            view.showMsg("最多只能添加10张照片");
            return;
        }
        view.toSelectView(position);
    }

    @Override
    public void selectPublicArea(List<ReportPublicAreaBean> data) {
        // A null list still opens the area dialog, just with no entries.
        if (data == null) {
            data = new ArrayList<>();
        }

        view.showSelectArea(data);
    }

    @Override
    public void setPublicArea(ReportPublicAreaBean bean) {
        // Clearing the area also clears the reporter fields; picking one fills them from the
        // logged-in user and takes the area's id as regionalId.
        this.publicAreaBean = bean;
        if (bean == null) {
            view.setEtReportPersonText("");
            view.setEtReportPhoneText("");
        } else {
            view.setEtReportPersonText(userInfo.getUserName());
            view.setEtReportPhoneText(userInfo.getMobileTel());
            //公共报事，取选择的公区ID
            regionalId = bean.getRegionalID();
        }
    }

    @Override
    public void uploadReport(String fileStr) {
        // fileStr is a JSON object; its values are joined with commas in the order keys() returns
        // them, e.g. {"0":"x","1":"y"} gives "x,y". On a JSON error, values appended before the
        // failure are kept.
        StringBuilder sbPath = new StringBuilder("");
        if (!StringUtils.isEmpty(fileStr)) {
            //解析上传后的文件路径
            try {
                JSONObject jsonObject = new JSONObject(fileStr);
                Iterator<String> it = jsonObject.keys();
                while (it.hasNext()) {
                    String next = String.valueOf(it.next());
                    sbPath.append(jsonObject.getString(next)).append(",");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String mFileString = sbPath.toString();
        if (mFileString.length() > 0) {
            mFileString = mFileString.substring(0, mFileString.length() - 1);
        }
        Log.e("mFileString", mFileString);
        // Sends every field to the view in a fixed positional order that must match
        // uploadContent's signature. With placeType "户内" the regional id argument is "". Null
        // handler, assistant and remark values become "", the incident way is sent only for one
        // VERSION_TYPE value, and the last argument links a reception order's incident id.
        view.uploadContent(placeType,
                roomBean != null && !StringUtils.isEmpty(roomBean.getCustID()) ? roomBean.getCustID() : "",
                roomBean != null && !StringUtils.isEmpty(roomBean.getRoomID()) ? roomBean.getRoomID() : "",
                "公区".equals(placeType) ? (
                        isPlan
                                ? !StringUtils.isEmpty(regionalId) && !"0".equals(regionalId) ? regionalId
                                : StringUtils.isEmpty(publicAreaBean.getRegionalID()) ? "" : publicAreaBean.getRegionalID()
                                : StringUtils.isEmpty(publicAreaBean.getRegionalID()) ? "" : publicAreaBean.getRegionalID()
                ) : ""
                , "".equals(equipType) ? "" : hasEquipIds ? equiId : equipmentBean == null ? "" : equipmentBean.getId()
                , "".equals(equipType) ? "" : hasEquipIds ? taskEquiId : ""
                , bigTypeBean.getCorpTypeID()
                , smallTypeBean == null ? "" : smallTypeBean.getCorpTypeID()
                , this.reportType
                , this.commId
                , this.reportFrom
                , isComplaints
                , App.getApplication().getString(R.string.VERSION_TYPE).equals("junfajk") ? selectedWay : ""
                , this.reporterName
                , this.reporterPhone
                //在上传的时候对报事的内容过滤
                , StringUtils.filter(incidentContent)
                , responsible
                , reserveDate
                , mFileString
                //费用报事
                , isFees
                , StringUtils.isEmpty(dealMan) ? "" : dealMan
                , StringUtils.isEmpty(dealManCode) ? "" : dealManCode
                , StringUtils.isEmpty(assistantCode) ? "" : assistantCode
                , StringUtils.isEmpty(remark) ? "" : remark,
                acreWorkOrderBean == null ? "" : acreWorkOrderBean.getMYIncidentID());
    }

    @Override
    public void setResponsible(String who) {
        // Categories depend on the responsible party, as toSelectReportType passes it to the
        // picker, so changing it clears both categories and resets the complaint radio.
        responsible = who;
        view.setTvReportBigTypeText("");
        view.setTvReportSmallTypeText("");
        bigTypeBean = null;
        smallTypeBean = null;
        view.setRbReportComplaints1Checked(true);
        view.setRbReportComplaints2Checked(false);
    }

    @Override
    public void handleResult(String result) {
        // Handled one second later on the view. The reply's IncidentID, IncidentNum and Message
        // are read in that order; if any key is missing or the text is not JSON, ids not yet read
        // stay "" and no message is shown.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("查看返回的数据", result);
                String responseIncidentID = "";
                String responseNum = "";
                PointIncident taskBean = new PointIncident();
                try {
                    JSONObject object = new JSONObject(result);
                    responseIncidentID = object.getString("IncidentID");
                    responseNum = object.getString("IncidentNum");
                    String msg = object.getString("Message");
                    view.showMsg(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Builds a summary of the submitted incident with emergency degree 1, used for the
                // draft record and the plan result below.
                taskBean.setIncidentPlace(placeType);
                taskBean.setDrClass(reportType);
                taskBean.setIncidentID(responseIncidentID);
                taskBean.setIncidentNum(responseNum);
                taskBean.setIncidentContent(incidentContent);
                // 默认为一般
                taskBean.setEmergencyDegree(1);
                /**
                 * 区域名称
                 */
                String regionalName = "";
                // For plans, the intent's region name wins when non-empty, else the picked public
                // area's name; otherwise only the picked area is used, and "" when none was
                // picked.
                if (isPlan) {
                    if (StringUtils.isEmpty(regionalPlace)) {

                        regionalName = publicAreaBean == null ? "" : publicAreaBean.getRegionalPlace();
                    } else {
                        regionalName = regionalPlace;
                    }
                } else {
                    regionalName = publicAreaBean == null ? "" : publicAreaBean.getRegionalPlace();
                }

                taskBean.setRegionalName(regionalName);
                //内容类型
                taskBean.setTypeName(bigTypeBean.getTypeName());
                //联系方式
                taskBean.setPhone(reporterPhone);
                // Report type 1 maps to "书面报事", 2 to "口头报事", anything else to "".
                String reportTypeName = "";
                if (1 == reportType) {
                    reportTypeName = "书面报事";
                } else if (2 == reportType) {
                    reportTypeName = "口头报事";
                }
                //报事类型
                taskBean.setReportType(reportTypeName);

                // Only a report opened from a draft deletes that draft and records the incident
                // under the draft's title with the equipment ids.
                if (indoorBean != null) {
                    //删除本地保存的
                    lineModel.deleteLineIndoorBean(indoorBean);

                    //保存报事信息
                    LineReportUtils.getInstance().saveIndoorIncident(indoorBean.getTitle(), taskEquiId, equiId, taskBean);
                }
                // With clearAfterSubmit the screen stays open with categories and content cleared
                // for the next report. Otherwise the summary gets a random tiId and the flow
                // branches: equipment tasks return the raw reply, plans return the summary, and
                // other reports close the screen.
                if (clearAfterSubmit) {
                    bigTypeBean = null;
                    view.setTvReportBigTypeText("");
                    smallTypeBean = null;
                    view.setTvReportSmallTypeText("");
                    view.setEdContentText("");
                } else {
                    taskBean.setTiId(UUID.randomUUID().toString());
                    if (!StringUtils.isEmpty(taskEquiId)) {
                        view.result(result);
                    } else if (isPlan) {
                        Log.e("添加的报事信息", taskBean.toString());
                        view.setPlanResult(taskBean);
                    } else {
                        view.exit();
                    }
                }
            }
        }, 1000);
    }

    @Override
    public void setRoom(@Nullable RoomSignBean bean) {
        // Stores the room and refreshes the reporter fields, then chooses the responsible-party
        // radio from the lease date. A missing date counts as time 0, so it falls into the
        // over-two-years case.
        this.roomBean = bean;
        refreshPerson();
        if (bean == null) {
            view.setTvRoomNumText("");
            view.setTvRoomSignText("");
        } else {
            long time = !StringUtils.isEmpty(this.roomBean.getContSubDate())
                    ? DateUtils.parse(this.roomBean.getContSubDate(), "yyyy-MM-dd HH:mm:ss")
                    : 0;
            // Two years is 2*365*24*60*60*1000 = 63,072,000,000 ms; the L suffix keeps the product
            // in long. Older than that checks the first radio, otherwise the second; only the
            // radios change, the responsible field itself is not set here.
            if (System.currentTimeMillis() - time > 2 * 365 * 24 * 60 * 60 * 1000L) {//超过2年
                view.setRbReportResponsible1Checked(true);
                view.setRbReportResponsible2Checked(false);
            } else {//不满2年
                view.setRbReportResponsible1Checked(false);
                view.setRbReportResponsible2Checked(true);
            }
            view.setTvRoomNumText(bean.getRoomSign() + "(点击重选)");
            view.setTvRoomSignText(bean.getRoomName() + "(点击重选)");
        }
    }

    @Override
    public void submitReport(String contact,
                             String phone,
                             String content,
                             String dealTime,
                             String remark,
                             boolean clearAfterSubmit) {
        // Deal time, remark and the clear flag are stored before validation, so they persist even
        // when a check below stops the submit.
        reserveDate = dealTime;
        this.remark = remark;
        this.clearAfterSubmit = clearAfterSubmit;
        String mVersion = App.getApplication().getString(R.string.VERSION_TYPE);
        if (roomBean == null) {
            view.showMsg("请选择房屋名称");
            return;
        }
        if (StringUtils.isEmpty(contact)) {
            view.showMsg("请输入报事人名称");
            return;
        }
        this.reporterName = contact;
        if (StringUtils.isEmpty(phone)) {
            view.showMsg("请输入报事电话");
            return;
        }

        // For a VERSION_TYPE with a particular prefix the phone must have 7 to 12 characters; e.g.
        // "1234567" passes and "123456" fails.
        if (mVersion.startsWith("zhongjian") && (phone.length() > 12 || phone.length() < 7)) {
            view.showMsg("请输入正确的报事电话");
            return;
        }
        this.reporterPhone = phone;
        // For a VERSION_TYPE with a particular prefix, a property-type ("地产类") report requires the
        // room to carry a CRM room id.
        if (mVersion.startsWith("junfa") && "地产类".equals(responsible) && StringUtils.isEmpty(roomBean.getCRM_RommID())) {
            view.showMsg("未在明源系统找到该房源，请打开明源云客服系统录单！");
            return;
        }
        if (StringUtils.isEmpty(content)) {
            view.showMsg("请输入报事内容");
            return;
        }
        this.incidentContent = content;
        if (bigTypeBean == null) {
            view.showMsg("请选择报事类别");
            return;
        }

        // Verbal reports require a small category; written ones may leave it empty.
        if (2 == reportType) {//口头
            if (smallTypeBean == null) {
                view.showMsg("请选择报事细类");
                return;
            }
        }

        // With images, the view uploads the split paths; without any, uploadReport is called
        // directly with an empty file string.
        if (!StringUtils.isEmpty(imagePaths)) {
            view.uploadImage(imagePaths.split(","));
        } else {
            uploadReport("");
        }
    }
}
