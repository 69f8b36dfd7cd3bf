package tw.pelrolio.android.bean.Main;

import java.io.Serializable;

/**
 * ERP 消息: the ERP message reply; its notices are opened in the web view screen.
 */
public class ERPMessageBean implements Serializable {

    /**
     * 通知: one notice, passed as the "param_internal_main_notice_bean" extra.
     */
    public static class NotifiesBean implements Serializable {
        private String IID;

        public String getIID() {
            return IID;
        }
    }
}
