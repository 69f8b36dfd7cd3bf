/*
 * Fullscreen launch screen. Each onResume asks the presenter to check permissions, which leads to
 * checkPermission requesting eight runtime permissions one at a time. When every answer has come
 * in, it waits three seconds and asks the presenter to check the login state, which routes to the
 * login or main screen. Back is swallowed so the user cannot leave mid-flow.
 */
package tw.pelrolio.android.ui.Main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Main.presenter.SplashPresenter;
import tw.pelrolio.android.ui.Main.presenter.impl.SplashPresenterImpl;
import tw.pelrolio.android.ui.Main.view.SplashView;

/**
 * app启动界面
 */
public class SplashActivity extends BaseActivity implements SplashView {

    private SplashPresenter presenter;
    /**
     * Counts permission answers, granted or denied; reaching permissions.length means every
     * request has been answered.
     */
    private int resultCount = 0;
    private String[] permissions ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //不显示程序的标题栏
        setTheme(R.style.AppTheme_NoActionBar);
        // Window features must be requested before setContentView; requesting them afterwards
        // throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        DataBindingUtil.setContentView(this, R.layout.layout_splash);
        presenter = new SplashPresenterImpl(this);
    }

    @Override
    @SuppressLint("CheckResult")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void checkPermission() {
        permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity or Fragment instance
        // requestEach emits one Permission result per requested permission, so accept runs once
        // for each of the eight entries.
        rxPermissions.requestEach(permissions)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        // A denial only shows a warning; the flow still goes on to the login
                        // check.
                        if (!permission.granted) {
                            showMsg("拒绝授权可能会导致APP异常退出");
                        }
                        resultCount++;
                        // With eight permissions, the eighth answer triggers the check. It runs
                        // 3000 ms later, so the splash stays visible for at least that long.
                        if (resultCount == permissions.length) {
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    presenter.checkLoginState();
                                }
                            },3000);
                        }
                    }
                });
    }

    @Override
    public void toLoginActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, LoginNewActivity.class);
        startActivity(intent);
        // Finishing the splash keeps it out of the back stack.
        finish();
    }

    @Override
    public void toMainActivity() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // checkPermission() runs on every resume, not only after onCreate.
        presenter.checkPermission();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the Back key-down, so the splash cannot be closed while permissions and the
        // login check are pending.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
