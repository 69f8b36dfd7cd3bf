/*
 * Shows the user centre screen and acts as the view for a user-centre presenter. It inflates a
 * data-bound layout, creates the presenter on itself, and turns each row click into a presenter
 * call. The presenter calls back into the view methods to fill in name, phone, company and avatar,
 * to set the push alias, or to open other screens. Avatar uploads and password changes run as
 * requests through addRequest, with the progress indicator shown around each call. Activity
 * results are forwarded to the presenter.
 */
package tw.pelrolio.android.ui.Main.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.io.File;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.UserFragmentBinding;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.response.BaseResponse;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseFragment;
import tw.pelrolio.android.ui.Main.LoginNewActivity;
import tw.pelrolio.android.ui.Main.PushSetingActivity;
import tw.pelrolio.android.ui.Main.view.UserView;
import tw.pelrolio.android.ui.Main.presenter.impl.UserCenterPresenterImpl;
import tw.pelrolio.android.ui.Main.presenter.UserCenterPresenter;
import tw.pelrolio.android.ui.User.UserCenterActivity;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;
import tw.pelrolio.android.util.AppInfoUtil;
import tw.pelrolio.android.util.MessageDialog;
import tw.pelrolio.android.util.StringUtils;

/**
 * 用户中心
 *
 */
public class UserFragment extends BaseFragment implements UserView {

