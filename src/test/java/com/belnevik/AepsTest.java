/*
 * Drives the credit card bill, AEPS and micro-ATM screens end to end under Robolectric. Each test
 * logs in as ret1001, opens a screen by tapping its tile on the home grid and types into views
 * looked up by id name. It then checks toasts, dialogs, view visibility and the requests Backend
 * recorded. The static helpers chain: aeps calls tile and proceedAndCapture, and last searches the
 * recorded calls from newest back. The spinner property is set before each test and cleared after
 * it.
 */
package com.belnevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.BeansLib.ResponseString;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.Aeps;
import standin.State;

@RunWith(RobolectricTestRunner.class)
public class AepsTest {
    /**
     * The Aadhaar number the AEPS flows type; the balance checks read the account kept under this
     * number.
     */
    static final String UID = "999941057058";

    // Spinners notify their listener with the selected view, as Android does (Robolectric's default passes null).
    @Before
    public void realSpinnerSelection() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void clearSpinnerSelection() {
        // The property is process-wide, so it is cleared to keep it from reaching later test
        // classes.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void creditCardBillPaidThroughOtpAndWrongOtpKeepsDialog() {
        Activity cc = tile(Screens.login("ret1001", "Ret@1001"), R.string.ccbill);
        // Read before paying, so the debit can be checked as a difference of 150 whatever the
        // seeded balance is.
        double before = Backend.get().balanceOf("ret1001");
        Screens.type(cc, "edt_ccnumber", "4111111111111111");
        Screens.type(cc, "edt_chn", "Ravi Patil");
        Screens.type(cc, "edt_mobno", "9822000011");
        Screens.type(cc, "edt_amt", "150");
        Screens.type(cc, "edt_payee", "HDFC Card");
        Screens.click(cc, "btn_payment");
        // The payment reply arrives asynchronously, so the test waits until otpDialog finds a
        // showing dialog with an OTP field.
        Screens.idleUntil(() -> otpDialog() != null);
        Dialog d = otpDialog();
        // The PSCC_Transaction request sent by btn_payment must already carry PN VISA for this
        // card number.
        assertEquals("VISA", last("PSCC_Transaction").fields().get("PN"));
        String otp = Aeps.lastOtpFor("9822000011");

        ((EditText) d.findViewById(R.id.edt_otp)).setText(otp.equals("000000") ? "111111" : "000000");
        d.findViewById(R.id.btn_submit).performClick();
        Screens.idleUntil(() -> "Invalid OTP".equals(Screens.latestToast()));
        // A wrong code must leave the dialog open for another try.
        assertTrue(d.isShowing());

        ((EditText) d.findViewById(R.id.edt_otp)).setText(otp);
        d.findViewById(R.id.btn_submit).performClick();
        Screens.idleUntil(() -> !d.isShowing());
        assertTrue(Screens.latestToast().startsWith("Credit card bill of Rs 150.00 paid to card XXXX1111"));
        // The 0.001 delta absorbs floating-point rounding in the balances.
        assertEquals(before - 150, Backend.get().balanceOf("ret1001"), 0.001);
        // After success the card number is cleared, but the payee name is kept.
        assertEquals("", ((EditText) Screens.view(cc, "edt_ccnumber")).getText().toString());
        assertEquals("HDFC Card", ((EditText) Screens.view(cc, "edt_payee")).getText().toString());
    }

    @Test
    public void creditCardEmptyFieldsAreReportedInOrder() {
        Activity cc = tile(Screens.login("ret1001", "Ret@1001"), R.string.ccbill);
        // Each row holds the field to fill, its value, and the toast expected while that field is
        // still empty. The loop clicks pay, checks the toast for the first empty field, then fills
        // that field, so the messages must come in field order. The last row types empty text
        // because no check follows it.
        String[][] steps = {{"edt_ccnumber", "4111111111111111", "Please enter card number"},
                {"edt_chn", "Ravi", "Please enter card holder name"}, {"edt_mobno", "9822000011", "Please enter a 10 digit mobile number"},
                {"edt_amt", "100", "Please enter amount"}, {"edt_payee", "", "Please enter payee name"}};
        int calls = Backend.get().calls().size();
        for (String[] s : steps) {
            Screens.click(cc, "btn_payment");
            assertEquals(s[2], Screens.latestToast());
            Screens.type(cc, s[0], s[1]);
        }
        // No request may reach the backend while any field is empty.
        assertEquals(calls, Backend.get().calls().size());
    }

