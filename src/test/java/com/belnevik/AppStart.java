package com.belnevik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.file.Paths;

/**
 * The start: runs the launcher activity under Robolectric (the app's host here) and prints what each screen shows.
 * Commands on standard input: type ID TEXT | click ID | menu ID | ok | cancel | back | tab N | show | quit
 * | item ID-or-TAG [N-or-TEXT] (list/grid: tap row N; spinner: select N; field: type TEXT; other view: tap it;
 *   ID "dialog": the open dialog's list; a bare N: row N of the screen's first list or grid); tap is the same.
 * IDs are looked up in the dialog on top first, then in the screen.
 * Not a test (no *Test name): run by name from the README's start command.
 */
public class AppStart {
    public static void main(String[] args) throws Exception {
        Process server = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "standin.BackendServer", "stubs/server/seed.json",
                "target/tls/server.p12", System.getProperty("javax.net.ssl.trustStorePassword")).inheritIO().start();
        boolean ok;
        try {
            for (int i = 0; i < 100; i++) {
                try (Socket s = new Socket("127.0.0.1", 443)) {
                    break;
                } catch (IOException e) {
                    Thread.sleep(100);
                }
            }
            org.junit.runner.Result result = JUnitCore.runClasses(Session.class);
            result.getFailures().forEach(f -> System.out.println("! " + f.getTrace()));
            ok = result.wasSuccessful();
        } finally {
            server.destroy();
        }
        System.exit(ok ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Session {
        @Test
        public void run() throws Exception {
            // The device: the user allows what the app asks for; a GPS fix.
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(18.5204);
            fix.setLongitude(73.8567);
            fix.setAccuracy(12);
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
            System.setProperty("robolectric.useRealSpinnerSelection", "true");
            LoginEnquiryTab tabs = org.robolectric.Robolectric.buildActivity(LoginEnquiryTab.class).setup().get();
            System.out.print(Screens.describe(tabs));
            Activity screen = Screens.launch();
            System.out.print(Screens.describe(screen));
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            java.util.Deque<Activity> opened = new java.util.ArrayDeque<>();
            for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
                String[] w = line.trim().split("\\s+", 3);
                try {
                    switch (w[0]) {
                        case "type": ((android.widget.EditText) find(screen, w[1])).setText(w.length > 2 ? w[2] : ""); break;
                        case "click": find(screen, w[1]).performClick(); break;
                        case "item": case "tap":
                            if (w.length == 2 && w[1].matches("\\d+")) firstList(screen.getWindow().getDecorView(), Integer.parseInt(w[1]));
                            else item(screen, w[1], w.length > 2 ? w[2] : "");
                            break;
                        case "menu": shadowOf(screen).clickMenuItem(screen.getResources().getIdentifier(w[1], "id", screen.getPackageName())); break;
                        case "ok": case "cancel": dialogButton(w[0].equals("ok")); break;
                        case "back": screen.onBackPressed(); break;
                        case "tab": screen = Screens.open(shadowOf(shadowOf(tabs.<android.widget.TabHost>findViewById(android.R.id.tabhost)).getSpecByTag("tab" + w[1])).getContentAsIntent()); break;
                        case "show": break;
                        default: System.out.println("? " + line); continue;
                    }
                } catch (RuntimeException e) {
                    System.out.println("! " + e);
                }
                Activity next = null;
                for (int i = 0; i < 100 && next == null; i++) {
                    shadowOf(android.os.Looper.getMainLooper()).idle();
                    Activity device = AepsTest.deliver(screen);
                    if (device == screen) continue;
                    next = device != null ? device : Screens.next(screen);
                    Thread.sleep(20);
                }
                if (next != null && next.isFinishing()) { // answered at once (an SDK stand-in): its result goes back
                    shadowOf(screen).receiveResult(next.getIntent(), shadowOf(next).getResultCode(), shadowOf(next).getResultIntent());
                    next = null;
                }
                if (next != null) {
                    opened.push(screen);
                    screen = next;
                } else if (screen.isFinishing() && !opened.isEmpty()) {
                    // back to the screen that opened this one, with this one's result when it asked for one
                    Activity done = screen;
                    screen = opened.pop();
                    try {
                        shadowOf(screen).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                    } catch (RuntimeException notForResult) {
                    }
                    shadowOf(android.os.Looper.getMainLooper()).idle();
                }
                String toast = Screens.latestToast();
                if (toast != null) System.out.println("(toast) " + toast);
                org.robolectric.shadows.ShadowToast.reset();
                System.out.print(Screens.describe(screen));
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (!d.isShowing() || d == ShadowDialog.getLatestDialog()) continue;
                    StringBuilder sb = new StringBuilder("-- dialog\n");
                    Screens.describe(d.getWindow().getDecorView(), sb);
                    System.out.print(sb);
                }
            }
        }

