/*
 * Drives CoustInputActivity, the fee input screen, against the stub server. A customer or house is
 * picked through SelectResourceActivity, a fee item through the two-level
 * ReportServiceFeeProjectSelectActivity, and a fee standard through a dialog; then a billing is
 * submitted. pick and chooseFee each open a child screen, read its result and hand it back with
 * receiveResult. A customer or house is picked and a fee item chosen before the fee standard is
 * clicked. Assertions read the form's views, the stub server's feeBillings table and the billing
 * report calls of BusinessApi.
 */
package tw.pelrolio.android.ui.CoustInput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.StubServerTest;
import tw.pelrolio.android.service.BusinessApi;
import tw.pelrolio.android.ui.Report.ReportServiceFeeProjectSelectActivity;

@RunWith(RobolectricTestRunner.class)
public class FeeInputTest extends StubServerTest {
    /**
     * The screen under test, opened anew for each test after login.
     */
    private CoustInputActivity screen;

    @Before
    public void openFeeInput() {
        loginAs("zhangsan", "123456");
        screen = Robolectric.buildActivity(CoustInputActivity.class).setup().get();
    }

    /**
     * measure(0, 0) passes unspecified specs; layout then gives a 1000 by 2000 area, so the list
     * creates child views that getChildAt can return.
     */
    private static RecyclerView laidOut(Activity a) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /**
     * Counts adapter items rather than laid-out children, and gives 0 while no adapter is set.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Picks from SelectResourceActivity, opened by the view, the row that the search leaves. */
    private void pick(int view, String search, int row) {
        screen.findViewById(view).performClick();
        Intent open = nextStarted(screen);
        SelectResourceActivity picker = Robolectric.buildActivity(SelectResourceActivity.class, open).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        // The picker's first page holds 3 rows.
        waitFor(() -> rows(list) == 3);
        if (search != null) {
            // a pull-up first: the search still starts from the first page
            MaterialRefreshLayout refresh = picker.findViewById(R.id.refresh_layout);
            laidOut(picker);
            refresh.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 900, 0));
            refresh.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 100, 0));
            // The refresh layout holds 2 children. The wait ends once its last child is GONE,
            // after the load ends.
            assertEquals(2, refresh.getChildCount());
            waitFor(() -> refresh.getChildAt(refresh.getChildCount() - 1).getVisibility() == View.GONE);
            ((EditText) picker.findViewById(R.id.et_search)).setText(search);
            waitFor(() -> rows(list) == 1);
            assertEquals(1, rows(list));
        }
        // Clicking the row must close the picker with RESULT_OK. Its result intent is passed to
        // the fee input screen as though the picker returned.
        laidOut(picker).getChildAt(row).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(screen).receiveResult(open, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The fee input screen answers the pick with a list dialog, and its first item is taken.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
    }

    /** Chooses 物业服务费 / 住宅物业费 in the fee item screen that the fee input opens. */
    private void chooseHousingFee() {
        chooseFee(0, "住宅物业费");
    }

    /** Chooses the given child of 物业服务费 (0 住宅物业费, 1 公摊水电费) in the fee item screen. */
    private void chooseFee(int child, String name) {
        screen.findViewById(R.id.tv_service_fee_project).performClick();
        Intent open = nextStarted(screen);
        // The fee item screen is opened with mBusinessType "1".
        assertEquals("1", open.getStringExtra("mBusinessType"));
        ReportServiceFeeProjectSelectActivity items = Robolectric.buildActivity(ReportServiceFeeProjectSelectActivity.class, open).setup().get();
        RecyclerView list = items.findViewById(R.id.recycler_view);
        // The first level shows 1 item; clicking its text opens the second level of 2, where the
        // child index chooses.
        waitFor(() -> rows(list) == 1);
        laidOut(items).getChildAt(0).findViewById(R.id.text).performClick();
        waitFor(() -> rows(list) == 2);
        laidOut(items).getChildAt(child).findViewById(R.id.text).performClick();
        shadowOf(screen).receiveResult(open, shadowOf(items).getResultCode(), shadowOf(items).getResultIntent());
        // The chosen name is shown with the 点击重选 suffix.
        assertEquals(name + "(点击重选)", ((TextView) screen.findViewById(R.id.tv_service_fee_project)).getText().toString());
    }

    @Test
    public void customerFeeIsComputedAddedListedAndDeleted() throws Exception {
        pick(R.id.tv_user_name, "王", 0);
        // Picking the customer also fills in the house.
        assertEquals("王小明", ((TextView) screen.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("1-1-101", ((TextView) screen.findViewById(R.id.tv_house)).getText().toString());
        chooseHousingFee();
        screen.findViewById(R.id.tv_service_fee_standard).performClick();
        EditText due = screen.findViewById(R.id.et_due_amount);
        // Choosing the standard fills the due amount with the unit price, 2.50.
        waitFor(() -> "2.50".equals(due.getText().toString()));
        ((EditText) screen.findViewById(R.id.et_num)).setText("3");
        // A quantity of 3 gives 2.50 × 3 = 7.50. The looper clock moves on one second so that work
        // posted with a delay after the text change can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> "7.50".equals(due.getText().toString()));
        assertEquals("7.50", due.getText().toString());

        ShadowToast.reset();
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The new billing gets id "2" and stores 7.5 and the picked customer's id.
        JsonObject added = server.data().first("feeBillings", "id", "2");
        assertEquals(7.5, added.get("dueAmount").getAsDouble(), 0.001);
        assertEquals("CU001", added.get("customerId").getAsString());
        // Two seconds after the success toast, the screen is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(screen.isFinishing());

        // The report list for C01 goes from 2 entries to 1 once billing 2 is deleted, and the row
        // is gone from the server too.
        assertEquals(2, new JSONObject(BusinessApi.getBillingReportList("C01", null).blockingFirst()).getJSONArray("data").length());
        BusinessApi.deleteBillingReport("C01", "2").blockingFirst();
        assertEquals(1, new JSONObject(BusinessApi.getBillingReportList("C01", null).blockingFirst()).getJSONArray("data").length());
        assertNull(server.data().first("feeBillings", "id", "2"));
    }

    @Test
    public void aResetFormIgnoresANewQuantityAndKeepsTheAmountBlank() {
        pick(R.id.tv_user_name, "王", 0);
        chooseHousingFee();
        screen.findViewById(R.id.tv_service_fee_standard).performClick();
        EditText due = screen.findViewById(R.id.et_due_amount);
        waitFor(() -> "2.50".equals(due.getText().toString()));
        // After a reset no standard is set, so a new quantity leaves the amount empty instead of
        // recomputing it.
        screen.findViewById(R.id.btn_reset).performClick();
        ((EditText) screen.findViewById(R.id.et_num)).setText("3");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", due.getText().toString());
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_service_fee_standard)).getText().toString());
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_house)).getText().toString());
    }

    @Test
    public void anotherFeeItemOffersItsOwnStandards() {
        pick(R.id.tv_user_name, "王", 0);
        chooseHousingFee();
        screen.findViewById(R.id.tv_service_fee_standard).performClick();
        TextView standard = screen.findViewById(R.id.tv_service_fee_standard);
        // The standard's label appears once the first fee item's standard is loaded.
        waitFor(() -> "住宅物业费2.5元".equals(standard.getText().toString()));
        // Choosing another fee item clears the standard chosen for the previous one.
        chooseFee(1, "公摊水电费");
        assertEquals("", standard.getText().toString());
        // The dialog record is cleared so the dialog found next must be the one this click opens.
        ShadowAlertDialog.reset();
        standard.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertNotNull("no choice of standards", ShadowAlertDialog.getLatestAlertDialog());
        // 公摊水电费 offers 2 standards, and the second becomes the label.
        assertEquals(2, ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getCount());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("公摊水电费定额(点击重选)", standard.getText().toString());
    }

    @Test
    public void houseFeeStartsTheMonthAfterItsLastBilling() {
        // Picks the house by position without searching; row 2 is 1-1-102.
        pick(R.id.tv_house, null, 2);
        assertEquals("1-1-102", ((TextView) screen.findViewById(R.id.tv_house)).getText().toString());
        // Picking a house fills in its customer.
        assertEquals("李华", ((TextView) screen.findViewById(R.id.tv_user_name)).getText().toString());
        chooseHousingFee();
        screen.findViewById(R.id.tv_service_fee_standard).performClick();
        TextView start = screen.findViewById(R.id.tv_fee_start_date);
        // The start date is the first day of the month after the house's last billing, and it
        // cannot be edited. The end date is the last day of that same month.
        waitFor(() -> "2026-12-01".equals(start.getText().toString()));
        assertEquals("2026-12-01", start.getText().toString());
        assertFalse(start.isEnabled());
        assertEquals("2026-12-31", ((TextView) screen.findViewById(R.id.tv_fee_end_date)).getText().toString());
    }

    @Test
    public void backFromASubItemShowsTheItemsAgain() {
        screen.findViewById(R.id.tv_service_fee_project).performClick();
        Intent open = nextStarted(screen);
        ReportServiceFeeProjectSelectActivity items = Robolectric.buildActivity(ReportServiceFeeProjectSelectActivity.class, open).setup().get();
        RecyclerView list = items.findViewById(R.id.recycler_view);
        TextView title = items.findViewById(R.id.tv_title);
        waitFor(() -> rows(list) == 1);
        laidOut(items).getChildAt(0).findViewById(R.id.text).performClick();
        waitFor(() -> rows(list) == 2);
        assertEquals("费用项目选择(第2级)", title.getText().toString());
        // The back key steps from the second level to the first instead of closing the screen; the
        // title and the rows follow it.
        items.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("费用项目选择(第1级)", title.getText().toString());
        assertEquals(1, rows(list));
        assertEquals("物业服务费", ((TextView) laidOut(items).getChildAt(0).findViewById(R.id.text)).getText().toString());
        assertFalse(items.isFinishing());
    }

    @Test
    public void eachMissingChoiceHasItsMessageAndNothingIsSent() {
        ShadowToast.reset();
        screen.findViewById(R.id.btn_submit).performClick();
        // The submit checks come in order: customer, then fee item, then standard, each with its
        // own toast.
        assertEquals("请选择客户名称", ShadowToast.getTextOfLatestToast());
        pick(R.id.tv_user_name, "陈", 0);
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("请先选择费用项目", ShadowToast.getTextOfLatestToast());
        chooseHousingFee();
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("请先选择费用标准", ShadowToast.getTextOfLatestToast());
        // None of the refused submits reached the server: the table still holds the single row it
        // had.
        assertEquals(1, server.data().all("feeBillings").size());
    }
}