    @Test
    public void aepsBalanceEnquiryWithStandInCapture() {
        // trnType 1 must send MT 10 and report a balance enquiry.
        PSAeps a = aeps("10", 1);
        assertTrue(Screens.latestToast().startsWith("Message :Balance enquiry successful"));
        // The toast must end with the balance formatted to two decimals and then two spaces; for
        // example, 1234.5 shows as 1234.50.
        assertTrue(Screens.latestToast().endsWith("Account Bal : " + String.format("%.2f", Aeps.accountBalance(Backend.get().state, UID)) + "  "));
        // RDCI carries the capture's PidData XML; the test checks its success header and the
        // serial number in additional_info.
        String pid = last("PSAadharpay_Checkout").fields().get("RDCI");
        assertTrue(pid.startsWith("<PidData><Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"1\" fType=\"2\""));
        assertTrue(pid.contains("<additional_info><Param name=\"srno\" value=\"STANDIN0001\"/></additional_info>"));
        // After a finished transaction the bank section is hidden again.
        assertEquals(View.GONE, Screens.view(a, "llbank").getVisibility());
    }

    @Test
    public void aepsMiniStatementRowsInDialog() {
        // trnType 2 must send MT 11 and show the statement rows in a dialog.
        aeps("11", 2);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ListView list = d.findViewById(R.id.product_listview);
        assertTrue(list.getCount() >= 2);
        // Row 0 is built from the adapter with no recycled view, so its texts come straight from
        // the first statement entry.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("SALARY MARCH", ((TextView) row.findViewById(R.id.particulars)).getText().toString());
        assertEquals("20000.00", ((TextView) row.findViewById(R.id.credit)).getText().toString());
        assertTrue(((TextView) d.findViewById(R.id.tv_msg)).getText().toString().startsWith("Message :Mini statement fetched"));
    }

    @Test
    public void aepsCashWithdrawalDebitsCustomerAndCreditsRetailer() {
        // trnType 0 withdraws the 500 that aeps types: the customer's account must drop by 500 and
        // the retailer wallet rise by 500.
        double customer = Aeps.accountBalance(Backend.get().state, UID), wallet = Backend.get().balanceOf("ret1001");
        aeps("9", 0);
        assertEquals(customer - 500, Aeps.accountBalance(Backend.get().state, UID), 0.001);
        assertEquals(wallet + 500, Backend.get().balanceOf("ret1001"), 0.001);
        assertEquals("500", last("PSAadharpay_Checkout").fields().get("AMT"));
    }

    @Test
    public void aepsChecksAadharMobileAndStopsOnUnknownAccount() {
        PSAeps a = (PSAeps) tile(Screens.login("ret1001", "Ret@1001"), R.string.aeps);
        Screens.click(a, "aepsaddmoney_btn");
        assertEquals("Please enter Aadhaar number", Screens.latestToast());
        Screens.type(a, "pset_uid", "123412341234");
        // A nine-digit mobile number must be rejected with the 10-digit message.
        Screens.type(a, "pset_mobile", "982200001");
        Screens.click(a, "aepsaddmoney_btn");
        assertEquals("Please enter a 10 digit mobile number", Screens.latestToast());
        Screens.type(a, "pset_mobile", "9822000011");
        proceedAndCapture(a, 1);
        Screens.click(a, "buttonConfirm");
        confirm();
        // The backend must answer this Aadhaar number as not linked, and the test waits for that
        // toast.
        Screens.idleUntil(() -> String.valueOf(Screens.latestToast()).startsWith("Aadhaar number is not linked"));
        // On that failure the bank section stays visible.
        assertEquals(View.VISIBLE, Screens.view(a, "llbank").getVisibility());
    }

    @Test
    public void aepsWithoutBankListRefusesTheDeviceSteps() {
        Activity home = Screens.login("ret1001", "Ret@1001");
        // With no active network the bank list cannot load. The proceed step must then refuse with
        // the bank-list toast, and the capture tap must not open the bank section.
        shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        PSAeps a = (PSAeps) Screens.open(new Intent(home, PSAeps.class));
        Screens.type(a, "pset_uid", UID);
        Screens.type(a, "pset_mobile", "9822000011");
        ((Spinner) Screens.view(a, "psserviceOption")).setSelection(1);
        Screens.click(a, "aepsaddmoney_btn");
        assertEquals("Bank List is Not Found Please Try After Some time", Screens.latestToast());
        Screens.click(a, "tvcustcap");
        Screens.deliver(a);
        assertEquals(View.GONE, Screens.view(a, "llbank").getVisibility());
    }

