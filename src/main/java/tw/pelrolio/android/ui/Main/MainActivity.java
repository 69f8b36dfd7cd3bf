/*
 * Main screen: two bottom tabs switch a non-swipeable two-page ViewPager between a home fragment
 * and a user fragment. It also acts as the passive HomeView for HomePresenter. onCreate builds the
 * presenter and calls initHome; the presenter then drives the screen through the view callbacks
 * below. Network requests go through addRequest, and their observers parse each reply and pass the
 * result back to the presenter (saveBaseInfo, showNews, showClock, saveApiToken). The clock flow
 * chains a state fetch, a bottom confirmation dialog and a location upload. Each resume reloads
 * base info and starts the push scheduling and alert service.
 */
package tw.pelrolio.android.ui.Main;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.dcloud.feature.sdk.DCUniMPJSCallback;
import io.dcloud.feature.sdk.DCUniMPSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.Base.ImagePagerAdapter;
import tw.pelrolio.android.callback.RxResultObserver;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.bean.ArrearsSearch.CarPortBean;
import tw.pelrolio.android.bean.Main.model.BaseInfoBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.binding.DialogInspectionBinding;
import tw.pelrolio.android.binding.MainBinding;
import tw.pelrolio.android.service.BusinessApi;
import tw.pelrolio.android.service.JPushJobSchedulerService;
import tw.pelrolio.android.service.pushSeting.PushSetingService;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.ArrearsSearch.New.ArrearsNewActivity;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Main.fragment.HomeFragment;
import tw.pelrolio.android.ui.Main.fragment.UserFragment;
import tw.pelrolio.android.ui.Main.presenter.HomePresenter;
import tw.pelrolio.android.ui.Main.presenter.impl.HomePresenterImpl;
import tw.pelrolio.android.ui.Main.view.HomeView;
import tw.pelrolio.android.ui.Report.ReportIndoorActivity;
import tw.pelrolio.android.util.DimenUtils;
import tw.pelrolio.android.util.MessageDialog;
import tw.pelrolio.android.util.MessageHelper;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity implements HomeView {
    /**
     * Assigned in onCreate before the presenter exists, so any view callback the presenter makes
     * can already reach the layout.
     */
    private MainBinding binding;
    private HomePresenter presenter;
    /**
     * Page order defines the tab indices: position 0 is the home fragment and 1 the user fragment,
     * matching the switchTab(0) and switchTab(1) calls.
     */
    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.layout_main_new);
        // The presenter is built only after setContentView, because initHome may call back into
        // view methods that touch binding.
        presenter = new HomePresenterImpl(this);
        presenter.initHome();
    }


    @Override
    public void checkLocationEnable() {
        // Runtime permissions exist only from API 23 (M); below that, permissions are granted at
        // install and no check is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // The dialog only asks the user to change the location setting; it does not
                // request the permission itself.
                new MessageDialog(this).builder().setDefaultStyle().setTitle("提示").setMessage("请调整定位服务权限为“使用App时允许”，便于跨区分派工单！").setPositiveButton("确定", null).show();
            }
        }
    }

    @Override
    public void initListener() {
        binding.tvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.switchTab(0);
            }
        });

        binding.tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.switchTab(1);
            }
        });
        binding.ivDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // During the request, getLastClockState's onStart disables this icon and its
                // onFinish re-enables it, so repeated taps cannot start parallel requests.
                presenter.loadLastClockState();
            }
        });
    }

    @Override
    public void initViewPager() {
        // Created lazily here rather than at field declaration.
        if (fragments == null) {
            this.fragments = new ArrayList<>();
        }
        HomeFragment homeFragment = new HomeFragment();
        UserFragment userFragment = new UserFragment();
        fragments.add(homeFragment);
        fragments.add(userFragment);
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), binding.myViewpager, fragments);
        binding.myViewpager.setAdapter(imagePagerAdapter);
        // The offscreen limit equals the page count (2), so both fragments stay alive and keep
        // their state when tabs switch.
        binding.myViewpager.setOffscreenPageLimit(fragments.size());
        // Swiping is turned off, so the tab clicks in initListener are the only way to change
        // pages.
        binding.myViewpager.setPagingEnabled(false);
        // Selects the home tab once the adapter is attached, so the tab colours and icons start
        // out matching page 0.
        presenter.switchTab(0);
    }

    @Override
    public void initUniAppCallBak() {
        // Registers on the SDK singleton and forwards each event, with its JS callback, to the
        // presenter, which can then answer the caller.
        DCUniMPSDK.getInstance().setOnUniMPEventCallBack(new DCUniMPSDK.IOnUniMPEventCallBack() {
            @Override
            public void onUniMPEventReceive(String type, Object data, DCUniMPJSCallback callback) {
                presenter.onUniAppCallback(type, data, callback);
            }
        });
    }

    @Override
    public void setTvMainHomeTextColor(int colorResId) {
        binding.tvHome.setTextColor(ContextCompat.getColor(this, colorResId));
    }

    @Override
    public void setTvMainHomeDrawable(int colorResId) {
        Drawable drawable = ContextCompat.getDrawable(this, colorResId);
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be set
        // first; here they are a 25dp square converted to pixels.
        drawable.setBounds(0, 0, (int) DimenUtils.dpToPx(this, 25f), (int) DimenUtils.dpToPx(this, 25f));
        binding.tvHome.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void setTvMainUserTextColor(int colorResId) {
        binding.tvExit.setTextColor(ContextCompat.getColor(this, colorResId));
    }

    @Override
    public void setTvMainUserDrawable(int colorResId) {
        Drawable drawable = ContextCompat.getDrawable(this, colorResId);
        drawable.setBounds(0, 0, (int) DimenUtils.dpToPx(this, 25f), (int) DimenUtils.dpToPx(this, 25f));
        binding.tvExit.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void toLogin() {
        Intent intent = new Intent();
        // finish() removes the main screen, so Back from the login screen does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, LoginNewActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void switchView(int index) {
        // true makes the page change animate as a smooth scroll.
        binding.myViewpager.setCurrentItem(index, true);
    }

    @Override
    public void getBaseInfo() {
        // The reply arrives as a raw JSON string. It is parsed into BaseResponseBean, and on a
        // true result its data is parsed a second time into BaseInfoBean before being stored.
        addRequest(ReportApi.getBaseInfo(), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleSuccess((String) data);
            }

            protected void handleSuccess(String json) {
                BaseResponseBean basResponse = new Gson().fromJson(json, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (basResponse.isResult()) {
                    showMsg("数据初始化成功");
                    BaseInfoBean baseInfoBean = new Gson().fromJson(basResponse.getData().toString(), new TypeToken<BaseInfoBean>() {
                    }.getType());
                    presenter.saveBaseInfo(baseInfoBean);
                } else {
                    // When the result is false, the data field holds the server's message text,
                    // which is shown instead.
                    showMsg(basResponse.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean netWorkError, String msg) {
                showMsg("数据初始化失败");
            }

            @Override
            protected void onStart() {
                // Shows a message when the request starts, before any reply arrives.
                showMsg("初始化数据任务中");
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    @Override
    public void setStatusBarLightMode(boolean colorResId) {
        initStatusBar(colorResId);
    }

    @Override
    public void loadNews() {
        addRequest(ReportApi.getNewsList(), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleSuccess((BaseResponse<List<NewsInfoBean>>) data);
            }

            protected void handleSuccess(BaseResponse<List<NewsInfoBean>> data) {
                // A null body is treated the same as a network failure: the presenter receives
                // null in both cases.
                if (data == null) {
                    presenter.showNews(null);
                } else {
                    presenter.showNews(data.getData());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean netWorkError, String msg) {
                presenter.showNews(null);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    @Override
    public void getLastClockState() {
        addRequest(ReportApi.getLastClockState(), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleSuccess((String) data);
            }

            protected void handleSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optBoolean gives false when "Result" is missing and optInt gives 0 when
                    // "data" is not a number. For example, {"Result":true,"data":1} calls
                    // showClock(1), while a false result shows the data field as text.
                    boolean result = jsonObject.optBoolean("Result");
                    int type = jsonObject.optInt("data");
                    if (result) {
                        presenter.showClock(type);
                    } else {
                        showMsg(jsonObject.optString("data"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean netWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                // The icon is disabled and progress shown for the length of the request; onFinish
                // undoes both.
                binding.ivDownload.setEnabled(false);
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                binding.ivDownload.setEnabled(true);
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void toShowClock(final int type, String time) {
        // Builds a full-width dialog pinned to the bottom of the screen, showing the given time
        // and one action button.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        final DialogInspectionBinding inspectionBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_inspection, null, false);
        inspectionBinding.tvDownload.setText(time);
        // A type of 1 labels the button as sign-out; any other value labels it as sign-in. The
        // same type is later passed to updateLocation.
        inspectionBinding.tvUpload.setText(1 == type ? "签退" : "签到");
        dialog.setContentView(inspectionBinding.getRoot());
        Window dialogWindow = dialog.getWindow();
        // Listeners are attached and the dialog is shown only when a window exists; without one,
        // nothing is displayed.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            // Removing the decor padding, together with MATCH_PARENT width and zero margin, lets
            // the dialog span the full screen width.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.horizontalMargin = 0f;
            dialogWindow.setAttributes(lp);
            dialog.show();
            inspectionBinding.tvUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Progress turned on here is turned off in getUpdateLocation's onFinish once
                    // that request completes.
                    setProgressVisible(true);
                    presenter.updateLocation(type);
                }
            });

            inspectionBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void getUpdateLocation(String empCode, String areaName, double lng, double lat, final int type) {
        addRequest(ReportApi.updateLocation(empCode, areaName, lng, lat, type), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object data) {
                handleSuccess((String) data);
            }

            protected void handleSuccess(String json) {
                // The data field is shown whatever the result flag says, so the server's text
                // serves as both the success and the error message.
                BaseResponseBean bean = new Gson().fromJson(json, BaseResponseBean.class);
                showMsg(bean.getData().toString());
            }

            @Override
            protected void onFailure(Throwable e, boolean netWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
                // Hides progress after either success or failure, which ends the progress started
                // from the clock dialog.
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void toReportIndoorActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportIndoorActivity.class);
        startActivity(intent);
    }

    @Override
    public void toArrearsNewActivity(CarPortBean portBean) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ArrearsNewActivity.class);
        // The car port bean travels as an extra under the key "mResource"; the receiving activity
        // has to read that same key.
        intent.putExtra("mResource", portBean);
        startActivity(intent);
    }

    /**
     * A non-200 status or a failed request hides progress. On 200 it stays visible while the presenter continues
     * with the data.
     */
    @Override
    public void getloginApi(String userId, String password) {
        addRequest(BusinessApi.login(userId, password), new RxResultObserver<String>() {
            @Override
            protected void onJsonResult(int status, String data, String message) {
                // The superclass handler runs first, before this status check.
                super.onJsonResult(status, data, message);
                if (status == 200) {
                    presenter.saveApiToken(data);
                } else {
                    showMsg(message);
                    setProgressVisible(false);
                }
            }

            // Network failures show their message and hide progress.
            @Override
            protected void onFailure(Throwable e, boolean netWorkError, String msg) {
                showMsg(msg);
                setProgressVisible(false);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    @Override
    public void checkUpdate() {
        new MessageHelper(this).checkUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on first creation, so base info is requested again each
        // time the user returns here.
        presenter.loadBaseInfo();
        JPushJobSchedulerService.scheduleJob(this);// 启动极光预警服务
        JPushJobSchedulerService.showDefaultNotification(this);
        startService(new Intent(this, PushSetingService.class));// 启动事前预警服务
    }

}
