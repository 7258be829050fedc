/*
 * Drives the PSMTSend money-transfer screen end to end under Robolectric. Each test logs in and
 * reaches the screen through openSend, then types, clicks and waits with the Screens helpers until
 * the UI shows the server's reply. Views are found by resource-id name through find, which
 * searches showing dialogs before the activity, so bottom sheets and alerts are reached like the
 * main layout. Results are checked on screen and also in server state: balances and the recorded
 * calls list from Backend, and OTPs and sender records from PayScript. PayUAddRecipient is built
 * by hand from the intent PSMTSend recorded, and its result is handed back with receiveResult.
 */
package com.belnevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.kmpautotextview.KMPAutoComplTextView;
import com.solritra.payscriptmoneytransfer.PSMTSend;
import com.solritra.payscriptmoneytransfer.R;
import com.solritra.payumoneytransfer.PayUAddRecipient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import standin.PayScript;
import standin.State;

/** Money transfer 2: home tile mtransfer2 → PSMTSend against the stand-in server (PS_* and PYU_* methods). */
@RunWith(RobolectricTestRunner.class)
public class PayScriptTest {

    @Test
    public void gatewayListFillsTheSpinner() {
        PSMTSend send = openSend();
        Spinner gateways = Screens.view(send, "Sp_Banklist");
        // The server is expected to return two gateways; the row at position 1 is inflated from
        // the adapter because the spinner itself only shows the selected row.
        assertEquals(2, gateways.getAdapter().getCount());
        assertEquals("Gateway B", ((TextView) gateways.getAdapter().getView(1, null, gateways).findViewById(com.norvalia.R.id.desc)).getText().toString());
    }

    @Test
    public void knownSenderShowsDetailsAndRecipientsWithMobile() {
        // lookUp returns only once at least one recipient row is laid out, so rows.get(0) below
        // has a row to read.
        PSMTSend send = lookUp(openSend(), "9811100001");
        assertEquals("Asha Rao", text(send, "sender_name"));
        List<View> rows = rows(Screens.view(send, "recycler_view_recycler_view"));
        assertEquals("Vikas Rao", ((TextView) rows.get(0).findViewById(R.id.recepient_name)).getText().toString());
        // Pressing a row's send button fills the summary line with the recipient's name and mobile
        // joined by " - ".
        rows.get(0).findViewById(R.id.btn_send).performClick();
        assertEquals("Vikas Rao - 9822100001", text(send, "summary_recepient_name"));
    }

    @Test
    public void pendingSenderVerifiesWithTheResentOtp() {
        PSMTSend send = openSend();
        Screens.type(send, "senderMob", "9811100002");
        Screens.click(send, "btnSubmit");
        // The first submit for this sender leads to an OTP that the screen fills into senderOTP
        // without the test typing it; the test waits for that fill, checks it matches PayScript's
        // OTP for the number, then submits again to verify.
        Screens.idleUntil(() -> !text(send, "senderOTP").isEmpty());
        assertEquals(PayScript.otpFor("9811100002"), text(send, "senderOTP"));
        Screens.click(send, "btnSubmit");
        Screens.idleUntil(() -> Screens.view(send, "senderDetailLayout").isShown());
        assertEquals("Mohan Das", text(send, "sender_name"));
    }

