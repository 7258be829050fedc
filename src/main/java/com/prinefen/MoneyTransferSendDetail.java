/*
 * Collects a transfer amount, an SMS PIN and an NEFT or IMPS choice for the first recipient in the
 * static RecepientDetailGeSe list, then asks the server for the transaction charge before the
 * transfer goes ahead. A Submit click validates the input and stores the amount and mode in
 * RecepientDetailGeSe. It then builds an EGTC XML request, wraps it with soapRequestdata and posts
 * it through the shared Volley queue. A status code of "0" opens MoneyTransferSendConfirm with the
 * server message as the "charges" extra and closes this screen. Any other outcome closes the
 * progress dialog and shows an error toast.
 */
package com.prinefen;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;
import com.prinefen.MTBeans.RecepientDetailGeSe;
import com.prinefen.MTBeans.SenderDetailGeSe;

import org.json.JSONObject;

public class MoneyTransferSendDetail extends MTBasePage {
    TextView txtName, txtMobno;
    EditText editamount, editsmspin;
    /**
     * Hold the text from the most recent Submit click, so they change on each click.
     */
    String amount = "", smspin = "";
    TextInputLayout smspin_textInputLayout;
    int htvStatus;
    BasePage baseP;
    Button btnSubmit;
    RadioButton rb_neft, rb_imps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moneytransfer_send_detail);
        btnSubmit = findViewById(R.id.btnSubmit);
        txtName = findViewById(R.id.rec_name);
        txtMobno = findViewById(R.id.rec_mobno);
        editamount = findViewById(R.id.amount);
        editsmspin = findViewById(R.id.smspin);
        smspin_textInputLayout =  findViewById(R.id.mt_smspin);
        rb_neft = findViewById(R.id.radio1);
        rb_imps = findViewById(R.id.radio2);
        // Used for the PIN check, the SOAP wrapping, error text and the recharge status menu
        // action.
        baseP = new BasePage();

        smspin_textInputLayout.setVisibility(View.VISIBLE);
        editsmspin.setVisibility(View.VISIBLE);

        // The recipient list must hold at least one entry before this screen starts, because
        // element 0 is read here without a size check and is also the recipient number sent in the
        // request.
        txtName.setText(RecepientDetailGeSe.getRecepientArray().get(0).getRecepientName());
        txtMobno.setText(RecepientDetailGeSe.getRecepientArray().get(0).getRecepientMob());
        htvStatus = RecepientDetailGeSe.getRecepientArray().get(0).getOTPVerifyStatus();

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Double amountValue;
                amount = editamount.getText().toString();
                smspin = editsmspin.getText().toString();
                // The value stays 0.0 for empty input and for input that is not a number, such as
                // ".", so the empty check must come first for the right message to show. Input
                // ".", "0" or "-5" fails the second check.
                amountValue = 0.0;
                if (!amount.isEmpty()) {
                    try {
                        amountValue = Double.parseDouble(amount);
                    } catch (NumberFormatException ignored) {
                        // not a number: the value stays 0.0
                    }
                }
                if (amount.isEmpty()) {
                    BasePage.toastValidationMessage(MoneyTransferSendDetail.this,getResources().getString(com.norvalia.R.string.plsenteramnt),com.norvalia.R.drawable.error);
                    editamount.requestFocus();
                } else if (amountValue <= 0) {
                    BasePage.toastValidationMessage(MoneyTransferSendDetail.this,getResources().getString(com.norvalia.R.string.plsentercrectamnt),com.norvalia.R.drawable.error);
                    editamount.requestFocus();
                }  else {

                    String smsPin = editsmspin.getText().toString();

                    // Runs only after the amount passes both checks, so a bad amount is reported
                    // before any PIN problem.
                    if (!baseP.checkSMSPin(MoneyTransferSendDetail.this, smsPin)) {
                        BasePage.toastValidationMessage(MoneyTransferSendDetail.this,BasePage.ErrorSMSPin, com.norvalia.R.drawable.error);
                        editsmspin.requestFocus();
                    }
                    else
                    {
                        // Saved in shared static state before the request is sent, so it is set
                        // even when the charge request later fails.
                        RecepientDetailGeSe.setRecepientAmount(amount);
                        // Mode 1 (NEFT) is the default whenever the IMPS radio is not checked, so
                        // a screen with neither radio checked also sends NEFT.
                        int modeid = 1;
                        if (rb_imps.isChecked()) {
                            RecepientDetailGeSe.setTrnMode("IMPS");
                            modeid = 2;
                        } else {
                            RecepientDetailGeSe.setTrnMode("NEFT");
                        }
                        try {
                            BasePage.showProgressDialog(MoneyTransferSendDetail.this);

                            String RequestType = "EGTC";

                            // AMT carries the raw typed text, not the parsed double. For example,
                            // "1e3" passes the check as 1000.0 but is sent as "1e3". LOGID takes
                            // the request id kept in SenderDetailGeSe.
                            String xmldata = "<MRREQ><REQTYPE>" + RequestType + "</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD><AMT>" + amount + "</AMT><MODE>"+modeid+"</MODE><CM>" + SenderDetailGeSe.getSenderMobno() + "</CM><RNO>" + RecepientDetailGeSe.getRecepientArray().get(0).getRecepientNo() + "</RNO><LOGID>" + SenderDetailGeSe.getEKORequestId() + "</LOGID></MRREQ>";
                            String req = baseP.soapRequestdata(xmldata,"EKO_GetTransactionCharge");
                            final String requestURL = CommonSettingGeSe.getURL() + "service.asmx";

                            StringRequest strreq = new StringRequest(Request.Method.POST, requestURL, new Response.Listener<String>() {
                                @Override
                                public void onResponse(String Response) {

                                    Log.d("482", Response);
                                    // Drops any other queued request with the same tag that is
                                    // still pending, so a second Submit click that was already
                                    // queued does not deliver another response.
                                    AppController.getInstance().getRequestQueue().cancelAll("trnCharge_Req");
                                    if (Response != null && !Response.isEmpty()) {

                                        try {
                                            // The JSON payload is embedded in the SOAP response
                                            String newresp = Response.substring(Response.indexOf("{"), Response.lastIndexOf("}") + 1);
                                            JSONObject jsonObject = new JSONObject(newresp);
                                            JSONObject jsonObj = jsonObject.getJSONObject("MRRESP");
                                            String stcode = jsonObj.getString("STCODE");

                                            ResponseString.setStcode(stcode);


                                            // Only the exact string "0" counts as success. For
                                            // example, a server code of "1" goes to the else
                                            // branch and toasts the server's STMSG.
                                            if (stcode.equals("0"))
                                            {
                                                String msg = jsonObj.getString("STMSG");
                                                ResponseString.setStmsg(msg);
                                                BasePage.closeProgressDialog();
                                                Intent intent = new Intent(MoneyTransferSendDetail.this, MoneyTransferSendConfirm.class);
                                                intent.putExtra("charges",ResponseString.getStmsg());
                                                startActivity(intent);
                                                // Removes this activity from the back stack, so
                                                // pressing Back on the confirm screen does not
                                                // return to this form.
                                                finish();
                                            }
                                            else
                                            {
                                                BasePage.closeProgressDialog();
                                                ResponseString.setStmsg(jsonObj.getString("STMSG"));
                                                BasePage.toastValidationMessage(MoneyTransferSendDetail.this,ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Crashlytics.logException(e);
                                            BasePage.closeProgressDialog();
                                            BasePage.toastValidationMessage(MoneyTransferSendDetail.this,"482"+ "  " + getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                                        }
                                    } else {
                                        BasePage.closeProgressDialog();
                                        BasePage.toastValidationMessage(MoneyTransferSendDetail.this,"482"+ "  " + getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    VolleyLog.d("482", "Error: " + error.getMessage());
                                    Crashlytics.logException(error);
                                    BasePage.closeProgressDialog();
                                    // ErrorChecking turns the Volley error into the toast text,
                                    // using the same 482 code as the other failure paths.
                                    BasePage.toastValidationMessage(MoneyTransferSendDetail.this,baseP.ErrorChecking(MoneyTransferSendDetail.this,"482", error), com.norvalia.R.drawable.error);
                                }
                            }) {

                                @Override
                                public byte[] getBody() throws AuthFailureError {

                                    // The SOAP envelope built before the request is sent as the
                                    // body, encoded with the platform default charset.
                                    return req.getBytes();
                                }

                                @Override
                                public String getBodyContentType() {

                                    return "application/soap+xml";
                                }
                            };


                            // Allows one retry after the first timeout, so the charge request can
                            // reach the server up to twice.
                            strreq.setRetryPolicy(
                                    new DefaultRetryPolicy(Constants.connectTimeout, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                            // The tag must match the one passed to cancelAll in onResponse.
                            AppController.getInstance().addToRequestQueue(strreq, "trnCharge_Req");
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                            Crashlytics.logException(ex);
                        }
                    }
                }
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(com.norvalia.R.menu.menu_rt, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if (id == com.norvalia.R.id.action_signout) {

            // Sign-out goes through a local broadcast on the "drawer_menu" action with the logout
            // label, and is handled by whichever receiver is registered for that action.
            Intent intent = new Intent("drawer_menu");
            intent.putExtra("menu_name",getResources().getString(com.norvalia.R.string.btn_logout));
            LocalBroadcastManager.getInstance(MoneyTransferSendDetail.this).sendBroadcast(intent);
        } else if (id == com.norvalia.R.id.action_recharge_status) {
            baseP.lastRechargeStatus(MoneyTransferSendDetail.this);
        }
        // Reports every menu item as handled, including ids not matched above.
        return true;
    }
    @Override
    public void onBackPressed() {
        finish();
    }

}
