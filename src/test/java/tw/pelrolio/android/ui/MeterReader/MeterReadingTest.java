/*
 * Robolectric tests that drive the meter-reading screens against the stub server from
 * StubServerTest, then check what the server stored. Each test builds a screen, clicks its views
 * and builds the next activity from the intent the previous one started. It waits with waitFor for
 * data that loads asynchronously before asserting. There are three flows: public meters go through
 * MeterAreaActivity and its area dialog, indoor meters go from a home tile through house, floor
 * and room pickers, and box meters are found in TableBoxMeterReadActivity by search or scan. All
 * of them submit the reading through TableRoomActivity.
 */
package tw.pelrolio.android.ui.MeterReader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tw.pelrolio.android.Screens.list;
import static tw.pelrolio.android.Screens.rows;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.StubServerTest;
import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.ui.Main.HomeTilesTest;
import tw.pelrolio.android.ui.Report.ReportHouseSelectActivity;
import tw.pelrolio.android.ui.Report.ReportRoomSignSelectActivity;
import tw.pelrolio.android.ui.TableBoxMeterRead.TableBoxMeterReadActivity;

@RunWith(RobolectricTestRunner.class)
public class MeterReadingTest extends StubServerTest {

    /**
     * Runs before every test, so each screen is used with this user's login already in place.
     */
    @Before
    public void login() {
        loginAs("zhangsan", "123456");
    }

