/*
 * Prepares WebViewNewActivity from the URL in the "mUrl" extra. It sets the toolbar, then a
 * "roadflow-token" cookie built from the current user's API token, then the WebView settings, and
 * finally loads the page. The cookie is set before loadUrl so that the first request already
 * carries it.
 */
package tw.pelrolio.android.ui.Web.presenter;

import android.content.Intent;
import android.util.Log;

import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.common.UserRepository;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.ui.Web.contract.WebContract;

public class WebViewPresenter implements WebContract.IntentHandler {
    private final UserRepository userManager;
    private final WebContract.WebPageView view;

    public WebViewPresenter(WebContract.WebPageView view) {
        this.view = view;
        userManager = UserManagerProvider.getInstance();

    }

    @Override
    public void handleIntent(Intent intent) {
        // Requires stored user info: userInfo is dereferenced below without a null check.
        UserInfo userInfo = userManager.getUserInfo();
        String url = intent.getStringExtra("mUrl");
        view.initActionBar();
        String cookie = "roadflow-token=" + userInfo.getApiToken();
        view.setCookie(url, cookie);
        view.initWebView();
        Log.e("", "" + url);
        view.loadUrl(url);
    }

}
