/*
 * Shows a web page inside an activity, for a URL passed in the launching intent. onCreate binds
 * the layout and then hands the intent to WebViewPresenter. The presenter calls back
 * initActionBar, setCookie, initWebView and loadUrl, in that order. setCookie clears every stored
 * cookie before it sets the single cookie it is given. The configured WebView exposes JsUrlBridge
 * to scripts as "android" and copies each page title into the toolbar. It shows progress while a
 * page loads and hands downloads to whatever app views the URL. The toolbar's home button steps
 * back through the web history before it finishes the activity.
 */
package tw.pelrolio.android.ui.Web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.LayoutWebviewNewBinding;
import tw.pelrolio.android.callback.RxResultObserver;
import tw.pelrolio.android.service.BusinessApi;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Web.contract.WebContract;
import tw.pelrolio.android.ui.Web.presenter.WebViewPresenter;

public class WebViewNewActivity extends BaseActivity implements WebContract.WebPageView {

    private LayoutWebviewNewBinding binding;
    /**
     * Intent extra key for the page URL; WebViewPresenter reads the same literal "mUrl".
     */
    public static final String mUrl = "mUrl";
    /**
     * Key string "mIsLogin", the same literal OnLineSMSPresenter reads as a boolean extra.
     */
    public static final String mIsLogin = "mIsLogin";

    private WebContract.IntentHandler intentHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        // binding must be assigned before handleIntent runs, because every view callback the
        // presenter makes goes through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.layout_webview_new);
        intentHandler = new WebViewPresenter(this);
        intentHandler.handleIntent(getIntent());

    }

    /**
     * Sends BusinessApi.login(name, pwd) through addRequest. onStart shows the progress indicator,
     * and a failure shows the message and hides it again. A success goes to the base observer's
     * onJsonResult.
     */
    public void loginApi( String smsTitle, String name, String smsContent, String pwd,
                          String url) {
        addRequest(BusinessApi.login(name, pwd), new RxResultObserver<String>() {
            @Override
            protected void onJsonResult(int code, String msg, String data) {
                super.onJsonResult(code, msg, data);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetworkError, String msg) {
                showMsg(msg);
                setProgressVisible(false);
            }

            @Override
            protected void onStart() {
                setProgressVisible(true);
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    @Override
    public void initActionBar() {
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // LayoutToDrawable comes from BaseActivity and supplies the custom up-arrow drawable.
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        binding.webView.getSettings().setDatabaseEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // 8 * 1024 * 1024 = 8,388,608 bytes, which is 8 MiB of application cache, stored under the
        // app's cache directory set next.
        binding.webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        binding.webView.getSettings().setAppCachePath(
                getApplicationContext().getCacheDir().getAbsolutePath());
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setAppCacheEnabled(true);
        binding.webView.getSettings().setGeolocationEnabled(true);
        binding.webView.getSettings().setBlockNetworkImage(false);

        binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        binding.webView.requestFocus(View.FOCUS_DOWN);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach the bridge as the global object "android"; JavaScript must be enabled
        // on the line above for this to work.
        binding.webView.addJavascriptInterface(new JsUrlBridge(), "android");
        binding.webView.getSettings().setUseWideViewPort(true);

        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.setWebChromeClient( new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Every title the page reports replaces the toolbar text, because the action bar's
                // own title is set to empty.
                WebViewNewActivity.this.binding.includeToolbar.tvTitle.setText(title);
            }
        });
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The progress indicator is shown at each page start and hidden at each finish, so
                // redirects toggle it repeatedly.
                setProgressVisible(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setProgressVisible(false);
            }
        });

        // Downloads are handed over to an external app
        binding.webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimeType,
                                        long contentLength) {
                // Only the URL is used; userAgent, contentDisposition, mimeType and contentLength
                // are ignored, and the receiving app does the actual download.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }

    @Override
    public void setCookie(String url, String cookieString) {
        // getDomain (from BaseActivity) reduces the URL to the host that the cookie is stored
        // under.
        String host = getDomain(url);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();// 移除
        // With session and persistent cookies both removed, the new cookie is the only one stored,
        // which also drops any earlier login token.
        cookieManager.removeAllCookie();
        cookieManager.setCookie(host, cookieString);
        // Flushes the cookie store so the cookie is in place before the presenter calls loadUrl.
        CookieSyncManager.createInstance(this).sync();
    }

    @Override
    public void loadUrl(String url) {
        binding.webView.loadUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home steps back one page while WebView history remains, and closes the activity
                // only at the first page.
                if (binding.webView.canGoBack())
                    binding.webView.goBack();

                else
                    finish();
                break;
        }
        // Returns true for every item, so all menu selections are treated as handled here.
        return true;
    }

    @Override
    protected void onDestroy() {
        // The WebView's children are removed and the WebView destroyed before the activity's own
        // teardown in super.onDestroy.
        binding.webView.removeAllViews();
        binding.webView.destroy();
        super.onDestroy();
    }
}
