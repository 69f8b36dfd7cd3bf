/*
 * Presenter behind the user screen. start() reads the title extra and asks the view to set itself
 * up. It then fills in account details from the user repository and shows one of three sections
 * chosen by that title. The other methods answer view events: they validate password input before
 * handing it back to the view, remember the first update returned so that update() can apply it,
 * size or delete cached files older than today, and wipe the local data models on a background
 * task. The only state shared across calls is the title and the stored update info, and all
 * display work goes through UserView.
 */
package tw.pelrolio.android.ui.User.presenter.impl;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.xutils.common.util.FileUtil;
import org.xutils.x;

import tw.pelrolio.android.bean.Ambient.model.AmbientBeanModel;
import tw.pelrolio.android.bean.Green.model.GreenBeanModel;
import tw.pelrolio.android.bean.InspectionPlan.model.InspectionPlanModel;
import tw.pelrolio.android.bean.NewEquipment.model.EquipmentTaskBeanModel;
import tw.pelrolio.android.bean.Other.UpdateInfo;
import tw.pelrolio.android.bean.Pest.model.PestBeanModel;
import tw.pelrolio.android.bean.Publick.model.PubLickBeanModel;
import tw.pelrolio.android.bean.QualityInspector.model.QualityInspectorModel;
import tw.pelrolio.android.bean.Report.model.LineReportModel;
import tw.pelrolio.android.bean.Report.model.ReportDealModel;
import tw.pelrolio.android.bean.Secure.model.SecureBeanModel;
import tw.pelrolio.android.bean.Trash.model.TrashBeanModel;
import tw.pelrolio.android.bean.User.LoginUser;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.bean.User.UserRoleBean;
import tw.pelrolio.android.common.MeterReaderRoomRepository;
import tw.pelrolio.android.common.QualityRepository;
import tw.pelrolio.android.common.UserRepository;
import tw.pelrolio.android.common.data.AppDataManagerFactory;
import tw.pelrolio.android.common.data.QualityManagerFactory;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.ui.User.presenter.UserPresenter;
import tw.pelrolio.android.ui.User.view.UserView;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.util.StringUtils;

public class UserPresenterImpl implements UserPresenter {
    private final UserView view;
    private final UserRepository userManager;
    private final QualityRepository localDataManager;
    private final InspectionPlanModel inspectionPlanModel;
    private final PubLickBeanModel publicModel;
    private final EquipmentTaskBeanModel equipmentTaskModel;
    private final SecureBeanModel secureModel;
    private final QualityInspectorModel qualityInspectorModel;
    private final AmbientBeanModel ambientModel;
    private final GreenBeanModel greenModel;
    private final PestBeanModel pestModel;
    private final TrashBeanModel trashModel;
    private final ReportDealModel reportDealModel;
    private final LineReportModel lineReportModel;
    private final MeterReaderRoomRepository cacheManager;

    /**
     * Set from the intent in start() and read only by updateViewByTitle(), where it selects which
     * section is visible.
     */
    private String title;
    /**
     * Holds the first non-null entry passed to showNewVersion(). update() does nothing until this
     * is set, and a later null or empty result does not clear it.
     */
    private UpdateInfo updateInfo;

    /**
     * Repositories come from shared getInstance() accessors, while each bean model is created new
     * for this presenter. clearData() uses all of them.
     */
    public UserPresenterImpl(UserView view) {
        this.view = view;
        userManager = UserManagerProvider.getInstance();
        localDataManager = QualityManagerFactory.getInstance();
        inspectionPlanModel = new InspectionPlanModel();
        publicModel = new PubLickBeanModel();
        equipmentTaskModel = new EquipmentTaskBeanModel();
        secureModel = new SecureBeanModel();
        qualityInspectorModel = new QualityInspectorModel();
        ambientModel = new AmbientBeanModel();
        greenModel = new GreenBeanModel();
        pestModel = new PestBeanModel();
        trashModel = new TrashBeanModel();
        reportDealModel = new ReportDealModel();
        lineReportModel = new LineReportModel();
        cacheManager = AppDataManagerFactory.getInstance();
    }

