/*
 * Shows online-user statistics in four text fields. onCreate binds the layout and starts the
 * presenter, which can call getUserOnline and the text setters. getUserOnline parses the reply
 * with Gson into BaseResponseBean, parses its data a second time into UserSearchBean and hands
 * that to presenter.setUserSearchData; the setTv methods fill the text views.
 */
package tw.pelrolio.android.ui.Search;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.UserSearchBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.binding.UserSearchBinding;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Search.presenter.UserSearchPresenter;
import tw.pelrolio.android.ui.Search.presenter.impl.UserSearchPresenterImpl;
import tw.pelrolio.android.ui.Search.view.UserSearchView;

public class UserSearchActivity extends BaseActivity implements UserSearchView {
    //在线用户查询界面

    private UserSearchBinding binding;
    private UserSearchPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_search);
        presenter = new UserSearchPresenterImpl(this);
        // Runs after the binding exists, because the view methods the presenter calls use it.
        presenter.init();
    }

    //初始化actionBar
    @Override
    public void initActionBar() {
        setSupportActionBar(binding.actionBar.toolbar);
        // The title is blanked here and shown in tvTitle instead.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.actionBar.tvTitle.setText("在线用户查询");
    }

    //在线用户查询
    @Override
    public void getUserOnline() {
        addRequest(ReportApi.userOnlineStatistics(), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object o) {
                handleResult((String) o);
            }

            protected void handleResult(String s) {
                // The outer parse only reads the result flag and the data payload.
                BaseResponseBean bean = new Gson().fromJson(s, new TypeToken<BaseResponseBean>() {
                }.getType());
                if (bean.isResult()) {
                    // The payload is turned back into a string with toString and parsed again,
                    // this time into UserSearchBean.
                    UserSearchBean bean1 = new Gson().fromJson(bean.getData().toString(), new TypeToken<UserSearchBean>() {
                    }.getType());
                    presenter.setUserSearchData(bean1);
                } else {
                    // On failure the payload's text is shown as the message.
                    showMsg(bean.getData().toString());
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String errorMsg) {
                showMsg(errorMsg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                // Only the progress indicator is reset, since this screen has no refresh layout.
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void setTvSumText(String s) {
        binding.tvSum.setText(s);
    }

    @Override
    public void setTvLoginSumText(String s) {
        binding.tvLoginSum.setText(s);
    }

    //Erp人次数
    @Override
    public void setTvErpSumText(String s) {
        binding.tvErpSum.setText(s);
    }

    //APP人次数
    @Override
    public void setTvAppSumText(String s) {
        binding.tvAppSum.setText(s);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so no item ever reaches the superclass handler; only the up
        // arrow closes the screen.
        return true;
    }
}
