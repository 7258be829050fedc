/*
 * Shows a confirmation screen for a money transfer and drives it through send, OTP and cancel
 * steps against one SOAP service. onCreate fills the labels from static holders and asks once for
 * a location fix. The Send button requires that fix and hands the request to AsyncMTSendMoney. A
 * status of "5" switches the screen into OTP mode and stores the transaction id in MTTrnID. The
 * submit, resend and cancel buttons then each post an MRREQ XML request to Service.asmx and read
 * the MRRESP object from the reply. otpSend, set in the same step, keeps the back button from
 * leaving until the transfer finishes or is cancelled.
 */
package com.prinefen;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.akhgupta.easylocation.EasyLocationAppCompatActivity;
import com.akhgupta.easylocation.EasyLocationRequest;
import com.akhgupta.easylocation.EasyLocationRequestBuilder;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.callback;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.location.LocationRequest;
import com.google.android.material.textfield.TextInputLayout;
import com.prinefen.MTAsync.AsyncMTSendMoney;
import com.prinefen.MTBeans.RecepientDetailGeSe;
import com.prinefen.MTBeans.SenderDetailGeSe;

import org.json.JSONObject;

/**
 * Extending EasyLocationAppCompatActivity is what delivers the permission, provider and location
 * callbacks at the bottom of the class after requestSingleLocationFix is called.
 */
public class MoneyTransferSendConfirm extends EasyLocationAppCompatActivity {

    private Button btn_otp, btn_otp_resend, btn_trn_cancel;
    private LinearLayout ll_otp, ll_send;
    private EditText editOTP;
    private TextInputLayout TIL_OTP;
    /**
     * True only after a send returns status "5", and false after any other send outcome;
     * onBackPressed reads it to decide whether back may close the screen.
     */
    private boolean otpSend = false;
    /**
     * Null until a send returns status "5", then holds the third "$"-separated part of that
     * message; the submit, resend and cancel requests all send it as MID, and on null their
     * isEmpty check throws into the outer catch, which only prints the trace.
     */
    private String MTTrnID;
    /**
     * Shown only when the first recipient's IMPS schedule flag is 1; its checked state is passed
     * to every send request.
     */
    private CheckBox impsSchedule;

    /**
     * Kept in a field so onLocationPermissionDenied can repeat the same request that onCreate
     * made.
     */
    private EasyLocationRequest easyLocationRequest;
    /**
     * Null until onLocationReceived runs; the Send handler refuses to proceed while they are null,
     * and passes them to the send request as strings.
     */
    private String longitude, latitude, accuracy;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls, which return null until the layout is inflated.
        setContentView(R.layout.moneytransfer_send_confirm);

        // The charge is only displayed here; it is not sent with any request from this screen.
        String trnCharge = getIntent().getStringExtra("charges");

        TextView txt_amount = findViewById(R.id.txt_amount);
        TextView txt_name = findViewById(R.id.txt_name);
        TextView txt_senderbank = findViewById(R.id.txt_senderbank);
        TextView txt_trnmode = findViewById(R.id.txt_trnmode);
        TextView txt_senname = findViewById(R.id.txt_senname);
        TextView trn_charge = findViewById(R.id.trn_charge);
        TextView btn_send = findViewById(R.id.btn_send);
        btn_otp = findViewById(R.id.btn_otp_submit);
        btn_otp_resend = findViewById(R.id.btn_otp_resend);
        btn_trn_cancel = findViewById(R.id.btn_trn_cancel);
        TIL_OTP = findViewById(R.id.til_opt);
        editOTP = findViewById(R.id.et_otp);
        impsSchedule = findViewById(R.id.impsSchedule);
        ll_send = findViewById(R.id.container1);
        ll_otp = findViewById(R.id.container_otp);

        // The OTP entry starts hidden and is made visible only by a status "5" reply to Send.
        editOTP.setVisibility(View.GONE);
        TIL_OTP.setVisibility(View.GONE);
        ll_otp.setVisibility(View.GONE);


        // All details come from static holders filled before this screen opens, and only the
        // recipient at index 0 is shown; an empty recipient list makes get(0) throw here, in
        // onCreate.
        txt_amount.setText(RecepientDetailGeSe.getRecepientAmount());
        txt_name.setText(RecepientDetailGeSe.getRecepientArray().get(0).getRecepientName());
        txt_senderbank.setText(RecepientDetailGeSe.getRecepientArray().get(0).getRecepientBank() + " - " + RecepientDetailGeSe.getRecepientArray().get(0).getRecepientAcNo());
        txt_trnmode.setText(RecepientDetailGeSe.getTrnMode());
        txt_senname.setText(SenderDetailGeSe.getSenderName());
        trn_charge.setText(trnCharge);

