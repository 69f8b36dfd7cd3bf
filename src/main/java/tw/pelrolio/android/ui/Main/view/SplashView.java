/*
 * Declares the permission-check view that routes to login or main.
 */
package tw.pelrolio.android.ui.Main.view;

import tw.pelrolio.android.ui.Base.mvp.BaseView;

public interface SplashView extends BaseView {
    void toLoginActivity();

    void  toMainActivity();

    void checkPermission();

}
