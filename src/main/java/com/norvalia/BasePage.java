/*
 * Gives every screen a drawer shell and collects static helpers that the request classes and
 * screens share. setContentView inflates the drawer layout, fills its menu and header, and places
 * the screen inside it; menu clicks go out as local "drawer_menu" broadcasts. One static progress
 * dialog serves all requests, and postSoap with mrresp repeat AsyncSoapTask's SOAP flow for the
 * token and version checks. The remaining helpers check connectivity and input, read cached
 * tables, start the last-recharge and balance tasks, and convert images and files to Base64.
 */
package com.norvalia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.belnevik.LastRecharge;
import com.norvalia.AsyncLib.AsynctaskLastRecharge;
import com.norvalia.AsyncLib.AsynctaskMemberList;
import com.norvalia.AsyncLib.AsynctaskgetBalance;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.LastRechargeGeSe;
import com.norvalia.BeansLib.MemebrListGeSe;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.StateData;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.InterfaceLib.LastRechargeCallback;
import com.norvalia.InterfaceLib.MTCallbackint;
import com.norvalia.InterfaceLib.callback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Base of the app's screens and a helper usable as `new BasePage()`: the instance helpers use only
 * the Context passed in. setContentView puts the screen inside the navigation drawer (basexml).
 */
public class BasePage extends AppCompatActivity {

    public static int connectTimeout = 60000;
    /**
     * Written by checkSMSPin before it returns false; callers read it afterwards for the message
     * to show.
     */
    public static String ErrorSMSPin = "";

    /**
     * Rebuilt by each setContentView call, so it always refers to the current drawer.
     */
    protected DrawerLayout fullLayout;

    /**
     * Static so that any request can close a dialog another caller opened; only one exists at a
     * time.
     */
    private static ProgressDialog progressDialog;

    /**
     * Public and empty so helper code can create an instance outside the activity lifecycle, as
     * AsyncSoapTask does for ErrorChecking.
     */
    public BasePage() {
    }

    @Override
    public void setContentView(int layoutResID) {
        // wrapInDrawer must run first because it assigns fullLayout; the layout is inflated
        // straight into the content frame.
        getLayoutInflater().inflate(layoutResID, wrapInDrawer(), true);
        super.setContentView(fullLayout);
    }

    @Override
    public void setContentView(View view) {
        // The view fills the content frame in both directions.
        wrapInDrawer().addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.setContentView(fullLayout);
    }

