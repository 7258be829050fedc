/*
 * Robolectric tests of logging in against the Backend test server. They cover reaching home with
 * firm and balance, the one-time push-token upload, server and local error messages, remember-me,
 * location after a permission answer, and OTP device verification. Screens launches the login
 * screen, types into fields and waits for replies. Backend.calls records requests by method, so
 * each test compares against the count taken before its action. The static calls helper is shared
 * with HomeTest.
 */
package com.belnevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvalia.BeansLib.HomepageGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.HelperLib.SessionManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.State;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void seededUserReachesHomeWithFirmAndBalance() {
        // Screens.login returns the screen the login ends on, which is expected to be HomePage
        // here.
        Activity home = Screens.login("ret1001", "Ret@1001");
        assertTrue(home instanceof HomePage);
        androidx.appcompat.app.ActionBar bar = ((AppCompatActivity) home).getSupportActionBar();
        assertEquals("Sai Mobile Point", bar.getTitle().toString());
        // The subtitle must end with the backend balance formatted to two decimals.
        assertTrue(bar.getSubtitle().toString().endsWith(String.format("%.2f", Backend.get().balanceOf("ret1001"))));
        GridView grid = Screens.view(home, "gridView1");
        // A retailer's grid has 31 tiles: tile 0 is the prepaid label and tile 25 is the chat
        // entry.
        assertEquals(31, grid.getAdapter().getCount());
        assertEquals(home.getString(com.norvalia.R.string.lbl_prepaid), ((HomepageGeSe) grid.getAdapter().getItem(0)).getName());
        assertEquals("Chat with us", ((HomepageGeSe) grid.getAdapter().getItem(25)).getName());
    }

    @Test
    public void pushTokenIsSentOnceAndMarkedSent() {
        int before = calls("UpdateToken").size();
        Activity home = Screens.login("ret1001", "Ret@1001");
        SessionManage session = new SessionManage(home);
        // Waits until the session marks the token as sent.
        Screens.idleUntil(session::getTokenStatus);
        assertTrue(session.getTokenStatus());
        // A second login must not resend the token. Only one new UpdateToken call is allowed, and
        // it must carry the stored token.
        Screens.login("ret1001", "Ret@1001");
        List<State.Call> sent = calls("UpdateToken");
        assertEquals(before + 1, sent.size());
        assertEquals(session.getToken(), sent.get(sent.size() - 1).fields().get("TOKEN"));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        // A rejected password keeps the login screen and shows the server's message as a toast.
        Activity screen = Screens.login("ret1001", "Wrong@1");
        assertTrue(screen instanceof LoginActivity);
        assertEquals("Invalid user id or password", Screens.latestToast());
    }

    @Test
    public void checksBeforeAnyRequest() {
        // The backend is touched before the screen launches so that it exists when the screen
        // starts.
        Backend.get();
        Activity login = Screens.launch();
        int before = calls("DoLogin").size();
        // Each case fails one local check: an empty user id, an empty password, a password with a
        // space, a password with a quote, and a user id with a hyphen.
        assertEquals(login.getString(R.string.plsenteruseid), clickLogin(login, "", "Ret@1001"));
        assertEquals(login.getString(R.string.plsenterpassword), clickLogin(login, "ret1001", ""));
        assertEquals(login.getString(R.string.pwd_errormsg), clickLogin(login, "ret1001", "Ret 1001"));
        assertEquals(login.getString(R.string.pwd_errormsg), clickLogin(login, "ret1001", "Ret'1001"));
        assertEquals(login.getString(R.string.uid_error), clickLogin(login, "ret-1001", "Ret@1001"));
        // None of these cases may send a DoLogin request.
        assertEquals(before, calls("DoLogin").size());
    }

    @Test
    public void rememberMeFillsTheUserIdOfTheNextStartOnlyWhenChecked() {
        Backend.get();
        Activity login = Screens.launch();
        Screens.<CheckBox>view(login, "chkRem").setChecked(true);
        // "" means no toast was shown and the login went on to another screen.
        assertEquals("", clickLogin(login, "ret1001", "Ret@1001"));
        login = Screens.launch();
        assertEquals("ret1001", Screens.<EditText>view(login, "username").getText().toString());
        assertEquals("", Screens.<EditText>view(login, "password").getText().toString());
        android.database.Cursor saved = new DatabaseHelper(login).getRecordList(DatabaseHelper.sqtable_UserInfo);
        assertTrue(saved.moveToFirst());
        // The saved row keeps the user id but an empty password.
        assertEquals("", saved.getString(saved.getColumnIndex("Password")));
        // Unchecking and logging in again must clear the remembered id for the next start.
        Screens.<CheckBox>view(login, "chkRem").setChecked(false);
        clickLogin(login, "ret1001", "Ret@1001");
        login = Screens.launch();
        assertEquals("", Screens.<EditText>view(login, "username").getText().toString());
        assertFalse(Screens.<CheckBox>view(login, "chkRem").isChecked());
    }

    @Test
    public void locationIsReadWhenOnlyOtherPermissionsAreDenied() {
        Backend.get();
        Activity login = Screens.launch();
        // Only the location permissions are granted to the application, matching the answer passed
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(18.52);
        fix.setLongitude(73.85);
        LocationManager lm = login.getSystemService(LocationManager.class);
        // The same fix is set for every provider, so whichever provider the screen asks returns
        // 18.52.
        for (String provider : lm.getAllProviders()) shadowOf(lm).setLastKnownLocation(provider, fix);
        // Clearing the latitude means the assertion can only pass on a value read after the
        // permission answer.
        ResponseString.setLatitude("");
        // the device's answer to the first request: notifications and media denied, location allowed
        String[] asked = {Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_MEDIA_IMAGES};
        int[] answers = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED};
        // Request code 1 with notifications and media denied but both location permissions
        // granted. The screen must still read the location.
        login.onRequestPermissionsResult(1, asked, answers);
        assertEquals("18.52", ResponseString.getLatitude());
    }

    @Test
    public void otpLoginVerifiesTheDeviceOnce() {
        Backend.get();
        Activity login = Screens.launch();
        Screens.type(login, "username", "ret1003");
        Screens.type(login, "password", "Ret@1003");
        // The first login of ret1003 asks for an OTP, and its request carries OTPFLAG "1".
        LoginOTP dialog = otpDialog(login);
        assertEquals("1", lastLogin().get("OTPFLAG"));
        // Reject closes the dialog, leaving no fragment tagged "dialog".
        tap(dialog.getDialog().findViewById(R.id.btnReject));
        assertNull(login.getFragmentManager().findFragmentByTag("dialog"));

        dialog = otpDialog(login);
        EditText otp = dialog.getDialog().findViewById(R.id.otp);
        // Picks a code sure to differ from the one last sent: "111111" if the sent code is
        // "000000", otherwise "000000".
        otp.setText("000000".equals(Backend.get().lastOtpFor("9876500003")) ? "111111" : "000000");
        ShadowToast.reset();
        tap(dialog.getDialog().findViewById(R.id.btnAccept));
        Screens.idleUntil(() -> Screens.latestToast() != null);
        // A wrong code gives the "Invalid OTP" toast and leaves the dialog open for another try.
        assertEquals("Invalid OTP", Screens.latestToast());
        otp.setText(Backend.get().lastOtpFor("9876500003"));
        tap(dialog.getDialog().findViewById(R.id.btnAccept));
        Activity[] home = new Activity[1];
        Screens.idleUntil(() -> (home[0] = Screens.next(login)) != null);
        assertTrue(home[0] instanceof HomePage);
        // An OTPStatus row holding "ret1003" in its MobileNumber column must now exist.
        assertTrue(new DatabaseHelper(login).getParticularRecord(DatabaseHelper.sqtable_OTPStatus, "MobileNumber", "ret1003").moveToFirst());

        // Once verified, logging in again goes straight home, and the request sends OTPFLAG "0".
        assertTrue(Screens.login("ret1003", "Ret@1003") instanceof HomePage);
        assertEquals("0", lastLogin().get("OTPFLAG"));
    }

    /** Taps Login and returns the OTP dialog the reply opens. */
    private static LoginOTP otpDialog(Activity login) {
        Screens.click(login, "btn");
        Screens.idleUntil(() -> login.getFragmentManager().findFragmentByTag("dialog") != null);
        LoginOTP dialog = (LoginOTP) login.getFragmentManager().findFragmentByTag("dialog");
        assertNotNull(dialog);
        // A non-cancelable dialog cannot be dismissed by back or an outside touch, only by its own
        // buttons.
        assertFalse(dialog.isCancelable());
        return dialog;
    }

    private static void tap(android.view.View v) {
        v.performClick();
        Screens.idleUntil(() -> true);
    }

    /** Types the fields, taps Login; returns the toast it gave ("" when none: the request went out). */
    private static String clickLogin(Activity login, String user, String password) {
        Screens.type(login, "username", user);
        Screens.type(login, "password", password);
        ShadowToast.reset();
        Screens.click(login, "btn");
        // A toast present right after the click, before any idling, means a local check stopped
        // the login.
        if (Screens.latestToast() != null) return Screens.latestToast();
        // Otherwise the request went out, and the wait lasts until the next screen starts.
        Screens.idleUntil(() -> Screens.next(login) != null);
        return "";
    }

    private static java.util.Map<String, String> lastLogin() {
        List<State.Call> logins = calls("DoLogin");
        return logins.get(logins.size() - 1).fields();
    }

    static List<State.Call> calls(String method) {
        // Keeps only the calls of this method, in recorded order. The method is package-private
        // and static so that HomeTest can import it.
        return Backend.get().calls().stream().filter(c -> c.method().equals(method)).collect(java.util.stream.Collectors.toList());
    }
}
