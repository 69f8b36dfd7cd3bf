/*
 * Turns RxJava stream events into start, result, failure and finish hooks for subclasses.
 * onSubscribe triggers onStart. Each onNext hands the raw value to onResult; when the value is a
 * String, it is also parsed as JSON with code, data and msg fields for onJsonResult. onError runs
 * the finish hook first and then reports the failure. onFinish therefore runs on both completion
 * and error.
 */
package tw.pelrolio.android.callback;

import android.accounts.NetworkErrorException;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

/**
 * 响应观察者订阅类
 */
public abstract class RxResultObserver<ResultType> implements Observer<ResultType> {

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onSubscribe(Disposable d) {
        // onStart runs only when the subscription arrives still live.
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
            onResult(result);
            if (result instanceof String) {
                JSONObject jsonObject = new JSONObject((String) result);
                String data = "";
                int code = jsonObject.getInt("code");
                // Only codes 200, 1 and 0 fill data; any other code passes "" as data.
                if (code == 200 || code == 1 || code == 0) {
                    data = jsonObject.getString("data");
                }
                // A missing "code" or "msg" field, or a body that is not JSON, throws. The
                // exception is caught below, so onJsonResult is skipped even though onResult has
                // already run.
                onJsonResult(code, data, jsonObject.getString("msg"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    protected void onResult(ResultType result) {
    }

    protected void onJsonResult(int code, String data, String msg) {
    }

    @Override
    public void onError(Throwable ex) {
        // onFinish therefore fires before onFailure.
        onComplete();
        try {
            Log.e("onError", "" + ex.getMessage());
            // These four connectivity exception types get isOnCallback true and a fixed network
            // message. Any other exception gets false and a message built from the exception's own
            // text.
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
