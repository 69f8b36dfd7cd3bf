package tw.pelrolio.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tw.pelrolio.android.StubServerTest;
import tw.pelrolio.android.callback.RxResultObserver;

@RunWith(RobolectricTestRunner.class)
public class LoginApiTest extends StubServerTest {

    /** Records what RxResultObserver hands on. */
    static class Recorder extends RxResultObserver<String> {
        int code = -1;
        String data;
        String msg;

        @Override
        protected void onStart() {
        }

        @Override
        protected void onFailure(Throwable ex, boolean isOnCallback, String msg) {
            this.msg = msg;
        }

        @Override
        protected void onFinish() {
        }

        @Override
        protected void onJsonResult(int code, String data, String msg) {
            this.code = code;
            this.data = data;
            this.msg = msg;
        }
    }

    @Test
    public void rightPasswordGivesTheUsersToken() {
        Recorder r = new Recorder();
        BusinessApi.login("zhangsan", "123456").blockingSubscribe(r);
        assertEquals(200, r.code);
        assertFalse(r.data.isEmpty());
        assertEquals("zhangsan", server.data().userOfToken(r.data));
    }

    @Test
    public void wrongPasswordHandsTheServersMessageToTheObserver() {
        Recorder r = new Recorder();
        BusinessApi.login("zhangsan", "wrong").blockingSubscribe(r);
        assertEquals(500, r.code);
        assertEquals("", r.data);
        assertEquals("用户不存在/密码错误", r.msg);
        assertTrue(server.data().tokensIssued() == 0);
    }
}
