/*
 * Pairs the web page view with the presenter that reads the launching intent; WebViewPresenter
 * calls initActionBar, setCookie, initWebView, then loadUrl.
 */
package tw.pelrolio.android.ui.Web.contract;

import android.content.Intent;

import tw.pelrolio.android.ui.Base.contract.BaseView;

public interface WebContract {

    interface WebPageView extends BaseView {
        void initActionBar();

        void initWebView();

        void setCookie(String url, String cookie);

        void loadUrl(String url);
    }

    interface IntentHandler {
        void handleIntent(Intent intent);
    }
}
