/*
 * Drives the incident dispatch detail screen and delegates all network calls and widget updates to
 * ReportDispatchView, keeping only the user's selections in fields. initData reads the launching
 * Intent and asks the view for the detail, which comes back through showDetail and fills the form.
 * Later callbacks record the category, duty, assignee, assistant and public area, and dispatch or
 * dispatchWithoutAssistant check them before calling view.dispatchSingle. reportDetail is set only
 * in showDetail, so deleteReport, queryAreaName and toSelectCategory need a non-null detail to
 * have arrived first. Picking a new category or duty clears any chosen assignee and assistant.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.Report.ReportPublicAreaBean;
import tw.pelrolio.android.bean.Report.ReportRobSingleDetailBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.common.UserRepository;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.ui.Report.contract.ReportDetailContract;
import tw.pelrolio.android.ui.Report.view.ReportDispatchView;
import tw.pelrolio.android.util.StringUtils;

/**
 * 报事分派详情presenter
 */

public class ReportDetailPresenter implements ReportDetailContract {

    private final ReportDispatchView view;
    private final UserRepository userManager;
    /**
     * Set by setUserType and read later by showDealUsers and setDispatchUsers, which have no other
     * way to tell which picker a result belongs to.
     */
    private int userType;//1负责人 2协助人
    /**
     * Comma-joined codes of the chosen responsible users, built by setDispatchUsers and sent by
     * dispatch; reset to empty whenever the category or duty changes.
     */
    private String dispatchUserCode;
    /**
     * Comma-joined assistant codes, built and reset in the same way as dispatchUserCode.
     */
    private String assistantCode;
    /**
     * Cleared and refilled by each loadImages call, so it always matches the image group last sent
     * to the view.
     */
    private final ArrayList<String> selectedImages = new ArrayList<>();

    public ReportDetailPresenter(ReportDispatchView view) {
        this.view = view;
        // Consulted at dispatch time, where a null user info blocks the request.
        userManager = UserManagerProvider.provideUserManager();
    }

    // 报事ID
    private String incidentId;
    // 小区ID
    private String commId;
    // 派单模式
    private int dispatchType;
    /**
     * Null until the category picker returns and again after setDuty; while null, the detail's own
     * big category ID is used.
     */
    private JhReportTypeBean reportType;
    /**
     * Set only by showDetail; several actions dereference it without a null check.
     */
    private ReportRobSingleDetailBean reportDetail;
    /**
     * Comma-joined names of the chosen responsible users; an empty value blocks dispatch unless
     * duty is 地产类.
     */
    private String dispatchUserName;
    // 报事职责
    private String duty;
    // 是否抢单
    private int isRob;
    // 是否室内事件
    private boolean isIndoor;
    // 公区区域
    private ReportPublicAreaBean publicArea;
    // 抢单的报事
    private ReportBean robBean;


    @Override
    public void initData(Intent intent) {
        // A ReportWarningBean extra, when present, overrides the IncidentID and Commid extras read
        // here. Without an incident ID the screen shows an error and closes after 1000 ms;
        // otherwise it sets up the view and requests the detail, which arrives in showDetail.
        incidentId = intent.getStringExtra("IncidentID");
        commId = intent.getStringExtra("Commid");
        dispatchType = intent.getIntExtra("dispatch", 0);
        isRob = intent.getIntExtra("mIsRob", 0);
        robBean = intent.getParcelableExtra("mRobBean");
        ReportWarningBean warningBean = (ReportWarningBean) intent.getSerializableExtra("ReportWarningBean");
        if (warningBean != null) {
            incidentId = warningBean.getIncidentID();
            commId = String.valueOf(warningBean.getCommID());
        }

        // 如果 incidentid 参数为空则提示
        if (StringUtils.isEmpty(incidentId)) {
            view.showMsg("参数错误");
            // The delay lets the message be seen before the screen closes.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        } else {

            // 如果有 commID 则派单模式为 1
            if (!StringUtils.isEmpty(commId)) {
                dispatchType = 1;
            }

            // mIsRob equal to 1 means the screen was opened from the order pool, which selects the
            // title here and the order button in showDetail.
            view.initActionBar(1 == isRob ? "工单池详情" : "报事分派详情");
            // 初始化图片列表
            view.initRecyclerView();
            // 初始化监听listener
            view.initListener();
            // 获取报事详情
            view.getReportDetail(commId, incidentId);
            // 是否可以放弃
            view.gteCanAbandon(commId, 1);
            // 隐藏计划维修时间
            view.setLLScheduleVisible(View.GONE);
        }
    }

