package tw.pelrolio.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the delete intent of the push service's status notification and shows it again, so the
 * notification stays while the push service runs.
 */
public class JPushDeleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        JPushJobSchedulerService.showDefaultNotification(context);
    }
}
