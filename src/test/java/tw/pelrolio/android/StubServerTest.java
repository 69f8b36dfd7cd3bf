package tw.pelrolio.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import org.junit.Before;

import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.service.BusinessApi;
import tw.pelrolio.android.service.ReportApi;
import tw.pelrolio.android.service.response.BaseResponseBean;
import tw.pelrolio.stubserver.StubServer;

/** Base of the tests that reach the company server's stand-in: it runs, with its data set fresh. */
public abstract class StubServerTest {
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start();
        server.reset();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads), 20 s at most. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the Activity started last (Robolectric keeps one stack for the app, starts for a result
     * included), skipping intents with no component (permission requests).
     */
    protected static Intent nextStarted(Activity activity) {
        Intent i;
        while ((i = shadowOf(activity).getNextStartedActivity()) != null && i.getComponent() == null) {
            // skip
        }
        return i;
    }

    /** Logs in the way the login screen does (token, then the user's info) and stores the user. */
    protected static UserInfo loginAs(String name, String password) {
        try {
            String token = new JSONObject(BusinessApi.login(name, password).blockingFirst()).getString("data");
            String body = ReportApi.getUserInfo("local-" + name, password, "1").blockingFirst();
            BaseResponseBean bean = new Gson().fromJson(body, BaseResponseBean.class);
            List<UserInfo> users = new Gson().fromJson(bean.getData().toString(), new TypeToken<List<UserInfo>>() {
            }.getType());
            UserInfo user = users.get(0);
            user.setApiToken(token);
            UserManagerProvider.provideUserRepository().saveUserInfo(user);
            return user;
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Fetches a page as a browser would, with the token as the cookie the web view keeps. */
    protected static String fetch(String url, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestProperty("Cookie", "roadflow-token=" + token);
            try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, StandardCharsets.UTF_8.name())) {
                return sc.useDelimiter("\\A").hasNext() ? sc.next() : "";
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
