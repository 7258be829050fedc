/*
 * Runs the home screen after login: it shows the firm name and balance in the action bar, a grid
 * of service entries, a scrolling news footer, and it gathers location and permissions. onCreate
 * loads session values from ResponseString into Constants, fetches either the operator list or the
 * member list once per process through the required1 and required flags, and then builds the grid
 * from Constants.finalArray. Grid callbacks start two network flows. The PPI flow goes
 * getMemberOnBoardingForPPI, then the onboarding dialog and doMemberOnBoarding if needed, then
 * getPPIWalletParams, then DmtHostActivity. The AEPS flow goes onClearControl, then the payment
 * activity, then onActivityResult. The update_broadcast receiver is registered in onResume and
 * unregistered in onPause, and it refreshes the footer and balance while the screen is visible.
 */
package com.belnevik;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.norvalia.AsyncLib.AsynctaskMemberList;
import com.norvalia.AsyncLib.AsynctaskNewsTicker;
import com.norvalia.AsyncLib.AsynctaskOperatorList;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.MemebrListGeSe;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.DialogClickListener;
import com.norvalia.InterfaceLib.MemberListCallback;
import com.norvalia.InterfaceLib.callback;
import com.norvalia.InterfaceLib.operatorListCallback;
import com.norvalia.LoginLib;
import com.norvalia.permissionmadeeasy.enums.Permission;
import com.norvalia.permissionmadeeasy.helper.PermissionHelper;
import com.norvalia.permissionmadeeasy.intefaces.PermissionListener;
import com.norvalia.sRequestClass;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.crashlytics.android.Crashlytics;
import com.dmgdesignuk.locationutils.easylocationutility.EasyLocationUtility;
import com.dmgdesignuk.locationutils.easylocationutility.LocationRequestCallback;
import com.belnevik.CrashingReport.ExceptionHandler;
import com.belnevik.Interfaces.clearControl;
import com.belnevik.adapter.GridviewAdapter;

import in.co.eko.ekopay.EkoPayActivity;

import it.services.pspwdmt.ui.DmtHostActivity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Acts as the grid adapter's clearControl target, as a dialog result listener through
 * onFinishEditDialog, and as the PermissionListener for the PermissionHelper location request.
 */