    @Test
    public void microAtmUpdateCarriesStandInResultAndOnboarding() {
        // Location and Bluetooth permissions are granted up front, so the screen does not have to
        // ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT);
        Activity home = Screens.login("ret1001", "Ret@1001");
        // Blanked so that the asserted longitude and accuracy can only come from the fix simulated
        // below.
        ResponseString.setLatitude("");
        ResponseString.setLongitude("");
        shadowOf(home.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Activity m = tile(home, R.string.microatm);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.52);
        fix.setLongitude(73.85);
        fix.setAccuracy(12);
        shadowOf(m.getSystemService(LocationManager.class)).simulateLocation(fix);
        // Idling the main looper delivers the simulated fix to the activity's listener.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("73.85", ResponseString.getLongitude());
        // Accuracy 12 is stored as its float text, 12.0.
        assertEquals("12.0", ResponseString.getAccuracy());

        Screens.type(m, "edt_mob", "9822000011");
        Screens.type(m, "edt_amt", "300");
        Screens.click(m, "btn_submint");
        // Waits until an explicit intent, one with a component, has been started for a result.
        Screens.idleUntil(() -> shadowOf(m).peekNextStartedActivityForResult() != null
                && shadowOf(m).peekNextStartedActivityForResult().intent.getComponent() != null);
        Intent toDevice = shadowOf(m).peekNextStartedActivityForResult().intent;
        assertEquals("ATMCW", toDevice.getStringExtra("transactionType"));
        assertEquals("300", toDevice.getStringExtra("amount"));
        Screens.deliver(m);
        Screens.idleUntil(() -> Screens.latestToast() != null && Screens.latestToast().startsWith("Micro ATM"));
        assertEquals("Micro ATM transaction failed: No micro-ATM device is attached", Screens.latestToast());
        State.Call update = last("PSMATM_TransactionUpdate");
        // The update must reuse the reference number sent to the device, and its RES JSON must
        // carry status false.
        assertEquals(toDevice.getStringExtra("referenceNumber"), update.fields().get("REFNO"));
        assertTrue(update.fields().get("RES").contains("\"status\":false"));

        Screens.click(m, "txtmemberonboard");
        Screens.idleUntil(() -> shadowOf(m).peekNextStartedActivityForResult().intent.hasExtra("pId"));
        // Member onboarding must pass the retailer's partner id PSRT1001 as pId.
        assertEquals("PSRT1001", shadowOf(m).peekNextStartedActivityForResult().intent.getStringExtra("pId"));

        LocationManager lm = m.getSystemService(LocationManager.class);
        // The activity must be a location listener while it is open, and it must remove itself
        // once the controller held in Screens.BUILT destroys it.
        assertTrue(shadowOf(lm).getLocationUpdateListeners().contains(m));
        Screens.BUILT.get(m).pause().stop().destroy();
        assertFalse(shadowOf(lm).getLocationUpdateListeners().contains(m));
    }

    @Test
    public void aepsOnboardingReportsPartnerResultAndLocationUpdate() {
        PSAeps a = (PSAeps) tile(Screens.login("ret1001", "Ret@1001"), R.string.aeps);
        // Set directly, so the later location update request carries these coordinates.
        ResponseString.setLatitude("18.52");
        ResponseString.setLongitude("73.85");
        Screens.click(a, "txt_memberonboard");
        Screens.idleUntil(() -> shadowOf(a).peekNextStartedActivityForResult().intent.getComponent() != null);
        // AEPS onboarding must pick the pipe bank2.
        assertEquals("bank2", shadowOf(a).peekNextStartedActivityForResult().intent.getStringExtra("pipe"));
        Screens.deliver(a);
        Screens.idleUntil(() -> String.valueOf(Screens.latestToast()).startsWith("Onboarding not completed"));
        State.Call update = last("PSAadharpay_MemberOnboardUpdate");
        // The onboarding result is reported with STATUS false, and REQUEST holds the original
        // request, including its pipe.
        assertEquals("false", update.fields().get("STATUS"));
        assertTrue(update.fields().get("REQUEST").contains("\"pipe\":\"bank2\""));

        Screens.click(a, "txt_update_location");
        // Accepts the dialog shown before the location update is sent.
        confirm();
        Screens.idleUntil(() -> "Location Updated Successfully".equals(Screens.latestToast()));
        assertEquals("73.85", last("PS_LocationUpdate").fields().get("LONG"));
    }

