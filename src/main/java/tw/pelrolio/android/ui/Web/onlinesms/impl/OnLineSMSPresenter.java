/*
 * Decides what the online message web screen shows and handles the actions the screen sends back.
 * handleIntent sets up the OnLineSMSWebView and reads the intent. It then loads a URL, fetches
 * internal information or a message detail, or renders stored news HTML. handleIntent stores url,
 * smsBean and isUrlMode, and reloadUrl, sendReply, setReplyUser and loadTemplate read them later,
 * so it must run first. showNewsDetail and loadTemplate build HTML for view.loadData. isFileUrl
 * and downloadFile classify attachment links and turn them into an absolute address and a file
 * extension.
 */
package tw.pelrolio.android.ui.Web.onlinesms.impl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.x;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppSession;
import tw.pelrolio.android.bean.Main.ERPMessageBean;
import tw.pelrolio.android.bean.News.NewsInfoBean;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSBean;
import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepUserBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.bean.internalInformation.InternalInformationListBean;
import tw.pelrolio.android.common.NewsRepository;
import tw.pelrolio.android.common.UserRepository;
import tw.pelrolio.android.common.data.NewsManagerFactory;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.ui.Web.view.OnLineSMSWebView;
import tw.pelrolio.android.ui.Web.onlinesms.OnLineSMSView;
import tw.pelrolio.android.util.DimenUtils;
import tw.pelrolio.android.util.StringUtils;

public class OnLineSMSPresenter implements OnLineSMSView {

    /**
     * Starts true; only the news branch of handleIntent sets it false, and the last branch of
     * handleIntent reads it.
     */
    private boolean isUrlMode = true;
    private final UserRepository userManager;
    private final NewsRepository newsManager;
    private final OnLineSMSWebView view;
    private OnLineSMSBean smsBean;
    private String url;
    private final Pattern titlePattern;
    /**
     * null means the reply goes to the original sender; otherwise it goes to the user picked
     * through selectReplyPerson.
     */
    private OnLineSMSDepUserBean replyUser;

    public OnLineSMSPresenter(OnLineSMSWebView webView) {
        this.view = webView;
        userManager = UserManagerProvider.getInstance();
        newsManager = NewsManagerFactory.getInstance();
        titlePattern = Pattern.compile("");

    }

    @Override
    public void handleIntent(Intent intent) {

        // The view is set up (toolbar, WebView, listeners) before any payload is read, so every
        // branch below can load content into it.
        String title = intent.getStringExtra("URL_Title");
        view.initActionBar(title);
        view.initWebView();
        view.initListener();
        smsBean = (OnLineSMSBean) intent.getSerializableExtra("OnLineSMSBean");
        url = intent.getStringExtra("Url");
        boolean mIsLogin = intent.getBooleanExtra("mIsLogin", false);
        Log.e("", "" + url);
        String mDynamic = intent.getStringExtra("dynamic");
        InternalInformationListBean internalInformationBean = (InternalInformationListBean) intent
                .getSerializableExtra("InternalInformationBean");
        ERPMessageBean.NotifiesBean notifiesBean = (ERPMessageBean.NotifiesBean) intent
                .getSerializableExtra("param_internal_main_notice_bean");
        // A non-empty "Url" loads directly unless "mIsLogin" is true. Example: Url "a" with
        // mIsLogin false loads "a"; the same Url with mIsLogin true falls to the else and, without
        // other payloads, reaches the final branch.
        if (!StringUtils.isEmpty(url) && !mIsLogin) {
            view.loadUrl(url, true);
        } else {
            // The internal information and notice checks are independent ifs, so both can request
            // details. The message, dynamic and news chain below still runs after them.
            if (internalInformationBean != null) {
                // "level" defaults to 0 when the extra is absent.
                int level = intent.getIntExtra("level", 0);
                setTitle("");
                view.getInternalInformationDetail(internalInformationBean.getIID(), level);
            }
            if (notifiesBean != null) {
                int level = intent.getIntExtra("level", 0);
                setTitle("");
                view.getInternalInformationDetail(notifiesBean.getIID(), level);
            }
            if (smsBean != null) {
                Matcher matcher = titlePattern.matcher(smsBean.getMsgTitle());
                if (matcher.find()) {
                    matcher.groupCount();
                }
                setTitle("");
                // The reply box is shown only when the message has a sender name; sendReply
                // refuses messages without one.
                if (!StringUtils.isEmpty(smsBean.getSendManName())) {
                    view.showOnLineSMSBox();
                }
                // Resets the reply target to the sender and draws its "@name" label; this needs
                // smsBean, which is non-null here.
                setReplyUser(null);
                view.changeOnLineSMSReadStatus(smsBean.getMessageCode());

                view.getOnLineSMSDetail(smsBean.getMessageCode());
            } else if (!StringUtils.isEmpty(mDynamic)) {
                view.loadUrl(mDynamic, true);
            } else if (StringUtils.isEmpty(url)) {
                // News mode: url becomes the stored news HTML, or "" when no news item matches the
                // id (default 0), and it is rendered with loadData.
                isUrlMode = false;
                int newsId = intent.getIntExtra("", 0);
                NewsInfoBean newsInfo = newsManager.getNewsById(newsId);
                if (newsInfo == null) {
                    url = "";
                } else {
                    url = newsInfo.getContent();
                }
                view.loadData(url);
            } else {
                if (isUrlMode) {
                    if (url.contains("http://dev-admin.xlink"))
                        view.loadUrl(url, true);
                    else {
                        view.login();
                    }
                } else {
                    view.loadData(url);
                }
            }
        }
    }

