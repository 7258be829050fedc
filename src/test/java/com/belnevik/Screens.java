package com.belnevik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belnevik.rdservice.standin.RDServiceStandIn;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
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
        if (next[0] == null) return login;
        settle(); // as a user waits for the home screen to load (operators, states, news)
        return next[0];
    }

    /** Every screen built here, with its controller, so that a host can take finished ones through onDestroy. */
    public static final java.util.Map<Activity, ActivityController<? extends Activity>> BUILT = new java.util.LinkedHashMap<>();

    public static Activity open(Intent intent) {
        try {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            BUILT.put(c.get(), c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * As Android would: the latest activity started for a result (unwrapped from a chooser; the RD service by its
     * package) is run; if it finishes at once its result goes back to the screen (returns the screen), otherwise it is
     * the next screen (returns it). Null when there is none, or no activity here answers it.
     */
    public static Activity deliver(Activity screen) {
        ShadowActivity.IntentForResult r = shadowOf(screen).getNextStartedActivityForResult();
        if (r == null) return null;
        Intent target = Intent.ACTION_CHOOSER.equals(r.intent.getAction()) ? r.intent.getParcelableExtra(Intent.EXTRA_INTENT) : r.intent;
        ComponentName c = target.getComponent() != null ? target.getComponent()
                : RDServiceStandIn.class.getPackage().getName().equals(target.getPackage())
                ? new ComponentName(target.getPackage(), RDServiceStandIn.class.getName()) : null;
        if (c == null) return null;
        if (r.intent.filterEquals(shadowOf(screen).peekNextStartedActivity())) shadowOf(screen).getNextStartedActivity();
        // a copy: building sets the component, and the result must go back under the intent the screen started
        Activity device = open(new Intent(target).setComponent(c));
        if (!device.isFinishing()) return device;
        shadowOf(screen).receiveResult(r.intent, shadowOf(device).getResultCode(), shadowOf(device).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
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

    /** Runs the main looper until the app has no Volley request in flight: every reply it asked for was handled. */
    public static void settle() {
        idleUntil(() -> !requestsInFlight());
    }

    public static boolean requestsInFlight() {
        try {
            java.lang.reflect.Field f = com.android.volley.RequestQueue.class.getDeclaredField("mCurrentRequests");
            f.setAccessible(true);
            java.util.Set<?> current = (java.util.Set<?>) f.get(com.norvalia.AppController.getInstance().getRequestQueue());
            synchronized (current) {
                return !current.isEmpty();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
        int rows = rowCount(v);
        if (rows >= 0) {
            for (int i = 0; i < rows; i++) {
                sb.append("-- row ").append(i).append('\n');
                describe(printedRow(v, i), sb);
            }
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) describe(g.getChildAt(i), sb);
        }
    }

    /** The rows of a list, grid or recycler as a user scrolling sees them; -1 for other views (a spinner too). */
    static int rowCount(View v) {
        if (v instanceof android.widget.AdapterView && !(v instanceof android.widget.Spinner))
            return ((android.widget.AdapterView<?>) v).getAdapter() == null ? 0 : ((android.widget.AdapterView<?>) v).getAdapter().getCount();
        if (v instanceof RecyclerView) return ((RecyclerView) v).getAdapter() == null ? 0 : ((RecyclerView) v).getAdapter().getItemCount();
        return -1;
    }

    /** Row n of a list, grid or recycler as it would show, built aside so that the list itself does not move. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View printedRow(View list, int n) {
        if (list instanceof android.widget.AdapterView)
            return ((android.widget.AdapterView<?>) list).getAdapter().getView(n, null, (ViewGroup) list);
        RecyclerView rv = (RecyclerView) list;
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(n);
        if (holder != null) return holder.itemView;
        RecyclerView.Adapter adapter = rv.getAdapter();
        holder = adapter.createViewHolder(rv, adapter.getItemViewType(n));
        adapter.bindViewHolder(holder, n);
        return holder.itemView;
    }

    /** Row n of a list, grid or recycler: the one laid out on the screen, else the row scrolled to. */
    public static View row(View list, int n) {
        if (list instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> a = (android.widget.AdapterView<?>) list;
            int first = a.getFirstVisiblePosition();
            View shown = n >= first && n - first < a.getChildCount() ? a.getChildAt(n - first) : null;
            return shown != null ? shown : a.getAdapter().getView(n, null, a);
        }
        RecyclerView rv = (RecyclerView) list;
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(n);
        if (holder == null) {
            rv.scrollToPosition(n);
            int width = rv.getWidth() > 0 ? rv.getWidth() : 1080, height = rv.getHeight() > 0 ? rv.getHeight() : 1920;
            rv.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getLeft() + width, rv.getTop() + height);
            holder = rv.findViewHolderForAdapterPosition(n);
        }
        return holder.itemView;
    }
}
