/*
 * Shows unpaid fees in three tabs (current unpaid, all unpaid, customer info) and acts as the view
 * for ArrearsNewPresenter. onCreate binds the layout, then hands the launching Intent to the
 * presenter; the other methods are View2 contract callbacks or click handlers that forward to the
 * presenter. Network replies are parsed with Gson and passed back to the presenter (showList,
 * showCustomerList), and rows reach the screen through setList or setCustomerinfoList, where one
 * RecyclerView swaps between a fee adapter and a customer adapter. Selection, filtering and
 * select-all live in ArrearsAdapter. Payment is handed off to PaymentNewActivity, and new prestore
 * items come back from PrestoreActivity under request code 25.
 */
package tw.pelrolio.android.ui.ArrearsSearch.New;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.uestcit.baseview.selector.ListSelector;

import java.io.Serializable;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.arrears2.ArrearsAdapter;
import tw.pelrolio.android.adapter.arrears2.CustomerInfoAdapter;
import tw.pelrolio.android.bean.ArrearsSearch.CarPortBean;
import tw.pelrolio.android.bean.ArrearsSearch.New.ArrearsNewBean;
import tw.pelrolio.android.bean.ArrearsSearch.New.CustomerinfoBean;
import tw.pelrolio.android.callback.RxResultObserver;
import tw.pelrolio.android.binding.ActivityArrearsNewBinding;
import tw.pelrolio.android.service.BusinessApi;
import tw.pelrolio.android.ui.ArrearsSearch.contract.ArrearsNewContract;
import tw.pelrolio.android.ui.ArrearsSearch.presenter.ArrearsNewPresenter;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.util.MessageDialog;
import tw.pelrolio.android.util.TimeSelector.DateSelector;

/**
 * 欠费列表
 */
public class ArrearsNewActivity extends BaseActivity implements ArrearsAdapter.ArrearsActionListener, ArrearsNewContract.View2 {

    /**
     * Intent extra key under which toPaymentNewActivity stores the CarPortBean; its string equals
     * PaymentNewActivity.mResource, so the receiving screen can read it with either constant.
     */
    public static final String mResource = "mResource";

    private ActivityArrearsNewBinding binding;

    /**
     * Fee rows for both unpaid tabs; it also holds the selection and filter state that the pay,
     * select-all and search buttons read, so initRecycLeview must run before those handlers fire.
     */
    private ArrearsAdapter arrearsAdapter;          //欠费Adapter

    /**
     * Customer-info rows for the third tab; kept alongside arrearsAdapter so switching tabs only
     * swaps which adapter the RecyclerView holds.
     */
    private CustomerInfoAdapter customerInfoAdapter;  //客户信息adapter

    private ArrearsNewContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding is set before the presenter is built and given the Intent, so any view
        // callback made during initData already finds the layout bound.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_arrears_new);

