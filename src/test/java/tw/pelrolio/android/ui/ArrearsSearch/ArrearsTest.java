/*
 * Exercises the arrears search, payment and prestore screens under Robolectric, against the stub
 * server that StubServerTest provides, logged in afresh before every test. Each test clicks views,
 * takes the intent the screen started and builds the next activity from it. The flows are search,
 * then a room's arrears, then payment, then the QR screen; and arrears, then prestore, then the
 * fee item picker, then back to payment. The stub server's data is the shared state: the screens
 * change it through their requests, markPaid changes it directly, and the assertions read it back.
 */
package tw.pelrolio.android.ui.ArrearsSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.Screens.list;
import static tw.pelrolio.android.Screens.rows;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.StubServerTest;
import tw.pelrolio.android.ui.ArrearsSearch.New.ArrearsNewActivity;
import tw.pelrolio.android.ui.ArrearsSearch.New.PaymentNewActivity;
import tw.pelrolio.android.ui.ArrearsSearch.New.PrestoreActivity;
import tw.pelrolio.android.ui.LinePayment.QrCodeActivity;
import tw.pelrolio.android.ui.Report.ReportServiceFeeProjectSelectActivity;
import tw.pelrolio.stubserver.Data;

@RunWith(RobolectricTestRunner.class)
public class ArrearsTest extends StubServerTest {

    /**
     * Runs before every test, so each test starts logged in as the same user.
     */
    @Before
    public void login() {
        loginAs("zhangsan", "123456");
    }

    /**
     * Types the text, runs the search and waits for the row count. The assertion after the wait
     * reports the actual count if the expected one never arrives.
     */
    private static void search(ArrearsSearchActivity screen, String text, int expected) {
        ((TextView) screen.findViewById(R.id.et_search)).setText(text);
        screen.findViewById(R.id.btn_search).performClick();
        waitFor(() -> rows(screen) == expected);
        assertEquals(expected, rows(screen));
    }

    /** The arrears list of room 1栋1单元101 (customer 王小明), opened from the search. */
    private Intent arrearsOfRoom101() {
        // The unfiltered list must load its 3 rows before a search is typed.
        ArrearsSearchActivity screen = Robolectric.setupActivity(ArrearsSearchActivity.class);
        waitFor(() -> rows(screen) == 3);
        // Searching "王" leaves 2 rows, and the doc comment places room 101 first.
        search(screen, "王", 2);
        list(screen).getChildAt(0).performClick();
        // The returned intent can build the arrears screen more than once; the payment test builds
        // it twice from the same intent.
        Intent open = nextStarted(screen);
        assertEquals(ArrearsNewActivity.class.getName(), open.getComponent().getClassName());
        return open;
    }

    /** The payment gateway's side, which only a test plays: the order, its fees and prestores are paid. */
    private void markPaid(String orderSn) {
        // The three updates happen under one lock on server, so code that takes the same lock sees
        // the order, its fees and its prestores change together.
        synchronized (server) {
            Data data = server.data();
            data.first("arrearsOrders", "orderSn", orderSn).addProperty("state", "paid");
            // Every fee and prestore tied to the order is marked, not just the first, because the
            // order carries more than one of each.
            for (JsonObject fee : data.whereEq("arrearsFees", "orderSn", orderSn)) {
                fee.addProperty("paid", true);
            }
            for (JsonObject pre : data.whereEq("arrearsPrestores", "orderSn", orderSn)) {
                pre.addProperty("state", "paid");
            }
        }
    }

