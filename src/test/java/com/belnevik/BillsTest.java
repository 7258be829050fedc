/*
 * Robolectric tests that drive the bill-payment form screen by screen. Each test logs in, opens
 * the offline-services tile, picks a service row and fills fields found by view tag inside the
 * detail container. Submissions reach the shared backend. The tests check the toast the app shows,
 * the request fields the backend recorded and the user's balance before and after. Backend state
 * persists across tests, so balances and call counts are read at the start of a check rather than
 * compared to fixed totals.
 */
package com.belnevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.OSerDynamicDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Offline bill payment: home tile offlineservices → OfflineServicesOption → OSerDynamicDetail. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {

    /** The device: location allowed and a GPS fix. */
    @Before
    public void location() {
        // Runs before every test: both location permissions are granted on the application shadow,
        // and the simulated fix becomes the location manager's current GPS location.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.5204);
        fix.setLongitude(73.8567);
        fix.setAccuracy(12);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    @Test
    public void electricityBillVerifiedThenPaidWithSmsPin() {
        OSerDynamicDetail form = form("dist2001", "Dist@2001", R.string.electricity);
        assertEquals("Electricity", form.getSupportActionBar().getTitle().toString());
        EditText number = field(form, "txtField11"), amount = field(form, "txtField12"), pin = field(form, "txtFieldSMSPin");
        assertEquals(InputType.TYPE_CLASS_NUMBER, number.getInputType());
        number.setText("1200456789012345");
        // Sixteen digits typed read back as the first 12, so the field keeps at most 12
        // characters.
        assertEquals("120045678901", number.getText().toString());
        // The balance is read before Verify so the final check can prove that exactly 845 was
        // debited.
        double before = Backend.get().balanceOf("dist2001");

        // Verify fetches the bill, and the amount field is filled asynchronously, so the test
        // idles until it has text.
        form.findViewById(com.norvalia.R.id.detail_container).findViewWithTag("Verify").performClick();
        Screens.idleUntil(() -> amount.length() > 0);
        assertEquals("845.00", amount.getText().toString());
        // describe() is passed as the assertion message so that a failure shows the whole screen.
        assertTrue(Screens.describe(form), Screens.describe(form).contains("Customer Name : Ravi Patil"));

        pin.setText("5678");
        submit(form);
        assertTrue(Screens.latestToast(), Screens.latestToast().startsWith("Bill payment of Rs 845.00 for Electricity 120045678901"));
        // The 0.001 tolerance absorbs floating-point error in the balance subtraction.
        assertEquals(before - 845, Backend.get().balanceOf("dist2001"), 0.001);
        // The user's first stored billPayments row holds the consumer number, amount and service
        // name that were paid.
        Map<String, String> paid = Backend.get().state.rowsOf("dist2001", "billPayments").get(0);
        assertEquals("120045678901 845.00 Electricity", paid.get("CUSTNO") + " " + paid.get("AMT") + " " + paid.get("SERNAME"));
        // The concatenated texts equal "" only when all three fields were cleared after the
        // payment.
        assertEquals("", number.getText().toString() + amount.getText() + pin.getText());
    }

    @Test
    public void unknownBillAndEmptyMandatoryFieldAreRefused() {
        OSerDynamicDetail form = form("ret1001", "Ret@1001", R.string.electricity);
        // For this user the form has no SMS PIN field, unlike the dist2001 form in the first test.
        assertEquals(null, form.findViewById(com.norvalia.R.id.detail_container).findViewWithTag("txtFieldSMSPin"));
        field(form, "txtField11").setText("999");
        ConnectivityManager cm = (ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, Verify stops at the connectivity check: the toast shows and the
        // latest dialog is not left open.
        shadowOf(cm).setActiveNetworkInfo(null);
        form.findViewById(com.norvalia.R.id.detail_container).findViewWithTag("Verify").performClick();
        assertEquals(form.getString(com.norvalia.R.string.checkinternet), Screens.latestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The saved network info is put back, so the second Verify reaches the server.
        shadowOf(cm).setActiveNetworkInfo(online);
        ShadowToast.reset();
        form.findViewById(com.norvalia.R.id.detail_container).findViewWithTag("Verify").performClick();
        Screens.idleUntil(() -> Screens.latestToast() != null);
        assertEquals("No bill due for Consumer Number 999", Screens.latestToast());

        ShadowToast.reset();
        double before = Backend.get().balanceOf("ret1001");
        // Recording the count of UB_BillPayment calls so far lets the test prove that the
        // empty-amount submit sent nothing.
        int calls = sent("UB_BillPayment").size();
        submit(form);
        // The amount was never filled because Verify failed, so the app refuses locally.
        assertEquals("Enter Amount", Screens.latestToast());
        assertEquals(calls, sent("UB_BillPayment").size());
        assertEquals(before, Backend.get().balanceOf("ret1001"), 0);
    }

    @Test
    public void wrongSmsPinIsRefusedBeforeAnyRequest() {
        OSerDynamicDetail form = form("dist2001", "Dist@2001", R.string.electricity);
        field(form, "txtField11").setText("120045678902");
        field(form, "txtField12").setText("100");
        // 1111 differs from the 5678 PIN accepted for this user in the first test, and the call
        // count below shows that the rejection happens before any request.
        field(form, "txtFieldSMSPin").setText("1111");
        int calls = sent("UB_BillPayment").size();
        submit(form);
        assertEquals(form.getString(com.norvalia.R.string.pinentercorrect), Screens.latestToast());
        assertEquals(calls, sent("UB_BillPayment").size());
    }

    @Test
    public void gasProviderFromMasterListAndServerRefusal() {
        OSerDynamicDetail form = form("ret1001", "Ret@1001", R.string.gas);
        Spinner provider = form.findViewById(com.norvalia.R.id.detail_container).findViewWithTag("spinner21");
        // Provider options load asynchronously from a master list, and the test waits for 4
        // entries.
        Screens.idleUntil(() -> provider.getCount() == 4);
        assertEquals(4, provider.getCount());
        // The gas form has no Verify button.
        assertEquals(null, form.findViewById(com.norvalia.R.id.detail_container).findViewWithTag("Verify"));
        field(form, "txtField22").setText("GJ4471");
        field(form, "txtField23").setText("999999");
        submit(form);
        // The spinner is still on its first entry, so the app asks for a provider.
        assertEquals("Select Gas Provider", Screens.latestToast());

        ShadowToast.reset();
        // Position 2 is sent as the code GGL in the field data checked below.
        provider.setSelection(2);
        double before = Backend.get().balanceOf("ret1001");
        submit(form);
        assertTrue(Screens.latestToast(), Screens.latestToast().startsWith("Insufficient balance"));
        // FIELDDATA joins each field as id|value with $ between fields: spinner 21, then text
        // fields 22 and 23.
        assertEquals("21|GGL$22|GJ4471$23|999999", sent("UB_BillPayment").get(sent("UB_BillPayment").size() - 1).get("FIELDDATA"));
        // After a server refusal the typed fields are kept, whereas a successful payment clears
        // them.
        assertEquals("GJ4471", field(form, "txtField22").getText().toString());
        assertEquals(before, Backend.get().balanceOf("ret1001"), 0);
    }

    @Test
    public void eachMasterSpinnerGetsItsOwnListAndValue() {
        OSerDynamicDetail form = form("ret1001", "Ret@1001", R.string.internet);
        Spinner provider = form.findViewById(com.norvalia.R.id.detail_container).findViewWithTag("spinner31");
        Spinner circle = form.findViewById(com.norvalia.R.id.detail_container).findViewWithTag("spinner34");
        Screens.idleUntil(() -> provider.getCount() > 0 && circle.getCount() > 0);
        // Entry 0 is the placeholder, and rows() ends every entry with a bar.
        assertEquals("--- Select ---|ACT Fibernet|Hathway|", rows(provider));
        assertEquals("--- Select ---|Maharashtra|Gujarat|Karnataka|", rows(circle));
        // Both spinners pick position 2 but send different codes (HATH and GJ), so each spinner
        // keeps its own list and value.
        provider.setSelection(2);
        circle.setSelection(2);
        field(form, "txtField32").setText("ACT99001");
        field(form, "txtField33").setText("799");
        submit(form);
        assertTrue(Screens.latestToast(), Screens.latestToast().startsWith("Bill payment of Rs 799.00 for Internet ACT99001"));
        // Spinner 34 comes after text fields 32 and 33 in FIELDDATA, so the fields are joined in
        // id order.
        assertEquals("31|HATH$32|ACT99001$33|799$34|GJ", sent("UB_BillPayment").get(sent("UB_BillPayment").size() - 1).get("FIELDDATA"));
    }

    static String rows(Spinner spinner) {
        // Builds each entry's view through the adapter, as the dropdown would, and reads its desc
        // TextView.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < spinner.getCount(); i++)
            sb.append(((TextView) spinner.getAdapter().getView(i, null, spinner).findViewById(com.norvalia.R.id.desc)).getText()).append('|');
        return sb.toString();
    }

    /** Logs in, taps the offlineservices tile and then the service's row; returns the form once built. */
    static OSerDynamicDetail form(String user, String password, int service) {
        Activity home = Screens.login(user, password);
        // The tile is matched by the text it displays, resolved from the app's string resource.
        tap(home.findViewById(R.id.gridView1), home.getString(com.norvalia.R.string.offlineservices));
        Activity list = Screens.next(home);
        tap(list.findViewById(com.norvalia.R.id.list_report), list.getString(service));
        OSerDynamicDetail form = (OSerDynamicDetail) Screens.next(list);
        // The form builds its fields asynchronously, so the test idles until the submit button
        // exists.
        Screens.idleUntil(() -> form.findViewById(com.norvalia.R.id.btnSubmit) != null);
        // Clearing toasts here means later latestToast() checks see only toasts caused by the
        // test's own actions.
        ShadowToast.reset();
        return form;
    }

    /** Taps the row showing text, as a finger would. */
    static void tap(AdapterView<?> list, String text) {
        // Each row is built fresh through getView. Rows with their own click listener receive
        // performClick, and the others go through the list's item-click path with that row's
        // position and id.
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (!shows(row, text)) continue;
            if (row.hasOnClickListeners()) row.performClick();
            else list.performItemClick(row, i, list.getItemIdAtPosition(i));
            return;
        }
        // Reaching this line means no row displayed the text.
        throw new AssertionError("no row " + text);
    }

    static boolean shows(View v, String text) {
        // Depth-first match: a TextView matches on exact text, and a ViewGroup matches if any
        // descendant does. Any other view never matches.
        if (v instanceof TextView) return text.contentEquals(((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    static EditText field(Activity form, String tag) {
        // The lookup is scoped to detail_container, and a missing tag yields null.
        return form.findViewById(com.norvalia.R.id.detail_container).findViewWithTag(tag);
    }

    static void submit(Activity form) {
        // The reset comes first so the wait below ends on the toast from this submit, not on an
        // earlier one.
        ShadowToast.reset();
        Screens.click(form, "btnSubmit");
        Screens.idleUntil(() -> Screens.latestToast() != null);
    }

    static List<Map<String, String>> sent(String method) {
        List<Map<String, String>> out = new ArrayList<>();
        // Keeps the fields of each recorded call with this method name in recorded order, so
        // get(size - 1) is the latest request.
        for (standin.State.Call c : Backend.get().calls()) if (c.method().equals(method)) out.add(c.fields());
        return out;
    }
}
