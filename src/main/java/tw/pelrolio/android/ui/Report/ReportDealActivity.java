/*
 * Shows the user's work-order list with three order-scope tabs, three category tabs, a keyword
 * search, type and room filters, pull-to-refresh and load-more. The activity acts as the view for
 * ReportListPresenterImpl. It forwards every tap, tab change and picker result to the presenter,
 * and the presenter calls back into it to render, to navigate or to start a request. The list
 * request parses the JSON reply and hands the parsed list back through presenter.onListLoaded. The
 * count request fills badges on the three order tabs. On every resume the list and the counts are
 * fetched again, so both reflect work done on screens opened from here.
 */
package tw.pelrolio.android.ui.Report;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.report.ReportDealAdapter;
import tw.pelrolio.android.binding.ActivityReportDealBinding;
import tw.pelrolio.android.bean.Report.JhReportTypeBean;
import tw.pelrolio.android.bean.Report.ReportDealBean;
import tw.pelrolio.android.bean.Report.RoomSignBean;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Report.presenter.ReportDealPresenter;
import tw.pelrolio.android.ui.Report.presenter.impl.ReportListPresenterImpl;
import tw.pelrolio.android.ui.Report.view.ReportDealView;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.util.ChoiceDialog;
import tw.pelrolio.android.util.StringUtils;
import tw.pelrolio.android.util.badgeView.QBadgeView;