    private static String text(Activity a, int id) {
        // findViewById gives null for an id the activity lacks, so a missing field fails the test
        // here with a NullPointerException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The area list of the latest dialog once it holds that many rows. */
    private static ListView areaList(int count) {
        // A one-element array lets the lambda hand the found list out, because a lambda may only
        // capture effectively final locals.
        ListView[] found = new ListView[1];
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // A missing or dismissed dialog gives null, so the wait goes on until a dialog that is
            // showing holds the list.
            found[0] = d == null || !d.isShowing() ? null : (ListView) d.findViewById(R.id.lv_list);
            return found[0] != null && found[0].getCount() == count;
        });
        // Checking again outside the wait makes the test fail here if the wait ended without
        // reaching the count.
        assertEquals(count, found[0].getCount());
        return found[0];
    }

    /**
     * Only fills in the end reading and presses submit. It does not wait, so each caller checks
     * the toast itself or waits for the screen to finish.
     */
    private static TableRoomActivity submit(TableRoomActivity screen, String end) {
        ((TextView) screen.findViewById(R.id.ed_this_end)).setText(end);
        screen.findViewById(R.id.bt_submit).performClick();
        return screen;
    }

    @Test
    public void publicMeterReadingBecomesTheMetersLastReading() {
        MeterAreaActivity area = Robolectric.setupActivity(MeterAreaActivity.class);
        // The area screen opens its area dialog by itself on setup, and that first dialog has to
        // be loaded before the tv_right button opens it again.
        areaList(2);
        area.findViewById(R.id.tv_right).performClick();
        ListView areas = areaList(2);
        areas.performItemClick(null, 0, 0);
        waitFor(() -> text(area, R.id.tv_number).equals("表计编号：GQ-E-01"));
        assertEquals("表计编号：GQ-E-01", text(area, R.id.tv_number));
        area.findViewById(R.id.btn_read_meter).performClick();
        // nextStarted gives the intent the area screen started, and building TableRoomActivity
        // from it passes on the mIsPublick and mMeterRoomBean extras.
        Intent open = nextStarted(area);
        assertEquals(TableRoomActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("mIsPublick", false));
        assertEquals("GQ-E-01", ((MeterReaderRoomBean) open.getParcelableExtra("mMeterRoomBean")).getMeterSign());

        TableRoomActivity table = Robolectric.buildActivity(TableRoomActivity.class, open).setup().get();
        // 5300 is below the last reading of 5350, so submitting is refused with a toast and the
        // screen stays open.
        submit(table, "5300");
        assertEquals("本次止数必须大于等于上次止数", ShadowToast.getTextOfLatestToast());
        assertFalse(table.isFinishing());
        // a non-zero 损耗 is the usage itself (the readings' 500 is not added)
        ((TextView) table.findViewById(R.id.ed_loss)).setText("4.5");
        submit(table, "5400");
        waitFor(table::isFinishing);
        assertTrue(table.isFinishing());
        JsonObject pm = server.data().first("meterPublic", "id", "PM01");
        assertEquals(4.5, pm.get("dosage").getAsDouble(), 0.001);
        // The stored readings keep the raw values, 5400 as the end and the previous 5350 as the
        // start, while dosage takes the entered loss.
        assertEquals(5400, pm.get("endDegree").getAsInt());
        assertEquals(5350, pm.get("startDegree").getAsInt());
        // Only the accepted submission made a reading; the refused 5300 stored nothing.
        assertEquals(1, server.data().all("meterReadings").size());
    }

    @Test
    public void indoorReadingFromItsTileGoesThroughHouseRoomAndMeter() {
        // openTile gives the intent that the home tile starts, so this flow begins where a user's
        // tap would.
        Intent open = HomeTilesTest.openTile("户内抄表");
        MeterReaderRoomActivity room = Robolectric.buildActivity(MeterReaderRoomActivity.class, open).setup().get();
        room.findViewById(R.id.tv_right).performClick();
        Intent toHouse = nextStarted(room);
        ReportHouseSelectActivity house = Robolectric.buildActivity(ReportHouseSelectActivity.class, toHouse).setup().get();
        ListView floors = house.findViewById(R.id.lv_floor);
        // The floors load asynchronously, so the adapter may still be null when the screen is
        // first set up.
        waitFor(() -> floors.getAdapter() != null && floors.getCount() == 2);
        assertEquals("1层", floors.getAdapter().getItem(0));
        floors.performItemClick(null, 0, 0);
        Intent toRoom = nextStarted(house);
        ReportRoomSignSelectActivity rooms = Robolectric.buildActivity(ReportRoomSignSelectActivity.class, toRoom).setup().get();
        ListView roomList = rooms.findViewById(R.id.lv_simple);
        waitFor(() -> roomList.getCount() == 2);
        roomList.performItemClick(null, 0, 0);
        // Activities built separately do not pass results to each other, so each result intent is
        // handed back by hand: first room picker to house screen, then house screen to the meter
        // room screen.
        shadowOf(house).receiveResult(toRoom, Activity.RESULT_OK, shadowOf(rooms).getResultIntent());
        // The house screen finishes as soon as it gets the room result, which lets its own result
        // be read next.
        assertTrue(house.isFinishing());
        shadowOf(room).receiveResult(toHouse, Activity.RESULT_OK, shadowOf(house).getResultIntent());
        waitFor(() -> text(room, R.id.tv_number).equals("表计编号：W-1011"));
        assertEquals("房屋编号：1-1-101", text(room, R.id.tv_room_number));

        room.findViewById(R.id.bt_switch).performClick();
        ListView meters = areaList(2);
        EditText sign = ShadowDialog.getLatestDialog().findViewById(R.id.et_text);
        // The dialog filters as the text changes, with no wait, so the count can be asserted at
        // once.
        sign.setText("W-1011");
        assertEquals(1, meters.getCount());
        // a shorter sign that both meters share brings the other one back
        sign.setText("-101");
        assertEquals(2, meters.getCount());
        // Position 1 is the second row of the widened list, the meter the assertion expects.
        meters.performItemClick(null, 1, 1);
        assertEquals("表计编号：E-1012", text(room, R.id.tv_number));
        room.findViewById(R.id.bt_submit).performClick();
        Intent toTable = nextStarted(room);
        TableRoomActivity table = Robolectric.buildActivity(TableRoomActivity.class, toTable).setup().get();
        // The table screen opens its fee bearer choice by itself, so the wait is for that
        // AlertDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        assertEquals("王业主（当前业主）", text(table, R.id.tv_fees_object));
        submit(table, "2500.5");
        waitFor(table::isFinishing);
        assertTrue(table.isFinishing());
        JsonObject m = server.data().first("meterRooms", "meterId", "M1012");
        assertEquals(2500.5, m.get("endDegree").getAsDouble(), 0.001);
        // The previous reading of 2480 is the start, and 2500.5 passes as the end because it is at
        // least that, decimal part kept.
        assertEquals(2480, m.get("startDegree").getAsInt());
        assertEquals("王业主", m.get("customerName").getAsString());
    }

    @Test
    public void meterBoxReadingNeedsTheFeeBearerAndRecordsIt() {
        TableBoxMeterReadActivity box = Robolectric.setupActivity(TableBoxMeterReadActivity.class);
        // Clearing toasts first means the toast read next must come from this empty search.
        ShadowToast.reset();
        box.findViewById(R.id.btn_search).performClick();
        assertEquals("请输入表箱编号或名称模糊搜索", ShadowToast.getTextOfLatestToast());
        ((TextView) box.findViewById(R.id.et_room_num)).setText("XB-0101");
        box.findViewById(R.id.btn_search).performClick();
        // rows counts the box screen's list rows, and the box number XB-0101 yields three meters.
        waitFor(() -> rows(box) == 3);
        assertEquals(3, rows(box));
        list(box).getChildAt(0).findViewById(R.id.btn_action).performClick();
        Intent open = nextStarted(box);
        assertEquals(TableRoomActivity.class.getName(), open.getComponent().getClassName());
        // The default of true means a missing extra would also fail, so the box flow must state
        // false outright.
        assertFalse(open.getBooleanExtra("mIsPublick", true));

        TableRoomActivity table = Robolectric.buildActivity(TableRoomActivity.class, open).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The bearer dialog is kept so it can be clicked after the refused submit below.
        AlertDialog bearers = (AlertDialog) ShadowDialog.getLatestDialog();
        // Submitting before a bearer is chosen is refused, even with a valid reading.
        submit(table, "140");
        assertEquals("请选择费用承担对象", ShadowToast.getTextOfLatestToast());
        assertFalse(table.isFinishing());
        shadowOf(bearers).clickOnItem(1);
        // a meter change: the old meter read 140 (last 132.5), the new one 0 to 15, 损耗 left at 0
        ((TextView) table.findViewById(R.id.ed_remark)).setText("0");
        ((TextView) table.findViewById(R.id.ed_ratio)).setText("15");
        submit(table, "140");
        waitFor(table::isFinishing);
        assertTrue(table.isFinishing());
        JsonObject m = server.data().first("meterRooms", "meterId", "M1011");
        // The usage adds the old meter's 140 − 132.5 = 7.5 to the new meter's 15 − 0 = 15, giving
        // 22.5.
        assertEquals(22.5, m.get("dosage").getAsDouble(), 0.001);
        assertEquals("78.75", m.get("amount").getAsString());
        // The stored end is the new meter's 15, not the old meter's 140.
        assertEquals(15, m.get("endDegree").getAsInt());
        assertEquals("王租户", m.get("customerName").getAsString());
    }

    @Test
    public void scannedBoxCodeListsItsMetersAndABadScanOrNoMatchSaysSo() {
        TableBoxMeterReadActivity box = Robolectric.setupActivity(TableBoxMeterReadActivity.class);
        box.findViewById(R.id.tv_right).performClick();
        // tv_right starts the scanner for a result, and that request intent is what receiveResult
        // needs to route the answer back.
        Intent scan = shadowOf(box).getNextStartedActivityForResult().intent;
        // An empty scan result is refused with a toast and lists nothing.
        shadowOf(box).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", ""));
        assertEquals("扫描的结果有误", ShadowToast.getTextOfLatestToast());
        shadowOf(box).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "BOX-1-2"));
        waitFor(() -> rows(box) == 1);
        assertEquals(1, rows(box));
        // tv_meter_sign is found from the activity, which here means the only row's sign.
        assertEquals("W-1201", text(box, R.id.tv_meter_sign));
        ((TextView) box.findViewById(R.id.et_box_num)).setText("他区表箱");
        box.findViewById(R.id.btn_search).performClick();
        // A name matching no box empties the list and shows the no_content view.
        waitFor(() -> rows(box) == 0);
        assertEquals(0, rows(box));
        assertEquals(View.VISIBLE, box.findViewById(R.id.no_content).getVisibility());
    }

    @Test
    public void areaSearchWidensAgainWhenTheQueryIsShortened() {
        MeterAreaActivity area = Robolectric.setupActivity(MeterAreaActivity.class);
        ListView areas = areaList(2);
        EditText search = ShadowDialog.getLatestDialog().findViewById(R.id.et_text);
        // The full name narrows the dialog to one area.
        search.setText("照明总表");
        assertEquals(1, areas.getCount());
        // Shortening the query brings the second area back, so filtering starts from the full list
        // each time rather than from the last result.
        search.setText("总表");
        assertEquals(2, areas.getCount());
        areas.performItemClick(null, 1, 1);
        waitFor(() -> text(area, R.id.tv_number).equals("表计编号：GQ-W-01"));
        assertEquals("表计编号：GQ-W-01", text(area, R.id.tv_number));
    }

    @Test
    public void readingChecksItsInputsAndAReversedMeterTakesNoHigherReading() {
        // The stub record is changed before the screen loads, so PM02 arrives marked as reversed,
        // and for it a new reading must not be above the last one.
        server.data().first("meterPublic", "id", "PM02").addProperty("isReverse", 1);
        MeterAreaActivity area = Robolectric.setupActivity(MeterAreaActivity.class);
        ListView areas = areaList(2);
        // With no area picked yet there is no meter, and the read button only shows a toast.
        area.findViewById(R.id.btn_read_meter).performClick();
        assertEquals("没有表可操作!", ShadowToast.getTextOfLatestToast());
        areas.performItemClick(null, 1, 1);
        waitFor(() -> text(area, R.id.tv_number).equals("表计编号：GQ-W-01"));
        area.findViewById(R.id.btn_read_meter).performClick();
        TableRoomActivity table = Robolectric.buildActivity(TableRoomActivity.class, nextStarted(area)).setup().get();
        submit(table, "");
        assertEquals("请输入本次止数", ShadowToast.getTextOfLatestToast());
        submit(table, "870");
        // For the reversed meter, 870 is refused for being above the last reading, the opposite of
        // the normal rule.
        assertEquals("本次止数必须小于等于上次止数", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt reached the server.
        assertTrue(server.data().all("meterReadings").isEmpty());
        submit(table, "860");
        waitFor(table::isFinishing);
        assertTrue(table.isFinishing());
        assertEquals(1, server.data().all("meterReadings").size());

        // Without an intent the screen has no extras. It shows a toast and closes only after a
        // delay, which is why it is still open until the main looper is moved forward one second.
        TableRoomActivity bare = Robolectric.setupActivity(TableRoomActivity.class);
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        assertFalse(bare.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(bare.isFinishing());
    }
}