    @Test
    public void searchByCustomerOrRoomListsTheFeesAndTotals() {
        ArrearsSearchActivity screen = Robolectric.setupActivity(ArrearsSearchActivity.class);
        // The search screen is set up again here, separately from the one inside arrearsOfRoom101,
        // to check a term that matches exactly 1 row.
        waitFor(() -> rows(screen) == 3);
        search(screen, "车位", 1);
        ArrearsNewActivity arrears = Robolectric.buildActivity(ArrearsNewActivity.class, arrearsOfRoom101()).setup().get();
        // Each of the three tabs reloads the list: 3 rows on the first, 4 on the second, and a
        // single summary row on the third.
        waitFor(() -> rows(arrears) == 3);
        assertEquals(3, rows(arrears));
        TabLayout tabs = arrears.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        waitFor(() -> rows(arrears) == 4);
        assertEquals(4, rows(arrears));
        tabs.getTabAt(2).select();
        waitFor(() -> rows(arrears) == 1);
        // The summary row counts the room's unpaid fees, 3 of them, and totals them to two
        // decimals.
        String info = ((TextView) list(arrears).getChildAt(0).findViewById(R.id.tv_payment_info)).getText().toString();
        assertEquals("未缴3笔，共281.50元", info);
    }

    @Test
    public void payingChosenFeesMakesAnUnpaidQrOrderThatEndsOnlyWhenPaid() throws Exception {
        // The intent is kept so the room's arrears can be reopened after the order exists.
        Intent room = arrearsOfRoom101();
        ArrearsNewActivity arrears = Robolectric.buildActivity(ArrearsNewActivity.class, room).setup().get();
        waitFor(() -> rows(arrears) == 3);
        // The toast is cleared so the latest toast can only come from this test's clicks.
        ShadowToast.reset();
        arrears.findViewById(R.id.btn_pay).performClick();
        assertEquals("请选择费用", ShadowToast.getTextOfLatestToast());
        // Rows 0 and 2 are selected; the amount passed on is their sum, 155.5, and it is compared
        // as a double within 0.001.
        list(arrears).getChildAt(0).performClick();
        list(arrears).getChildAt(2).performClick();
        arrears.findViewById(R.id.btn_pay).performClick();
        Intent toPay = nextStarted(arrears);
        assertEquals(155.5, toPay.getDoubleExtra("mAmount", 0), 0.001);

        PaymentNewActivity pay = Robolectric.buildActivity(PaymentNewActivity.class, toPay).setup().get();
        // The payment screen lists 2 payment methods, and the amount is shown with two decimals.
        waitFor(() -> rows(pay) == 2);
        assertEquals("155.50", ((TextView) pay.findViewById(R.id.tv_amount)).getText().toString());
        pay.findViewById(R.id.btn_pay).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // The second method is the one that leads to the QR screen.
        list(pay).getChildAt(1).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        // A one-element array lets the lambda store the intent, because a lambda cannot assign a
        // local variable. The wait lasts until the started intent appears, since it comes only
        // after the server answers.
        Intent[] toQr = new Intent[1];
        waitFor(() -> (toQr[0] = nextStarted(pay)) != null);
        assertEquals(QrCodeActivity.class.getName(), toQr[0].getComponent().getClassName());
        // Exactly one order must exist on the server; its orderSn is what markPaid needs later.
        List<JsonObject> orders = server.data().all("arrearsOrders");
        assertEquals(1, orders.size());

        // With the two chosen fees in an unpaid order, the room's list drops from 3 rows to 1.
        ArrearsNewActivity after = Robolectric.buildActivity(ArrearsNewActivity.class, room).setup().get();
        waitFor(() -> rows(after) == 1);
        assertEquals(1, rows(after));

        // The controller is kept so the screen can be driven through its remaining lifecycle at
        // the end.
        ActivityController<QrCodeActivity> qc = Robolectric.buildActivity(QrCodeActivity.class, toQr[0]).setup();
        QrCodeActivity qr = qc.get();
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable());
        // Six real seconds pass, then the main looper runs whatever is due. The screen must still
        // be open, because the order is not yet paid.
        Thread.sleep(6000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(qr.isFinishing());
        markPaid(orders.get(0).get("orderSn").getAsString());
        // Only after the order is marked paid does the success dialog appear; confirming it
        // finishes the QR screen.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("下账成功", ((TextView) done.findViewById(R.id.message_dialog_message)).getText().toString());
        done.findViewById(R.id.message_dialog_positive).performClick();
        assertTrue(qr.isFinishing());
        qc.pause().stop().destroy();
    }

