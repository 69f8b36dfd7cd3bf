/*
 * Builds the user centre screen: profile fields, role list, password change, version check and
 * update, storage cleanup, log upload and push-service status. A UserPresenter is started with the
 * launching intent and calls back into the view methods here. Network work goes through addRequest
 * with observers whose results feed the presenter (showNewVersion, showUserRoles, logout). A
 * password change takes two requests in a row, and success ends in logout. onResume runs
 * presenter.initVersion each time the screen returns. The nested JPushMsgCallBack receives the
 * alias and tag results that showJPushAliasAndTags requests, and it shares a show-alias flag with
 * this screen through AppSession.
 */
package tw.pelrolio.android.ui.User;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;

import java.io.File;
import java.util.List;
import java.util.Set;

import org.xutils.common.util.FileUtil;
import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.DividerDecoration;
import tw.pelrolio.android.adapter.user.UserRoleAdapter;
import tw.pelrolio.android.app.AppPaths;
import tw.pelrolio.android.app.AppSession;
import tw.pelrolio.android.callback.RxResultObserver;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.binding.UserCenterBinding;
import tw.pelrolio.android.bean.Other.UpdateInfo;
import tw.pelrolio.android.bean.User.UserRoleBean;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.BusinessApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.JPushCheck.JPushCheckActivity;
import tw.pelrolio.android.ui.Main.LoginNewActivity;
import tw.pelrolio.android.ui.User.presenter.UserPresenter;
import tw.pelrolio.android.ui.User.presenter.impl.UserPresenterImpl;
import tw.pelrolio.android.ui.User.view.UserView;
import tw.pelrolio.android.util.ImageUtils;
import tw.pelrolio.android.util.AppInfoUtil;
import tw.pelrolio.android.util.MessageHelper;
import tw.pelrolio.android.util.FileOpenUtil;
import tw.pelrolio.android.util.StringUtils;

public class UserCenterActivity extends BaseActivity implements UserView {
    public static final String Title = "title";
    private UserCenterBinding binding;
    private UserPresenter presenter;
    private UserRoleAdapter roleAdapter;

    /**
     * Static, so it holds no reference to the activity and works only from the Context passed into
     * each callback.
     */
    public static class JPushMsgCallBack extends JPushMessageReceiver {

        @Override
        public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
            super.onAliasOperatorResult(context, jPushMessage);
            Log.e("推送信息003", "当前推送的Tag为:" + jPushMessage.getAlias());
            // The flag is set by a long press on the push title and cleared after the first alias
            // result. Only that result gets a toast; later results are only logged.
            if (AppSession.getInstance().isShowPushAlias()) {
                Toast.makeText(context, "当前推送的Alias为:" + jPushMessage.getAlias(), Toast.LENGTH_SHORT).show();
                AppSession.getInstance().setShowPushAlias(false);
            }
        }