    @Override
    public void logUrl(String url) {
        Log.e("url",url);
    }

    @Override
    public String getUserCode() {
        UserInfo userinfo = userManager.getUserInfo();
        // Returns "" instead of null when no user info is stored, and getCommID below does the
        // same.
        return userinfo == null ? "" : userinfo.getUserCode();
    }

    @Override
    public String getCommID() {
        UserInfo userInfo = userManager.getUserInfo();
        return userInfo == null ? "" : userInfo.getCommID();
    }

    @Override
    public String getServerUrl() {
        return AppSession.getInstance().getString("");
    }

    @Override
    public void showNewsDetail(String NewsDetail) {
        Log.e("toNewsDetail", "" + userManager.getLoginUser().getNet());
        String ERP_URL = x.app().getString(R.string.ERP_URL);
        // The double-quoted img src and href attributes that start exactly with /hm/m_main/ get
        // that prefix replaced by ERP_URL. With ERP_URL "E", src="/hm/m_main/a.png" becomes
        // src="Ea.png", so ERP_URL must itself end with the server's matching path.
        String NewsDetail2 = NewsDetail;
        // Relative resource paths are made absolute against the ERP server
        if (NewsDetail2.contains("<img src=\"/hm/m_main/")) {
            NewsDetail2 = NewsDetail2.replace("<img src=\"/hm/m_main/",
                    "<img src=\"" + ERP_URL);
        }
        if (NewsDetail2.contains("href=\"/hm/m_main/")) {
            NewsDetail2 = NewsDetail2.replace("href=\"/hm/m_main/",
                    "href=\"" + ERP_URL);
        }
        view.loadData(NewsDetail2);
    }

    @Override
    public void reloadUrl() {
        // Reloads the url field as last set by handleIntent, which in news mode holds the news
        // content rather than an address.
        view.loadUrl(url, true);
    }

    @Override
    public boolean isFileUrl(String downloadUrl) {
        // Returns false for null or empty input. Matching is case-insensitive because the URL is
        // lowercased first. A URL containing oaimageview.aspx qualifies through the first test
        // only when it ends in png or jpg.
        boolean isFile = false;
        if (!StringUtils.isEmpty(downloadUrl)) {
            String downloadUrlLowerCase = downloadUrl.toLowerCase();
            if (downloadUrlLowerCase.contains("oaimageview.aspx")
                    && (downloadUrlLowerCase.endsWith("png") || downloadUrlLowerCase.endsWith("jpg")))
                isFile = true;
            else if (downloadUrlLowerCase.endsWith("doc") || downloadUrlLowerCase.endsWith("")
                    || downloadUrlLowerCase.endsWith("") || downloadUrlLowerCase.endsWith("")
                    || downloadUrlLowerCase.endsWith("") || downloadUrlLowerCase.endsWith("csv")
                    || downloadUrlLowerCase.endsWith("pdf") || downloadUrlLowerCase.endsWith("")
                    || downloadUrlLowerCase.endsWith("txt"))
                isFile = true;
        }
        return isFile;
    }

    @Override
    public void downloadFile(String downloadUrl) {
        // Without a logged-in user the screen shows a message and exits instead of downloading.
        if (userManager.getLoginUser() == null) {
            view.showMsg("");
            view.exit();
        } else {

            String ERP_URL = App.getApplication().getString(R.string.ERP_URL);
            if (!StringUtils.isEmpty(ERP_URL)) {
                String fileName = "";
                // The file path is taken from the first marker that matches. After "?name=" it is
                // the rest of the string; with "?FileName=" it is the text after "&AdjunctFile="
                // if present, or otherwise after "?FileName=". Backslashes become forward slashes.
                if (downloadUrl.contains("?name=")) {
                    fileName = downloadUrl.substring(downloadUrl.indexOf("?name=") + "?name=".length())
                            .replace("\\", "/");
                } else if (downloadUrl.contains("?FileName=")) {
                    if (downloadUrl.contains("&AdjunctFile=")) {
                        fileName = downloadUrl.substring(
                                downloadUrl.indexOf("&AdjunctFile=") + "&AdjunctFile=".length()).replace("\\", "/");
                    } else {
                        fileName = downloadUrl.substring(
                                downloadUrl.indexOf("?FileName=") + "?FileName=".length()).replace("\\", "/");
                    }
                } else if (downloadUrl.toUpperCase().contains("")) {
                    if (!downloadUrl.startsWith(ERP_URL)) {
                        fileName = downloadUrl.replace("".toUpperCase(), "");
                    } else {
                        fileName = downloadUrl.replace(ERP_URL, "");
                    }
                }
                // Example: "...?name=\docs\a.PDF" yields "/docs/a.PDF", then "docs/a.PDF", then
                // ERP_URL + "docs/a.PDF", with extension "pdf". Paths already starting with http
                // are kept as they are.
                if (fileName.startsWith("/"))
                    fileName = fileName.substring(1);
                if (!fileName.startsWith("http")) {
                    fileName = ERP_URL + fileName;
                }

                // The extension is the text after the last dot, lowercased. With no dot,
                // lastIndexOf returns -1 and the whole fileName becomes the extension.
                String currentExtension = fileName.substring(
                        fileName.lastIndexOf(".") + 1).toLowerCase();
                view.downloadAndOpenFile(fileName, currentExtension);
            }
        }
    }

