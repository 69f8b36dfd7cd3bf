package tw.pelrolio.android.bean.Main;

/**
 * 首页功能磁贴: badge count, icon, function name, memo ("000000" = needs a chosen community) and
 * the module code that the badge counts are keyed by.
 */
public class MainInfoBean {
    public long count;
    public int resId;
    public String funName;
    public String Momo;
    public String codes;

    public MainInfoBean(long count, int resId, String funName, String momo, String codes) {
        this.count = count;
        this.resId = resId;
        this.funName = funName;
        this.Momo = momo;
        this.codes = codes;
    }
}
