/*
 * Lists the operations of the online message screen's presenter, which OnLineSMSPresenter
 * implements. It covers routing the launching intent, rewriting news HTML, classifying and
 * resolving attachment URLs, choosing a reply recipient, and filling the message template before
 * results reach the web view.
 */
package tw.pelrolio.android.ui.Web.onlinesms;

import android.content.Intent;

import tw.pelrolio.android.bean.OnLineSMS.OnLineSMSDepUserBean;

public interface OnLineSMSView {
    void handleIntent(Intent intent);

    void showNewsDetail(String NewsDetail);

    void reloadUrl();

    boolean isFileUrl(String downloadUrl);

    void downloadFile(String downloadUrl);

    void setTitle(String title);

    void sendReply(String smsContent);

    void selectReplyPerson();

    void setReplyUser(OnLineSMSDepUserBean replyUser);

    void loadTemplate(String smsContent);

    void logUrl(String toString);

    String getUserCode();

    String getServerUrl();

    String getCommID();

    void exitWithMessage();
}
