/*
 * Handles xUtils request callbacks by parsing the response body as JSON and routing it to the
 * doSuccess, doFailure and doFinish hooks. A reply counts as success only when "Result" exists and
 * is true. The payload is taken from "data", or else from "Data". Transport errors and unparseable
 * bodies also end in doFailure with a user-facing message. onFinished drives doFinish.
 */
package tw.pelrolio.android.callback;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import tw.pelrolio.android.util.StringUtils;

/**
 * Callback的基类类
 */
public class XCallback<ResultType> implements Callback.CommonCallback<ResultType> {
    protected void doSuccess(String result) {

    }

    protected void doFailure(String msg) {

    }

    protected void doFinish() {

    }


    @Override
    public void onSuccess(Object result) {
        Log.e("data", result.toString());
        try {
            JSONObject jsonObject = new JSONObject(result.toString());
            // A missing or false "Result" sends the reply down the failure branch. In both
            // branches the lowercase "data" key is checked before "Data".
            if (jsonObject.has("Result") && jsonObject.getBoolean("Result")) {
                if (jsonObject.has("data")) {
                    doSuccess(jsonObject.getString("data"));
                } else if (jsonObject.has("Data")) {
                    doSuccess(jsonObject.getString("Data"));
                } else {
                    // When Result is true but neither payload key is present, the whole JSON text
                    // goes to doFailure.
                    doFailure(jsonObject.toString());
                }
            } else {
                if (jsonObject.has("data")) {
                    doFailure(jsonObject.getString("data"));
                } else if (jsonObject.has("Data")) {
                    doFailure(jsonObject.getString("Data"));
                } else {
                    doFailure(jsonObject.toString());
                }
            }
        } catch (JSONException jex) {
            jex.printStackTrace();
            // When the body is not JSON, a reply containing this server error text is mapped to
            // the select-server message. Any other such body gets the generic network message with
            // the parse error attached.
            if (result.toString().contains("ConnectionString 属性尚未初始化")) {
                doFailure("请选择正确的服务器");
            } else {
                doFailure("网络连接错误,请稍后重试...("+jex.getMessage()+")");
            }
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // Only a non-empty message is logged, but doFailure runs with the same fixed text in every
        // case.
        if (ex != null && !StringUtils.isEmpty(ex.getMessage())) {
            Log.e("netErr", ex.getLocalizedMessage() + "");
        }
        doFailure("网络连接错误,请稍后重试...");
    }


    @Override
    public void onCancelled(Callback.CancelledException cex) {
        // Cancellation only logs; no doFailure or doSuccess is called from here.
        Log.e("cancel", "操作被取消...");
    }

    @Override
    public void onFinished() {
        doFinish();
    }


}
