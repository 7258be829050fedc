/*
 * Collects a new payee's bank, account number, IFSC, name and mobile number, and registers that
 * payee through SOAP calls to the DMRService endpoint, sometimes followed by an OTP step. The bank
 * picker is filled from a local table, or from the server when that table is empty or the refresh
 * link is tapped. Picking a bank sets selectedbankID, fills the IFSC field and decides whether the
 * verify button is enabled. Verify fetches the account holder's name and reloads the balance.
 * Submit either opens a bottom-sheet OTP dialog, whose submit and resend actions reuse the
 * newRecpNo from that reply, or completes at once. Every reply is read the same way: the JSON is
 * cut out of the response text, MRRESP.STCODE 0 means success, and STMSG holds either the payload
 * or the error text.
 */
package com.solritra.payumoneytransfer;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.norvalia.AsyncLib.AsynctaskgetBalance;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.callback;
import com.norvalia.awesomedialoglibrary.AwesomeSuccessDialog;
import com.norvalia.awesomedialoglibrary.interfaces.Closure;
import com.norvalia.kmpautotextview.KMPAutoComplTextView;
import com.norvalia.sRequestClass;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.crashlytics.android.Crashlytics;
import com.github.javiersantos.bottomdialogs.BottomDialog;
import com.solritra.payumoneytransfer.Beans.PayUBankGeSe;
import com.solritra.payumoneytransfer.Beans.PayURecepientDetailGeSe;
import com.solritra.payumoneytransfer.DBHelper.PayUDatabaseHelper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity built on PayUBasePage, whose inherited showErrorDialog and showSuccessDialog give all
 * user feedback here. Shared state links the flows: the bank lists feed the picker, selectedbankID
 * gates both buttons, newRecpNo links submit to the OTP dialog, and RecpArrayList carries the
 * result back to the caller.
 */
public class PayUAddRecipient extends PayUBasePage{
    private Button btnSubmit, btnVerify;
    private EditText editIFSC, editAcNo, editRecName, editRecMobno;
    /**
     * Bank name picker. Its choices are exactly bankNameList, set after each local load or server
     * fetch, and its popup click is the only place that sets selectedbankID.
     */
    private KMPAutoComplTextView autoCompleteBank;
    private TextView txtupdateBank,txt_verifycharge;
    /**
     * Full bank records, filled alongside bankNameList from the same cursor rows or JSON entries.
     * The two lists therefore hold the same banks in the same order, and the popup handler looks
     * up a picked name here.
     */
    private ArrayList<PayUBankGeSe> bankArray;
    private String TAG = "PayUAddRecipient";
    /**
     * Instance of BasePage used only for soapRequestdata, which wraps each request string into the
     * SOAP body. The progress, connectivity and home-update helpers are called statically on
     * BasePage instead.
     */
    private BasePage basePage;
    /**
     * Bank id of the last picked bank. It stays 0 until a popup pick matches an entry in
     * bankArray, and both verify and submit refuse to send while it is 0.
     */
    private int selectedbankID;
    PayUSessionManager session;
    /**
     * Recipient list taken from the latest successful add reply. It is cleared and refilled on
     * each success, and when it is non-empty, onBackPressed returns it to the caller.
     */
    private ArrayList<PayURecepientDetailGeSe> RecpArrayList;
    /**
     * Built anew by each submit reply that asks for an OTP, so it is null until the first such
     * reply. The OTP view's cancel and submit buttons only become reachable once it has been
     * shown.
     */
    private BottomDialog btmOTPDialog;
    /**
     * Inflated once in onCreate and reused as the custom view of every OTP dialog, so text typed
     * into editOTP survives between dialogs unless it is cleared explicitly.
     */
    private View otpCustomView;
    private EditText editOTP;
    /**
     * Recipient number (RNO) from an add reply that needs an OTP. Both OTP submit and resend send
     * it back, and it is set to "0" whenever the add completes without an OTP.
     */
    private String newRecpNo;
    private TextView resendOTPtxt;
    /**
     * Bank names in the same order as bankArray; this is the list handed to the picker.
     */
    private ArrayList<String> bankNameList;
    /**
     * Binds the views, loads the bank list, builds the OTP view and attaches every click handler.
     * The only network call made here directly is the bank list fetch, and only when the local
     * table has no rows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payu_addrecepients);

        autoCompleteBank = findViewById(R.id.autoCompleteBank);
        // Puts the cursor in the bank picker first, since choosing a bank fills the IFSC field and
        // decides whether verify is enabled.
        autoCompleteBank.requestFocus();
        editAcNo = findViewById(R.id.acno);
        editIFSC = findViewById(R.id.ifsc);
        editRecName = findViewById(R.id.rec_name);
        editRecMobno = findViewById(R.id.rec_mobno);
        btnVerify = findViewById(R.id.btnVerify);
        btnSubmit = findViewById(R.id.btnSubmit);
        txt_verifycharge = findViewById(R.id.txt_verifycharge);
        txtupdateBank = findViewById(R.id.updateBank);
        bankArray = new ArrayList<>();
        basePage = new BasePage();
        RecpArrayList = new ArrayList<>();
        bankNameList = new ArrayList<>();
        session = new PayUSessionManager(this);
        // The charge shown is the raw string stored in the session. If nothing is stored, the
        // label ends with "Rs. " followed by nothing.
        txt_verifycharge.setText("A/c Verify Charge Rs. " + session.getString(PayUSessionManager.PREFS_Verify_Charge_KEY,""));

        // Local database helper used only for this read. It is closed in the finally block below,
        // whether or not the read succeeds.
        PayUDatabaseHelper dbPayBank= new PayUDatabaseHelper(this);
        // Prefills the recipient mobile field with the sender's stored mobile number. The user can
        // overwrite it before verify or submit.
        editRecMobno.setText(session.getString(PayUSessionManager.PREFS_Sender_Mob_No_KEY,""));
        try {
                /* fill dropdown from local database */
            String[] strbank = {"BankID", "BankName", "IFSCStatus", "ACC_VER"};
            // Reads the four columns the bank record needs, ordered by BankID ascending, so the
            // picker lists banks in id order rather than by name.
            Cursor cr_BankList = dbPayBank.GetDetail(DatabaseHelper.sqtable_PayUBank, strbank, null,
                    null, "BankID ASC");

