/*
 * Lets the user choose a report category one level at a time and returns the chosen
 * JhReportTypeBean in the result Intent under ReportTypeBeanResult. The activity is the
 * ReportTypeView for a ReportTypePresenter: onCreate hands the Intent to the presenter, and the
 * view methods here set up the title bar, search box and list, load categories, show lists and
 * return the result. Each of the three loaders fetches JSON, parses it with Gson into a list of
 * JhReportTypeBean and hands it to presenter.setTypeList, or null when the request fails. Item
 * taps go to presenter.loadTypeLevel, and both Back and the toolbar home arrow go to
 * presenter.goBack.
 */
package tw.pelrolio.android.ui.Report;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.adapter.DividerDecoration;
import tw.pelrolio.android.adapter.report.JhReportTypeAdapter;
import tw.pelrolio.android.binding.SearchRecyclerBinding;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.ReportTypeActions;
import tw.pelrolio.android.ui.Report.presenter.impl.ReportTypePresenter;
import tw.pelrolio.android.ui.Report.view.ReportTypeView;
import tw.pelrolio.android.util.DebouncedTextWatcher;

/**
 * 报事类别选择  逐级显示类别并返回用户选择的类别
 */
public class ReportTypeSelectActivity extends BaseActivity implements JhReportTypeAdapter.OnTypeSelectListener, ReportTypeView {
    /**
     * Intent extra keys; this class reads none of them itself and passes the whole Intent to the
     * presenter in onCreate.
     */
    public static final String Commid = "commid";
    public static final String Duty = "duty";
    public static final String ReportPlace = "place";
    public static final String ReportType = "type";
    public static final String IsTousu = "IsTousu";
    public static final String IsOffLine = "IsOffLine";

    public static final String ReportBigTypeCode = "ReportBigTypeCode";

    /**
     * ReportTypeBeanResult==用户选择的报事类别
     */
    public static final String ReportTypeBeanResult = "ReportTypeBean";

    /**
     * Created in initRecyclerView; the search watcher only touches it when text changes, so it
     * must exist before the first filter call.
     */
    private JhReportTypeAdapter adapter;
    private ReportTypeActions presenter;
    private SearchRecyclerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_type_select);

        // The presenter is created after the binding, because the view methods it can call all use
        // the binding.
        this.presenter = new ReportTypePresenter(this);
        this.presenter.initFromIntent(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.titleBar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        // The title starts at level 1; setTitle lets the presenter replace it for deeper levels.
        binding.titleBar.tvTitle.setText("报事类别选择(第1级)");
    }

    @Override
    public void initListView() {
        //对文本输入框的监听
        new DebouncedTextWatcher(binding.etSearch, 800, new DebouncedTextWatcher.CountdownListener() {
            @Override
            public void onTextChanged(String text) {
                adapter.filter(text);
            }
        });
    }

    @Override
    public void initRecyclerView() {
        adapter = new JhReportTypeAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new DividerDecoration(this, R.drawable.main_recyclerview_divider));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void getAllReportType() {
        RxSimpleObserver<String> observer = new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(boolean ok, String data) {
                super.onSuccess(ok, data);
                if (ok) {
                    List<JhReportTypeBean> list = new Gson().fromJson(data, new TypeToken<List<JhReportTypeBean>>() {
                    }.getType());
                    presenter.setTypeList(list);        // 传递所有报事类别集合
                } else {
                    showMsg(data);
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isOnCallback, String message) {
                // Null tells the presenter the request failed; the cast fixes which setTypeList
                // signature receives the null.
                presenter.setTypeList((List<JhReportTypeBean>) null); // 请求失败，传递 null
                showMsg(message);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        };

        addRequest(ReportApi.getAllReportTypes(), observer);
    }

    @Override
    public void getReportType(String commid, int duty, String place, String type, int middle) {
        RxSimpleObserver<String> observer = new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(boolean ok, String data) {
                super.onSuccess(ok, data);
                if (ok) {
                    List<JhReportTypeBean> list = new Gson().fromJson(data, new TypeToken<List<JhReportTypeBean>>() {
                    }.getType());
                    presenter.setTypeList(list);        // 传递报事类别集合
                } else {
                    showMsg(data);
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isOnCallback, String message) {
                presenter.setTypeList((List<JhReportTypeBean>) null); // 请求失败，传递 null
                showMsg(message);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        };
        addRequest(ReportApi.getReportType(commid, duty, place, type, middle), observer);
    }

    @Override
    public void getSmallReportType(String commid, int duty, String place, String type, String bigtypeCode, int middle) {
        RxSimpleObserver<String> observer = new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(boolean ok, String data) {
                super.onSuccess(ok, data);
                if (ok) {
                    List<JhReportTypeBean> list = new Gson().fromJson(data, new TypeToken<List<JhReportTypeBean>>() {
                    }.getType());
                    presenter.setTypeList(list);        // 传递报事类别集合
                } else {
                    showMsg(data);
                }
            }

            @Override
            protected void onFailure(Throwable throwable, boolean isOnCallback, String message) {
                presenter.setTypeList((List<JhReportTypeBean>) null); // 请求失败，传递 null
                showMsg(message);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
            }
        };
        addRequest(ReportApi.getSmallReportType(commid, duty, place, type, bigtypeCode, middle), observer);
    }

    @Override
    public void setNoContentVisible(int visible) {
        // visible is a View visibility constant such as View.VISIBLE or View.GONE.
        binding.noContent.llNoContent.setVisibility(visible);
    }

    /**
     * Asks about a category that has children: the negative button "选择此项" returns the category
     * itself, while the positive button "继续下一级" has the presenter show childList.
     */
    public void showSelectDialog(final JhReportTypeBean typeBean, final List<JhReportTypeBean> childList) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("该费用项目存在子项,是否选用当前费用项目");
        builder.setNegativeButton("选择此项", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setReportTypeBean(typeBean);
            }
        });
        builder.setPositiveButton("继续下一级", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.showTypeList(childList);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void setReportList(List<JhReportTypeBean> list, List<JhReportTypeBean> childCodes) {
        // Replaces the adapter's data with the new level together with childCodes.
        adapter.setBeans(list, childCodes);
    }

    @Override
    public void setReportTypeBean(JhReportTypeBean bean) {
        // The bean goes into the extras directly, which compiles only because JhReportTypeBean is
        // Serializable or Parcelable.
        Intent intent = new Intent();
        intent.putExtra(ReportTypeBeanResult, bean);
        setResult(RESULT_OK, intent);
        exit();
    }

    @Override
    public void setTitle(String title) {
        binding.titleBar.tvTitle.setText(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow acts like Back; every item returns true, so none reaches the default menu
        // handling.
        if (item.getItemId() == android.R.id.home) presenter.goBack();
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to the presenter, which decides between going up a level and exiting.
        // Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            presenter.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void exit() {
        // Only finishes; setReportTypeBean sets the result before calling it, while a plain goBack
        // exit leaves the default RESULT_CANCELED.
        finish();
    }

    @Override
    public void OnItemClick(JhReportTypeBean bean) {
        // Each tap from the adapter goes to the presenter's loadTypeLevel with the flag true.
        presenter.loadTypeLevel(bean, true);
    }
}