    @Override
    public void start(Intent intent) {
        // The title must be read before updateViewByTitle() runs, because its switch depends on
        // it.
        getTitle(intent);
        view.initActionBar();
        view.initResourceSize();
        view.initRecyclerView();
        view.initListener();

        // Any exception while filling account details or choosing the section is swallowed, so the
        // view setup calls above still take effect.
        try {
            LoginUser loginUser = userManager.getLoginUser();
            UserInfo userInfo = userManager.getUserInfo();
            // Account text and the role list load only when both login and profile data exist;
            // otherwise those fields are left untouched.
            if (loginUser != null && userInfo != null) {
                view.setTvNameText("用户名：" + userInfo.getUserName());
                view.setTvUsernameText("登录账号：" + loginUser.getUsername());
                view.setTvMobileText("联系方式：" + (StringUtils.isEmpty(userInfo.getMobileTel()) ? "无" : userInfo.getMobileTel()));
                view.loadUserRoleList();
            }

            updateViewByTitle();
        } catch (Exception ignored) {

        }
    }

    private void getTitle(Intent intent) {
        title = intent.getStringExtra("title");
    }

    /**
     * A title other than the three known ones changes nothing. A missing title makes the switch
     * throw, and start() ignores that exception.
     */
    private void updateViewByTitle() {
        switch (title) {
            case "用户":
                view.setLlUserVisible(View.VISIBLE);
                view.setLlPasswordVisible(View.GONE);
                view.setLlCleanVisible(View.GONE);
                view.setTvTitleText("用户角色");
                break;
            case "密码":
                view.setLlUserVisible(View.GONE);
                view.setLlPasswordVisible(View.VISIBLE);
                view.setLlCleanVisible(View.GONE);
                view.setTvTitleText("修改密码");
                break;
            case "清理":
                view.setLlUserVisible(View.GONE);
                view.setLlPasswordVisible(View.GONE);
                view.setLlCleanVisible(View.VISIBLE);
                view.setTvTitleText("缓存数据");
                break;
            default:
                break;
        }
    }

    @Override
    public void changePassword(final String oldPassword, final String newPassword, final String againPassword) {
        // The session check comes first, so an expired login is reported even when the fields are
        // also empty.
        final LoginUser loginUser = userManager.getLoginUser();
        if (loginUser == null) {
            //登录信息过期 无法获取到loginUser对象
            view.showMsg("登录信息已过期，请重新登录");
            return;
        }
        // a login name of the form "prefix-name" uses only the part after the '-'
        String username = loginUser.getUsername().contains("-") ?
                loginUser.getUsername().split("-")[1] : loginUser.getUsername();

        // When the login name holds more than one '-', only the second segment is kept, so "a-b-c"
        // becomes "b". Blank fields are rejected before the comparison below, so equals() never
        // receives null.
        if (StringUtils.isEmpty(oldPassword)
                || StringUtils.isEmpty(newPassword) || StringUtils.isEmpty(againPassword)) {
            view.showMsg("填写错误,密码不能为空");
            return;
        }
        if (!newPassword.equals(againPassword)) {
            view.showMsg("填写错误,两次输入的密码不一致");
            return;
        }
        // The view performs the actual change; this method only validates.
        view.changePassword(username, oldPassword, newPassword);
    }

