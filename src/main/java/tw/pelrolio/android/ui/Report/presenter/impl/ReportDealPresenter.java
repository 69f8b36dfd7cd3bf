/*
 * Drives the screen where a work order is completed: loadIntent takes the order detail and an
 * offline flag from the Intent, and refreshView fills the view from the server detail or, offline,
 * from a draft stored through ReportDealModel. Picture paths build up in one comma-separated
 * string that addPicture, removePicture and refreshFileList keep in step with the view's list.
 * submitDeal checks the inputs and then moves through view callbacks: signatures are posted,
 * pictures are uploaded, and submitWithImages sends the final form, while saveDeal writes the
 * draft locally instead. Whether the incident place is "户内" decides if signature and fee rules
 * apply or equipment and mandatory-photo rules apply. loadIntent must run first, because most
 * methods dereference the detail it stores.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.Equipment.EquipmentFixingBean;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeBean;
import tw.pelrolio.android.bean.Report.model.ReportDealModel;
import tw.pelrolio.android.ui.Report.presenter.ReportAccomplishPresenter;
import tw.pelrolio.android.ui.Report.view.ReportDealWriteView;
import tw.pelrolio.android.util.BitmapUtils;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.StringUtils;

public class ReportDealPresenter implements ReportAccomplishPresenter {

    /**
     * Local draft store: refreshView reads the draft for the incident, saveDeal writes it and
     * finishDeal deletes it.
     */
    private final ReportDealModel dealModel;
    /**
     * Holds the last reason given to submitDeal or saveDeal; submitWithImages forwards it.
     * onOverdueReasonSelected only changes the shown text.
     */
    private String overdueReason = "";
    private final ReportDealWriteView view;
    /**
     * Signature location. It is set by showSignature, or replaced by the joined upload result in
     * uploadSignatureThenImages. Online it goes to the view as a path; offline it is loaded from
     * disk as a bitmap.
     */
    private String signPath = "";
    private ReportDealDetailBean reportDealDetail;
    private JhReportTypeBean selectedSmallType;
    /**
     * Comma-separated picture paths, with empty meaning none. Every reader splits it on ",".
     */
    private String accomplishFilePath = "";
    private String dealSituation;
    private boolean signed;
    /**
     * Becomes true only when onServiceFeeChanged sees a positive total. openSignUser and
     * submitDeal use it to block fee-charging indoor orders that have no fee entered.
     */
    private boolean hasServiceFee;
    /**
     * Default duty category, replaced by the detail's duty when present and passed on to
     * small-type selection.
     */
    private String duty = "物业类";
    /**
     * True when the incident place is "户内" (indoor). This turns on signature and fee handling;
     * otherwise equipment and the public-area picture rule apply.
     */
    private boolean indoorIncident;
    private boolean offLine;
    /**
     * Offline draft for this incident. It stays null online, or when no draft was stored.
     */
    private ReportDealBean reportDealBean;
    /**
     * Sent as the last argument of submitContent. setNuodeFlag can replace it later.
     */
    private String nuodeFlag;
    /**
     * Selected equipment id, sent as "" when empty. It is preset only for public-area orders that
     * already name equipment.
     */
    private String equipmentId;

    public ReportDealPresenter(ReportDealWriteView view) {
        this.view = view;
        signed = false;
        dealModel = new ReportDealModel();
        // nuode builds start with "否"; all other builds start empty.
        nuodeFlag = App.getApplication().getString(R.string.VERSION_TYPE).startsWith("nuode") ? "否" : "";

    }

    @Override
    public void loadIntent(Intent intent) {
        // With no detail bean the view is never initialised and nothing else happens, so later
        // calls that dereference reportDealDetail would fail.
        reportDealDetail = intent.getParcelableExtra("ReportDealDetailBean");
        offLine = intent.getBooleanExtra("IsOffLine", false);
        if (this.reportDealDetail != null) {
            view.initActionBar();
            view.initRecyclerView();
            view.initReFresh();
            view.initListener();
            refreshView();
        }
    }

    private void refreshView() {
        String tempTime = "";

        String versionCode = App.getApplication().getString(R.string.VERSION_TYPE);
        if (versionCode.startsWith("nuode")) {
            view.setLlNotVisible(View.VISIBLE);
        } else {
            view.setLlNotVisible(View.GONE);
        }
        // The save button appears only offline, and the amount button is disabled offline.
        view.setBtnSaveVisible(offLine ? View.VISIBLE : View.GONE);
        view.setBtnAmountEnable(!offLine);

        if (!StringUtils.isEmpty(reportDealDetail.getDuty())) {
            duty = reportDealDetail.getDuty();
        }
        indoorIncident = reportDealDetail.getIncidentPlace().equals("户内");
        if (indoorIncident) {
            view.setStatusVisible(View.GONE);
            view.setRlCoseVisible(View.VISIBLE);
            view.setLlSignUserVisible(View.VISIBLE);

        } else {
            view.setRlCoseVisible(View.GONE);
            view.setStatusVisible(View.VISIBLE);
            view.setLlSignUserVisible(View.GONE);
            if (!StringUtils.isEmpty(reportDealDetail.getEquipmentName())) {
                equipmentId = reportDealDetail.getEqId();
                view.setTvDeviceNameText(reportDealDetail.getEquipmentName() + "(点击重选)");
            }
        }
        // The overdue check runs only for non-complaint orders, those with IsTouSu 0. The
        // reference time is the reserve date, else the dispatch date, else the incident date.
        if (reportDealDetail.getIsTouSu() == 0) {
            if (!StringUtils.isEmpty(reportDealDetail.getReserveDate())) {
                tempTime = reportDealDetail.getReserveDate();
            } else {
                tempTime = reportDealDetail.getDispDate();
            }
            if (StringUtils.isEmpty(tempTime)) {
                tempTime = reportDealDetail.getIncidentDate();
            }
            if (!StringUtils.isEmpty(tempTime)) {
                // Formatting now and parsing it back drops the milliseconds, so the difference
                // matches the second precision of the parsed dates.
                String curTime = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                long curT = DateUtils.parseDate(curTime, "yyyy-MM-dd HH:mm:ss");
                // Dates may arrive with "/" or "-" separators, and the pattern is chosen to match.
                String dateformat = tempTime.contains("/") ? "yyyy/MM/dd HH:mm:ss" : "yyyy-MM-dd HH:mm:ss";
                // DealLimit is in hours. For example, a reference of 10:00 with a limit of 2.5
                // adds 9,000,000 ms, giving 12:30; at 13:00 t is -1,800,000.
                long sysTime = DateUtils.parseDate(tempTime, dateformat) + (long) (reportDealDetail.getDealLimit() * 60 * 60 * 1000);
                long t = sysTime - curT;
                // Receives true only when the deadline has already passed.
                view.setEnable(t < 0);
            }
        }
        view.setTvRatedWorkHourText("额定工时：" + reportDealDetail.getRatedWorkHour() + "小时");
        // An empty KPI ratio is shown as "0.00".
        view.setTvKpiRatioText("绩效系数：" + (StringUtils.isEmpty(reportDealDetail.getKPIRatio()) ? "0.00" : reportDealDetail.getKPIRatio()));

        // Online, the text fields come from the server detail; offline, they come from the local
        // draft when one exists.
        if (!offLine) {
            view.setTvDealInfoText(StringUtils.isEmpty(reportDealDetail.getDealSituation()) ? "" : reportDealDetail.getDealSituation());
            view.setTvOverDueReasonText(StringUtils.isEmpty(reportDealDetail.getOverdueReason()) ? "" : reportDealDetail.getOverdueReason());
            // Always two decimals, so 5 shows as "5.00" and 0.5 as "0.50".
            DecimalFormat df = new DecimalFormat("#0.00");
            view.setTvDueAmountText("合计金额：" + df.format(reportDealDetail.getDueAmount()) + "元");
            // The amount button shows only for fee orders (IsFee 1). showSignature hides it again
            // once a signature exists.
            view.setBtnAmountVisible(1 == reportDealDetail.getIsFee() ? View.VISIBLE : View.GONE);
            String text = 1 == reportDealDetail.getIsFee() ? "是" : "否";
            view.setTvFeeText(text);

            if (!StringUtils.isEmpty(reportDealDetail.getSignatoryImg())) {
                showSignature(reportDealDetail.getSignatoryImg());
            }
        } else {
            reportDealBean = dealModel.getReportDealBean(reportDealDetail.getIncidentID());
            if (reportDealBean != null) {
                accomplishFilePath = reportDealBean.getAccomplishFilePath();
                view.setTvDealInfoText(StringUtils.isEmpty(reportDealBean.getDealInfo()) ? "" : reportDealBean.getDealInfo());
                view.setTvOverDueReasonText(StringUtils.isEmpty(reportDealBean.getOverDue()) ? "" : reportDealBean.getOverDue());
                // Called even when the draft has no signature, which resets the view to the
                // unsigned state.
                showSignature(reportDealBean.getSignUserPath());
            }
        }
        refreshFileList();
        // The draft's stored small type is rebuilt and passed through onSmallTypeSelected, so the
        // field is set and submitDeal's "请选择原因细类" check passes. The local variable shadows the
        // field.
        if (offLine && reportDealBean != null && !StringUtils.isEmpty(reportDealBean.getSmallTypeName())) {
            JhReportTypeBean selectedSmallType = new JhReportTypeBean();
            selectedSmallType.setTypeName(reportDealBean.getSmallTypeName());
            selectedSmallType.setTypeCode(reportDealBean.getSmallCorpTypeCode());
            selectedSmallType.setCorpTypeID(reportDealBean.getSmallCorpTypeID());
            onSmallTypeSelected(selectedSmallType);
        }

    }

    @Override
    public void openEquipmentSelect() {
        view.getEquipmentNameActivity(reportDealDetail.getCommID());
    }

    @Override
    public void onEquipmentSelected(EquipmentFixingBean bean) {
        if (bean != null) {
            // A null bean from the picker leaves the current equipment unchanged.
            equipmentId = bean.getId();
            view.setTvDeviceNameText(bean.getEquipmentName());
        }
    }

    @Override
    public void clearEquipment() {
        // Cleared equipment is submitted as an empty id.
        equipmentId = "";
        view.setTvDeviceNameText("");
    }

    @Override
    public void openCamera() {
        view.showSelectCamera(reportDealDetail.getIncidentDealSelectImgMode() );
    }

    @Override
    public void takePhoto(int requestCode) {
        // Without camera permission, the user gets a message and the camera is not opened.
        if (!view.checkPermission(Manifest.permission.CAMERA)) {
            view.showMsg("由于用户拒绝授权,无法打开相机");
            return;
        } else {
            view.toCameraView(requestCode);
        }
    }

    @Override
    public void selectPhoto(int requestCode) {
        view.toSelectView(requestCode);
    }

    @Override
    public void previewPicture(String path) {
        // The editor is opened only for a non-empty path that exists on disk.
        if (StringUtils.isEmpty(path)) {
            view.showMsg("图片保存失败,请重试");
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            view.showMsg("图片保存失败,请重试");
            return;
        }
        view.toPictureEditerView(path);
    }

    @Override
    public void addPicture(String picturePath) {
        // Rejects empty paths and missing files. Otherwise it appends: "a.jpg" then "b.jpg" gives
        // "a.jpg,b.jpg". Duplicates are appended as well.
        if (StringUtils.isEmpty(picturePath)) {
            view.showMsg("添加失败,图片不存在");
            return;
        }
        File file = new File(picturePath);
        if (!file.exists()) {
            view.showMsg("添加失败,图片不存在");
            return;
        }
        if (StringUtils.isEmpty(accomplishFilePath)) {
            accomplishFilePath = picturePath;
        } else {
            accomplishFilePath = accomplishFilePath + "," +picturePath;
        }
        refreshFileList();
    }

    @Override
    public void onOverdueReasonSelected(ReportOverDueReasonBean bean) {
        view.setTvOverDueReasonText(bean.getDictionaryName() + "(点击重选)");
    }

    @Override
    public void openSignUser() {
        if (indoorIncident) {
            // A fee-charging indoor order must have a positive fee total before it can be signed.
            if (1 == reportDealDetail.getIsFee() && !hasServiceFee) {
                view.showMsg("收费工单，请录入费用");
                return;
            }
        }
        view.toSignUser("", offLine);
    }

    @Override
    public void showSignature(String signPath) {
        // The path is stored before branching, so previewSignature and submit see it even when it
        // is empty. The two branches differ only in how the image reaches the view.
        this.signPath = signPath;
        if (!offLine) {
            if (!StringUtils.isEmpty(signPath)) {
                view.setTvSignUserText("点击重签");
                view.setLlSignUserPreviewVisible(View.VISIBLE);
                // Once signed, the amount button is hidden and the check button is locked as
                // "已验收".
                signed = true;
                view.setBtnAmountVisible(View.GONE);
                view.setIvSignUserPath(signPath);

                view.setBtCheckText("已验收");
                view.setBtCheckEnable(false);
                view.setBtCheckBackground(R.drawable.fragment_ban);

            } else {
                view.setTvSignUserText("点击签名");
                view.setLlSignUserPreviewVisible(View.GONE);
                signed = false;
            }

        } else {
            if (!StringUtils.isEmpty(signPath)) {
                view.setTvSignUserText("点击重签");
                view.setLlSignUserPreviewVisible(View.VISIBLE);
                signed = true;
                view.setBtnAmountVisible(View.GONE);
                view.setIvSignUserBitmap(BitmapUtils.loadBitmap(signPath));

                view.setBtCheckText("已验收");
                view.setBtCheckEnable(false);
                view.setBtCheckBackground(R.drawable.fragment_ban);

            } else {
                view.setTvSignUserText("点击签名");
                view.setLlSignUserPreviewVisible(View.GONE);
                signed = false;
            }
        }

    }

    @Override
    public void previewSignature() {
        // Preview works only online, where signPath is a viewable path.
        if (!StringUtils.isEmpty(signPath)&&!offLine) {

            view.toPictureView(signPath);

        }
    }

    @Override
    public void selectSmallType() {
        view.toSelectReportSmallType(reportDealDetail.getIncidentPlace(), 1, reportDealDetail.getBigCorpTypeCode(), duty, reportDealDetail.getIsTouSu(), offLine);
    }

    @Override
    public void onSmallTypeSelected(JhReportTypeBean bean) {
        if (bean != null) {
            // A null bean keeps the previous selection. The rated hours and KPI ratio shown switch
            // to the chosen type's values.
            selectedSmallType = bean;
            view.setTvReportSmallTypeText(bean.getTypeName() + "(点击重选)");
            view.setTvRatedWorkHourText("额定工时：" + selectedSmallType.getRatedWorkHour() + "小时");
            view.setTvKpiRatioText("绩效系数：" + (StringUtils.isEmpty(selectedSmallType.getKPIRatio()) ? "0.00" : selectedSmallType.getKPIRatio()));
        }
    }

    @Override
    public void openServiceFee() {
        if (reportDealDetail != null) {
            view.toServiceFeeAddActivity(reportDealDetail);
        }
    }

    @Override
    public void submitDeal(String json, String dealSituation, String overdueReason) {
        this.dealSituation = dealSituation;
        this.overdueReason = overdueReason;
        if (selectedSmallType == null) {
            view.showMsg("请选择原因细类");
            return;
        }
        if (StringUtils.isEmpty(dealSituation)) {
            view.showMsg("请输入处理情况");
            return;
        }
        String tempTime = "";
        if (StringUtils.isEmpty(reportDealDetail.getReserveDate())) {
            tempTime = reportDealDetail.getDispDate();
        } else {
            tempTime = reportDealDetail.getReserveDate();
        }
        if (StringUtils.isEmpty(tempTime)) {
            tempTime = reportDealDetail.getIncidentDate();
        }
        // t stays 0 when there is no reference date, so an order without dates never counts as
        // overdue. Unlike refreshView, complaints are checked here too.
        long t = 0;
        if (!StringUtils.isEmpty(tempTime)) {
            String curTime = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            long curT = DateUtils.parseDate(curTime, "yyyy-MM-dd HH:mm:ss");
            String dateformat = tempTime.contains("/") ? "yyyy/MM/dd HH:mm:ss" : "yyyy-MM-dd HH:mm:ss";
            long sysTime = DateUtils.parseDate(tempTime, dateformat) + (long) (reportDealDetail.getDealLimit() * 60 * 60 * 1000);
            t = sysTime - curT;
        }
        if (t < 0 && StringUtils.isEmpty(overdueReason)) {
            view.showMsg("请输入逾期原因");
            return;
        }
        // Public-area orders cannot complete without at least one picture.
        if (!indoorIncident && StringUtils.isEmpty(accomplishFilePath)) {
            view.showMsg("公区报事完成必须上传图片");
            return;
        }
        if (indoorIncident) {
            if (1 == reportDealDetail.getIsFee() && !hasServiceFee) {
                view.showMsg("收费工单，请录入费用");
                return;
            }
        }
        if (1 == selectedSmallType.getIsUploadPictures() && StringUtils.isEmpty(accomplishFilePath)) {
            view.showMsg("当前细类要求拍照");
            return;
        }
        if (1 == reportDealDetail.getFinishMustTaskPhoto() && StringUtils.isEmpty(accomplishFilePath)) {
            view.showMsg("请添加图片");
            return;
        }

        // Offline, the stored signature images are posted, tagged "detail" and "accomplish"; with
        // no "accomplish" signature to post, the pictures are uploaded or the deal is submitted as
        // online.
        // Online, the pictures are uploaded first and the view calls submitWithImages with the
        // result; with no pictures it submits directly with an empty result.
        boolean posted = false;
        if (offLine) {
            if (reportDealBean != null && !StringUtils.isEmpty(reportDealBean.getSignatoryConfirmImg())) {
                List<Bitmap> signs = new ArrayList<>();
                signs.add(BitmapUtils.loadBitmap(reportDealBean.getSignatoryConfirmImg()));
                view.postSignUserBitmap(signs, "detail");
            }

            // When a draft exists, its signature path is used even if empty, and signPath is
            // ignored.
            String userSignPath = reportDealBean != null ? reportDealBean.getSignUserPath() : signPath;
            if (!StringUtils.isEmpty(userSignPath)) {
                List<Bitmap> signs = new ArrayList<>();
                signs.add(BitmapUtils.loadBitmap(userSignPath));
                view.postSignUserBitmap(signs, "accomplish");
                posted = true;
            }
        }
        if (!posted) {
            if (!StringUtils.isEmpty(accomplishFilePath)) {
                view.uploadImage(accomplishFilePath.split(","));
            } else {
                submitWithImages("");
            }
        }
    }

    @Override
    public void saveDeal(String json, String dealSituation, String overdueReason) {
        this.dealSituation = dealSituation;
        this.overdueReason = overdueReason;
        if (StringUtils.isEmpty(dealSituation)) {
            view.showMsg("请输入处理情况");
            return;
        }
        String tempTime = "";
        if (StringUtils.isEmpty(reportDealDetail.getReserveDate())) {
            tempTime = reportDealDetail.getDispDate();
        } else {
            tempTime = reportDealDetail.getReserveDate();
        }
        if (StringUtils.isEmpty(tempTime)) {
            tempTime = reportDealDetail.getIncidentDate();
        }
        long t = 0;
        if (!StringUtils.isEmpty(tempTime)) {
            String curTime = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            long curT = DateUtils.parseDate(curTime, "yyyy-MM-dd HH:mm:ss");
            String dateformat = tempTime.contains("/") ? "yyyy/MM/dd HH:mm:ss" : "yyyy-MM-dd HH:mm:ss";
            long sysTime = DateUtils.parseDate(tempTime, dateformat) + (long) (reportDealDetail.getDealLimit() * 60 * 60 * 1000);
            t = sysTime - curT;
        }
        if (t < 0 && StringUtils.isEmpty(overdueReason)) {
            view.showMsg("请输入逾期原因");
            return;
        }
        if (!indoorIncident && StringUtils.isEmpty(accomplishFilePath)) {
            view.showMsg("公区报事完成必须上传图片");
            return;
        }
        if (indoorIncident && StringUtils.isEmpty(signPath)) {
            view.showMsg("请进行签字验收");
            return;
        }

        // The model reports success as a boolean, and each outcome shows its own message.
        if (dealModel.updateAccomplishData(reportDealDetail.getIncidentID(), accomplishFilePath, selectedSmallType, dealSituation, overdueReason, signPath)) {
            view.showMsg("保存成功");
            return;
        }
        view.showMsg("保存失败，请重试");
    }

    @Override
    public void removePicture(String path) {
        String[] filePaths = accomplishFilePath.split(",");
        StringBuilder builder = new StringBuilder();
        for (String filePath : filePaths) {
            if (!filePath.equals(path)&&!StringUtils.isEmpty(filePath)) {
                builder.append(filePath).append(",");
            }
        }
        if(!StringUtils.isEmpty(builder.toString())){
            builder = new StringBuilder(builder.substring(0, builder.length() - 1));
        }
        accomplishFilePath = builder.toString();
        refreshFileList();
    }

    @Override
    public void submitWithImages(String json) {
        StringBuilder mFileString = new StringBuilder("");
        if (!StringUtils.isEmpty(json)) {
            try {
                JSONObject obj = new JSONObject(json);
                Iterator<String> iterator = obj.keys();
                while (iterator.hasNext()) {
                    Object s = iterator.next();
                    mFileString.append(obj.getString(String.valueOf(s))).append(",");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String mFileStrng = mFileString.toString();
        if (mFileStrng.length() > 0) {
            mFileStrng = mFileStrng.substring(0, mFileStrng.length() - 1);
        }
        Log.e("mFileString", mFileStrng);
        // Small-type fields are sent as "" when none is selected. The receiving and arrival dates
        // come only from an offline draft.
        view.submitContent(reportDealDetail.getCommID(), reportDealDetail.getIncidentID(), StringUtils.formatInput
                (reportDealDetail.getIncidentContent()), selectedSmallType == null ? "" :
                selectedSmallType.getCorpTypeID(), selectedSmallType == null ? "" : selectedSmallType.getTypeCode(), dealSituation, overdueReason, mFileStrng, signPath, "1", StringUtils.isEmpty(equipmentId) ? "" : equipmentId, reportDealBean != null && !StringUtils.isEmpty(reportDealBean.getReceivingDate()) ? reportDealBean.getReceivingDate() : ""
                , reportDealBean != null && !StringUtils.isEmpty(reportDealBean.getArriveData()) ? reportDealBean.getArriveData() : ""
                , StringUtils.isEmpty(nuodeFlag) ? "" : nuodeFlag

        );

    }


    @Override
    public void onServiceFeeChanged(List<ReportServiceFeeBean> beans) {
        double total = 0;
        for (ReportServiceFeeBean bean : beans) {
            total += bean.getDueAmount();
        }
        hasServiceFee = total > 0;
        view.setAmount("金额合计：" + total);
        view.intentResut(total);
    }

    @Override
    public void checkDeal() {
        if (reportDealDetail != null) {
            // Nothing happens before a detail is loaded.
            view.getCheck(reportDealDetail.getIncidentID());
        }
    }

    @Override
    public void reloadDetail() {
        view.getReportDetail(reportDealDetail.getCommID(), reportDealDetail.getIncidentID());
    }

    @Override
    public void onDetailUpdated(ReportDealDetailBean bean) {
        if (bean != null) {
            this.reportDealDetail = bean;
            refreshView();
        }
    }

    @Override
    public void uploadBlImages(String json) {
        StringBuilder mFileString = new StringBuilder("");
        if (!StringUtils.isEmpty(json)) {
            try {
                JSONObject obj = new JSONObject(json);
                Iterator<String> iterator = obj.keys();
                while (iterator.hasNext()) {
                    Object s = iterator.next();
                    mFileString.append(obj.getString(String.valueOf(s))).append(",");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String mFileStrng = mFileString.toString();
        if (mFileStrng.length() > 0) {
            mFileStrng = mFileStrng.substring(0, mFileStrng.length() - 1);
        }
        Log.e("mFileString", mFileStrng);

        view.postBlImage(reportDealDetail.getIncidentID(), mFileStrng);


    }

    @Override
    public void uploadSignatureThenImages(String json) {
        StringBuilder mFileString = new StringBuilder("");
        if (!StringUtils.isEmpty(json)) {
            try {
                JSONObject obj = new JSONObject(json);
                Iterator<String> iterator = obj.keys();
                while (iterator.hasNext()) {
                    Object s = iterator.next();
                    mFileString.append(obj.getString(String.valueOf(s))).append(",");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String mFileStrng = mFileString.toString();
        if (mFileStrng.length() > 0) {
            mFileStrng = mFileStrng.substring(0, mFileStrng.length() - 1);
        }
        Log.e("mFileString", mFileStrng);
        signPath = mFileStrng;
        if (!StringUtils.isEmpty(accomplishFilePath)) {
            view.uploadImage(accomplishFilePath.split(","));
        } else {
            submitWithImages("");
        }
    }

    @Override
    public void finishDeal() {
        // The offline draft is deleted only after completion, so a failed submit keeps it.
        if (offLine) {
            dealModel.delSingleDeal(reportDealDetail.getIncidentID());
        }
        view.showMsg("完成成功");

        view.exit();
    }

    @Override
    public void setNuodeFlag(String nuodeFlag) {
        this.nuodeFlag = nuodeFlag;
    }

    @Override
    public void openFeesList() {
        view.getFeesList(reportDealDetail.getCommID(),reportDealDetail.getIncidentNum());
    }

    public void refreshFileList() {
        // Copies into an ArrayList because Arrays.asList is fixed-size. The view gets a list that
        // can grow or shrink and does not share this string's split array.
        List<String> temp = new ArrayList<>();
        if (!StringUtils.isEmpty(accomplishFilePath)) {
            temp = Arrays.asList(accomplishFilePath.split(","));
        }
        List<String> mList = new ArrayList<>(temp);
        view.setFileList(mList);
    }
}
