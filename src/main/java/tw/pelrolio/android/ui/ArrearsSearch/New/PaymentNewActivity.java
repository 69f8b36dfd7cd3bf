/*
 * Online payment screen opened from ArrearsNewActivity with the extras named by the key constants
 * below; onCreate binds the layout and gives the Intent to ArrearsPaymentPresenter, and the
 * remaining methods are View2 callbacks and request helpers. getPaymentRules and
 * getBalanceByFeesId form a chain: the rule reply decides which summary line getBalanceByFeesId
 * then builds from a second request. getPaymetMode loads payment ways for PaymentWayAdapter, and
 * the pay button sends the selected way to the presenter. getPayment posts the payment and passes
 * the raw reply to presenter.showNotice, and toQrCodeActivity opens the QR page and closes this
 * screen.
 */
package tw.pelrolio.android.ui.ArrearsSearch.New;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.adapter.arrears2.PaymentWayAdapter;
import tw.pelrolio.android.bean.ArrearsSearch.New.ArrearsNewBean;
import tw.pelrolio.android.bean.ArrearsSearch.New.OrderNewBean;
import tw.pelrolio.android.bean.ArrearsSearch.New.PaymentWayBean;
import tw.pelrolio.android.callback.RxResultObserver;
import tw.pelrolio.android.binding.ActivityPaymentNewBinding;
import tw.pelrolio.android.service.BusinessApi;
import tw.pelrolio.android.ui.ArrearsSearch.contract.PaymentContract;
import tw.pelrolio.android.ui.ArrearsSearch.presenter.ArrearsPaymentPresenter;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.LinePayment.QrCodeActivity;
import tw.pelrolio.android.util.StringUtils;

/**
 * 线上缴费
 */
public class PaymentNewActivity extends BaseActivity implements PaymentContract.View2 {

    /**
     * Extra keys shared with ArrearsNewActivity.toPaymentNewActivity; mResource has the same
     * string as ArrearsNewActivity.mResource, so either constant reads the CarPortBean.
     */
    public static final String mResource = "mResource";
    public static final String mAmount = "mAmount";
    public static final String mPayData = "mPayData";
    public static final String mFeesIds = "mFeesIds";
    public static final String mDate = "mDate";
    public static final String mContent = "mContent";

    private ActivityPaymentNewBinding binding;

    /**
     * Holds the loaded payment ways and which one is chosen; it is created and attached in
     * initRecycleView.
     */
    private PaymentWayAdapter paymentWayAdapter;