    /*报事详情*/
    @Override
    public void showDetail(ReportRobSingleDetailBean detail) {

        // Maps each detail field onto the view and shows 无 for empty values. A null detail shows
        // an error and exits after one second. It ends by loading the image codes and asking for
        // dispatch permission with the mode chosen in initData.
        reportDetail = detail;
        if (reportDetail == null) {
            view.showMsg("数据异常");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        } else {

            // 报事地点，室内或者室外
            isIndoor = reportDetail.getIncidentPlace().equals("户内");

            view.setTvReportNumText("报事编号:" + (StringUtils.isEmpty(reportDetail.getIncidentNum()) ? "无" : reportDetail.getIncidentNum()));

            // 职责单选
            duty = reportDetail.getDuty();
            // Duty 地产类 checks the second radio button; any other value, including null, checks the
            // first. The same value later waives the responsible-user check in dispatch.
            if ("地产类".equals(duty)) {
                view.setRbReportResponsible1Checked(false);
                view.setRbReportResponsible2Checked(true);
            } else {
                view.setRbReportResponsible1Checked(true);
                view.setRbReportResponsible2Checked(false);
            }

            // 大类别
            view.setTvReportCategoryText(StringUtils.isEmpty(reportDetail.getBigTypeName()) ?
                    "" : reportDetail.getBigTypeName() + "(点击重选)");

            // 是否投诉
            if (reportDetail.getIsTouSu() == 1) {
                // The complaint radio group is hidden in both branches; only the text line
                // reflects getIsTouSu.
                view.setRgReportCompliantVisible(View.GONE);
                view.setTvComplaintText("是否投诉：是");
            } else {
                view.setRgReportCompliantVisible(View.GONE);
                view.setTvComplaintText("是否投诉：否");
            }

            // 报事来源
            view.setTvSourceText("报事来源: " + (StringUtils.isEmpty(reportDetail.getIncidentSource()) ?
                    "无" : reportDetail.getIncidentSource()));

            // 报事内容
            view.setEtReportContentText(StringUtils.isEmpty(reportDetail.getIncidentContent()) ?
                    "没有填写任何内容" : reportDetail.getIncidentContent());

            // 房屋编号和名称
            String sRoomSignText = "房屋编号:" + (StringUtils.isEmpty(reportDetail.getRoomSign()) ? "无" : reportDetail.getRoomSign());
            String sRoomNameText = "房屋名称:" + (StringUtils.isEmpty(reportDetail.getRoomName()) ? "无" : reportDetail.getRoomName());
            view.setTvReportRoomSignText(sRoomSignText);
            view.setTvReportRoomNameText(sRoomNameText);

            // Indoor incidents hide the public-area block. Outdoor ones show it with region,
            // position, function and equipment, each falling back to 无.
            if (isIndoor) {
                view.setTvRoomSignVisible(View.VISIBLE);
                view.setLlPublicAreaVisible(View.GONE);
            } else {
                view.setTvRoomSignVisible(View.VISIBLE);
                view.setLlPublicAreaVisible(View.VISIBLE);

                view.setTvAreaText(StringUtils.isEmpty(reportDetail.getRegionalPlace()) ? "无" : reportDetail.getRegionalPlace());
                view.setTvPositionText(StringUtils.isEmpty(reportDetail.getLocalePosition()) ? "无" : reportDetail.getLocalePosition());
                view.setTvFunctionText(StringUtils.isEmpty(reportDetail.getLocaleFunction()) ? "无" : reportDetail.getLocaleFunction());

                // 设备名称
                view.setEquipmentText(StringUtils.isEmpty(reportDetail.getEquipmentName()) ? "无" : reportDetail.getEquipmentName());
            }

            // 报事人
            view.setTvReportUserNameText("报事人:" + (StringUtils.isEmpty(reportDetail.getIncidentMan()) ? "无" : reportDetail.getIncidentMan()));
            view.setTvReportContactText("报事电话:" + (StringUtils.isEmpty(reportDetail.getPhone()) ? "无" : reportDetail.getPhone()));
            view.setTvIncidentDateText("报事时间:" + (StringUtils.isEmpty(reportDetail.getIncidentDate()) ? "无" : reportDetail.getIncidentDate()));
            view.setTvReserveTimeText("预约处理时间:" + (StringUtils.isEmpty(reportDetail.getReserveDate()) ? "无" : reportDetail.getReserveDate()));
            view.setTvFeesText("是否收费:" + (1 == reportDetail.getIsFee() ? "是" : "否"));

            loadImages(reportDetail.getIncidentImgs());

            // 获取是否有分派权限
            view.getCanDispatchSinglePermission(dispatchType);
            // The order button is shown only in pool mode.
            view.setBtnOrderVisible(1 == isRob ? View.VISIBLE : View.GONE);

        }

    }


