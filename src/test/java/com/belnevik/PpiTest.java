/*
 * Exercises the PPI wallet flow under Robolectric: onboarding from the home grid tile, the
 * DmtHostActivity remitter lookup, and the ServiceActivity screens for transfer with OTP, adding a
 * beneficiary and cash deposit. Started activities are only recorded, so each step takes the
 * intent the previous screen started with started and opens it with Screens.open, and results
 * travel back through returnResult. Dialog views are read by id name via dialogView, which looks
 * only at the latest showing dialog, and ShadowDialog is reset between steps so an older message
 * is not read as the next. DmtHostActivity.token is a static, cleared before a host opens and
 * polled to know its token request finished.
 */
package com.belnevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import it.services.pspwdmt.ui.BeneListPayWorldFragment;
import it.services.pspwdmt.ui.DmtHostActivity;
import it.services.pspwdmt.ui.ServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Ppi;

@RunWith(RobolectricTestRunner.class)
public class PpiTest {

    @Test
    public void onboardingThenTransferWithOtpReachesHomeToast() {
        Activity home = Screens.login("ret1001", "Ret@1001");
        tapWalletTile(home);
        // Onboarding opens in a dialog prefilled with the merchant id and state.
        Screens.idleUntil(() -> dialogView("et_merchant_id") != null);
        assertEquals("RT1001", ((TextView) dialogView("et_merchant_id")).getText().toString());
        assertEquals("Maharashtra", ((TextView) dialogView("et_state")).getText().toString());
        ((TextView) dialogView("et_pan")).setText("");
        // An empty PAN is refused with a toast, which submitOnboarding returns.
        assertEquals("PAN is required", submitOnboarding());
        ((TextView) dialogView("et_pan")).setText("ABCPP1234K");
        ((TextView) dialogView("et_state")).setText("Atlantis");
        // An unknown state is refused, while the lowercase "maharashtra" below is accepted and
        // onboarding goes on.
        assertEquals("Invalid State", submitOnboarding());
        ((TextView) dialogView("et_state")).setText("maharashtra");
        dialogView("btn_submit").performClick();

        Intent hostIntent = started(home);
        assertEquals("PW5001", hostIntent.getStringExtra("partnerId"));
        assertEquals("RT1001", hostIntent.getStringExtra("merchantCode"));
        // Cleared so the wait below sees the token from this host, not one left by an earlier
        // test.
        DmtHostActivity.token = null;
        Activity host = Screens.open(hostIntent);
        Screens.idleUntil(() -> DmtHostActivity.token != null);
        Screens.type(host, "et_mobileno", "9822011111");
        Screens.click(host, "btn_submit");
        Intent serviceIntent = started(host);
        Bundle bundle = serviceIntent.getBundleExtra("bundle");
        // For this remitter the bundle carries canDeposit "0", amount "1000.00" and
        // isTransferAndPay "1", and the service screen then shows tv_load_pay.
        assertEquals("0", bundle.getString("canDeposit"));
        assertEquals("1000.00", bundle.getString("amount"));
        assertEquals("1", bundle.getString("isTransferAndPay"));

        Activity service = Screens.open(serviceIntent);
        assertEquals(View.VISIBLE, Screens.view(service, "tv_load_pay").getVisibility());
        Screens.click(service, "tv_transfer");
        tapBene(service);
        Screens.type(service, "et_otp", Ppi.otpFor("9822011111"));
        Screens.click(service, "btn_submit");
        Screens.idleUntil(() -> message() != null);
        assertTrue(message(), message().startsWith("Rs 1000.00 transferred to Mahesh Kale"));
        // Pressing ok on the success message finishes the service screen, which starts the result
        // chain.
        ShadowDialog.getLatestDialog().findViewById(it.services.pspwdmt.R.id.tv_ok).performClick();

        assertTrue(service.isFinishing());
        // Results flow service to host, then host to home; the host finishes once it gets the
        // service result.
        returnResult(service, serviceIntent, host);
        assertTrue(host.isFinishing());
        returnResult(host, hostIntent, home);
        // The home screen toasts the returned result, JSON text holding the beneficiary name.
        assertTrue(Screens.latestToast(), Screens.latestToast().contains("\"bene_name\":\"Mahesh Kale\""));

        // Onboarded now: the tile goes straight to the parameters.
        ShadowDialog.reset();
        tapWalletTile(home);
        assertEquals("PW5001", started(home).getStringExtra("partnerId"));
        assertNull(dialogView("et_merchant_id"));
    }