        // Any flag value other than 1 hides the checkbox.
        if (RecepientDetailGeSe.getRecepientArray().get(0).getIMPSSchedule() == 1)
            impsSchedule.setVisibility(View.VISIBLE);
        else
            impsSchedule.setVisibility(View.GONE);

        // Asks for a high-accuracy fix with a 6000 ms maximum wait; the builder's 3000 ms fallback
        // lets the library use the last known location instead of waiting further.
        LocationRequest locationRequest = new LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setMaxWaitTime(6000);
        easyLocationRequest = new EasyLocationRequestBuilder().setLocationRequest(locationRequest)
                .setFallBackToLastLocationTime(3000)
                .setLocationPermissionDialogTitle(getString(com.norvalia.R.string.location_permission_dialog_title))
                .setLocationPermissionDialogMessage("For The Transaction This permission Needed")
                .setLocationPermissionDialogNegativeButtonText("Cancel")
                .setLocationPermissionDialogPositiveButtonText("Go")
                .setLocationSettingsDialogTitle(getString(com.norvalia.R.string.location_services_off))
                .setLocationSettingsDialogMessage(getString(com.norvalia.R.string.open_location_settings))
                .build();
        // The only fix requested on the normal path; the result arrives in onLocationReceived, and
        // Send reports a missing location until then.
        requestSingleLocationFix(easyLocationRequest);