    /*获取报事图片*/
    private void loadImages(String image) {

        // Splits the comma-separated codes and keeps only entries ending in jpg, JPG, png or PNG;
        // for example, "a.jpg,,b.gif,c.PNG" yields [a.jpg, c.PNG]. The view always gets exactly
        // one group titled 报事图片, even if it has no files.
        List<FileTypeBean> list = new ArrayList<>();

        FileTypeBean bean = new FileTypeBean();

        bean.typeName = "报事图片";

        if (!StringUtils.isEmpty(image)) {
            String[] imgCodes = image.split(",");
            for (String code : imgCodes) {
                if (!StringUtils.isEmpty(code)) {
                    if (code.endsWith("jpg")
                            || code.endsWith("JPG")
                            || code.endsWith("png")
                            || code.endsWith("PNG")) {
                        Log.e("查看图片添加", code);
                        bean.files.add(code);
                    }
                }
            }
        }

        this.selectedImages.clear();
        this.selectedImages.addAll(bean.files);

        list.add(bean);

        view.setFileList(list);
    }

    /* 跳转到选择分类*/
    @Override
    public void toSelectCategory() {
        // Chooses the picker's last argument: builds whose VERSION_TYPE starts with longtai pass
        // -1 even for complaints, and other builds pass 1 for complaints and -1 otherwise. The
        // place is sent as 户内 or 公区 according to isIndoor.
        if (App.getApplication().getString(R.string.VERSION_TYPE).startsWith("longtai")
                && reportDetail.getIsTouSu() == 1) {
            view.toSelectReportCategory(
                    isIndoor ? "户内" : "公区",
                    reportDetail.getDrClass(),
                    duty, commId, -1);
        } else {
            view.toSelectReportCategory(
                    isIndoor ? "户内" : "公区",
                    reportDetail.getDrClass(),
                    duty, commId, 1 == reportDetail.getIsTouSu() ? 1 : -1);
        }
    }

    /*设置报事分类返回结果*/
    @Override
    public void setReportType(JhReportTypeBean type) {
        reportType = type;
        // A null type, as passed by setDuty, blanks the category label.
        if (type == null) {
            view.setTvReportCategoryText("");
        } else {

            view.setTvReportCategoryText(type.getTypeName() + "(点击重选)");
        }

        // 重新选择类型后 需要清空分派人
        dispatchUserName = "";
        dispatchUserCode = "";
        assistantCode = "";
        view.setTvDispatchUserText("");
        view.setTvAssistantManText("");
    }

    /* 联系报事人*/
    @Override
    public void callReporter() {
        // Does nothing until the detail has loaded.
        if (reportDetail != null) {
            String phone = reportDetail.getPhone();

            if (StringUtils.isEmpty(phone)) {
                view.showMsg("未填写联系电话");
            } else {
                view.showCallDialog(phone);
            }
        }
    }

