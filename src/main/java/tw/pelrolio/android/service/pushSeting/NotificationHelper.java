/*
 * Builds and posts a notification on the "TwPush" channel that the user cannot swipe away, and
 * vibrates the device for one second just before posting it. On Android O and later the channel is
 * registered on every call; registering an existing channel id again does not create a second
 * channel.
 */
package tw.pelrolio.android.service.pushSeting;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;

public class NotificationHelper {

    /**
     * Posting again with the same notification_id replaces the notification already shown under
     * that id instead of adding another.
     */
    public static void showNotification(String title, String content, int notification_id) {
        Application application = App.getApplication();
        NotificationManager notificationManager = (NotificationManager) App.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id must match the id given to the builder below, or Android O and later
            // will not display the notification.
            NotificationChannel mChannel = new NotificationChannel("TwPush", "TwPush", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(mChannel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(application, "TwPush");

        //设置状态栏的通知图标
        builder.setSmallIcon(R.mipmap.ic_launcher);
        //设置通知栏大图标
        builder.setLargeIcon(BitmapFactory.decodeResource(application.getResources(), R.mipmap.ic_launcher));
        //设置通知的提示消息
        builder.setTicker(application.getString(R.string.app_name));
        // The value 1 is NotificationCompat.PRIORITY_HIGH; it only affects devices before O, where
        // no channel importance applies.
        builder.setPriority(1);
        builder.setOngoing(true);
        builder.setAutoCancel(false);

        //设置显示的信息条数
        builder.setNumber(0);
        //设置通知的标题
        builder.setContentTitle(title);
        //设置通知产生的时间，会在通知信息里显示
        builder.setWhen(System.currentTimeMillis());
        //设置通知的内容
        builder.setContentText(content);
        //用builder创建通知
        Notification notification = builder.build();
        // Together with setOngoing(true), this flag means swiping and "clear all" leave the
        // notification in place; only cancelling the same id removes it.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        //振动 1000毫秒（1秒）
        Vibrator vibrator = (Vibrator) application.getSystemService(Context.VIBRATOR_SERVICE);
        // Calling the Vibrator requires the VIBRATE permission in the manifest.
        vibrator.vibrate(1000);
        //推送消息
        notificationManager.notify(notification_id, notification);
    }
}
