package com.belnevik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.file.Paths;

/**
 * The start: runs the launcher activity under Robolectric (the app's host here) and prints what each screen shows.
 * Commands on standard input: type ID TEXT | click ID | menu ID | ok | cancel | back | tab N | show | quit.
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
                        case "show": break;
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

        static void dialogButton(boolean positive) {
            Dialog d = ShadowDialog.getLatestDialog();
            int which = positive ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE;
            if (d instanceof AlertDialog) ((AlertDialog) d).getButton(which).performClick();
            else if (d instanceof android.app.AlertDialog) ((android.app.AlertDialog) d).getButton(which).performClick();
            else if (d != null) d.dismiss();
        }
    }
}
