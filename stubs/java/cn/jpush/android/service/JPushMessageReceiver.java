/*
 * Stand-in for cn.jpush.android.service JPushMessageReceiver (JPush push SDK; the push service
 * is not rebuilt): receives the answers that the JPushInterface stand-in broadcasts and hands
 * them to onAliasOperatorResult / onTagOperatorResult.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) return;
        // No tags are ever set in the stand-in, so a tag answer carries none.
        JPushMessage message = new JPushMessage(0, intent.getStringExtra(JPushInterface.EXTRA_ALIAS), null);
        if ("tags".equals(intent.getStringExtra(JPushInterface.EXTRA_OPERATION))) {
            onTagOperatorResult(context, message);
        } else {
            onAliasOperatorResult(context, message);
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
