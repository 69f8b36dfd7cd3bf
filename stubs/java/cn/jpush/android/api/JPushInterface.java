/*
 * Stand-in for cn.jpush.android.api JPushInterface (JPush push SDK; the push service is not
 * rebuilt). Nothing remote is called: there is no push connection, stop/resume and the alias
 * are kept in memory (no tags are ever set), and alias/tag queries are answered from memory
 * by an in-app broadcast (action cn.jpush.android.intent.RECEIVE_MESSAGE) that
 * JPushMessageReceiver turns into onAliasOperatorResult / onTagOperatorResult.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public class JPushInterface {

    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_OPERATION = "operation";
    public static final String EXTRA_ALIAS = "alias";

    private static boolean stopped;
    private static String alias;

    public static boolean getConnectionState(Context context) {
        return false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    /** Page statistics hook of the SDK: nothing to count here. */
    public static void onResume(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static void getAlias(Context context, int sequence) {
        answer(context, "alias", sequence);
    }

    public static void getAllTags(Context context, int sequence) {
        answer(context, "tags", sequence);
    }

    private static void answer(Context context, String operation, int sequence) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_OPERATION, operation);
        intent.putExtra(EXTRA_ALIAS, alias);
        context.sendBroadcast(intent);
    }
}
