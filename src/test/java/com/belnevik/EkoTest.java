/*
 * Robolectric tests for the money-transfer module opened from the home screen's mtransfer tile:
 * registration, KYC upload, sender lookup, recipients, sending, refund, report, enquiry and
 * sign-out. Each test logs in through moneyTransferHome() and opens a module tile by grid
 * position. It then drives the app's activities and dialogs with the helpers at the bottom, idling
 * the main looper until the expected state appears. Requests reach the shared backend, whose
 * recorded calls, balances, used limits and generated OTPs are read back to check what the app
 * sent. That state persists across tests, so checks compare against values read during the test
 * rather than fixed totals.
 */
package com.belnevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvalia.BeansLib.HomepageGeSe;
import com.norvalia.HelperLib.DatabaseHelper;
import com.prinefen.CustomDialogMTRefund;
import com.prinefen.MoneyTransferAddRecepient;
import com.prinefen.MoneyTransferRefund;
import com.prinefen.MoneyTransferRegistration;
import com.prinefen.MoneyTransferReport;
import com.prinefen.MoneyTransferSend;
import com.prinefen.MoneyTransferSendConfirm;
import com.prinefen.MoneyTransferSendDetail;
import com.prinefen.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import standin.Eko;

/** EKO money transfer (com.prinefen) from the home tile mtransfer against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class EkoTest {

    /** LocalBroadcastManager keeps one instance (and its main-looper handler) per process: give each test its own. */
    @Before
    public void freshLocalBroadcasts() throws Exception {
        java.lang.reflect.Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * These are sender mobiles seeded on the server. The tests expect RAMESH to be a full sender
     * with recipients, PRIYA to be answered with a Sender OTP dialog and VIKRAM to have two
     * deletable recipients.
     */
    static final String RAMESH = "9811100001", PRIYA = "9811100002", VIKRAM = "9811100003";

    @Test
    public void enrolsNewSenderWithOtp() {
        Activity home = moneyTransferHome();
        // Before registration opens, the test waits until the module has stored state records in
        // the local database.
        waitFor(() -> new DatabaseHelper(home).getRecordList(DatabaseHelper.sqtable_StateInfo).getCount() > 0);
        Activity reg = tile(home, 0);
        assertTrue(reg instanceof MoneyTransferRegistration);
        // "97" plus an 8-digit number from 10000000 to 99999998 gives a 10-digit mobile that is
        // very unlikely to repeat, because registrations persist in the shared backend.
        String mobile = "97" + (10000000 + (int) (Math.random() * 89999999));
        Screens.type(reg, "cust_mobno", mobile);
        Screens.type(reg, "cust_name", "Nisha Verma");
        Screens.click(reg, "btnSubmit");
        // The submit is answered by an alert, and ok() presses its positive button.
        waitFor(() -> dialog() instanceof android.app.AlertDialog);
        ok();
        // recreate() returns a new activity instance, so reg is reassigned and next() reads the
        // live screen.
        reg = Screens.BUILT.get(reg).recreate().get(); // the device turns under the OTP dialog
        ShadowToast.reset();
        // Picks a code that surely differs from the server's last OTP for this mobile: 111111 if
        // that OTP was 000000, otherwise 000000.
        type(R.id.otp, "000000".equals(Eko.lastOtp(mobile)) ? "111111" : "000000");
        click(R.id.btnVerify);
        // The wrong code only raises a toast, and the OTP dialog stays for the retry below.
        waitFor(() -> "Invalid OTP".equals(Screens.latestToast()));
        type(R.id.otp, Eko.lastOtp(mobile));
        click(R.id.btnVerify);
        Activity send = next(reg);
        assertTrue(send instanceof MoneyTransferSend);
        // The send screen fills its customer fields asynchronously, so the name is awaited before
        // the mobile is checked.
        waitFor(() -> text(send, R.id.cust_name).equals("Nisha Verma"));
        assertEquals(mobile, text(send, R.id.cust_mobile));
    }

    @Test
    public void uploadsKycWithProofTypesFromServer() throws Exception {
        Activity kyc = tile(moneyTransferHome(), 1);
        Spinner types = view(kyc, R.id.spinner_proof);
        // Proof types arrive from the server. The adapter is awaited until it holds 3 entries, and
        // entry 1 is the first one checked.
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() == 3);
        assertEquals("PAN Card", ((TextView) types.getAdapter().getView(1, null, types)).getText().toString());
        Intent camera = takePhoto(kyc, "cust_photo");
        kyc = Screens.BUILT.get(kyc).recreate().get(); // the app was recreated while the camera was in front
        ImageView photo = view(kyc, R.id.cust_photo);
        // The placeholder drawable is kept so assertNotSame can prove that the camera result
        // replaced the image on the recreated screen.
        Drawable placeholder = photo.getDrawable();
        // The intent from before recreation is delivered as the result to the new instance.
        shadowOf(kyc).receiveResult(camera, Activity.RESULT_OK, null);
        assertNotSame(placeholder, photo.getDrawable());
        // The read permission lets the app accept the file URI returned below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        java.io.File pdf = new java.io.File(kyc.getCacheDir(), "aadhaar.pdf");
        java.nio.file.Files.write(pdf.toPath(), "%PDF-1.4 proof".getBytes());
        // For the proof slot and then the photo slot, chooser item 0 is picked, and the started
        // activity is answered with the PDF's file URI.
        for (String proof : new String[]{"proof_1", "cust_photo"}) {
            Screens.click(kyc, proof);
            ((android.app.AlertDialog) dialog()).getListView().performItemClick(null, 0, 0);
            shadowOf(kyc).receiveResult(shadowOf(kyc).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new android.content.Intent().setData(android.net.Uri.fromFile(pdf)));
        }
        // Proof 1 shows the chosen file's name.
        assertEquals("aadhaar.pdf", text(kyc, R.id.txt_proof1));
        // A photo taken for proof 1 swaps the file-name text for the image view.
        shadowOf(kyc).receiveResult(takePhoto(kyc, "txt_proof1"), Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, view(kyc, R.id.proof_1).getVisibility());
        assertEquals(View.GONE, view(kyc, R.id.txt_proof1).getVisibility());
        Screens.type(kyc, "edit_mobno", VIKRAM);
        Screens.type(kyc, "edit_proofvalue", "123412341234");
        ((android.widget.CheckBox) view(kyc, R.id.mtransferConfirm)).setChecked(true);
        ShadowToast.reset();
        Screens.click(kyc, "btn_Submit");
        waitFor(() -> Screens.latestToast() != null);
        // The success toast includes the submitted mobile number.
        assertEquals("KYC documents of " + VIKRAM + " uploaded successfully", Screens.latestToast());
        // On success the mobile field is cleared and the photo slot is shown again.
        assertEquals("", text(kyc, R.id.edit_mobno));
        assertEquals(View.VISIBLE, view(kyc, R.id.cust_photo).getVisibility());
    }

    @Test
    public void knownSenderShowsLimitsAndRecipients_pendingAndUnknownSendersBranch() {
        Activity home = moneyTransferHome();
        tile(home, 2);
        // A 5-digit number fails the length check with a toast, and no screen starts.
        type(R.id.m_mobileno, "98111");
        click(R.id.btn_submit);
        assertEquals(home.getString(com.norvalia.R.string.mobilelength), Screens.latestToast());
        assertNull(Screens.next(home));

        MoneyTransferSend send = sender(home, RAMESH);
        assertEquals("Ramesh Kumar", text(send, R.id.cust_name));
        // The limit shown is 25000 minus what the sender has already used, with two decimals; for
        // example, 1200 used shows 23800.00.
        assertEquals(String.format("%.2f", 25000 - Eko.used("ret1001", RAMESH)), text(send, R.id.valLimit));
        assertEquals(2, recipients(send).getCount());
        assertEquals("Suresh Patil", text(row(send, 0), R.id.recepient_name));

        tile(home, 2);
        type(R.id.m_mobileno, PRIYA);
        click(R.id.btn_submit);
        // A pending sender opens a screen and then a dialog whose head text is Sender OTP.
        Activity pending = Screens.next(home);
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.head_text) != null);
        assertEquals("Sender OTP", ((TextView) dialog().findViewById(R.id.head_text)).getText().toString());

        tile(home, 2);
        type(R.id.m_mobileno, "9000000001");
        click(R.id.btn_submit);
        // An unknown mobile opens a screen that shows an alert, and confirming it leads to
        // registration.
        Activity unknown = Screens.next(home);
        waitFor(() -> dialog() instanceof android.app.AlertDialog);
        ok();
        assertTrue(Screens.next(unknown) instanceof MoneyTransferRegistration);
    }

    @Test
    public void addsVerifiedRecipientAndFindsOldBeneficiary() {
        MoneyTransferSend send = sender(moneyTransferHome(), RAMESH);
        int before = recipients(send).getCount();
        Screens.click(send, "add_recepient");
        Activity add = next(send);
        assertTrue(add instanceof MoneyTransferAddRecepient);
        AutoCompleteTextView bank = view(add, R.id.autoCompleteBank);
        // The bank list loads asynchronously, and the test waits for 3 banks.
        waitFor(() -> bank.getAdapter() != null && bank.getAdapter().getCount() == 3);
        pickBank(bank, "HDFC Bank");

        ShadowToast.reset();
        Screens.type(add, "acno", "99999");
        Screens.click(add, "btnVerify");
        waitFor(() -> Screens.latestToast() != null);
        // An account the server does not know is refused with a toast naming the account and bank.
        assertEquals("Account 99999 not found at HDFC Bank", Screens.latestToast());

        // The balance is read before the successful verify to show that verification costs exactly
        // 3.
        double balance = Backend.get().balanceOf("ret1001");
        Screens.type(add, "acno", "50100087654321");
        Screens.click(add, "btnVerify");
        waitFor(() -> text(add, R.id.rec_name).equals("Meena Desai"));
        // The verified name fills rec_name, and the intName view becomes visible.
        assertEquals(View.VISIBLE, view(add, R.id.intName).getVisibility());
        assertEquals(balance - 3, Backend.get().balanceOf("ret1001"), 0.001);
        Screens.click(add, "btnSubmit");
        waitFor(() -> dialog() instanceof android.app.AlertDialog);
        ok();
        // Result code 100 tells the send screen that a recipient was added. Robolectric does not
        // pass results between activities, so the test forwards the result by hand.
        assertEquals(100, shadowOf(add).getResultCode());
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent, 100, null);
        // The send screen reloads its list, which grows by one.
        waitFor(() -> recipients(send).getCount() == before + 1);

        // The old-beneficiary search runs in a dialog opened from the add screen.
        Screens.click(add, "btnoldbeneficiary");
        type(R.id.acno, "30012345678");
        click(R.id.btnSubmit);
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.benlist_lv) != null);
        RecyclerView list = dialog().findViewById(R.id.benlist_lv);
        // A RecyclerView has no children until it is measured and laid out, so it is given an
        // 800x1200 size before child 0 is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1200);
        assertEquals("Anita Sharma", ((TextView) list.getChildAt(0).findViewById(R.id.txtBeneficiaryName)).getText().toString());
        // Choosing the beneficiary fills the account, name and bank on the add screen.
        list.getChildAt(0).performClick();
        assertEquals("30012345678", text(add, R.id.acno));
        assertEquals("Anita Sharma", text(add, R.id.rec_name));
        assertEquals("State Bank of India", text(add, R.id.autoCompleteBank));
    }

    @Test
    public void sendsMoneyOffBalanceAndLimit_withOtpAboveHvtLimit_andServerError() {
        MoneyTransferSend send = sender(moneyTransferHome(), RAMESH);
        // The balance and the sender's used limit are read first because earlier tests may already
        // have changed them.
        double balance = Backend.get().balanceOf("ret1001"), used = Eko.used("ret1001", RAMESH);

        MoneyTransferSendConfirm confirm = confirm(send, "Suresh Patil", "300");
        // A charge of 10.00 on 300 means the first send costs 310 in total.
        assertEquals("10.00", text(confirm, R.id.trn_charge));
        Screens.click(confirm, "btn_send");
        // Completion of the send shows an AppCompat alert, not a platform one.
        waitFor(() -> dialog() instanceof androidx.appcompat.app.AlertDialog);
        assertEquals(balance - 310, Backend.get().balanceOf("ret1001"), 0.001);
        // The sender's used limit grows by the amount only, not by the charge.
        assertEquals(used + 300, Eko.used("ret1001", RAMESH), 0.001);
        ok();
        // After the alert is dismissed, the send screen refreshes its used-limit text to used +
        // 300.
        waitFor(() -> text(send, R.id.valBcLimit).equals(String.format("%.2f", used + 300)));

        confirm = confirm(send, "Anita Sharma", "600");
        Screens.click(confirm, "btn_send");
        MoneyTransferSendConfirm c = confirm;
        // 600 is above the high-value limit, so the app shows the OTP container instead of
        // sending, and the balance below is still at balance - 310.
        waitFor(() -> view(c, R.id.container_otp).getVisibility() == View.VISIBLE);
        assertEquals(balance - 310, Backend.get().balanceOf("ret1001"), 0.001);
        Screens.type(confirm, "et_otp", Eko.lastOtp(RAMESH));
        Screens.click(confirm, "btn_otp_submit");
        waitFor(() -> dialog() instanceof androidx.appcompat.app.AlertDialog);
        // The total drop is now 920: 310 from the first send plus 610, which is 600 and a 10
        // charge.
        assertEquals(balance - 920, Backend.get().balanceOf("ret1001"), 0.001);
        ok();

        Activity detail = detail(send, "Suresh Patil", ".");
        Screens.click(detail, "btnSubmit");
        // "." fails the app's amount check before any request.
        assertEquals(detail.getString(com.norvalia.R.string.plsentercrectamnt), Screens.latestToast());
        ShadowToast.reset();
        Screens.type(detail, "amount", "50000");
        Screens.click(detail, "btnSubmit");
        waitFor(() -> Screens.latestToast() != null);
        // 50000 is over the sender's remaining limit, so the refusal comes as a toast and no
        // confirm screen starts.
        assertTrue(Screens.latestToast().startsWith("Amount exceeds the sender's remaining limit"));
        assertNull(Screens.next(detail));
    }

    @Test
    public void deletesRecipientWithOtp() {
        MoneyTransferSend send = sender(moneyTransferHome(), VIKRAM);
        assertEquals(2, recipients(send).getCount());
        // The cancel button opens a Delete Recepient OTP dialog, and the test answers it with the
        // last OTP the server generated for that sender.
        row(send, 0).findViewById(R.id.cancel_recepient).performClick();
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.head_text) != null);
        assertEquals("Delete Recepient OTP", ((TextView) dialog().findViewById(R.id.head_text)).getText().toString());
        type(R.id.otp, Eko.lastOtp(VIKRAM));
        click(R.id.btnVerify);
        waitFor(() -> recipients(send).getCount() == 1);
        assertEquals("Kiran Rao", text(row(send, 0), R.id.recepient_name));
        row(send, 0).findViewById(R.id.cancel_recepient).performClick();
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.head_text) != null);
        type(R.id.otp, Eko.lastOtp(VIKRAM));
        click(R.id.btnVerify);
        // Deleting the last recipient shows the nofound view.
        waitFor(() -> view(send, R.id.nofound).getVisibility() == View.VISIBLE);

        Screens.click(send, "add_recepient");
        Activity add = next(send);
        AutoCompleteTextView bank = view(add, R.id.autoCompleteBank);
        waitFor(() -> bank.getAdapter() != null && bank.getAdapter().getCount() == 3);
        pickBank(bank, "HDFC Bank");
        Screens.type(add, "acno", "50100087654321");
        // This time the recipient is submitted without a verify, and the result is forwarded by
        // hand as before.
        Screens.click(add, "btnSubmit");
        waitFor(() -> dialog() instanceof android.app.AlertDialog);
        ok();
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent, 100, null);
        // One entry is back, and the list view is visible again with nofound hidden.
        waitFor(() -> recipients(send).getCount() == 1 && recipients(send).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(send, R.id.nofound).getVisibility());
    }

    @Test
    public void refundsFailedTransferWithOtp() {
        MoneyTransferRefund refund = (MoneyTransferRefund) tile(moneyTransferHome(), 4);
        Screens.type(refund, "senderMob", RAMESH);
        // onDateSet is called directly. Months are zero-based as in DatePicker, so 2 is March; the
        // report test shows the same call as 1/3/2024 - 31/3/2024.
        refund.onDateSet(null, 2024, 2, 1, 2024, 2, 31);
        shadowOf(refund).clickMenuItem(R.id.action_submit);
        ViewPager pager = view(refund, R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null);
        View failed = null, succeeded = null;
        // Each page is built through instantiateItem so its card can be read without laying out
        // the pager. Transaction 9002 is the failed one and 9001 the successful one.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            View card = (View) pager.getAdapter().instantiateItem(pager, i);
            if (text(card, R.id.mt_trnid).equals("9002")) failed = card;
            if (text(card, R.id.mt_trnid).equals("9001")) succeeded = card;
        }
        // A successful transfer has no refund button.
        assertEquals(View.GONE, succeeded.findViewById(R.id.btn_submit).getVisibility());
        double balance = Backend.get().balanceOf("ret1001");
        View refundButton = failed.findViewById(R.id.btn_submit);
        assertEquals(View.VISIBLE, refundButton.getVisibility());
        refundButton.performClick();
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.head_text) != null);
        type(R.id.otp, Eko.lastOtp(RAMESH));
        click(R.id.btnVerify);
        // The refund button is hidden once the OTP refund succeeds.
        waitFor(() -> refundButton.getVisibility() == View.GONE);
        // The refund credits 1515 back to the retailer's balance.
        assertEquals(balance + 1515, Backend.get().balanceOf("ret1001"), 0.001);

        // The refund dialog is shown directly. Because 9002 was just refunded, resending its OTP
        // is refused.
        new CustomDialogMTRefund().show(refund.getFragmentManager(), "refund");
        ShadowToast.reset();
        type(R.id.mtTrnId, "9002");
        click(R.id.resend_otp);
        waitFor(() -> "No refundable transaction 9002".equals(Screens.latestToast()));
    }

    @Test
    public void reportsTransfersInDateRange() {
        MoneyTransferReport report = (MoneyTransferReport) tile(moneyTransferHome(), 5);
        Screens.type(report, "senderMob", RAMESH);
        // Zero-based month 3 is April, a range that has no transfers for this sender.
        report.onDateSet(null, 2024, 3, 1, 2024, 3, 30);
        ShadowToast.reset();
        shadowOf(report).clickMenuItem(R.id.action_submit);
        waitFor(() -> Screens.latestToast() != null);
        assertEquals("No record found", Screens.latestToast());

        report.onDateSet(null, 2024, 2, 1, 2024, 2, 31);
        assertEquals("1/3/2024 - 31/3/2024", text(report, R.id.fromDate));
        shadowOf(report).clickMenuItem(R.id.action_submit);
        ViewPager pager = view(report, R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null);
        // The March range holds two transfers, and the first card is the successful 9001.
        assertEquals(2, pager.getAdapter().getCount());
        View card = (View) pager.getAdapter().instantiateItem(pager, 0);
        assertEquals("9001", text(card, R.id.mt_trnid));
        assertEquals("Success", text(card, R.id.mt_status));
    }

    @Test
    public void enquiresTransaction() {
        Activity home = moneyTransferHome();
        tile(home, 3);
        ShadowToast.reset();
        type(R.id.mt_inquiry_trnid, "123");
        click(R.id.btn_submit);
        waitFor(() -> Screens.latestToast() != null);
        assertEquals("Transaction not found", Screens.latestToast());
        ShadowToast.reset();
        type(R.id.mt_inquiry_trnid, "9001");
        click(R.id.btn_submit);
        // The wait checks the toast prefix, so only the reply for 9001 ends it.
        waitFor(() -> Screens.latestToast() != null && Screens.latestToast().startsWith("TRN 9001"));
        assertTrue(Screens.latestToast().contains("Rs 2000.00 to Suresh Patil"));
    }

    @Test
    public void signsOutFromModuleMenu() {
        Activity home = moneyTransferHome();
        MoneyTransferSend send = sender(home, RAMESH);
        // DoLogout calls are counted before any sign-out so that each step can prove it added one.
        int logouts = logouts();
        Screens.click(send, "add_recepient");
        // The screens are opened in array order: registration, KYC, the add-recipient screen
        // started just above, and a send detail screen. Each one stays alive for its own sign-out.
        Activity[] screens = {tile(home, 0), tile(home, 1), next(send), detail(send, "Suresh Patil", "100")};
        shadowOf(send).clickMenuItem(com.norvalia.R.id.action_signout);
        // Signing out from the send screen finishes it and records at least one DoLogout.
        waitFor(send::isFinishing);
        assertTrue(logouts() > logouts);
        // Each remaining screen's sign-out item must add a further DoLogout call.
        for (Activity screen : screens) {
            int before = logouts();
            shadowOf(screen).clickMenuItem(com.norvalia.R.id.action_signout);
            waitFor(() -> logouts() > before);
        }
    }

    // --- helpers: the app's own screens, driven as a user would

    static Activity moneyTransferHome() {
        // Finds the grid item whose name matches the mtransfer string and clicks the view the
        // adapter builds for it, so the tile's own click listener runs.
        Activity home = Screens.login("ret1001", "Ret@1001");
        GridView grid = view(home, com.belnevik.R.id.gridView1);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((HomepageGeSe) grid.getAdapter().getItem(i)).getName().equals(home.getString(com.norvalia.R.string.mtransfer))) {
                grid.getAdapter().getView(i, null, grid).performClick();
                Activity mt = next(home);
                assertTrue(mt instanceof MoneyTransferHome);
                return mt;
            }
        }
        // No grid item carried the mtransfer name.
        throw new AssertionError("no mtransfer tile");
    }

    /** Taps tile n of the money-transfer home; returns the screen it opened, if any. */
    static Activity tile(Activity mtHome, int n) {
        // Position n is also passed as the id. Idling lets the click start its activity before
        // Screens.next reads it. The result is null when the tile only shows a dialog, as tiles 2
        // and 3 do here.
        GridView grid = view(mtHome, com.belnevik.R.id.gridView1);
        grid.performItemClick(grid.getAdapter().getView(n, null, grid), n, n);
        shadowOf(Looper.getMainLooper()).idle();
        return Screens.next(mtHome);
    }

    /**
     * Tile 2 opens the sender dialog, and the mobile is submitted there. A non-empty customer name
     * shows that the sender lookup answered.
     */
    static MoneyTransferSend sender(Activity mtHome, String mobile) {
        tile(mtHome, 2);
        type(R.id.m_mobileno, mobile);
        click(R.id.btn_submit);
        MoneyTransferSend send = (MoneyTransferSend) next(mtHome);
        waitFor(() -> !text(send, R.id.cust_name).isEmpty());
        return send;
    }

    /** Taps a KYC slot and picks Image; returns the intent the app started for the device's camera. */
    static Intent takePhoto(Activity kyc, String slot) {
        // Registering a resolve entry for ACTION_IMAGE_CAPTURE makes the package manager report a
        // camera activity for that intent.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.belnevik.camera.standin";
        camera.activityInfo.name = "Camera";
        shadowOf(kyc.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Chooser item 1 is picked here, while the file-proof loop above uses item 0.
        Screens.click(kyc, slot);
        ((android.app.AlertDialog) dialog()).getListView().performItemClick(null, 1, 1);
        return shadowOf(kyc).getNextStartedActivityForResult().intent;
    }

    static ListView recipients(Activity send) {
        return view(send, R.id.list_recepients);
    }

    static View row(Activity send, int i) {
        // Builds a fresh row view from the adapter, so clicks on it reach the adapter's listeners
        // without touching the row on screen.
        return recipients(send).getAdapter().getView(i, null, recipients(send));
    }

    static Activity detail(MoneyTransferSend send, String recipient, String amount) {
        // Scans rows by recipient name until one matches, then taps that row's send button and
        // types the amount and SMS PIN 4321.
        int i = 0;
        while (!text(row(send, i), R.id.recepient_name).equals(recipient)) i++;
        row(send, i).findViewById(R.id.btnSend).performClick();
        Activity detail = next(send);
        assertTrue(detail instanceof MoneyTransferSendDetail);
        Screens.type(detail, "amount", amount);
        Screens.type(detail, "smspin", "4321");
        return detail;
    }

    static MoneyTransferSendConfirm confirm(MoneyTransferSend send, String recipient, String amount) {
        // Location permission and an enabled GPS provider are set before the detail submit.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Activity detail = detail(send, recipient, amount);
        Screens.click(detail, "btnSubmit");
        MoneyTransferSendConfirm confirm = (MoneyTransferSendConfirm) next(detail);
        // The fix is posted only after the confirm screen exists, and the looper then idles to
        // deliver it.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.52);
        here.setLongitude(73.85);
        here.setAccuracy(10);
        shadowOf(lm).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idle();
        return confirm;
    }

    static void pickBank(AutoCompleteTextView bank, String name) {
        // Sets the text without filtering and calls the item-click listener directly with the
        // matching position, because no dropdown is shown in the test.
        AdapterView.OnItemClickListener l = bank.getOnItemClickListener();
        for (int i = 0; i < bank.getAdapter().getCount(); i++) {
            if (((com.norvalia.BeansLib.EKOBankGeSe) bank.getAdapter().getItem(i)).getBankName().equals(name)) {
                bank.setText(name, false);
                l.onItemClick(null, null, i, i);
                return;
            }
        }
        // No adapter entry had this bank name.
        throw new AssertionError("no bank " + name);
    }

    static int logouts() {
        int n = 0;
        // Counts DoLogout calls recorded so far. The sign-out test compares counts before and
        // after each menu click.
        for (standin.State.Call c : Backend.get().calls()) if (c.method().equals("DoLogout")) n++;
        return n;
    }

    /** The next screen started from {@code from}, once it was started. */
    static Activity next(Activity from) {
        Activity[] next = new Activity[1];
        // The one-element array lets the lambda store the activity it found, and the assert fails
        // the test if idling ended without one.
        Screens.idleUntil(() -> (next[0] = Screens.next(from)) != null);
        assertNotNull(next[0]);
        return next[0];
    }

    static void waitFor(BooleanSupplier done) {
        // The condition is checked again after idling, so the test fails if it still does not
        // hold.
        Screens.idleUntil(done);
        assertTrue(done.getAsBoolean());
    }

    /** The dialog on top (not the progress dialog). */
    static Dialog dialog() {
        // Idling first shows any dialogs posted to the main looper. The list is then scanned from
        // newest to oldest, skipping dismissed dialogs and progress dialogs.
        shadowOf(Looper.getMainLooper()).idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && !(shown.get(i) instanceof ProgressDialog)) return shown.get(i);
        return null;
    }

    /**
     * Field lookups here are scoped to the top dialog, not to an activity.
     */
    static void type(int id, String text) {
        ((EditText) dialog().findViewById(id)).setText(text);
    }

    static void click(int id) {
        dialog().findViewById(id).performClick();
        // Idling after the click lets the handlers the click posted run before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void ok() {
        Dialog d = dialog();
        // Both kinds are handled because some screens show AppCompat alerts and others platform
        // alerts.
        if (d instanceof androidx.appcompat.app.AlertDialog) ((androidx.appcompat.app.AlertDialog) d).getButton(Dialog.BUTTON_POSITIVE).performClick();
        else ((android.app.AlertDialog) d).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends View> T view(Activity a, int id) {
        return a.findViewById(id);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