    private PaymentContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_new);

        // The binding is ready before the presenter sees the Intent, so view callbacks made during
        // initData can use it.
        presenter = new ArrearsPaymentPresenter(this);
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
        binding.includeToolbar.tvTitle.setText("在线收费");
    }

    /**
     * 初始化RecyclerView
     */
    @Override
    public void initRecycleView() {
        paymentWayAdapter = new PaymentWayAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(paymentWayAdapter);
    }

    /**
     * 初始化listener
     */
    @Override
    public void initListener() {
        //缴费
        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the selected way at the moment of the tap and leaves the decision to the
                // presenter.
                presenter.showPaymentWay(paymentWayAdapter.getSelectedWay());
            }
        });
    }

    /**
     * 设置房产
     */
    @Override
    public void setTvHouseAddrText(String text) {
        binding.tvHouseAddr.setText(text);
    }

    /**
     * 设置金额
     */
    @Override
    public void setTvAmountText(String text) {
        binding.tvAmount.setText(text);
    }

    /**
     * 设置日期
     */
    @Override
    public void setTvDateText(String text) {
        binding.tvDate.setText(text);
    }

    /**
     * 设置备注
     */
    @Override
    public void setTvContentText(String text) {
        binding.tvContent.setText(text);
    }

    /**
     * 获取缴费规则
     *
     * @param id
     * @param feesIds
     * @param payableAmount
     */
    @Override
    public void getPaymentRules(String id, List<String> feesIds, double payableAmount) {
        // First step of the balance chain: fetches the pay rule, then requests the balance with
        // it; id, feesIds and payableAmount are only passed through.
        addRequest(BusinessApi.getPayRule(), new RxResultObserver<String>() {
            @Override
            protected void onJsonResult(int code, String result, String msg) {
                super.onJsonResult(code, result, msg);
                if (code == 200) {
                    try {
                        //缴费规则 payRule：1 显示减免冲销和预存冲抵，2 只显示减免冲销，3 只显示预存冲抵，其他不显示
                        JSONObject object = new JSONObject(result);
                        // optInt yields 0 when payRule is missing or not a number, and 0 falls to
                        // the default case in getBalanceByFeesId, which hides the balance line.
                        int payRule = object.optInt("payRule");
                        // The second request starts only after a 200 reply with parseable JSON, so
                        // a failed rule call leaves tvBalance untouched.
                        getBalanceByFeesId(id, feesIds, payableAmount, payRule);
                    } catch (JSONException e) {
                        // Malformed JSON is only logged: no message is shown and no balance
                        // request is made.
                        e.printStackTrace();
                    }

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
            }
        });
    }

    /**
     * 获取支付方式
     */
    @Override
    public void getPaymetMode() {
        addRequest(BusinessApi.getPaymentModes(), new RxResultObserver<String>() {
            @Override
            protected void onJsonResult(int code, String result, String msg) {
                super.onJsonResult(code, result, msg);
                if (code == 200) {
                    Gson gson = new Gson();
                    // A 200 reply is parsed as a JSON array of PaymentWayBean and handed to the
                    // presenter; setList is the method that fills the adapter.
                    List<PaymentWayBean> beans = gson.fromJson(result, new TypeToken<List<PaymentWayBean>>() {
                    }.getType());
                    presenter.showPaymentWays(beans);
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
            }
        });
    }

    /**
     * 设置列表
     *
     * @param beans
     */
    @Override
    public void setList(List<PaymentWayBean> beans) {
        paymentWayAdapter.setPaymentWays(beans);
    }

    /**
     * 缴费接口
     *
     * @param payMode
     * @param uuid
     * @param houseId
     * @param chargeIds
     * @param totalFee
     * @param billDate
     * @param remark
     * @param personId
     * @param chargeId
     * @param payUserId
     * @param customerId
     */
    @Override
    public void getPayment(int payMode, String uuid, String houseId, String chargeIds, String totalFee,
                           String billDate, String remark, String personId, String chargeId, String payUserId, String customerId) {
        // Passes every argument unchanged to BusinessApi.pay; amounts and ids arrive here already
        // as strings.
        addRequest(BusinessApi.pay(payMode, uuid, houseId, chargeIds, totalFee, billDate, remark, personId, chargeId, payUserId, customerId), new RxResultObserver<String>() {
            @Override
            protected void onJsonResult(int code, String result, String msg) {
                super.onJsonResult(code, result, msg);
                if (code == 200) {
                    // On 200 the raw reply string, not a parsed bean, goes to
                    // presenter.showNotice.
                    presenter.showNotice(result);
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
            }
        });
    }

    /**
     * 跳转到二维码页面
     *
     * @param title
     * @param order
     */
    @Override
    public void toQrCodeActivity(String title, OrderNewBean order) {
        Intent intent = new Intent();
        // SINGLE_TOP reuses a QrCodeActivity already at the top of the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(this, QrCodeActivity.class);
        intent.putExtra("PayTitle", title);
        // The order goes under the literal key mOrderNewBean and the title under PayTitle.
        intent.putExtra("mOrderNewBean", order);
        startActivity(intent);
        // Because this screen finishes here, Back on the QR page skips it.
        finish();
    }

    /**
     * 获取后台减免冲销预存冲抵计算接口，显示到页面上
     *
     * @param id
     * @param feesIds
     * @param payableAmount
     * @param type
     */
    public void getBalanceByFeesId(String id, List<String> feesIds, double payableAmount,int type) {
        addRequest(BusinessApi.calcAmount(id, feesIds), new RxResultObserver<String>() {
            @Override
            protected void onJsonResult(int code, String result, String msg) {
                super.onJsonResult(code, result, msg);
                if (code == 200) {
                    Gson gson = new Gson();
                    List<ArrearsNewBean> beans = gson.fromJson(result, new TypeToken<List<ArrearsNewBean>>() {
                    }.getType());
                   // Returns without changing tvBalance when StringUtils.isEmpty reports the
                   // parsed list as empty.
                   if (StringUtils.isEmpty(beans)) return;
                    double waiv = 0;
                    double amount = 0;
                    // Totals across all returned fees: for rows with canWaivAmount 10.0 and 5.5
                    // and canPreOffsetAmount 0.0 and 20.0, waiv becomes 15.5 and amount becomes
                    // 20.0.
                    for (int i = 0; i < beans.size(); i++) {
                        waiv += beans.get(i).getCanWaivAmount();
                        amount += beans.get(i).getCanPreOffsetAmount();
                    }
                    String text = "";
                    // type is the payRule: 1 shows both totals, 2 only the waiver, 3 only the
                    // pre-offset, and any other value hides tvBalance.
                    switch (type) {
                        case 1:
                            binding.tvBalance.setVisibility(View.VISIBLE);
                            // Doubles are joined as Java prints them, so with payableAmount 100
                            // and the totals above the line reads
                            // 应缴金额100.0元，可减免冲销15.5元，可预存冲抵20.0元.
                            text = "应缴金额" + payableAmount + "元，可减免冲销" + waiv + "元，可预存冲抵" + amount + "元";
                            break;
                        case 2:
                            binding.tvBalance.setVisibility(View.VISIBLE);
                            text = "应缴金额" + payableAmount + "元，可减免冲销" + waiv + "元";
                            break;
                        case 3:
                            binding.tvBalance.setVisibility(View.VISIBLE);
                            text = "应缴金额" + payableAmount + "元，可预存冲抵" + amount + "元";
                            break;
                        default:
                            binding.tvBalance.setVisibility(View.GONE);
                            break;
                    }
                    // In the default case text is still empty, so the hidden view is also cleared.
                    binding.tvBalance.setText(text);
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
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every menu item is reported as handled, not only home.
        return true;
    }
}
