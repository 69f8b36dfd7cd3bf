/*
 * Runs the follow-up screen for a reported incident: it reads the incident's parameters from the
 * launching Intent, keeps the chosen local images as one comma-separated path string, and either
 * submits the follow-up or, in offline mode, saves it locally. submitFollow validates the input,
 * then either hands the image paths to the view for upload or calls handleUploadResult directly
 * with an empty result. handleUploadResult turns the upload response into a file list and absolute
 * URLs, then calls view.onFollowUp. finishWithResult later deletes any offline record and returns
 * the URLs. addPicture and removePicture edit filePath, and refreshFileList pushes the change to
 * the view.
 */
package tw.pelrolio.android.ui.Report.presenter;

import android.Manifest;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import tw.pelrolio.android.bean.Report.ReportFollowBean;
import tw.pelrolio.android.bean.Report.ReportFollowTypeBean;
import tw.pelrolio.android.bean.Report.ReportOverDueReasonBean;
import tw.pelrolio.android.bean.Report.model.ReportDealModel;
import tw.pelrolio.android.ui.Report.presenter.ReportFollowContract;
import tw.pelrolio.android.ui.Report.view.ReportFollowView;
import tw.pelrolio.android.util.StringUtils;

/**
 * 报事跟进的presenter
 */

public class ReportFollowPresenter implements ReportFollowContract {

    private ReportFollowView view;
    private ReportDealModel dealModel;

    private String commId;
    private String incidentId;
    private boolean isOverDue;
    private String disposeType;
    private boolean isOffLine;//是否离线

    private ReportFollowTypeBean followType;
    private ReportOverDueReasonBean overDueReason;

    /**
     * Stays null unless handleUploadResult got at least one file name, so finishWithResult sets a
     * result only after images were uploaded.
     */
    private List<String> fileUrls;//跟进图片地址集合

    //准备上传
    private String filePath = "";//多张图片以“,”分隔
    /**
     * Assigned only after it passes the empty check, and read later by handleUploadResult when it
     * builds the submission.
     */
    private String followInfo;
    /**
     * Written before validation runs in both submitFollow and saveFollow, so a rejected attempt
     * still replaces the earlier text.
     */
    private String overDueText = "";

    public ReportFollowPresenter(ReportFollowView view) {
        this.view = view;
        this.dealModel = new ReportDealModel();
    }

    @Override
    public void initData(Intent intent) {
        // These extra keys must match the ones the launching screen puts into the Intent; a
        // missing string extra arrives as null.
        commId = intent.getStringExtra("CommID");
        incidentId = intent.getStringExtra("IncidentID");
        isOverDue = intent.getBooleanExtra("IsOverDue", false);
        disposeType = intent.getStringExtra("dispose");
        isOffLine = intent.getBooleanExtra("IsOffLine", false);

        // Without an incident id nothing can be submitted, so the screen shows a message and
        // closes one second later through the xUtils task queue. It returns before any view setup
        // runs.
        if (StringUtils.isEmpty(incidentId)) {
            view.showMsg("参数错误");
            x.task().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
            return;
        }
        // An empty dispose type returns without initialising the action bar, listeners or image
        // list; the submit paths check it again.
        if (StringUtils.isEmpty(disposeType)) {
            return;
        }
        view.setTvFollowTypeText(disposeType);
        view.initActionBar();
        view.initListener();
        view.initRecyclerView();
        // The save button only makes sense offline, because saveFollow writes to local storage
        // instead of the server.
        view.setBtnSaveVisible(isOffLine ? View.VISIBLE : View.GONE);
        if (isOffLine) {
            // 离线模式下读取已保存的跟进信息
            ReportFollowBean followBean = dealModel.loadFollowBean(commId, incidentId);
            // The restored record replaces filePath before refreshFileList runs, so saved images
            // reappear together with the saved text.
            if (followBean != null) {
                filePath = followBean.getFilePath();
                view.setTvFollowInfoText(followBean.getFollowInfo());
                view.setTvOverDueReasonText(followBean.getOverdueReason());
            }
        }
        // Runs on every successful init so the image list reflects filePath even when it is empty.
        refreshFileList();
    }

