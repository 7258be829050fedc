/*
 * Checks the home-grid tiles under Robolectric. Each test logs in through Screens, taps a tile
 * found by its HomepageGeSe name with tile(), then follows whatever the tap starts: a screen, a
 * view intent, a list dialog or an activity that returns a result. Outcomes are checked both in
 * Backend, through balances, recharges and the newest recorded call from last(), and on screen.
 * Balances are compared with the action-bar subtitle through money()'s two-decimal format.
 * message() reads a dialog only once the progress dialog has gone.
 */
package com.belnevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvalia.BeansLib.HomepageGeSe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import in.co.eko.ekopay.EkoPayActivity;
import standin.State;

@RunWith(RobolectricTestRunner.class)
public class TilesTest {

    @Test
    public void prepaidByWalletTakesAmountOffServerAndHomeBalance() {
        Activity home = Screens.login("ret1001", "Ret@1001");
        double before = Backend.get().balanceOf("ret1001");
        Activity prepaid = open(home, "Prepaid");
        Screens.type(prepaid, "pCustomermobile", "9822055555");
        Screens.type(prepaid, "pAmount", "149");
        Screens.click(prepaid, "button4");
        // Takes the first option of the payment-choice list, the wallet; the balance check below
        // confirms the money left the wallet.
        pick(0);
        Screens.idleUntil(() -> message() != null);
        // The result dialog appears after the progress dialog closes, which is why message()
        // returns null until then.
        assertTrue(message().startsWith("Recharge of Rs 149.00 to 9822055555 is successful"));
        assertEquals(before - 149, Backend.get().balanceOf("ret1001"), 0.001);
        // Assumes the newest recharge is first; SERNAME shows the operator the server chose for
        // the number.
        Map<String, String> row = Backend.get().rechargesOf("ret1001").get(0);
        assertEquals("9822055555", row.get("CUSTNO"));
        assertEquals("Airtel", row.get("SERNAME"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A condition that is already true runs the looper once, letting the dialog's click take
        // effect.
        Screens.idleUntil(() -> true);
        assertEquals("", Screens.<TextView>view(prepaid, "pAmount").getText().toString());

        AdapterView<?> drawer = Screens.view(prepaid, "drawer_list");
        // Drawer item 0 leads back home. The new home screen's subtitle must end with the reduced
        // balance, e.g. 1000.00 - 149 gives "851.00".
        drawer.performItemClick(null, 0, 0);
        Activity back = next(prepaid);
        assertTrue(subtitle(back).endsWith(money(before - 149)));
    }

    @Test
    public void postpaidRefusalsShowTheReasonAndTakeNothing() {
        Activity home = Screens.login("ret1001", "Ret@1001");
        Activity postpaid = open(home, "Postpaid");
        int calls = Backend.get().calls().size();
        Screens.click(postpaid, "button2");
        // An empty mobile number is refused on the phone, and the unchanged call count proves
        // nothing was sent.
        assertEquals(postpaid.getString(R.string.plsentermobileno), Screens.latestToast());
        assertEquals(calls, Backend.get().calls().size());

        double before = Backend.get().balanceOf("ret1001");
        Screens.type(postpaid, "pCustomermobile", "9822066666");
        // 99999 exceeds the wallet, so the server answers Insufficient balance and nothing is
        // taken.
        Screens.type(postpaid, "pAmount", "99999");
        Screens.click(postpaid, "button2");
        pick(0);
        Screens.idleUntil(() -> String.valueOf(Screens.latestToast()).startsWith("Insufficient balance"));
        assertTrue(Screens.latestToast().startsWith("Insufficient balance"));

        Screens.type(postpaid, "pAmount", "450");
        Screens.click(postpaid, "button2");
        // Item 1 picks online payment: a PGPaymentProcess request with AMT "450.0", showing the
        // amount's double formatting.
        pick(1);
        Screens.idleUntil(() -> "Online payment is not available".equals(Screens.latestToast()));
        assertEquals("Online payment is not available", Screens.latestToast());
        State.Call pg = last();
        assertEquals("PGPaymentProcess", pg.method());
        assertEquals("450.0", pg.fields().get("AMT"));
        assertEquals("PA", pg.fields().get("OPRCODE"));
        // Neither refusal changed the stored balance.
        assertEquals(before, Backend.get().balanceOf("ret1001"), 0.001);
    }

    @Test
    public void cmsOpensTheAddressTheServerGives() {
        Activity home = Screens.login("ret1001", "Ret@1001");
        tile(home, "CMS");
        Intent[] view = new Intent[1];
        // Skips any other started intents until an ACTION_VIEW one appears; its address comes from
        // the PSAC reply.
        Screens.idleUntil(() -> (view[0] = shadowOf(home).getNextStartedActivity()) != null && Intent.ACTION_VIEW.equals(view[0].getAction()));
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertTrue(view[0].getDataString().startsWith("https://www.service-host.example/AirtelCMS/Login.aspx?agent=RT1001&session="));
        assertEquals("PSAC", last().fields().get("REQTYPE"));
    }

    @Test
    public void aepsOpensByTwoFactorStatus() {
        Activity home = Screens.login("ret1001", "Ret@1001");
        tile(home, "AEPS");
        // ret1001 has no second factor pending, so AEPS opens PSAeps directly.
        assertTrue(next(home) instanceof PSAeps);

        org.robolectric.shadows.ShadowToast.reset();
        Activity login = Screens.login("ret1003", "Ret@1003");
        // ret1003's login first asks for an OTP in a dialog fragment tagged "dialog"; the code is
        // taken from what Backend sent.
        Screens.idleUntil(() -> login.getFragmentManager().findFragmentByTag("dialog") != null);
        DialogFragment otp = (DialogFragment) login.getFragmentManager().findFragmentByTag("dialog");
        ((TextView) otp.getDialog().findViewById(R.id.otp)).setText(Backend.get().lastOtpFor("9876500003"));
        otp.getDialog().findViewById(R.id.btnAccept).performClick();
        home = next(login);
        tile(home, "AEPS");
        Activity twoFa = next(home);
        assertTrue(twoFa instanceof PS_Aeps2FA);
        // The two-factor screen shows the Aadhaar number masked to its last four digits.
        assertEquals("XXXXXXXX4321", Screens.<TextView>view(twoFa, "et_aadharno").getText().toString());
    }

    @Test
    public void aeps2StartsEkoWithServerParametersAndRefreshesBalance() {
        Activity home = Screens.login("ret1001", "Ret@1001");
        tile(home, "AEPS 2");
        Intent[] eko = new Intent[1];
        Screens.idleUntil(() -> (eko[0] = shadowOf(home).getNextStartedActivity()) != null && eko[0].getComponent() != null);
        assertEquals(EkoPayActivity.class.getName(), eko[0].getComponent().getClassName());
        // user_code and product come from the server's reply, not from the app.
        assertEquals("20810001", eko[0].getStringExtra("user_code"));
        assertEquals("aeps", eko[0].getStringExtra("product"));
        Activity sdk = Screens.open(eko[0]);
        ((AppCompatActivity) home).getSupportActionBar().setSubtitle("Bal: 0.00");
        // Hands the SDK's result back to home as Android would, after blanking the subtitle. Home
        // then asks for the balance, so the new subtitle proves a refresh.
        shadowOf(home).receiveResult(eko[0], shadowOf(sdk).getResultCode(), shadowOf(sdk).getResultIntent());
        String balance = money(Backend.get().balanceOf("ret1001"));
        Screens.idleUntil(() -> subtitle(home).endsWith(balance));
        assertTrue(subtitle(home).endsWith(balance));
        assertEquals("GetBalance", last().method());
    }

    @Test
    public void topupRequestListShowsTheServerRows() {
        Activity home = Screens.login("ret1001", "Ret@1001");
        tile(home, "Topup Request List");
        Activity list = next(home);
        assertTrue(list instanceof TopupRequestList);
        ExpandableListView rows = Screens.view(list, "exp_list");
        // The server returns one request group, whose firm name the group row shows.
        assertEquals(1, rows.getExpandableListAdapter().getGroupCount());
        TextView firm = rows.getExpandableListAdapter().getGroupView(0, false, null, rows).findViewById(R.id.fname);
        assertEquals("Sai Mobile Point", firm.getText().toString());
    }

    @Test
    public void redeemShowsServerMessageAndHomeBalance() {
        Activity home = Screens.login("ret1001", "Ret@1001");
        double before = Backend.get().balanceOf("ret1001");
        tile(home, "Redeem");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog redeems 12.50: the wallet and subtitle rise by that amount, e.g.
        // 851.00 becomes 863.50.
        Screens.idleUntil(() -> message() != null && subtitle(home).endsWith(money(before + 12.5)));
        assertEquals(before + 12.5, Backend.get().balanceOf("ret1001"), 0.001);
        assertEquals("Rs 12.50 commission redeemed to your wallet", message());
        assertTrue(subtitle(home).endsWith(money(before + 12.5)));
    }

    @Test
    public void tilesShowLabelAndIconAndPlainTileOpensItsScreen() {
        Activity home = Screens.login("ret1001", "Ret@1001");
        GridView grid = Screens.view(home, "gridView1");
        for (int i = 0; i < grid.getCount(); i++) {
            android.view.View row = grid.getAdapter().getView(i, null, grid);
            // Every tile needs a non-empty label and an icon drawable.
            assertFalse(((TextView) row.findViewById(R.id.item_text)).getText().toString().isEmpty());
            assertNotNull(((ImageView) row.findViewById(R.id.item_image)).getDrawable());
        }
        tile(home, "Complaint");
        assertTrue(next(home) instanceof ComplaintRegister);
    }

    static void tile(Activity home, String label) {
        GridView grid = Screens.view(home, "gridView1");
        for (int i = 0; i < grid.getCount(); i++) {
            // Matches on the item's name, not the rendered label; the first match wins.
            if (((HomepageGeSe) grid.getItemAtPosition(i)).getName().equals(label)) {
                grid.getAdapter().getView(i, null, grid).performClick();
                // A condition that is already true runs the looper once.
                Screens.idleUntil(() -> true);
                return;
            }
        }
        throw new AssertionError("no tile " + label);
    }

    static Activity open(Activity home, String label) {
        tile(home, label);
        return next(home);
    }

    static Activity next(Activity from) {
        Activity[] next = new Activity[1];
        // Unlike ReportsTest.next, this returns null after about ten seconds instead of failing,
        // leaving the check to the caller.
        Screens.idleUntil(() -> (next[0] = Screens.next(from)) != null);
        return next[0];
    }

    static void pick(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
    }

    /** The message of the dialog on top, once it is not the progress dialog. */
    static String message() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null while no dialog is up, while the progress dialog is on top, or when the dialog is
        // hidden; an empty message counts as none.
        TextView msg = d == null || d instanceof ProgressDialog || !d.isShowing() ? null : d.findViewById(android.R.id.message);
        return msg == null || msg.getText().length() == 0 ? null : msg.getText().toString();
    }

    static State.Call last() {
        List<State.Call> calls = Backend.get().calls();
        // Throws when Backend has recorded no calls.
        return calls.get(calls.size() - 1);
    }

    static String subtitle(Activity a) {
        // Fails when the screen has no action bar or no subtitle.
        return ((AppCompatActivity) a).getSupportActionBar().getSubtitle().toString();
    }

    static String money(double v) {
        // Locale.ROOT keeps a '.' decimal separator whatever the default locale, e.g. 863.5 gives
        // "863.50".
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }
}