    @Test
    public void otpRequiredCheckedAndReplacedByResend() {
        ServiceActivity.isLoadAndPay = true; // left so by an earlier load-and-pay transfer
        double balance = Backend.get().balanceOf("ret1001");
        Activity service = service("9822022222");
        tapBene(service);
        Screens.click(service, "btn_submit");
        assertEquals("Please enter otp.", message());

        String first = Ppi.otpFor("9822022222");
        // Picks an OTP that differs from the real one: "111111" when the real one is "000000",
        // else "000000".
        Screens.type(service, "et_otp", first.equals("000000") ? "111111" : "000000");
        Screens.click(service, "btn_submit");
        Screens.idleUntil(() -> "Invalid OTP".equals(message()));
        assertEquals("Invalid OTP", message());

        // Cleared so message() cannot return the old "Invalid OTP" after the resend.
        ShadowDialog.reset();
        Screens.click(service, "tv_resend_otp");
        // The resend empties the OTP field; a fresh OTP is then read from Ppi and typed.
        Screens.idleUntil(() -> Screens.<TextView>view(service, "et_otp").getText().length() == 0);
        assertEquals("", Screens.<TextView>view(service, "et_otp").getText().toString());
        Screens.type(service, "et_otp", Ppi.otpFor("9822022222"));
        Screens.click(service, "btn_submit");
        Screens.idleUntil(() -> message() != null);
        assertTrue(message(), message().startsWith("Rs 500.00 transferred to Kiran Desai"));
        // Compared with zero tolerance: this transfer is expected to leave the retailer balance
        // unchanged.
        assertEquals(balance, Backend.get().balanceOf("ret1001"), 0);
    }

    @Test
    public void cashDepositRefusedWhileDepositPending() {
        Activity service = service("9822033333");
        Screens.click(service, "tv_cash_deposit");
        // This remitter has a pending 700.00 deposit, so the deposit screen with tv_balance is
        // never opened.
        assertEquals("You have already deposited ₹ 700.00.\nPlease complete transaction first.", message());
        assertNull(Screens.view(service, "tv_balance"));
    }

    @Test
    public void addBeneficiaryRequeriesRemitter() {
        Activity service = service("9822033333");
        Screens.view(service, "tv_add_bene").performClick();
        // Screens.BUILT holds the activity's controller; pausing and stopping while the bank list
        // loads, then resuming, must show no message and leave exactly one fragment.
        Screens.BUILT.get(service).pause().stop(); // backgrounded while the bank list loads
        Screens.idleUntil(() -> Screens.view(service, "sp_bank") != null || message() != null);
        Screens.BUILT.get(service).start().resume();
        assertNull(message());
        assertEquals(1, ((FragmentActivity) service).getSupportFragmentManager().getFragments().size());
        Screens.<Spinner>view(service, "sp_bank").setSelection(1);
        Screens.type(service, "et_account_no", "60700800900");
        // A 6-character IFSC is refused; the 11-character one below is accepted.
        Screens.type(service, "et_ifsc", "HDFC01");
        Screens.type(service, "et_bene_name", "Rohit More");
        Screens.click(service, "btn_submit");
        Screens.idleUntil(() -> message() != null);
        assertEquals("Invalid IFSC", message());

        ShadowDialog.reset();
        Screens.type(service, "et_ifsc", "HDFC0000001");
        Screens.click(service, "btn_submit");
        // Each list item's text is the name, a newline, then bank and account joined by " - ".
        Screens.idleUntil(() -> beneRows(service).contains("Rohit More\nHDFC Bank - 60700800900"));
        assertTrue(beneRows(service), beneRows(service).contains("Rohit More\nHDFC Bank - 60700800900"));
        // After the add, the transfer tab is drawn in blue_ppi.
        assertEquals(((FragmentActivity) service).getColor(it.services.pspwdmt.R.color.blue_ppi),
                Screens.<TextView>view(service, "tv_transfer").getCurrentTextColor());
    }

