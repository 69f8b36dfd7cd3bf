/*
 * Reads and writes reminder entries through greenDAO and also reads the earliest task end time.
 * The constructor takes both DAOs from the DaoManager session for the application context, and
 * every method works through these two DAOs.
 */
package tw.pelrolio.android.bean.Main.model;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.bean.InspectionPlan.greendao.TaskBean;
import tw.pelrolio.android.bean.Main.PushSetingBean;
import tw.pelrolio.android.greendao.PushSetingBeanDao;
import tw.pelrolio.android.greendao.TaskBeanDao;
import tw.pelrolio.android.greendao.DaoManager;

public class PushSetingModel {

    private final PushSetingBeanDao mPushSetingDao;
    private final TaskBeanDao mTaskBeanDao;

    public PushSetingModel() {
        mPushSetingDao = DaoManager.getInstance(App.getApplication()).getDaoSession().getPushSetingBeanDao();
        mTaskBeanDao = DaoManager.getInstance(App.getApplication()).getDaoSession().getTaskBeanDao();
    }

    public void deleteAll() {
        mPushSetingDao.deleteAll();
    }

    /**
     * Chooses by Title: with no stored row of that Title it inserts or replaces, otherwise it
     * updates, and greenDAO's update matches the row by the bean's own key, not by Title. A null
     * bean is ignored.
     */
    public void saveUpdate(PushSetingBean pushSetingBean) {
        if (pushSetingBean != null) {
            if (getPushSetingBean(pushSetingBean.getTitle()) == null) {
                mPushSetingDao.insertOrReplace(pushSetingBean);
            } else {
                mPushSetingDao.update(pushSetingBean);
            }
        }
    }

    /**
     * @description 从本地数据获取提醒设置
     */
    public List<PushSetingBean> getPushSetingList() {
        List<PushSetingBean> pushSetings;
        // Any query failure yields an empty list, so callers get neither an exception nor null
        // from here.
        try {
            pushSetings = mPushSetingDao.queryBuilder().list();
        } catch (Exception e) {
            pushSetings = new ArrayList<>();
        }
        return pushSetings;
    }

    /**
     * Returns null when no row has this Title; greenDAO's unique throws when more than one row
     * does.
     */
    public PushSetingBean getPushSetingBean(String title) {
        return (PushSetingBean) mPushSetingDao.queryBuilder()
                .where(PushSetingBeanDao.Properties.Title.eq(title))
                .unique();
    }

    /**
     * 获取巡检接口获取数据中的最短结束时间
     */
    public String getPzEndDate() {

        // Sorts tasks by EndTime ascending and keeps only the first row, giving the smallest
        // EndTime; an empty task table gives an empty string.
        TaskBean endTimeTask = mTaskBeanDao.queryBuilder()
                .orderAsc(TaskBeanDao.Properties.EndTime)  // 升序排序
                .offset(0) //从排序后第一个位置开始
                .limit(1) //取一个数据
                .unique();

        return endTimeTask == null ? "" : endTimeTask.getEndTime();
    }

}
