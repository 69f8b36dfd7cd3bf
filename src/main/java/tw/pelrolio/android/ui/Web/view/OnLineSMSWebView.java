/*
 * Contract for an online-message screen built around a web view. The presenter calls these methods
 * to set up the listener, action bar, title and web view, to load a URL or raw data, and to show a
 * reply box. It can also send a reply, fetch a message or mark it read, pick reply recipients, log
 * in, download and open a file, or exit.
 */
package tw.pelrolio.android.ui.Web.view;

import android.graphics.drawable.Drawable;

import tw.pelrolio.android.ui.Base.contract.BaseView;

public interface OnLineSMSWebView extends BaseView {

    void initListener();

    void initActionBar(String title);

    void setTitle(String title);

    void initWebView();

    void loadUrl(String url, boolean hasHeaders);

    void loadData(String data);

    void onLineSMSSend(String appContent, String content, String MessageId,
                       String ReceiverName, String Title);

    void showOnLineSMSBox();

    void setEtOnLineSMSContentDrawableLeft(Drawable drawable);

    void getInternalInformationDetail(String messageId, int type);

    void toSelectReplyPerson();

    void exit();

    void getOnLineSMSDetail(String messageId);

    void changeOnLineSMSReadStatus(String messageId);

    void login();

    void downloadAndOpenFile(String fileName, String downloadUrl);
}
