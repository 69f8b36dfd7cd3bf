/*
 * Drives the screen for closing a reported incident. It reads the incident from the launching
 * intent and decides whether the deal time limit has passed. It keeps a comma-joined list of
 * attached local image paths, then validates and submits the close. addImagePath and removeImage
 * edit imagePaths and redraw the list, while the overdue check or onCloseTypeChanged sets
 * isNormalClose. submitClose stores the entered values and either asks the view to upload the
 * images or calls submitCloseReport with an empty result; submitCloseReport turns a JSON result
 * into a file string and picks one of two view requests by closeType. initFromIntent must run
 * first, because it sets commId and incidentId, which both steps send.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.Manifest;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.ui.Report.presenter.ReportCloseActions;
import tw.pelrolio.android.ui.Report.view.ReportCloseView;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.StringUtils;

public class ReportClosePresenter implements ReportCloseActions {

    private final ReportCloseView view;

    private String commId;
    private String incidentId;
    /**
     * Local file paths joined by commas, with the empty string meaning no images; every update
     * assigns a string, so split and isEmpty checks can use it directly.
     */
    private String imagePaths = "";

    private String closeSituation;   //关闭情况
    private String closeReason;  //非正常关闭原因
    /**
     * Read only in submitCloseReport: the exact value "申请" selects the getUnnormalClose request,
     * and any other value, including the initial empty string, selects getReportClose.
     */
    private String closeType = "";

    /**
     * Starts true and turns false when the incident is overdue or a non-normal close type is
     * picked; while false a cause is required, and it is sent as 1 instead of 0.
     */
    private boolean isNormalClose; //是否正常关闭

    public ReportClosePresenter(ReportCloseView view) {

        this.view = view;

        isNormalClose = true;
    }

    @Override
    public void initFromIntent(Intent intent) {

        // The extras are stored before validation, so the fields hold whatever was passed even
        // when the method stops at the parameter check.
        commId = intent.getStringExtra("commid");
        incidentId = intent.getStringExtra("incidentId");

        ReportDealDetailBean bean = intent.getParcelableExtra("ReportDealDetailBean");
        // Without an incident id or bean, only a message is shown and no view setup runs; commId
        // is not checked.
        if (StringUtils.isEmpty(incidentId) || bean == null) {
            view.showMsg("参数错误");
            return;
        }

        view.initActionBar();
        view.initOnclick();
        view.initRecycleview();


        //判断超期
        long diff = 0;  //剩余时间

        String dateString = "";
        // The reference start time is getReserveDate if set, else getDispDate, else
        // getIncidentDate.
        if (!StringUtils.isEmpty(bean.getReserveDate())) {
            dateString = bean.getReserveDate();
        } else if (!StringUtils.isEmpty(bean.getDispDate())) {
            dateString = bean.getDispDate();
        } else {
            dateString = bean.getIncidentDate();
        }

        // When no date is available diff stays 0, and since only a negative diff counts as
        // overdue, the incident is treated as on time.
        if (!StringUtils.isEmpty(dateString)) {
            long cTime = System.currentTimeMillis();
            // Formatting the current time and parsing it back with a seconds pattern drops the
            // milliseconds, so both times are compared at the same precision.
            String currentTimeString = DateUtils.formatTime(cTime, "yyyy-MM-dd HH:mm:ss");
            long currentTimeMillis = DateUtils.parseTime(currentTimeString, "yyyy-MM-dd HH:mm:ss");
            // The pattern is chosen by separator: a date containing "/" is parsed as yyyy/MM/dd,
            // and any other date as yyyy-MM-dd.
            long startTimeMillis = DateUtils.parseTime(dateString, dateString.contains("/") ? "yyyy/MM/dd HH:mm:ss" : "yyyy-MM-dd HH:mm:ss");
            // getDealLimit is in hours. For example, a start of 08:00:00 and a limit of 2.5 give
            // 9,000,000 ms, so the deadline is 10:30:00; at 11:00:00 diff is -1,800,000 and the
            // incident is overdue.
            long reminderTime = startTimeMillis + (long) (bean.getDealLimit() * 60 * 60 * 1000);
            diff = reminderTime - currentTimeMillis;
        }

        view.setTvOverdueText(diff < 0 ? "是" : "否");

        // An overdue incident is switched to abnormal close: the button reads "申请" and the cause
        // input is shown.
        if (diff < 0) {
            //超期显示非正常关闭
            isNormalClose = false;
            view.setOverdueView();
            view.setBtnCloseText("申请");
            view.toShowCloseCause(View.VISIBLE);
        }

        // Draws the image list from the current imagePaths; a single empty group is shown when no
        // paths are stored.
        refreshImageList();
    }

    @Override
    public void openCameraDialog() {

        view.showSelectCamera();
    }

    @Override
    public void openCamera(int code) {

        // Without the camera permission the user gets a message and the camera view is not opened.
        boolean isCamera = view.checkPermission(Manifest.permission.CAMERA);
        if (!isCamera) {
            view.showMsg("由于用户拒绝授权,无法打开相机");
            return;
        }

        view.toCameraView(code);
    }

    @Override
    public void openAlbum(int code) {

        view.toSelectView(code);
    }

    @Override
    public void editPicture(String msg) {

        // The editor opens only for a non-empty path that names an existing file; in every other
        // case the user is asked to retry.
        if (StringUtils.isEmpty(msg)) {
            view.showMsg("图片保存失败,请重试");
        } else {
            File file = new File(msg);
            if (!file.exists()) {
                view.showMsg("图片保存失败,请重试");
            } else {
                view.toPictureEditerView(msg);
            }
        }
    }

    @Override
    public void addImagePath(String path) {

        Log.e("查看返回图片", String.valueOf(path));

        if (StringUtils.isEmpty(path)) {
            view.showMsg("添加失败,图片不存在");
        } else {

            File file = new File(path);
            if (!file.exists()) {
                view.showMsg("添加失败,图片不存在");
            } else {
                // The first path is stored alone and later ones are appended after a comma;
                // duplicates are not filtered, so the same path can appear twice.
                if (StringUtils.isEmpty(imagePaths)) {
                    imagePaths = path;
                } else {
                    imagePaths = imagePaths + "," + path;
                }

                refreshImageList();
            }
        }
    }

    @Override
    public void onCloseTypeChanged(String item) {

        // Only the exact item "正常关闭" selects a normal close; any other item, including null,
        // selects the abnormal path.
        if ("正常关闭".equals(item)) {
            isNormalClose = true;
            view.setBtnCloseText("关闭");
            view.toShowCloseCause(View.GONE);
        } else {
            isNormalClose = false;
            view.setBtnCloseText("申请");
            view.toShowCloseCause(View.VISIBLE);
        }
    }

    @Override
    public void showCauseDialog(List<ReportOverDueReasonBean> temp) {

        // A null list is replaced with an empty one, so the dialog always receives a list.
        if (temp == null) {
            temp = new ArrayList<>();
        }

        view.showCloseCauseSelectDialog(temp);
    }

    @Override
    public void onCauseSelected(ReportOverDueReasonBean item) {

        if (item != null) {
            view.setEdCauseText(item.getDictionaryName());
        }
    }

    @Override
    public void removeImage(String map) {

        // Rebuilds the list without every entry equal to the given path and without empty entries;
        // for example, "a.jpg,b.jpg,a.jpg" with "a.jpg" removed becomes "b.jpg".
        String[] temp = imagePaths.split(",");

        StringBuilder builder = new StringBuilder();
        for (String path : temp) {

            if (path.equals(map)) {
                continue;
            }

            if (StringUtils.isEmpty(path)) {
                continue;
            }

            builder.append(path).append(",");
        }

        // Drops the trailing comma left by the loop whenever at least one path was kept.
        if (!StringUtils.isEmpty(builder.toString())) {
            builder = new StringBuilder(builder.substring(0, builder.length() - 1));
        }

        imagePaths = builder.toString();

        refreshImageList();
    }

    @Override
    public void submitClose(String situation, String cause, String type) {

        // The values are stored before validation, so a rejected attempt still overwrites the
        // previous ones.
        closeSituation = situation;

        closeReason = cause;

        closeType = type;

        if (StringUtils.isEmpty(situation)) {
            view.showMsg("请输入关闭情况");
            return;
        }

        if (!isNormalClose) {
            if (StringUtils.isEmpty(cause)) {
                view.showMsg("请输入非正常关闭原因");
                return;
            }
        }

        // With no images the close is sent at once with an empty file string; otherwise every
        // stored path goes to the view's upload together with the two ids.
        if (StringUtils.isEmpty(imagePaths)) {
            submitCloseReport("");
        } else {
            String[] images = imagePaths.split(",");
            view.uploadImage(images, commId, incidentId, "关闭图片");
        }
    }

    @Override
    public void submitCloseReport(String result) {

        StringBuilder builder = new StringBuilder();
        // Only the values of the JSON object are used, joined by commas in iterator order; for
        // example, {"a":"x","b":"y"} gives "x,y". Malformed JSON is printed, and the close still
        // goes out with an empty file string.
        if (!StringUtils.isEmpty(result)) {
            try {
                JSONObject object = new JSONObject(result);
                Iterator<String> iter = object.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    String value = object.getString(key);
                    builder.append(value).append(",");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String mFileString = builder.toString();
        if (mFileString.length() > 0) {
            mFileString = mFileString.substring(0, mFileString.length() - 1);
        }

        Log.e("mFileString", mFileString);

        // The "申请" request sends the raw situation. The other request sends it through
        // StringUtils.encode, sends 0 or 1 from isNormalClose and a fixed 1, and sends a null
        // reason as "".
        if ("申请".equals(closeType)) {
            view.getUnnormalClose(incidentId, closeSituation, closeReason, mFileString);
        } else {
            view.getReportClose(commId, incidentId, StringUtils.encode(closeSituation), isNormalClose ? 0 : 1, 1, StringUtils.isEmpty(closeReason) ? "" : closeReason, mFileString);
        }

    }

    /**
     * Always hands the view one image group. Only paths ending in lowercase "jpg" are listed, so
     * other stored paths are hidden from the list but are still uploaded by submitClose.
     */
    public void refreshImageList() {
        String[] tempArray = StringUtils.isEmpty(imagePaths) ? new String[]{} : imagePaths.split(",");

        List<FileTypeBean> list = new ArrayList<>();
        FileTypeBean temp = new FileTypeBean();
        temp.typeName = "图片文件";
        temp.files = new ArrayList<>();
        for (String t : tempArray) {
            if (StringUtils.isEmpty(t)) {
                continue;
            }

            if (t.endsWith("jpg")) {
                temp.files.add(t);
            }
        }

        list.add(temp);

        view.setFileList(list);
    }
}