        presenter = new ArrearsNewPresenter(this);
        presenter.initData(getIntent());
    }

    /**
     * 初始化ActionBar
     */
    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("欠费列表");
    }

    /**
     * 初始化TableLayout
     */
    @Override
    public void initTabLayout() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("当前未缴"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("全部未缴"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("客户信息"));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The filter row (cost name, dates, search) applies only to the first tab,
                // position 0; positions 1 and 2 hide it.
                binding.llFilter.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
                // The position goes to the presenter, which decides what to load; the unselect and
                // reselect callbacks are empty, so tapping the tab already shown triggers nothing.
                presenter.onTabChanged(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 初始化RecycLeview
     */
    @Override
    public void initRecycLeview() {
        arrearsAdapter = new ArrearsAdapter(this, this);
        customerInfoAdapter = new CustomerInfoAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size lets RecyclerView skip measuring itself again when adapter contents change;
        // setList and setCustomerinfoList swap adapters on this single view.
        binding.recyclerView.setHasFixedSize(true);
    }

    /**
     * 初始化listener
     */
    @Override
    public void initListener() {
        //费项名称
        binding.tvCostName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands every row currently in the fee adapter to the presenter for de-duplication
                // by cost; the multi-select picker itself is opened in showCostList.
                presenter.dedupeCostList(arrearsAdapter.getAllBeans());
            }
        });
        //开始日期
        binding.tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is bounded to 2000-01-01 through 2030-12-31 with a year-month-day
                // type, and tvStartDate is passed as its target; the search button later reads
                // that view's text.
                showSelectDate(ArrearsNewActivity.this, binding.tvStartDate, "2000-01-01 00:00", "2030-12-31 00:00", DateSelector.DateType.YMD);
            }
        });
        //结束日期
        binding.tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same bounds and date type as the start date, targeting tvEndDate.
                showSelectDate(ArrearsNewActivity.this, binding.tvEndDate, "2000-01-01 00:00", "2030-12-31 00:00", DateSelector.DateType.YMD);
            }
        });

        //全选
        binding.tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the selection: isAllClick is read before the change, so when every row
                // is already selected this clears all, otherwise it selects all.
                arrearsAdapter.selectAll(!arrearsAdapter.isAllClick());
            }
        });
        //缴费
        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the rows selected in the adapter at tap time are sent; toPaymentNewActivity
                // is the contract method that opens the payment screen.
                presenter.onPaymentSubmit(arrearsAdapter.getSelectedBeans());
            }
        });
        //查询
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search filters the already loaded rows inside the adapter using the three field
                // texts exactly as shown; it makes no network request.
                arrearsAdapter.filter(binding.tvCostName.getText().toString(), binding.tvStartDate.getText().toString(), binding.tvEndDate.getText().toString());
            }
        });
        //预存
        binding.btnPrestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onPrestoreClick();
            }
        });
    }

    /**
     * 初始化刷新列表
     */
    @Override
    public void initFresh() {
        binding.refreshLayout.setSunStyle(true);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh asks the presenter to reload; the spinner is stopped in the
                // onFinish of getSearchFeeList and getCustomerinfo.
                presenter.reloadList();
            }
        });
    }

    /**
     * 请求网络 获取费用列表
     *
     * @param uuid
     * @param houseId
     */
    @Override
    public void getSearchFeeList(String uuid, String houseId) {
        // Fetches the fee list for uuid and houseId; code 200 means result holds a JSON array of
        // ArrearsNewBean, while any other code only shows msg and leaves the list as it was.
        addRequest(BusinessApi.getChargeList(uuid, houseId), new RxResultObserver<String>() {
            @Override
            protected void onJsonResult(int code, String result, String msg) {
                super.onJsonResult(code, result, msg);
                if (code == 200) {
                    Gson gson = new Gson();
                    List<ArrearsNewBean> beans = gson.fromJson(result, new TypeToken<List<ArrearsNewBean>>() {
                    }.getType());
                    // Parsed rows go to the presenter rather than straight to the adapter.
                    presenter.showList(beans);
                } else {
                    showMsg(msg);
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
                // Also ends the refresh animation started by a pull in initFresh, not only the
                // progress view.
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 设置无内容布局的可见性
     *
     * @param visibility View的可见性
     */
    @Override
    public void setRlNoContentVisible(int visibility) {
        binding.includeNoContent.rlNoContent.setVisibility(visibility);
    }

    /**
     * 设置费项列表
     *
     * @param beans
     */
    @Override
    public void setList(List<ArrearsNewBean> beans) {
        // Attaches the fee adapter again on each call, which is what switches the RecyclerView
        // back from the customer list.
        binding.recyclerView.setAdapter(arrearsAdapter);
        arrearsAdapter.setAllBeans(beans);
    }

    /**
     * 设置客户列表
     *
     * @param beans
     */
    @Override
    public void setCustomerinfoList(List<CustomerinfoBean> beans) {
        // Swaps the RecyclerView to the customer adapter; the fee adapter is not cleared and keeps
        // its rows for the next setList.
        binding.recyclerView.setAdapter(customerInfoAdapter);
        customerInfoAdapter.setCustomers(beans);
    }

    /**
     * 设置费用TextView
     */
    @Override
    public void setTvCostName(String item) {
        binding.tvCostName.setText(item);
    }

    /**
     * 跳转到缴费页面
     *
     * @param resource
     * @param amount
     * @param date
     * @param content
     * @param payData
     * @param feeIds
     */
    @Override
    public void toPaymentNewActivity(CarPortBean resource, double amount, String date, String content, String payData, List<String> feeIds) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses a PaymentNewActivity already at the top of the task instead of
        // stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PaymentNewActivity.class);
        // Keyed with this class's mResource, whose string equals PaymentNewActivity.mResource.
        intent.putExtra(mResource, resource);
        intent.putExtra(PaymentNewActivity.mAmount, amount);
        intent.putExtra(PaymentNewActivity.mDate, date);
        intent.putExtra(PaymentNewActivity.mContent, content);
        intent.putExtra(PaymentNewActivity.mPayData, payData);
        // The cast requires feeIds to be a Serializable List implementation such as ArrayList; a
        // list that is not serializable throws ClassCastException here.
        intent.putExtra(PaymentNewActivity.mFeesIds, (Serializable) feeIds);
        startActivity(intent);
    }

    /**
     * 显示费项选择列表
     *
     * @param costList
     */
    @Override
    public void showCostList(List<ArrearsNewBean> costList) {
        // Multi-select picker over the given beans, labelled by their costName field; the chosen
        // beans go to the presenter, not directly into tvCostName.
        ListSelector.with(this)
                .setList(costList)
                .setShowField("costName")
                .setMultiSelect(true)
                .setOnSelectListener(new ListSelector.OnSelectListener<ArrearsNewBean>() {
                    @Override
                    public void onSelect(List<ArrearsNewBean> ret) {
                        presenter.showCostNames(ret);
                    }
                })
                .build()
                .show();
    }

    /**
     * 获取客户信息
     *
     * @param resourceId
     * @param customerId
     */
    @Override
    public void getCustomerinfo(String resourceId, String customerId) {
        // Same request pattern as getSearchFeeList, but for customer info; a 200 reply is parsed
        // as a list of CustomerinfoBean.
        addRequest(BusinessApi.getCustomerInfo(resourceId, customerId), new RxResultObserver<String>() {
            @Override
            protected void onJsonResult(int code, String result, String msg) {
                super.onJsonResult(code, result, msg);
                if (code == 200) {
                    Gson gson = new Gson();
                    List<CustomerinfoBean> beans = gson.fromJson(result, new TypeToken<List<CustomerinfoBean>>() {
                    }.getType());
                    presenter.showCustomerList(beans);
                } else
                    showMsg(msg);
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
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 点击预存项目跳转到预存页面
     */
    @Override
    public void toPrestoreActivity() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, PrestoreActivity.class);
        // Request code 25 is matched in onActivityResult, which adds the returned prestore item.
        startActivityForResult(intent, 25);
    }

    /**
     * 设置是否允许全选
     * @param status
     */
    @Override
    public void setAllClick(boolean status) {

    }

    /**
     * 预存列表删除事件
     *
     * @param arrears
     */
    @Override
    public void onDelete(ArrearsNewBean arrears) {
        // Asks for confirmation before removing a quick prestore item; the cancel button has no
        // listener, so only the confirm button reaches presenter.removePrestore.
        MessageDialog dialog = new MessageDialog(this);
        dialog.builder().prepare()
                .setTitle("提示")
                .setMessage("是否删除快捷预存" + arrears.getCostName())
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.removePrestore(arrears);
                    }
                }).show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on each return, for example from PaymentNewActivity or
        // PrestoreActivity; Android delivers onActivityResult before onResume, so an added
        // prestore item reaches the presenter before this reload.
        presenter.reloadList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes the screen; true is returned for all items, so every menu
        // item is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, and only request code 25 is
        // handled.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                //添加预存项目
                case 25:
                    // The bean is read under PrestoreActivity.mArrearsNewBean, the same key
                    // addPrestoreResult writes.
                    ArrearsNewBean arrears = (ArrearsNewBean) data.getSerializableExtra(PrestoreActivity.mArrearsNewBean);
                    presenter.addPrestore(arrears);
                    break;
            }
        }

    }
}
