package tw.pelrolio.android.bean.Base;

/**
 * 接口调用参数: token, class and command that name a call of the TWInterface service.
 */
public class InterfaceBean {
    private String mToken;
    private String mClass;
    private String mCommand;

    public String getmToken() {
        return mToken;
    }

    public void setmToken(String mToken) {
        this.mToken = mToken;
    }

    public String getmClass() {
        return mClass;
    }

    public void setmClass(String mClass) {
        this.mClass = mClass;
    }

    public String getmCommand() {
        return mCommand;
    }

    public void setmCommand(String mCommand) {
        this.mCommand = mCommand;
    }
}
