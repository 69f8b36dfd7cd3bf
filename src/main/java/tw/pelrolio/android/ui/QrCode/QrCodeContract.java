/*
 * Declares the contract of the 推广二维码 screen: a view that sets up its action bar and listeners,
 * shows a QR bitmap and shares one, and a presenter that creates the bitmap from content and asks
 * for sharing.
 */
package tw.pelrolio.android.ui.QrCode;

import android.graphics.Bitmap;

import tw.pelrolio.android.ui.Base.contract.BaseView;

/** 推广二维码: the view that QrCodeActivity implements and QrCodePresenter. */
public interface QrCodeContract {

    interface View extends BaseView {
        void initActionBar();

        void initListener();

        void getQrCode(String url, String code);

        void setQrCode(Bitmap bitmap);

        void share(Bitmap bitmap);
    }

    interface Presenter {
        void init();

        void createQrBitmap(String content);

        void share();
    }
}
