package com.belnevik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Drives the app the way Android would under Robolectric: tab host, started activities, the main looper. */
public final class Screens {
    private Screens() {}

    /** Starts the launcher and, as the tab host would, its current tab's activity (LoginActivity). */
    public static Activity launch() {
        // Android creates the manifest's content providers at start; Robolectric leaves that to the host.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.belnevik.com.squareup.picasso");
        LoginEnquiryTab tabs = Robolectric.buildActivity(LoginEnquiryTab.class).setup().get();
        Intent content = shadowOf(shadowOf(tabs.<android.widget.TabHost>findViewById(android.R.id.tabhost)).getCurrentTabSpec()).getContentAsIntent();
        return open(content);
    }

    /** Logs in from the launcher as a seeded user; returns the screen login leads to (HomePage), or the login screen. */
    public static Activity login(String user, String password) {
        Backend.get();
        Activity login = launch();
        type(login, "username", user);
        type(login, "password", password);
        ShadowToast.reset();
        click(login, "btn");
        Activity[] next = new Activity[1];
        idleUntil(() -> (next[0] = next(login)) != null || latestToast() != null);
        return next[0] != null ? next[0] : login;
    }

    public static Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next screen {@code from} started, built as Android would build it; null when none was started. */
    public static Activity next(Activity from) {
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null) return open(intent);
            System.out.println("(intent) " + intent.getAction() + " " + intent.getDataString());
        }
        return null;
    }

    /** Runs the main looper until {@code done} holds or about ten seconds passed (replies arrive on it). */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    public static String latestToast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    public static <T extends View> T view(Activity a, String idName) {
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        return a.findViewById(id);
    }

    public static void type(Activity a, String idName, String text) {
        ((EditText) view(a, idName)).setText(text);
    }

    public static void click(Activity a, String idName) {
        view(a, idName).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the screen shows: title, tabs, and every visible text, field and button, one a line. */
    public static String describe(Activity a) {
        StringBuilder sb = new StringBuilder("== ").append(a.getClass().getSimpleName());
        if (a instanceof AppCompatActivity && ((AppCompatActivity) a).getSupportActionBar() != null) {
            androidx.appcompat.app.ActionBar bar = ((AppCompatActivity) a).getSupportActionBar();
            sb.append(" | ").append(bar.getTitle());
            if (bar.getSubtitle() != null) sb.append(" | ").append(bar.getSubtitle());
        } else if (a.getTitle() != null) {
            sb.append(" | ").append(a.getTitle());
        }
        sb.append('\n');
        describe(a.getWindow().getDecorView(), sb);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            sb.append("-- dialog\n");
            describe(d.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    static void describe(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TabHost) {
            TabHost host = (TabHost) v;
            TabHost.TabSpec spec;
            for (int i = 1; (spec = shadowOf(host).getSpecByTag("tab" + i)) != null; i++) {
                sb.append("[tab] ").append(shadowOf(spec).getIndicatorLabel()).append('\n');
            }
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String id = v.getId() > 0 && v.getId() >>> 24 == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : "";
            String kind = v instanceof EditText ? "field" : v instanceof android.widget.Button ? "button" : "text";
            String text = t.getText().toString();
            if (v instanceof EditText && text.isEmpty() && t.getHint() != null) text = "(" + t.getHint() + ")";
            if (!text.isEmpty() || !id.isEmpty()) sb.append('[').append(kind).append(' ').append(id).append("] ").append(text).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) describe(g.getChildAt(i), sb);
        }
    }
}