    @Test
    public void newSenderRegistersWithBirthDateAndOtp() {
        PSMTSend send = openSend();
        // The suffix runs from 10000000 to 99999998, giving a 10-digit number starting with 97; a
        // fresh random number is used because the test needs the server to answer "not
        // registered".
        String mob = "97" + (10000000 + (int) (Math.random() * 89999999));
        Screens.type(send, "senderMob", mob);
        Screens.click(send, "btnSubmit");
        Screens.idleUntil(() -> dialogText().contains("not registered"));
        // Dismissing the not-registered alert opens the registration sheet with the typed mobile
        // already filled in.
        okAwesome();
        assertEquals(mob, text(send, "SenderMob"));
        type(send, "SenderFName", "Ravi");
        type(send, "SenderLName", "Kumar");
        find(send, "FromToDate").performClick();
        Screens.idleUntil(() -> send.getFragmentManager().findFragmentByTag("Datepickerdialog") != null);
        // The date picker is a framework DialogFragment tagged "Datepickerdialog" in the platform
        // fragment manager, not the support one, so its AlertDialog is reached through getDialog.
        android.app.AlertDialog pick = (android.app.AlertDialog) ((android.app.DialogFragment) send.getFragmentManager().findFragmentByTag("Datepickerdialog")).getDialog();
        // DatePicker months are zero-based, so (1990, 2, 5) is 5 March 1990, which the field shows
        // as "5/3/1990": day/month/year with no zero padding.
        all(pick.getWindow().getDecorView(), v -> v instanceof DatePicker).forEach(v -> ((DatePicker) v).updateDate(1990, 2, 5));
        pick.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.idleUntil(() -> text(send, "FromToDate").equals("5/3/1990"));
        find(send, "bottomDialog_register").performClick();
        // Typing waits for both an OTP recorded for the new mobile and the OTP sheet's benOTP
        // field to show; either alone is too early.
        Screens.idleUntil(() -> PayScript.otpFor(mob) != null && find(send, "benOTP") != null && find(send, "benOTP").isShown());
        type(send, "benOTP", PayScript.otpFor(mob));
        find(send, "bottomDialog_submit").performClick();
        Screens.idleUntil(() -> Screens.view(send, "senderDetailLayout").isShown());
        // The server's sender record keeps the DOB in the same d/M/yyyy text the screen displays.
        assertEquals("5/3/1990", PayScript.sender(mob).get("DOB"));
        assertEquals("Ravi Kumar", text(send, "sender_name"));
    }