    @Override
    public void requestFollowTypes() {
        view.getIncidentFollowType(commId);
    }

    @Override
    public void onFollowTypesLoaded(List<ReportFollowTypeBean> followTypes) {
        // A null list becomes empty so the selection dialog always opens.
        if (followTypes == null) {
            followTypes = new ArrayList<>();
        }
        view.showIncidentFollowTypeSelectDialog(followTypes);
    }

    @Override
    public void setFollowType(ReportFollowTypeBean followType) {
        this.followType = followType;
        // The picked type becomes disposeType, which submitFollow and saveFollow check and send.
        disposeType = followType == null ? "" : followType.getDictionaryName();
        view.setTvFollowTypeText(disposeType);
    }

    @Override
    public void onOverDueReasonsLoaded(List<ReportOverDueReasonBean> reasons) {
        if (reasons == null) {
            reasons = new ArrayList<>();
        }
        view.showOverDueReasonSelectDialog(reasons);
    }

    @Override
    public void setOverDueReason(ReportOverDueReasonBean reason) {
        this.overDueReason = reason;
        if (overDueReason == null) {
            view.setTvOverDueReasonText("");
        } else {
            view.setTvOverDueReasonText(overDueReason.getDictionaryName());
        }
    }

    @Override
    public void submitFollow(String followInfo, String overDueReason) {
        this.overDueText = overDueReason;
        if (StringUtils.isEmpty(followInfo)) {
            view.showMsg("请输入跟进情况");
            return;
        }
        this.followInfo = followInfo;

        if (StringUtils.isEmpty(disposeType)) {
            view.showMsg("请选择跟进类型");
            return;
        }

        // An overdue reason is required only when the IsOverDue extra was true.
        boolean checkOverDueReason = isOverDue && StringUtils.isEmpty(overDueReason);
        if (checkOverDueReason) {
            view.showMsg("请输入逾期原因");
            return;
        }

        if (!StringUtils.isEmpty(filePath)) {// 上传文件
            // The dispose type chooses the upload category: the in-progress follow-up type gets
            // the follow-up image label, and any other type gets the close image label.
            view.uploadImage(filePath.split(","), commId, incidentId,
                    "处理中跟进".equals(disposeType) ? "跟进图片" : "关闭图片");

        } else {// 直接进行跟进操作
            // An empty result makes handleUploadResult skip JSON parsing and submit with an empty
            // file string.
            String mFileString = "";
            handleUploadResult(mFileString);
        }
    }