    @Test
    public void prestoreChecksItsInputsAndTheServerRecordsIt() {
        // The controller is kept so the arrears screen can be paused while the prestore screen is
        // in front and resumed afterwards.
        ActivityController<ArrearsNewActivity> controller = Robolectric.buildActivity(ArrearsNewActivity.class, arrearsOfRoom101()).setup();
        ArrearsNewActivity arrears = controller.get();
        waitFor(() -> rows(arrears) == 3);
        arrears.findViewById(R.id.btn_prestore).performClick();
        controller.pause();
        Intent toPrestore = nextStarted(arrears);
        PrestoreActivity prestore = Robolectric.buildActivity(PrestoreActivity.class, toPrestore).setup().get();
        ShadowToast.reset();
        // With no fee item chosen, adding is refused with a toast.
        prestore.findViewById(R.id.btn_add).performClick();
        assertEquals("请选择预存费项", ShadowToast.getTextOfLatestToast());
        prestore.findViewById(R.id.tv_fee_project).performClick();
        Intent toItems = nextStarted(prestore);
        ReportServiceFeeProjectSelectActivity items = Robolectric.buildActivity(ReportServiceFeeProjectSelectActivity.class, toItems).setup().get();
        // The picker offers 5 items; the loop finds 水费 by its text instead of relying on a row
        // position.
        waitFor(() -> rows(items) == 5);
        View water = null;
        for (int i = 0; i < list(items).getChildCount(); i++) {
            TextView name = list(items).getChildAt(i).findViewById(R.id.text);
            if (name.getText().toString().equals("水费")) {
                water = name;
            }
        }
        water.performClick();
        // The picker's result code and intent are handed back to the prestore screen by hand, as
        // the return from a started activity.
        shadowOf(prestore).receiveResult(toItems, shadowOf(items).getResultCode(), shadowOf(items).getResultIntent());
        assertEquals("水费(点击重选)", ((TextView) prestore.findViewById(R.id.tv_fee_project)).getText().toString());
        prestore.findViewById(R.id.btn_add).performClick();
        assertEquals("请输入预存金额", ShadowToast.getTextOfLatestToast());
        ((TextView) prestore.findViewById(R.id.et_amount)).setText("0");
        prestore.findViewById(R.id.btn_add).performClick();
        assertEquals("预存金额必须大于0", ShadowToast.getTextOfLatestToast());
        ((TextView) prestore.findViewById(R.id.et_amount)).setText(".");
        prestore.findViewById(R.id.btn_add).performClick();
        assertEquals("请输入预存金额", ShadowToast.getTextOfLatestToast());
        assertFalse(prestore.isFinishing());
        ((TextView) prestore.findViewById(R.id.et_amount)).setText("30");
        prestore.findViewById(R.id.btn_add).performClick();
        assertTrue(prestore.isFinishing());

        // Handing back the prestore result and resuming adds the prestore as a fourth row, which
        // row 3 then selects for payment.
        shadowOf(arrears).receiveResult(toPrestore, Activity.RESULT_OK, shadowOf(prestore).getResultIntent());
        controller.resume();
        waitFor(() -> rows(arrears) == 4);
        list(arrears).getChildAt(3).performClick();
        arrears.findViewById(R.id.btn_pay).performClick();
        PaymentNewActivity pay = Robolectric.buildActivity(PaymentNewActivity.class, nextStarted(arrears)).setup().get();
        waitFor(() -> rows(pay) == 2);
        // Paying with the first method must still start a screen.
        list(pay).getChildAt(0).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        Intent[] toQr = new Intent[1];
        waitFor(() -> (toQr[0] = nextStarted(pay)) != null);
        // Only prestores whose costId is K02 are kept; the has() check skips rows that have no
        // costId. The message lists what was found if the count is not 1.
        List<JsonObject> recorded = server.data().where("arrearsPrestores", o -> "K02".equals(o.has("costId") ? o.get("costId").getAsString() : null));
        assertEquals(recorded.toString(), 1, recorded.size());
        assertEquals(30, recorded.get(0).get("amount").getAsDouble(), 0.001);
    }
}