    @Test
    public void ekycWithTheRdServiceCaptureLeadsToRegistration() {
        PSMTSend send = openSend();
        Screens.type(send, "senderMob", "9811100003");
        Screens.click(send, "btnSubmit");
        // For this number the server answers with the eKYC form, recognised by the finger-capture
        // control.
        Screens.idleUntil(() -> find(send, "ll_capture_finger") != null);
        type(send, "edt_aadhaarcard_no", "123412341234");
        ((Spinner) find(send, "npp_serviceOption")).setSelection(1);
        find(send, "ll_capture_finger").performClick();
        // The first request-for-result wraps the RD service INFO intent inside EXTRA_INTENT, as a
        // chooser does; the CAPTURE request is only started after the INFO result is delivered, so
        // the order of the two receiveResult calls matters.
        ShadowActivity.IntentForResult info = shadowOf(send).getNextStartedActivityForResult();
        assertEquals("in.gov.uidai.rdservice.fp.INFO", ((Intent) info.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(send).receiveResult(info.intent, Activity.RESULT_OK, new Intent()
                .putExtra("RD_SERVICE_INFO", "<RDService status=\"READY\" info=\"Stand-in\"/>")
                .putExtra("DEVICE_INFO", "<DeviceInfo dpId=\"STANDIN\"><additional_info></additional_info></DeviceInfo>"));
        ShadowActivity.IntentForResult capture = shadowOf(send).getNextStartedActivityForResult();
        assertEquals("in.gov.uidai.rdservice.fp.CAPTURE", capture.intent.getAction());
        // A PID block with errCode "0" counts as a successful capture, after which iv_done_finger
        // shows.
        shadowOf(send).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("PID_DATA",
                "<PidData><Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"1\" fType=\"2\" qScore=\"80\"/>"
                        + "<Skey ci=\"20250101\">c2tleQ==</Skey><Hmac>aG1hYw==</Hmac><Data type=\"X\">ZGF0YQ==</Data></PidData>"));
        assertTrue(find(send, "iv_done_finger").isShown());
        // Submitting the captured eKYC opens the registration sheet with the mobile prefilled and
        // an editotp field for the OTP.
        find(send, "submitBtn").performClick();
        Screens.idleUntil(() -> find(send, "bottomDialog_register") != null && find(send, "bottomDialog_register").isShown());
        assertEquals("9811100003", text(send, "SenderMob"));
        type(send, "SenderFName", "Geeta");
        type(send, "SenderLName", "Nair");
        type(send, "editotp", PayScript.otpFor("9811100003"));
        find(send, "bottomDialog_register").performClick();
        Screens.idleUntil(() -> dialogText().contains("registered successfully"));
        okAwesome();
        Screens.idleUntil(() -> Screens.view(send, "senderDetailLayout").isShown());
        assertEquals("Geeta Nair", text(send, "sender_name"));
        assertEquals("2", lastCall("PS_CustomerEKYC").get("KYCTYP"));
    }

    @Test
    public void recipientAddedAndVerifiedInPayUAddRecipientShowsInTheList() {
        PSMTSend send = lookUp(openSend(), "9811100001");
        PayUAddRecipient add = addRecipientAtHdfc(send);
        assertEquals("HDFC0000001", text(add, "ifsc"));
        Screens.type(add, "acno", "50100012345678");
        // Verifying the account is charged to the retailer: the assertion below expects the
        // balance to drop by exactly 3, e.g. 5000 to 4997.
        double before = Backend.get().balanceOf("ret1001");
        Screens.click(add, "btnVerify");
        // Verification fills rec_name with the holder name, and rec_mobno starts out as the
        // sender's mobile until changed.
        Screens.idleUntil(() -> !text(add, "rec_name").isEmpty());
        assertEquals(before - 3, Backend.get().balanceOf("ret1001"), 0.001);
        assertEquals("9811100001", text(add, "rec_mobno"));
        Screens.type(add, "rec_mobno", "9822100007");
        submitRecipient(send, add);
        // The list grows from one row to two, and the new recipient is the second row, named with
        // the verified holder name.
        Screens.idleUntil(() -> rows(Screens.view(send, "recycler_view_recycler_view")).size() == 2);
        View row = rows(Screens.view(send, "recycler_view_recycler_view")).get(1);
        assertEquals("A/C HOLDER 5678", ((TextView) row.findViewById(R.id.recepient_name)).getText().toString());
    }

    @Test
    public void recipientDeletedWithResentOtpAndListShownAgainWhenOneIsAdded() {
        PSMTSend send = lookUp(openSend(), "9811100004");
        RecyclerView list = Screens.view(send, "recycler_view_recycler_view");
        // The cancel button on a row starts deletion, which shows the OTP sheet.
        rows(list).get(0).findViewById(R.id.cancel_recepient).performClick();
        Screens.idleUntil(() -> find(send, "benOTP") != null && find(send, "benOTP").isShown());
        find(send, "resendDBOTPTxt").performClick();
        // Resending disables the resend link; the wait on that confirms the resend was handled
        // before the OTP is typed.
        Screens.idleUntil(() -> !find(send, "resendDBOTPTxt").isEnabled());
        type(send, "benOTP", PayScript.otpFor("9811100004"));
        find(send, "bottomDialog_submit").performClick();
        Screens.idleUntil(() -> dialogText().contains("Beneficiary Deleted Successfully"));
        // Deletion redraws the same list with the remaining recipient.
        assertEquals(1, rows(list).size());
        assertEquals("Meena Iyer", ((TextView) rows(list).get(0).findViewById(R.id.recepient_name)).getText().toString());
        // The last one deleted: the empty text shows; a recipient added then shows in the list again.
        rows(list).get(0).findViewById(R.id.cancel_recepient).performClick();
        Screens.idleUntil(() -> find(send, "benOTP") != null && find(send, "benOTP").isShown());
        type(send, "benOTP", PayScript.otpFor("9811100004"));
        find(send, "bottomDialog_submit").performClick();
        // Deleting the last recipient shows the nofound text in place of the list.
        Screens.idleUntil(() -> Screens.view(send, "nofound").isShown());
        PayUAddRecipient add = addRecipientAtHdfc(send);
        Screens.type(add, "acno", "50100087654321");
        Screens.type(add, "rec_name", "Farah Khan");
        submitRecipient(send, add);
        // The new recipient must be the only row; the name typed by hand is kept because this
        // account is not verified.
        Screens.idleUntil(() -> rows(list).size() == 1 && ((TextView) rows(list).get(0).findViewById(R.id.recepient_name)).getText().toString().equals("Farah Khan"));
        assertTrue(list.isShown());
        assertFalse(Screens.view(send, "nofound").isShown());
    }

    @Test
    public void twoPartSendPaysBothPartsAndChargesFromTheBalance() {
        PSMTSend send = sendSheet("1500", "4321");
        double before = Backend.get().balanceOf("ret1001");
        // The 1500 amount is split into two parts, each with its own send button, OTP field and
        // message line.
        RecyclerView parts = find(send, "rvlist_sendotp");
        assertEquals(2, rows(parts).size());
        for (int i = 0; i < 2; i++) {
            // A final copy of the index is needed for the lambdas below to capture it.
            final int part = i;
            rows(parts).get(part).findViewById(R.id.btn_send).performClick();
            Screens.idleUntil(() -> rows(parts).get(part).findViewById(R.id.et_otp).isShown());
            // A part's OTP field shows nothing typed for another part.
            assertEquals("", ((EditText) rows(parts).get(part).findViewById(R.id.et_otp)).getText().toString());
            ((EditText) rows(parts).get(part).findViewById(R.id.et_otp)).setText(PayScript.otpFor("9811100001"));
            rows(parts).get(part).findViewById(R.id.btn_otp_submit).performClick();
            Screens.idleUntil(() -> ((TextView) rows(parts).get(part).findViewById(R.id.tv_msg)).getText().toString().contains("sent to Vikas Rao"));
        }
        // The parts are 1000 and 500, each charged 10, so the balance drops by 1520 in all, e.g.
        // 5000 to 3480.
        assertEquals(before - 1000 - 500 - 10 - 10, Backend.get().balanceOf("ret1001"), 0.001);
        // The app's cached balance string is the server balance with two decimals, e.g. 3480 as
        // "3480.00" (default-locale formatting).
        assertEquals(String.format("%.2f", Backend.get().balanceOf("ret1001")), ResponseString.getBal());
        List<State.Call> transfers = calls("PS_TransactionRequest");
        // The two transfer requests, one per part, are expected to carry the same BAMT value.
        assertEquals(transfers.get(transfers.size() - 2).fields().get("BAMT"), transfers.get(transfers.size() - 1).fields().get("BAMT"));
    }

    @Test
    public void wrongSmsPinOrAmountSendsNothing() {
        // Charge lookups are counted first so the end can check that neither bad input led to one.
        int before = calls("PS_GetTransactionCharge").size();
        PSMTSend send = sendSheet("500", "1111");
        // sendSheet waits for either the parts list or the pin alert; pin 1111 gives the alert and
        // no parts list.
        assertTrue(dialogText().contains("Kindly Check SMS Pin"));
        assertNull(find(send, "rvlist_sendotp"));
        // An amount that is no number (a lone decimal point) is refused with a message.
        okAwesome();
        type(send, "send_amount", ".");
        type(send, "smsPin", "4321");
        // Toasts are cleared so latestToast can only return one raised by this click.
        org.robolectric.shadows.ShadowToast.reset();
        find(send, "bottomDialog_send").performClick();
        Screens.idleUntil(() -> Screens.latestToast() != null);
        assertEquals(send.getString(com.norvalia.R.string.error_occured), Screens.latestToast());
        assertNull(find(send, "rvlist_sendotp"));
        assertEquals(before, calls("PS_GetTransactionCharge").size());
    }

    @Test
    public void serverErrorMessageIsShown() {
        PSMTSend send = openSend();
        // A 5-digit mobile is passed to the server, whose error text is shown in an alert while
        // the mobile input stays on screen.
        Screens.type(send, "senderMob", "98111");
        Screens.click(send, "btnSubmit");
        Screens.idleUntil(() -> dialogText().contains("Invalid sender mobile number"));
        assertTrue(Screens.view(send, "senderInputLayout").isShown());
    }

    // Home → tile mtransfer2 → PSMTHomePage → its pager's send button → PSMTSend, once the state list is stored.
    private static PSMTSend openSend() {
        Activity home = Screens.login("ret1001", "Ret@1001");
        // The state list is read from the local database table through BasePage, and the wait
        // lasts until it is non-empty.
        Screens.idleUntil(() -> !new BasePage().GetStateList(home, DatabaseHelper.sqtable_StateInfo).isEmpty());
        GridView grid = Screens.view(home, "gridView1");
        ListAdapter tiles = grid.getAdapter();
        String label = home.getString(com.norvalia.R.string.mtransfer2);
        // Each tile is inflated fresh from the adapter and clicked when its label matches; the
        // loop does not stop at the first match.
        for (int i = 0; i < tiles.getCount(); i++) {
            View tile = tiles.getView(i, null, grid);
            if (((TextView) tile.findViewById(R.id.item_text)).getText().toString().equals(label)) tile.performClick();
        }
        // Screens.next yields the activity started from home, the PSMT home page whose send button
        // opens PSMTSend.
        Activity psHome = Screens.next(home);
        Screens.click(psHome, "btn_send");
        PSMTSend send = (PSMTSend) Screens.next(psHome);
        // Returning only after the gateway spinner has an adapter lets tests read the gateway list
        // at once.
        Screens.idleUntil(() -> ((Spinner) Screens.view(send, "Sp_Banklist")).getAdapter() != null);
        return send;
    }

    private static PSMTSend lookUp(PSMTSend send, String mob) {
        Screens.type(send, "senderMob", mob);
        Screens.click(send, "btnSubmit");
        // The condition needs at least one recipient row, so this helper suits only senders that
        // already have recipients.
        Screens.idleUntil(() -> Screens.view(send, "senderDetailLayout").isShown() && !rows(Screens.view(send, "recycler_view_recycler_view")).isEmpty());
        return send;
    }

    /** Add beneficiary from the sender screen's menu, built as Android would start it, with HDFC Bank picked. */
    private static PayUAddRecipient addRecipientAtHdfc(PSMTSend send) {
        // The menu click makes PSMTSend start PayUAddRecipient for a result; peek leaves that
        // request queued so submitRecipient can later take it with getNext and answer it.
        shadowOf(send).clickMenuItem(R.id.action_add_beneficiary);
        PayUAddRecipient add = Robolectric.buildActivity(PayUAddRecipient.class,
                shadowOf(send).peekNextStartedActivityForResult().intent).setup().get();
        KMPAutoComplTextView bank = Screens.view(add, "autoCompleteBank");
        // The bank list is expected to hold three entries once loaded.
        Screens.idleUntil(() -> bank.getAdapter() != null && bank.getAdapter().getCount() == 3);
        bank.setText("HDFC Bank");
        // The listener is called directly for position 1 with null parent and view, matching the
        // typed bank name; the ifsc field is filled from that pick.
        bank.getOnItemClickListener().onItemClick(null, null, 1, 1);
        return add;
    }

    /** Submits the recipient with the OTP sheet, confirms, and hands the screen's result back to the sender screen. */
    private static void submitRecipient(PSMTSend send, PayUAddRecipient add) {
        Screens.click(add, "btnSubmit");
        // The OTP sheet is submitted as shown, with no OTP typed by the test.
        Screens.idleUntil(() -> find(add, "benOTP") != null && find(add, "benOTP").isShown());
        find(add, "bottomDialog_submit").performClick();
        Screens.idleUntil(() -> dialogText().contains("Beneficiary added successfully"));
        okAwesome();
        // Confirming the success alert finishes PayUAddRecipient, so its result code and intent
        // are set.
        assertTrue(add.isFinishing());
        // getNext consumes the request peeked when the screen was built, and delivering the result
        // makes PSMTSend refresh its recipient list.
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent,
                shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
    }

    private static PSMTSend sendSheet(String amount, String pin) {
        // Every send sheet here uses the first recipient of sender 9811100001.
        PSMTSend send = lookUp(openSend(), "9811100001");
        rows(Screens.view(send, "recycler_view_recycler_view")).get(0).findViewById(R.id.btn_send).performClick();
        type(send, "send_amount", amount);
        type(send, "smsPin", pin);
        find(send, "bottomDialog_send").performClick();
        // Either outcome ends the wait, so callers check which one happened.
        Screens.idleUntil(() -> find(send, "rvlist_sendotp") != null || dialogText().contains("Kindly Check SMS Pin"));
        return send;
    }

    private static List<View> rows(RecyclerView rv) {
        // A RecyclerView creates child rows only during layout, so it is measured and laid out at
        // 1080 px wide and at most 4000 px tall before reading children; each call picks up
        // adapter changes, and only rows that fit are returned.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
        return out;
    }

    /** The view with this id on the screen or in a showing dialog, latest dialog first. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(Activity a, String idName) {
        // Ids are resolved by name in the activity's package, so ids from the app's libraries are
        // found through its merged resources.
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Dialogs are searched newest first, and dismissed ones still listed by ShadowDialog are
        // skipped by the isShowing check.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View v = dialogs.get(i).isShowing() ? dialogs.get(i).findViewById(id) : null;
            if (v != null) return (T) v;
        }
        return (T) a.findViewById(id);
    }

    private static void type(Activity a, String idName, String text) {
        ((EditText) find(a, idName)).setText(text);
    }

    private static String text(Activity a, String idName) {
        return ((TextView) find(a, idName)).getText().toString();
    }

    private static List<View> all(View v, Predicate<View> p) {
        List<View> out = new ArrayList<>();
        if (p.test(v)) out.add(v);
        // Walks the tree depth first, testing each view before its children.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i), p));
        return out;
    }

    private static String dialogText() {
        StringBuilder sb = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing()) all(d.getWindow().getDecorView(), v -> v instanceof TextView).forEach(v -> sb.append(((TextView) v).getText()).append('\n'));
        return sb.toString();
    }

    /** Presses the button of the showing success/error dialog. */
    private static void okAwesome() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog d = dialogs.get(i);
            // A ProgressDialog is itself an AlertDialog, so it is excluded explicitly; the first
            // visible button of the newest remaining one is clicked.
            if (d.isShowing() && d instanceof android.app.AlertDialog && !(d instanceof android.app.ProgressDialog)) {
                all(d.getWindow().getDecorView(), v -> v instanceof Button && v.isShown()).get(0).performClick();
                Screens.idleUntil(() -> true);
                return;
            }
        }
        throw new AssertionError("no dialog showing");
    }

    private static List<State.Call> calls(String method) {
        List<State.Call> out = new ArrayList<>();
        // Keeps the matching calls in the order Backend recorded them.
        for (State.Call c : Backend.get().calls()) if (c.method().equals(method)) out.add(c);
        return out;
    }

    private static java.util.Map<String, String> lastCall(String method) {
        List<State.Call> c = calls(method);
        // Fields of the most recent call; throws if the method was never called.
        return c.get(c.size() - 1).fields();
    }
}