        @Override
        public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
            super.onTagOperatorResult(context, jPushMessage);
            String tagStr = "";
            Set<String> tags = jPushMessage.getTags();
            // A null tag set gives the header plus a placeholder word. Otherwise each tag gets its
            // own CRLF-terminated line: tags {a, b} give the header, "a\r\n", then "b\r\n".
            if (tags != null) {
                tagStr = "当前推送的Tag为:\r\n";
                for (String tag : tags) {
                    tagStr += tag + "\r\n";
                }
            } else {
                tagStr = "当前推送的Tag为:" + "\r\n" + "空";
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("当前的Tag为");
            builder.setMessage(tagStr);
            builder.setNegativeButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            Log.e("推送信息003", tagStr);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_user_center);
        // binding must be set before presenter.start(), since the view callbacks it triggers read
        // binding.
        presenter = new UserPresenterImpl(this);
        presenter.start(getIntent());

    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("个人中心");
    }

    @Override
    public void toLogin() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, LoginNewActivity.class);
        startActivity(intent);
    }


    @Override
    public void changePassword(final String userId, final String oldPassword, final String newPassword) {
        // First step: check the old and new password with ReportApi. userId is not sent here; it
        // is kept for the second request. onFinish is empty, so the progress indicator stays on
        // into the second request and is hidden only on failure or a false result.
        addRequest(ReportApi.changePassword(oldPassword, newPassword), new RxSimpleObserver() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFailure(Throwable e, boolean isOnCallback, String message) {
                showMsg(message);
                setProgressVisible(false);
            }

            @Override
            protected void onSuccess(Object result) {
                handleSuccess((String) result);
            }

            protected void handleSuccess(String data) {
                super.onSuccess(data);
                // The raw string is parsed with Gson. Its result flag picks the branch, and on
                // false the data field's toString() becomes the message.
                BaseResponseBean baseResponseBean = new Gson().fromJson(data, BaseResponseBean.class);
                boolean r = baseResponseBean.isResult();
                if (r) {
                    getApiChangePwd(userId, oldPassword, newPassword);
                } else {
                    showMsg(baseResponseBean.getData().toString());
                    setProgressVisible(false);
                }
            }
        });
    }

    public void getApiChangePwd(String userId, String oldPassword, String newPassword) {
        // Second step: send the change with userId through BusinessApi. Progress is hidden in
        // onFinish, and only state 200 leads to presenter.logout, which ends this session.
        addRequest(BusinessApi.updatePassword(userId, oldPassword, newPassword), new RxResultObserver<String>() {
            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }

            @Override
            protected void onFailure(Throwable e, boolean isOnCallback, String message) {
                showMsg(message);
            }

            @Override
            protected void onJsonResult(int state, String message, String data) {
                super.onJsonResult(state, message, data);
                if (state == 200) {
                    presenter.logout();
                } else {
                    showMsg(data);
                    setProgressVisible(false);
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initVersionInfo() {
        // The installed version shows at once. The update info arrives later, and a failure passes
        // null so the presenter handles the no-data case.
        binding.tvCurrentVersion.setText("当前版本号:V " + AppInfoUtil.getVersionName(this));
        addRequest(ReportApi.getUpdateInfo(), new RxSimpleObserver() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFailure(Throwable e, boolean isOnCallback, String message) {
                // The cast gives the null argument a definite List<UpdateInfo> type.
                presenter.showNewVersion((List<UpdateInfo>) null);
            }

            @Override
            protected void onSuccess(Object result) {
                // Unchecked cast: the result is assumed to be a BaseResponse, and any other
                // runtime type throws ClassCastException here.
                handleResponse((BaseResponse<List<UpdateInfo>>) result);
            }

            protected void handleResponse(BaseResponse<List<UpdateInfo>> response) {
                presenter.showNewVersion(response.getData());
            }
        });
    }

    @Override
    public void setNewVersion(String version) {
        // The view is hidden, but its text is still set. An empty version falls back to the
        // installed version name, so "" displays the current version.
        binding.tvNewVersion.setVisibility(View.GONE);
        binding.tvNewVersion.setText("最新版本号:V " + (StringUtils.isEmpty(version) ? AppInfoUtil.getVersionName(this) : version));
    }

    @Override
    public void initUpdateBtn(int newVersion) {
        binding.btnUpdate.setVisibility(View.GONE);
        // Compares integer version codes, not names. The button is enabled only when the new code
        // is strictly greater: new 12 against installed 11 enables "更新", while 11 against 11
        // disables it. The button is set GONE either way.
        int oldVersion = AppInfoUtil.getVersionCode(this);
        if (newVersion > oldVersion) {
            binding.btnUpdate.setEnabled(true);
            binding.btnUpdate.setText("更新");
        } else {
            binding.btnUpdate.setEnabled(false);
            binding.btnUpdate.setText("已是最新版本");
        }
    }

    @Override
    public void update(UpdateInfo info) {
        Message message = new Message();
        message.what = 2;
        message.obj = info;
        MessageHelper messageHelper = new MessageHelper(this);
        // The what code and the UpdateInfo go to a new MessageHelper's handler, so the update runs
        // when that handler processes the message, not inside this call.
        messageHelper.handler.sendMessage(message);
    }

    @Override
    public void initResourceSize() {
        // Three figures, each formatted by ImageUtils.formatSize and separated by blank lines:
        // free disk space, total size of the app root path, and the cleanable size the presenter
        // computes for that same root.
        long aviSize = FileUtil.getDiskAvailableSize();
        binding.tvResourceSize.setText("储存空间剩余:" + ImageUtils.formatSize(aviSize) +
                "\n\n当前占用空间:" + ImageUtils.formatSize(FileUtil.getFileOrDirSize(new File(AppPaths.getRootPath()))) +
                "\n\n可清理:" + ImageUtils.formatSize(presenter.getCacheSize(new File(AppPaths.getRootPath()))));
    }

    @Override
    public void setTvNameText(String name) {
        binding.tvName.setText(name);
    }

    @Override
    public void setTvUsernameText(String username) {
        binding.tvUsername.setText(username);
    }

    @Override
    public void setTvMobileText(String mobile) {
        binding.tvMobile.setText(mobile);
    }

    @Override
    public void loadUserRoleList() {
        // If the response's result flag is false, nothing reaches the presenter and the list keeps
        // its previous contents. Only a request failure passes null.
        addRequest(ReportApi.getUserRoles(), new RxSimpleObserver() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onFinish() {

            }

            @Override
            protected void onSuccess(Object result) {
                handleResponse((BaseResponse<List<UserRoleBean>>) result);
            }

            protected void handleResponse(BaseResponse<List<UserRoleBean>> baseResponse) {
                if (baseResponse.isResult()) {
                    presenter.showUserRoles(baseResponse.getData());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isOnCallback, String message) {
                presenter.showUserRoles((List<UserRoleBean>) null);
            }

        });
    }

    @Override
    public void initRecyclerView() {
        roleAdapter = new UserRoleAdapter(this);
        binding.rvUserRole.setLayoutManager(new LinearLayoutManager(this));
        binding.rvUserRole.setHasFixedSize(true);
        // Nested scrolling is off so the role list scrolls with its parent container instead of on
        // its own.
        binding.rvUserRole.setNestedScrollingEnabled(false);
        binding.rvUserRole.setItemAnimator(new DefaultItemAnimator());
        binding.rvUserRole.addItemDecoration(new DividerDecoration(this, R.drawable.main_recyclerview_divider));
        binding.rvUserRole.setAdapter(roleAdapter);

    }

    @Override
    public void initListener() {
        binding.btnChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //密码修改按钮
                presenter.changePassword(binding.etOldPassword.getText().toString().trim(), binding.etNewPassword.getText().toString().trim(), binding.etConfirmPassword.getText().toString().trim());
            }
        });
        binding.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //版本更新按钮
                presenter.update();
            }
        });
        binding.btnCleanCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清理存储空间
                presenter.clearFiles(new File(AppPaths.getRootPath()));
            }
        });
        binding.btnCleanData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清理数据
                presenter.clearData();
            }
        });
        binding.btnUploadLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上传日志
                presenter.openUploadLog();
            }
        });
        // The stored state is applied before the listener is attached, so this setChecked call
        // does not write back to AppSession.
        binding.switchSetting.setChecked(AppSession.getInstance().isSwitchEnabled());
        binding.switchSetting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSession.getInstance().setSwitchEnabled(isChecked);
            }
        });

        binding.btnJPushCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UserCenterActivity.this, JPushCheckActivity.class));
            }
        });

    }

    @Override
    public void setUserRoleList(List<UserRoleBean> data) {
        roleAdapter.setList(data);
    }

    @Override
    public void openFile(File file) {
        // WPS is checked twice. A missing WPS only shows a message; the WPS intent is used only
        // when WPS is installed and supports the file. An installed WPS with an unsupported file
        // silently falls back to the default intent.
        if (!FileOpenUtil.isWpsInstalled(getPackageManager())) {
            showMsg("该手机未安装WPS,请自行选择文件打开方式");
        }

        if (FileOpenUtil.isWpsInstalled(getPackageManager()) && FileOpenUtil.isWpsSupported(file)) {
            startActivity(FileOpenUtil.getWpsIntent(getPackageManager(), x.app().getPackageName(), AppPaths.getFileProviderPath(), file));
        } else {
            startActivity(FileOpenUtil.getDefaultIntent(file));
        }
    }

    @Override
    public void setLlUserVisible(int visibility) {
        binding.llUser.setVisibility(visibility);
    }

    @Override
    public void setLlPasswordVisible(int visibility) {
        binding.llPassword.setVisibility(visibility);
    }

    @Override
    public void setLlCleanVisible(int visibility) {
        binding.llClean.setVisibility(visibility);
    }

    @Override
    public void setTvTitleText(String title) {
        binding.includeToolbar.tvTitle.setText(title);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void initVersionTitle() {
        // The title shows the connection state at the moment of the call and is not refreshed
        // later.
        binding.tvPushTitle.setText("推送信息(推送服务启动" + (JPushInterface.getConnectionState(getApplicationContext()) ? "成功" : "失败") + ")");
        binding.tvPushTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Sets the one-shot toast flag before the presenter acts. Returning false leaves
                // the long press unconsumed.
                AppSession.getInstance().setShowPushAlias(true);
                presenter.onJPushConnected(JPushInterface.getConnectionState(getApplicationContext()));
                return false;
            }
        });
    }


    @Override
    public void showJPushAliasAndTags() {
        // Both queries return nothing here; their results arrive later in JPushMsgCallBack's alias
        // and tag callbacks.
        JPushInterface.getAlias(getApplicationContext(), 222);
        JPushInterface.getAllTags(getApplicationContext(), 222);
    }

    @Override
    public void initJPush() {
        // Push is resumed only if it is currently stopped, so a running service is left alone.
        if (JPushInterface.isPushStopped(getApplicationContext())) {
            JPushInterface.onResume(getApplicationContext());
        }
    }

    public void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int e = item.getItemId();
        if (e == android.R.id.home) {
            exit();
        }
        // Every item counts as handled, but only home finishes the screen.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes immediately. Other keys get the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // Unlike the upload screen, back here finishes at once with no confirmation step.
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including right after onCreate, so the version
        // info is refreshed each time the screen reappears.
        presenter.initVersion();
    }
}
