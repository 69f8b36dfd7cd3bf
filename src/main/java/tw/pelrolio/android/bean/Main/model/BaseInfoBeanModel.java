/*
 * Stores the base dictionary in the xUtils database obtained from CacheUtil, reads it back, and
 * lists the stored risk levels. Each method catches DbException itself and prints it, so callers
 * never see the failure. Instead they get a fallback: false, null, nothing done, or an empty level
 * list.
 */
package tw.pelrolio.android.bean.Main.model;

import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;

import tw.pelrolio.android.util.CacheUtil;
import tw.pelrolio.android.util.DateUtils;

/**
 * 基础字典的本地存储 (xUtils database).
 */
public class BaseInfoBeanModel {

    /**
     * A day-only pattern, so any two saves on the same day produce equal SaveDate strings whatever
     * the time.
     */
    private static final String DAY = "yyyy-MM-dd";

    /**
     * True when the stored dictionary was saved on an earlier day and needs refreshing.
     */
    public boolean isBaseDic() {
        try {
            // Counts rows whose SaveDate differs from today: a row saved on an earlier day gives
            // true. An empty table gives false, so an empty store by itself never reports a
            // refresh.
            return CacheUtil.getInstance().getDbManager().selector(BaseDicBean.class)
                    .where("SaveDate", "!=", DateUtils.format(DAY)).count() > 0;
        } catch (DbException e) {
            e.printStackTrace();
            return false;
        }
    }

    public List<BaseDicBean> getBaseDicList() {
        try {
            return CacheUtil.getInstance().getDbManager().selector(BaseDicBean.class).findAll();
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void saveBaseInfoBean(BaseInfoBean info) {
        // A null reply or one without a dictionary list leaves the stored rows untouched.
        if (info == null || info.getBaseDic() == null) {
            return;
        }
        String today = DateUtils.format(DAY);
        for (BaseDicBean dic : info.getBaseDic()) {
            dic.setSaveDate(today);
        }
        try {
            // Inserts the new rows without removing earlier ones; deleteAll is what removes them.
            CacheUtil.getInstance().getDbManager().save(info.getBaseDic());
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void deleteAll() {
        try {
            CacheUtil.getInstance().getDbManager().delete(BaseDicBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * The stored risk levels from the lowest factor up to the given highest level (all of them
     * when it is empty or unknown).
     */
    public List<RiskLevel> getRiskLevelList(String maximumLevelName) {
        List<RiskLevel> result = new ArrayList<>();
        try {
            // Sorted by Coefficient ascending, so the loop walks from the smallest factor up.
            List<RiskLevel> levels = CacheUtil.getInstance().getDbManager().selector(RiskLevel.class)
                    .orderBy("Coefficient").findAll();
            if (levels == null) {
                return result;
            }
            for (RiskLevel level : levels) {
                result.add(level);
                // The matching level is added before the break, so it is included. For example,
                // factors 1, 2 and 3 with the name of the second give the first two levels. An
                // empty, null or unknown name matches nothing, so every level is returned.
                if (level.getLevel() != null && level.getLevel().equals(maximumLevelName)) {
                    break;
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }
}