    /** Inflates the drawer, fills its menu and header, and returns the frame the screen goes in. */
    private FrameLayout wrapInDrawer() {
        // Inflated without a parent; setContentView then makes it the activity's content.
        fullLayout = (DrawerLayout) getLayoutInflater().inflate(R.layout.basexml, null);

        final ArrayList<String> labels = new ArrayList<>();
        labels.add(getString(R.string.home_page));
        labels.add(getString(R.string.trnstatus));
        labels.add(getString(R.string.ministatement));
        // The chat entry appears only when a chat title exists, which shifts the later entries by
        // one; the click therefore sends the label text in menu_name, not its position.
        if (!ResponseString.getChatTitle().isEmpty()) {
            labels.add(ResponseString.getChatTitle());
        }
        labels.add(getString(R.string.notification_txt));
        labels.add(getString(R.string.contactus));
        labels.add(getString(R.string.btn_logout));

        ListView drawerList = fullLayout.findViewById(R.id.drawer_list);
        drawerList.setAdapter(new ArrayAdapter<>(this, R.layout.listview_raw, R.id.desc, labels));
        drawerList.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent("drawer_menu");
            intent.putExtra("menu_name", labels.get(position));
            LocalBroadcastManager.getInstance(BasePage.this).sendBroadcast(intent);
        });
        setHeader(fullLayout);
        // The screen's own layout or view is placed in this frame by the caller.
        return fullLayout.findViewById(R.id.activity_content);
    }

    private static void setHeader(View root) {
        Context context = root.getContext();
        TextView name = root.findViewById(R.id.header_userName);
        // Layouts without the header have no header_userName view, so the rest is skipped; when it
        // is found, the other three header views are expected too.
        if (name == null) {
            return;
        }
        name.setText(ResponseString.getFirm());
        ((TextView) root.findViewById(R.id.header_userBal)).setText(context.getString(R.string.bal) + ": " + ResponseString.getBal());
        ((TextView) root.findViewById(R.id.header_userDisc)).setText(context.getString(R.string.disc) + ": " + ResponseString.getCommision());
        ((TextView) root.findViewById(R.id.header_userOutstanding)).setText(context.getString(R.string.os) + ": " + ResponseString.getOutstanding());
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        // A null context, a null permission list and an empty list all count as granted; the first
        // missing permission returns false.
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static void toastValidationMessage(Context context, String msg, int icon) {
        // A null message shows an empty toast rather than failing.
        String text = msg == null ? "" : msg;
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xDD333333);
        view.setPadding(24, 16, 24, 16);
        view.setCompoundDrawablePadding(16);
        // The icon resource goes to the left of the text.
        view.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        toast.setView(view);
        toast.show();
    }

    public static void showProgressDialog(Context context) {
        // Closing first keeps a single dialog, so a second call does not leave the first one
        // showing with no reference to it.
        closeProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.waitMsg));
        // Not cancelable: only closeProgressDialog removes it, so every path that shows it must
        // end in a close.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void closeProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // its window is already gone with the screen that showed it
        }
        // Cleared even when dismiss failed, so the next call starts with no dialog.
        progressDialog = null;
    }

    public static boolean isInternetConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both mean not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String soapRequestdata(String mrreq, String method) {
        // The method name becomes the body element in the tempuri.org namespace, so it must match
        // the service operation; the MRREQ passes through sRequestClass.escape into sRequest.
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap12:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
                + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap12=\"http://www.w3.org/2003/05/soap-envelope\">"
                + "<soap12:Body><" + method + " xmlns=\"http://tempuri.org/\"><sRequest>" + sRequestClass.escape(mrreq)
                + "</sRequest></" + method + "></soap12:Body></soap12:Envelope>";
    }

    /** POSTs the SOAP envelope of mrreq to CommonSettingGeSe.getURL() + "service.asmx". */
    static void postSoap(String method, String mrreq, String tag, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // Built once and returned by getBody on the first attempt and on the retry.
        final String envelope = soapRequestdata(mrreq, method);
        StringRequest request = new StringRequest(Request.Method.POST, CommonSettingGeSe.getURL() + "service.asmx", listener, errorListener) {
            @Override
            public byte[] getBody() {
                return envelope.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/soap+xml";
            }
        };
        // Same policy as AsyncSoapTask: one retry after Constants.connectTimeout.
        request.setRetryPolicy(new DefaultRetryPolicy(Constants.connectTimeout, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The tag lets callers cancel the request through the shared queue.
        AppController.getInstance().addToRequestQueue(request, tag);
    }

    /** The MRRESP object of a SOAP reply carrying JSON. */
    static JSONObject mrresp(String response) throws JSONException {
        // Keeps the text from the first { to the last } inclusive, so <x>{"MRRESP":{...}}</x>
        // yields the JSON object; with no braces, substring throws.
        return new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
    }

    public static void registerBroadCast(Context context, BroadcastReceiver receiver, String action) {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        // Unregistering first keeps one registration per receiver when a screen calls this
        // repeatedly; a receiver that was never registered is simply ignored.
        manager.unregisterReceiver(receiver);
        manager.registerReceiver(receiver, new IntentFilter(action));
    }

    public static void unregisterBroadCast(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    /** Shows the new balance in the drawer header and tells the home screen. */
    public static void updateHomeUI(Context context) {
        // The header is only refreshed when the context is an activity showing activity_container;
        // the broadcast goes out in every case.
        if (context instanceof Activity) {
            View root = ((Activity) context).findViewById(R.id.activity_container);
            if (root != null) {
                setHeader(root);
            }
        }
        Intent intent = new Intent("home_bal_update");
        intent.putExtra("isBal", true);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void sendTokenToServer(final Context context, final SessionManage session, final boolean showSuccessDialog,
                                  final boolean showProgress) {
        if (showProgress) {
            showProgressDialog(context);
        }
        // The reply handler and the error handler both close the progress only when this call
        // opened it.
        postSoap("UpdateToken", sRequestClass.getUpdateToken(session.getToken()), "Token_Req", response -> {
            if (showProgress) {
                closeProgressDialog();
            }
            try {
                JSONObject resp = mrresp(response);
                boolean ok = resp.getString("STCODE").equals("0");
                // The token is marked as sent only on STCODE "0"; parse errors are printed and
                // leave the status unchanged.
                if (ok) {
                    session.setTokenStatus(true);
                }
                if (showSuccessDialog) {
                    toastValidationMessage(context, resp.optString("STMSG"), ok ? R.drawable.success : R.drawable.error);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> {
            if (showProgress) {
                closeProgressDialog();
            }
            if (showSuccessDialog) {
                // Error code 131 prefixes the network failure text.
                toastValidationMessage(context, ErrorChecking(context, "131", error), R.drawable.error);
            }
        });
    }

    public File GetExternalStorage() {
        return Environment.getExternalStorageDirectory();
    }

    public ArrayList<StateData> GetStateList(Context context, String table) {
        ArrayList<StateData> list = new ArrayList<>();
        // The table must have StateID and StateName columns, or getColumnIndexOrThrow throws; an
        // empty table gives an empty list.
        Cursor cursor = new DatabaseHelper(context).getRecordList(table);
        while (cursor.moveToNext()) {
            StateData data = new StateData();
            data.setStateID(cursor.getInt(cursor.getColumnIndexOrThrow("StateID")));
            data.setStateName(cursor.getString(cursor.getColumnIndexOrThrow("StateName")));
            list.add(data);
        }
        cursor.close();
        return list;
    }

    public ArrayList<OperatorListGeSe> getAllOPeratorList(Context context) {
        ArrayList<OperatorListGeSe> list = new ArrayList<>();
        // Reads back the rows AsynctaskOperatorList saves, using the same column names.
        Cursor cursor = new DatabaseHelper(context).getRecordList(DatabaseHelper.sqtable_OperatorList);
        while (cursor.moveToNext()) {
            OperatorListGeSe item = new OperatorListGeSe();
            item.setServiceID(cursor.getString(cursor.getColumnIndexOrThrow("SERVICEID")));
            item.setServiceName(cursor.getString(cursor.getColumnIndexOrThrow("SERVICENAME")));
            item.setSMSCode(cursor.getString(cursor.getColumnIndexOrThrow("SMSCODE")));
            item.setServiceType(cursor.getString(cursor.getColumnIndexOrThrow("SERVICETYPE")));
            item.setServiceMode(cursor.getString(cursor.getColumnIndexOrThrow("SERVICEMODE")));
            item.setOperatorID(cursor.getString(cursor.getColumnIndexOrThrow("OPERATORID")));
            list.add(item);
        }
        cursor.close();
        return list;
    }

    /** The member list of the last GetMemberList call, or null. */
    public ArrayList<MemebrListGeSe> GetList() {
        return AsynctaskMemberList.memberListArray;
    }

    public String ErrorChecking(Context context, String code, VolleyError error) {
        int msg;
        // Order matters: NoConnectionError is a Volley NetworkError, so it must be tested before
        // NetworkError to get its own message.
        if (error instanceof TimeoutError) {
            msg = R.string.timeout;
        } else if (error instanceof NoConnectionError) {
            msg = R.string.connection_error;
        } else if (error instanceof AuthFailureError) {
            msg = R.string.networkAuth;
        } else if (error instanceof ServerError) {
            msg = R.string.serverError;
        } else if (error instanceof NetworkError) {
            msg = R.string.networkError;
        } else {
            msg = R.string.error_occured;
        }
        // E.g. code 601 with a TimeoutError gives "601 " followed by the timeout text.
        return code + " " + context.getString(msg);
    }

    /** Asks the server for the current app version and offers the update when it is newer. */
    public void checkUpdates(final Context context, final String versionName) {
        postSoap("GetAppVersion", sRequestClass.getAppVersion(versionName), "Version_Req", response -> {
            try {
                JSONObject resp = mrresp(response);
                String current = resp.getString("STMSG");
                // The dialog appears only on STCODE "0" with a strictly newer server version;
                // equal versions and any error show nothing.
                if (resp.getString("STCODE").equals("0") && isNewer(current, versionName)) {
                    new AlertDialog.Builder(context)
                            .setTitle(CommonSettingGeSe.getAppName())
                            .setMessage("A new version (" + current + ") is available. Please update the app.")
                            .setPositiveButton("Update", (dialog, which) -> context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + context.getPackageName()))))
                            .setNegativeButton("Later", null)
                            .show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> error.printStackTrace());
    }

    private static boolean isNewer(String server, String installed) {
        String[] s = server.trim().split("\\."), i = installed.trim().split("\\.");
        // Compares part by part as integers, padding the shorter version with zeros: "1.10" beats
        // "1.9", and "1.2" equals "1.2.0". A non-numeric part throws NumberFormatException, which
        // checkUpdates catches.
        for (int k = 0; k < Math.max(s.length, i.length); k++) {
            int a = k < s.length ? Integer.parseInt(s[k]) : 0, b = k < i.length ? Integer.parseInt(i[k]) : 0;
            if (a != b) {
                return a > b;
            }
        }
        return false;
    }

    /** Menu "recharge status": loads the last recharges and opens their report. */
    public void lastRechargeStatus(final Context context) {
        // When offline, no request is made and the user only sees the toast.
        if (!isInternetConnected(context)) {
            toastValidationMessage(context, context.getString(R.string.checkinternet), R.drawable.error);
            return;
        }
        LastRechargeCallback cb = new LastRechargeCallback() {
            @Override
            public void run(ArrayList<LastRechargeGeSe> list) {
                // AsyncSoapTask stores STCODE before calling back, so this reads the code of this
                // reply; a plain-text STMSG from a failed reply is already in ResponseString.
                if (ResponseString.getStcode().equals("0")) {
                    Intent in = new Intent(context, LastRecharge.class);
                    in.putExtra("returnPage", "home");
                    context.startActivity(in);
                    // The current screen is closed after the report opens, but only when the
                    // context is an activity.
                    if (context instanceof Activity) {
                        ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        ((Activity) context).finish();
                    }
                } else {
                    toastValidationMessage(context, ResponseString.getStmsg(), R.drawable.error);
                }
            }
        };
        try {
            // The keys are the reply field names, in the order AsynctaskLastRecharge reads them.
            new AsynctaskLastRecharge(context, cb, "TRNNO", "SERNAME", "CUSTNO", "AMT", "STATUS",
                    "TRNDATE", "OPRID", "STATUSMSG", "SERID", "SERTYPE").onPreExecute("GetLastRecharge");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Refreshes balance and discount from the server, then the home screen. */
    protected void setBalance() {
        if (!isInternetConnected(this)) {
            // When offline, the balance is left as it is and nothing is shown.
            return;
        }
        try {
            // The payment arguments are empty because "GetBalance" makes AsynctaskgetBalance send
            // a bare GBL request.
            new AsynctaskgetBalance(this, new callback() {
                @Override
                public void run(String result) {
                    // Runs for any reply that reached onResult; on success the new BALANCE and
                    // DISCOUNT are already in ResponseString because the flag is "TRUE".
                    updateHomeUI(BasePage.this);
                }
            }, "", 0.0, 0, "", "", "BALANCE", "DISCOUNT", "TRUE").onPreExecute("GetBalance");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void createWebPrintJob(Context context, WebView webView) {
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        String jobName = CommonSettingGeSe.getAppName() + " Document";
        printManager.print(jobName, webView.createPrintDocumentAdapter(jobName), new PrintAttributes.Builder().build());
    }

    /** Months are 1-based. Shows the reason when the dates are not acceptable. */
    public boolean validateDate(Context context, int fromMonth, int fromYear, int fromDay, int toMonth, int toYear, int toDay,
                                String mode) {
        Calendar from = Calendar.getInstance(), to = Calendar.getInstance(), today = Calendar.getInstance();
        // Calendar months are 0-based, hence the minus one; times are set to midnight so that a
        // from date of today is not after the current moment.
        from.set(fromYear, fromMonth - 1, fromDay, 0, 0, 0);
        to.set(toYear, toMonth - 1, toDay, 0, 0, 0);
        String msg = null;
        if (from.after(today)) {
            msg = "From date should not be greater than today's date";
        } else if ("validatebothFromToDate".equals(mode) && to.after(today)) {
            msg = "To date should not be greater than today's date";
        } else if ("validatebothFromToDate".equals(mode) && from.after(to)) {
            msg = "From date should not be greater than To date";
        }
        if (msg != null) {
            toastValidationMessage(context, msg, R.drawable.error);
            return false;
        }
        return true;
    }

    /** The SMS PIN is the agent's SMS password; on a mismatch ErrorSMSPin says why. */
    public boolean checkSMSPin(Context context, String smsPin) {
        // An empty PIN and a wrong PIN set different messages; the entered PIN must equal the
        // trimmed stored SMS password exactly.
        if (smsPin == null || smsPin.isEmpty()) {
            ErrorSMSPin = context.getString(R.string.plsentersmspin);
        } else if (!smsPin.equals(ResponseString.getSmspwd().trim())) {
            ErrorSMSPin = context.getString(R.string.pinentercorrect);
        } else {
            return true;
        }
        return false;
    }

    /** Lets the user pick one of items; the activity (an MTCallbackint) gets its index. */
    public static void sourceSelection(final Activity activity, CharSequence[] items) {
        // The activity must implement MTCallbackint, which receives the picked item's index
        // through callMethod; otherwise the cast throws on click.
        new AlertDialog.Builder(activity)
                .setTitle(CommonSettingGeSe.getAppName())
                .setItems(items, (dialog, which) -> ((MTCallbackint) activity).callMethod(which))
                .show();
    }

    public static Bitmap decodeBase64(String input) {
        // Invalid Base64 makes decode throw IllegalArgumentException; bytes that are not an image
        // give a null bitmap.
        byte[] bytes = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static String bitmapToBase64(Bitmap image, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.compress(format, quality, out);
        // NO_WRAP keeps the result on one line; quality is passed to compress as is, and lossless
        // formats such as PNG ignore it.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public String convertPDFtoBase64(String path) {
        // A null path and a read error both give an empty string.
        if (path == null) {
            return "";
        }
        try (InputStream in = new FileInputStream(path)) {
            return Base64.encodeToString(readAll(in), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** A file path for the picked document: a copy in the cache folder when it is not a file. */
    public String getPath(Uri uri, Context context) {
        // File URIs already name a path; other schemes are copied into the cache folder under
        // their display name, overwriting any cached file of the same name.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(context.getCacheDir(), getFileName(uri, context));
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            out.write(readAll(in));
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure to open or copy returns null rather than a partial path.
            return null;
        }
        return file.getPath();
    }

    public String getFileName(Uri uri, Context context) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                // A null cursor or an empty result falls back to the URI's last path segment.
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            }
        }
        return uri.getLastPathSegment();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // read returns -1 at the end of the stream, which ends the loop; the 8192-byte buffer only
        // sets the chunk size.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
