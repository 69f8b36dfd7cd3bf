/*
 * Runs the older login screen. User input is forwarded to a LoginPresenter, and the network steps
 * of a login are carried out in loginApi and fetchUserList. A login first calls BusinessApi.login.
 * On code 200, the VERSION_TYPE string resource chooses the next step: values starting with
 * "tianzheng" only store the password, and all others fetch the user list from ReportApi. The
 * parsed list then goes back to presenter.onLoginResult together with the raw login result. The
 * progress indicator spans both requests, because the login observer leaves it showing on success
 * and the user-list observer hides it. Pressing back asks for confirmation before the whole
 * process ends.
 */
package tw.pelrolio.android.ui.Main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import tw.pelrolio.android.binding.ActivityLoginBinding;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.service.BusinessApi;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Main.view.LoginView;
import tw.pelrolio.android.ui.Main.presenter.LoginPresenter;
import tw.pelrolio.android.ui.Main.presenter.impl.LoginPresenterImpl;
import tw.pelrolio.android.util.MessageDialog;
import tw.pelrolio.android.util.StringUtils;

public class LoginActivity extends BaseActivity implements LoginView {

    /**
     * A fixed login type, passed to checkLogin on every tap of the login button.
     */
    private final int loginType = 1;
    private ActivityLoginBinding binding;
    private LoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        presenter = new LoginPresenterImpl(this);
        // Runs after binding and presenter are assigned, because the view methods here read both.
        presenter.initView();
    }

    @Override
    public void initListener() {
        binding.etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the username clears the password at once, on every edit that leaves the
                // field empty.
                if (StringUtils.isEmpty(s.toString()))
                    binding.etPassword.setText("");
            }
        });

        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current field texts with loginType and the remember-me state; nothing
                // is checked here before handing them off.
                presenter.checkLogin(binding.etUsername.getText().toString(),
                        binding.etPassword.getText().toString(),
                        loginType, binding.cbRemember.isChecked());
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
    public void showNoticeDialog(String username, String password, int loginType, boolean need_clear) {
        new MessageDialog(this)
                .builder()
                .prepare()
                .setTitle("请仔细阅读以下内容")
                .setMessage("检测到与上次登录账号不一致，继续登录会清空任务数据，确定继续登录？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming repeats the login through doLogin with the same arguments,
                        // need_clear included.
                        presenter.doLogin(username, password, loginType, need_clear);
                    }
                }).show();
    }
    @Override
    public void loginApi(final String username, String line, final String password, String type) {
        addRequest(BusinessApi.login(username, password), new RxResultObserver<String>() {
            @Override
            protected void onJsonResult(int errorCode, String result, String msg) {
                super.onJsonResult(errorCode, result, msg);
                // Only errorCode 200 continues. Any other code shows msg and hides the progress,
                // which ends the attempt.
                if (errorCode == 200) {
                    // The branch depends on a build string resource, not on the server reply.
                    if (getString(R.string.VERSION_TYPE).startsWith("tianzheng")) {
                        saveUsername(username, password, result);
                    } else {
                        fetchUserList(line, password, type, result);
                    }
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
        // The password is stored in AppSession before the request, so it is set even when the
        // user-list call fails.
        AppSession.getInstance().setPassword(password);
        addRequest(ReportApi.getUserInfo(line, password, type), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(String response) {
                super.onSuccess(response);
                BaseResponseBean bean = new Gson().fromJson(response, BaseResponseBean.class);
                if (bean.isResult()) {
                    // data is turned back into text with toString and parsed again as a
                    // List<UserInfo>, so it must hold a JSON array. The raw login result is passed
                    // along unchanged.
                    List<UserInfo> list = new Gson().fromJson(bean.getData().toString(), new TypeToken<List<UserInfo>>() {
                    }.getType());
                    presenter.onLoginResult(list, loginResponse);
                } else {
                    // A false result shows a fixed failure message and stops here; the progress is
                    // left to onFinish to hide.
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

    private void saveUsername(String username, String password, String loginResponse) {
        AppSession.getInstance().setPassword(password);
    }

    @Override
    public void setAlias(String alias) {
        if (JPushInterface.isPushStopped(getApplicationContext())) {
            JPushInterface.resumePush(getApplicationContext());
        }
        JPushInterface.setAlias(getApplicationContext(), 222, alias);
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
                                // Ends the whole process, not just this activity.
                                System.exit(0);
                            }
                        }).show();
            }
        }
        // Back is consumed so it acts only through the dialog; other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Every back event is consumed, whatever its action, while only ACTION_DOWN opens the
            // dialog.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