public class ReportDealActivity extends BaseActivity
        implements ReportDealAdapter.OnItemActionListener, ReportDealView {
    /**
     * Created in initRecyclerView; the list methods below write into it, so they need that method
     * to have run first.
     */
    private ReportDealAdapter adapter;
    private ReportDealPresenter presenter;
    private ActivityReportDealBinding binding;
    /**
     * One badge per order tab, in tab order. They are created in initTab but only attached to a
     * tab view when setMouth runs.
     */
    private QBadgeView badgeMine, badgeOral, badgeAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is assigned before the presenter is built, because the init callbacks this
        // class implements all read the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_deal);
        presenter = new ReportListPresenterImpl(this);
        presenter.initPage();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("报事处理");
        binding.includeToolbar.tvRight.setText("筛选");

    }

    @Override
    public void initTab() {

        binding.tabOrder.addTab(binding.tabOrder.newTab().setText("我的工单"));
        binding.tabOrder.addTab(binding.tabOrder.newTab().setText("口派工单"));
        binding.tabOrder.addTab(binding.tabOrder.newTab().setText("全部工单"));

        // Only the badge objects are created here; setMouth binds them to the tab views once
        // counts arrive.
        badgeMine = getQBadgeView();
        badgeOral = getQBadgeView();
        badgeAll = getQBadgeView();

        binding.tabOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the addTab order above: 0 is my orders, 1 is oral-dispatch
                // orders, 2 is all orders.
                presenter.selectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        binding.tabCategory.addTab(binding.tabCategory.newTab().setText("按项目"));
        binding.tabCategory.addTab(binding.tabCategory.newTab().setText("按时间"));
        binding.tabCategory.addTab(binding.tabCategory.newTab().setText("按位置"));

        binding.tabCategory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the addTab order: 0 groups by project, 1 by time, 2 by
                // location.
                presenter.selectCategory(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void initRecyclerView() {
        adapter = new ReportDealAdapter(this, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This tells the RecyclerView that its own size does not change with the adapter's
        // contents, so it can skip a layout pass when items change.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void initListener() {
        binding.tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.chooseTarget();
            }
        });

        binding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing resets the type filter and the room filter together. Both are set to
                // null, the same value a picker returning no selection extra can deliver.
                presenter.setTypeFilter(null);
                // The room filter is reset in the same tap as the type filter.
                presenter.setRoomFilter(null);
            }
        });

        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyword is trimmed first, so a query of only spaces is sent as the same
                // empty string that refresh and onResume use.
                presenter.searchKeyword(binding.etSearch.getText().toString().trim());
            }
        });

        binding.includeToolbar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.openRightDialog();
            }
        });


    }

    @Override
    public void initMaterialRefresh() {
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setLoadMore(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) { //刷新
                // Pull-to-refresh always searches with an empty keyword and ignores any text still
                // in the search box.
                presenter.searchKeyword("");
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) { //加载更多
                super.onRefreshLoadMore(materialRefreshLayout);
                // The next page is chosen by the presenter; the activity does not track a page
                // number.
                presenter.loadMore();
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }
        });
    }

    @Override
    public void setLlSearchVisible(int llSearch, int llHint) {
        binding.llSearch.setVisibility(llSearch);
        binding.llHint.setVisibility(llHint);

    }

    @Override
    public void setTvTypeHint(String tvTypeHint) {
        binding.tvType.setHint(tvTypeHint);

    }

    @Override
    public void setNoContentVisible(int noDataVisible, boolean mIsOnLine) {
        // The flag picks the text: true shows the prompt to download offline orders from the
        // top-right button, and false shows the plain no-content text.
        binding.includeNoContent.tvNoContent.setText(mIsOnLine ? "请点击右上角下载离线工单" : "暂无内容");
        binding.includeNoContent.llNoContent.setVisibility(noDataVisible);
    }

    @Override
    public void getReportDealList(String commId, int userId, int groupId, String taskTypeId, String reportType, int incidentId, String targetId, String targetTypeID, int groupRoleType, int count) {
        // The reply is a JSON object with a boolean "Result" and a string "data". On success
        // "data" holds a JSON array that is parsed into beans and passed to the presenter. On
        // failure "data" is shown as the message. A missing key or malformed JSON is only logged,
        // so neither a list update nor a message appears.
        addRequest(ReportApi.getReportDealList(commId, userId, groupId, taskTypeId, reportType, incidentId, targetId, targetTypeID, groupRoleType, count), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleResponse((String) response);
            }

            protected void handleResponse(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    boolean result = object.getBoolean("Result");
                    String data = object.getString("data");
                    if (result) {
                        // The anonymous TypeToken subclass keeps the List<ReportDealBean> element
                        // type, which erasure would otherwise lose, so Gson builds ReportDealBean
                        // objects.
                        List<ReportDealBean> mDatas = new Gson().fromJson(data, new
                                TypeToken<List<ReportDealBean>>() {
                                }.getType());
                        presenter.onListLoaded(mDatas);
                    } else {
                        showMsg(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
                // The empty-state view is hidden while loading; setNoContentVisible can show it
                // again after the presenter sees the result.
                binding.includeNoContent.llNoContent.setVisibility(View.GONE);
            }

            @Override
            protected void onFinish() {
                setProgressVisible(false);
                // Both the refresh animation and the load-more animation are stopped, because
                // either gesture may have started this request.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishRefreshLoadMore();
            }
        });

    }

    public void toReportFollowActivity(String CommID, String IncidentID, boolean isOverDue) {
        Intent intent = new Intent();
        // With SINGLE_TOP, an instance of the target already at the top of the task receives
        // onNewIntent instead of being created again; every launcher in this class uses the same
        // flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportFollowActivity.class);
        intent.putExtra("CommID", CommID);
        // A fixed label for the follow-up screen marking this as an in-progress follow-up.
        intent.putExtra("dispose", "处理中跟进");
        intent.putExtra("IncidentID", IncidentID);
        intent.putExtra("IsOverDue", isOverDue);
        startActivity(intent);
    }

    public void toReportDelActivity(String CommID, String IncidentID) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(ReportDealActivity.this, ReportDelActivity.class);
        intent.putExtra("CommID", CommID);
        intent.putExtra("IncidentID", IncidentID);
        startActivity(intent);
    }

    public void toReportCompleteActivity(String CommID, String IncidentID) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportCompleteActivity.class);
        intent.putExtra("CommID", CommID);
        intent.putExtra("IncidentID", IncidentID);
        startActivity(intent);
    }

    @Override
    public void toReportMouthActivity(String mCommId, ReportDealBean mFunction) {

        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportMouthActivity.class);
        // The key here is spelled "CommId", unlike the "CommID" key used by the other launchers,
        // so the mouth screen must read this exact key.
        intent.putExtra("CommId", mCommId);
        // For this putExtra overload to compile, ReportDealBean must be Parcelable or
        // Serializable.
        intent.putExtra("rePortDealBean", mFunction);
        startActivity(intent);
    }

    @Override
    public void setRefreshEnable(boolean b) {
        // Pull-to-refresh, the view's touch handling and load-more are switched on and off
        // together.
        binding.refreshLayout.setRefreshEnable(b);
        binding.refreshLayout.setEnabled(b);
        binding.refreshLayout.setLoadMore(b);
    }

    @Override
    public void getMouthSum(String commid, int userid, int groupid, int taskTypeId, int groupRole1Type, int groupRole2Type) {
        // Only commid and userid reach the API call.
        addRequest(ReportApi.getMouthSum(commid, userid), new RxSimpleObserver() {
            @Override
            protected void onSuccess(Object response) {
                handleResponse((String) response);
            }

            protected void handleResponse(String json) {
                try {
                    JSONObject object = new JSONObject(json);
                    boolean result = object.getBoolean("Result");
                    // "data" is a string holding a nested JSON object with integer fields "Mine",
                    // "Oral" and "All". It is parsed before "Result" is checked, and a false
                    // result leaves the badges unchanged.
                    JSONObject jObject = new JSONObject(object.getString("data"));
                    if (result) {
                        int mine = jObject.getInt("Mine");
                        int oral = jObject.getInt("Oral");
                        int all = jObject.getInt("All");
                        setMouth(mine, oral, all);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError, String msg) {
                showMsg(msg);
            }

            @Override
            protected void onStart() {
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    /**
     * The parameters map by position to the three order tabs: per to mine, dept to oral, all to
     * all. For example, (3, 0, 12) sets the badges to 3, 0 and 12. This needs initTab to have
     * added all three tabs, because requireNonNull throws if getTabAt returns null. The badges are
     * re-bound on every call.
     */
    public void setMouth(int per, int dept, int all) {
        View tab0view = Objects.requireNonNull(binding.tabOrder.getTabAt(0)).view;
        View tab1view = Objects.requireNonNull(binding.tabOrder.getTabAt(1)).view;
        View tab2view = Objects.requireNonNull(binding.tabOrder.getTabAt(2)).view;
        badgeMine.bindTarget(tab0view);
        badgeOral.bindTarget(tab1view);
        badgeAll.bindTarget(tab2view);

        badgeMine.setBadgeNumber(per);
        badgeOral.setBadgeNumber(dept);
        badgeAll.setBadgeNumber(all);
    }

    @Override
    public void toReportTypeSelectActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportTypeSelectActivity.class);
        // Request code 7 is matched in onActivityResult, which reads the chosen type from the
        // result.
        startActivityForResult(intent, 7);
    }

    @Override
    public void setTvTypeText(String tvType) {
        binding.tvType.setText(tvType);
        // The clear button appears only when a type label is set, so clearing the filters also
        // hides it once the presenter passes back an empty label.
        binding.btnClear.setVisibility(
                StringUtils.isEmpty(tvType) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void toReportHouseSelectActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportHouseSelectActivity.class);
        // Request code 8 is matched in onActivityResult, which reads the chosen room from the
        // result.
        startActivityForResult(intent, 8);
    }

    @Override
    public void toRightDialog() {


        ChoiceDialog dialog = new ChoiceDialog(this);
        dialog.setTitle("请选择报事责任");
        // The chosen item text (all, property, or real estate) goes to setDealType as is, so the
        // presenter compares against these exact strings.
        dialog.setItems("全部", "物业类", "地产类");
        dialog.setOnChoiceListener(new ChoiceDialog.OnChoiceListener() {
            @Override
            public void onChoice(String item) {
                presenter.setDealType(item);
            }
        });


    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void addReportList(@NonNull List<ReportDealBean> items, int size) {
        adapter.addData(items);
    }

    @Override
    public void setReportList(@NonNull List<ReportDealBean> items, int page, int size) {
        // The page number is passed to the adapter together with the items.
        adapter.setData(items, page);
    }

    @Override
    public void toReportDealDetailActivity(String CommID, ReportDealBean mFunction, boolean IsAll, boolean isOffLine) {

        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, ReportDealDetailActivity.class);
        // The extra keys match the IncidentID, IsAll and isOffLine constants in
        // ReportDealDetailActivity.
        intent.putExtra("IncidentID", mFunction.getIncidentID());
        intent.putExtra("IsAll", IsAll);
        intent.putExtra("isOffLine", isOffLine);

        startActivity(intent);
    }

    @Override
    public void showCallDialog(final String phone) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("拨打:" + phone + "?");
        builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                // If the call permission is missing, no permission request is made. The number is
                // copied to the clipboard and the user is told to dial it by hand.
                if (ActivityCompat.checkSelfPermission(ReportDealActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ClipboardManager clip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clip.setPrimaryClip(ClipData.newPlainText("报事联系电话", phone));
                    showMsg("未授予拨打电话权限,已将电话号码复制到剪切板,请自行拨打");
                } else {
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog ad = builder.create();
        ad.show();
        // The buttons can only be recoloured after show(), because AlertDialog creates its buttons
        // when it is shown and getButton returns null before that.
        ad.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.blue_10));
        ad.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.blue_10));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            exit();
        }
        // Every menu item is reported as handled; only the home arrow does anything.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on first start, right after onCreate, so the initial load and the counts
        // come from here, not from onCreate.
        presenter.searchKeyword("");
        presenter.requestMonthSum();
    }


    @Override
    public void toReportDealDetail(ReportDealBean bean) {
        // Tapping a row lets the presenter decide how the detail screen is opened.
        presenter.openDetail(bean);
    }

    /** A long press offers the order's actions: follow up, complete, abandon, or take it over as an oral dispatch. */
    @Override
    public void toReportMouth(final ReportDealBean bean) {
        // The community id comes from the logged-in user's info, not from the bean, and is the
        // same for all four actions.
        final String commId = UserManagerProvider.provideUserRepository().getUserInfo().getCommID();
        ChoiceDialog dialog = new ChoiceDialog(this);
        dialog.setTitle(bean.getIncidentNum());
        dialog.setItems("跟进", "完成", "废弃", "口派接单");
        dialog.setOnChoiceListener(new ChoiceDialog.OnChoiceListener() {
            @Override
            public void onChoice(String item) {
                if ("跟进".equals(item)) {
                    // Overdue is true only when getOverDue() returns exactly "1"; null or any
                    // other value counts as not overdue.
                    toReportFollowActivity(commId, bean.getIncidentID(), "1".equals(bean.getOverDue()));
                } else if ("完成".equals(item)) {
                    toReportCompleteActivity(commId, bean.getIncidentID());
                } else if ("废弃".equals(item)) {
                    toReportDelActivity(commId, bean.getIncidentID());
                } else {
                    // Any item other than the first three, which here is only the oral-dispatch
                    // takeover, is handed to the presenter.
                    presenter.openMonthReport(bean);
                }
            }
        });
    }

    @Override
    public void onCallContact(ReportDealBean bean) {
        presenter.callPhone(bean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or one without result data changes no filter. An accepted result
        // missing its extra passes null, which has the same effect as the clear button for that
        // filter.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 7:
                JhReportTypeBean reportTypeBean = (JhReportTypeBean) data.getSerializableExtra("ReportTypeBean");
                presenter.setTypeFilter(reportTypeBean);
                break;
            case 8:
                // The room picker returns a Parcelable, while the type picker above returns a
                // Serializable, so each extra is read with the matching getter.
                RoomSignBean selectBean = data.getParcelableExtra("JhRoomSignBean");
                presenter.setRoomFilter(selectBean);
                break;
            default:
                break;
        }
    }
}
