/*
 * Checks how RxResultObserver turns a response body or an error into callbacks. Recorder logs each
 * callback's name into one string, so the order of calls can be asserted, and it keeps the
 * arguments of the last call. Each case pushes one value or one error through a plain Observable.
 * Nothing is scheduled, so every callback has run before the assertions.
 */
package tw.pelrolio.android.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.ConnectException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class RxResultObserverTest {

    /**
     * code -1 and network null mean onJsonResult and onFailure, respectively, were never called.
     */
    static class Recorder extends RxResultObserver<String> {
        final StringBuilder events = new StringBuilder();
        int code = -1;
        String data;
        String msg;
        Boolean network;

        @Override
        protected void onStart() {
            events.append("start;");
        }

        @Override
        protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
            events.append("failure;");
            this.network = isOnCallback;
            this.msg = msg;
        }

        @Override
        protected void onFinish() {
            events.append("finish;");
        }

        @Override
        protected void onJsonResult(int code, String data, String msg) {
            events.append("json;");
            this.code = code;
            this.data = data;
            this.msg = msg;
        }
    }

    @Test
    public void successCodeHandsOnTheData() {
        Recorder r = new Recorder();
        // The data object comes back as its JSON text.
        Observable.just("{\"code\":200,\"msg\":\"ok\",\"data\":{\"a\":1}}").subscribe(r);
        assertEquals(200, r.code);
        assertEquals("{\"a\":1}", r.data);
        assertEquals("ok", r.msg);
        assertEquals("start;json;finish;", r.events.toString());
    }

    @Test
    public void errorCodeHandsOnTheMessageWithoutData() {
        Recorder r = new Recorder();
        // Even though the body carries data, a non-200 code comes through with empty data and only
        // the message.
        Observable.just("{\"code\":401,\"msg\":\"登录状态已过期\",\"data\":{\"a\":1}}").subscribe(r);
        assertEquals(401, r.code);
        assertEquals("", r.data);
        assertEquals("登录状态已过期", r.msg);
    }

    @Test
    public void bodyThatIsNotTheEnvelopeIsSwallowed() {
        Recorder r = new Recorder();
        // Neither plain HTML nor JSON without a code reaches onJsonResult, and no exception
        // escapes subscribe.
        Observable.just("<html>").subscribe(r);
        Observable.just("{\"data\":1}").subscribe(r);
        assertEquals(-1, r.code);
        assertFalse(r.events.toString().contains("json"));
    }

    @Test
    public void networkErrorsAreMarkedAndOthersCarryTheirMessage() {
        Recorder r = new Recorder();
        // A ConnectException counts as a network failure with a fixed message. In the recorded
        // order, finish comes before failure and no start is logged.
        Observable.<String>error(new ConnectException("refused")).subscribe(r);
        assertTrue(r.network);
        assertEquals("网络链接错误,请稍后再试...", r.msg);
        assertEquals("finish;failure;", r.events.toString());

        Recorder other = new Recorder();
        // Any other exception is not a network failure, and its own message is wrapped into the
        // text.
        Observable.<String>error(new IllegalStateException("boom")).subscribe(other);
        assertFalse(other.network);
        assertEquals("遇到了一个错误(boom)", other.msg);
    }
}
