package com.belnevik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The start: runs the launcher activity under Robolectric (the app's host here) and prints what each screen shows.
 * Commands on standard input: type ID TEXT | click ID | menu ID | ok | cancel | back | tab N | show | quit
 * | date D/M/Y [D/M/Y] (the open date dialog's date, or its from/to pair; then ok)
 * | item ID-or-TAG [N-or-TEXT] (list/grid/recycler: tap row N, or with "N ID" the view ID in it; spinner: select N; autocomplete: pick suggestion N;
 *   field: type TEXT; other view: tap it; ID "dialog": the open dialog's list; a bare N: row N of the screen's first
 *   list or grid); tap is the same.
 * IDs are looked up in the dialog on top first, then in the screen. As a device would, the host lets the main looper's
 * clock move with real time, answers the apps the app asks for (RD service, document picker, camera) and takes
 * finished screens through onDestroy.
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
        private long clock = System.currentTimeMillis();

        @Test
        public void run() throws Exception {
            // The device: the user allows what the app asks for; a GPS fix; a camera app.
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(18.5204);
            fix.setLongitude(73.8567);
            fix.setAccuracy(12);
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
            ResolveInfo camera = new ResolveInfo();
            camera.activityInfo = new ActivityInfo();
            camera.activityInfo.packageName = "com.belnevik.camera.standin";
            camera.activityInfo.name = "Camera";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
            System.setProperty("robolectric.useRealSpinnerSelection", "true");
            LoginEnquiryTab tabs = Robolectric.buildActivity(LoginEnquiryTab.class).setup().get();
            System.out.print(Screens.describe(tabs));
            Activity screen = Screens.launch();
            System.out.print(Screens.describe(screen));
            BlockingQueue<String> lines = new LinkedBlockingQueue<>();
            Thread reader = new Thread(() -> {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                    for (String line; (line = in.readLine()) != null; ) lines.add(line);
                } catch (IOException ignored) {
                }
                lines.add("quit");
            });
            reader.setDaemon(true);
            reader.start();
            Deque<Activity> opened = new ArrayDeque<>();
            for (String line; !(line = next(lines)).trim().equals("quit"); ) {
                String[] w = line.trim().split("\\s+", 3);
                try {
                    switch (w[0]) {
                        case "type": ((EditText) find(screen, w[1])).setText(w.length > 2 ? w[2] : ""); break;
                        case "click": find(screen, w[1]).performClick(); break;
                        case "item": case "tap":
                            if (w.length == 2 && w[1].matches("\\d+")) firstList(screen.getWindow().getDecorView(), Integer.parseInt(w[1]));
                            else item(screen, w[1], w.length > 2 ? w[2] : "");
                            break;
                        case "menu": shadowOf(screen).clickMenuItem(screen.getResources().getIdentifier(w[1], "id", screen.getPackageName())); break;
                        case "ok": case "cancel": dialogButton(w[0].equals("ok")); break;
                        case "date": date(line.trim().substring(4).trim().split("\\s+")); break;
                        case "back": screen.onBackPressed(); break;
                        case "tab": screen = Screens.open(shadowOf(shadowOf(tabs.<android.widget.TabHost>findViewById(android.R.id.tabhost)).getSpecByTag("tab" + w[1])).getContentAsIntent()); break;
                        case "show": break;
                        default: System.out.println("? " + line); continue;
                    }
                } catch (RuntimeException e) {
                    System.out.println("! " + e);
                }
                try {
                    screen = settle(screen, opened);
                } catch (RuntimeException e) {
                    System.out.println("! " + e);
                }
                String toast = Screens.latestToast();
                if (toast != null) System.out.println("(toast) " + toast);
                org.robolectric.shadows.ShadowToast.reset();
                System.out.print(Screens.describe(screen));
                if (w[0].equals("show")) printMenu(screen);
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    if (!d.isShowing() || d == ShadowDialog.getLatestDialog()) continue;
                    StringBuilder sb = new StringBuilder("-- dialog\n");
                    Screens.describe(d.getWindow().getDecorView(), sb);
                    System.out.print(sb);
                }
            }
        }

        /**
         * Lets the command take its course, as a user waits for the screen: the apps it starts answer, a screen it
         * opens is shown, a finished screen goes and the nearest one below that is still alive is shown (its opener
         * gets its result); until nothing is loading or about ten seconds passed.
         */
        private Activity settle(Activity screen, Deque<Activity> opened) throws Exception {
            long now = System.currentTimeMillis(), quiet = now + 300, end = now + 10000;
            for (; now < end && (now < quiet || busy()); Thread.sleep(20), now = System.currentTimeMillis()) {
                passTime();
                Activity device = answerApps(screen) ? screen : Screens.deliver(screen);
                Activity next = device == screen ? null : device != null ? device : Screens.next(screen);
                if (next != null && next.isFinishing()) { // answered at once (an SDK stand-in): its result goes back
                    shadowOf(screen).receiveResult(next.getIntent(), shadowOf(next).getResultCode(), shadowOf(next).getResultIntent());
                    next = null;
                }
                if (next != null) {
                    opened.push(screen);
                    screen = next;
                } else if (screen.isFinishing() && !opened.isEmpty()) {
                    Activity done = screen, opener = opened.peek();
                    while (screen.isFinishing() && !opened.isEmpty()) screen = opened.pop();
                    if (screen == opener) {
                        try {
                            shadowOf(screen).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                        } catch (RuntimeException notForResult) {
                        }
                    }
                } else if (device == null) {
                    continue;
                }
                destroyFinished();
                quiet = now + 300;
            }
            destroyFinished();
            return screen;
        }

        /** Something is loading: a request in flight or a progress dialog showing. */
        private static boolean busy() {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                List<android.widget.ProgressBar> bars = new ArrayList<>();
                if (d.isShowing()) collect(d.getWindow().getDecorView(), android.widget.ProgressBar.class, bars);
                if (!bars.isEmpty()) return true;
            }
            return Screens.requestsInFlight() || com.androidnetworking.AndroidNetworking.getClient().dispatcher().runningCallsCount() > 0;
        }

        /** The next command; while none comes, time passes on the main looper as on a device. */
        private String next(BlockingQueue<String> lines) throws InterruptedException {
            for (String line; ; passTime()) if ((line = lines.poll(50, TimeUnit.MILLISECONDS)) != null) return line;
        }

        /** Moves the main looper's clock by the real time since the last call, running what fell due. */
        private void passTime() {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, now - clock)));
            clock = now;
        }

        /** As Android does for a finished screen: onPause, onStop, onDestroy (so its receivers go). */
        private static void destroyFinished() {
            for (java.util.Map.Entry<Activity, org.robolectric.android.controller.ActivityController<? extends Activity>> e
                    : new ArrayList<>(Screens.BUILT.entrySet())) {
                if (!e.getKey().isFinishing() || e.getKey().isDestroyed()) continue;
                e.getValue().pause().stop().destroy();
                Screens.BUILT.remove(e.getKey());
            }
        }

        /**
         * The document picker and the camera a device has: a pick of application/pdf returns a small PDF file; the
         * camera writes a small placeholder image to EXTRA_OUTPUT. True when one answered.
         */
        private static boolean answerApps(Activity screen) throws IOException {
            ShadowActivity.IntentForResult r = shadowOf(screen).peekNextStartedActivityForResult();
            boolean pdf = r != null && Intent.ACTION_GET_CONTENT.equals(r.intent.getAction()) && "application/pdf".equals(r.intent.getType());
            if (r == null || !pdf && !MediaStore.ACTION_IMAGE_CAPTURE.equals(r.intent.getAction())) return false;
            shadowOf(screen).getNextStartedActivityForResult();
            if (r.intent.filterEquals(shadowOf(screen).peekNextStartedActivity())) shadowOf(screen).getNextStartedActivity();
            Intent answer = new Intent();
            if (pdf) {
                File file = new File(screen.getCacheDir(), "document.pdf");
                Files.write(file.toPath(), ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]"
                        + "/Count 1>>endobj\n3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n")
                        .getBytes(StandardCharsets.US_ASCII));
                answer.setData(Uri.fromFile(file));
            } else {
                Uri out = r.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) image.setRGB(x, y, 0x3A7BD5);
                FileProvider files = new FileProvider(); // the app's provider, as the camera app reaches it
                files.attachInfo(screen, screen.getPackageManager().resolveContentProvider(out.getAuthority(), 0));
                try (OutputStream o = new ParcelFileDescriptor.AutoCloseOutputStream(files.openFile(out, "w"))) {
                    javax.imageio.ImageIO.write(image, "jpg", o);
                }
            }
            shadowOf(screen).receiveResult(r.intent, Activity.RESULT_OK, answer);
            return true;
        }

        static void item(Activity a, String name, String arg) {
            Dialog d = ShadowDialog.getLatestDialog();
            View v = !name.equals("dialog") ? find(a, name)
                    : d instanceof AlertDialog ? ((AlertDialog) d).getListView() : ((android.app.AlertDialog) d).getListView();
            if (v == null) v = a.getWindow().getDecorView().findViewWithTag(name);
            if (v instanceof Spinner) ((Spinner) v).setSelection(Integer.parseInt(arg));
            else if (v instanceof AutoCompleteTextView) {
                // as a tap on a suggestion: the filter's text for that row, set without filtering again, then the listener
                int n = Integer.parseInt(arg);
                AutoCompleteTextView field = (AutoCompleteTextView) v;
                Object row = field.getAdapter().getItem(n);
                field.setText(field.getAdapter() instanceof Filterable
                        ? ((Filterable) field.getAdapter()).getFilter().convertResultToString(row) : row.toString(), false);
                if (field.getOnItemClickListener() != null) field.getOnItemClickListener().onItemClick(null, v, n, n);
            } else if (v instanceof EditText) ((EditText) v).setText(arg);
            else if ((v instanceof AdapterView || v instanceof RecyclerView) && !arg.isEmpty()) {
                String[] rowAndView = arg.split("\\s+"); // "N" taps the row, "N ID" a view in it
                if (rowAndView.length == 1) tapRow(v, Integer.parseInt(arg));
                else Screens.row(v, Integer.parseInt(rowAndView[0])).findViewById(
                        a.getResources().getIdentifier(rowAndView[1], "id", a.getPackageName())).performClick();
            }
            else v.performClick();
        }

        static void tapRow(View list, int n) {
            View row = Screens.row(list, n);
            if (list instanceof RecyclerView || row.hasOnClickListeners()) row.performClick();
            else ((AdapterView<?>) list).performItemClick(row, n, ((AdapterView<?>) list).getItemIdAtPosition(n));
        }

        /** Sets the open date dialog's pickers: one date for all, or the from and to dates in order. */
        static void date(String[] dates) {
            List<DatePicker> pickers = new ArrayList<>();
            collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), DatePicker.class, pickers);
            for (int i = 0; i < pickers.size(); i++) {
                String[] dmy = dates[Math.min(i, dates.length - 1)].split("/");
                pickers.get(i).updateDate(Integer.parseInt(dmy[2]), Integer.parseInt(dmy[1]) - 1, Integer.parseInt(dmy[0]));
            }
        }

        static <T> void collect(View v, Class<T> type, List<T> out) {
            if (type.isInstance(v)) out.add(type.cast(v));
            else if (v instanceof ViewGroup)
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }

        /** The screen's options menu, as the action bar and its overflow show it. */
        static void printMenu(Activity a) {
            Menu menu = new androidx.appcompat.view.menu.MenuBuilder(a);
            if (!a.onCreateOptionsMenu(menu)) return;
            a.onPrepareOptionsMenu(menu);
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (item.isVisible())
                    System.out.println("[menu " + (item.getItemId() > 0 ? a.getResources().getResourceEntryName(item.getItemId()) : "") + "] " + item.getTitle());
            }
        }

        /** The shown view with this id in the showing dialogs (latest first), else on the screen. */
        @SuppressWarnings("unchecked")
        static <T extends View> T find(Activity a, String idName) {
            int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
            List<View> roots = new ArrayList<>();
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) roots.add(0, d.getWindow().getDecorView());
            roots.add(a.getWindow().getDecorView());
            for (View root : roots) {
                View v = shown(root, id);
                if (v != null) return (T) v;
            }
            return Screens.view(a, idName);
        }

        static View shown(View v, int id) {
            if (v.getVisibility() != View.VISIBLE) return null;
            if (v.getId() == id) return v;
            if (v instanceof ViewGroup)
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    View found = shown(((ViewGroup) v).getChildAt(i), id);
                    if (found != null) return found;
                }
            return null;
        }

        static boolean firstList(View v, int n) {
            if (v instanceof AdapterView || v instanceof RecyclerView) {
                tapRow(v, n);
                return true;
            }
            if (v instanceof ViewGroup)
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                    if (firstList(((ViewGroup) v).getChildAt(i), n)) return true;
            return false;
        }

        static void dialogButton(boolean positive) {
            Dialog d = null;
            for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown.isShowing()) d = shown;
            int which = positive ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE;
            View b = d instanceof AlertDialog ? ((AlertDialog) d).getButton(which)
                    : d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(which) : null;
            if (b == null || !b.isShown()) b = positive && d != null ? firstButton(d.getWindow().getDecorView()) : null;
            if (b != null) b.performClick();
            else if (d != null) d.dismiss();
        }

        static View firstButton(View v) {
            if (v.getVisibility() != View.VISIBLE) return null;
            if (v instanceof android.widget.Button) return v;
            if (v instanceof ViewGroup)
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    View b = firstButton(((ViewGroup) v).getChildAt(i));
                    if (b != null) return b;
                }
            return null;
        }
    }
}
