/*
 * Runs the newer login screen, with a LoginNewContract presenter receiving the button input. A
 * login calls BusinessApi.login and, on code 200, always fetches the user list from ReportApi. The
 * parsed list is then passed to presenter.onUserListLoaded with the raw login result. Unlike
 * LoginActivity, this screen sends no login type, has no version-based branch and debounces the
 * username watcher. The progress indicator stays visible across both requests and is hidden by an
 * error or by the user-list observer's onFinish.
 */
package tw.pelrolio.android.ui.Main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.RxResultObserver;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.app.AppSession;
import tw.pelrolio.android.binding.ActivityNewLoginBinding;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.service.BusinessApi;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Main.contract.LoginNewContract;
import tw.pelrolio.android.ui.Main.impl.LoginNewPresenterImpl;
import tw.pelrolio.android.util.DebouncedTextWatcher;
import tw.pelrolio.android.util.MessageDialog;
import tw.pelrolio.android.util.StringUtils;

public class LoginNewActivity extends BaseActivity implements LoginNewContract.LoginNewView {

    private ActivityNewLoginBinding binding;
    private LoginNewContract.LoginNewPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_login);
        presenter = new LoginNewPresenterImpl(this);
        // init runs after binding and presenter are assigned, because the view methods here read
        // both.
        presenter.init();
    }

    @Override
    public void initListener() {
        // 用户名输入停止后为空时清空密码
        new DebouncedTextWatcher(binding.etUsername, 800L, new DebouncedTextWatcher.CountdownListener() {
            @Override
            public void onTextFinished(String finishedText) {
                if (StringUtils.isEmpty(finishedText)) {
                    binding.etPassword.setText("");
                }
            }
        });

        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the two field texts and the remember-me state go to the presenter; no login
                // type is sent.
                presenter.login(binding.etUsername.getText().toString(),
                        binding.etPassword.getText().toString(),
                        binding.cbRemember.isChecked());
            }
        });
    }

    @Override
    public void setUsername(String username) {
        binding.etUsername.setText(username);
    }

    @Override
    public void setPassword(String password) {
        binding.etPassword.setText(password);
    }

    @Override
    public void setAlias(String alias) {
        if (JPushInterface.isPushStopped(getApplicationContext())) {
            JPushInterface.resumePush(getApplicationContext());
        }
        JPushInterface.setAlias(getApplicationContext(), 222, alias);
    }

    @Override
    public void showNoticeDialog(final String username, final String password, final boolean need_clear) {
        new MessageDialog(this)
                .builder()
                .prepare()
                .setTitle("请仔细阅读以下内容")
                .setMessage("检测到与上次登录账号不一致，继续登录会清空任务数据，确定继续登录？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.doLogin(username, password, need_clear);
                    }
                }).show();
    }
    @Override
    public void loginApi(String account, final String username, final String line, final String password, final String type) {
        // username and password go to the login call, while line, password and type are kept for
        // the user-list request.
        addRequest(BusinessApi.login(username, password), new RxResultObserver<String>() {
            @Override
            protected void onJsonResult(int errorCode, String result, String msg) {
                super.onJsonResult(errorCode, result, msg);
                // Any code other than 200 shows msg and hides the progress; code 200 always
                // continues to the user list.
                if (errorCode == 200) {
                    // 读取配置项，结果未使用
                    getString(R.string.VERSION_TYPE);
                    getString(R.string.SERVICE_UniAPI);
                    fetchUserList(line, password, type, result);
                } else {
                    showMsg(msg);
                    setProgressVisible(false);
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isTokenError, String msg) {
                showMsg(msg);
                setProgressVisible(false);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    private void fetchUserList(String line, String password, String type, final String loginResponse) {

        // Set before the request, so the password is kept even if the user-list call fails.
        AppSession.getInstance().setPassword(password);
        addRequest(ReportApi.getUserInfo(line, password, type), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(String response) {
                super.onSuccess(response);
                BaseResponseBean bean = new Gson().fromJson(response, BaseResponseBean.class);
                if (bean.isResult()) {

                    // data is parsed again through its toString as a JSON array of UserInfo, and
                    // the original login result travels with it unchanged.
                    List<UserInfo> list = new Gson().fromJson(bean.getData().toString(), new TypeToken<List<UserInfo>>() {
                    }.getType());

                    presenter.onUserListLoaded(list, loginResponse);
                } else {
                    // A false result ends the attempt with a fixed message, and onFinish still
                    // hides the progress.
                    showMsg("登录失败,请检查帐号密码和登录线路是否选择正确");
                }
            }

            @Override
            protected void onFailure(Throwable error, boolean isTokenError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        });

    }

    @Override
    public void toHome() {
        Intent intent = new Intent();
        // MainActivity is started single-top, and this activity is finished, so it leaves the back
        // stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {

                new MessageDialog(this)
                        .builder()
                        .prepare()
                        .setTitle("提示")
                        .setMessage("确定要退出程序吗?")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                System.exit(0);
                            }
                        }).show();
                // Returns true only inside this branch, so a back event that is not ACTION_DOWN
                // reaches the default handling. LoginActivity, by contrast, consumes every back
                // event.
                return true;
            }
        }
        // Other keys keep their default handling; back acts only through the dialog.
        return super.onKeyDown(keyCode, event);
    }
}
