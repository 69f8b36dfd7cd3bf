/*
 * Shows a promotion QR code for the signed-in user and lets them share it as an image. The
 * presenter drives setup: its init calls back initActionBar and initListener, then asks this
 * activity to fetch the link through getQrCode. The reply is parsed here, and the extracted link
 * goes back to the presenter, which encodes it and returns the bitmap through setQrCode. The share
 * button goes through the presenter again, which renders a fresh bitmap from the stored link and
 * hands it to share.
 */
package tw.pelrolio.android.ui.QrCode;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.R;
import tw.pelrolio.android.callback.RxSimpleObserver;
import tw.pelrolio.android.binding.ActivityQrcodeBinding;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.ui.Base.BaseActivity;

public class QrCodeActivity extends BaseActivity implements QrCodeContract.View {

    private QrCodeContract.Presenter presenter;
    private ActivityQrcodeBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // The binding must be assigned before presenter.init runs, because init calls
        // initActionBar and initListener, and both dereference binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qrcode);
        presenter = new QrCodePresenter(this);
        presenter.init();
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        binding.includeToolbar.tvTitle.setText("和院通推广");
    }

    @Override
    public void initListener() {
        binding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.share();
            }
        });
    }

    @Override
    public void getQrCode(String url, String code) {
        // The progress indicator is shown from onStart until onFinish. A failure only shows the
        // observer's error message, and a success hands the raw reply text to parseQrCodeResponse.
        addRequest(ReportApi.getAdvertisementUrl(url, code), new RxSimpleObserver<String>() {
            @Override
            protected void onSuccess(String o) {
                parseQrCodeResponse(o);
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
                setProgressVisible(false);
            }
        });
    }

    // The link to encode sits as JSON text in "bizContent" when the call succeeded
    protected void parseQrCodeResponse(String str) {
        try {
            JSONObject ferResult = new JSONObject(str);
            // getString throws when a key is missing. The exception is logged and a message is
            // shown, but a malformed reply leaves the image empty.
            String selectErrMsg = ferResult.getString("exceptionMsg");
            String selectErrCode = ferResult.getString("bizContent");

            // The bizContent value is itself JSON text, so it is parsed a second time to read its
            // url field. Any other exceptionMsg leaves the image untouched and shows no message.
            if ("success".equals(selectErrMsg)) {
                JSONObject exceptionObj = new JSONObject(selectErrCode);
                String url = exceptionObj.getString("url");
                presenter.createQrBitmap(url);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            showMsg("二维码获取失败");
        }
    }

    @Override
    public void setQrCode(Bitmap bitmap) {
        binding.ivQrCode.setImageBitmap(bitmap);
    }

    @Override
    public void share(Bitmap bitmap) {
        sendReq(bitmap);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen. Every other item is also reported as handled, so no item reaches
        // the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:

                return true;
        }
    }

}