    @Override
    public void saveFollow(String followInfo, String overDueText) {
        this.overDueText = overDueText;
        if (StringUtils.isEmpty(followInfo)) {
            view.showMsg("请输入跟进情况");
            return;
        }
        this.followInfo = followInfo;

        if (StringUtils.isEmpty(disposeType)) {
            view.showMsg("请选择跟进类型");
            return;
        }

        boolean checkOverDueReason = isOverDue && StringUtils.isEmpty(this.overDueText);
        if (checkOverDueReason) {
            view.showMsg("请输入逾期原因");
            return;
        }
        //保存数据
        boolean success = dealModel.updateFollowBean(commId, incidentId, filePath, "处理中跟进".equals(disposeType) ? "跟进图片" : "关闭图片", followInfo, overDueText, disposeType);
        if (!success) {
            view.showMsg("保存失败，请重试");
        } else {
            view.showMsg("保存成功");
        }
        // The screen closes one second later whether or not the save succeeded.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.exit();
            }
        }, 1000);
    }

    @Override
    public void handleUploadResult(String result) {
        String mFileString = "";//结果集合
        StringBuilder builder = new StringBuilder(mFileString);

        // Each value of the response object is appended with a trailing comma; for example, two
        // values "\x\1.jpg" and "\x\2.jpg" give "\x\1.jpg,\x\2.jpg,".
        if (!StringUtils.isEmpty(result)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    Object value = jsonObject.getString(String.valueOf(next));
                    builder.append(value).append(",");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        mFileString = builder.toString();
        // Strips the final comma. When nothing was appended the string stays empty, and no URLs
        // are built.
        if (mFileString.length() > 0) {
            mFileString = mFileString.substring(0, mFileString.length() - 1);
        }
        Log.e("mFileString", mFileString);
        if (!StringUtils.isEmpty(mFileString)) {
            Log.e("查看跟进图片", mFileString);

            List<String> urls = new ArrayList<>();
            // Each name has its backslashes turned into forward slashes and gets a fixed server
            // prefix; for example, "\a\b.jpg" becomes prefix + "/a/b.jpg".
            String[] str = mFileString.split(",");
            for (int i = 0; i < str.length; i++) {
                urls.add("http://files.example/HM/M_main" + str[i].replace('\\', '/'));
                Log.e("查看跟进图片", urls.get(i));
            }
            // Replaced only when at least one name was found; otherwise the previous value stays.
            fileUrls = urls;
        }
        // 回馈界面，提交跟进结果
        view.onFollowUp(commId, incidentId, StringUtils.encode(followInfo), disposeType, overDueText, mFileString);
    }

    @Override
    public void finishWithResult() {
        // 尝试清理本地保存的跟进记录
        if (isOffLine) {
            // The local record is deleted only if one exists, and only in offline mode, so a
            // completed follow-up is not restored next time.
            ReportFollowBean followBean = dealModel.loadFollowBean(commId, incidentId);
            if (followBean != null) {
                dealModel.delFollow(commId, incidentId);
            }
        }
        // With no uploaded images the view receives no result list.
        if (fileUrls != null) {
            view.seResult(fileUrls);
        }
    }

    @Override
    public void openCamera() {
        view.showSelectCamera();
    }

    @Override
    public void openCameraView(int reqCode) {
        // Without camera permission the camera view is not opened and the user is told why.
        if (!view.checkPermission(Manifest.permission.CAMERA)) {
            view.showMsg("由于用户拒绝授权,无法打开相机");
            return;
        }
        view.toCameraView(reqCode);
    }

    @Override
    public void openAlbum(int reqCode) {
        view.toSelectView(reqCode);
    }

    @Override
    public void editPicture(String path) {
        if (StringUtils.isEmpty(path)) {
            view.showMsg("图片保存失败,请重试");
            return;
        }
        // A missing file means the picture was not saved, so the editor is not opened.
        File file = new File(path);
        if (!file.exists()) {
            view.showMsg("图片保存失败,请重试");
            return;
        }
        view.toPictureEditerView(path);
    }

    @Override
    public void addPicture(String path) {
        if (StringUtils.isEmpty(path)) {
            view.showMsg("添加失败,图片不存在");
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            view.showMsg("添加失败,图片不存在");
            return;
        }
        // An empty string takes the path alone so the joined list never starts with a comma.
        if (StringUtils.isEmpty(filePath)) {
            filePath = path;
        } else {
            filePath = filePath + "," + path;
        }
        refreshFileList();
    }

    @Override
    public void removePicture(String path) {
        // Drops every entry equal to path, including duplicates, and any empty segment, then
        // re-joins the rest; for example, "a,b,a" minus "a" gives "b".
        String[] oldList = filePath.split(",");
        String newPath = "";
        for (String file : oldList) {
            if (file.equals(path)) continue;
            if (StringUtils.isEmpty(file)) continue;
            newPath += file + ",";
        }
        if (!StringUtils.isEmpty(newPath)) {
            newPath = newPath.substring(0, newPath.length() - 1);
        }
        filePath = newPath;
        refreshFileList();
    }

    /**
     * 刷新下图片列表,
     */
    public void refreshFileList() {
        // Arrays.asList returns a fixed-size list backed by the split array, so it is copied into
        // a new ArrayList before the view receives it.
        List<String> listString = new ArrayList<>();
        if (!StringUtils.isEmpty(filePath)) {
            listString = Arrays.asList(filePath.split(","));
        }
        view.setFileList(new ArrayList<>(listString));
    }
}
