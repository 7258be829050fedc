package com.belnevik;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
 * | item ID-or-TAG [N-or-TEXT] (list/grid: tap row N; spinner: select N; field: type TEXT; other view: tap it).
 * | tap ID [N] (a view of the showing dialog, else of the screen; with N, row N of that list/grid).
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
            // The device: location allowed, with a GPS fix.
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(18.5204);
            fix.setLongitude(73.8567);
            fix.setAccuracy(12);
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
            LoginEnquiryTab tabs = org.robolectric.Robolectric.buildActivity(LoginEnquiryTab.class).setup().get();
            System.out.print(Screens.describe(tabs));
            Activity screen = Screens.launch();
            System.out.print(Screens.describe(screen));
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
                String[] w = line.trim().split("\\s+", 3);
                try {
                    switch (w[0]) {
                        case "type": Screens.type(screen, w[1], w.length > 2 ? w[2] : ""); break;
                        case "click": Screens.view(screen, w[1]).performClick(); break;
                        case "menu": shadowOf(screen).clickMenuItem(screen.getResources().getIdentifier(w[1], "id", screen.getPackageName())); break;
                        case "ok": case "cancel": dialogButton(w[0].equals("ok")); break;
                        case "back": screen.onBackPressed(); break;
                        case "tab": screen = Screens.open(shadowOf(shadowOf(tabs.<android.widget.TabHost>findViewById(android.R.id.tabhost)).getSpecByTag("tab" + w[1])).getContentAsIntent()); break;
                        case "tap": { // tap ID [N]: view ID of the showing dialog, else of the screen; with N, row N of that list/grid
                            Dialog d = ShadowDialog.getLatestDialog();
                            int id = screen.getResources().getIdentifier(w[1], "id", screen.getPackageName());
                            android.view.View v = d != null && d.isShowing() && d.findViewById(id) != null ? d.findViewById(id) : screen.findViewById(id);
                            if (w.length < 3) { v.performClick(); break; }
                            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v;
                            int n = Integer.parseInt(w[2]);
                            android.view.View row = list.getAdapter().getView(n, null, list);
                            if (!row.performClick()) list.performItemClick(row, n, list.getItemIdAtPosition(n));
                            break;
                        }
                        case "show": break;
                        case "item": item(screen, w[1], w.length > 2 ? w[2] : ""); break;
                        default: System.out.println("? " + line); continue;
                    }
                } catch (RuntimeException e) {
                    System.out.println("! " + e);
                }
                Activity next = null;
                for (int i = 0; i < 100 && next == null; i++) {
                    shadowOf(android.os.Looper.getMainLooper()).idle();
                    next = Screens.next(screen);
                    Thread.sleep(20);
                }
                if (next != null) screen = next;
                String toast = Screens.latestToast();
                if (toast != null) System.out.println("(toast) " + toast);
                org.robolectric.shadows.ShadowToast.reset();
                System.out.print(Screens.describe(screen));
            }
        }

        static void item(Activity a, String name, String arg) {
            View v = Screens.view(a, name);
            if (v == null) v = a.getWindow().getDecorView().findViewWithTag(name);
            if (v instanceof Spinner) ((Spinner) v).setSelection(Integer.parseInt(arg));
            else if (v instanceof EditText) ((EditText) v).setText(arg);
            else if (v instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v;
                int n = Integer.parseInt(arg);
                View row = list.getAdapter().getView(n, null, list);
                if (row.hasOnClickListeners()) row.performClick();
                else list.performItemClick(row, n, list.getItemIdAtPosition(n));
            } else v.performClick();
        }

        static void dialogButton(boolean positive) {
            Dialog d = ShadowDialog.getLatestDialog();
            int which = positive ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE;
            if (d instanceof AlertDialog) ((AlertDialog) d).getButton(which).performClick();
            else if (d instanceof android.app.AlertDialog) ((android.app.AlertDialog) d).getButton(which).performClick();
            else if (d != null) d.dismiss();
        }
    }
}
