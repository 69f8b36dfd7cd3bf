/*
 * Handles JPush broadcasts, branching on the intent action. Registration, rich-push callback and
 * connection-change actions are only logged. Custom messages and received notifications refresh
 * the status notification. When a notification is opened, the "command" field of its EXTRA JSON
 * picks the screen to start, with MainActivity as the fallback when the extra is empty, parsing
 * fails or the command is unknown.
 */
package tw.pelrolio.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.app.AppSettings;
import tw.pelrolio.android.ui.Main.MainActivity;
import tw.pelrolio.android.ui.Report.ReportCloseActivity;
import tw.pelrolio.android.ui.Report.ReportDealActivity;
import tw.pelrolio.android.ui.Report.ReportDealDetailActivity;
import tw.pelrolio.android.ui.Report.ReportDispatchSingleDetailActivity;
import tw.pelrolio.android.ui.Report.ReportRobSingleDetailActivity;
import tw.pelrolio.android.ui.Web.MyWebViewActivity;
import tw.pelrolio.android.util.StringUtils;

public class JpushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Every broadcast first has its extras dumped to the log; this and the branches below read
        // the bundle without a null check.
        Log.d("JPush", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + describeExtras(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            // Custom messages and received notifications both only refresh the ongoing status
            // notification; the message content is not shown.
            showNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 接收到推送下来的通知");
            Log.d("JPush", "[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
            showNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 用户点击打开了通知");

            String extraJson = bundle.getString("cn.jpush.android.EXTRA");
            // An empty EXTRA opens the main screen and passes on the whole bundle.
            if (StringUtils.isEmpty(extraJson)) {
                Intent i = new Intent(context, MainActivity.class);
                i.putExtras(bundle);
                // NEW_TASK is required to start an activity from a receiver context; CLEAR_TOP
                // reuses an existing instance and drops the activities above it.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
            } else {
                try {
                    Log.e("jpush", extraJson);
                    JSONObject json = new JSONObject(extraJson);
                    // getString throws JSONException when "command" is absent, which the catch
                    // below turns into opening the main screen.
                    if (StringUtils.isEmpty(json.getString("command"))) {
                        return;
                    }

                    Intent i = null;
                    String command = json.getString("command");
                    // Example: EXTRA {"command":"INCIDENT_END"} starts ReportCloseActivity with no
                    // extras; {"command":"INCIDENT_ASSIGN","IncidentID":"7","CommID":"3"} starts
                    // the dispatch detail screen with IncidentID "7" and Commid "3".
                    switch (command) {
                        //多工单被抢
                        case "INCIDENT_SNATCH":
                            i = new Intent();
                            i.setClass(context, ReportRobSingleDetailActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i.putExtra("IncidentID", json.getString("IncidentID"));
                            // The JSON key is CommID but the intent extra is named Commid; detail
                            // screens read it under that spelling.
                            i.putExtra("Commid", json.getString("CommID"));
                            context.startActivity(i);
                            break;
                        //待抢单
                        case "INCIDENT_NORMAL":
                            // Commands whose case only breaks open nothing: tapping the
                            // notification has no visible effect for them.
                            break;
                        //待处理
                        case "INCIDENT_PROCESSING":
                            // optString defaults to empty, so a missing Class goes to the detail
                            // branch; only Class "2" opens the processing list without an incident
                            // id.
                            String reportClass = json.optString("Class", "");

                            if ("2".equals(reportClass)) {
                                i = new Intent();
                                i.setClass(context, ReportDealActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(i);
                            } else {
                                i = new Intent();
                                i.setClass(context, ReportDealDetailActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                i.putExtra("IncidentID", json.getString("IncidentID"));
                                i.putExtra("Commid", json.getString("CommID"));
                                context.startActivity(i);
                            }
                            break;
                        //转办执行
                        case "INCIDENT_TRANSMIT":
                        //整改
                        case "INCIDENT_GOBACK_AFTERCLOSE":
                            i = new Intent();
                            i.setClass(context, ReportDealDetailActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i.putExtra("IncidentID", json.getString("IncidentID"));
                            i.putExtra("Commid", json.getString("CommID"));
                            context.startActivity(i);
                            break;
                        //待审核结束
                        case "INCIDENT_END":
                            i = new Intent();
                            i.setClass(context, ReportCloseActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                            break;
                        //合同
                        case "CONTRACT_URL":
                            // A missing URL throws here, so the catch opens the main screen
                            // instead of the web view.
                            String url = json.getString("URL");

                            i = new Intent();
                            i.setClass(context, MyWebViewActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i.putExtra("Url", url);
                            context.startActivity(i);
                            break;
                        //待分派
                        case "INCIDENT_ASSIGN":
                            i = new Intent();
                            i.setClass(context, ReportDispatchSingleDetailActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i.putExtra("IncidentID", json.getString("IncidentID"));
                            i.putExtra("Commid", json.getString("CommID"));
                            context.startActivity(i);
                            break;
                        case "NEWS_ERP":

                            break;
                        case "OFFICE_WORKFLOW":
                            break;
                        case "NEWS_COMPANY":
                            break;
                        case "NEWS_ORGANIZATION":
                            break;
                        case "NEWS_COMMUNITY":
                            break;
                        case "NEWS_PLATFORM":
                            break;
                        //ERP普通消息
                        case "NORMAL":
                            break;
                        default:
                            // Any command not listed above falls back to the main screen, without
                            // the original bundle.
                            i = new Intent();
                            i.setClass(context, MainActivity.class);
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                            break;
                    }
                } catch (Exception ex) {
                    // A missing IncidentID, CommID, URL or malformed JSON all land here; the main
                    // screen is opened with the bundle, as in the empty-extra case.
                    Log.e("ex", StringUtils.isEmpty(ex.getMessage()) ? "null err msg" : ex.getMessage());
                    Intent i = new Intent(context, MainActivity.class);
                    i.putExtras(bundle);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(i);
                }
            }

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // The flag defaults to false when absent, so a missing value is logged as
            // disconnected.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w("JPush", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 将所有的 intent extra 数据拼成字符串
    private static String describeExtras(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA adds no line at all, only a separate info log.
                if (bundle.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Log.i("JPush", "This message has no Extra data");
                    continue;
                }

                try {
                    // EXTRA is expanded into one line per JSON key; for {"a":1} the line is
                    // "key:cn.jpush.android.EXTRA, value: [a - 1]". Invalid JSON adds nothing and
                    // is only logged.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e("JPush", "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * The bundle is not read: an empty message makes the notification show connection status, and
     * the sound follows the user's push-sound setting.
     */
    private void showNotification(Context context, Bundle bundle) {
        JPushJobSchedulerService.showNotification(context, "", AppSettings.getInstance().isPushSoundEnabled());
    }
}