    @Override
    public void logout() {
        // Only a logged-in user is sent on. This method does not itself change login state; it
        // schedules the view's navigation to login after a one-second delay.
        if (!userManager.isLoggedIn()) {
            view.showMsg("退出失败,请手动退出");
            return;
        }
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.toLogin();
            }
        }, 1000);
    }

    @Override
    public void showNewVersion(List<UpdateInfo> updates) {
        // A null list is treated as empty, and only the first entry is considered. With no list,
        // an empty list or a null first entry, the view gets an empty version name and 0 for the
        // update button.
        if (updates == null) {
            updates = new ArrayList<>();
        }
        if (updates.size() == 0) {
            view.setNewVersion("");
            view.initUpdateBtn(0);
        } else {
            UpdateInfo updateInfo = updates.get(0);
            if (updateInfo == null) {
                view.setNewVersion("");
                view.initUpdateBtn(0);
            } else {
                // Stored so that a later update() call can hand this entry to the view.
                this.updateInfo = updateInfo;
                view.setNewVersion(updateInfo.Name);
                view.initUpdateBtn(updateInfo.Version);
            }
        }
    }

    @Override
    public void update() {
        // Nothing happens when showNewVersion() has not recorded an update.
        if (updateInfo != null) {
            view.update(updateInfo);
        }
    }

    @Override
    public void clearFiles(File file) {
        // only files last modified before the start of today are removed
        Calendar calendar = Calendar.getInstance();
        // The cutoff keeps today's date with hour, minute and second zeroed. A file modified
        // yesterday at 23:00 is deleted, while one modified today at 08:00 is kept.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long date = calendar.getTimeInMillis();
        // The flattened list holds only plain files, so directories are never deleted.
        List<File> files = listFilesRecursively(file);
        for (File fitem : files) {
            if (fitem == null || !fitem.exists()) {
                continue;
            }

            if (!fitem.isDirectory()) {
                if (date > fitem.lastModified()) {
                    ImageUtils.deleteFile(fitem);
                }
            }
        }
        // The size is requested again after deletion so the view can show the reduced total.
        view.showMsg("清理完成");
        view.initResourceSize();
    }

    /**
     * Returns every plain file under the path, depth first; a path that is not a directory yields
     * a list holding just itself. If listFiles() returns null, as for an unreadable directory,
     * requireNonNull throws NullPointerException.
     */
    private List<File> listFilesRecursively(File directory) {
        List<File> allFiles = new ArrayList<>();
        if (directory.isDirectory()) {
            File[] files = Objects.requireNonNull(directory.listFiles());
            for (File file : files) {
                allFiles.addAll(listFilesRecursively(file));
            }
        } else {
            allFiles.add(directory);
        }
        return allFiles;
    }

    @Override
    public long getCacheSize(File file) {
        long cacheSize = 0;

        // only files last modified before the start of today are counted
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long date = calendar.getTimeInMillis();

        if (file.isDirectory()) {
            // As in listFilesRecursively(), a directory that cannot be listed makes this throw.
            for (File childFile : Objects.requireNonNull(file.listFiles())) {
                cacheSize += getCacheSize(childFile);
            }
        } else {
            if (date > file.lastModified()) {
                cacheSize += FileUtil.getFileOrDirSize(file);
            }
        }

        return cacheSize;
    }

    @Override
    public void clearData() {
        // The message shows at once. The deletions below run on an xUtils background task, so this
        // method returns before they finish.
        view.showMsg("正在清理数据");
        x.task().run(new Runnable() {
            @Override
            public void run() {
                localDataManager.clearQualityData();
                // The equipment task model is cleared once for each of the keys "1", "2" and "3".
                equipmentTaskModel.deleteAll("1");
                equipmentTaskModel.deleteAll("2");
                equipmentTaskModel.deleteAll("3");
                inspectionPlanModel.deleteAll();
                publicModel.deleteAll();
                secureModel.deleteAll();
                qualityInspectorModel.deleteAll();
                ambientModel.deleteAll();
                greenModel.deleteAll();
                pestModel.deleteAll();
                trashModel.deleteAll();
                reportDealModel.deleteAll();
                lineReportModel.deleteAll();
                // Rooms are refreshed only after the records are reset and the rooms cleared.
                cacheManager.resetRecords();
                cacheManager.clearRooms();
                cacheManager.refreshRooms();
                // The completion message is scheduled one second after all deletions have
                // returned.
                x.task().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.showMsg("清理完成");
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void showUserRoles(List<UserRoleBean> data) {
        // A null list becomes empty, so the view always receives a non-null list.
        if (data == null) {
            data = new ArrayList<>();
        }
        view.setUserRoleList(data);
    }

    @Override
    public void openUploadLog() {
        // The name is today's date formatted yyyy-MM-dd followed by Upload.txt, so only today's
        // log can be opened. If that file does not exist, nothing happens.
        String fileName = DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd") + "Upload.txt";
        File file = new File("/sdcard/TwProperty/Log/" + fileName);
        if (file.exists()) {
            view.openFile(file);
        }
    }

    @Override
    public void initVersion() {
        // Exceptions from these view calls are ignored, and a failure skips the calls after it in
        // this block.
        try {
            view.initVersionInfo();
            view.initResourceSize();
            view.initVersionTitle();
        } catch (Exception ignored){

        }
    }

    @Override
    public void onJPushConnected(boolean connected) {
        // On a successful connection the view shows the alias and tags; otherwise the view is
        // asked to initialize push.
        if (connected) {
            Log.e("极光推送", "连接成功");
            view.showJPushAliasAndTags();
        } else {
            view.initJPush();
        }
    }
}