public class HomePage extends BaseActivity implements DialogClickListener, clearControl, PermissionListener {
    /**
     * Static so that setHomeBal can still set the subtitle when the broadcast receiver calls it.
     * It stays null until onCreate assigns it, and setHomeBal skips its work in that case.
     */
    static ActionBar actionBar;
    RelativeLayout rootlayout;
    /**
     * Sent with startActivityForResult in onClearControl, and matched in onActivityResult to pick
     * out the AEPS result from any other result.
     */
    int AEPS_REQUEST_CODE = 10923;
    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity starts; the result API requires that. getPPIWalletParams launches DmtHostActivity
     * through it, and the outcome arrives here. RESULT_OK shows the returned "response" extra, and
     * RESULT_CANCELED shows an aborted message.
     */
    ActivityResultLauncher<Intent> dmtPwLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            toastValidationMessage(HomePage.this, result.getData().getStringExtra("response"), R.drawable.error);
        } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
            toastValidationMessage(HomePage.this, "Transaction Aborted", R.drawable.error);
        }
    });
    DatabaseHelper db;
    GridviewAdapter mAdapter;
    GridView gridView;

    /**
     * Holds a copy of the session balance. setHomeBal reloads it from ResponseString on every
     * call, so it never lags behind the session value.
     */
    static String bal;
    /**
     * Static so that update_broadcast can replace the footer text with the "news" extra from an
     * incoming broadcast.
     */
    static TextView textViewMarqToLeft;
    static String versionName;

    //for gps fetching
    double latitude, longitude, accurcy;
    protected LocationManager locationManager;

    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;
    /**
     * Evaluates to 60000 milliseconds, which is one minute.
     */
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1;
    //for gps fetching end
    String[] PERMISSIONS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homepage);

        // The instanceof check keeps a reopened home screen from installing a new handler on every
        // onCreate. The handler is installed only when the current default is not already an
        // ExceptionHandler.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(HomePage.this));
        }
        // Must be assigned before setHomeBal runs a few lines below, because setHomeBal does
        // nothing while actionBar is null.
        actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(com.norvalia.R.color.statusBarColor)));

        String firm = ResponseString.getFirm();
        bal = ResponseString.getBal();

        // The firm name is wrapped in an HTML font tag, so the title shows in white on the
        // status-bar-colored background.
        actionBar.setTitle(Html.fromHtml("<font color='#FFFFFF'>" + firm + "</font>"));

        setHomeBal(this);

        // Request code 1 covers the whole set. When every permission is already granted, the last
        // known location is read at once through getlocation. Otherwise only the system prompt is
        // shown here.
        String[] permissionsRequest = {
                Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        if (!hasPermissions(this, permissionsRequest)) {
            ActivityCompat.requestPermissions(this, permissionsRequest, 1);
        } else {
            getlocation();
        }


        // Runs only when the session has neither a latitude nor a longitude. In that case the two
        // location permissions are checked again, and location is fetched when they are granted.
        if (ResponseString.getLatitude().equals("") && ResponseString.getLongitude().equals("")) {
            PERMISSIONS = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
            if (!hasPermissions(HomePage.this, PERMISSIONS)) {
                ActivityCompat.requestPermissions((HomePage.this), PERMISSIONS, 1);
            } else {
                getlocation();
            }
        }

        enabledReceiver(HomePage.this);

        db = new DatabaseHelper(this);

        // Also registered in onResume and removed in onPause. Only update broadcasts with the
        // action "home_bal_update" reach the receiver.
        registerBroadCast(this, update_broadcast, "home_bal_update");

        // Passed to checkUpdates in both branches below as the version of this installed build.
        versionName = "3.47";

        gridView = findViewById(R.id.gridView1);
        rootlayout = findViewById(R.id.rootLayout);

        textViewMarqToLeft = findViewById(R.id.home_foter);

        // A TextView only scrolls as a marquee when it is selected and on a single line, so both
        // calls are needed for the footer to move.
        textViewMarqToLeft.setSelected(true);
        textViewMarqToLeft.setSingleLine(true);
        // Initialise the TextView with a string.
        textViewMarqToLeft.setText(newsInfo);

        // Both session strings must be non-empty before they are parsed. If either one is not a
        // number, the parse throws, the error is logged and a toast is shown, and Constants keeps
        // whatever membertype and rtlevel it held before.
        try {
            if (!ResponseString.getMemberType().equalsIgnoreCase("") &&
                    !ResponseString.getRTLevel().equalsIgnoreCase("")) {

                Constants.membertype = Integer.parseInt(ResponseString.getMemberType());
                Constants.rtlevel = Integer.parseInt(ResponseString.getRTLevel());
            }
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            Crashlytics.logException(nfe);
            Toast.makeText(this, getResources().getString(R.string.numberformaterror), Toast.LENGTH_LONG).show();
        }

        try {
            // The branch chooses which list is loaded and which menu onCreateOptionsMenu inflates.
            // For example, membertype 3 with rtlevel 3 takes the operator-list path, while
            // membertype 2 with rtlevel 3 takes the member-list path.
            if (Constants.membertype >= Constants.rtlevel) {
                // required1 is cleared at the end of the block, so news, the operator list and the
                // update check run only on the first home-screen creation while the flag stays
                // false.
                if (required1) {
                    NewsWebServiceCall(HomePage.this);
                    // The table is cleared first, so the count check that follows finds no rows
                    // and the operator list is requested from the server again. The callback
                    // passed to the task does nothing here.
                    db.deleteData(DatabaseHelper.sqtable_OperatorList);
                    Cursor c;
                    c = db.getRecordList(DatabaseHelper.sqtable_OperatorList);
                    if (((c == null) || (c.getCount() <= 0))) {
                        new AsynctaskOperatorList(HomePage.this, new operatorListCallback() {
                            @Override
                            public void run(ArrayList<OperatorListGeSe> operatorListArray) {

                            }
                        }, "SERVICEID", "SERVICENAME", "SMSCODE", "SERVICETYPE", "SERVICEMODE"
                                , "OPERATORID", true).onPreExecute("GetServiceList");
                    }
                    // The cursor may be null, which is why it is closed only after the null check.
                    if (c != null) c.close();
                    checkUpdates(HomePage.this, versionName);

                    required1 = false;
                }
                // The grid adapter below takes Constants.finalArray, so the menu data is rebuilt
                // through LoginLib whenever it is missing. This is repeated in both branches.
                if (Constants.finalArray == null) {
                    LoginLib.setHashMap();
                    LoginLib.setFunctions();
                }
            } else {
                // Works the same way as required1, but for the member-list path: after the first
                // pass, required is false and the fetches are skipped.
                if (required) {
                    NewsWebServiceCall(HomePage.this);
                    try {
                        new AsynctaskMemberList(HomePage.this, new MemberListCallback() {
                            @Override
                            public void run(ArrayList<MemebrListGeSe> memberListArray) {

                            }
                        }, "FIRMNAME", "MEMBERNAME", "MOBILENO",
                                "COMMISSION", "BALANCE", "MEMBERID", "MEMBERCODE", "DMRBAL"
                        ).onPreExecute("GetMemberList");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                    }
                    checkUpdates(HomePage.this, versionName);

                    required = false;
                }
                if (Constants.finalArray == null) {
                    LoginLib.setHashMap();
                    LoginLib.setFunctions();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        // This activity is passed as the final argument, where the adapter expects the
        // clearControl implementation. rootlayout is passed in as well.
        mAdapter = new GridviewAdapter(HomePage.this, R.layout.gridview_row, Constants.finalArray, rootlayout, this);
        mAdapter.setOnMenuClickListener(new GridviewAdapter.OnClickMenuListener() {

            @Override
            public void onClick(String name) {
                // Only the entry whose label equals the ppiWallet string is handled by this
                // listener. It starts the PPI onboarding check, and any other name is ignored
                // here.
                if (name.equals(getString(R.string.ppiWallet))) {
                    getMemberOnBoardingForPPI();
                }
            }


        });
        mAdapter.notifyDataSetChanged();

        gridView.setAdapter(mAdapter);

        // Any failure while loading states is only printed, so the home screen still opens. The
        // onboarding dialog reloads the states itself when stateFinalArray is empty.
        try {
            GetStateList(HomePage.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tapping the footer fetches the news list again. It does nothing when there is no
        // internet connection.
        textViewMarqToLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (isInternetConnected(HomePage.this)) {
                        AsynctaskNewsTicker newsTickerRequest = new AsynctaskNewsTicker(HomePage.this, new callback() {

                            @Override
                            public void run(final String latestNews) {
                                // The progress dialog shown before the request is closed first, so
                                // it is dismissed on both the success branch and the error branch.
                                closeProgressDialog();
                                // A status code of "0" counts as success. The news is kept in
                                // newsInfo, NewsTickerActivity is opened, and the home screen is
                                // finished.
                                if (ResponseString.getStcode().equals("0")) {
                                    newsInfo = latestNews;
                                    // move to newsticker class
                                    final Intent intent = new Intent(HomePage.this, NewsTickerActivity.class);
                                    overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    try {
                                        toastValidationMessage(HomePage.this, ResponseString.getStmsg(), R.drawable.error);
                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                        // The progress dialog is shown before the request starts, and the callback
                        // above closes it.
                        showProgressDialog(HomePage.this);
                        newsTickerRequest.onPreExecute("GetNewsList");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
            }
        });
    }
    /**
     * Submits the merchant details entered in the onboarding dialog. The free-text fields pass
     * through sRequestClass.escape before they go into the XML body. On success, the flow
     * continues to getPPIWalletParams, which closes the progress dialog opened here.
     */
    void doMemberOnBoarding(String merchantId, String merchantName, String firmName, String merchantMobNo, String merchantEmailId, String merchantPanNo, String address, String pincode, int stateId, String stateName) {
        try {
            if (!isInternetConnected(HomePage.this)) {
                toastValidationMessage(HomePage.this, getResources().getString(R.string.checkinternet), R.drawable.error);
                return;
            }
            showProgressDialog(HomePage.this);
            String mrReqData =
                    "<MRREQ>"
                            + "<REQTYPE>PSPPPIMOU</REQTYPE>"
                            + "<MOBILENO>" + ResponseString.getMobno() + "</MOBILENO>"
                            + "<SMSPWD>" + ResponseString.getSmspwd() + "</SMSPWD>"
                            + "<MID>" + merchantId + "</MID>"
                            + "<MNAME>" + sRequestClass.escape(merchantName) + "</MNAME>"
                            + "<MFIRMNAME>" + sRequestClass.escape(firmName) + "</MFIRMNAME>"
                            + "<MPHON>" + sRequestClass.escape(merchantMobNo) + "</MPHON>"
                            + "<MEMAIL>" + sRequestClass.escape(merchantEmailId) + "</MEMAIL>"
                            + "<MADD>" + sRequestClass.escape(address) + "</MADD>"
                            + "<MPCODE>" + sRequestClass.escape(pincode) + "</MPCODE>"
                            + "<MPAN>" + sRequestClass.escape(merchantPanNo) + "</MPAN>"
                            + "<MSTATE>" + sRequestClass.escape(stateName) + "</MSTATE>"
                            + "<MSTATEID>" + stateId + "</MSTATEID>"
                            + "</MRREQ>";

            // The MRREQ XML is wrapped into a SOAP request for the PSPPI_MonBoardingUpdate method,
            // and the request tag uses the same name.
            String requestData = soapRequestdata(mrReqData, "PSPPI_MonBoardingUpdate");
            AndroidNetworking.post("https://www.app-host.example/mRechargeWSA/OtherService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(requestData.getBytes())
                    .setTag("PSPPI_MonBoardingUpdate")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            closeProgressDialog();
                            // The progress dialog is already closed at this point, so an empty
                            // body just ends the flow without any message.
                            if (response.isEmpty()) return;
                            try {
                                // Takes the text from the first "{" to the last "}" inclusive. For
                                // example, an envelope such as <r>{"MRRESP":{"STCODE":0}}</r>
                                // yields {"MRRESP":{"STCODE":0}}. When there is no brace, indexOf
                                // returns -1, substring throws, and the catch shows the generic
                                // error.
                                String jsonStr = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);

                                JSONObject jsonObj = new JSONObject(jsonStr);
                                JSONObject mRResp = jsonObj.getJSONObject("MRRESP");
                                // STCODE 0 means the details were accepted. The flow then fetches
                                // the wallet parameters, which open the wallet screen.
                                if (mRResp.getInt("STCODE") == 0) {
                                    getPPIWalletParams();
                                } else {
                                    toastValidationMessage(HomePage.this, mRResp.getString(
                                            "STMSG"), R.drawable.error);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                toastValidationMessage(HomePage.this, getResources().getString(
                                        R.string.error_occured), R.drawable.error);
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            closeProgressDialog();
                            if (anError.getErrorCode() != 0) {
                                // received error from server
                                // error.getErrorCode() - the error code from server
                                // error.getErrorBody() - the error body from server
                                // error.getErrorDetail() - just an error detail
                                Log.d("PPIWallet", "onError errorCode : " + anError.getErrorCode());
                                Log.d("PPIWallet", "onError errorBody : " + anError.getErrorBody());
                                Log.d("PPIWallet", "onError errorDetail : " + anError.getErrorDetail());
                            } else {
                                // error.getErrorDetail() : connectionError, parseError, requestCancelledError
                                Log.d("PPIWallet", "onError errorDetail : " + anError.getErrorDetail());
                            }

                            toastValidationMessage(HomePage.this, getResources().getString(
                                    R.string.error_occured), R.drawable.error);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fetches the partner parameters and launches DmtHostActivity through dmtPwLauncher. It does
     * not open a progress dialog of its own. Both of its callers leave their dialog open, and the
     * callbacks here close it.
     */
    void getPPIWalletParams() {
        try {
            if (!isInternetConnected(HomePage.this)) {
                toastValidationMessage(HomePage.this, getResources().getString(R.string.checkinternet), R.drawable.error);
                return;
            }
            String mrReqData =
                    "<MRREQ>"
                            + "<REQTYPE>PSPPIP</REQTYPE>"
                            + "<MOBILENO>" + ResponseString.getMobno() + "</MOBILENO>"
                            + "<SMSPWD>" + ResponseString.getSmspwd() + "</SMSPWD>"
                            + "</MRREQ>";

            String requestData = soapRequestdata(mrReqData, "PSPPI_GetParameter");
            AndroidNetworking.post("https://www.app-host.example/mRechargeWSA/OtherService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(requestData.getBytes())
                    .setTag("PSPPI_GetParameter")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            closeProgressDialog();
                            if (response.isEmpty()) return;
                            try {
                                String jsonStr = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);

                                JSONObject jsonObj = new JSONObject(jsonStr);
                                JSONObject mRResp = jsonObj.getJSONObject("MRRESP");
                                if (mRResp.getInt("STCODE") == 0) {
                                    // On success STMSG is an object holding the parameters. On
                                    // failure the same key holds a plain message, which is read
                                    // with getString instead.
                                    JSONObject stmsg = mRResp.getJSONObject("STMSG");
                                    Intent intent = new Intent(HomePage.this, DmtHostActivity.class);
                                    // optString returns an empty string when a key is missing, so
                                    // absent PID or PKEY values are passed as empty extras instead
                                    // of throwing.
                                    intent.putExtra("partnerId", stmsg.optString("PID"));
                                    intent.putExtra("partnerApiKey", stmsg.optString("PKEY"));
                                    intent.putExtra("merchantCode", ResponseString.getMemberCode());

                                    // The result of DmtHostActivity comes back to the callback
                                    // registered in dmtPwLauncher, not to onActivityResult.
                                    dmtPwLauncher.launch(intent);
                                } else {
                                    toastValidationMessage(HomePage.this, mRResp.getString(
                                            "STMSG"), R.drawable.error);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                toastValidationMessage(HomePage.this, getResources().getString(
                                        R.string.error_occured), R.drawable.error);
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            closeProgressDialog();
                            if (anError.getErrorCode() != 0) {
                                // received error from server
                                // error.getErrorCode() - the error code from server
                                // error.getErrorBody() - the error body from server
                                // error.getErrorDetail() - just an error detail
                                Log.d("PPIWallet", "onError errorCode : " + anError.getErrorCode());
                                Log.d("PPIWallet", "onError errorBody : " + anError.getErrorBody());
                                Log.d("PPIWallet", "onError errorDetail : " + anError.getErrorDetail());
                            } else {
                                // error.getErrorDetail() : connectionError, parseError, requestCancelledError
                                Log.d("PPIWallet", "onError errorDetail : " + anError.getErrorDetail());
                            }

                            toastValidationMessage(HomePage.this, getResources().getString(
                                    R.string.error_occured), R.drawable.error);
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the onboarding form, prefilled from the STMSG object returned by
     * getMemberOnBoardingForPPI. Submit checks the fields in a fixed order, and only a complete
     * form is passed to doMemberOnBoarding.
     */
    void showPPIWalletOnBoardingDialog(JSONObject stmsg) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_OPTIONS_PANEL);
        dialog.setContentView(R.layout.activity_ppi_onboarding);

        EditText merchantId = dialog.findViewById(R.id.et_merchant_id);
        EditText merchantName = dialog.findViewById(R.id.et_merchant_name);
        EditText firmName = dialog.findViewById(R.id.et_firm_name);
        EditText merchantMobNo = dialog.findViewById(R.id.et_merchant_no);
        EditText merchantEmailId = dialog.findViewById(R.id.et_email_id);
        EditText address = dialog.findViewById(R.id.et_address);
        EditText pincode = dialog.findViewById(R.id.et_pincode);
        EditText panNo = dialog.findViewById(R.id.et_pan);
        AutoCompleteTextView state = dialog.findViewById(R.id.et_state);

        TextView btnCancel = dialog.findViewById(R.id.btn_cancel);
        TextView btnSubmit = dialog.findViewById(R.id.btn_submit);

        // Each value is read with optString, so any key missing from STMSG leaves its field empty
        // and does not throw.
        merchantId.setText(stmsg.optString("MID"));
        merchantName.setText(stmsg.optString("MNAME"));
        firmName.setText(stmsg.optString("MFIRMNAME"));
        merchantMobNo.setText(stmsg.optString("MPHON"));
        merchantEmailId.setText(stmsg.optString("MEMAIL"));
        address.setText(stmsg.optString("MADD"));
        pincode.setText(stmsg.optString("MPCODE"));
        panNo.setText(stmsg.optString("MPAN"));
        state.setText(stmsg.optString("MSTATENAME"));

        // When the state list is empty, it is loaded from the local StateInfo table, so both the
        // suggestions and the getStateId lookup below have data.
        if (stateFinalArray.isEmpty()) {
            stateFinalArray = new BasePage().GetStateList(this, DatabaseHelper.sqtable_StateInfo);
        }

        ArrayList<String> stateList = getStateNameList();

        // With a threshold of 1, state suggestions appear as soon as the first character is typed.
        state.setThreshold(1);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, stateList);
        state.setAdapter(adapter);

        btnCancel.setOnClickListener(v -> dialog.dismiss());

        btnSubmit.setOnClickListener(v -> {
            // The typed state name is resolved before any other check. A result of 0 means it
            // matched no known state, and the last validation rejects that case.
            int stateID = getStateId(state.getText().toString().trim());

            // Only the first empty field is reported. For example, with both the name and the PAN
            // empty, the user sees only "Merchant Name is required".
            if (merchantId.getText().toString().trim().isEmpty()) {
                toastValidationMessage(HomePage.this, "Merchant ID is required", R.drawable.error);
                return;
            } else if (merchantName.getText().toString().trim().isEmpty()) {
                toastValidationMessage(HomePage.this, "Merchant Name is required", R.drawable.error);
                return;
            } else if (firmName.getText().toString().trim().isEmpty()) {
                toastValidationMessage(HomePage.this, "Firm Name is required", R.drawable.error);
                return;
            } else if (merchantMobNo.getText().toString().trim().isEmpty()) {
                toastValidationMessage(HomePage.this, "Merchant Mobile No. is required", R.drawable.error);
                return;
            } else if (merchantEmailId.getText().toString().trim().isEmpty()) {
                toastValidationMessage(HomePage.this, "Email ID is required", R.drawable.error);
                return;
            } else if (panNo.getText().toString().trim().isEmpty()) {
                toastValidationMessage(HomePage.this, "PAN is required", R.drawable.error);
                return;
            } else if (address.getText().toString().trim().isEmpty()) {
                toastValidationMessage(HomePage.this, "Address is required", R.drawable.error);
                return;
            } else if (pincode.getText().toString().trim().isEmpty()) {
                toastValidationMessage(HomePage.this, "Pincode is required", R.drawable.error);
                return;
            } else if (stateID == 0) {
                toastValidationMessage(HomePage.this, "Invalid State", R.drawable.error);
                return;
            }
            // The dialog is closed before the request starts, so the progress dialog from
            // doMemberOnBoarding is not shown behind it.
            dialog.dismiss();
            doMemberOnBoarding(merchantId.getText().toString().trim(),
                    merchantName.getText().toString().trim(),
                    firmName.getText().toString().trim(),
                    merchantMobNo.getText().toString().trim(),
                    merchantEmailId.getText().toString().trim(),
                    panNo.getText().toString().trim(),
                    address.getText().toString().trim(),
                    pincode.getText().toString().trim(),
                    stateID,
                    state.getText().toString().trim());
        });
        dialog.show();
    }

    /**
     * Compares the names without regard to case and returns the ID of the first match, so "delhi"
     * matches "Delhi". It returns 0 when the list is empty or nothing matches.
     */
    int getStateId(String stateName) {
        for (int i = 0; i < stateFinalArray.size(); i++) {
            if (stateFinalArray.get(i).getStateName().equalsIgnoreCase(stateName)) {
                return stateFinalArray.get(i).getStateID();
            }
        }
        return 0;
    }

    /**
     * Keeps the order of stateFinalArray, and the dialog's suggestion adapter is built from this
     * list.
     */
    ArrayList<String> getStateNameList() {
        ArrayList<String> stateList = new ArrayList<>();
        for (int i = 0; i < stateFinalArray.size(); i++) {
            stateList.add(stateFinalArray.get(i).getStateName());
        }
        return stateList;
    }

    /**
     * Asks the server whether this member is already onboarded for the PPI wallet. The reply
     * decides whether the onboarding form is needed before the wallet can open.
     */
    void getMemberOnBoardingForPPI() {
        try {
            if (!isInternetConnected(HomePage.this)) {
                toastValidationMessage(HomePage.this, getResources().getString(R.string.checkinternet), R.drawable.error);
                return;
            }
            showProgressDialog(HomePage.this);
            String mrReqData =
                    "<MRREQ>"
                            + "<REQTYPE>PSPPPIMO</REQTYPE>"
                            + "<MOBILENO>" + ResponseString.getMobno() + "</MOBILENO>"
                            + "<SMSPWD>" + ResponseString.getSmspwd() + "</SMSPWD>"
                            + "</MRREQ>";

            String requestData = soapRequestdata(mrReqData, "PSPPI_MonBoarding");
            AndroidNetworking.post("https://www.app-host.example/mRechargeWSA/OtherService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(requestData.getBytes())
                    .setTag("PSPPI_MonBoarding")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            // Each path closes the progress dialog itself, because the TFAS branch
                            // below has to keep it open.
                            if (response.isEmpty()) {
                                closeProgressDialog();
                                return;
                            }
                            try {
                                String jsonStr = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);

                                JSONObject jsonObj = new JSONObject(jsonStr);
                                JSONObject mRResp = jsonObj.getJSONObject("MRRESP");
                                if (mRResp.getInt("STCODE") == 0) {
                                    JSONObject stmsg = mRResp.getJSONObject("STMSG");
                                    // When TFAS is 1, the member is sent straight to
                                    // getPPIWalletParams and the progress dialog stays up until
                                    // that call closes it. Any other value closes the dialog and
                                    // shows the form, prefilled from the same STMSG object.
                                    if (stmsg.getInt("TFAS") == 1) {
                                        getPPIWalletParams();
                                    } else {
                                        closeProgressDialog();
                                        showPPIWalletOnBoardingDialog(stmsg);
                                    }
                                } else {
                                    closeProgressDialog();
                                    toastValidationMessage(HomePage.this, mRResp.getString(
                                            "STMSG"), R.drawable.error);
                                }
                            } catch (Exception e) {
                                closeProgressDialog();
                                e.printStackTrace();
                                toastValidationMessage(HomePage.this, getResources().getString(
                                        R.string.error_occured), R.drawable.error);
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            closeProgressDialog();
                            if (anError.getErrorCode() != 0) {
                                // received error from server
                                // error.getErrorCode() - the error code from server
                                // error.getErrorBody() - the error body from server
                                // error.getErrorDetail() - just an error detail
                                Log.d("PPIWallet", "onError errorCode : " + anError.getErrorCode());
                                Log.d("PPIWallet", "onError errorBody : " + anError.getErrorBody());
                                Log.d("PPIWallet", "onError errorDetail : " + anError.getErrorDetail());
                            } else {
                                // error.getErrorDetail() : connectionError, parseError, requestCancelledError
                                Log.d("PPIWallet", "onError errorDetail : " + anError.getErrorDetail());
                            }

                            toastValidationMessage(HomePage.this, getResources().getString(
                                    R.string.error_occured), R.drawable.error);
                        }
                    });
        } catch (Exception ex) {
            closeProgressDialog();
            ex.printStackTrace();
        }
    }

    /**
     * Back first closes an open drawer. Only when no drawer is open does it ask for confirmation,
     * and a "yes" logs the user out.
     */
    @Override
    public void onBackPressed() {
        if (fullLayout != null && fullLayout.isDrawerOpen(Gravity.START)) {
            fullLayout.closeDrawer(Gravity.START);
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setMessage("Do you want to exit?")
                    .setNegativeButton(android.R.string.no, null)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface arg0, int arg1) {
                            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                            logout(HomePage.this);
                        }
                    }).create().show();
        }
    }

    /**
     * Uses the same membertype and rtlevel comparison as onCreate, so the menu always matches the
     * list that was loaded there.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        if (Constants.membertype >= Constants.rtlevel) {
            menuInflater.inflate(com.norvalia.R.menu.menu_rt, menu);
        } else {
            menuInflater.inflate(com.norvalia.R.menu.menu_signout, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles only sign-out and last recharge status. It returns true for every item,
        // including items it does not handle.
        if (item.getItemId() == R.id.action_signout) {
            logout(this);
        } else if (item.getItemId() == R.id.action_recharge_status) {
            lastRechargeStatus(this);
        }
        return true;
    }

    /**
     * The registration is paired with unregisterBroadCast in onPause, so balance and news updates
     * are received only while the screen is in the foreground.
     */
    @Override
    protected void onResume() {
        registerBroadCast(this, update_broadcast, "home_bal_update");
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The progress dialog is closed here as well, so a dialog left open by a pending request
        // does not stay attached while the activity is paused.
        unregisterBroadCast(this, update_broadcast);
        closeProgressDialog();
        super.onPause();
    }


    /**
     * Called after an edit dialog finishes its request, and it reads the outcome from the session
     * status. On code "0" the home UI is refreshed and the server message is shown in an alert.
     * Any other code shows the message as an error toast.
     */
    @Override
    public void onFinishEditDialog() {

        if (ResponseString.getStcode().equals("0")) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setTitle(R.string.app_name);
            builder1.setMessage(ResponseString.getStmsg());
            builder1.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });

            updateHomeUI(this);
            AlertDialog alert11 = builder1.create();
            alert11.show();
        } else {
            toastValidationMessage(this, ResponseString.getStmsg(), R.drawable.error);
        }
    }

    /**
     * One broadcast can carry both flags, and each part is handled on its own.
     */
    private BroadcastReceiver update_broadcast = new BroadcastReceiver() {

        // Both flags default to false, so a broadcast without them changes nothing. The balance is
        // not taken from the intent. setHomeBal reads it again from ResponseString.
        @Override
        public void onReceive(Context context, Intent intent) {

            boolean isNews = intent.getBooleanExtra("isNews", false);
            boolean isBal = intent.getBooleanExtra("isBal", false);
            if (isNews) {
                textViewMarqToLeft.setText(intent.getStringExtra("news"));
            }
            if (isBal) {
                setHomeBal(context);
            }
        }
    };

    @Override
    public void selectCall(int position) {
    }

    /**
     * Does nothing while actionBar is null, and any exception is only printed. For example, a
     * balance of "150.00" becomes the subtitle "<bal label>: 150.00" in white.
     */
    public void setHomeBal(Context mContext) {
        try {
            if (actionBar != null) {
                bal = ResponseString.getBal();
                actionBar.setSubtitle(Html.fromHtml("<font color='#FFFFFF'>" + mContext.getResources().getString(R.string.bal) + ": " + bal + "</font>"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the AEPS parameters and opens the payment activity with them. This request uses the
     * base URL from CommonSettingGeSe. The result comes back to onActivityResult under
     * AEPS_REQUEST_CODE.
     */
    @Override
    public void onClearControl() {
        if (!isInternetConnected(HomePage.this)) {
            toastValidationMessage(HomePage.this, getResources().getString(R.string.checkinternet), R.drawable.error);
            return;
        }

        showProgressDialog(HomePage.this);

        String reqData = "<MRREQ><REQTYPE>AEP</REQTYPE><MOBILENO>" + ResponseString.getMobno() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd() + "</SMSPWD></MRREQ>";
        String requestData = BaseActivity.soapRequestdata(reqData, "AEPSParameter");
        AndroidNetworking.post(CommonSettingGeSe.getURL() + "OtherService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(requestData.getBytes())
                .setTag("AEPSParameter")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        if (response.isEmpty()) {
                            closeProgressDialog();
                            return;
                        }
                        try {
                            String jsonStr = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);

                            JSONObject jsonObj = new JSONObject(jsonStr);
                            JSONObject mRResp = jsonObj.getJSONObject("MRRESP");
                            int stcode = mRResp.getInt("STCODE");
                            // The dialog is closed after the status code is read but before the
                            // branch, so both outcomes run without it. Failures while parsing
                            // close it in the catch instead.
                            closeProgressDialog();
                            if (stcode == 0) {
                                JSONObject stmsg = mRResp.getJSONObject("STMSG");

                                Intent intent = new Intent(HomePage.this, EkoPayActivity.class);
                                Bundle bundle = new Bundle();
                                final String UAT_BASE_URL = "https://www.app-host.example/mRechargeWSA/";
                                if (UAT_BASE_URL.contains("192.168.1.14:8080")) {
                                    bundle.putString("environment", "uat");
                                } else {
                                    bundle.putString("environment", "production");
                                }
                                // Each key is read with getString, so a missing field throws. The
                                // catch then shows the generic error, and the payment activity is
                                // not started.
                                bundle.putString("product", "aeps");
                                bundle.putString("secret_key_timestamp", stmsg.getString("SKT"));
                                bundle.putString("secret_key", stmsg.getString("SK"));
                                bundle.putString("developer_key", stmsg.getString("DK"));
                                bundle.putString("initiator_id", stmsg.getString("IID"));
                                bundle.putString("callback_url", stmsg.getString("ACBU"));
                                bundle.putString("user_code", stmsg.getString("UC"));
                                bundle.putString("initiator_logo_url", stmsg.getString("ILU"));
                                bundle.putString("partner_name", stmsg.getString("SN"));
                                bundle.putString("language", stmsg.getString("LNG"));
                                intent.putExtras(bundle);
                                // The result returns to onActivityResult, which matches it by this
                                // request code.
                                startActivityForResult(intent, AEPS_REQUEST_CODE);
                            } else {
                                toastValidationMessage(HomePage.this, mRResp.getString(
                                        "STMSG"), R.drawable.error);
                            }
                        } catch (Exception e) {
                            closeProgressDialog();
                            e.printStackTrace();
                            toastValidationMessage(HomePage.this, "Error Occured, Please try again later", R.drawable.error);
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        closeProgressDialog();
                        if (anError.getErrorCode() != 0) {
                            // received error from server
                            // error.getErrorCode() - the error code from server
                            // error.getErrorBody() - the error body from server
                            // error.getErrorDetail() - just an error detail
                            Log.d("AEPSParameter", "onError errorCode : " + anError.getErrorCode());
                            Log.d("AEPSParameter", "onError errorBody : " + anError.getErrorBody());
                            Log.d("AEPSParameter", "onError errorDetail : " + anError.getErrorDetail());
                        } else {
                            // error.getErrorDetail() : connectionError, parseError, requestCancelledError
                            Log.d("AEPSParameter", "onError errorDetail : " + anError.getErrorDetail());
                        }
                        toastValidationMessage(HomePage.this, "Error Occured, Please try again later", R.drawable.error);
                    }
                });
    }

    /**
     * Only results carrying AEPS_REQUEST_CODE are handled. A cancel with no data, or with an empty
     * "result", shows a toast. After any AEPS result, the balance is refreshed through setBalance.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AEPS_REQUEST_CODE) {

            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String result = data.getStringExtra("result");
                }
            }
            else if (resultCode == Activity.RESULT_CANCELED) {
                if (data == null) {
                    Toast.makeText(this, "data is blank", Toast.LENGTH_LONG).show();
                } else {
                    String result = data.getStringExtra("result");
                    if (result == null || result.equalsIgnoreCase("")) {
                        Toast.makeText(this, "response is blank", Toast.LENGTH_LONG).show();
                    }
                }
            }
            setBalance();
        }
    }

    /**
     * Does nothing unless both fine and coarse location are granted. It tries the cheap last known
     * fix first, and only when that is null does it fall back to live updates through
     * requestPermission.
     */
    private void getlocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            LocationManager locationService = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            criteria.setCostAllowed(false);
            // Passing false lets getBestProvider return a provider even when that provider is
            // disabled.
            String provider = locationService.getBestProvider(criteria, false);
            Location location = locationService.getLastKnownLocation(provider);
            if (location != null) {
                ResponseString.setLongitude("" + location.getLongitude());
                ResponseString.setLatitude("" + location.getLatitude());
                ResponseString.setAccuracy("" + location.getAccuracy());
            } else {

                // The utility must be created before requestPermission runs, because its granted
                // branch calls locationUtility directly.
                locationUtility = new EasyLocationUtility(this);
                PERMISSIONS = new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION
                };
                requestPermission(PERMISSIONS);
            }
        }
    }

    /**
     * Assigned only in getlocation, before the one call to requestPermission.
     */
    private EasyLocationUtility locationUtility;
    private PermissionHelper permissionHelper;

    /**
     * No action is taken when location is denied, so the stored coordinates stay as they were.
     */
    @Override
    public void onPermissionsDenied(int requestCode, ArrayList<String> rejectedPerms) {

    }

    /**
     * No action is taken when location is granted either. The location fetch starts only on a
     * later call to getlocation.
     */
    @Override
    public void onPermissionsGranted(int requestCode, ArrayList<String> acceptedPerms) {

    }
    /**
     * When the permissions are missing, PermissionHelper asks for the LOCATION group with request
     * code 5000, and the result goes to the two listener methods above. Otherwise the device
     * settings are checked and live updates start.
     */
    private void requestPermission(String[] perms) {
        if (!BasePage.hasPermissions(this, perms)) {
            permissionHelper =
                    PermissionHelper.Builder()
                            .with(this)
                            .requestCode(5000)
                            .setPermissionResultCallback(this)
                            .askFor(Permission.LOCATION)
                            .rationalMessage("Permissions are required for app to work properly")
                            .build();
            permissionHelper.requestPermissions();
        } else {
            if (locationUtility.permissionIsGranted()) {
                // Do location stuff here
                locationUtility.checkDeviceSettings(1);
                locationUtility.getCurrentLocationUpdates(new LocationRequestCallback() {

                    @Override
                    public void onFailedRequest(String result) {
                    }
                    @Override
                    public void onLocationResult(Location location) {
                        ResponseString.setLatitude(String.valueOf(location.getLatitude()));
                        ResponseString.setLongitude(String.valueOf(location.getLongitude()));
                        ResponseString.setAccuracy(String.valueOf(location.getAccuracy()));
                        // Updates stop after the first fix, so the session receives a single
                        // latitude, longitude and accuracy reading.
                        locationUtility.stopLocationUpdates();
                    }
                });
            }
        }

    }

    /**
     * Offers a shortcut to the system location settings. Cancel only closes the dialog.
     */
    public void showSettingsAlert() {
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(this);
        alertDialog.setTitle("GPS settings");
        alertDialog
                .setMessage("GPS is not enabled. Do you want to go to settings menu?");
        alertDialog.setPositiveButton("Settings",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                });
        alertDialog.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        alertDialog.show();
    }

    /**
     * Only defers to the superclass, adding no behavior of its own.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
}
