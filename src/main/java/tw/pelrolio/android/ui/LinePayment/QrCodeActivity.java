/*
 * Hosts the 扫码支付 screen and does the network and dialog work its presenter asks for. onCreate
 * binds the layout and hands the launching intent to PaymentQrPresenter. The presenter calls back
 * to set the title, show the QR bitmap and request the order state. Each response with code 200
 * goes back to the presenter through onOrderResult; other outcomes only show a message. onDestroy
 * turns polling off before the activity goes away.
 */
package tw.pelrolio.android.ui.LinePayment;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.ActivityPaymentQrBinding;
import tw.pelrolio.android.callback.RxResultObserver;
import tw.pelrolio.android.service.BusinessApi;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.LinePayment.contract.PaymentQrContract;
import tw.pelrolio.android.ui.LinePayment.qrcode.PaymentQrPresenter;
import tw.pelrolio.android.util.MessageDialog;

/**
 * 扫码支付: shows the QR code of a payment order and asks for the order's state until it is final.
 * Opened by PaymentNewActivity with the extras "PayTitle" and "mOrderNewBean".
 */
public class QrCodeActivity extends BaseActivity implements PaymentQrContract.PaymentView {

    /**
     * Set in onCreate before the presenter is created, so any view callback made during
     * handleIntent finds it ready.
     */
    private ActivityPaymentQrBinding binding;

    private PaymentQrContract.PaymentPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_qr);

        presenter = new PaymentQrPresenter(this);
        // handleIntent runs last, after both the binding and the presenter exist.
        presenter.handleIntent(getIntent());
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        // The default title is blanked so that only the toolbar's own tvTitle text shows.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText(R.string.arrears_qr_title);
    }

    @Override
    public void setTvPayTitle(String title) {
        binding.tvPayTitle.setText(title);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        binding.ivQrCode.setImageBitmap(bitmap);
    }

    /**
     * 查询订单状态
     */
    @Override
    public void getOrderinfo(String noticeId, String orderSn) {
        // addRequest comes from BaseActivity. The observer handles the response here, and nothing
        // is returned to the caller.
        addRequest(BusinessApi.getOrderInfo(noticeId, orderSn), new RxResultObserver<String>() {
            @Override
            protected void onJsonResult(int code, String result, String msg) {
                super.onJsonResult(code, result, msg);
                // Only code 200 passes the result on. Any other code shows the server's message,
                // and the presenter is not told about that round.
                if (code == 200) {
                    presenter.onOrderResult(result);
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
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    /**
     * An order known only by its merchant order number is asked for under that number.
     */
    @Override
    public void queryOrderStatus(String merOrderNo) {
        getOrderinfo("", merOrderNo);
    }

    /**
     * The final state of the order; confirming it closes the screen.
     */
    @Override
    public void showDialog(String msg) {
        new MessageDialog(this).builder().prepare()
                .setTitle("提示")
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.arrears_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        exit();
                    }
                }).show();
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // No new status round is scheduled once the screen is gone.
        presenter.setPollEnabled(false);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow closes the screen, yet every item is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
