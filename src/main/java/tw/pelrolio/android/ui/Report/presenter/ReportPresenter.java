/*
 * Drives the create-report screen. It holds the form state (area type, room or public area,
 * category, report types, equipment, urgency and picture paths) and tells the ReportCreateView
 * what to show. handleIntent must run first: it reads the launch extras, has the view build its
 * widgets, then loads the user and presets the form for indoor, equipment-launched or plan mode.
 * The view's picker callbacks update the fields and labels, and changing area, kind or category
 * clears the choices that depend on them. checkAndUpload validates the form, then either asks the
 * view to upload the pictures or calls submitReport, which validates again and passes every value
 * to view.uploadContent.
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

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.common.UserRepository;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.ui.Report.presenter.IReportPresenter;
import tw.pelrolio.android.ui.Report.view.ReportCreateView;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.StringUtils;

public class ReportPresenter implements IReportPresenter {

    /**
     * Receives every label, visibility and navigation call; the presenter keeps no widget
     * references of its own.
     */
    private ReportCreateView view;
    private UserRepository userManager;                //用户信息管理类
    private UserInfo user;
    private RoomSignBean roomSign;
    private ReportPublicAreaBean publicArea;
    private String areaType;                                //户内 / 公区
    private int reportFrom;                                 //0客户报事  1自查报事
    private int reportKind;                                 //报事性质 1默认 2投诉
    private JhReportTypeBean bigType;                        //报事大类(一级分类)
    private JhReportTypeBean smallType;                        //报事小类

    /**
     * Equipment picked by hand through setEquipment and cleared by clearEquipment; its id is
     * submitted only when the screen was not opened from equipment.
     */
    private EquipmentFixingBean equipmentFixing;
    private String commId;
    private boolean urgent;    //急件
    private String content;
    private String reporterName;
    private String phone;
    /**
     * Comma-separated local picture paths, null or empty when there are none; addPicture appends,
     * removePicture rebuilds the string, and showFileList shows only entries ending in "jpg".
     */
    private String files;
    private boolean indoor;
    /**
     * Public area id, taken either from the launch intent or from the chosen publicArea; plan mode
     * and submitReport treat "0" the same as no area.
     */
    private String regionalId = "";
    private String regionalPlace = "";

    /**
     * True only when the task equipment id, equipment id and equipment name extras are all
     * non-empty; the intent ids are then submitted instead of equipmentFixing.
     */
    private boolean fromEquipment;
    private String taskEquipmentId = "";
    private String equipmentId = "";
    private boolean planMode;
    private String planFile;
    private String planContent;
    private String equipmentName;
    /**
     * Recomputed from files after each add or remove; onCameraClick and onGalleryClick refuse more
     * pictures once it reaches 10.
     */
    private int fileCount;      //文件个数
    private String equipmentCode;    //位置码，为空时不提交设备信息
    private String categoryName;//"物业类" / "空间类"
    private String sourceInfo;  //来源信息

    /**
     * Defaults: public area, customer report, normal kind, not urgent and the property category;
     * handleIntent may override several of these.
     */
    public ReportPresenter(ReportCreateView view) {
        this.view = view;
        userManager = UserManagerProvider.getInstance();
        areaType = "公区";
        reportFrom = 0;
        reportKind = 1;
        urgent = false;
        categoryName = "物业类";
    }

    /**
     * 处理传入的Intent
     */
    @Override
    public void handleIntent(Intent intent) {
        // getStringExtra returns null for absent extras, so the "" initial values of the id fields
        // are replaced by null when the intent lacks them; the StringUtils.isEmpty checks later
        // handle both.
        indoor = intent.getBooleanExtra("IsIndoor", false);
        taskEquipmentId = intent.getStringExtra("taskEquiID");
        equipmentId = intent.getStringExtra("equiID");
        equipmentName = intent.getStringExtra("equiIdName");
        planMode = intent.getBooleanExtra("isPlan", false);
        regionalId = intent.getStringExtra("RegionalID");
        regionalPlace = intent.getStringExtra("RegionalPlace");
        planFile = intent.getStringExtra("planFile");
        planContent = intent.getStringExtra("PlanContent");
        roomBean = intent.getParcelableExtra("mRoomBean");

        // The widgets are set up before initReportView because initReportView writes titles, texts
        // and visibilities into them.
        view.initActionBar();
        view.initTabLayout();
        view.initListener();
        view.initRecyclerView();
        initReportView();
    }

    /**
     * 初始化提交视图
     */
    private void initReportView() {
        // Without a logged-in user nothing else can be filled, so the screen shows a message,
        // closes after 1000 ms and stops here.
        user = userManager.getUserInfo();

        if (user == null) {
            view.showMsg("身份认证失败");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }

        // A missing or "0" community also schedules an exit, but there is no return, so the form
        // is still filled in until the delayed exit runs.
        if (StringUtils.isEmpty(user.getCommID()) || user.getCommID().equals("0")) {
            view.showMsg("请先切换到小区再进行操作");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        }

        // setReportArea is called before setRoomSign because setReportArea clears the room sign;
        // reversing the calls would drop the room passed in the intent.
        if (indoor) {
            view.setTvTitle("户内报事");
            view.setTabVisible(View.GONE);
            setReportArea(0);
            setRoomSign(roomBean);
        } else {
            view.setTvTitle("公区报事");
            view.setTabVisible(View.GONE);
            setReportArea(1);
        }

        //从设备进入
        if (!StringUtils.isEmpty(taskEquipmentId) && !StringUtils.isEmpty(equipmentId) && !StringUtils.isEmpty(equipmentName)) {
            fromEquipment = true;
            reportFrom = 1;
            view.setRbreportfrom2(true);
            view.showArea();
            view.setTvEquipmentText(equipmentName);
            view.setTvDeviceClickable(false);
            view.setImCleanVisible(View.GONE);
        } else {
            fromEquipment = false;

            view.setTvDeviceClickable(true);
            view.setImCleanVisible(View.VISIBLE);
        }

        // Plan mode repeats the indoor/public setup, prefills the content and, unless VERSION_TYPE
        // equals the one value excluded below, takes the plan's picture list as the initial files.
        if (planMode) {

            if (!x.app().getString(R.string.VERSION_TYPE).equals("dafa")) {
                files = planFile;
            }

            view.setTvTitle("公区报事");
            view.setTabVisible(View.GONE);
            view.showArea();

            if (indoor) {
                view.setTvTitle("户内报事");
                view.setTabVisible(View.GONE);
                setReportArea(0);
                setRoomSign(roomBean);
            } else {
                view.setTvTitle("公区报事");
                view.setTabVisible(View.GONE);
                setReportArea(1);
            }

            reportFrom = 1;
            view.setRbreportfrom2(true);
            view.setEdContentText(planContent);
            // A usable regional id from the plan locks the area label to the plan's place;
            // otherwise the user may still pick an area.
            if (!StringUtils.isEmpty(regionalId) && !"0".equals(regionalId) && !StringUtils.isEmpty(regionalPlace)) {
                view.setTvAreaNameEnable(false);
                view.setTvAreaNameText(regionalPlace);
            } else {
                view.setTvAreaNameEnable(true);
            }

        }

        // Only the version types listed here relabel the time field.
        switch (x.app().getString(R.string.VERSION_TYPE)) {
            case "shidi":
            case "shidi_test":
                view.setTvTimeText("要求预约时间");
                break;
        }

        commId = String.valueOf(user.getCommID());

        // The deal time starts as the current time, formatted as yyyy-MM-dd HH:mm:ss.
        view.setDealTimeText(DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * 根据文件列表字符串展示报事图片列表
     */
    @Override
    public void showFileList() {
        // Builds a single picture group from files; for example "a.jpg,b.png,c.jpg" shows a.jpg
        // and c.jpg, and an empty files string still shows the group with no pictures.
        List<FileTypeBean> data = new ArrayList<>();

        FileTypeBean pictureBean = new FileTypeBean();
        pictureBean.typeName = "报事图片";
        if (!StringUtils.isEmpty(files)) {
            for (String s : files.split(",")) {
                if (!StringUtils.isEmpty(s) && s.endsWith("jpg"))
                    pictureBean.files.add(s);
            }
        }
        data.add(pictureBean);

        view.setFileList(data);
    }

    /**
     * 设置区域类型
     */
    @Override
    public void setReportArea(int type) {
        // Zero or negative means indoor and anything larger means public area. Both branches clear
        // publicArea and then roomSign. setPublicArea(null) blanks the reporter and phone, and
        // setRoomSign(null) then refills them with the logged-in user's name and phone.
        if (type <= 0) {
            view.setLlRoomSignVisible(View.VISIBLE);
            view.setLlAreaNameVisible(View.GONE);
            view.setLlDeviceVisible(View.GONE);
            areaType = "户内";
            setPublicArea(null);
            setRoomSign(null);
        } else {
            view.setLlRoomSignVisible(View.VISIBLE);
            view.setLlAreaNameVisible(View.VISIBLE);
            view.setLlDeviceVisible(View.VISIBLE);
            areaType = "公区";
            setPublicArea(null);
            setRoomSign(null);
        }
    }

    @Override
    public void setReportKind(int reportKind) {
        // The small-type row is shown only for kind 2, which submit also requires a small type
        // for; both type choices are cleared because the type lists depend on the kind.
        this.reportKind = reportKind;

        view.setLlReportSmallTypeVisible(reportKind == 2 ? View.VISIBLE : View.GONE);
        view.setTvReportBigTypeText("");
        view.setTvReportSmallTypeText("");
        bigType = null;
        smallType = null;
        view.setRbReportComplaints1Checked(true);
        view.setRbReportComplaints2Checked(false);
    }

    /**
     * 设置报事来源
     */
    @Override
    public void setReportFrom(int reportFrom) {
        // With the version types listed below, switching to self-check (1) resets the deal time to
        // now, matching onSelectTimeClick, which refuses edits in that case.
        this.reportFrom = reportFrom;

        switch (x.app().getString(R.string.VERSION_TYPE)) {
            case "shidi":
            case "shidi_test":
                if (1 == this.reportFrom) {
                    view.setDealTimeText(DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                }
                break;
        }
    }


    /**
     * 设置是否急件
     */
    @Override
    public void setUrgent(boolean urgent) {
        this.urgent = urgent;
    }

    @Override
    public void onSelectRoomClick() {
        view.toSelectRoom();
    }

    @Override
    public void onSelectAreaClick() {
        view.getAreaName();
    }


    /**
     * 选择报事类型，须先选择房屋或公区
     */
    @Override
    public void onSelectReportTypeClick() {
        // The type picker needs a location first: indoor needs a room, while public area accepts
        // either a chosen area or a regionalId from the intent.
        if ("户内".equals(areaType)) {
            if (roomSign == null) {
                view.showMsg("请选择房屋名称");
                return;
            }
        } else {
            if (publicArea == null && StringUtils.isEmpty(regionalId)) {
                view.showMsg("请选择公区名称");
                return;
            }
        }

        view.toSelectReportType(areaType, reportKind, categoryName);
    }


    /**
     * 选择子报事类型
     */
    @Override
    public void onSelectSmallTypeClick() {

        if (bigType == null) {
            view.showMsg("请选择报事类别");
            return;
        }

        // The small-type picker is keyed by the chosen big type's code, and urgency is passed as 1
        // or 0.
        view.toSelectReportSmallType(areaType, reportKind, bigType.getTypeCode(), categoryName, urgent ? 1 : 0);
    }

    @Override
    public void setBigType(@Nullable JhReportTypeBean bigType) {
        // A null selection, for example from a cancelled picker, leaves the previous big type in
        // place.
        if (bigType == null) {
            return;
        }

        this.bigType = bigType;
        view.setTvReportBigTypeText(bigType.getTypeName() + "(点击重选)");

        // The complaint radio pair follows the type's IsTousu flag: 1 checks the second button,
        // and anything else checks the first.
        if (bigType.getIsTousu() == 1) {
            view.setRbReportComplaints1Checked(false);
            view.setRbReportComplaints2Checked(true);
        } else {
            view.setRbReportComplaints1Checked(true);
            view.setRbReportComplaints2Checked(false);
        }
    }

    @Override
    public void setSmallType(@Nullable JhReportTypeBean smallType) {
        if (smallType == null) {
            return;
        }

        // Called after setBigType, so the small type's IsTousu flag overrides the radio state the
        // big type set.
        this.smallType = smallType;
        view.setTvReportSmallTypeText(smallType.getTypeName() + "(点击重选)");

        if (smallType.getIsTousu() == 1) {
            view.setRbReportComplaints1Checked(false);
            view.setRbReportComplaints2Checked(true);
        } else {
            view.setRbReportComplaints1Checked(true);
            view.setRbReportComplaints2Checked(false);
        }


    }


    /**
     * 选择设备
     */
    @Override
    public void onSelectEquipmentClick() {
        view.getEquipmentNameActivity(commId);
    }

    @Override
    public void setEquipment(EquipmentFixingBean equipment) {
        // A null equipment keeps the previous choice and only shows an error.
        if (equipment == null) {
            view.showMsg("数据异常");
            return;
        }

        this.equipmentFixing = equipment;
        view.setTvEquipmentText(equipment.getEquipmentName() + "(点击重选)");
    }

    @Override
    public void clearEquipment() {
        equipmentFixing = null;
        view.setTvEquipmentText("");
    }


    /**
     * 选择要求预约时间
     */
    @Override
    public void onSelectTimeClick() {

        // With the listed version types, a self-check report has its time forced back to now
        // instead of opening the picker; every other version always opens it.
        switch (x.app().getString(R.string.VERSION_TYPE)) {
            case "shidi":
            case "shidi_test":
                if (1 == reportFrom) {
                    view.setDealTimeText(DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                    view.showMsg("自查报事不能修改时间");
                } else {
                    view.showTime();
                }
                break;
            default:
                view.showTime();
                break;
        }

    }

    /**
     * 修改图片
     */
    @Override
    public void onEditPicture(String filePath) {
        // An empty path and a path with no file on disk get the same message; only an existing
        // file opens the editor.
        if (StringUtils.isEmpty(filePath)) {
            view.showMsg("图片保存失败,请重试");
        } else if (!new File(filePath).exists()) {
            view.showMsg("图片保存失败,请重试");
        } else {
            view.toPictureEditerView(filePath);
        }
    }

    @Override
    public void addPicture(String imagePath) {
        if (StringUtils.isEmpty(imagePath)) {
            view.showMsg("添加失败,图片不存在");
        } else {
            File file = new File(imagePath);
            if (file.exists()) {
                // Appends with a comma separator, so adding "b.jpg" to "a.jpg" gives "a.jpg,b.jpg"
                // and fileCount 2.
                if (StringUtils.isEmpty(files)) {
                    files = imagePath;
                } else
                    files += "," + imagePath;
                fileCount = files.split(",").length;
                showFileList();
            } else {
                view.showMsg("添加失败,图片不存在");
            }

        }
    }


    /**
     * 移除图片
     *
     * @param filePath 图片路径
     */
    @Override
    public void removePicture(String filePath) {
        // The first check is a plain substring test; the loop below then drops only exact matches,
        // so every duplicate of the path is removed, along with any empty entries.
        if (StringUtils.isEmpty(files) || !files.contains(filePath)) {
            view.showMsg("不存在该文件");
            showFileList();
        } else {
            String[] picturePath = files.split(",");
            StringBuilder sb = new StringBuilder();
            for (String str : picturePath) {
                if (str.equals(filePath) || StringUtils.isEmpty(str)) {
                    continue;
                }
                sb.append(str).append(",");
            }

            // The trailing comma is trimmed: removing b.jpg from "a.jpg,b.jpg,c.jpg" builds
            // "a.jpg,c.jpg," and keeps "a.jpg,c.jpg".
            if (!StringUtils.isEmpty(sb.toString())) {
                files = sb.toString().substring(0, sb.toString().length() - 1);
            } else {
                files = sb.toString();
            }

            this.fileCount = files.split(",").length;
            showFileList();
        }
    }

    /**
     * 显示照相机选择项
     */
    @Override
    public void onSelectCameraClick() {
        view.showSelectCamera();
    }

    @Override
    public void onCameraClick(int requestCode) {
        // The limit is checked before the picker opens, so fileCount must already include the
        // pictures added so far.
        if (fileCount >= 10) {
            view.showMsg("最多只能添加10张照片");
        } else {
            view.toCameraView(requestCode);
        }
    }

    @Override
    public void onGalleryClick(int requestCode) {
        if (fileCount >= 10) {
            view.showMsg("最多只能添加10张照片");
        } else {
            view.toSelectView(requestCode);
        }
    }


    @Override
    public void showAreaList(List<ReportPublicAreaBean> data) {
        // A null list is replaced by an empty one, so the selector always gets a list.
        if (data == null)
            data = new ArrayList<>();

        view.showSelectArea(data);
    }

    @Override
    public void setPublicArea(ReportPublicAreaBean publicArea) {
        // Selecting an area also prefills the reporter with the logged-in user's details and
        // replaces regionalId. Clearing the area with null blanks the fields but leaves regionalId
        // as it was.
        this.publicArea = publicArea;
        if (publicArea == null) {
            view.setEtReportPersonText("");
            view.setEtReportPhoneText("");
            view.setTvAreaNameText("");
        } else {
            view.setTvAreaNameText(publicArea.getRegionalPlace());
            view.setEtReportPersonText(user.getUserName());
            view.setEtReportPhoneText(user.getMobileTel());
            regionalId = publicArea.getRegionalID();
        }
    }

    /**
     * 提交本次报事，如果有照片，请先上传照片。
     *
     * @param fileString 图片地址的JSON对象
     */
    @Override
    public void submitReport(String fileString) {

        // These checks repeat checkAndUpload's because submitReport can be reached separately
        // after an upload. The public-area check here also rejects a regionalId of "0".
        if (bigType == null) {
            view.showMsg("请选择报事类别");
            return;
        }

        if ("户内".equals(areaType)) {
            if (roomSign == null) {
                view.showMsg("请选择房号");
                return;
            }
        } else {
            if (publicArea == null) {
                if (StringUtils.isEmpty(regionalId) || "0".equals(regionalId)) {
                    view.showMsg("请选择公区名称");
                    return;
                }
            }
        }

        if (StringUtils.isEmpty(content)) {
            view.showMsg("报事内容不能为空");
            return;
        }

        if (StringUtils.isEmpty(reporterName)) {
            view.showMsg("请输入报事人");
            return;
        }

        if (StringUtils.isEmpty(phone)) {
            view.showMsg("请输入报事电话");
            return;
        }

        String versionType = x.app().getString(R.string.VERSION_TYPE);
        if (versionType.contains("pa")) {
            //判断报事电话是否为8位或11位
            int phoneLength = phone.length();
            if (phoneLength != 8 && phoneLength != 11) {
                view.showMsg("请输入8位或者11位报事电话");
                return;
            }
        }

        if (2 == reportKind && smallType == null) {
            view.showMsg("请选择报事细类");
            return;
        }

        // fileString is a JSON object whose values are uploaded file addresses; they are joined in
        // key-iteration order, e.g. {"k1":"u1","k2":"u2"} gives "u1,u2," and then "u1,u2". On a
        // JSONException whatever was appended so far is used.
        final StringBuilder builder = new StringBuilder("");
        if (!StringUtils.isEmpty(fileString)) {
            try {
                JSONObject json = new JSONObject(fileString);
                Iterator<String> iterator = json.keys();
                while (iterator.hasNext()) {
                    builder.append(json.getString(String.valueOf(iterator.next())) + ",");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String mFileString = builder.toString();

        if (mFileString.length() > 0) {
            mFileString = mFileString.substring(0, mFileString.length() - 1);
        }

        Log.e("mFileString", mFileString.toString());

        final String fileStr = mFileString;
        // The upload call is posted through the xUtils task handler with a 100 ms delay instead of
        // being made directly.
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Customer and room ids become "" when no room is set. The regional id is "" for
                // indoor reports. In plan mode it prefers a valid regionalId over publicArea's id;
                // otherwise it uses publicArea's id, or regionalId when no area was picked. Both
                // equipment ids are blank when equipmentCode is exactly ""; a null code does not
                // count as blank here.
                view.uploadContent(areaType, roomSign == null || StringUtils.isEmpty(roomSign.getCustID()) ? "" : roomSign.getCustID(),
                        roomSign == null || StringUtils.isEmpty(roomSign.getRoomID()) ? "" : roomSign.getRoomID(),
                        "公区".equals(areaType) ? (planMode ? (!StringUtils.isEmpty(regionalId) && !"0".equals(regionalId)) ? regionalId : (StringUtils.isEmpty(publicArea.getRegionalID()) ? "" : publicArea.getRegionalID()) : (publicArea == null ? regionalId : (StringUtils.isEmpty(publicArea.getRegionalID()) ? "" : publicArea.getRegionalID()))) : "",
                        "".equals(equipmentCode) ? "" : (fromEquipment ? equipmentId : (equipmentFixing == null ? "" : equipmentFixing.getId())),
                        "".equals(equipmentCode) ? "" : (fromEquipment ? taskEquipmentId : ""),
                        bigType.getCorpTypeID(), smallType == null ? "" : smallType.getCorpTypeID(), reportKind, commId, reportFrom, urgent ? 1 : 0, reporterName,
                        phone, StringUtils.convert(content), categoryName, sourceInfo, fileStr);
            }
        }, 100);
    }

    /**
     * 设置选中的类别名称
     *
     * @param categoryName 物业类 or 空间类
     */
    @Override
    public void setCategoryName(String categoryName) {
        // Report types belong to a category, so switching category clears both type choices and
        // resets the complaint radios to their default.
        this.categoryName = categoryName;

        view.setTvReportBigTypeText("");
        view.setTvReportSmallTypeText("");
        bigType = null;
        smallType = null;
        view.setRbReportComplaints1Checked(true);
        view.setRbReportComplaints2Checked(false);
    }

    @Override
    public void setRoomSign(@Nullable RoomSignBean roomBean) {
        // The room is stored before the branches because the else branch reads the field roomSign,
        // not the parameter.
        this.roomSign = roomBean;

        if (roomBean == null) {
            view.setEtReportPersonText(user.getUserName());
            view.setEtReportPhoneText(user.getMobileTel());
            view.setTvRoomSignText("");
        } else {
            //判断签约时间距今是否超过2年
            long signLimit = 0;
            // With no contract date, signLimit stays 0 and the elapsed time always exceeds the
            // limit, so the first responsibility button is chosen.
            if (!StringUtils.isEmpty(roomSign.getContSubDate())) {
                signLimit = DateUtils.parseTime(roomSign.getContSubDate(), "yyyy-MM-dd HH:mm:ss");
            }

            // The limit is 2*365*24*60*60 = 63,072,000 (fits in int), multiplied by 1000L to give
            // 63,072,000,000 ms; leap days are not counted.
            if (System.currentTimeMillis() - signLimit > 2 * 365 * 24 * 60 * 60 * 1000L) {
                view.setRbReportResponsible1Checked(true);
                view.setRbReportResponsible2Checked(false);
            } else {
                view.setRbReportResponsible1Checked(false);
                view.setRbReportResponsible2Checked(true);
            }

            // The version types listed first prefill the reporter with the logged-in user; all
            // others use the room's customer name and mobile number.
            switch (App.getApplication().getResources().getString(R.string.VERSION_TYPE)) {
                case "baoli":
                case "baoli_test":
                case "baoli_tw":
                    view.setEtReportPersonText(user.getUserName());
                    view.setEtReportPhoneText(user.getMobileTel());
                    break;
                default:
                    view.setEtReportPersonText(roomSign.getCustName());
                    view.setEtReportPhoneText(roomSign.getMobilePhone());
                    break;
            }


            view.setTvRoomSignText(roomSign.getRoomName() + "(点击重选)");
        }
    }

    /**
     * 检查所有提交条件并提交
     *
     * @param reporterName  报事人姓名
     * @param phone         报事人电话
     * @param content       报事内容
     * @param sourceInfo    来源信息
     * @param equipmentCode 位置码
     */
    @Override
    public void checkAndUpload(String reporterName, String phone, String content, String sourceInfo, String equipmentCode) {
        // sourceInfo and equipmentCode are stored before validation, so they persist even when a
        // check below fails.
        this.sourceInfo = sourceInfo;
        this.equipmentCode = equipmentCode;
        if ("户内".equals(areaType)) {
            if (roomSign == null) {
                view.showMsg("请选择房屋名称");
                return;
            }
        } else {
            // In the public area a customer report (0) still needs a room, while a self-check
            // report does not.
            if (reportFrom == 0) {  //客户报事，房屋名称必须选择
                if (roomSign == null) {
                    view.showMsg("客户报事，请选择房屋名称");
                    return;
                }
            }

            if (publicArea == null) {
                if (StringUtils.isEmpty(regionalId)) {
                    view.showMsg("请选择公区名称");
                    return;
                }
            }
        }

        if (StringUtils.isEmpty(reporterName)) {
            view.showMsg("请输入报事人名称");
            return;
        } else {
            // Each input is stored only after its own check passes. phone is stored only after
            // content and the big type pass, so submitReport sees the values from the latest full
            // pass.
            this.reporterName = reporterName;
        }

        if (StringUtils.isEmpty(phone)) {
            view.showMsg("请输入报事电话");
            return;
        }

        String versionType = x.app().getString(R.string.VERSION_TYPE);
        if (versionType.contains("pa")) {
            //判断报事电话是否为8位或11位
            int phoneLength = phone.length();
            if (phoneLength != 8 && phoneLength != 11) {
                view.showMsg("请输入8位或者11位报事电话");
                return;
            }
        }

        if (StringUtils.isEmpty(content)) {
            view.showMsg("请输入报事内容");
            return;
        } else {
            this.content = content;
        }

        if (bigType == null) {
            view.showMsg("请选择报事类别");
            return;
        }

        this.phone = phone;
        if (2 == reportKind && smallType == null) {
            view.showMsg("请选择报事细类");
            return;
        }

        // With pictures the view uploads the split paths first; without any, submitReport runs at
        // once with an empty file string.
        if (!StringUtils.isEmpty(files)) {
            view.uploadImage(files.split(","));
        } else {
            submitReport("");
        }
    }

    /**
     * Holds the room parcelable from the launch intent; it is passed to setRoomSign only when the
     * report is indoor.
     */
    private RoomSignBean roomBean;


}
