/*
 * Robolectric tests of the notice list screen and the web view screen, run against the stub server
 * that StubServerTest supplies. The first test logs in and waits for InformationActivity to load
 * its tabs and notices. It then drags the refresh layout to load one more notice, clicks the first
 * notice and follows the started intent into WebViewNewActivity. Finally it checks that the server
 * lists the user as a reader of that document and that another tab empties the list. The second
 * test takes the JsUrlBridge that the web view registers under "android" and checks that the
 * addresses it builds carry the logged-in user's community.
 */
package tw.pelrolio.android.ui.Information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.pelrolio.android.R;
import tw.pelrolio.android.StubServerTest;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.ui.Web.JsUrlBridge;
import tw.pelrolio.android.ui.Web.WebViewNewActivity;

@RunWith(RobolectricTestRunner.class)
public class NoticesAndWebTest extends StubServerTest {

    /**
     * Returns 0 while no adapter is set, so the waitFor conditions can poll the list before the
     * screen has loaded anything.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void noticesOfTheChosenTypeOpenInTheWebViewAndAreMarkedRead() {
        UserInfo user = loginAs("zhangsan", "123456");
        InformationActivity screen = Robolectric.setupActivity(InformationActivity.class);
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Tabs and notices arrive asynchronously, so the test waits for both before asserting;
        // otherwise the asserts would race the load.
        waitFor(() -> tabs.getTabCount() == 3 && rows(list) > 0);
        assertEquals(3, tabs.getTabCount());
        assertEquals(10, rows(list));
        // Robolectric does not run a layout pass on its own, and without one the RecyclerView has
        // no child rows to touch or click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        MaterialRefreshLayout refresh = screen.findViewById(R.id.refresh_layout);
        // A press at y 900 released at y 100 is an upward drag on the refresh layout; the test
        // expects it to load one more notice, taking the list from 10 rows to 11.
        refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 900, 0));
        refresh.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 100, 0));
        waitFor(() -> rows(list) == 11);
        assertEquals(11, rows(list));
        // Lays the list out again so that child 0 is bound to the reloaded data before it is
        // clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);

        // The first row's title is expected to open the notice whose address carries docid=D011.
        list.getChildAt(0).findViewById(R.id.tv_title).performClick();
        Intent open = nextStarted(screen);
        assertEquals(WebViewNewActivity.class.getName(), open.getComponent().getClassName());
        String url = open.getStringExtra("mUrl");
        assertTrue(url.contains("docid=D011"));

        // The web screen is built from the very intent that the click started, so it loads the
        // address it was handed.
        WebViewNewActivity web = Robolectric.buildActivity(WebViewNewActivity.class, open).setup().get();
        WebView view = web.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // The page is fetched with the user's API token; after this, the server's stored document
        // D011 must list zhangsan in its ReadBy array.
        String page = fetch(url, user.getApiToken());
        assertTrue(page.contains("安全用电提示"));
        JsonObject doc = server.data().first("documents", "Id", "D011");
        assertTrue(doc.getAsJsonArray("ReadBy").toString().contains("zhangsan"));

        // The tab at index 2 is expected to hold no notices of its type, so selecting it reloads
        // the list down to 0 rows.
        tabs.getTabAt(2).select();
        waitFor(() -> rows(list) == 0);
        assertEquals(0, rows(list));
    }

    @Test
    public void theBridgeGivesThePagesOfTheUsersCommunity() {
        UserInfo user = loginAs("zhangsan", "123456");
        Intent open = new Intent().putExtra("mUrl", "http://127.0.0.1:18931/web/report/index").putExtra("mIsLogin", true);
        WebViewNewActivity web = Robolectric.buildActivity(WebViewNewActivity.class, open).setup().get();
        WebView view = web.findViewById(R.id.web_view);
        // The cast fails if the object registered under the JavaScript name "android" is not a
        // JsUrlBridge.
        JsUrlBridge bridge = (JsUrlBridge) shadowOf(view).getJavascriptInterface("android");
        String url = bridge.getChargeDynamicListUrl(1, 2026, 12);
        // The address must carry the commId of the logged-in user together with the year 2026 and
        // month 12 that were passed in.
        assertTrue(url, url.contains("commId=" + user.getCommID()) && url.contains("year=2026") && url.contains("month=12"));
    }
}