        // Cancel sends request type ETC for the pending transaction; on success the screen closes
        // through a dialog, so this is the way out while otpSend blocks the back button.
        btn_trn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {

                    // MTTrnID is set only by a status "5" send reply, so the cancel request needs
                    // a send to have asked for an OTP first.
                    if (MTTrnID.isEmpty() == true) {
                        BasePage.toastValidationMessage(MoneyTransferSendConfirm.this, "Trn ID Not Found", com.norvalia.R.drawable.error);
                        editOTP.requestFocus();
                        return;
                    }

                    // The agent's mobile number and SMS password, with the sender's mobile as CM
                    // and the transaction id as MID, identify the request to the service.
                    String sid = ResponseString.getMobno();
                    String pass = ResponseString.getSmspwd();
                    String param = "<MRREQ><REQTYPE>ETC</REQTYPE><MOBILENO>" + sid.trim() + "</MOBILENO><SMSPWD>" + pass.trim() + "</SMSPWD><CM>" + SenderDetailGeSe.getSenderMobno().trim() + "</CM><MID>" + MTTrnID.trim() + "</MID></MRREQ>";

                    String SOAP_ACTION = "EKO_TrnCancel";
                    BasePage bp = new BasePage();
                    // The XML param is wrapped into a SOAP body by soapRequestdata, and the same
                    // action name is reused as the request tag.
                    String requestStr = bp.soapRequestdata(param, SOAP_ACTION);
                    // Every path of the listener below closes this dialog: the success and error
                    // branches, the parse catch, the empty-response branch and onError.
                    BasePage.showProgressDialog(MoneyTransferSendConfirm.this);
                    // Posts to the configured base URL plus Service.asmx; getBytes with no
                    // argument encodes the body in the platform default charset.
                    AndroidNetworking.post(CommonSettingGeSe.getURL() + "Service.asmx")
                            .setContentType("application/soap+xml")//use this for SOAP
                            .addByteBody(requestStr.getBytes())
                            .setTag(SOAP_ACTION)
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsString(new StringRequestListener() {
                                @Override
                                public void onResponse(String response) {
                                    if (!response.isEmpty()) {
                                        try {
                                            // The reply is read as JSON cut out of the SOAP text,
                                            // from the first "{" to the last "}" inclusive; for
                                            // "ab{c}d", indexOf gives 2 and lastIndexOf gives 4,
                                            // so substring(2, 5) is "{c}". With no brace,
                                            // substring throws and the catch shows the generic
                                            // error.
                                            JSONObject xmlToJson = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                                            JSONObject jsonObject = xmlToJson.getJSONObject("MRRESP");

                                            // STCODE 0 is success; any other code shows the
                                            // server's STMSG as an error and leaves the screen as
                                            // it is.
                                            int stcode = jsonObject.getInt("STCODE");
                                            // Closed only after getInt succeeds; if the JSON or
                                            // either key is missing, the catch closes the dialog
                                            // instead.
                                            BasePage.closeProgressDialog();
                                            if (stcode == 0) {
                                                editOTP.setText("");
                                                // The dialog cannot be dismissed by touching outside
                                                // it, so the only way on is its button, which
                                                // finishes the activity.
                                                AlertDialog alertDialog = new AlertDialog.Builder(MoneyTransferSendConfirm.this)
                                                        .setTitle(CommonSettingGeSe.getAppName())
                                                        .setCancelable(false)
                                                        .setIcon(com.norvalia.R.drawable.success)
                                                        .setMessage(jsonObject.getString("STMSG"))
                                                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                                MoneyTransferSendConfirm.this.finish();
                                                            }
                                                        })
                                                        .create();

                                                alertDialog.show();

                                            } else {
                                                // On a failed cancel, otpSend stays true, so back is
                                                // still blocked and the user can retry or submit the
                                                // OTP.
                                                BasePage.toastValidationMessage(MoneyTransferSendConfirm.this, jsonObject.getString("STMSG"), com.norvalia.R.drawable.error);
                                            }

                                        } catch (Exception e) {
                                            // Parse failures and missing keys end here, with the
                                            // same generic message as an empty reply.
                                            BasePage.closeProgressDialog();
                                            BasePage.toastValidationMessage(MoneyTransferSendConfirm.this, getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                                            e.printStackTrace();
                                        }
                                    } else {
                                        BasePage.closeProgressDialog();
                                        BasePage.toastValidationMessage(MoneyTransferSendConfirm.this, getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                                    }
                                }

                                // Called for network and HTTP failures; the user always sees the
                                // same generic message, and the details only go to the debug log.
                                @Override
                                public void onError(ANError error) {
                                    // handle error
                                    BasePage.closeProgressDialog();
                                    if (error.getErrorCode() != 0) {
                                        // received error from server
                                        Log.d("Jordan", "onError errorCode : " + error.getErrorCode());
                                        Log.d("Jordan", "onError errorBody : " + error.getErrorBody());
                                        Log.d("Jordan", "onError errorDetail : " + error.getErrorDetail());


                                    } else {
                                        // An error code of 0 means no HTTP status was received, so
                                        // only the error detail is logged.
                                        Log.d("Jordan", "onError errorDetail : " + error.getErrorDetail());
                                    }
                                    BasePage.toastValidationMessage(MoneyTransferSendConfirm.this, getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                                }
                            });


                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });


        // Resend asks the service, with request type ETOR, to send a new OTP for the same MID; the
        // screen stays in OTP mode whatever the result.
        btn_otp_resend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {

                    // The same MTTrnID check as cancel, since a resend is only valid for a
                    // transaction that is waiting for an OTP.
                    if (MTTrnID.isEmpty() == true) {
                        BasePage.toastValidationMessage(MoneyTransferSendConfirm.this, "Trn ID Not Found", com.norvalia.R.drawable.error);
                        editOTP.requestFocus();
                        return;
                    }

                    String sid = ResponseString.getMobno();
                    String pass = ResponseString.getSmspwd();
                    String param = "<MRREQ><REQTYPE>ETOR</REQTYPE><MOBILENO>" + sid.trim() + "</MOBILENO><SMSPWD>" + pass.trim() + "</SMSPWD><CM>" + SenderDetailGeSe.getSenderMobno().trim() + "</CM><MID>" + MTTrnID.trim() + "</MID></MRREQ>";

                    String SOAP_ACTION = "EKO_TrnOTPResend";
                    BasePage bp = new BasePage();
                    String requestStr = bp.soapRequestdata(param, SOAP_ACTION);
                    BasePage.showProgressDialog(MoneyTransferSendConfirm.this);
                    AndroidNetworking.post(CommonSettingGeSe.getURL() + "Service.asmx")
                            .setContentType("application/soap+xml")//use this for SOAP
                            .addByteBody(requestStr.getBytes())
                            .setTag(SOAP_ACTION)
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsString(new StringRequestListener() {
                                @Override
                                public void onResponse(String response) {
                                    if (!response.isEmpty()) {
                                        try {
                                            JSONObject xmlToJson = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                                            JSONObject jsonObject = xmlToJson.getJSONObject("MRRESP");

                                            int stcode = jsonObject.getInt("STCODE");
                                            BasePage.closeProgressDialog();
                                            // On success the old OTP is cleared and the field is
                                            // focused, ready for the new code; no dialog is shown.
                                            if (stcode == 0) {
                                                editOTP.setText("");
                                                editOTP.requestFocus();
                                                BasePage.toastValidationMessage(MoneyTransferSendConfirm.this, jsonObject.getString("STMSG"), com.norvalia.R.drawable.success);
                                            } else {
                                                // A failed resend only shows the server message;
                                                // MTTrnID and otpSend are not changed.
                                                BasePage.toastValidationMessage(MoneyTransferSendConfirm.this, jsonObject.getString("STMSG"), com.norvalia.R.drawable.error);
                                            }

                                        } catch (Exception e) {
                                            BasePage.closeProgressDialog();
                                            BasePage.toastValidationMessage(MoneyTransferSendConfirm.this, getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                                            e.printStackTrace();
                                        }
                                    } else {
                                        BasePage.closeProgressDialog();
                                        BasePage.toastValidationMessage(MoneyTransferSendConfirm.this, getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                                    }
                                }

                                @Override
                                public void onError(ANError error) {
                                    // handle error
                                    BasePage.closeProgressDialog();
                                    if (error.getErrorCode() != 0) {
                                        // received error from server
                                        Log.d("Jordan", "onError errorCode : " + error.getErrorCode());
                                        Log.d("Jordan", "onError errorBody : " + error.getErrorBody());
                                        Log.d("Jordan", "onError errorDetail : " + error.getErrorDetail());


                                    } else {
                                        Log.d("Jordan", "onError errorDetail : " + error.getErrorDetail());
                                    }
                                    BasePage.toastValidationMessage(MoneyTransferSendConfirm.this, getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                                }
                            });


                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });


        // Submit sends the typed OTP with request type ETOS to complete the pending transfer.
        btn_otp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {

                    String OTP = editOTP.getText().toString();

                    // The OTP is checked before MTTrnID, so an empty field is reported even when
                    // no transaction id exists.
                    if (OTP.isEmpty() == true) {
                        BasePage.toastValidationMessage(MoneyTransferSendConfirm.this, "Please Enter OTP", com.norvalia.R.drawable.error);
                        editOTP.requestFocus();
                        return;
                    }

                    if (MTTrnID.isEmpty() == true) {
                        BasePage.toastValidationMessage(MoneyTransferSendConfirm.this, "Trn ID Not Found", com.norvalia.R.drawable.error);
                        editOTP.requestFocus();
                        return;
                    }

                    String sid = ResponseString.getMobno();
                    String pass = ResponseString.getSmspwd();
                    // Only the OTP is typed by the user, so it is escaped before it goes into the
                    // XML. For example, "1<2" is sent as "1&lt;2". The other values are trimmed
                    // and inserted as they are.
                    String param = "<MRREQ><REQTYPE>ETOS</REQTYPE><MOBILENO>" + sid.trim() + "</MOBILENO><SMSPWD>" + pass.trim() + "</SMSPWD><CM>" + SenderDetailGeSe.getSenderMobno().trim() + "</CM><MID>" + MTTrnID.trim() + "</MID><OTP>" + TextUtils.htmlEncode(OTP) + "</OTP></MRREQ>";

                    // The request is built and posted in the same way as resend and cancel; only
                    // the request type, the extra OTP element and the action name differ.
                    String SOAP_ACTION = "EKO_TrnOTPSubmit";
                    BasePage bp = new BasePage();
                    String requestStr = bp.soapRequestdata(param, SOAP_ACTION);
                    BasePage.showProgressDialog(MoneyTransferSendConfirm.this);
                    AndroidNetworking.post(CommonSettingGeSe.getURL() + "Service.asmx")
                            .setContentType("application/soap+xml")//use this for SOAP
                            .addByteBody(requestStr.getBytes())
                            .setTag(SOAP_ACTION)
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsString(new StringRequestListener() {
                                @Override
                                public void onResponse(String response) {
                                    if (!response.isEmpty()) {
                                        try {
                                            JSONObject xmlToJson = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                                            JSONObject jsonObject = xmlToJson.getJSONObject("MRRESP");

                                            int stcode = jsonObject.getInt("STCODE");
                                            BasePage.closeProgressDialog();
                                            // On success, STMSG, REMAINING, USED, BALANCE,
                                            // DISCOUNT and OS are stored in static holders so they
                                            // outlive this activity; if any key is missing,
                                            // getString throws into the catch and shows an error
                                            // even though STCODE was 0.
                                            if (stcode == 0) {
                                                ResponseString.setStmsg(jsonObject.getString("STMSG"));
                                                SenderDetailGeSe.setSenderRemaining(jsonObject.getString("REMAINING"));
                                                SenderDetailGeSe.setSenderUsed(jsonObject.getString("USED"));

                                                ResponseString.setBal(jsonObject.getString("BALANCE"));
                                                ResponseString.setCommision(jsonObject.getString("DISCOUNT"));
                                                ResponseString.setOutstanding(jsonObject.getString("OS"));
                                                editOTP.setText("");
                                                // The message shown is the STMSG just stored in
                                                // ResponseString.
                                                AlertDialog alertDialog = new AlertDialog.Builder(MoneyTransferSendConfirm.this)
                                                        .setTitle(CommonSettingGeSe.getAppName())
                                                        .setCancelable(false)
                                                        .setIcon(com.norvalia.R.drawable.success)
                                                        .setMessage(ResponseString.getStmsg())
                                                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                            // The home UI is refreshed and a local "goBack"
                                                            // broadcast reaches any receiver registered for that
                                                            // action in this app before the activity finishes.
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                                BasePage.updateHomeUI(MoneyTransferSendConfirm.this);
                                                                Intent intent = new Intent("goBack");
                                                                LocalBroadcastManager.getInstance(MoneyTransferSendConfirm.this).sendBroadcast(intent);
                                                                MoneyTransferSendConfirm.this.finish();
                                                            }
                                                        })
                                                        .create();

                                                alertDialog.show();

                                            } else {
                                                // A rejected OTP keeps the screen in OTP mode with
                                                // the typed value still in the field.
                                                BasePage.toastValidationMessage(MoneyTransferSendConfirm.this, jsonObject.getString("STMSG"), com.norvalia.R.drawable.error);
                                            }

                                        } catch (Exception e) {
                                            BasePage.closeProgressDialog();
                                            BasePage.toastValidationMessage(MoneyTransferSendConfirm.this, getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                                            e.printStackTrace();
                                        }
                                    } else {
                                        BasePage.closeProgressDialog();
                                        BasePage.toastValidationMessage(MoneyTransferSendConfirm.this, getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                                    }
                                }

                                @Override
                                public void onError(ANError error) {
                                    // handle error
                                    BasePage.closeProgressDialog();
                                    if (error.getErrorCode() != 0) {
                                        // received error from server
                                        Log.d("Jordan", "onError errorCode : " + error.getErrorCode());
                                        Log.d("Jordan", "onError errorBody : " + error.getErrorBody());
                                        Log.d("Jordan", "onError errorDetail : " + error.getErrorDetail());


                                    } else {
                                        Log.d("Jordan", "onError errorDetail : " + error.getErrorDetail());
                                    }
                                    BasePage.toastValidationMessage(MoneyTransferSendConfirm.this, getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                                }
                            });


                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Send checks for a location fix, then for connectivity, then starts the transaction
        // request; the reply decides whether the transfer completes, needs an OTP, or fails.
        btn_send.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {

                    // no location fix has been received yet
                    if (longitude == null || latitude == null || accuracy == null
                            || (longitude.isEmpty() == true && latitude.isEmpty() == true && accuracy.isEmpty() == true)) {
                        BasePage.toastValidationMessage(MoneyTransferSendConfirm.this, "Location detail not found", com.norvalia.R.drawable.error);
                        return;
                    }

                    if (BasePage.isInternetConnected(MoneyTransferSendConfirm.this)) {

                        // run reads its status and message from ResponseString rather than from
                        // result, so both must be stored there before the callback fires.
                        callback callbackCheckBalance = new callback() {

                            @Override
                            public void run(String result) {
                                String stcode = ResponseString.getStcode();
                                // Status "0" means the transfer completed without an OTP step, so
                                // the screen ends through the same dialog-and-broadcast path as a
                                // successful OTP submit.
                                if (stcode.equalsIgnoreCase("0")) {
                                    BasePage.closeProgressDialog();
                                    otpSend = false;
                                    AlertDialog alertDialog = new AlertDialog.Builder(MoneyTransferSendConfirm.this)
                                            .setTitle(CommonSettingGeSe.getAppName())
                                            .setCancelable(false)
                                            .setIcon(com.norvalia.R.drawable.success)
                                            .setMessage(ResponseString.getStmsg())
                                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    BasePage.updateHomeUI(MoneyTransferSendConfirm.this);
                                                    Intent intent = new Intent("goBack");
                                                    LocalBroadcastManager.getInstance(MoneyTransferSendConfirm.this).sendBroadcast(intent);
                                                    MoneyTransferSendConfirm.this.finish();
                                                }
                                            })
                                            .create();

                                    alertDialog.show();

                                } else if (stcode.equalsIgnoreCase("5")) {
                                    // OTP required: message is "text$...$transactionId"
                                    editOTP.setVisibility(View.VISIBLE);
                                    TIL_OTP.setVisibility(View.VISIBLE);
                                    ll_otp.setVisibility(View.VISIBLE);
                                    ll_send.setVisibility(View.GONE);
                                    otpSend = true;
                                    // "\\$" is escaped because split takes a regex, where a bare $
                                    // is an end anchor; for "OTP sent$x$12345" the parts are "OTP
                                    // sent", "x" and "12345", so MTTrnID becomes "12345" and the
                                    // toast shows "OTP sent". A message with fewer than three
                                    // parts makes index 2 throw.
                                    MTTrnID = ResponseString.getStmsg().split("\\$")[2];
                                    BasePage.closeProgressDialog();
                                    BasePage.toastValidationMessage(MoneyTransferSendConfirm.this, ResponseString.getStmsg().split("\\$")[0], com.norvalia.R.drawable.success);
                                } else {
                                    // Any other status is a failure: the send screen stays visible
                                    // and the server message is shown as an error.
                                    otpSend = false;
                                    BasePage.closeProgressDialog();
                                    BasePage.toastValidationMessage(MoneyTransferSendConfirm.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                                }
                            }
                        };
                        // A new request object is made for each click and carries the schedule
                        // choice and the location strings in the order latitude, longitude,
                        // accuracy.
                        AsyncMTSendMoney asyncMTSendMoney = new AsyncMTSendMoney(MoneyTransferSendConfirm.this, callbackCheckBalance, impsSchedule.isChecked(), latitude, longitude, accuracy);
                        // onPreExecute is called directly with the SOAP action name for the
                        // transaction request.
                        asyncMTSendMoney.onPreExecute("EKO_TransactionRequest");

                    } else {
                        BasePage.toastValidationMessage(MoneyTransferSendConfirm.this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
                    }

                } catch (Exception ex) {
                    // Exceptions thrown while setting up the send are logged to Crashlytics as
                    // well as printed; the user gets no message.
                    ex.printStackTrace();
                    Crashlytics.logException(ex);
                }
            }
        });

    }

    /**
     * While an OTP is pending, back only shows a hint; the activity closes through the cancel,
     * submit or send dialogs. finish is called directly instead of super.onBackPressed.
     */
    @Override
    public void onBackPressed() {
        if (!otpSend)
            this.finish();
        else
            Toast.makeText(MoneyTransferSendConfirm.this, "Click On Cancel Button", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onLocationPermissionGranted() {
        // Only a toast; the location fix comes from the request made in onCreate.
        Toast.makeText(MoneyTransferSendConfirm.this, "Permission Granted", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onLocationPermissionDenied() {
        Toast.makeText(MoneyTransferSendConfirm.this, "Permission Denied", Toast.LENGTH_LONG).show();
        // Repeats the single-fix request so Send can still get a location after a denial.
        requestSingleLocationFix(easyLocationRequest);
    }

    @Override
    public void onLocationReceived(Location location) {
        // The doubles are turned into strings by concatenation, so a latitude of 28.5 becomes
        // "28.5"; getAccuracy is in metres, and each new fix overwrites all three values.
        latitude = "" + location.getLatitude();
        longitude = "" + location.getLongitude();
        accuracy = "" + location.getAccuracy();
    }

    @Override
    public void onLocationProviderEnabled() {
        // Only informs the user; the fix itself still comes from onLocationReceived.
        Toast.makeText(MoneyTransferSendConfirm.this, "Provider Enabled", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onLocationProviderDisabled() {
        // Only informs the user; coordinates from an earlier fix stay in the fields, so Send can
        // still use them.
        Toast.makeText(MoneyTransferSendConfirm.this, "Provider Disabled", Toast.LENGTH_LONG).show();
    }
}
