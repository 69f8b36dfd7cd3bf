package tw.pelrolio.android.common;

import java.util.List;

import tw.pelrolio.android.bean.Main.MainBean;

/**
 * 主功能数据仓库
 */
public interface MainRepository {
    
    /**
     * 获取首页功能列表
     */
    List<MainBean> getMainItems();
}
