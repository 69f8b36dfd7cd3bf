/*
 * Stand-in for io.dcloud.feature.sdk DCUniMPSDK (uni-app mini-program host; the engine is not
 * rebuilt). It keeps the event callback the app registers; startApp has no engine to run a
 * mini program in, so it only logs the request (app id and arguments) and no event is ever sent.
 */
package io.dcloud.feature.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class DCUniMPSDK {

    public interface IOnUniMPEventCallBack {
        void onUniMPEventReceive(String event, Object data, DCUniMPJSCallback callback);
    }

    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    private IOnUniMPEventCallBack eventCallBack;

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void setOnUniMPEventCallBack(IOnUniMPEventCallBack callBack) {
        this.eventCallBack = callBack;
    }

    public void startApp(Context context, String appId, JSONObject arguments) {
        Log.i("DCUniMPSDK", "no mini-program engine in this build; not starting " + appId + " with " + arguments);
    }
}
