/*
 * Fills the incident detail screen from a bean passed to loadDetail and routes its action buttons,
 * gated by a permission value. loadDetail stores the ids, permission, bean and read-only flag,
 * then fillView copies the bean fields into view setters, with "无" for empty text. buildImageList
 * merges the image addresses held by the bean with paths added later through addImages into one
 * list for the view. A permission of 0 blocks the close, process and follow actions and changes
 * the control styles; read-only mode changes the styles only. loadDetail has to run before the
 * other methods, since they read the ids and detailBean it sets.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.util.Log;
import android.view.View;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppSession;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportWarningBean;
import tw.pelrolio.android.ui.Report.presenter.ReportDealDetailActions;
import tw.pelrolio.android.ui.Report.view.ReportDealCallback;
import tw.pelrolio.android.util.StringUtils;

public class ReportDealDetailPresenter implements ReportDealDetailActions {

    private final ReportDealCallback view;
    private ReportDealDetailBean detailBean;

    private String commId;
    private String incidentId;
    /**
     * A value of 0 makes onCloseClick, onProcessClick and onFollowClick show "没有处理权限" instead of
     * navigating; any other value lets them proceed.
     */
    private int permission;

    /**
     * Paths added through addImages, each followed by a comma, so a non-empty value always ends
     * with a comma.
     */
    private String imagePaths = "";
    private boolean readOnly;   //只读模式

    public ReportDealDetailPresenter(ReportDealCallback view) {
        this.view = view;
    }


    @Override
    public void initView() {
        view.showLoading();

        view.hideLoading();
    }

    @Override
    public void loadDetail(final String mCommId, String incident, int permission, ReportDealDetailBean bean, boolean readOnly) {
        this.commId = mCommId;
        this.incidentId = incident;
        this.permission = permission;
        this.detailBean = bean;
        this.readOnly = readOnly;

        // For a missing incident id or bean, a message is shown and dismissDialog is posted on the
        // xUtils task runner after 1000 ms; fillView is skipped.
        if (StringUtils.isEmpty(incident) || detailBean == null) {
            view.showMsg("参数错误");

            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {

                    view.dismissDialog();
                }
            }, 1000);
            return;
        }

        fillView();
    }

    /**
     * 填充视图
     */
    public void fillView() {

        // Lets fillView be called before a bean is set without touching the view.
        if (detailBean==null){
            return;
        }

        //填充图片列表
        buildImageList();

        // Every text field below falls back to "无" when the bean value is empty, so the view never
        // receives an empty string from these fields.
        view.showError(StringUtils.isEmpty(detailBean.getIncidentNum())?"无":detailBean.getIncidentNum());
        view.showTip(detailBean.getIsTouSu() == 1 ? "是" : "否");
        view.setStatusText(StringUtils.isEmpty(detailBean.getIncidentSource())?"无":detailBean.getIncidentSource());
        view.setIconPath(StringUtils.isEmpty(detailBean.getIncidentContent())?"无":detailBean.getIncidentContent());
        view.setTabTitle(StringUtils.isEmpty(detailBean.getDuty())?"无":detailBean.getDuty());
        view.setItemText(StringUtils.isEmpty(detailBean.getBigTypeName())?"无":detailBean.getBigTypeName());

        // For the exact place "户内" the item is hidden and only the room fields are set; any other
        // place also shows getRegionalPlace, getLocalePosition, getLocaleFunction and
        // getEquipmentName.
        if ("户内".equals(detailBean.getIncidentPlace())) {
            view.setItemVisible(View.GONE);
            //房间标记
            view.setHintText(StringUtils.isEmpty(detailBean.getRoomSign())?"无":detailBean.getRoomSign());
              //房间名称
            view.setOverDueReasonText(StringUtils.isEmpty(detailBean.getRoomName())?"无":detailBean.getRoomName());
        } else {
            view.setItemVisible(View.VISIBLE);
            //房间标记
            view.setHintText(StringUtils.isEmpty(detailBean.getRoomSign())?"无":detailBean.getRoomSign());
            //房间名称
            view.setOverDueReasonText(StringUtils.isEmpty(detailBean.getRoomName())?"无":detailBean.getRoomName());
            view.setRatedWorkHourText(StringUtils.isEmpty(detailBean.getRegionalPlace())?"无":detailBean.getRegionalPlace());
            //报事位置
            view.setReceivingTimeText(StringUtils.isEmpty(detailBean.getLocalePosition())?"无":detailBean.getLocalePosition());
            view.setReserveTimeText(StringUtils.isEmpty(detailBean.getLocaleFunction())?"无":detailBean.getLocaleFunction());
            //归属设备
            view.setSourceText(StringUtils.isEmpty(detailBean.getEquipmentName())?"无":detailBean.getEquipmentName());
        }


        view.setSubtitleText(StringUtils.isEmpty(detailBean.getIncidentMan())?"无":detailBean.getIncidentMan());
        view.setNoteText(StringUtils.isEmpty(detailBean.getPhone())?"无":detailBean.getPhone());

        view.setLabelText(StringUtils.isEmpty(detailBean.getIncidentDate())?"无":detailBean.getIncidentDate());
        view.setValueText(StringUtils.isEmpty(detailBean.getReserveDate())?"无":detailBean.getReserveDate());

        // getDealLimit is printed as a number followed by "小时" and has no "无" fallback, so a limit
        // of zero is still shown as a value.
        view.setTitleText(detailBean.getDealLimit() + "小时");  //处理时限（单位小时）
        view.setContentText(StringUtils.isEmpty(detailBean.getDispDate())?"无":detailBean.getDispDate());
        view.setSummaryText(StringUtils.isEmpty(detailBean.getDispRemarks())?"无":detailBean.getDispRemarks());

        view.setAddressText(StringUtils.isEmpty(detailBean.getReceivingDate())?"无":detailBean.getReceivingDate());
        view.setPhoneText(StringUtils.isEmpty(detailBean.getArriveData())?"无":detailBean.getArriveData());

        view.setNameText(StringUtils.isEmpty(detailBean.getFinishDate())?"无":detailBean.getFinishDate());
        view.setCodeText(StringUtils.isEmpty(detailBean.getDealMan())?"无":detailBean.getDealMan());
        view.setTimeText(StringUtils.isEmpty(detailBean.getAssistant())?"无":detailBean.getAssistant());

        view.setAmountText(StringUtils.isEmpty(detailBean.getFineTypeName())?"无":detailBean.getFineTypeName());
        view.setRemarkText(StringUtils.isEmpty(detailBean.getDealSituation())?"无":detailBean.getDealSituation());

        view.setUnitText(StringUtils.isEmpty(detailBean.getOverdueReason())?"无":detailBean.getOverdueReason());

        view.setCategoryText(StringUtils.isEmpty(detailBean.getCloseUserName())?"无":detailBean.getCloseUserName());
        view.setAreaText(StringUtils.isEmpty(detailBean.getCloseType())?"无":detailBean.getCloseType());

        view.setPositionText(StringUtils.isEmpty(detailBean.getCloseSituation())?"无":detailBean.getCloseSituation());

        view.setDealInfoText(StringUtils.isEmpty(detailBean.getCloseTime())?"无":detailBean.getCloseTime());

        //显示签名
        if (!StringUtils.isEmpty(detailBean.getSignatoryImg())) {
            view.setBgVisible(View.VISIBLE);
            view.setButtonVisible(View.GONE);
            view.setDealManText(detailBean.getSignatoryImg());
        }


        // Both blocks can apply. The permission block runs second, so with permission 0 its values
        // win even in read-only mode: setCheckEnable ends true and setColorVisible gets
        // fragment_btn.
        if (readOnly) {
            //只读
            view.setCheckEnable(false);
            view.setColorVisible(R.drawable.fragment_ban);
            view.setEnabled(false);
            view.setStatusBackground(R.drawable.fragment_ban);
            view.setChecked(false);
            view.setIconVisible(R.drawable.fragment_ban);
        }

        if (permission == 0) {
            view.setCheckEnable(true);
            view.setColorVisible(R.drawable.fragment_btn);
            view.setEnabled(false);
            view.setStatusBackground(R.drawable.fragment_ban);
            view.setChecked(false);
            view.setIconVisible(R.drawable.fragment_ban);
        }
    }

    @Override
    public void onCloseClick() {
        // Checked before any navigation, so a user without rights never reaches the close screen.
        if (permission == 0) {
            view.showMsg("没有处理权限");
            return;
        }
        view.toActivityWithIds(commId, incidentId);
    }

    @Override
    public void callPhone(String phone) {
        // The phone argument is replaced by the bean's phone, which is passed to setDueAmountText
        // when present; otherwise a message is shown.
        phone = detailBean.getPhone();
        if (StringUtils.isEmpty(phone)) {
            view.showMsg("未填写联系电话");
        } else {
            view.setDueAmountText(phone);
        }
    }

    @Override
    public void onProcessClick() {
        if (permission == 0) {
            view.showMsg("没有处理权限");
            return;
        }

        view.toReportWrittenActivity(commId, incidentId, detailBean);
    }

    @Override
    public void onFollowClick() {
        if (permission == 0) {
            view.showMsg("没有处理权限");
            return;
        }

        view.toDetailActivity(commId, incidentId);
    }


    @Override
    public void addImages(List<String> images) {

        // Each path is appended with a trailing comma; for example, an empty imagePaths plus
        // [a.jpg, b.png] gives "a.jpg,b.png,". The list is then rebuilt with the bean images
        // first.
        for (String temp : images) {
            imagePaths = imagePaths + temp + ",";
        }

        Log.e("查看跟进图片", imagePaths);

        buildImageList();
    }

    /**
     * Builds one comma-joined string in a fixed order: follow images, then incident images, then
     * process images, then the paths from addImages.
     */
    private void buildImageList() {

        String originPaths = "";

        if (detailBean != null) {

            String path2 = detailBean.getIncidentImgs(); //报事下的图片
            //跟进反馈图片
            if (!StringUtils.isEmpty(detailBean.getFollowImgs())) {
                // Backslashes become forward slashes. Entries containing "http" are kept as they
                // are, and any other entry is prefixed with the image base URL from AppSession.
                String[] temps = detailBean.getFollowImgs().replace('\\', '/').split(",");

                for (String temp : temps) {
                    if (!StringUtils.isEmpty(temp)) {
                        if (temp.contains("http")) {
                            originPaths = originPaths + temp + ",";
                        } else {
                            originPaths = originPaths + AppSession.getInstance().getImageBaseUrl() + temp + ",";
                        }
                    }
                }
            }

            // Incident images are appended without prefixing or slash conversion.
            originPaths = originPaths + path2;  //添加报事下的图片
            
            //处理中
            if (!StringUtils.isEmpty(originPaths)) {
                originPaths = originPaths + "," + detailBean.getProcessIncidentImgs();
            } else {
                originPaths = detailBean.getProcessIncidentImgs();
            }

            // Ends the bean part with a comma so the added paths, which begin right after it, stay
            // separate entries.
            if (!StringUtils.isEmpty(originPaths)) {
                if (!originPaths.endsWith(",")) {
                    originPaths = originPaths + ",";
                }
            }

        }

        if (!StringUtils.isEmpty(originPaths)) {
            originPaths = originPaths + imagePaths;
        } else {
            originPaths = imagePaths;
        }

        // An empty string splits into one empty entry, so that case is replaced with an empty
        // array.
        String[] tempArrays = (originPaths + "").split(",");

        if (StringUtils.isEmpty(originPaths)) {
            tempArrays = new String[]{};
        }

        List<FileTypeBean> fileTypes = new ArrayList<>();
        FileTypeBean temp = new FileTypeBean();
        temp.typeName = "图片文件";
        temp.files = new ArrayList<>();

        for (String temp2 : tempArrays) {

            if (StringUtils.isEmpty(temp2)) {
                continue;
            }
            // Only entries ending in jpg, JPG, png or PNG are listed; for example,
            // "x/a.jpg,x/b.doc" keeps only "x/a.jpg". Empty entries from repeated commas are
            // skipped above.
            if (temp2.endsWith("jpg") || temp2.endsWith("JPG")
                    || temp2.endsWith("png") || temp2.endsWith("PNG")) {
                temp.files.add(temp2);
            } else if (temp2.endsWith("png")) {
                temp.files.add(temp2);
            }
        }

        fileTypes.add(temp);

        view.setFileList(fileTypes);
    }

    @Override
    public void hideWarning(String name, ReportWarningBean bean) {

        // Both arguments are ignored; the call only hides the tab.
        view.setTabVisible(View.GONE); //隐藏预警
    }

    @Override
    public void showImages(String[] images) {

        // Passes the images to the view unchanged; the two methods below forward their text the
        // same way.
        view.uploadImage(images);
    }

    @Override
    public void showFollowText(String text) {

        view.setFeeText(text);
    }

    @Override
    public void showProcessText(String text) {

        view.setKpiRatioText(text);
    }
}