    /** AEPS from the home tile: Aadhaar, mobile, the stand-in device, the bank section, a capture, confirm. */
    static PSAeps aeps(String mt, int trnType) {
        // mt is the MT code the checkout must carry, and trnType is the sp_trntype position;
        // position 0 also needs the amount typed below.
        PSAeps a = (PSAeps) tile(Screens.login("ret1001", "Ret@1001"), R.string.aeps);
        Screens.type(a, "pset_uid", UID);
        Screens.type(a, "pset_mobile", "9822000011");
        proceedAndCapture(a, trnType);
        if (trnType == 0) Screens.type(a, "pset_walletamount", "500");
        Screens.click(a, "buttonConfirm");
        confirm();
        // Waits until the stored capture is empty, the point this helper takes as the checkout
        // being done.
        Screens.idleUntil(() -> a.getPSCURDCI().isEmpty());
        assertEquals(mt, last("PSAadharpay_Checkout").fields().get("MT"));
        return a;
    }

    static void proceedAndCapture(PSAeps a, int trnType) {
        // The bank list must load first, because the service selection and the bank search below
        // depend on it.
        Screens.idleUntil(() -> a.getBankArray() != null);
        ((Spinner) Screens.view(a, "psserviceOption")).setSelection(1);
        // Idling runs the spinner's selection listener before the proceed click.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.click(a, "aepsaddmoney_btn");
        Screens.deliver(a);
        assertEquals(View.VISIBLE, Screens.view(a, "llbank").getVisibility());
        ((Spinner) Screens.view(a, "sp_trntype")).setSelection(trnType);
        shadowOf(Looper.getMainLooper()).idle();
        AutoCompleteTextView banks = Screens.view(a, "bankList");
        // Typing state must narrow the bank suggestions to exactly one, which the listener then
        // takes as a tap on row 0 would.
        banks.setText("state");
        Screens.idleUntil(() -> banks.getAdapter().getCount() == 1);
        banks.getOnItemClickListener().onItemClick(null, null, 0, 0);
        Screens.click(a, "tvcustcap");
        Screens.deliver(a);
        // After the first deliver a result-started activity must be waiting; the second deliver
        // answers it.
        assertNotNull(shadowOf(a).peekNextStartedActivityForResult());
        Screens.deliver(a);
        assertEquals("Customer Finger Print Data Access Successfully.", Screens.latestToast());
    }

    /**
     * Taps the home grid row whose label equals the string resource. Toasts are reset first, so
     * latestToast reflects only the new screen. The array holds the next activity because a lambda
     * may assign an array element but not a local variable.
     */
    static Activity tile(Activity home, int label) {
        GridView grid = home.findViewById(R.id.gridView1);
        String name = home.getString(label);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View row = grid.getAdapter().getView(i, null, grid);
            if (name.equals(((TextView) row.findViewById(R.id.item_text)).getText().toString())) {
                ShadowToast.reset();
                row.performClick();
                Activity[] next = new Activity[1];
                Screens.idleUntil(() -> (next[0] = Screens.next(home)) != null);
                return next[0];
            }
        }
        // Fails the test when no tile has that label.
        throw new AssertionError("no tile " + name);
    }

    static Dialog otpDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null unless the latest dialog is showing and has an OTP field, so idleUntil
        // waits for that dialog in particular.
        return d != null && d.isShowing() && d.findViewById(R.id.edt_otp) != null ? d : null;
    }

    /**
     * Presses the positive button of the latest dialog, which must be an android.app.AlertDialog
     * or the cast fails.
     */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static State.Call last(String method) {
        List<State.Call> calls = Backend.get().calls();
        // Scans from the end, so the newest call of that method is returned.
        for (int i = calls.size() - 1; i >= 0; i--) if (calls.get(i).method().equals(method)) return calls.get(i);
        throw new AssertionError("no call " + method);
    }
}