    @Override
    public void setTitle(String title) {
        view.setTitle(title);
    }

    @Override
    public void sendReply(String smsContent) {
        // Three outcomes: no message bean shows a message, a system message (empty sender name) is
        // refused, and otherwise the reply is sent. The recipient is replyUser's code, or the
        // original sender when no reply user is chosen.
        if (smsBean == null) {
            view.showMsg("");
        } else if (StringUtils.isEmpty(smsBean.getSendManName())) {
            view.showMsg("系统消息不允许回复/转发");
        } else {
            view.onLineSMSSend(smsBean.getMessageCode(), smsContent, replyUser == null ? smsBean.getSendMan()
                    : replyUser.getUserCode(), smsBean.getUserCode(), smsBean.getDepName());
        }
    }

    @Override
    public void selectReplyPerson() {
        // Resets the target to the original sender before opening the picker, so cancelling the
        // picker leaves the reply addressed to the sender.
        setReplyUser(null);
        view.toSelectReplyPerson();
    }

    @Override
    public void setReplyUser(OnLineSMSDepUserBean temp) {
        this.replyUser = temp;
        String replyName = "";
        // With temp null this reads smsBean, so it must not be called before handleIntent has
        // stored a message bean.
        if (this.replyUser == null) {
            replyName = "@" + smsBean.getSendManName();
        } else {
            replyName = "@" + this.replyUser.getUserName();
        }
        // Renders the "@name" prefix as a drawable for the reply input
        Paint TextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        TextPaint.setColor(Color.BLACK);
        // The text size is 42 pixels, while the bitmap height is 42 dp converted to pixels. The
        // bitmap is the text width plus 20 px wide and is cleared to fully transparent.
        TextPaint.setTextSize(42);
        Rect rect = new Rect();
        TextPaint.getTextBounds(replyName, 0, replyName.length(), rect);
        TextPaint.setDither(true);
        TextPaint.setFilterBitmap(true);
        Bitmap bitmap = Bitmap.createBitmap(rect.width() + 20,
                DimenUtils.dp2px(x.app().getApplicationContext(), 42), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0x00000000);
        Canvas addreply = new Canvas(bitmap);
        // The baseline sits at half the bitmap height plus a quarter of the text height, using
        // integer division. Example: height 126 and text height 30 give 63 + 7 = 70.
        addreply.drawText(replyName, 0f, (float) (bitmap.getHeight() / 2 + rect.height() / 4), TextPaint);
        Drawable drawableleft = new BitmapDrawable(x.app().getResources(), bitmap);
        // The bounds use the bare text width, without the 20 px added to the bitmap, so the
        // drawable is laid out narrower than the bitmap.
        drawableleft.setBounds(0, 0, rect.width(),
                DimenUtils.dp2px(x.app().getApplicationContext(), 42));
        view.setEtOnLineSMSContentDrawableLeft(drawableleft);
    }

    @Override
    public void loadTemplate(String smsContent) {
        String smsDetail2;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Reads the whole asset in 1024-byte chunks into memory; toString decodes with the
            // platform default charset, which is UTF-8 on Android.
            InputStream in = x.app().getAssets().open("online_sms_tpl.html");
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            in.close();
            baos.close();
            smsDetail2 = baos.toString();
        } catch (IOException e) {
            e.printStackTrace();
            // On IOException the exception text takes the place of the template, so the
            // replacements and loadData still run on that text.
            smsDetail2 = e.getLocalizedMessage();
        }
        // Each placeholder is a string resource, and String.replace swaps every literal occurrence
        // of it with the field from smsBean or with the given content.
        smsDetail2 = smsDetail2
                .replace(x.app().getString(R.string.online_sms_tpl_title), smsBean.getMsgTitle())
                .replace(x.app().getString(R.string.online_sms_tpl_dep_name), smsBean.getSendManDepName())
                .replace(x.app().getString(R.string.online_sms_tpl_user_name), smsBean.getSendManName())
                .replace(x.app().getString(R.string.online_sms_tpl_time), smsBean.getSendTime())
                .replace(x.app().getString(R.string.online_sms_tpl_content), smsContent);
        view.loadData(smsDetail2);
    }

    @Override
    public void exitWithMessage() {
        view.showMsg("");
        // Gives the user one second (1,000 ms) to see the message before the screen closes on x's
        // task handler.
        x.task().postDelayed(new Runnable() {

            @Override
            public void run() {
                view.exit();
            }
        }, 1_000L);
    }

}
