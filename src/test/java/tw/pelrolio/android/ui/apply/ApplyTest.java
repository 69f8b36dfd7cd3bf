/*
 * Drives the repair-order application screen through its three kinds of request (delay,
 * assistance, free-of-charge) against the stub server that StubServerTest provides. Each test logs
 * in first, then builds ApplyActivity from an intent carrying the screen title and an order parsed
 * from JSON. It fills the form, submits, and reads back what the server stored under
 * "incidentApplies". Network work finishes asynchronously, so results are polled with waitFor
 * before they are asserted.
 */
package tw.pelrolio.android.ui.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tw.pelrolio.android.R;
import tw.pelrolio.android.StubServerTest;
import tw.pelrolio.android.bean.Report.ReportDealDetailBean;

@RunWith(RobolectricTestRunner.class)
public class ApplyTest extends StubServerTest {

    @Before
    public void login() {
        loginAs("zhangsan", "123456");
    }

    /**
     * The title extra picks which kind of application the screen handles; the order fields
     * ReserveDate, DealLimit and CommID feed the deadline and community checks below.
     */
    private static ApplyActivity apply(String title) {
        ReportDealDetailBean order = new Gson().fromJson("{\"IncidentID\":\"I001\",\"IncidentNum\":\"BS-001\","
                + "\"ReserveDate\":\"2026-12-18 09:00:00\",\"DealLimit\":2,\"BigCorpTypeID\":\"BT01\",\"CommID\":\"C01\"}",
                ReportDealDetailBean.class);
        Intent open = new Intent().putExtra("mTitle", title).putExtra("ReportDealDetailBean", order);
        return Robolectric.buildActivity(ApplyActivity.class, open).setup().get();
    }

    private List<JsonObject> applications() {
        return server.data().all("incidentApplies");
    }

    @Test
    public void delayNeedsAReasonThenMovesTheDeadlineByTheHours() {
        ApplyActivity screen = apply("延期申请");
        // Clears toasts raised during setup, so the next assertion sees only the toast from the
        // empty submit.
        ShadowToast.reset();
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入延期原因", ShadowToast.getTextOfLatestToast());
        // A missing reason must stop the request before anything reaches the server.
        assertTrue(applications().isEmpty());

        ((TextView) screen.findViewById(R.id.ed_content)).setText("材料未到");
        screen.findViewById(R.id.ed_defer_hour).performClick();
        Dialog hours = ShadowDialog.getLatestDialog();
        ((TextView) hours.findViewById(R.id.ed_number)).setText("3");
        hours.findViewById(R.id.btn_confirm).performClick();
        // The expected 14:00 matches the 09:00 reservation plus the order's DealLimit of 2 plus
        // the 3 hours entered.
        assertEquals("2026/12/18 14:00:00", ((TextView) screen.findViewById(R.id.tv_defer_time)).getText().toString());
        screen.findViewById(R.id.btn_submit).performClick();
        // Submission answers asynchronously, so the success toast is polled for before the stored
        // record is read.
        waitFor(() -> "延期申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("delay", applications().get(0).get("type").getAsString());
        assertEquals("延期申请已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void assistanceGoesToThePersonsChosenFromTheServersList() {
        ApplyActivity screen = apply("协助申请");
        ((TextView) screen.findViewById(R.id.ed_content)).setText("需要电工");
        ((TextView) screen.findViewById(R.id.ed_help_sum)).setText("2");
        screen.findViewById(R.id.tv_user).performClick();
        // The person list is fetched from the server first, so the dialog only appears once that
        // reply arrives.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog persons = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, persons.getListView().getAdapter().getCount());
        // Both items are ticked, so the dialog is multi-choice and the positive button confirms
        // all checked entries.
        shadowOf(persons).clickOnItem(0);
        shadowOf(persons).clickOnItem(1);
        persons.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TextView chosen = screen.findViewById(R.id.tv_user);
        waitFor(() -> chosen.getText().length() > 0);
        assertEquals("李四,王五", ((TextView) screen.findViewById(R.id.tv_user)).getText().toString());
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> !applications().isEmpty());
        // The chosen users' ids are sent comma-joined, in the same order as the displayed names.
        assertEquals("U1002,U1003", applications().get(0).get("dispatchUser").getAsString());
    }

    @Test
    public void feeApplicationIsRecordedForTheOrdersCommunity() {
        ApplyActivity screen = apply("免费申请");
        ((TextView) screen.findViewById(R.id.ed_content)).setText("保修期内");
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> !applications().isEmpty());
        // The community id comes from the order's CommID, not from anything typed on the form.
        assertEquals("C01", applications().get(0).get("commId").getAsString());
    }
}
