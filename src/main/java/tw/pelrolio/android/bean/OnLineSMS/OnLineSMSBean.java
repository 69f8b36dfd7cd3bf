/*
 * Every field is read-only: there are no setters and no constructor sets them. So values arrive
 * only through deserialization, such as parsing a message list. Because the class is Serializable,
 * the whole object can travel in one Intent extra.
 */
package tw.pelrolio.android.bean.OnLineSMS;

import java.io.Serializable;

/**
 * 在线消息: one received online message, passed to the web view screen as the "OnLineSMSBean" extra.
 */
public class OnLineSMSBean implements Serializable {
    private String MessageCode;
    private String MsgTitle;
    private String SendMan;
    private String SendManName;
    private String SendManDepName;
    private String SendTime;
    private String UserCode;
    private String DepName;

    public String getMessageCode() {
        return MessageCode;
    }

    public String getMsgTitle() {
        return MsgTitle;
    }

    public String getSendMan() {
        return SendMan;
    }

    public String getSendManName() {
        return SendManName;
    }

    public String getSendManDepName() {
        return SendManDepName;
    }

    public String getSendTime() {
        return SendTime;
    }

    public String getUserCode() {
        return UserCode;
    }

    public String getDepName() {
        return DepName;
    }
}
