/*
 * A started service that checks stored push settings once a minute and raises a due-date reminder.
 * onCreate starts a Timer whose task runs immediately and then every 60 seconds on the timer's own
 * thread, and onDestroy cancels it. On each tick the service reads the settings from
 * PushSetingModel. For the "品质核查" entry, it works out the reminder minute as the model's end date
 * minus the entry's number of minutes. When the current minute matches that value, it posts a
 * notification through NotificationHelper and saves the entry as pushed, so later ticks skip it.
 */
package tw.pelrolio.android.service.pushSeting;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import tw.pelrolio.android.bean.Main.PushSetingBean;
import tw.pelrolio.android.bean.Main.model.PushSetingModel;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.StringUtils;

public class PushSetingService extends Service {

    private Timer timer;//定时器
    private TimerTask timerTask;
    private PushSetingModel model;

    @Override
    public void onCreate() {
        super.onCreate();
        //实例化Model层
        model = new PushSetingModel();
        //设定定时器
        timer = new Timer();

        //设定任务
        timerTask = new TimerTask() {
            @Override
            public void run() {
                checkPushSetings();
            }
        };
        // A delay of 0 runs the first check at once. With a fixed rate, runs that were delayed are
        // executed back to back to catch up.
        timer.scheduleAtFixedRate(timerTask, 0, 60000L);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Clients cannot bind; the service only runs when it is started.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer ends its thread; without it, checks would keep running after the
        // service is destroyed.
        timer.cancel();
        timerTask.cancel();
    }

    /**
     * 检测推送设置信息
     */
    private void checkPushSetings() {
        //获取当前推送设置任务信息
        List<PushSetingBean> beans = model.getPushSetingList();
        // The tick does nothing when StringUtils reports the settings list empty.
        if (StringUtils.isEmpty(beans)) {
            return;
        }
        for (PushSetingBean bean : beans) {
            if (bean == null) {
                continue;
            }

            // Formatting the time to "yyyy-MM-dd HH:mm" and parsing it back drops seconds, so
            // 10:37:42 becomes 10:37:00. This makes the value comparable with pushTime, which is
            // also whole-minute.
            long curTime = DateUtils.getTimeMillis(DateUtils.getNowTime("yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");//当前时间
            long msTime = (long) 60 * 1000;//1分
            long pushTime = 0;
            switch (bean.getTitle()) {
                case "品质核查":
                    String endTime = model.getPzEndDate();
                    if (!StringUtils.isEmpty(endTime) && bean.getCheck() && !bean.getIsPush()) {
                        // getDate holds a number of minutes before the end time. For example, an
                        // end time of 18:00 with a date of "30" gives a pushTime of 17:30.
                        pushTime = DateUtils.getTimeMillis(endTime, "yyyy-MM-dd HH:mm") - (Long.parseLong(bean.getDate()) * msTime);
                        //时间到了，推送并更新库里数据
                        if (curTime == pushTime) {
                            // This only fires when the current minute equals pushTime exactly. The
                            // entry must be checked and not yet pushed, as tested above.
                            NotificationHelper.showNotification("品质核查任务预警", "你有任务即将到期，请及时处理", 1001001);
                            // Marking and saving the entry makes the !getIsPush() test fail on
                            // later ticks, so the reminder is not repeated.
                            bean.setIsPush(true);
                            model.saveUpdate(bean);
                        }
                    }
                    break;
                // The "安全巡更" and "公区巡查" entries are recognised but take no action.
                case "安全巡更":
                    break;
                case "公区巡查":
                    break;
            }
        }
    }
}
