/*
 * Declares the permission-check view that routes to login or main.
 */
package tw.pelrolio.android.ui.Main.mvp;

import tw.pelrolio.android.ui.Base.mvp.BaseView;

public interface PermissionView extends BaseView {
    void toLoginActivity();

    void  toMainActivity();

    void checkPermission();

}