        static void item(Activity a, String name, String arg) {
            Dialog d = ShadowDialog.getLatestDialog();
            View v = !name.equals("dialog") ? find(a, name)
                    : d instanceof AlertDialog ? ((AlertDialog) d).getListView() : ((android.app.AlertDialog) d).getListView();
            if (v == null) v = a.getWindow().getDecorView().findViewWithTag(name);
            if (v instanceof Spinner) ((Spinner) v).setSelection(Integer.parseInt(arg));
            else if (v instanceof android.widget.AutoCompleteTextView) {
                int n = Integer.parseInt(arg);
                android.widget.AutoCompleteTextView field = (android.widget.AutoCompleteTextView) v;
                field.setText(field.getAdapter().getItem(n).toString());
                field.getOnItemClickListener().onItemClick(null, v, n, n);
            } else if (v instanceof EditText) ((EditText) v).setText(arg);
            else if (v instanceof AdapterView && !arg.isEmpty()) {
                AdapterView<?> list = (AdapterView<?>) v;
                int n = Integer.parseInt(arg);
                View row = list.getAdapter().getView(n, null, list);
                if (row.hasOnClickListeners()) row.performClick();
                else list.performItemClick(row, n, list.getItemIdAtPosition(n));
            } else v.performClick();
        }

        /** The shown view with this id in the showing dialogs (latest first), else on the screen. */
        @SuppressWarnings("unchecked")
        static <T extends android.view.View> T find(Activity a, String idName) {
            int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
            java.util.List<android.view.View> roots = new java.util.ArrayList<>();
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) roots.add(0, d.getWindow().getDecorView());
            roots.add(a.getWindow().getDecorView());
            for (android.view.View root : roots) {
                android.view.View v = shown(root, id);
                if (v != null) return (T) v;
            }
            return Screens.view(a, idName);
        }

        static android.view.View shown(android.view.View v, int id) {
            if (v.getVisibility() != android.view.View.VISIBLE) return null;
            if (v.getId() == id) return v;
            if (v instanceof android.view.ViewGroup)
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    android.view.View found = shown(((android.view.ViewGroup) v).getChildAt(i), id);
                    if (found != null) return found;
                }
            return null;
        }

        static boolean firstList(android.view.View v, int n) {
            if (v instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v;
                android.view.View row = list.getAdapter().getView(n, null, list);
                if (!row.performClick()) list.performItemClick(row, n, list.getItemIdAtPosition(n));
                return true;
            }
            if (v instanceof android.view.ViewGroup)
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                    if (firstList(((android.view.ViewGroup) v).getChildAt(i), n)) return true;
            return false;
        }

        static void dialogButton(boolean positive) {
            Dialog d = null;
            for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown.isShowing()) d = shown;
            int which = positive ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE;
            android.view.View b = d instanceof AlertDialog ? ((AlertDialog) d).getButton(which)
                    : d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(which) : null;
            if (b == null || !b.isShown()) b = positive && d != null ? firstButton(d.getWindow().getDecorView()) : null;
            if (b != null) b.performClick();
            else if (d != null) d.dismiss();
        }

        static android.view.View firstButton(android.view.View v) {
            if (v.getVisibility() != android.view.View.VISIBLE) return null;
            if (v instanceof android.widget.Button) return v;
            if (v instanceof android.view.ViewGroup)
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    android.view.View b = firstButton(((android.view.ViewGroup) v).getChildAt(i));
                    if (b != null) return b;
                }
            return null;
        }
    }
}
