/*
 * Shared base screen for the app's activities: it installs a crash handler, listens for token and
 * drawer-menu broadcasts while in the foreground, and offers helpers that call the recharge web
 * service. Requests go out either as SOAP envelopes built from small XML strings (news, state
 * list) or as form posts (logout). Replies are parsed by cutting the JSON object out of the
 * response text and reading MRRESP, whose STCODE "0" means success. Results are shared through
 * static fields such as stcode, newsInfo, newsArray, selectedWallet and stateFinalArray, and the
 * async-task callbacks read their outcome from ResponseString rather than from their argument.
 * Several helpers cast their Context to Activity or to clearControl, so callers must pass an
 * activity that implements what is needed.
 */
package com.belnevik;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.norvalia.AppController;
import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.AsyncLib.AsynctaskLastRecharge;
import com.norvalia.AsyncLib.AsynctaskgetBalance;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.LastRechargeGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.StateData;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.InterfaceLib.LastRechargeCallback;
import com.norvalia.InterfaceLib.callback;
import com.norvalia.sRequestClass;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.belnevik.CrashingReport.ExceptionHandler;
import com.belnevik.Interfaces.clearControl;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseActivity extends BasePage {

    public static final int level = 3;
    public static final int getContact_requestcode = 3;
    public static final String REQUESTATTR = "sRequest";
    public static final String TAG = "PayUMoneySDK Sample";

    /**
     * Base of every service address built here: logout appends "service.asmx/DoLogout", while the
     * SOAP calls post to "service.asmx" and name the method inside the envelope.
     */
    public static final String MAINURL = "https://www.recharge-service.example/mRechargeWSA/";

    /**
     * Static, so the last status code and the joined news text from NewsWebServiceCall stay
     * readable from any screen after the call returns.
     */
    public static String stcode, newsInfo = "", tcLink = "";
    public static String mOpcode;

    TextView name;
    static String footer_url = "http://www.vendor-site.example/";
    StringBuilder sb;
    String msg;
    SessionManage session;
    /**
     * Rebuilt from empty on every NewsWebServiceCall and filled with one entry per news item in
     * the reply.
     */
    public static ArrayList<String> newsArray;
    String logout;
    String balance;
    Object objectType;
    CountDownTimer countDown = null;
    /**
     * One-based index of the chosen wallet, shared by all instances; walletSelection reads it to
     * pre-check a row and writes it back as the user picks.
     */
    static int selectedWallet = 1;
    /**
     * levelDialog is kept in a field so the payment-option click handler can dismiss the dialog it
     * belongs to; toastDialog gates callAlertBox.
     */
    static AlertDialog levelDialog, toastDialog;
    public static Boolean required = true, required1 = true, isDisplayrtype = true, isDTHDisplayrtype = false;
    public static String mSMSTo = "9999999999";
    /**
     * Holds the receipt WebView from doAadhaarpayPrint until its page has finished loading and
     * printing has started.
     */
    private static WebView mWebView;
    public static String base_tag = "B";
    DatabaseHelper db;

    public static String DBNAME="Belnevik";
    public static String DB_PATH = "/data/data/com.belnevik/databases/";

    String news, newsId;
    /**
     * Static list of states that GetStateList replaces in place (clear, then addAll), so any code
     * holding this same list object sees the new contents.
     */
    public static ArrayList<StateData> stateFinalArray = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is installed only when the current default is not already an
        // ExceptionHandler, so each later activity's onCreate leaves the first one in place
        // instead of swapping it.
        if(!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler))
        {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this,"BaseActivity"));
        }
        // Both receivers are registered here as well as in onResume; registerBroadCast receives
        // the receiver together with the action name it should listen for.
        registerBroadCast(BaseActivity.this, token_send, "token_send");
        registerBroadCast(BaseActivity.this, drawer_broadcast, "drawer_menu");
    }

    BroadcastReceiver token_send = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A fresh SessionManage is built from the broadcast's context each time, and the
            // current Firebase token is stored before it is sent.
            session = new SessionManage(context);
            String token = FirebaseInstanceId.getInstance().getToken();
            session.setToken(token);
            try {
                // The two booleans come from the broadcast extras and default to false when the
                // sender leaves them out; any failure is logged to Crashlytics and shown as the
                // generic error toast.
                sendTokenToServer(BaseActivity.this, session, intent.getBooleanExtra("success_dialog", false), intent.getBooleanExtra("progressNeed", false));
            } catch (Exception e) {
                e.printStackTrace();
                Crashlytics.logException(e);
                toastValidationMessage(BaseActivity.this, getResources().getString(R.string.error_occured), R.drawable.error);
            }
        }
    };

    BroadcastReceiver drawer_broadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The menu title sent by the drawer is matched against string resources and the chat
            // title; every matching branch closes the drawer first, and the navigation branches
            // finish this activity after starting the next one.
            String menu_name = intent.getStringExtra("menu_name");

            if (menu_name.equals(getResources().getString(R.string.home_page))) {
                fullLayout.closeDrawer(Gravity.START);
                Intent in1 = new Intent(context, HomePage.class);
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                startActivity(in1);
                finish();
            }
            if (menu_name.equals(getResources().getString(R.string.trnstatus))) {
                fullLayout.closeDrawer(Gravity.START);

                Intent i = new Intent(context, TransactionStatus.class);

                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                startActivity(i);
                finish();
            }
            if (menu_name.equals(getResources().getString(R.string.contactus))) {
                fullLayout.closeDrawer(Gravity.START);

                Intent cb = new Intent(context, ContactUs.class);

                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                startActivity(cb);
                finish();
            }
            if(menu_name.equals(ResponseString.getChatTitle())){
                fullLayout.closeDrawer(Gravity.START);
                Intent intent1 = new Intent(context, Chat_main_Activity.class);
                overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                startActivity(intent1);
                finish();
            }
            // Unlike the other navigation branches, the notification list opens without the slide
            // transition.
            if (menu_name.equals(getResources().getString(R.string.notification_txt))) {
                fullLayout.closeDrawer(Gravity.START);

                Intent ntf = new Intent(context, NotificationList.class);
                startActivity(ntf);
                finish();
            }
            if (menu_name.equals(getResources().getString(R.string.btn_logout))) {
                fullLayout.closeDrawer(Gravity.START);
                // Logout does its own navigation once the server replies, so nothing is started or
                // finished here.
                logout(BaseActivity.this);

            }
            if (menu_name.equals(getResources().getString(R.string.ministatement))) {
                fullLayout.closeDrawer(Gravity.START);
                try {
                    // The mini statement screen opens only after the last-recharge request
                    // succeeds; without a connection the user gets the internet toast and no
                    // request is made.
                    if (isInternetConnected(BaseActivity.this)) {

                        LastRechargeCallback rchg = new LastRechargeCallback() {
                            @Override
                            public void run(ArrayList<LastRechargeGeSe> ArrList) {

                                // The callback ignores the list it receives and decides by the
                                // status code in ResponseString: "0" opens LastRecharge with
                                // returnPage "home", any other code shows the server's message.
                                if (ResponseString.getStcode().equals("0")) {

                                    Intent in = new Intent(context, LastRecharge.class);
                                    in.putExtra("returnPage", "home");
                                    overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                                    startActivity(in);
                                    finish();
                                } else {
                                    toastValidationMessage(context, ResponseString.getStmsg(), R.drawable.error);
                                }
                            }
                        };
                        // The ten string arguments are field names handed to the task as given;
                        // calling onPreExecute with "GetLastRecharge" is what starts the request.
                        AsynctaskLastRecharge asynctaskLastRecharge = new AsynctaskLastRecharge(BaseActivity.this, rchg, "TRNNO", "SERNAME", "CUSTNO", "AMT", "STATUS",
                                "TRNDATE", "OPRID", "STATUSMSG", "SERID", "SERTYPE");
                        asynctaskLastRecharge.onPreExecute("GetLastRecharge");
                    } else {
                        toastValidationMessage(context, getResources().getString(R.string.checkinternet), R.drawable.error);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
            }
        }
    };


    /**
     * Posts the logout request and, whether the server answers or fails, clears the local session
     * state and returns to LoginEnquiryTab; the context must be an Activity because it is cast to
     * finish it.
     */
    public void logout(final Context context) {
        // The request body is built before the progress dialog is shown and is captured by
        // getParams below.
        final String resStr = sRequestClass.getLogout();
        showProgressDialog(context);
        StringRequest strReq = new StringRequest(Request.Method.POST, MAINURL + "service.asmx/DoLogout", new Response.Listener<String>() {
            @Override

            public void onResponse(String response) {
                Toast.makeText(context, "Logging Out ... ", Toast.LENGTH_SHORT).show();

                Log.d(TAG, response);

                // The success and error paths run the same cleanup, so a logout that cannot reach
                // the server still signs the user out locally: the shared array is dropped, the
                // network receiver is disabled, pending "Logout" requests are cancelled and the
                // dialog closes.
                Constants.finalArray = null;
                BaseActivity.disabledReceiver(context);
                AppController.getInstance().getRequestQueue().cancelAll("Logout");
                closeProgressDialog();
                Intent l = new Intent(context, LoginEnquiryTab.class);
                // NEW_TASK with CLEAR_TOP lets a non-activity context start the login screen and
                // removes any copy of it already on the back stack above which screens were
                // stacked.
                l.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(l);
                ((Activity) context).finish();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                Constants.finalArray = null;
                BaseActivity.disabledReceiver(context);
                AppController.getInstance().getRequestQueue().cancelAll("Logout");
                closeProgressDialog();

                Intent l = new Intent(context, LoginEnquiryTab.class);
                l.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(l);
                ((Activity) context).finish();

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The logout string is sent as a form field named by REQUESTATTR ("sRequest"), not
                // as a SOAP body.
                params.put(REQUESTATTR, resStr);
                return params;
            }
        };
        // Timeout comes from connectTimeout; retry count and backoff are Volley's defaults.
        strReq.setRetryPolicy(new DefaultRetryPolicy(connectTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, "Logout");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Turns NetworkStateReceiver back on at the package level so the system delivers its
     * broadcasts again; DONT_KILL_APP keeps the running process alive while the setting changes.
     */
    public static void enabledReceiver(Context context) {
        ComponentName receiver = new ComponentName(context, NetworkStateReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Disabling the component stops the system from delivering any broadcast to
     * NetworkStateReceiver until enabledReceiver is called; logout uses this.
     */
    public static void disabledReceiver(Context context) {
        ComponentName receiver = new ComponentName(context, NetworkStateReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * The check runs on the UI thread because dialog state and toasts must be touched there,
     * whatever thread calls this.
     */
    public void callAlertBox(final Context c, final String msg) {

        BaseActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The message appears only when toastDialog exists and is not on screen; when
                // toastDialog is null or already showing, nothing is shown.
                if (toastDialog == null) {
                } else if (toastDialog.isShowing()) {
                } else {
                    toastValidationMessage(c, msg, R.drawable.error);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        // token_send and the drawer listen only while the activity is in the foreground. They are
        // unregistered here and registered again in onResume.
        unregisterBroadCast(this, token_send);
        unregisterBroadCast(this, drawer_broadcast);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Re-registers the receivers that onPause removed, so broadcasts are handled again once
        // the activity is back in front.
        registerBroadCast(BaseActivity.this, token_send, "token_send");
        registerBroadCast(BaseActivity.this, drawer_broadcast, "drawer_menu");
        super.onResume();
    }

    /**
     * Fetches the news list through a SOAP call and writes the joined text to HomePage's scrolling
     * view; with no connection it does nothing and shows nothing.
     */
    public void NewsWebServiceCall(final Context context) {
        // Both buffers are reset on every call, so repeated calls do not pile up old news.
        sb = new StringBuilder();
        newsArray = new ArrayList<>();
        try {

            if (isInternetConnected(context)) {

                // The request XML carries the request type GNL with the trimmed mobile number and
                // SMS password taken from ResponseString.
                String resStr = "<MRREQ><REQTYPE>GNL</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim()
                        + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD></MRREQ>";
                // soapRequestdata wraps the XML in an envelope for the named method; the bytes are
                // posted with the SOAP content type and the tag "GetNewsList".
                String envelop = soapRequestdata(resStr, "GetNewsList");

                AndroidNetworking.post(MAINURL + "service.asmx")
                        .setContentType("application/soap+xml")
                        .addByteBody(envelop.getBytes())
                        .setTag("GetNewsList")
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {

                                if (!response.isEmpty()) {
                                    try {
                                        // The JSON sits inside the SOAP wrapper, so the text from
                                        // the first "{" to the last "}" is cut out; for
                                        // "<r>{"MRRESP":{…}}</r>" that is the whole braced object.
                                        // With no brace, indexOf gives -1, substring throws and
                                        // the catch below shows the error toast.
                                        int startIdx = response.indexOf("{");
                                        int endIdx = response.lastIndexOf("}");
                                        String jsonObjectAsStr = response.substring(startIdx, endIdx + 1);
                                        JSONObject jsonObject = new JSONObject(jsonObjectAsStr);
                                        JSONObject mrResp = jsonObject.getJSONObject("MRRESP");

                                        stcode = mrResp.getString("STCODE");
                                        ResponseString.setStcode(stcode);

                                        // STMSG may be an array (several items), a single object
                                        // (one item) or plain text (an error message), so its
                                        // runtime type picks the branch.
                                        objectType = mrResp.get("STMSG");
                                        if (objectType instanceof JSONArray) {
                                            JSONArray array = mrResp.getJSONArray("STMSG");
                                            // Each item is appended with ".." after it, so news
                                            // "A" and "B" give "A..B.."; this branch does not look
                                            // at STCODE.
                                            for (int i = 0; i < array.length(); i++) {
                                                JSONObject newsJson = array.getJSONObject(i);

                                                newsId = newsJson.getString("NEWSID");

                                                news = newsJson.getString("NEWS");

                                                sb.append(news);
                                                sb.append("..");
                                                newsArray.add(news);
                                            }
                                        } else if (objectType instanceof JSONObject) {
                                            // A single object counts as news only when STCODE is
                                            // "0"; otherwise STMSG is stored as the server's
                                            // message and nothing is appended.
                                            if (stcode.equals("0")) {

                                                JSONObject newsJson = mrResp.getJSONObject("STMSG");
                                                newsId = newsJson.getString("NEWSID");

                                                news = newsJson.getString("NEWS");

                                                sb.append(news);
                                                sb.append("..");
                                                newsArray.add(news);
                                            } else {
                                                ResponseString.setStmsg(mrResp.getString("STMSG"));
                                            }
                                        }
                                        // If STMSG was neither an array nor an object, the text
                                        // stays empty and the marquee is cleared. HomePage's
                                        // static view must already be set, or the catch shows the
                                        // error toast.
                                        newsInfo = sb.toString();
                                        HomePage.textViewMarqToLeft.setText(newsInfo);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        toastValidationMessage(BaseActivity.this, TAG + "  " + getResources().getString(R.string.error_occured), R.drawable.error);
                                    }
                                }
                            }

                            @Override
                            public void onError(ANError error) {
                                // Any failure, with or without a server reply, ends in the common
                                // error toast; only the logging differs.
                                if (error.getErrorCode() != 0) {
                                    // error from the server: code, body and detail
                                    Log.d("DevLog", "onError errorCode : " + error.getErrorCode());
                                    Log.d("DevLog", "onError errorBody : " + error.getErrorBody());
                                    Log.d("DevLog", "onError errorDetail : " + error.getErrorDetail());
                                } else {
                                    // error.getErrorDetail() : connectionError, parseError, requestCancelledError
                                    Log.d("DevLog", "onError errorDetail : " + error.getErrorDetail());
                                }
                                toastValidationMessage(BaseActivity.this, getResources().getString(R.string.common_error), R.drawable.error);
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the user pay from the wallet, whose balance is shown in the first option, or online;
     * both choices lead to RechargesWebServiceCall with the same customer, amount, message type
     * and operator code.
     */
    public void paymentOption(final Context activity, final String custMobno, final double txtAmount,
                              final String msgtype, final String methodname, final String oprcode) {

        final CharSequence[] options = {"Wallet Rs " + ResponseString.getBal(), "Online Payment"};
        AlertDialog.Builder levelDialogBuilder = new AlertDialog.Builder(activity);
        levelDialogBuilder.setTitle("Select Payment Option");

        // -1 leaves no option pre-selected, so a tap is needed; the first tap starts the matching
        // call and closes the dialog.
        levelDialogBuilder.setSingleChoiceItems(options, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0:
                        RechargesWebServiceCall(activity, custMobno, txtAmount, msgtype, methodname, oprcode);
                        break;

                    case 1:
                        // The online path replaces the caller's method name with
                        // "PGPaymentProcess"; the wallet path keeps methodname.
                        OnlinePaymentWebServiceCall(activity, custMobno, txtAmount, msgtype, "PGPaymentProcess", oprcode);
                        break;
                }
                levelDialog.dismiss();
            }
        });
        levelDialog = levelDialogBuilder.create();
        levelDialog.show();
    }

    /**
     * Runs a recharge through AsynctaskgetBalance and reports the outcome; the context must
     * implement clearControl and be able to host dialogs, since both are used in the callback.
     */
    public void RechargesWebServiceCall(final Context context, final String custMobno, final double amount, final String msgType, final String methodName, final String oprCode) {
        // The builder is made before the request so the callback can fill and show it once the
        // reply arrives.
        final AlertDialog.Builder infoBuilder = new AlertDialog.Builder(context);

        try {
            if (isInternetConnected(context)) {
                callback clbk = new callback() {

                    @Override
                    public void run(String result) {
                        // Success is read from ResponseString, not from the result string. On "0"
                        // the server message is shown in a dialog whose OK resets the form through
                        // onClearControl.
                        if (ResponseString.getStcode().equals("0")) {
                            infoBuilder.setTitle(R.string.app_name);
                            infoBuilder.setMessage(ResponseString.getStmsg());
                            infoBuilder.setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();

                                            ((clearControl) context).onClearControl();
                                        }
                                    });

                            // The home screen is refreshed before the success dialog appears.
                            updateHomeUI(context);
                            infoBuilder.show();
                        } else {
                            ((clearControl) context).selectCall(0);
                            toastValidationMessage(context, ResponseString.getStmsg(), R.drawable.error);
                        }
                    }
                };
                // The amount is passed with a literal 0 and the field names as given; onPreExecute
                // with the chosen method name starts the request.
                AsynctaskgetBalance asynct = new AsynctaskgetBalance(context, clbk, custMobno, amount, 0, msgType, oprCode, "BALANCE", "DISCOUNT", "TRUE");
                asynct.onPreExecute(methodName);

            } else {
                // Offline, a plain short toast is shown instead of the styled validation toast
                // used elsewhere.
                Toast.makeText(context, getResources().getString(R.string.checkinternet), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
         }
    }

    /**
     * Adds a connectivity check and hands everything to RechargesWebServiceCall, which checks
     * again; from paymentOption it is reached with "PGPaymentProcess" as the method name.
     */
    public void OnlinePaymentWebServiceCall(final Context context, final String custMobno, final double amount, final String msgType, final String methodName, final String oprCode) {

        try {
            if (isInternetConnected(context)) {
                RechargesWebServiceCall(context, custMobno, amount, msgType, methodName, oprCode);
            } else {
                Toast.makeText(context, getResources().getString(R.string.checkinternet), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
         }

    }

    /**
     * Starts AsyncTaskCommon with the given tag and status message, then shows statusMsg as an
     * error toast whatever the reply was.
     */
    public void cancelWebserviceCall(final Context c, String methodName, String tag, final String statusMsg) {

        try {
            if (isInternetConnected(c)) {

                callback clbk = new callback() {
                    @Override
                    public void run(String result) {

                        toastValidationMessage(c, statusMsg, R.drawable.error);
                    }
                };

                // onPreExecute with methodName is what sends the request.
                AsyncTaskCommon cancelask = new AsyncTaskCommon(c, clbk, tag, statusMsg);
                cancelask.onPreExecute(methodName);
            } else {
                toastValidationMessage(c, getResources().getString(R.string.checkinternet), R.drawable.error);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
         }
    }

    /**
     * Nothing happens when no view in the activity has focus, because the window token comes from
     * the focused view.
     */
    public void closeKeyboard(Activity a) {
        View view = a.getCurrentFocus();
        if (view != null) {
            // The input method service is taken from this activity even though the focused view
            // belongs to the activity passed in.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Builds an HTML payment receipt in an off-screen WebView and sends it to printing once the
     * page has loaded; every value passes through htmlText, so null arguments print as "null".
     */
    public void doAadhaarpayPrint(final Context context, String txtTID, String date, String cust, String status, String bankName, String refNo, String labelValue, String paymentAmt, String balAmt, String labelRow) {

        WebView webView = new WebView(context);
        // Returning false from shouldOverrideUrlLoading lets the WebView load any navigation
        // itself rather than handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Printing starts only after the page has finished loading, since the print job
                // renders what the view shows at that moment; the static reference is dropped
                // afterward.
                createWebPrintJob(context, view);
                mWebView = null;
            }
        });

        // Rows print in this order: transaction number, date, customer, bank name, bank reference,
        // the caller-labelled row (labelRow with labelValue), account balance, status and amount.
        String htmlDocument = "<!DOCTYPE html>" +
                "<html xmlns=\"http://www.w3.org/1999/xhtml\">" +
                "<head><title></title><style type=\"text/css\" media=\"print\">\n" +
                "        @page {\n" +
                "            size: auto; /* auto is the initial value */\n" +
                "            margin: 0mm; /* this affects the margin in the printer settings */\n" +
                "        }\n" +
                "\n" +
                "        html {\n" +
                "            background-color: #FFFFFF;\n" +
                "            margin: 0px; /* this affects the margin on the html before sending to printer */\n" +
                "        }\n" +
                "    </style>\n" +
                "    <style type=\"text/css\">\n" +
                "        .auto-style2 {\n" +
                "            text-align: justify;\n" +
                "        }\n" +
                "\n" +
                "        .auto-style4 {\n" +
                "            text-align: right;\n" +
                "            height: 2px;\n" +
                "            margin-top: 0px;\n" +
                "        }\n" +
                "\n" +
                "        tr {\n" +
                "            border-bottom: 1px solid black;\n" +
                "            border-collapse: collapse;\n" +
                "        }\n" +
                "\n" +
                "        \u200b.newStyle1 {\n" +
                "            font-family: Georgia, \"Times New Roman\", Times, serif;\n" +
                "        }\n" +
                "\n" +
                "        .newStyle2 {\n" +
                "            border-collapse: collapse;\n" +
                "        }\n" +
                "    </style>\n" +
                "</head>\n" +
                "<body onload=\"gotoHtml()\">\n" +
                "    <table style=\"width: auto; margin: 0px auto auto auto; border: none; height: 100%;\">\n" +
                "        <tr style=\"border: none;\">\n" +
                "            <td class=\"auto-style2\" style=\"text-align:center;\">\n" +
                "                <img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/icon.png\" style=\"width:100px; height:34px;\" />\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr style=\"border: none;\">\n" +
                "            <td class=\"auto-style2\" style=\"text-align:center;\">\n" +
                "                <h5 class=\"auto-style4\" style=\"text-align:center;\"></h5>\n" +
                "                <div style=\"height: 15px; width:100%;\">\n" +
                "                    <h4 class=\"auto-style4\" style=\"text-align:center;\">\n" +
                "                        <b><font color=\"blue\"><i>PAYMENT RECEIPT</i> </font></b>\n" +
                "                    </h4>\n" +
                "                </div>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td>\n" +
                "                <table style=\"width: 250px; padding: 3px 3px 3px 3px; border-top: none; border: 1px solid black; margin-bottom: auto; border-radius: 10px 10px; align:center;\">\n" +

                "                    <tr style=\"border: none;padding:0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Txn No.</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtTID\" colspan=\"2\" style=\"font-size: 14px;\">" + htmlText(txtTID) + "</td>\n" +
                "                    </tr>\n" +
                "                    <tr style=\"border: 0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Txn Date</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtTxDate\" style=\"font-size: 14px;\">" + htmlText(date) + "</td>\n" +
                "                    </tr>\n" +
                "                    <tr style=\"border: 0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Cust ID/No </td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtCustMob\" style=\"font-size: 14px;\">" + htmlText(cust) + "</td>\n" +
                "                    </tr>\n" +
                "                           <tr style=\"border: 0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Bank Name</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtCustMob\" style=\"font-size: 14px;\">" + htmlText(bankName) + "</td>\n" +
                "                    </tr>\n" +
                "                           <tr style=\"border: 0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Bank Ref No</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtCustMob\" style=\"font-size: 14px;\">" + htmlText(refNo) + "</td>\n" +
                "                    </tr>\n" +
                "                           <tr style=\"border: 0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">" + htmlText(labelRow) + "</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtCustMob\" style=\"font-size: 14px;\">" + htmlText(labelValue) + "</td>\n" +
                "                    </tr>\n" +
                "                           <tr style=\"border: 0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Account Bal</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtCustMob\" style=\"font-size: 14px;\">" + htmlText(balAmt) + "</td>\n" +
                "                    </tr>\n" +
                "                    <tr style=\"border: 0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Status</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtStatus\" style=\"font-size: 14px;\">" + htmlText(status) + "</td>\n" +
                "                    </tr>\n" +
                "                    <tr style=\"border: 0px;\">\n" +
                "                        <td class=\"newStyle2\" style=\"font-size: 14px;\">Amount</td>\n" +
                "                        <td class=\"auto-style2\">:</td>\n" +
                "                        <td id=\"txtAmt\" style=\"font-size: 14px;\">" + htmlText(paymentAmt) + "</td>\n" +
                "                    </tr>\n" +
                "                </table>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "        <tr>\n" +
                "            <td style=\"text-align: center\" id=\"txtFooter\">\n" +
                "                <font name=\"Times new Roman\"> <span class=\"newStyle1\"></span> </font>\n" +
                "            </td>\n" +
                "        </tr>\n" +
                "    </table>\n" +
                "</body>\n" +
                "</html>";
        // With no base URL, the page is loaded from the string itself as UTF-8 HTML.
        webView.loadDataWithBaseURL(null,
                htmlDocument, "text/HTML", "UTF-8", null);

        // The static field keeps the only lasting reference to the WebView while its page loads;
        // the local variable goes out of scope when this method returns.
        BaseActivity.mWebView = webView;
    }

    /**
     * Every receipt field goes through here before it is pasted into the HTML, so markup in a
     * value prints as text. String.valueOf turns null into the text "null", so a missing field
     * prints as "null" rather than throwing. For example, "A&B" becomes "A&amp;B".
     */
    private static String htmlText(String value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * Shows a wallet picker that cannot be dismissed by tapping outside, so the user must press OK
     * or Cancel; the context must implement clearControl.
     */
    public void walletSelection(final Context context, CharSequence[] walletlist) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Wallet Selection");

        builder.setCancelable(false);
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // OK passes the one-based selectedWallet to the caller's selectCall.
                        dialog.dismiss();

                        ((clearControl) context).selectCall(selectedWallet);
                    }
                });
        builder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancel resets the shared choice to the first wallet, so the next picker
                        // opens with row one checked.
                        selectedWallet = 1;
                        dialog.dismiss();
                    }
                });

        // The stored choice is one-based and the list is zero-based: selectedWallet 2 pre-checks
        // the second row (index 1).
        int checkedItem = selectedWallet - 1;
        builder.setSingleChoiceItems(walletlist, checkedItem,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        // wallets are numbered from 1
                        selectedWallet = item + 1;
                    }
                });

        AlertDialog alert1 = builder.create();
        alert1.show();
    }

    /**
     * Opens a file in another app, chosen by the MIME type guessed from the path; the context must
     * be an Activity because the view is started for result with request code 1.
     */
    public void showFile(File filepath, Context context) {
        Uri path;
        try {
            path = Uri.fromFile(filepath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (filepath.toString().contains(".jpeg") || filepath.toString().contains(".jpg") || filepath.toString().contains(".png")) {
                intent.setDataAndType(path, "image/*");
            } else if (filepath.toString().contains(".pdf")) {
                intent.setDataAndType(path, "application/pdf");
            } else {
                intent.setData(path);
            }
            ((Activity) context).startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // Raised when no installed app accepts the intent; the user sees a message and the
            // failure goes to Crashlytics.
            toastValidationMessage(context, "File supported application is not installed in your device", R.drawable.error);
            Crashlytics.logException(e);
        } catch (NullPointerException e) {
            e.printStackTrace();
            toastValidationMessage(context, context.getResources().getString(R.string.error_occured), R.drawable.error);
            Crashlytics.logException(e);
        }
    }

    /**
     * Loads the state list from the server only when the local state table is empty; a filled
     * table means no network call and stateFinalArray stays as it was.
     */
    void GetStateList(final Context context) {

        try {
            db = new DatabaseHelper(context);
            Cursor res = db.getRecordList(DatabaseHelper.sqtable_StateInfo);
            // A null cursor skips both the fetch and the close.
            if (res != null && res.getCount() <= 0) {
                if (!isInternetConnected(context)) {
                    Toast.makeText(context, TAG + " Internet not Connected", Toast.LENGTH_LONG).show();
                } else {
                    final String resStr = sRequestClass.getProof("GSTL");
                    // The state-list request is built with the proof type GSTL and wrapped in a
                    // SOAP envelope for the method GetStateList.
                    final String envelop = soapRequestdata(resStr, "GetStateList");
                    StringRequest strReq = new StringRequest(Request.Method.POST, MAINURL + "service.asmx", new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (response != null && !response.isEmpty()) {
                                try {
                                    // The same cut from the first "{" to the last "}" as in the
                                    // news call pulls the JSON out of the SOAP reply.
                                    int startIdx = response.indexOf("{");
                                    int endIdx = response.lastIndexOf("}");
                                    String jsonObjectAsStr = response.substring(startIdx, endIdx + 1);
                                    JSONObject jsonObject = new JSONObject(jsonObjectAsStr);
                                    Log.d("jsonObject  group2", jsonObject + "");
                                    JSONObject mrResp = jsonObject.getJSONObject("MRRESP");
                                    String statusCode, stmsg;
                                    statusCode = mrResp.getString("STCODE");
                                    ResponseString.setStcode(statusCode);

                                    Object objectType = mrResp.get("STMSG");
                                    if (statusCode.equals("0")) {
                                        ArrayList<StateData> arrayList = new ArrayList<>();
                                        // The table is cleared as soon as STCODE is "0" and before
                                        // parsing; if parsing throws, the table stays empty and
                                        // the next call fetches again.
                                        db.deleteData(DatabaseHelper.sqtable_StateInfo);
                                        // STMSG is an array when several states come back and a
                                        // single object when there is one; both give StateData
                                        // with the integer STID and the name STNM.
                                        if (objectType instanceof JSONArray) {
                                            JSONArray array = mrResp.getJSONArray("STMSG");
                                            for (int i = 0; i < array.length(); i++) {
                                                JSONObject stateJson = array.getJSONObject(i);

                                                StateData data = new StateData();
                                                data.setStateID(stateJson.getInt("STID"));
                                                data.setStateName(stateJson.getString("STNM"));
                                                arrayList.add(data);

                                            }
                                        } else if (objectType instanceof JSONObject) {
                                            JSONObject stateJson = mrResp.getJSONObject("STMSG");
                                            StateData data = new StateData();
                                            data.setStateID(stateJson.getInt("STID"));
                                            data.setStateName(stateJson.getString("STNM"));
                                            arrayList.add(data);
                                        }
                                        // The parsed states are saved to the table and then
                                        // replace the contents of the shared static list.
                                        db.saveState(DatabaseHelper.sqtable_StateInfo, arrayList);
                                        stateFinalArray.clear();
                                        stateFinalArray.addAll(arrayList);
                                    } else {
                                        // On a non-zero status the server's message is stored in
                                        // ResponseString and shown with the same "561" prefix used
                                        // by the parse and network error messages.
                                        stmsg = mrResp.getString("STMSG");
                                        ResponseString.setStmsg(stmsg);
                                        Toast.makeText(context, "561 " + ResponseString.getStmsg(), Toast.LENGTH_LONG).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(context, "561 " + context.getResources().getString(com.norvalia.R.string.error_occured), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            VolleyLog.d("561", "Error: " + error.getMessage());
                            Crashlytics.logException(error);
                            // ErrorChecking turns the Volley error into the text shown to the
                            // user.
                            String msg = ErrorChecking(context, "561", error);
                            Toast.makeText(context, "561 " + msg, Toast.LENGTH_LONG).show();
                        }
                    }) {
                        @Override
                        public byte[] getBody() throws AuthFailureError {
                            // The body and content type are overridden so the envelope is posted
                            // as raw SOAP XML rather than as form parameters.
                            return envelop.getBytes();
                        }

                        @Override
                        public String getBodyContentType() {
                            return "application/soap+xml";
                        }
                    };
                    strReq.setRetryPolicy(new DefaultRetryPolicy(connectTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    AppController.getInstance().addToRequestQueue(strReq, "StateList_Req");
                 }
            }
            // The cursor is closed right after the request is queued; the reply handler uses db,
            // not the cursor, so it does not need it open.
            if (res != null) res.close();
        } catch (Exception e) {
            // Any failure while reading the table or queuing the request is only printed; the user
            // sees nothing.
            e.printStackTrace();
        }

    }
}
