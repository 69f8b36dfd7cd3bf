package tw.pelrolio.android.bean.Main.model;

import java.util.List;

/**
 * 基础信息: the base dictionary that the main screen downloads once a day.
 */
public class BaseInfoBean {
    private List<BaseDicBean> BaseDic;

    public List<BaseDicBean> getBaseDic() {
        return BaseDic;
    }
}