    /**
     * Created in onCreateView and used by every later callback, so it is null until the view has
     * been created.
     */
    private UserCenterPresenter presenter;
    /**
     * Holds the inflated layout's views. It is set in onCreateView before onActivityCreated reads
     * tvVersion and the form rows.
     */
    private UserFragmentBinding binding;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned root
        // itself; attaching it here as well would give the view two parents.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mian_user, container, false);
        // The presenter gets this fragment as its view, so it can call back into the view methods
        // below.
        presenter = new UserCenterPresenterImpl(this);
        return binding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The version label is built from the app's version name; for example, a version name of
        // 1.2.0 gives a label ending in "V 1.2.0".
        binding.tvVersion.setText("当前版本号:V " + AppInfoUtil.getVersionName(getContext()));
        presenter.initUserCenter();
        // Only builds whose VERSION_TYPE resource starts with this prefix show the two form rows
        // and their divider lines. In other builds they keep whatever visibility the layout gives
        // them.
        if (getString(R.string.VERSION_TYPE).startsWith("junfajk")) {
            binding.lineForm.setVisibility(View.VISIBLE);
            binding.lineFormQuery.setVisibility(View.VISIBLE);
            binding.llForm.setVisibility(View.VISIBLE);
            binding.llFormQuery.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setListeners() {
        // The avatar tap is handled entirely by the presenter's onResume.
        binding.ivHead.setOnClickListener(new View.OnClickListener() {//点击头像
            @Override
            public void onClick(View v) {
                presenter.onResume();
            }
        });
        binding.llUser.setOnClickListener(new View.OnClickListener() {//点击用户信息
            @Override
            public void onClick(View v) {
                // The user, password and clear rows all go through showUserName and differ only in
                // the label string passed.
                presenter.showUserName("用户");
            }
        });
        binding.llPassword.setOnClickListener(new View.OnClickListener() {// 点击密码信息
            @Override
            public void onClick(View v) {
                presenter.showUserName("密码");
            }
        });
        binding.llClear.setOnClickListener(new View.OnClickListener() {//清理
            @Override
            public void onClick(View v) {
                presenter.showUserName("清理");
            }
        });
        // This row calls the presenter's showLogoutDialog; the push-settings screen itself is
        // opened by openPushSettings.
        binding.llPushSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showLogoutDialog();
            }
        });
        // Both form rows open fixed web pages through openWebPage, and the prefix check in
        // onActivityCreated is the only code shown that makes them visible.
        binding.llForm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebPage("https://forms.example/f/FORM_ID");
            }
        });
        binding.llFormQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWebPage("https://forms.example/q/FORM_ID");
            }
        });
        binding.btnLogout.setOnClickListener(new View.OnClickListener() {//退出登录
            @Override
            public void onClick(View v) {
                // Logout asks for confirmation first. Only the positive button calls
                // presenter.logout, and the negative button is given no listener of its own.
                MessageDialog messageDialog= new MessageDialog(getContext()).builder().setDefaults().setTitle("提示").setMsg("确定要退出重新登录吗").setNegativeButton(
                        "取消", null).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.logout();
                    }
                });
                messageDialog.show();
            }
        });
    }
    // 打开网页链接
    public void openWebPage(String url) {
        // SINGLE_TOP reuses the web screen if it is already on top of the task instead of stacking
        // a second copy. The address travels in the Url extra.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), MyWebViewActivity.class);
        intent.putExtra("Url", url);
        startActivity(intent);
    }
    @Override
    public void setPushAlias(String alias) {
        // If push was stopped it is resumed first, so the alias is set while push is running.
        if (JPushInterface.isPushStopped(getContext())) {
            JPushInterface.resumePush(getContext());
        }
        JPushInterface.setAlias(getContext(), 222, alias);
    }

    @Override
    public void goToLogin() {
        // Opens the login screen and finishes the host activity, so back navigation does not
        // return here.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), LoginNewActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void setUserName(String typeName) {
        binding.tvUserName.setText(typeName);
    }

    @Override
    public void setPhone(String name) {
        binding.tvPhone.setText(name);
    }

    @Override
    public void setCompany(String companyName) {
        binding.tvCompany.setText(companyName);
    }

    //修改头像
    @Override
    public void openImagePicker() {
        // Asks the selector for one image with the camera option shown. The result comes back
        // through onActivityResult with request code 9 and is forwarded to the presenter.
        Intent intent = new Intent(getContext(), MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 9);
    }

    @Override
    public void showAvatar(String url) {
        // There are three sources. An empty value loads the bundled default image, and a value
        // containing "http" loads as a URL, which also covers https. Anything else is treated as a
        // local file path, so "/sdcard/a.jpg" loads via File. Every branch falls back to the
        // default image on error.
        if (StringUtils.isEmpty(url)) {
            Picasso.with(getContext()).load(R.mipmap.my_user)
                    .error(R.mipmap.my_user).into(binding.ivHead);
        } else {
            if (url.contains("http")) {
                Picasso.with(getContext()).load(url)
                        .error(R.mipmap.my_user).into(binding.ivHead);
            } else {
                Picasso.with(getContext()).load(new File(url))
                        .error(R.mipmap.my_user).into(binding.ivHead);
            }
        }
    }

    @Override
    public void uploadAvatar(String imagePath) {
        // The single path is wrapped in a one-element array for the upload call. onStart and
        // onFinish show and hide the progress indicator around the request.
        addRequest(ReportApi.uploadImages(new String[]{imagePath}),
                new RxSimpleObserver() {
                    @Override
                    protected void onSuccess(Object o) {
                        // The success value is cast to a string-typed response. When its result
                        // flag is false, the data field is shown as the message; otherwise the
                        // data goes to presenter.showHeadImg.
                        BaseResponse<String> response = (BaseResponse<String>) o;
                        handleAvatarResponse(response);
                    }

                    protected void handleAvatarResponse(BaseResponse<String> response) {
                        if (!response.isResult()) {
                            showMsg(response.getData());
                        } else {
                            presenter.showHeadImg(response.getData());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                        // Failures of any kind, network or not, only show the message supplied by
                        // the observer.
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
    public void updatePassword(String newPassword) {
        addRequest(ReportApi.changePassword(newPassword),
                new RxSimpleObserver() {
                    @Override
                    protected void onSuccess(Object o) {
                        // Here the success value is raw JSON text, parsed with Gson into a
                        // BaseResponseBean. Only a true result shows the success message and calls
                        // the presenter; a false result produces no message at all.
                        handlePasswordResponse((String) o);
                    }

                    protected void handlePasswordResponse(String response) {
                        Gson gson = new Gson();
                        BaseResponseBean responseBase = gson.fromJson(response, new TypeToken<BaseResponseBean>() {
                        }.getType());
                        if (responseBase.isResult()) {
                            showMsg("修改成功");
                            presenter.updateHeadImg(newPassword);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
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
    public void openUserCenter(String label) {
        // The label is passed as the title extra of the user-centre screen.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), UserCenterActivity.class);
        intent.putExtra("title", label);
        startActivity(intent);
    }

    @Override
    public void openPushSettings() {

        // Opened with SINGLE_TOP like the other screens, and with no extras.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(getActivity(), PushSetingActivity.class);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calls super first, then forwards every result, including the picker's code 9, to the
        // presenter, which decides what to do with it.
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

}
