/*
 * Runs a five-step push notification self-check and shows each step's result as an icon and a
 * label. Control goes through JPushCheckPresenter: the button calls startCheck, and each
 * startCheckStep method tests one condition and reports it with the presenter's passed or failed
 * call. Step 1 reads the JPush connection state, step 2 asks JPush for the device alias and waits
 * for the answer in the inner receiver, step 3 defers to the presenter, step 4 checks that
 * notifications are enabled and step 5 checks the login session. showRepairMsg shows a dialog
 * whose button can open the system notification settings.
 */
package tw.pelrolio.android.ui.JPushCheck;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.view.MenuItem;
import android.view.View;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.AppSession;
import tw.pelrolio.android.binding.PushCheckBinding;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.util.MessageDialog;

public class JPushCheckActivity extends BaseActivity implements JPushCheckContract.View {
    private PushCheckBinding binding;

    private JPushCheckContract.Presenter presenter;

    /**
     * Created on first use in step 2 and reused after that; it is an inner class because its
     * callback reaches the activity's receiver, flag and presenter.
     */
    private JPushMsgCallBack receiver;

    /**
     * Tracks whether receiver is registered right now, since unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered; onDestroy and the alias
     * callback both clear it.
     */
    private boolean receiverRegistered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_jpush_check);
        presenter = new JPushCheckPresenter(this);
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        // The alias callback may never arrive, so the receiver is released here if step 2 left it
        // registered.
        if (receiverRegistered) {
            unregisterReceiver(receiver);
            receiverRegistered = false;
        }
        super.onDestroy();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.titleBar.tvTitle.setText("推送检测");
    }

    @Override
    public void initListener() {
        binding.btnPushCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.startCheck();
            }
        });
    }

    @Override
    public void setBtnPushCheckVisible(int visible) {
        binding.btnPushCheck.setVisibility(visible);
    }

    @Override
    public void startCheckStep1() {
        // Step 1 passes when JPush reports its connection as up.
        if (!JPushInterface.getConnectionState(getApplicationContext())) {
            presenter.step1Failed();
        } else {
            presenter.step1Passed();
        }
    }

    @Override
    public void startCheckStep2() {
        // Step 2 reports nothing here: it registers the receiver and requests the alias, and pass
        // or fail is decided later in onAliasOperatorResult.
        if (receiver == null) {
            receiver = new JPushMsgCallBack();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.jpush.android.intent.RECEIVE_MESSAGE");
        filter.addCategory("exampleco.property.android");
        registerReceiver(receiver, filter);
        receiverRegistered = true;
        // 序列号，在别名回调中原样返回
        JPushInterface.getAlias(getApplicationContext(), 65569);
    }

    @Override
    public void startCheckStep3() {
        // Step 3 has no device check of its own; the presenter's isStep3Ok decides the outcome.
        if (!presenter.isStep3Ok()) {
            presenter.step3Failed();
        } else {
            presenter.step3Passed();
        }
    }

    @Override
    public void startCheckStep4() {
        // Reads the app-level notification switch the user controls in system settings.
        boolean isNotifySet = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (!isNotifySet) {
            presenter.step4Failed();
        } else {
            presenter.step4Passed();
        }
    }

    @Override
    public void startCheckStep5() {
        boolean isLogin = AppSession.getInstance().isLogin();
        if (!isLogin) {
            presenter.step5Failed();
        } else {
            // Login is the last condition, so passing it ends the whole check with success instead
            // of a step5Passed call.
            presenter.finishCheck(true);
        }
    }

    @Override
    public void showRepairMsg(final String message) {
        new MessageDialog(this).builder().prepare()
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The button opens settings only when the message is exactly this
                        // notification-off text, so the presenter must pass that same text for the
                        // button to do anything.
                        boolean isAlert = "检测到推送通知已被关闭,请到系统设置中打开".equals(message);
                        try {
                            if (isAlert) {
                                Intent localIntent = new Intent();
                                // From API 26 the app notification page is opened by its action
                                // with the package extra; below that only package and uid extras
                                // are set.
                                if (Build.VERSION.SDK_INT >= 26) {
                                    localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                                    localIntent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                                    localIntent.putExtra("android.provider.extra.CHANNEL_ID", getApplicationInfo().uid);
                                } else {
                                    localIntent.putExtra("app_package", getPackageName());
                                    localIntent.putExtra("app_uid", getApplicationInfo().uid);
                                }
                                startActivity(localIntent);
                            }
                        } catch (Exception e) {
                            // If starting the settings page throws, the app's own details page in
                            // system settings is opened instead.
                            Intent intent = new Intent();
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }

                    }
                }).show();
    }

    @Override
    public void setTvLoginUserText(String text) {
        binding.tvLoginUser.setText(text);
    }

    @Override
    public void setSetpStatus(int step, int resId) {
        // Steps 1 to 5 each update their own label and icon, and any other step number is ignored.
        // The label is the step's string plus an abnormal suffix for the red icon or a normal
        // suffix for the green one; any other icon leaves the bare label.
        switch (step) {
            case 1: {
                String seg = getString(R.string.jpush_check_step_1);
                if (resId == R.mipmap.ic_red) {
                    seg += "（异常）";
                } else if (resId == R.mipmap.ic_green) {
                    seg += "（正常）";
                }
                binding.tvSeg1.setText(seg);
                binding.ivStep1.setImageResource(resId);
                break;
            }
            case 2: {
                String seg = getString(R.string.jpush_check_step_2);
                if (resId == R.mipmap.ic_red) {
                    seg += "（异常）";
                } else if (resId == R.mipmap.ic_green) {
                    seg += "（正常）";
                }
                binding.tvSeg2.setText(seg);
                binding.ivStep2.setImageResource(resId);
                break;
            }
            case 3: {
                String seg = getString(R.string.jpush_check_step_3);
                if (resId == R.mipmap.ic_red) {
                    seg += "（异常）";
                } else if (resId == R.mipmap.ic_green) {
                    seg += "（正常）";
                }
                binding.tvSeg3.setText(seg);
                binding.ivStep3.setImageResource(resId);
                break;
            }
            case 4: {
                String seg = getString(R.string.jpush_check_step_4);
                if (resId == R.mipmap.ic_red) {
                    seg += "（异常）";
                } else if (resId == R.mipmap.ic_green) {
                    seg += "（正常）";
                }
                binding.tvSeg4.setText(seg);
                binding.ivStep4.setImageResource(resId);
                break;
            }
            case 5: {
                String seg = getString(R.string.jpush_check_step_5);
                if (resId == R.mipmap.ic_red) {
                    seg += "（异常）";
                } else if (resId == R.mipmap.ic_green) {
                    seg += "（正常）";
                }
                binding.tvSeg5.setText(seg);
                binding.ivStep5.setImageResource(resId);
                break;
            }
        }
    }

    @Override
    public void initSystemInfo() {
        // Each format string receives one value: the device model, then the text built by
        // getSystemVersion.
        binding.tvSystemMode.setText(String.format(getString(R.string.jpush_check_system_mode), getSystemModel()));
        binding.tvSystemVersion.setText(String.format(getString(R.string.jpush_check_system_version), getSystemVersion()));
    }

    public static String getSystemVersion() {
        // For example, release 9 on SDK 28 gives 安卓9(SDK版本=28).
        return "安卓" + Build.VERSION.RELEASE + "(SDK版本=" + Build.VERSION.SDK_INT + ")";
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            JPushCheckActivity.this.finish();
        }
        return true;
    }

    public class JPushMsgCallBack extends JPushMessageReceiver {
        @Override
        public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
            super.onAliasOperatorResult(context, jPushMessage);
            // The receiver is dropped on the first alias result, so each run of step 2 is answered
            // once.
            if (receiver != null) {
                unregisterReceiver(receiver);
                receiverRegistered = false;
            }

            // A nonzero error code fails step 2 and hands the code to the presenter; zero stores
            // the returned alias and passes the step.
            if (jPushMessage.getErrorCode() != 0) {
                // 得到alias出错
                presenter.onGetAliasFailed(jPushMessage.getErrorCode());
            } else {
                // 得到alias成功
                presenter.setAlias(jPushMessage.getAlias());
                presenter.step2Passed();
            }
        }

        @Override
        public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
            // Tag results play no part in the check and are only passed to the superclass.
            super.onTagOperatorResult(context, jPushMessage);
        }
    }
}