    /*dispatch*/
    @Override
    public void dispatch(String bigType, String reportContent, String remark) {
        // Checks run in this order and stop at the first failure with a message: category code,
        // content, logged-in user, responsible user (waived when duty is 地产类), and public area.
        // The request then goes out with flag 0, the chosen assignee and assistant, and the remark
        // (empty if none).
        if (reportDetail == null) {
            view.showMsg("数据异常");
            return;
        }

        String strCorpTypeCode;
        // The label carries a (点击重选) suffix. If the stripped label matches the detail's big type
        // name, the category is unchanged and its stored ID is used; otherwise the picked
        // reportType's ID is used, or empty if nothing was picked. For example, 维修(点击重选) with
        // detail type 维修 uses getBigCorpTypeID.
        String bType = bigType.replace("(点击重选)", "");
        if (bType.equals(reportDetail.getBigTypeName())) {
            strCorpTypeCode = reportDetail.getBigCorpTypeID();
        } else {
            strCorpTypeCode = reportType == null ? "" : reportType.getCorpTypeID();
        }


        /////////////////// 校验 //////////////////////////////////////////

        if (StringUtils.isEmpty(strCorpTypeCode)) {
            view.showMsg("请选择报事类别");
            return;
        }

        if (StringUtils.isEmpty(reportContent)) {
            view.showMsg("请填写报事内容");
            return;
        }

        UserInfo userInfo = userManager.getUserInfo();

        if (userInfo == null) {
            view.showMsg("身份认证失败,请重新登录");
            return;
        }

        if (StringUtils.isEmpty(dispatchUserName) && !"地产类".equals(duty)) {
            view.showMsg("请选择责任人");
            return;
        }

        // An outdoor incident needs either a stored regional place or a picked publicArea. The
        // region ID sent is empty for indoor incidents, the detail's regional ID when present, and
        // the picked area's ID otherwise, or empty when no area was picked.
        if (!isIndoor && StringUtils.isEmpty(reportDetail.getRegionalPlace())
                && this.publicArea == null) {
            view.showMsg("请选择公区区域");
            return;
        }

        /////////////////// 校验结束 //////////////////////////////////////////
        // 请求接口
        view.dispatchSingle(
                commId,
                reportDetail.getIncidentID(),
                StringUtils.encode(reportContent),
                duty,
                strCorpTypeCode,
                dispatchUserName, dispatchUserCode, 0, assistantCode,
                isIndoor ? "" :
                        StringUtils.isEmpty(reportDetail.getRegionalID()) ?
                                (publicArea == null ? "" : publicArea.getRegionalID()) : reportDetail.getRegionalID(),
                StringUtils.isEmpty(remark) ? "" : remark);
    }

    /*call phones*/
    @Override
    public void callPhones(String[] phones) {
        view.showPhoneDialog(phones);
    }

    /* 删除报事*/
    @Override
    public void deleteReport() {
        // Passes the community and incident IDs to the delete screen, so the detail must already
        // be loaded.
        view.toReportDelActivity(commId, reportDetail.getIncidentID());

    }

    /*set 职责*/
    @Override
    public void setDuty(String duty) {
        this.duty = duty;
        // Changing the duty discards the chosen category through setReportType(null), which also
        // clears the assignees.
        setReportType(null);
    }


    /*设置权限控件显示*/
    @Override
    public void setPowerVisible(int show1hide0) {
        // Any value other than 1 hides the controls.
        if (show1hide0 == 1)
            view.setPowerVisibe(View.VISIBLE);
        else
            view.setPowerVisibe(View.GONE);
    }


    @Override
    public void showDeletePermission(String permission) {
        Log.e("查看返回的权限", permission);
        // Only the exact string "1" shows and enables delete. Any other value leaves the button
        // invisible, still taking its space, and disabled.
        if ("1".equals(permission)) {
            view.setBtDelVisible(View.VISIBLE);
            view.setBtDelEnable(true);
        } else {
            view.setBtDelVisible(View.INVISIBLE);
            view.setBtDelEnable(false);
        }
    }


    /*根据条件获取分派负责人，协助人员列表*/
    @Override
    public void setUserType(int userType) {
        // Records which picker is opening, then requests users for the current category: the
        // picked reportType's ID, or the detail's big category ID when none is picked. The list
        // comes back later through showDealUsers.
        this.userType = userType;
        if (reportDetail == null) {
            view.showMsg("数据异常");
            return;
        }

        String strCorpTypeCode;
        if (reportType == null) {
            strCorpTypeCode = reportDetail.getBigCorpTypeID();
        } else {
            strCorpTypeCode = reportType.getCorpTypeID();
        }

        if (StringUtils.isEmpty(strCorpTypeCode)) {
            view.showMsg("数据异常");
            return;
        }

        view.getDispatchUser(strCorpTypeCode);

    }

    /* 显示用户列表*/
    @Override
    public void showDealUsers(List<ReportDealUserBean> users) {
        // The flag is true only for the assistant picker.
        view.setDealUserList(users, userType == 2);
    }

