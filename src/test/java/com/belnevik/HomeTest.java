/*
 * Robolectric tests that log in through Screens.login and then drive the home screen the way a
 * user would: ticker taps, drawer entries, menu items, back presses, an activity result and an
 * uncaught exception. Each test waits with Screens.idleUntil for background replies before it
 * asserts. Server requests are counted with LoginTest.calls and backend records are read from
 * Backend, so the assertions compare counts taken before and after an action rather than absolute
 * totals. Three helpers support the tests: next waits for the screen an action starts, drawer taps
 * a labelled drawer entry, and dialogText reads the visible dialog.
 */
package com.belnevik;

import static com.belnevik.LoginTest.calls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.Gravity;
import android.view.Menu;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belnevik.CrashingReport.ExceptionHandler;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.HelperLib.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The ticker test expects this text to become a two-entry list whose second entry is the part
     * between the two ".." separators.
     */
    private static final String NEWS = "Welcome to Belnevik recharge services..DTH recharges now credited instantly..";

    /** A new process each test: no receivers of earlier tests' screens on LocalBroadcastManager. */
    @Before
    public void freshBroadcastManager() throws Exception {
        // getDeclaredField throws NoSuchFieldException if the library has no field of this name,
        // which would fail every test at setup.
        java.lang.reflect.Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // The receiver is null because the field is static.
        instance.set(null, null);
    }

    @Test
    public void tickerShowsServerNewsAndTapListsThem() {
        // Emptying the static newsInfo means the ticker can only reach NEWS from this login, not
        // from a value left by an earlier test in the same JVM.
        BaseActivity.newsInfo = "";
        Activity home = home("ret1001", "Ret@1001");
        TextView ticker = Screens.view(home, "home_foter");
        Screens.idleUntil(() -> NEWS.equals(ticker.getText().toString()));
        assertEquals(NEWS, ticker.getText().toString());
        ticker.performClick();
        Activity news = next(home);
        assertTrue(news instanceof NewsTickerActivity);
        ListView list = news.findViewById(com.norvalia.R.id.list_report);
        // NEWS splits into two items. Index 1 is the second sentence with its separators removed.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("DTH recharges now credited instantly", list.getAdapter().getItem(1));
    }

    @Test
    public void retailerHomeSavesOperatorsAndStatesOnce() {
        Activity home = home("ret1001", "Ret@1001");
        DatabaseHelper db = new DatabaseHelper(home);
        // Waits for both tables to be filled: 7 operators and 6 states.
        Screens.idleUntil(() -> count(db, DatabaseHelper.sqtable_OperatorList) == 7 && count(db, DatabaseHelper.sqtable_StateInfo) == 6);
        assertEquals(7, count(db, DatabaseHelper.sqtable_OperatorList));
        // Index 5 is the sixth operator read back through BasePage, so this checks the saved order
        // as well as the count.
        assertEquals("Tata Play", new BasePage().getAllOPeratorList(home).get(5).getServiceName());
        assertEquals(6, count(db, DatabaseHelper.sqtable_StateInfo));
        assertEquals("Maharashtra", BaseActivity.stateFinalArray.get(3).getStateName());
        // A second home screen must not ask for the state list again once the state table is
        // filled, so the GetStateList count must stay the same.
        int stateCalls = calls("GetStateList").size();
        home("ret1001", "Ret@1001");
        assertEquals(stateCalls, calls("GetStateList").size());
    }

    @Test
    public void distributorGetsMembersSignOutMenuAndServerErrorOfAList() {
        Activity home = home("dist2001", "Dist@2001");
        // A fresh BasePage is read each time, so the test relies on GetList returning shared state
        // rather than per-instance data.
        Screens.idleUntil(() -> new BasePage().GetList() != null && new BasePage().GetList().size() == 2);
        assertEquals("Om Telecom", new BasePage().GetList().get(1).getFirmName());
        // A bare MenuBuilder lets onCreateOptionsMenu inflate into it without a toolbar. A
        // distributor's menu must lack recharge status but offer sign out.
        Menu menu = new androidx.appcompat.view.menu.MenuBuilder(home);
        home.onCreateOptionsMenu(menu);
        assertNull(menu.findItem(R.id.action_recharge_status));
        assertNotNull(menu.findItem(R.id.action_signout));

        // Clearing earlier toasts makes the wait below see only the toast caused by the
        // ministatement request.
        org.robolectric.shadows.ShadowToast.reset();
        drawer(home, home.getString(R.string.ministatement));
        Screens.idleUntil(() -> Screens.latestToast() != null);
        assertEquals("No record found", Screens.latestToast());
        // The error toast must be the only outcome: no report screen opens.
        assertNull(Screens.next(home));
    }

    @Test
    public void checkUpdatesOffersOnlyANewerVersion() {
        Activity home = home("ret1001", "Ret@1001");
        // Passing 3.40 as the installed version makes 3.47 the newer one, so a dialog offering
        // 3.47 is expected.
        new BasePage().checkUpdates(home, "3.40");
        Screens.idleUntil(() -> dialogText().contains("3.47"));
        assertTrue(dialogText().startsWith("A new version (3.47) is available"));
    }

    @Test
    public void rechargeStatusListsARecordedRecharge() {
        HomePage home = (HomePage) home("ret1001", "Ret@1001");
        // Counting the existing recharges first keeps the report check independent of records left
        // by earlier tests.
        int before = Backend.get().rechargesOf("ret1001").size();
        // Sends a recharge of 10 for this number through the web-service call directly, without
        // the form. The wait ends when a dialog naming the number appears.
        home.RechargesWebServiceCall(home, "9822099999", 10, "RC", "DoRecharge", "RJ");
        Screens.idleUntil(() -> dialogText().contains("9822099999"));
        // The report's first row is compared with the record at index 0 of the backend list.
        String trnNo = Backend.get().rechargesOf("ret1001").get(0).get("TRNNO");
        shadowOf(home).clickMenuItem(R.id.action_recharge_status);
        Activity report = next(home);
        assertTrue(report instanceof LastRecharge);
        ListView list = Screens.view(report, "listLastRecharge");
        assertEquals(before + 1, list.getAdapter().getCount());
        // The first row must start with the transaction number followed by a space, and must also
        // contain the recharged number.
        assertTrue(list.getAdapter().getItem(0).toString().startsWith(trnNo + " "));
        assertTrue(list.getAdapter().getItem(0).toString().contains("9822099999"));
    }

    @Test
    public void drawerListsItsLabelsAndMinistatementRoutes() {
        Activity home = home("ret1001", "Ret@1001");
        ListView list = Screens.view(home, "drawer_list");
        // A retailer's drawer has seven entries, and index 3 is the chat entry.
        assertEquals(7, list.getAdapter().getCount());
        assertEquals("Chat with us", list.getAdapter().getItem(3));
        drawer(home, home.getString(R.string.ministatement));
        Activity top = next(home);
        assertTrue(top instanceof LastRecharge);
        // The home screen's drawer still lists contact-us at index 5 after ministatement has
        // opened LastRecharge.
        assertEquals(home.getString(R.string.contactus), list.getAdapter().getItem(5));
        Screens.BUILT.get(home).pause(); // covered by the next screen, as on a device
        // Contact-us is tapped in the drawer of LastRecharge, so ContactUs must start from that
        // screen and the home screen must start nothing.
        drawer(top, home.getString(R.string.contactus));
        assertTrue(next(top) instanceof ContactUs);
        assertNull(Screens.next(home));
    }

    @Test
    public void signOutLogsOutAndReturnsToTheLauncher() {
        Activity home = home("ret1001", "Ret@1001");
        int before = calls("DoLogout").size();
        shadowOf(home).clickMenuItem(R.id.action_signout);
        assertTrue(next(home) instanceof LoginEnquiryTab);
        List<standin.State.Call> logouts = calls("DoLogout");
        assertEquals(before + 1, logouts.size());
        // The logout carries the account's mobile number 9876500001 in MOBILENO, not the user id
        // ret1001.
        assertEquals("9876500001", logouts.get(before).fields().get("MOBILENO"));
    }

    @Test
    public void backClosesTheDrawerThenAsksToExitAndLogsOut() {
        Activity home = home("ret1001", "Ret@1001");
        DrawerLayout drawer = Screens.view(home, "activity_container");
        // Opening without animation makes the drawer open at once. The back press then starts the
        // closing slide.
        drawer.openDrawer(Gravity.START, false);
        home.onBackPressed();
        // Bounded at 100 steps of 20 ms, which is two seconds of looper time. Each step advances
        // the clock and the drawer's scroller until the drawer reports closed.
        for (int i = 0; i < 100 && drawer.isDrawerOpen(Gravity.START); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            drawer.computeScroll(); // what each drawn frame does while the drawer slides
        }
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // The first back press only closes the drawer, so no dialog may be showing.
        assertEquals("", dialogText());
        home.onBackPressed();
        assertEquals("Do you want to exit?", dialogText());
        // button1 is the dialog's positive button. Confirming the exit must lead back to the
        // launcher.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertTrue(next(home) instanceof LoginEnquiryTab);
    }

    @Test
    public void balanceRefreshShowsTheServersBalance() {
        Activity home = home("ret1001", "Ret@1001");
        // The stored balance and the subtitle are both reset to 0.00, so only a fresh server read
        // can change them.
        ResponseString.setBal("0.00");
        androidx.appcompat.app.ActionBar bar = ((AppCompatActivity) home).getSupportActionBar();
        bar.setSubtitle("Bal: 0.00");
        ((HomePage) home).onActivityResult(10923, Activity.RESULT_CANCELED, new Intent().putExtra("result", "no device"));
        // Two decimals, for example 1500.5 becomes "1500.50", matching the text the subtitle must
        // end with.
        String bal = String.format("%.2f", Backend.get().balanceOf("ret1001"));
        Screens.idleUntil(() -> bar.getSubtitle().toString().endsWith(": " + bal));
        assertTrue(bar.getSubtitle().toString().endsWith(": " + bal));
    }

    @Test
    public void crashReportReachesTheServer() {
        home("ret1001", "Ret@1001");
        int before = Backend.get().errorReports().size();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Logging in installs the app's ExceptionHandler as the default handler. Calling it
        // directly simulates a crash on this thread.
        assertTrue(handler instanceof ExceptionHandler);
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom in test"));
        List<Map<String, String>> reports = Backend.get().errorReports();
        assertEquals(before + 1, reports.size());
        // ERROR must start with the exception's toString: the class name, a colon and the message.
        assertTrue(reports.get(before).get("ERROR").startsWith("java.lang.IllegalStateException: boom in test"));
        assertFalse(reports.get(before).get("FNAME").isEmpty());
        // The test expects the error task's static status code to read "0" once the report has
        // been sent.
        assertEquals("0", com.belnevik.async.AsynctaskError.stcode);
        // ShadowProcess records the kill of this process instead of performing it, so the test
        // survives to check it.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    /**
     * Fails the test unless the login lands on HomePage.
     */
    private static Activity home(String user, String password) {
        Activity home = Screens.login(user, password);
        assertTrue(home instanceof HomePage);
        return home;
    }

    /**
     * The one-element array lets the lambda keep the activity it found while waiting.
     */
    private static Activity next(Activity from) {
        Activity[] next = new Activity[1];
        Screens.idleUntil(() -> (next[0] = Screens.next(from)) != null);
        return next[0];
    }

    /** Taps the drawer entry with this label, as the user would. */
    private static void drawer(Activity screen, String label) {
        ListView list = Screens.view(screen, "drawer_list");
        // Every entry whose label matches is clicked, using position and id i with no view. If
        // nothing matches, nothing happens and the later waits or asserts fail.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(list.getAdapter().getItem(i))) list.performItemClick(null, i, i);
        }
    }

    /** The message of the dialog showing now, "" when none. */
    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog counts as none and yields "".
        TextView msg = d == null || !d.isShowing() ? null : d.findViewById(android.R.id.message);
        return msg == null ? "" : msg.getText().toString();
    }

    private static int count(DatabaseHelper db, String table) {
        // try-with-resources closes the cursor after counting.
        try (Cursor c = db.getRecordList(table)) {
            return c.getCount();
        }
    }
}
