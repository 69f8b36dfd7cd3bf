/*
 * Presenter for the QR screen that keeps the current link in qrContent. createQrBitmap fills it
 * and shows the encoded image. share later re-renders the same link at 300 by 300 pixels for
 * sharing.
 */
package tw.pelrolio.android.ui.QrCode;

import android.graphics.Bitmap;

import com.google.zxing.WriterException;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.common.UserRepository;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.util.StringUtils;

public class QrCodePresenter implements QrCodeContract.Presenter {

    private QrCodeContract.View view;
    private UserRepository userManager;

    /**
     * Stays null until createQrBitmap runs, and share passes it on as is.
     */
    private String qrContent;

    QrCodePresenter(QrCodeContract.View view) {
        this.view = view;
        userManager = UserManagerProvider.provideUserRepository();
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initListener();
        requestQrCode();
    }

    @Override
    public void createQrBitmap(String content) {
        // The link is stored before encoding, so share can reuse it even when encodeQrCode throws
        // and no image is shown.
        qrContent = content;
        try {
            Bitmap qrBitmap = StringUtils.encodeQrCode(qrContent);
            view.setQrCode(qrBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void share() {
        Bitmap bitmap = StringUtils.createQrCodeBitmap(qrContent, 300, 300);
        view.share(bitmap);
    }

    private void requestQrCode() {
        UserInfo user = userManager.getUserInfo();
        // With no stored user, no request is made and the screen stays without a code.
        if (user != null) {
            // The endpoint depends on the build's version type
            String versionType = x.app().getString(R.string.VERSION_TYPE);
            // The VERSION_TYPE string resource picks the host: that one value selects the first
            // URL, and any other value selects the second. A missing resource would fail here, not
            // fall through.
            if (versionType.equals("baoli")) {
                view.getQrCode("https://mall-a.example/mall/api/advertisement/generateUrl", user.getUserCode());
            }else {
                view.getQrCode("https://mall-b.example/mall/api/advertisement/generateUrl", user.getUserCode());
            }
        }
    }
}