            // A cursor with rows fills both lists from local data. A null or empty result falls
            // through to the server fetch instead.
            if (cr_BankList != null && cr_BankList.getCount() > 0)
            {
                if (cr_BankList.moveToFirst()) {

                    do {
                        PayUBankGeSe gsBank = new PayUBankGeSe();
                        gsBank.setBankId(cr_BankList.getInt(cr_BankList
                                .getColumnIndex("BankID")));
                        gsBank.setBankName(cr_BankList.getString(cr_BankList
                                .getColumnIndex("BankName")));
                        gsBank.setIFSCCode(cr_BankList.getString(cr_BankList
                                .getColumnIndex("IFSCStatus")));
                        // ACC_VER is read as an int. The popup handler later disables verify for a
                        // bank whose value is 0.
                        gsBank.setAccountVerification(cr_BankList.getInt(cr_BankList
                                .getColumnIndex("ACC_VER")));
                        bankArray.add(gsBank);
                        // The name is added in the same pass as the record, which keeps
                        // bankNameList[i] and bankArray[i] pointing to the same bank.
                        bankNameList.add(cr_BankList.getString(cr_BankList
                                .getColumnIndex("BankName")));
                    } while (cr_BankList.moveToNext());
                }
                // The picker gets the names only after the loop, so it sees the complete list at
                // once.
                autoCompleteBank.setDatas(bankNameList);
            }
            else
            {
                // Asynchronous: the picker stays empty until the server reply arrives and
                // GetPayUBankListServer fills the lists and the local table.
                GetPayUBankListServer();
            }
            cr_BankList.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            // Runs after both the normal path and the catch, so the helper is closed even when
            // reading a column throws.
            dbPayBank.close();
        }

        // Resolves a picked name back to its bank record. This sets the id sent in requests, the
        // default IFSC and whether account verification is offered.
        autoCompleteBank.setOnPopupItemClickListener(new KMPAutoComplTextView.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(CharSequence text, int position) {
                if (bankArray.size() > 0) {
                    // The loop does not stop at the first match. If two entries share a name, the
                    // id, IFSC and verify state of the last one are what remain.
                    for (int j = 0; j < bankArray.size(); j++)
                    {
                        if(bankArray.get(j).getBankName().equals(text))
                        {
                            selectedbankID = bankArray.get(j).getBankId();
                            // The IFSC comes from the bank record (the IFSCStatus column locally,
                            // or MASTERIFSC from the server). The user can still edit the field
                            // before sending.
                            editIFSC.setText(bankArray.get(j).getIFSCCode());
                            // Verification is offered only for banks whose flag is nonzero. For
                            // example, ACC_VER 0 disables the button and ACC_VER 1 enables it.
                            if(bankArray.get(j).getAccountVerification()==0)
                            {
                                btnVerify.setEnabled(false);
                            }
                            else {
                                btnVerify.setEnabled(true);
                            }
                        }
                    }
                }

            }
        });
        // The OTP view is set up inside its own try. If inflating or binding fails, the common
        // error is shown, but the remaining listeners below are still attached.
        try {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent because it is not part of this screen's layout; each OTP
            // dialog adopts it as its custom view.
            otpCustomView = inflater.inflate(R.layout.payu_otp_custom_layout, null);
            Button cancelButton = otpCustomView.findViewById(R.id.bottomDialog_cancel);
            Button submitButton = otpCustomView.findViewById(R.id.bottomDialog_submit);
            editOTP = otpCustomView.findViewById(R.id.benOTP);
            resendOTPtxt = otpCustomView.findViewById(R.id.resendOTPTxt);

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears the typed OTP before closing, so the next dialog built on this shared
                    // view starts empty. newRecpNo is left as it was.
                    editOTP.setText("");
                    btmOTPDialog.dismiss();
                }
            });

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final String otp = editOTP.getText().toString();
                    // A blank OTP is rejected locally with a message, and no request is sent.
                    if (otp.isEmpty()||otp.equals("")) {
                        showErrorDialog(PayUAddRecipient.this, "Kindly Enter OTP");
                    } else {
                        BasePage.showProgressDialog(PayUAddRecipient.this);
                        // Request code "NSABOTP" with the sender's mobile, the recipient number
                        // kept from the add reply, and the typed OTP. It is then wrapped as the
                        // body of the PYU_SubmitABOTP SOAP operation.
                        String request = sRequestClass.getNTDDetail("NSABOTP",session.getString(PayUSessionManager.PREFS_Sender_Mob_No_KEY,""), newRecpNo, otp);
                        String mRequest = basePage.soapRequestdata(request, "PYU_SubmitABOTP");
                        // Every call in this class posts this way: SOAP 1.2 content type, to
                        // DMRService.asmx under the configured base URL, with the operation name
                        // as the request tag.
                        AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                                .setContentType("application/soap+xml")
                                .addByteBody(mRequest.getBytes())
                                .setTag("PYU_SubmitABOTP")
                                .setPriority(Priority.HIGH).build()
                                .getAsString(new StringRequestListener() {
                                    @Override
                                    public void onResponse(String response) {
                                        Log.d(TAG, response);
                                        // Parsing runs only when the response has text; an empty
                                        // body leads to no further action here.
                                        if (!response.isEmpty()) {
                                            try {
                                                // The progress dialog is closed before parsing
                                                // starts, so it is already gone if any step below
                                                // throws.
                                                BasePage.closeProgressDialog();
                                                // The JSON sits inside the SOAP envelope, so
                                                // everything from the first '{' through the last '}'
                                                // is kept. For example,
                                                // "<r>{"MRRESP":{"STCODE":0}}</r>" gives '{' at
                                                // index 3 and cuts out {"MRRESP":{"STCODE":0}}. A
                                                // response with no brace makes indexOf return -1,
                                                // substring throws, and the catch shows the common
                                                // error.
                                                JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                                                Log.d(TAG, "" + jsonObject);
                                                JSONObject mrresp = jsonObject.getJSONObject("MRRESP");

                                                // STCODE 0 is success. For any other code, STMSG is
                                                // shown as the error message.
                                                if (mrresp.getInt("STCODE") == 0) {
                                                    // The list is cleared before refilling so it holds
                                                    // only this reply's recipients, not an earlier
                                                    // snapshot.
                                                    RecpArrayList.clear();
                                                    // STMSG is a JSON array when there are several
                                                    // recipients and a single object when there is one,
                                                    // so its type is checked before reading. Any other
                                                    // type leaves the list empty.
                                                    Object recpobj = mrresp.get("STMSG");
                                                    if(recpobj instanceof JSONArray){
                                                        JSONArray jsonArray = mrresp.getJSONArray("STMSG");
                                                        for (int i = 0; i < jsonArray.length(); i++) {
                                                            JSONObject recpObj = jsonArray.getJSONObject(i);
                                                            PayURecepientDetailGeSe recepientDetailGeSe = new PayURecepientDetailGeSe();
                                                            recepientDetailGeSe.setRecepientNo(recpObj.getString("RNO"));
                                                            recepientDetailGeSe.setRecepientId(recpObj.getString("RID"));
                                                            recepientDetailGeSe.setRecepientName(recpObj.getString("RNM"));
                                                            recepientDetailGeSe.setRecepientMob(recpObj.getString("RMNO"));
                                                            recepientDetailGeSe.setRecepientBank(recpObj.getString("RBNM"));
                                                            recepientDetailGeSe.setRecepientIFSC(recpObj.getString("RIFSC"));
                                                            recepientDetailGeSe.setRecepientAcNo(recpObj.getString("RACNO"));
                                                            // ASTATUS is read as an int and the other fields as
                                                            // strings. A missing key throws, which skips the
                                                            // success dialog, shows the common error, and may
                                                            // leave the list partly filled.
                                                            recepientDetailGeSe.setAPIStatus(recpObj.getInt("ASTATUS"));

                                                            RecpArrayList.add(recepientDetailGeSe);
                                                        }
                                                    }
                                                    else if(recpobj instanceof JSONObject){
                                                        JSONObject recpObj = mrresp.getJSONObject("STMSG");
                                                        PayURecepientDetailGeSe recepientDetailGeSe = new PayURecepientDetailGeSe();
                                                        recepientDetailGeSe.setRecepientNo(recpObj.getString("RNO"));
                                                        recepientDetailGeSe.setRecepientId(recpObj.getString("RID"));
                                                        recepientDetailGeSe.setRecepientName(recpObj.getString("RNM"));
                                                        recepientDetailGeSe.setRecepientMob(recpObj.getString("RMNO"));
                                                        recepientDetailGeSe.setRecepientBank(recpObj.getString("RBNM"));
                                                        recepientDetailGeSe.setRecepientIFSC(recpObj.getString("RIFSC"));
                                                        recepientDetailGeSe.setRecepientAcNo(recpObj.getString("RACNO"));
                                                        recepientDetailGeSe.setAPIStatus(recpObj.getInt("ASTATUS"));

                                                        RecpArrayList.add(recepientDetailGeSe);
                                                    }

                                                    // After success the whole form and the OTP field are
                                                    // emptied, so nothing carries over if the screen
                                                    // stays open.
                                                    autoCompleteBank.setText("");
                                                    editAcNo.setText("");
                                                    editIFSC.setText("");
                                                    editRecMobno.setText("");
                                                    editRecName.setText("");
                                                    editOTP.setText("");
                                                    // The OTP dialog is dismissed before the success
                                                    // dialog appears, so only one dialog is on screen.
                                                    btmOTPDialog.dismiss();
                                                    // The success dialog cannot be cancelled, so it
                                                    // closes only through OK. OK finishes with RESULT_OK
                                                    // but without the recipient list; only onBackPressed
                                                    // attaches that list.
                                                    new AwesomeSuccessDialog(PayUAddRecipient.this)
                                                            .setTitle(CommonSettingGeSe.getAppName())
                                                            .setMessage("Beneficiary added successfully")
                                                            .setColoredCircle(com.norvalia.R.color.dialogSuccessBackgroundColor)
                                                            .setDialogIconAndColor(com.norvalia.R.drawable.ic_success, com.norvalia.R.color.white)
                                                            .setCancelable(false)
                                                            .setPositiveButtonText(getString(com.norvalia.R.string.dialog_ok_button))
                                                            .setPositiveButtonbackgroundColor(com.norvalia.R.color.dialogSuccessBackgroundColor)
                                                            .setPositiveButtonTextColor(com.norvalia.R.color.white)
                                                            .setPositiveButtonClick(new Closure() {
                                                                @Override
                                                                public void exec() {
                                                                    setResult(RESULT_OK);
                                                                    finish();
                                                                }
                                                            })
                                                            .show();

                                                } else {
                                                    // The server's own message is shown on failure, and
                                                    // the OTP dialog stays open so the user can retry or
                                                    // cancel.
                                                    showErrorDialog(PayUAddRecipient.this, mrresp.getString("STMSG"));
                                                }
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                                // Any parse or key error, including a missing
                                                // MRRESP, collapses into the generic error text.
                                                showErrorDialog(PayUAddRecipient.this, getResources().getString(com.norvalia.R.string.common_error));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(ANError anError) {
                                        // A nonzero error code means the server answered, so the
                                        // code and body are logged as well. Otherwise only the
                                        // error detail is available.
                                        if (anError.getErrorCode() != 0) {
                                            Log.d(TAG, "onError errorCode : " + anError.getErrorCode());
                                            Log.d(TAG, "onError errorBody : " + anError.getErrorBody());
                                            Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());
                                        } else {
                                            Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());
                                        }
                                        // The progress dialog is closed on network failure too,
                                        // before the error is shown.
                                        BasePage.closeProgressDialog();
                                        showErrorDialog(PayUAddRecipient.this, getResources().getString(com.norvalia.R.string.common_error));

                                    }
                                });
                    }
                }
            });

            // Asks the server to send the OTP again for the same recipient number. It uses code
            // "NROTP" with an empty OTP field.
            resendOTPtxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BasePage.showProgressDialog(PayUAddRecipient.this);
                    String request = sRequestClass.getNTDDetail("NROTP",session.getString(PayUSessionManager.PREFS_Sender_Mob_No_KEY,""), newRecpNo, "");
                    String mRequest = basePage.soapRequestdata(request, "PYU_ResendROTP");
                    AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                            .setContentType("application/soap+xml")
                            .addByteBody(mRequest.getBytes())
                            .setTag("PYU_ResendROTP")
                            .setPriority(Priority.HIGH).build()
                            .getAsString(new StringRequestListener() {
                                @Override
                                public void onResponse(String response) {
                                    Log.d(TAG, response);
                                    if (!response.isEmpty()) {
                                        try {
                                            BasePage.closeProgressDialog();
                                            // Same JSON extraction as the other replies: first '{'
                                            // through last '}' of the response.
                                            JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                                            Log.d(TAG, "" + jsonObject);
                                            JSONObject mrresp = jsonObject.getJSONObject("MRRESP");
                                            if (mrresp.getInt("STCODE") == 0) {
                                                // After one successful resend the link is disabled.
                                                // Nothing in this class enables it again, so each
                                                // screen allows a single successful resend.
                                                resendOTPtxt.setEnabled(false);
                                            }
                                            // STMSG is toasted on both success and failure, so the
                                            // user always sees the server's text.
                                            Toast.makeText(PayUAddRecipient.this, mrresp.getString("STMSG"), Toast.LENGTH_LONG).show();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                            // A malformed reply shows the generic error, and the
                                            // resend link keeps its current state.
                                            showErrorDialog(PayUAddRecipient.this, getResources().getString(com.norvalia.R.string.common_error));
                                        }
                                    }
                                }

                                @Override
                                public void onError(ANError anError) {
                                    if (anError.getErrorCode() != 0) {
                                        Log.d(TAG, "onError errorCode : " + anError.getErrorCode());
                                        Log.d(TAG, "onError errorBody : " + anError.getErrorBody());
                                        Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());
                                    } else {
                                        Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());
                                    }
                                    BasePage.closeProgressDialog();
                                    showErrorDialog(PayUAddRecipient.this, getResources().getString(com.norvalia.R.string.common_error));

                                }
                            });
                }
            });
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            showErrorDialog(PayUAddRecipient.this, getResources().getString(com.norvalia.R.string.common_error));
        }
        // Forces a fresh bank list from the server, replacing the local table and the picker's
        // data even when cached rows exist.
        txtupdateBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetPayUBankListServer();
            }
        });

        // Checks the account with the server before adding it. The server returns the account
        // holder's name, which is written into the name field.
        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String vaccno;
                String vifsccode;
                String vbenename;
                String vbenemobno;
                vaccno = editAcNo.getText().toString();
                vifsccode = editIFSC.getText().toString();
                vbenename = editRecName.getText().toString();
                vbenemobno = editRecMobno.getText().toString();

                // An empty picker and a typed name that was never picked from the popup both get
                // the same "select bank" message. The second case is caught by selectedbankID
                // still being 0.
                if(autoCompleteBank.getText().toString().isEmpty())
                {
                    showErrorDialog(PayUAddRecipient.this, getResources().getString(com.norvalia.R.string.plsselectbank));
                    autoCompleteBank.requestFocus();
                    return;
                }
                else if(selectedbankID==0)
                {
                    showErrorDialog(PayUAddRecipient.this, getResources().getString(com.norvalia.R.string.plsselectbank));
                    autoCompleteBank.requestFocus();
                    return;
                }

                // Account number is required. The beneficiary name is not checked here because the
                // server supplies it.
                if (vaccno.length() <= 0) {
                    showErrorDialog(PayUAddRecipient.this, "Please Enter Account No");
                    editAcNo.requestFocus();
                    return;
                }
                else if(vbenemobno.length()>1)
                {
                    // The mobile number is checked only when more than one character is entered,
                    // and then it must be exactly 10 characters. An empty field passes.
                    if(vbenemobno.length()!=10)
                    {
                        showErrorDialog(PayUAddRecipient.this, "Please Enter Beneficiary Mobile No");
                        editRecMobno.requestFocus();
                        return;
                    }

                }
                // The IFSC is required, whether prefilled from the picked bank or typed by the
                // user.
                if (vifsccode.length() <= 0) {
                    showErrorDialog(PayUAddRecipient.this, "Please Enter IFSC Code");
                    editIFSC.requestFocus();
                    return;
                }

                try {
                    // The request is built and sent only when BasePage reports a connection.
                    // Exceptions while building or sending are only printed.
                    if (BasePage.isInternetConnected(PayUAddRecipient.this)) {

                        BasePage.showProgressDialog(PayUAddRecipient.this);
                        // Request code "NVB". The argument order is sender mobile, name, bank id,
                        // account, IFSC, mobile, which differs from the order of the add request
                        // below.
                        String mRequestData = sRequestClass.getPayuVerifyDetail("NVB",session.getString(PayUSessionManager.PREFS_Sender_Mob_No_KEY,""),
                                vbenename, selectedbankID, vaccno, vifsccode, vbenemobno);

                        String request = basePage.soapRequestdata(mRequestData, "PYU_VerifyBeneficiary");

                        // A client with 3-minute connect, read and write timeouts is attached to
                        // this request only. The other calls in this class use the library's
                        // default client.
                        final OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                                .connectTimeout(3, TimeUnit.MINUTES)
                                .readTimeout(3, TimeUnit.MINUTES)
                                .writeTimeout(3, TimeUnit.MINUTES)
                                .build();

                        AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                                .setContentType("application/soap+xml")
                                .addByteBody(request.getBytes())
                                .setTag("PYU_VerifyBeneficiary")
                                .setOkHttpClient(okHttpClient)
                                .setPriority(Priority.HIGH).build()
                                .getAsString(new StringRequestListener() {
                                    @Override
                                    public void onResponse(String response) {
                                        Log.d(TAG, response);
                                        if (!response.isEmpty()) {
                                            try {
                                                BasePage.closeProgressDialog();
                                                JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                                                Log.d(TAG, "" + jsonObject);
                                                JSONObject mrresp = jsonObject.getJSONObject("MRRESP");
                                                // On success the server message is shown, the
                                                // balance is reloaded through setBalance, and the
                                                // name field is filled from RNM.
                                                if (mrresp.getInt("STCODE") == 0) {
                                                    showSuccessDialog(PayUAddRecipient.this, mrresp.getString("STMSG"));
                                                    setBalance();
                                                    // The returned name replaces whatever the user
                                                    // typed, so the later submit sends the
                                                    // server-confirmed name.
                                                    editRecName.setText(mrresp.getString("RNM"));
                                                } else {
                                                    // A failed verification leaves the form untouched,
                                                    // so the user can correct it and try again.
                                                    showErrorDialog(PayUAddRecipient.this, mrresp.getString("STMSG"));
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                BasePage.closeProgressDialog();
                                                // The progress dialog is closed again here in case
                                                // parsing failed before the close at the start of
                                                // the try.
                                                showErrorDialog(PayUAddRecipient.this, getResources().getString(com.norvalia.R.string.common_error));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(ANError anError) {
                                        if (anError.getErrorCode() != 0) {
                                            Log.d(TAG, "onError errorCode : " + anError.getErrorCode());
                                            Log.d(TAG, "onError errorBody : " + anError.getErrorBody());
                                            Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());
                                        } else {
                                            Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());
                                        }
                                        BasePage.closeProgressDialog();
                                        showErrorDialog(PayUAddRecipient.this, getResources().getString(com.norvalia.R.string.common_error));

                                    }
                                });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Registers the recipient. Validation is stricter than for verify: a name is required, and
        // the mobile must be exactly 10 characters, so an empty field is rejected.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String vaccno;
                String vifsccode;
                String vbenename;
                String vbenemobno;
                vaccno = editAcNo.getText().toString();
                vifsccode = editIFSC.getText().toString();
                vbenename = editRecName.getText().toString();
                vbenemobno = editRecMobno.getText().toString();

                // Same bank gate as verify: the text must be present and a popup pick must have
                // set a nonzero id.
                if(autoCompleteBank.getText().toString().isEmpty())
                {
                    showErrorDialog(PayUAddRecipient.this, getResources().getString(com.norvalia.R.string.plsselectbank));
                    autoCompleteBank.requestFocus();
                    return;
                }
                else if(selectedbankID==0)
                {
                    showErrorDialog(PayUAddRecipient.this, getResources().getString(com.norvalia.R.string.plsselectbank));
                    autoCompleteBank.requestFocus();
                    return;
                }

                if (vaccno.length() <= 0) {
                    showErrorDialog(PayUAddRecipient.this, "Please Enter Account No");
                    editAcNo.requestFocus();
                    return;
                }
                else if (vbenename.length() <= 0) {
                    showErrorDialog(PayUAddRecipient.this, "Please Enter Recepient Name");
                    editRecName.requestFocus();
                    return;
                }
                else if(vbenemobno.length()!=10)
                {
                    // Any length other than 10 is rejected, including an empty field and the
                    // one-character case that verify lets through.
                    showErrorDialog(PayUAddRecipient.this, "Please Enter Recepient Mobile No");
                    editRecMobno.requestFocus();
                    return;
                }
                else if (vifsccode.length() <= 0) {
                    showErrorDialog(PayUAddRecipient.this, "Please Enter IFSC Code");
                    editIFSC.requestFocus();
                    return;
                }

                try {
                    if (BasePage.isInternetConnected(PayUAddRecipient.this)) {

                        BasePage.showProgressDialog(PayUAddRecipient.this);
                        // Request code "NAB". The argument order is sender mobile, name, mobile,
                        // account, IFSC, bank id.
                        String mRequestData = sRequestClass.getBeneficiaryDetail("NAB",session.getString(PayUSessionManager.PREFS_Sender_Mob_No_KEY,""),
                                vbenename, vbenemobno, vaccno, vifsccode, selectedbankID);

                        String request = basePage.soapRequestdata(mRequestData, "PYU_AddBeneficiary");
                        AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                                .setContentType("application/soap+xml")
                                .addByteBody(request.getBytes())
                                .setTag("PYU_AddBeneficiary")
                                .setPriority(Priority.HIGH).build()
                                .getAsString(new StringRequestListener() {
                                    @Override
                                    public void onResponse(String response) {
                                        // the response may carry the OTP, so it is not logged
                                        if (!response.isEmpty()) {
                                            try {
                                                BasePage.closeProgressDialog();
                                                JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                                                JSONObject mrresp = jsonObject.getJSONObject("MRRESP");

                                                // A successful reply takes one of three routes.
                                                // OTPREQ equal to 1 opens the OTP dialog. OTPREQ
                                                // present with any other value, or absent
                                                // altogether, completes the add at once with
                                                // identical handling.
                                                if (mrresp.getInt("STCODE")==0) {
                                                    if (mrresp.has("OTPREQ")) {
                                                        if (mrresp.getInt("OTPREQ") == 1) {
                                                            // The recipient number is kept so that the OTP
                                                            // submit and resend requests can name this pending
                                                            // recipient.
                                                            newRecpNo = mrresp.getString("RNO");
                                                            // If the reply carries an OTP it is prefilled into
                                                            // the field; otherwise the field is cleared so an
                                                            // old code is not resubmitted.
                                                            editOTP.setText(mrresp.has("OTP")?mrresp.getString("OTP"):"");
                                                            // A new dialog is built on the shared view each
                                                            // time. It cannot be cancelled, so it closes only
                                                            // through the view's cancel button or a successful
                                                            // OTP submit.
                                                            btmOTPDialog = new BottomDialog.Builder(PayUAddRecipient.this).setTitle("Add Beneficiary OTP").setIcon(CommonSettingGeSe.getAppIcon()).setCancelable(false).setCustomView(otpCustomView).build();
                                                            btmOTPDialog.show();
                                                        }
                                                        else
                                                        {
                                                            // No OTP is needed, so the pending recipient number
                                                            // is reset to "0".
                                                            newRecpNo = "0";
                                                            // Same array-or-object parsing of STMSG as the OTP
                                                            // reply, replacing the list with the recipients
                                                            // returned by the server.
                                                            RecpArrayList.clear();
                                                            Object recpobj = mrresp.get("STMSG");
                                                            if(recpobj instanceof JSONArray){
                                                                JSONArray jsonArray = mrresp.getJSONArray("STMSG");
                                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                                    JSONObject recpObj = jsonArray.getJSONObject(i);
                                                                    PayURecepientDetailGeSe recepientDetailGeSe = new PayURecepientDetailGeSe();
                                                                    recepientDetailGeSe.setRecepientNo(recpObj.getString("RNO"));
                                                                    recepientDetailGeSe.setRecepientId(recpObj.getString("RID"));
                                                                    recepientDetailGeSe.setRecepientName(recpObj.getString("RNM"));
                                                                    recepientDetailGeSe.setRecepientMob(recpObj.getString("RMNO"));
                                                                    recepientDetailGeSe.setRecepientBank(recpObj.getString("RBNM"));
                                                                    recepientDetailGeSe.setRecepientIFSC(recpObj.getString("RIFSC"));
                                                                    recepientDetailGeSe.setRecepientAcNo(recpObj.getString("RACNO"));
                                                                    recepientDetailGeSe.setAPIStatus(recpObj.getInt("ASTATUS"));

                                                                    RecpArrayList.add(recepientDetailGeSe);
                                                                }
                                                            }
                                                            else if(recpobj instanceof JSONObject){
                                                                JSONObject recpObj = mrresp.getJSONObject("STMSG");
                                                                PayURecepientDetailGeSe recepientDetailGeSe = new PayURecepientDetailGeSe();
                                                                recepientDetailGeSe.setRecepientNo(recpObj.getString("RNO"));
                                                                recepientDetailGeSe.setRecepientId(recpObj.getString("RID"));
                                                                recepientDetailGeSe.setRecepientName(recpObj.getString("RNM"));
                                                                recepientDetailGeSe.setRecepientMob(recpObj.getString("RMNO"));
                                                                recepientDetailGeSe.setRecepientBank(recpObj.getString("RBNM"));
                                                                recepientDetailGeSe.setRecepientIFSC(recpObj.getString("RIFSC"));
                                                                recepientDetailGeSe.setRecepientAcNo(recpObj.getString("RACNO"));
                                                                recepientDetailGeSe.setAPIStatus(recpObj.getInt("ASTATUS"));

                                                                RecpArrayList.add(recepientDetailGeSe);
                                                            }

                                                            // The form is emptied before the success dialog,
                                                            // just as on the OTP path.
                                                            autoCompleteBank.setText("");
                                                            editAcNo.setText("");
                                                            editIFSC.setText("");
                                                            editRecMobno.setText("");
                                                            editRecName.setText("");
                                                            editOTP.setText("");
                                                            // OK ends the screen with RESULT_OK and no data, the
                                                            // same as after an OTP confirmation.
                                                            new AwesomeSuccessDialog(PayUAddRecipient.this)
                                                                    .setTitle(CommonSettingGeSe.getAppName())
                                                                    .setMessage("Beneficiary added successfully")
                                                                    .setColoredCircle(com.norvalia.R.color.dialogSuccessBackgroundColor)
                                                                    .setDialogIconAndColor(com.norvalia.R.drawable.ic_success, com.norvalia.R.color.white)
                                                                    .setCancelable(false)
                                                                    .setPositiveButtonText(getString(com.norvalia.R.string.dialog_ok_button))
                                                                    .setPositiveButtonbackgroundColor(com.norvalia.R.color.dialogSuccessBackgroundColor)
                                                                    .setPositiveButtonTextColor(com.norvalia.R.color.white)
                                                                    .setPositiveButtonClick(new Closure() {
                                                                        @Override
                                                                        public void exec() {
                                                                            setResult(RESULT_OK);
                                                                            finish();
                                                                        }
                                                                    })
                                                                    .show();
                                                        }
                                                        } else
                                                        {
                                                            // A reply without an OTPREQ key is treated exactly
                                                            // like one that does not require an OTP.
                                                            newRecpNo = "0";
                                                            RecpArrayList.clear();
                                                            Object recpobj = mrresp.get("STMSG");
                                                            if(recpobj instanceof JSONArray){
                                                                JSONArray jsonArray = mrresp.getJSONArray("STMSG");
                                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                                    JSONObject recpObj = jsonArray.getJSONObject(i);
                                                                    PayURecepientDetailGeSe recepientDetailGeSe = new PayURecepientDetailGeSe();
                                                                    recepientDetailGeSe.setRecepientNo(recpObj.getString("RNO"));
                                                                    recepientDetailGeSe.setRecepientId(recpObj.getString("RID"));
                                                                    recepientDetailGeSe.setRecepientName(recpObj.getString("RNM"));
                                                                    recepientDetailGeSe.setRecepientMob(recpObj.getString("RMNO"));
                                                                    recepientDetailGeSe.setRecepientBank(recpObj.getString("RBNM"));
                                                                    recepientDetailGeSe.setRecepientIFSC(recpObj.getString("RIFSC"));
                                                                    recepientDetailGeSe.setRecepientAcNo(recpObj.getString("RACNO"));
                                                                    recepientDetailGeSe.setAPIStatus(recpObj.getInt("ASTATUS"));

                                                                    RecpArrayList.add(recepientDetailGeSe);
                                                                }
                                                            }
                                                            else if(recpobj instanceof JSONObject){
                                                                JSONObject recpObj = mrresp.getJSONObject("STMSG");
                                                                PayURecepientDetailGeSe recepientDetailGeSe = new PayURecepientDetailGeSe();
                                                                recepientDetailGeSe.setRecepientNo(recpObj.getString("RNO"));
                                                                recepientDetailGeSe.setRecepientId(recpObj.getString("RID"));
                                                                recepientDetailGeSe.setRecepientName(recpObj.getString("RNM"));
                                                                recepientDetailGeSe.setRecepientMob(recpObj.getString("RMNO"));
                                                                recepientDetailGeSe.setRecepientBank(recpObj.getString("RBNM"));
                                                                recepientDetailGeSe.setRecepientIFSC(recpObj.getString("RIFSC"));
                                                                recepientDetailGeSe.setRecepientAcNo(recpObj.getString("RACNO"));

                                                                recepientDetailGeSe.setAPIStatus(recpObj.getInt("ASTATUS"));
                                                                RecpArrayList.add(recepientDetailGeSe);
                                                            }
                                                            // The form and the OTP field are cleared, then the
                                                            // same non-cancellable success dialog is shown.
                                                            autoCompleteBank.setText("");
                                                            editAcNo.setText("");
                                                            editIFSC.setText("");
                                                            editRecMobno.setText("");
                                                            editRecName.setText("");
                                                            editOTP.setText("");
                                                            new AwesomeSuccessDialog(PayUAddRecipient.this)
                                                                    .setTitle(CommonSettingGeSe.getAppName())
                                                                    .setMessage("Beneficiary added successfully")
                                                                    .setColoredCircle(com.norvalia.R.color.dialogSuccessBackgroundColor)
                                                                    .setDialogIconAndColor(com.norvalia.R.drawable.ic_success, com.norvalia.R.color.white)
                                                                    .setCancelable(false)
                                                                    .setPositiveButtonText(getString(com.norvalia.R.string.dialog_ok_button))
                                                                    .setPositiveButtonbackgroundColor(com.norvalia.R.color.dialogSuccessBackgroundColor)
                                                                    .setPositiveButtonTextColor(com.norvalia.R.color.white)
                                                                    .setPositiveButtonClick(new Closure() {
                                                                        @Override
                                                                        public void exec() {
                                                                            setResult(RESULT_OK);
                                                                            finish();
                                                                        }
                                                                    })
                                                                    .show();

                                                        }
                                                } else {
                                                    // On failure the form keeps its values so the user
                                                    // can edit them and resubmit.
                                                    showErrorDialog(PayUAddRecipient.this, mrresp.getString("STMSG"));
                                                }
                                            }
                                            catch (Exception ex)
                                            {
                                                ex.printStackTrace();
                                                // Parse or key errors end here with the generic
                                                // message. No OTP dialog is opened and the form
                                                // stays filled.
                                                showErrorDialog(PayUAddRecipient.this, getResources().getString(com.norvalia.R.string.common_error));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(ANError anError) {
                                        if (anError.getErrorCode() != 0) {
                                            Log.d(TAG, "onError errorCode : " + anError.getErrorCode());
                                            Log.d(TAG, "onError errorBody : " + anError.getErrorBody());
                                            Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());
                                        } else {
                                            Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());
                                        }
                                        BasePage.closeProgressDialog();
                                        showErrorDialog(PayUAddRecipient.this, getResources().getString(com.norvalia.R.string.common_error));

                                    }
                                });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }
    /**
     * Fetches the bank list from the server and, on success, replaces the in-memory lists, the
     * local bank table and the picker's data in one step. When BasePage reports no connection,
     * nothing is requested.
     */
    private void GetPayUBankListServer()
    {
        // Created before the request and closed in the response handler's finally block, because
        // the table write happens inside that asynchronous callback.
        final PayUDatabaseHelper dbPayBank= new PayUDatabaseHelper(this);
        if(BasePage.isInternetConnected(this)) {
            BasePage.showProgressDialog(PayUAddRecipient.this);
            // Request code "NGBL", wrapped as the body of the PYU_GetBankList SOAP operation.
            String request = sRequestClass.getProof("NGBL");
            String mRequest = basePage.soapRequestdata(request, "PYU_GetBankList");
            AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(mRequest.getBytes())
                    .setTag("PYU_GetBankList")
                    .setPriority(Priority.HIGH).build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            if (!response.isEmpty()) {
                                try {
                                    BasePage.closeProgressDialog();
                                    // Same JSON extraction as the other calls: first '{' through
                                    // last '}' of the response.
                                    JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                                    Log.d(TAG, "" + jsonObject);
                                    JSONObject mrresp = jsonObject.getJSONObject("MRRESP");
                                    if (mrresp.getInt("STCODE")==0) {
                                        // Both lists are cleared only after a success code, so a
                                        // failed fetch keeps whatever banks were already loaded.
                                        bankNameList.clear();
                                        bankArray.clear();

                                        // A single bank comes back as an object and several as an
                                        // array. Both are mapped into the same record and name
                                        // lists.
                                        Object bankobj = mrresp.get("STMSG");
                                        if(bankobj instanceof JSONArray){
                                            JSONArray jsonArray = mrresp.getJSONArray("STMSG");
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject bankObj = jsonArray.getJSONObject(i);
                                                PayUBankGeSe gsBank = new PayUBankGeSe();
                                                // The server keys BANKID, BANKNAME, MASTERIFSC and
                                                // ACCVERIFY fill the same fields that the local
                                                // table stores as BankID, BankName, IFSCStatus and
                                                // ACC_VER.
                                                gsBank.setBankId(bankObj.getInt("BANKID"));
                                                gsBank.setBankName(bankObj.getString("BANKNAME"));
                                                gsBank.setIFSCCode(bankObj.getString("MASTERIFSC"));
                                                gsBank.setAccountVerification(bankObj.getInt("ACCVERIFY"));
                                                bankArray.add(gsBank);
                                                bankNameList.add(bankObj.getString("BANKNAME"));
                                            }
                                        }
                                        else if(bankobj instanceof JSONObject){
                                            JSONObject bankObj = mrresp.getJSONObject("STMSG");
                                            PayUBankGeSe gsBank = new PayUBankGeSe();
                                            gsBank.setBankId(bankObj.getInt("BANKID"));
                                            gsBank.setBankName(bankObj.getString("BANKNAME"));
                                            gsBank.setIFSCCode(bankObj.getString("MASTERIFSC"));
                                            gsBank.setAccountVerification(bankObj.getInt("ACCVERIFY"));
                                            bankArray.add(gsBank);
                                            bankNameList.add(bankObj.getString("BANKNAME"));
                                        }
                                        // All rows are deleted before inserting, so the table
                                        // mirrors this reply exactly. The next onCreate then reads
                                        // it instead of calling the server.
                                        dbPayBank.DeleteAllRows(DatabaseHelper.sqtable_PayUBank);
                                        dbPayBank.insertpayuBank(DatabaseHelper.sqtable_PayUBank,
                                                bankArray);
                                        // The picker receives the refreshed names after the table
                                        // is written.
                                        autoCompleteBank.setDatas(bankNameList);
                                    } else {
                                        showErrorDialog(PayUAddRecipient.this, mrresp.getString("STMSG"));
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    showErrorDialog(PayUAddRecipient.this, getResources().getString(com.norvalia.R.string.common_error));
                                }
                                finally {

                                    // Closes the helper after both success and failure of parsing,
                                    // for any non-empty response.
                                    dbPayBank.close();
                                }
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            if (anError.getErrorCode() != 0) {
                                Log.d(TAG, "onError errorCode : " + anError.getErrorCode());
                                Log.d(TAG, "onError errorBody : " + anError.getErrorBody());
                                Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());
                            } else {
                                Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());
                            }
                            BasePage.closeProgressDialog();
                            // A network failure shows the generic error and leaves the current
                            // lists and table unchanged.
                            showErrorDialog(PayUAddRecipient.this, getResources().getString(com.norvalia.R.string.common_error));

                        }
                    });

        }
    }
    /**
     * Returns the recipients collected by a successful add to the calling screen.
     */
    @Override
    public void onBackPressed() {
        // A non-empty list is returned with RESULT_OK under the extra "Beneficiary"; an empty list
        // yields RESULT_CANCELED. For example, backing out after an add that returned two
        // recipients sends both.
        if(RecpArrayList.size()>0) {
            Intent i = new Intent();
            i.putExtra("Beneficiary", RecpArrayList);
            setResult(RESULT_OK, i);
        }
        else{
            setResult(RESULT_CANCELED);
        }
        // finish() is called before the superclass handler, so the result set just above is the
        // one the caller receives.
        finish();
        super.onBackPressed();
    }

    /**
     * Reloads the account balance after a successful verification and refreshes the home screen
     * when the result arrives. It does nothing when BasePage reports no connection.
     */
    protected void setBalance() {
        try {
            if (BasePage.isInternetConnected(PayUAddRecipient.this)) {
                // The callback ignores the result string and simply asks BasePage to update the
                // home UI for this activity.
                AsynctaskgetBalance balanceTask = new AsynctaskgetBalance(PayUAddRecipient.this, new callback() {
                    @Override
                    public void run(String result) {
                        BasePage.updateHomeUI(PayUAddRecipient.this);
                    }
                }, "", 0.0, 0, "", "", "BALANCE", "DISCOUNT", "TRUE");
                // The task is started by calling its onPreExecute with "GetBalance" directly, not
                // through execute.
                balanceTask.onPreExecute("GetBalance");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Failures are reported to Crashlytics as non-fatal and otherwise swallowed, so a
            // balance problem never interrupts the verification flow.
            Crashlytics.logException(ex);
        }
    }

}