    /*显示选择用户完成结果*/
    @Override
    public void setDispatchUsers(List<ReportDealUserBean> users) {

        // Joins names and codes with commas in list order; users A (c1) and B (c2) give "A,B" and
        // "c1,c2". A null or empty list gives empty strings, which clears the selection. The
        // result replaces the responsible fields when userType is 1, or the assistant code and
        // label when it is 2.
        if (users == null) {
            users = new ArrayList<>();
        }
        StringBuilder userNames = new StringBuilder();
        StringBuilder userCodes = new StringBuilder();

        if (users.size() > 0) {

            int size = users.size();
            for (int i = 0; i < size; i++) {
                ReportDealUserBean user = users.get(i);
                if (user != null) {
                    userNames.append(user.getUserName());
                    userCodes.append(user.getUserCode());
                    if (i != size - 1) {
                        userNames.append(",");
                        userCodes.append(",");
                    }
                }
            }
        }

        // 更新责任人文本
        if (1 == userType) {
            dispatchUserName = userNames.toString();
            dispatchUserCode = userCodes.toString();
            view.setTvDispatchUserText(dispatchUserName);
        }

        // 更新协助人文本
        if (2 == userType) {
            assistantCode = userCodes.toString();
            view.setTvAssistantManText(userNames.toString());
        }
    }


    /*如果条件不满足时，弹框给出提示*/
    @Override
    public void showHint(String msg) {
        view.hintDialog(msg);
    }

    /*queryAreaName*/
    @Override
    public void queryAreaName() {
        // Requests the area list only when the detail has no regional place; the detail must be
        // loaded.
        if (StringUtils.isEmpty(reportDetail.getRegionalPlace())) {
            view.getAreaName();
        }
    }

    /*选择公区区域*/
    @Override
    public void showAreaList(List<ReportPublicAreaBean> names) {
        // A null list becomes empty, so the selector still opens.
        if (names == null) {
            names = new ArrayList<>();
        }
        view.showSelectArea(names);
    }


    @Override
    public void setPublicArea(ReportPublicAreaBean area) {
        // A null pick is ignored and any earlier area is kept.
        if (area != null) {
            publicArea = area;
            view.setTvAreaText(area.getRegionalPlace());
        }
    }

    /*不协助人分派*/
    @Override
    public void dispatchWithoutAssistant(String bigType, String reportContent) {
        // Runs the same category, content, login and public-area checks as dispatch but skips the
        // responsible-user check. It sends an empty assignee, codes, assistant and remark with
        // flag 1.
        if (reportDetail == null) {
            view.showMsg("数据异常");
            return;
        }
        String strCorpTypeCode;
        String bType = bigType.replace("(点击重选)", "");
        if (bType.equals(reportDetail.getBigTypeName())) {
            strCorpTypeCode = reportDetail.getBigCorpTypeID();
        } else {
            strCorpTypeCode = reportType == null ? "" : reportType.getCorpTypeID();
        }

        /////////////////// 校验 //////////////////////////////////////////

        if (StringUtils.isEmpty(strCorpTypeCode)) {
            view.showMsg("请选择报事类别");
            return;
        }

        if (StringUtils.isEmpty(reportContent)) {
            view.showMsg("请填写报事内容");
            return;
        }

        UserInfo userInfo = userManager.getUserInfo();

        if (userInfo == null) {
            view.showMsg("身份认证失败,请重新登录");
            return;
        }


        if (!isIndoor && StringUtils.isEmpty(reportDetail.getRegionalPlace())
                && this.publicArea == null) {
            view.showMsg("请选择公区区域");
            return;
        }

        /////////////////// 校验结束 //////////////////////////////////////////
        // 请求接口
        view.dispatchSingle(
                commId,
                reportDetail.getIncidentID(),
                StringUtils.encode(reportContent),
                duty,
                strCorpTypeCode,
                "", "", 1, "",
                isIndoor ? "" :
                        StringUtils.isEmpty(reportDetail.getRegionalID()) ?
                                (publicArea == null ? "" : publicArea.getRegionalID()) : reportDetail.getRegionalID(),
                "");

    }

    /*抢单*/
    @Override
    public void checkRobSingle(String local, String bigType, String duty) {

        // 不能重复抢单
        if (robBean != null && !incidentId.equals(robBean.getIncidentID())) {
            // 显示信息
            view.showRob(robBean.getIncidentNum());
            // A rob bean from the Intent whose incident ID differs from this one means another
            // order is already held; its number is shown and the grab stops.
            return;
        }


        // 如果有选择不能抢单
        if (!StringUtils.isEmpty(local) || !StringUtils.isEmpty(bigType) || !StringUtils.isEmpty(duty)) {
            // Any non-empty place, big type or duty argument brings up the hint dialog instead;
            // the grab is requested only when all three are empty.
            view.showHintDialog();
        } else {
            view.getRobSingle();
        }
    }


}
