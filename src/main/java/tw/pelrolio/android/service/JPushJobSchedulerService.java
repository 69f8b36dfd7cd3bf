/*
 * Keeps push delivery alive and visible through a persistent status notification, with a job
 * scheduled under a fixed id and an optional alert sound. scheduleJob cancels and re-registers the
 * job, and onStartJob only logs, reporting no pending work. showNotification resumes a stopped
 * push service, then posts or refreshes one ongoing notification whose text is either the given
 * message or a connection-status line. All system services, the job builder, the notification
 * builder and the media player are static fields created on first use and reused by every later
 * call.
 */
package tw.pelrolio.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import java.util.concurrent.TimeUnit;

import tw.pelrolio.android.R;

public class JPushJobSchedulerService extends JobService {

    /**
     * Static caches filled lazily on first use, shared by scheduleJob and showNotification for the
     * life of the process.
     */
    private static JobScheduler jobScheduler;
    private static JobInfo.Builder jobInfoBuilder;
    private static NotificationManager notificationManager;
    private static AudioManager audioManager;
    /**
     * Built once with the fixed icon, title, channel and delete intent; later calls only change
     * its timestamp and text.
     */
    private static NotificationCompat.Builder notificationBuilder;
    /**
     * Created on the first call that asks for sound and reused, so repeated alerts replay the same
     * clip instead of creating players.
     */
    private static MediaPlayer mediaPlayer;

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        // Returning false tells JobScheduler the work finished on the main thread, so no
        // jobFinished call is needed.
        Log.e("推送服务", "JPushJob运行中");
        return false;
    }

    public static void scheduleJob(Context context) {
        if (null == context) {
            return;
        }

        try {
            // System services and the ComponentName held in static fields are taken from the
            // application context, which lives as long as the process.
            context = context.getApplicationContext();
            if (null == context) {
                return;
            }

            if (null == jobScheduler) {
                jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                if (null == jobScheduler) {
                    return;
                }
            }

            // Clears any pending job with this id, so each call restarts the timing instead of
            // leaving an earlier schedule in place.
            jobScheduler.cancel(123456789);

            // The builder keeps its settings after the first call, so changes to the timing below
            // only apply after a process restart.
            if (null == jobInfoBuilder) {
                jobInfoBuilder = new JobInfo.Builder(123456789,
                        new ComponentName(context, JPushJobSchedulerService.class));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // From Android N on this is a one-shot job run between 10 and 15 seconds after
                    // scheduling; backoff policy 0 is linear.
                    jobInfoBuilder.setOverrideDeadline(TimeUnit.SECONDS.toMillis(15));
                    jobInfoBuilder.setMinimumLatency(TimeUnit.SECONDS.toMillis(10));
                    jobInfoBuilder.setBackoffCriteria(TimeUnit.SECONDS.toMillis(10), 0);
                } else {
                    jobInfoBuilder.setPeriodic(1000);
                }
                // A persisted job survives reboot, which needs the RECEIVE_BOOT_COMPLETED
                // permission at build time or schedule will fail.
                jobInfoBuilder.setPersisted(true);
            }

            JobInfo jobInfo = jobInfoBuilder.build();
            jobScheduler.schedule(jobInfo);
        } catch (Exception ex) {
            Log.e("doJobService", ex.getMessage());
        }
    }

    public static void showDefaultNotification(Context context) {
        showNotification(context, null, false);
    }

    public static void showNotification(Context context, String message, boolean isPlaySound) {
        if (null == context) {
            return;
        }

        Context applicationContext = context.getApplicationContext();
        if (null == applicationContext) {
            return;
        }

        // Showing the status notification also restarts push delivery if it was stopped.
        if (JPushInterface.isPushStopped(applicationContext)) {
            JPushInterface.resumePush(applicationContext);
        }

        if (null == notificationManager) {
            notificationManager = (NotificationManager) applicationContext.getSystemService(NOTIFICATION_SERVICE);
            if (null == notificationManager) {
                return;
            }
        }

        // Creating a channel that already exists does not change it, so calling this on every
        // refresh is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("TwPush", "TwPush", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
        }

        if (null == notificationBuilder) {
            notificationBuilder = new NotificationCompat.Builder(applicationContext, "TwPush");
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(applicationContext.getResources(), R.mipmap.ic_launcher));
            notificationBuilder.setTicker(applicationContext.getString(R.string.app_name));
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            notificationBuilder.setOngoing(true);
            notificationBuilder.setAutoCancel(false);
            notificationBuilder.setNumber(0);
            notificationBuilder.setContentTitle("消息推送");
            // Removing the notification broadcasts this action to JPushDeleteReceiver.
            notificationBuilder.setDeleteIntent(PendingIntent.getBroadcast(applicationContext, 0, new Intent("tw.pelrolio.android.service.action_jpush_delete", null, applicationContext, JPushDeleteReceiver.class), 0));
            notificationBuilder.setContentIntent(null);
        }
        notificationBuilder.setWhen(System.currentTimeMillis());
        // Empty or null message: the text reports whether the push connection is up, otherwise the
        // message is shown as is.
        if (null == message || "".equals(message)) {
            if (JPushInterface.getConnectionState(applicationContext.getApplicationContext())) {
                notificationBuilder.setContentText("服务正在运行中");
            } else {
                notificationBuilder.setContentText("服务连接失败,正在重新连接...");
            }
        } else {
            notificationBuilder.setContentText(message);
        }
        Notification notification = notificationBuilder.build();
        // FLAG_NO_CLEAR keeps the notification when the user clears all notifications.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        // The fixed id 10001 makes every call replace the same notification rather than add a new
        // one.
        notificationManager.notify(10001, notification);

        if (isPlaySound) {
            if (null == mediaPlayer) {
                mediaPlayer = MediaPlayer.create(applicationContext, R.raw.push_alert_property);
                mediaPlayer.setVolume(1, 1);
            }
            if (null == audioManager) {
                audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            }

            // If the clip is still playing it jumps back near its start instead of overlapping a
            // second playback.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.seekTo(1);
            } else {
                mediaPlayer.start();
            }
        }
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }
}
