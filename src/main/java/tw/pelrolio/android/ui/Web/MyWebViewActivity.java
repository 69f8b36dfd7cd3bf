/*
 * Hosts a WebView that the presenter configures and loads through the view callbacks. onCreate
 * binds the views and hands the intent to the presenter, which then calls back to set up
 * listeners, the action bar, the web view and the page. The web clients report page titles and
 * started URLs back to the presenter. The toolbar's Up button walks back through the page history
 * before it closes the screen.
 */
package tw.pelrolio.android.ui.Web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.ui.Base.BaseActivity;
import tw.pelrolio.android.ui.Web.onlinesms.OnLineSMSView;
import tw.pelrolio.android.ui.Web.onlinesms.impl.OnLineSMSPresenter;
import tw.pelrolio.android.ui.Web.view.OnLineSMSWebView;

/**
 * Web page screen of the home tiles, the user tab and the contract push: shows the page of the
 * "Url" extra (optional "URL_Title" for the title). OnLineSMSPresenter reads the intent and drives
 * this screen; the page may ask for report page addresses through JsUrlBridge ("android").
 */
public class MyWebViewActivity extends BaseActivity implements OnLineSMSWebView {

    private OnLineSMSView presenter;
    private Toolbar toolbar;
    private TextView tvTitle;
    private WebView webView;
    private View llOnLineSMSBox;
    private EditText etOnLineSMSContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar(true);
        setContentView(R.layout.activity_my_webview);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        webView = (WebView) findViewById(R.id.web_view);
        llOnLineSMSBox = findViewById(R.id.ll_online_sms_box);
        etOnLineSMSContent = (EditText) findViewById(R.id.et_online_sms_content);
        // The presenter is created only after every view field is bound, since handleIntent can
        // call back into them at once.
        presenter = new OnLineSMSPresenter(this);
        presenter.handleIntent(getIntent());
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_online_sms_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before it reaches the presenter, so whitespace-only input
                // arrives empty.
                presenter.sendReply(etOnLineSMSContent.getText().toString().trim());
            }
        });
        // Files the page links to are handed to the presenter, which opens them from the ERP server.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimeType, long contentLength) {
                presenter.downloadFile(url);
            }
        });
    }

    @Override
    public void initActionBar(String title) {
        setSupportActionBar(toolbar);
        // The action bar's own title is blanked; the layout's title view and the custom home
        // indicator stand in for it.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(LayoutToDrawable());
        // This goes through the setTitle override below to the toolbar text view, not the activity
        // title.
        setTitle(title);
    }

    @Override
    public void setTitle(String title) {
        // Overriding the String form of setTitle routes every title, including those from the
        // presenter, into the layout's title view.
        tvTitle.setText(title);
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void initWebView() {
        // JavaScript and DOM storage let page scripts run and keep local state. Wide viewport with
        // overview mode fits pages to the screen width.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // The interface must be registered before a page loads for that page to see it.
        webView.addJavascriptInterface(new JsUrlBridge(), "android");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each page title goes to the presenter rather than straight to the toolbar.
                presenter.setTitle(title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every started navigation is reported to the presenter before the spinner shows,
                // and onPageFinished hides the spinner again.
                presenter.logUrl(url);
                setProgressVisible(true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void loadUrl(String url, boolean hasHeaders) {
        UserInfo userInfo = UserManagerProvider.getInstance().getUserInfo();
        // Without a logged-in user, or when headers are not asked for, the page loads with no
        // token header; loadUrl(url, true) before login loads the page plain.
        if (hasHeaders && userInfo != null) {
            // The pages know the user by the same token header as the app's requests.
            Map<String, String> headers = new HashMap<>();
            headers.put("roadflow-token", userInfo.getApiToken());
            webView.loadUrl(url, headers);
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void loadData(String data) {
        // The HTML is loaded with the ERP address as its base, so its relative links and resources
        // resolve against that server.
        webView.loadDataWithBaseURL(getString(R.string.ERP_URL), data, "text/html", "utf-8", null);
    }

    @Override
    public void login() {
        // The token travels with the page request, so logging in is loading the page with it.
        presenter.reloadUrl();
    }

    @Override
    public void showOnLineSMSBox() {
        llOnLineSMSBox.setVisibility(View.VISIBLE);
    }

    @Override
    public void setEtOnLineSMSContentDrawableLeft(Drawable drawable) {
        // setCompoundDrawables draws the drawable at the bounds it already has, so the caller must
        // set those bounds or nothing appears.
        etOnLineSMSContent.setCompoundDrawables(drawable, null, null, null);
    }

    // The app has no online message or internal information service: no opener passes a message,
    // so these are not reached.
    @Override
    public void onLineSMSSend(String appContent, String content, String MessageId, String ReceiverName, String Title) {
    }

    @Override
    public void getInternalInformationDetail(String messageId, int type) {
    }

    @Override
    public void toSelectReplyPerson() {
    }

    @Override
    public void getOnLineSMSDetail(String messageId) {
    }

    @Override
    public void changeOnLineSMSReadStatus(String messageId) {
    }

    @Override
    public void downloadAndOpenFile(String fileName, String downloadUrl) {
        // Opening is handed over to an external app, as the new web view does with downloads.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fileName)));
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up acts as page back while the web view has history, and closes the screen only from
            // the first page.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Child views are removed and the web view destroyed before super.onDestroy, releasing it
        // along with the screen.
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }
}