    @Test
    public void unknownRemitterShowsPartnerMessage() {
        Activity host = host();
        Screens.type(host, "et_mobileno", "9000000000");
        Screens.click(host, "btn_submit");
        Screens.idleUntil(() -> message() != null);
        assertEquals("Remitter 9000000000 is not registered", message());
        // After an unknown remitter nothing is started.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    static Activity host() {
        Backend.get();
        DmtHostActivity.token = null;
        // Opens the host with the same partner id and merchant code that onboarding passes from
        // home, and waits for its token.
        Activity host = Screens.open(new Intent(RuntimeEnvironment.getApplication(), DmtHostActivity.class)
                .putExtra("partnerId", "PW5001").putExtra("partnerApiKey", "pk7be107ba12bd1622").putExtra("merchantCode", "RT1001"));
        Screens.idleUntil(() -> DmtHostActivity.token != null);
        assertNotNull(DmtHostActivity.token);
        return host;
    }

    static Activity service(String mobile) {
        Activity host = host();
        Screens.type(host, "et_mobileno", mobile);
        Screens.click(host, "btn_submit");
        Activity service = Screens.open(started(host));
        // Returns once beneficiaries are listed, with earlier dialogs cleared.
        Screens.idleUntil(() -> !beneRows(service).isEmpty());
        ShadowDialog.reset();
        return service;
    }

    static Intent started(Activity from) {
        Intent[] intent = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so intents without a component
        // are skipped and lost; the one-slot array lets the lambda hand back the intent found.
        Screens.idleUntil(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null && intent[0].getComponent() != null);
        assertNotNull(intent[0]);
        return intent[0];
    }

    static void tapWalletTile(Activity home) {
        GridView grid = Screens.view(home, "gridView1");
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View row = grid.getAdapter().getView(i, null, grid);
            // Clicks the first tile labelled with the wallet string and stops; throws when no tile
            // has that label.
            if (((TextView) row.findViewById(R.id.item_text)).getText().toString().equals(home.getString(R.string.ppiWallet))) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no ppiWallet tile");
    }

    /** Taps the first beneficiary of the list on top and waits for the OTP screen. */
    static void tapBene(Activity service) {
        Screens.idleUntil(() -> !beneRows(service).isEmpty());
        ListView list = topBeneList(service);
        // performItemClick with a null view picks position 0 and id 0, the first beneficiary.
        list.performItemClick(null, 0, 0);
        Screens.idleUntil(() -> Screens.view(service, "et_otp") != null);
        ShadowDialog.reset();
    }

    static ListView topBeneList(Activity service) {
        ListView list = null;
        for (Fragment f : ((FragmentActivity) service).getSupportFragmentManager().getFragments())
            if (f instanceof BeneListPayWorldFragment && f.getView() != null) list = f.getView().findViewById(it.services.pspwdmt.R.id.lv_bene);
        return list;
    }

    static String beneRows(Activity service) {
        ListView list = topBeneList(service);
        StringBuilder sb = new StringBuilder();
        // Items are appended through their toString, one per line; the result is empty when no
        // list or adapter exists yet.
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
            sb.append(list.getAdapter().getItem(i)).append('\n');
        return sb.toString();
    }

    static String submitOnboarding() {
        // Toasts are cleared so the return is this submit's toast, or null when it raised none.
        org.robolectric.shadows.ShadowToast.reset();
        dialogView("btn_submit").performClick();
        return Screens.latestToast();
    }

    static void returnResult(Activity from, Intent started, Activity to) {
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        // Idling the main looper lets the receiving activity handle the result before the test
        // goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The text of the PPI message dialog on top, or null when none shows. */
    static String message() {
        TextView t = (TextView) dialogView("tv_message");
        return t == null ? null : t.getText().toString();
    }

    static View dialogView(String idName) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        // Only the newest dialog is checked, and the id name is resolved in the com.belnevik
        // package, covering ids from the app's libraries; null when no dialog shows.
        return d.findViewById(d.getContext().getResources().getIdentifier(idName, "id", "com.belnevik"));
    }
}
