/*
 * Drives the report screens end to end under Robolectric. Each test logs in as a seeded retailer
 * or distributor through Screens, opens the report list from the home grid's Reports tile and taps
 * a row, usually in the order reports(), row(), next(). It then checks what the started screen
 * shows and what requests Backend recorded, finding the newest one by method with lastCall(). The
 * two accounts get different row sets. The @After hook clears the static LocalBroadcastManager
 * instance, so each test starts with a fresh broadcast manager.
 */
package com.belnevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import android.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belnevik.Beans.listview_data;
import com.ecommerce.modulelib.EcommStandInActivity;
import com.norvalia.AsyncLib.AsynctaskMemberList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import standin.State;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /** The screens built here stay registered for the drawer broadcast; later tests get a fresh broadcast manager. */
    @org.junit.After
    public void forgetScreens() throws Exception {
        // The manager keeps its singleton in this static field, so passing null as the receiver to
        // set() resets it for every later caller.
        Field f = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * Each expected row gives title, icon resource and the activity its tap starts; order and
     * count must match exactly.
     */
    @Test
    public void rowsByMemberTypeWithIconsAndTheirScreens() {
        // Retailer: nine rows. A null class makes assertRows skip the tap; Mini Statement is
        // followed by its own test.
        Activity list = reports("ret1001", "Ret@1001");
        assertRows(list, new Object[][]{{"Transaction Report", R.drawable.trnreport, TransactionReportInput.class},
                {"Mini Statement", R.drawable.ministatement, null}, {"Topup Received", R.drawable.mlist, TopupReceiveList.class},
                {"My Ledger", R.drawable.myledger, MyLedger.class}, {"Offline Services", R.drawable.offlineservices, OSerRptInput.class},
                {"Product Order Status", R.drawable.ecommerce_report, EcommStandInActivity.class},
                {"Member Discount Ledger", R.drawable.myledger, MemberDiscLedgerReportInput.class},
                {"AEPS Report", R.drawable.aeps, AEPSRptInput.class}, {"Aadhaar Pay Report", R.drawable.aeps, AdharPayReportInput.class}});
        // Distributor: eight rows in another order. Topup Received uses the topuprecive icon here
        // but mlist for the retailer. Member List and Member Outstanding are tapped only in their
        // own tests.
        list = reports("dist2001", "Dist@2001");
        assertRows(list, new Object[][]{{"My Ledger", R.drawable.myledger, MyLedger.class},
                {"Topup Received", R.drawable.topuprecive, TopupReceiveList.class},
                {"Member Ledger", R.drawable.myledger, MemberLedger.class}, {"Member List", R.drawable.mlist, null},
                {"Member Outstanding", R.drawable.moutstanding, null}, {"Topup List", R.drawable.topuprecive, TopupList.class},
                {"Discount Matrix", R.drawable.discount, DiscountMatrix.class},
                {"Member Discount Ledger", R.drawable.myledger, MemberDiscLedgerReportInput.class}});
    }

    @Test
    public void miniStatementListsRecordedRecharges() {
        // Tapping the row starts LastRecharge, and next() builds it from the list's started
        // intent.
        Activity last = next(row(reports("ret1001", "Ret@1001"), "Mini Statement"));
        assertTrue(last instanceof LastRecharge);
        assertEquals("report", last.getIntent().getStringExtra("returnPage"));
        // Uses the first recharge Backend holds for ret1001, so it assumes the seed has at least
        // one; with none, get(0) throws before the screen check.
        assertTrue(Screens.describe(last).contains(Backend.get().rechargesOf("ret1001").get(0).get("TRNNO")));
    }

    @Test
    public void memberListShowsMembersFetchedOnHome() {
        Activity list = reports("dist2001", "Dist@2001");
        // The member screen reads the static AsynctaskMemberList.memberListArray, which a request
        // started from home fills. Waiting until it is non-empty keeps the tap from opening an
        // empty list.
        Screens.idleUntil(() -> AsynctaskMemberList.memberListArray != null && !AsynctaskMemberList.memberListArray.isEmpty());
        Activity members = next(row(list, "Member List"));
        ListView lv = Screens.view(members, "listMemberlist");
        assertEquals(2, lv.getAdapter().getCount());
        String shown = Screens.describe(members);
        assertTrue(shown.contains("Sai Mobile Point") && shown.contains("Om Telecom"));
    }

    @Test
    public void memberOutstandingAfterWalletChoice() {
        // This row opens a wallet-choice dialog rather than a screen, so row() hands back the
        // list, which later starts the report.
        Activity list = row(reports("dist2001", "Dist@2001"), "Member Outstanding");
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Selects list position 1, the second wallet, before confirming. The request below carries
        // WALLETTYPE "2", so position 1 maps to type 2.
        d.getListView().performItemClick(d.getListView().getChildAt(1), 1, 1);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity out = next(list);
        assertTrue(out instanceof MemberOutstanding);
        assertEquals("2", lastCall("GetMemberOutstanding").get("WALLETTYPE"));
        String shown = Screens.describe(out);
        assertTrue(shown.contains("Sai Mobile Point (RT1001)") && shown.contains("Outstanding 2000.00"));
        // Om Telecom, the distributor's other member, must be absent from the outstanding screen.
        assertFalse(shown.contains("Om Telecom"));
    }

    @Test
    public void aadhaarPayRowsForDateRangeAndPrint() throws Exception {
        Activity input = next(row(reports("ret1001", "Ret@1001"), "Aadhaar Pay Report"));
        // Moves the from-date five days back so the range reaches the seeded transactions; the
        // to-date keeps the screen's default.
        pickDate(input, "setTrnFromdate", -5);
        Screens.click(input, "btn_trnreport");
        Activity report = next(input);
        assertTrue(report instanceof AepsReport);
        Map<String, String> req = lastCall("CommonTrnReport");
        assertEquals("CTR", req.get("REQTYPE"));
        // SERTYP 25 is what the Aadhaar Pay input sends with the CTR report request.
        assertEquals("25", req.get("SERTYP"));
        // No line logged under the AadharPayReport tag may contain the customer's mobile number.
        assertTrue(ShadowLog.getLogsForTag("AadharPayReport").stream().noneMatch(l -> l.msg.contains("9822011111")));
        RecyclerView rv = Screens.view(report, "listTrnReport");
        List<String> trns = new ArrayList<>();
        // The rows come from the static list the input screen filled on reply, not from the
        // adapter. 9001 and 9002 fall in the range and 9003 does not.
        for (com.belnevik.Beans.PSAadharpayRptGeSe r : AdharPayReportInput.aepsreportArray) trns.add(r.getTrno());
        assertTrue(trns.contains("9001") && trns.contains("9002") && !trns.contains("9003"));
        // The recycler must show exactly one item per parsed row.
        assertEquals(trns.size(), rv.getAdapter().getItemCount());
        assertTrue(Screens.describe(report).contains("XXXX XXXX 4321"));

        // View holders exist only after a layout pass, so the looper runs until position 0 has
        // one.
        Screens.idleUntil(() -> rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_print).performClick();
        // BaseActivity keeps the receipt WebView in a static field, read here with a null
        // receiver.
        Field f = BaseActivity.class.getDeclaredField("mWebView");
        f.setAccessible(true);
        WebView receipt = (WebView) f.get(null);
        // Print loads the receipt HTML into that WebView before anything reaches the printer.
        assertTrue(shadowOf(receipt).getLastLoadDataWithBaseURL().data.contains("412345678901"));
        // The page has loaded (as Android reports it): the receipt goes to PrintManager.
        shadowOf(receipt).getWebViewClient().onPageFinished(receipt, null);
        // Once the page finishes loading, printing is handed to PrintManager, which the log shows.
        // The static field is then emptied, so the next print builds a new WebView.
        assertTrue(ShadowLog.getLogsForTag("PrintManager").toString().contains("print"));
        assertEquals(null, f.get(null));

        // Back from the report starts the input screen again instead of only finishing.
        report.onBackPressed();
        assertEquals(AdharPayReportInput.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aadhaarPayDateChecksAndServerMessage() {
        Activity input = next(row(reports("ret1001", "Ret@1001"), "Aadhaar Pay Report"));
        // Captures the call count, so the two rejected attempts can be shown to send no request.
        int calls = Backend.get().calls().size();
        TextView from = Screens.view(input, "setTrnFromdate");
        // An empty from-date gives the selectdate toast.
        from.setText("");
        Screens.click(input, "btn_trnreport");
        assertEquals(input.getString(R.string.selectdate), Screens.latestToast());
        pickDate(input, "setTrnFromdate", 0);
        // From today and to two days back: from is later than to, so the screen refuses locally.
        pickDate(input, "setTrnTodate", -2);
        Screens.click(input, "btn_trnreport");
        assertEquals("From date should not be greater than To date", Screens.latestToast());
        assertEquals(calls, Backend.get().calls().size());

        // No pending transaction in the range: the server's message.
        pickDate(input, "setTrnTodate", 0);
        AdapterView<?> status = Screens.view(input, "trn_status");
        // Spinner position 2 is sent as STATUS "2".
        status.setSelection(2);
        Screens.click(input, "btn_trnreport");
        // The server's reply arrives on the main looper, so the test waits for its toast.
        Screens.idleUntil(() -> "No record found".equals(Screens.latestToast()));
        assertEquals("No record found", Screens.latestToast());
        assertEquals("2", lastCall("CommonTrnReport").get("STATUS"));
    }

    /** Logs in and taps the home grid's Reports tile; returns ReportList. */
    static Activity reports(String user, String pwd) {
        // login() settles the home screen's requests before returning HomePage.
        Activity home = Screens.login(user, pwd);
        GridView grid = Screens.view(home, "gridView1");
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each tile view is built fresh from the adapter because the grid may not be laid out.
            // Clicking the built view still reaches the adapter's listener.
            View tile = grid.getAdapter().getView(i, null, grid);
            if (((TextView) tile.findViewById(R.id.item_text)).getText().toString().equals("Reports")) {
                tile.performClick();
                return next(home);
            }
        }
        throw new AssertionError("no Reports tile");
    }

    /** Taps the report row with this label; returns the list. */
    static Activity row(Activity list, String label) {
        ListView lv = Screens.view(list, "list_report");
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Rows are listview_data items matched by title; the first match wins.
            if (((listview_data) lv.getAdapter().getItem(i)).title.equals(label)) {
                lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
                // Idling runs anything the click handler posted, such as showing a dialog.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return list;
            }
        }
        throw new AssertionError("no row " + label);
    }

    static Activity next(Activity from) {
        Activity[] n = new Activity[1];
        // The one-slot array lets the lambda hand back the screen. idleUntil gives up after about
        // ten seconds, and the assertion then fails.
        Screens.idleUntil(() -> (n[0] = Screens.next(from)) != null);
        assertNotNull(n[0]);
        return n[0];
    }

    static void assertRows(Activity list, Object[][] rows) {
        ListView lv = Screens.view(list, "list_report");
        assertEquals(rows.length, lv.getAdapter().getCount());
        for (int i = 0; i < rows.length; i++) {
            View v = lv.getAdapter().getView(i, null, lv);
            assertEquals(rows[i][0], ((TextView) v.findViewById(R.id.txtTitle)).getText().toString());
            // Compares the resource the icon drawable was created from, not the picture.
            assertEquals(rows[i][1], shadowOf(((android.widget.ImageView) v.findViewById(R.id.imgIcon)).getDrawable()).getCreatedFromResId());
            if (rows[i][2] == null) continue;
            // Each tap's intent is taken off the queue right away, so the next row checks its own
            // intent.
            lv.performItemClick(v, i, i);
            Intent started = shadowOf(list).getNextStartedActivity();
            assertEquals(((Class<?>) rows[i][2]).getName(), started.getComponent().getClassName());
            if (rows[i][2] == DiscountMatrix.class) {
                // Opened for result 20; cancelled, the list shows the last server message.
                assertEquals(20, shadowOf(list).getNextStartedActivityForResult().requestCode);
                // Feeds a cancelled result back for request code 20. The list then toasts the last
                // status message kept in ResponseString.
                shadowOf(list).receiveResult(started, Activity.RESULT_CANCELED, null);
                assertEquals(com.norvalia.BeansLib.ResponseString.getStmsg(), Screens.latestToast());
            }
        }
    }

    /** Opens the date picker of this label and sets today plus {@code days}. */
    static void pickDate(Activity input, String id, int days) {
        Screens.click(input, id);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls over month and year: -5 on 3 March gives 26 or 27 February.
        c.add(Calendar.DAY_OF_MONTH, days);
        d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date listener write the chosen date into the field.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static Map<String, String> lastCall(String method) {
        // Walks a copy from the newest call back, returning the fields of the latest call with
        // that method. It fails if there is none.
        List<State.Call> calls = new ArrayList<>(Backend.get().calls());
        for (int i = calls.size() - 1; i >= 0; i--) if (calls.get(i).method().equals(method)) return calls.get(i).fields();
        throw new AssertionError("no " + method);
    }
}
