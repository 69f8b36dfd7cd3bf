/*
 * Drives the search screens through Robolectric against the stub server that StubServerTest
 * provides, typing into fields, clicking buttons and checking what lists, pager pages, dialogs and
 * toasts end up showing. Each test logs in first through the @Before hook. It then builds an
 * activity, often from the intent a home tile sends, and follows each started intent into the next
 * screen by building that activity from it. The static helpers measure and lay out a RecyclerView
 * or the view pager at a fixed 1080×1920 before reading it, so rows and pages are bound into child
 * views that can be counted, read or clicked.
 */
package tw.pelrolio.android.ui.Search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.StubServerTest;
import tw.pelrolio.android.ui.Main.HomeTilesTest;
import tw.pelrolio.android.ui.Search.fragment.HistoryFragment;
import tw.pelrolio.android.ui.Search.fragment.PointObjectFragment;
import tw.pelrolio.android.ui.SpaceSearch.SpaceDetailActivity;
import tw.pelrolio.android.ui.SpaceSearch.SpaceSearchActivity;

@RunWith(RobolectricTestRunner.class)
public class SearchesTest extends StubServerTest {

    @Before
    public void login() {
        loginAs("zhangsan", "123456");
    }

    /**
     * Forces a measure and layout pass at exactly 1080×1920 so the RecyclerView binds its visible
     * rows into children that getChildAt can return. Callers call it again on every read, because
     * results arrive after earlier passes.
     */
    private static RecyclerView list(Activity a, int id) {
        RecyclerView r = a.findViewById(id);
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 1920);
        return r;
    }

    private static int rows(Activity a, int id) {
        RecyclerView r = list(a, id);
        // An adapter that is not set yet counts as zero rows, so a waitFor condition can be
        // checked before the first answer arrives without a NullPointerException.
        return r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The words of the pages that the view pager holds now. */
    private static String pages(Activity a) {
        // Laid out the same way as list(), so the pager has created the pages it currently holds
        // before they are read.
        ViewGroup pager = a.findViewById(R.id.view_pager);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Each page's first child must be a TextView. Its text is followed by a newline, so
            // two pages "A" and "B" give "A\nB\n", and the contains checks below match text within
            // one page or across two.
            out.append(((TextView) ((ViewGroup) pager.getChildAt(i)).getChildAt(0)).getText()).append('\n');
        }
        return out.toString();
    }

    @Test
    public void equipmentSearchFromItsTileShowsThePickedEquipmentAndItsRepairs() {
        // With no equipment picked, searching only raises a toast, which is checked before any
        // number is chosen.
        EquipmentSearchNewActivity screen = Robolectric.buildActivity(EquipmentSearchNewActivity.class, HomeTilesTest.openTile("设备查询")).setup().get();
        screen.findViewById(R.id.btn_search).performClick();
        assertEquals("请扫描设备二维码或者选择设备编号", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.tv_scan_result).performClick();
        // A one-element array lets the lambda, which can capture only effectively final locals,
        // hand the dialog it found back to the test.
        AlertDialog[] numbers = new AlertDialog[1];
        // The latest dialog is read again on each check, because the number list appears only
        // after the server answers. Exactly two numbers are expected.
        waitFor(() -> (numbers[0] = (AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount() == 2);
        assertEquals("SB-1001", numbers[0].getListView().getAdapter().getItem(0));
        // A null view at position 0 picks the first number, the one asserted above.
        numbers[0].getListView().performItemClick(null, 0, 0);
        assertEquals("SB-1001", text(screen, R.id.tv_scan_result));
        screen.findViewById(R.id.btn_search).performClick();
        waitFor(() -> pages(screen).contains("1号生活水泵"));
        assertTrue(pages(screen), pages(screen).contains("设备编号：SB-1001\n规格型号：ISG65-160"));
        // Tapping the repair record changes what the pager holds, so pages() is read again.
        screen.findViewById(R.id.tv_repair_record).performClick();
        assertTrue(pages(screen), pages(screen).contains("2026-08-03  王五\n电机异响，更换轴承"));
    }

    @Test
    public void userStatisticsFromItsTileCountTheUsersAndTheirLogins() {
        UserSearchActivity screen = Robolectric.buildActivity(UserSearchActivity.class, HomeTilesTest.openTile("在线客户查询")).setup().get();
        // The statistics load when the screen opens, and an empty total means the answer has not
        // arrived yet.
        waitFor(() -> text(screen, R.id.tv_sum).length() > 0);
        assertEquals("2", text(screen, R.id.tv_sum));
        assertEquals("1", text(screen, R.id.tv_login_sum));
        assertEquals("2", text(screen, R.id.tv_erp_sum));
        assertEquals("1", text(screen, R.id.tv_app_sum));
    }

    @Test
    public void aPointsObjectShowsItsStandards() {
        PointSearchActivity screen = Robolectric.buildActivity(PointSearchActivity.class, HomeTilesTest.openTile("点位查询")).setup().get();
        type(screen, R.id.et_point_name, "大堂");
        screen.findViewById(R.id.btn_search).performClick();
        // Exactly one point matches this name in the stub data, so child 0 is the row that gets
        // clicked.
        waitFor(() -> rows(screen, R.id.recycler_view) == 1);
        list(screen, R.id.recycler_view).getChildAt(0).performClick();
        // Robolectric records started intents instead of launching them, so the detail screen is
        // built from the intent the row click recorded.
        PointSearchDetailActivity detail = Robolectric.buildActivity(PointSearchDetailActivity.class, nextStarted(screen)).setup().get();
        ListView[] objects = new ListView[1];
        waitFor(() -> {
            // The object fragment or its view may not exist at the first check, so the lookup runs
            // inside the condition until its list holds two items.
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (f instanceof PointObjectFragment && f.getView() != null) {
                    objects[0] = f.getView().findViewById(R.id.lv_list);
                }
            }
            return objects[0] != null && objects[0].getCount() == 2;
        });
        assertEquals(2, objects[0].getCount());
        // Clicking the first object starts the standards screen, whose intent is checked and then
        // followed.
        objects[0].performItemClick(null, 0, 0);
        Intent open = nextStarted(detail);
        assertEquals(PointStandardActivity.class.getName(), open.getComponent().getClassName());
        PointStandardActivity standards = Robolectric.buildActivity(PointStandardActivity.class, open).setup().get();
        waitFor(() -> rows(standards, R.id.recycler_view) == 2);
        assertEquals(2, rows(standards, R.id.recycler_view));
        assertEquals("对象标准", text(standards, R.id.tv_title));
    }

    @Test
    public void aSpaceFromItsTileShowsItsDetail() {
        SpaceSearchActivity screen = Robolectric.buildActivity(SpaceSearchActivity.class, HomeTilesTest.openTile("空间查询")).setup().get();
        type(screen, R.id.et_content, "配电");
        screen.findViewById(R.id.btn_search).performClick();
        waitFor(() -> rows(screen, R.id.rv_space) == 1);
        // With exactly one match, child 0 is that space.
        list(screen, R.id.rv_space).getChildAt(0).performClick();
        Intent open = nextStarted(screen);
        assertEquals(SpaceDetailActivity.class.getName(), open.getComponent().getClassName());
        SpaceDetailActivity detail = Robolectric.buildActivity(SpaceDetailActivity.class, open).setup().get();
        // The null check covers early checks, before the detail layout holds the name view.
        waitFor(() -> detail.findViewById(R.id.tv_space_name) != null && text(detail, R.id.tv_space_name).contains("1号配电房"));
        assertTrue(text(detail, R.id.tv_space_name), text(detail, R.id.tv_space_name).contains("1号配电房"));
        assertTrue(text(detail, R.id.tv_build_area), text(detail, R.id.tv_build_area).contains("45.5"));
    }

    @Test
    public void contactSearchListsTheMatchingStaff() {
        // Set up directly, without a tile intent.
        CommunicationSearchActivity screen = Robolectric.setupActivity(CommunicationSearchActivity.class);
        type(screen, R.id.et_keyword, "工程");
        screen.findViewById(R.id.btn_search).performClick();
        waitFor(() -> rows(screen, R.id.rv_main) == 2);
        assertEquals(2, rows(screen, R.id.rv_main));
    }

    @Test
    public void pointSearchOpensThePointWithItsCheckHistory() {
        PointSearchActivity screen = Robolectric.setupActivity(PointSearchActivity.class);
        type(screen, R.id.et_point_name, "1号楼");
        screen.findViewById(R.id.btn_search).performClick();
        waitFor(() -> rows(screen, R.id.recycler_view) == 2);
        assertEquals(2, rows(screen, R.id.recycler_view));
        list(screen, R.id.recycler_view).getChildAt(0).performClick();
        Intent open = nextStarted(screen);
        assertEquals(PointSearchDetailActivity.class.getName(), open.getComponent().getClassName());
        // The first row passes both ids as extras, and the detail screen is built from this same
        // intent.
        assertEquals("SP101", open.getStringExtra("SysPointID"));
        assertEquals("101", open.getStringExtra("PointID"));

        PointSearchDetailActivity detail = Robolectric.buildActivity(PointSearchDetailActivity.class, open).setup().get();
        ListView[] history = new ListView[1];
        // The history list is looked for through the fragment manager on each check, as with the
        // object list above, until it holds two records.
        waitFor(() -> {
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (f instanceof HistoryFragment && f.getView() != null) {
                    history[0] = f.getView().findViewById(R.id.lv_list);
                }
            }
            return history[0] != null && history[0].getCount() == 2;
        });
        assertNotNull(history[0]);
        assertEquals(2, history[0].getCount());
    }

    @Test
    public void pointSearchNeedsANameOrAScannedCode() {
        PointSearchActivity screen = Robolectric.setupActivity(PointSearchActivity.class);
        screen.findViewById(R.id.btn_search).performClick();
        assertEquals("请先扫描点位或输入点位名称", ShadowToast.getTextOfLatestToast());
        // The scan button starts an activity for result. The test returns a code under the result
        // extra, and a scanned code alone is enough to search.
        screen.findViewById(R.id.iv_scan).performClick();
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "P-0201"));
        waitFor(() -> rows(screen, R.id.recycler_view) == 1);
        assertEquals(1, rows(screen, R.id.recycler_view));
    }

    @Test
    public void spaceSearchFindsTheSpacesOrSaysWhatIsMissing() {
        SpaceSearchActivity screen = Robolectric.setupActivity(SpaceSearchActivity.class);
        screen.findViewById(R.id.btn_search).performClick();
        assertEquals("请输入空间名称或区域", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_content, "配电");
        screen.findViewById(R.id.btn_search).performClick();
        waitFor(() -> rows(screen, R.id.rv_space) == 1);
        assertEquals(1, rows(screen, R.id.rv_space));
        // A term with no match empties the list and raises a toast, so the count falling to zero
        // is waited for before the toast is checked.
        type(screen, R.id.et_content, "不存在");
        screen.findViewById(R.id.btn_search).performClick();
        waitFor(() -> rows(screen, R.id.rv_space) == 0);
        assertEquals("没有查询到空间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void parkSearchByCarShowsTheHolder() {
        ParkSearchActivity screen = Robolectric.setupActivity(ParkSearchActivity.class);
        type(screen, R.id.ed_car_sign, "B678");
        screen.findViewById(R.id.btn_search).performClick();
        // An empty name line means the answer has not arrived.
        waitFor(() -> text(screen, R.id.tv_cust_name).length() > 0);
        assertEquals("客户姓名:赵业主", text(screen, R.id.tv_cust_name));
    }

    @Test
    public void parkSearchNeedsACriterionTakesAChosenCustomerAndSaysWhenNothingMatches() {
        ParkSearchActivity screen = Robolectric.setupActivity(ParkSearchActivity.class);
        screen.findViewById(R.id.btn_search).performClick();
        assertEquals("至少要有一种条件才能查询", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.tv_user_name).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The list dialog appears after the name field is tapped. clickOnItem(2) picks the third
        // customer, whose name then fills the field.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        assertEquals("孙业主", text(screen, R.id.tv_user_name));
        // Empties the phone field before searching, so the chosen customer is the criterion.
        type(screen, R.id.ed_phone, "");
        screen.findViewById(R.id.btn_search).performClick();
        waitFor(() -> text(screen, R.id.tv_cust_name).length() > 0);
        assertEquals("客户姓名:孙业主", text(screen, R.id.tv_cust_name));
        assertEquals("产权性质:无", text(screen, R.id.tv_property_right));
        type(screen, R.id.ed_car_sign, "粤Z");
        screen.findViewById(R.id.btn_search).performClick();
        // An unmatched plate only raises a toast. The later assertion shows that the earlier
        // result stays on screen.
        waitFor(() -> "没有查询到车位".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("没有查询到车位", ShadowToast.getTextOfLatestToast());
        assertEquals("客户姓名:孙业主", text(screen, R.id.tv_cust_name));
    }
}
