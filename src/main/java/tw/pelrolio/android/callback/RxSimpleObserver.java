/*
 * Observer base like RxResultObserver, but it sorts JSON string replies into two shapes. Objects
 * with a "code" field go to the four-argument onSuccess, together with msg and timestamp. Objects
 * without it go to the two-argument onSuccess, built from "Result" and "data". The raw value
 * always reaches the one-argument onSuccess first. Errors run onFinish and then onFailure, with
 * the connectivity classification shown below.
 */
package tw.pelrolio.android.callback;

import android.accounts.NetworkErrorException;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

/**
 * 响应观察者订阅类
 */
public abstract class RxSimpleObserver<ResultType> implements Observer<ResultType> {

    protected RxSimpleObserver() {
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (!d.isDisposed()) onStart();
    }

    protected abstract void onStart();

    // 回调错误
    protected abstract void onFailure(Throwable ex, boolean isOnCallback, String msg);

    // 结束
    protected abstract void onFinish();

    @Override
    public void onNext(ResultType result) {
        try {
            // Runs before any parsing, so this hook still sees values whose JSON is malformed.
            onSuccess(result);
            if (result instanceof String) {
                JSONObject jsonObject = new JSONObject(result + "");
                if (jsonObject.has("code")) {
                    int code = jsonObject.getInt("code");
                    String data = "";
                    // Only code 1 fills data. The inner catch leaves data as "" when the field is
                    // missing.
                    if (code == 1) {
                        try {
                            data = jsonObject.getString("data");
                        } catch (Exception ex) {
                        }
                    }
                    // Both "msg" and "timestamp" are required; if either is missing the outer
                    // catch swallows the error and this hook is not called.
                    onSuccess(code, data, jsonObject.getString("msg"), jsonObject.getLong("timestamp"));
                } else {
                    // Requires both "Result" and "data"; the "data" text is passed in as the msg
                    // parameter.
                    onSuccess(jsonObject.getBoolean("Result"), jsonObject.getString("data"));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected void onSuccess(ResultType result) {
    }

    ;

    protected void onSuccess(boolean result, String msg) {
    }

    ;

    protected void onSuccess(int code, String data, String msg, long timestamp) {
    }

    ;

    @Override
    public void onError(Throwable ex) {
        // Calls onComplete, so onFinish runs before onFailure.
        onComplete();
        try {
            Log.e("onError", "" + ex.getMessage());
            // Only these four exception types are reported as network errors with isOnCallback
            // true; all others carry the exception message.
            if (ex instanceof java.net.ConnectException || ex instanceof TimeoutException || ex instanceof NetworkErrorException
                    || ex instanceof UnknownHostException) {
                onFailure(ex, true, "网络链接错误,请稍后再试...");
            } else {
                onFailure(ex, false, "遇到了一个错误(" + ex.getMessage() + ")");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
        onFinish();
    }

}
