/*
 * Collects a new beneficiary's bank, account number, IFSC, name and mobile number, checks them,
 * and registers them through AsyncMTAddRecepient, optionally after checking the account with
 * AsyncMTVerifyAc. Bank choices come from a local DatabaseHelper table when it has rows, otherwise
 * from AsyncMTEKOBankList, and a bank pick stores selectedbankID and ifscNeed, which both the
 * submit and the verify handlers read. A separate search posts a SOAP request for earlier
 * beneficiaries, lists the matches in a dialog, and a pick there comes back through bankdetails to
 * fill the form. Outcomes of the async helpers are read from ResponseString's static status code
 * and message. The activity ends through callMethod with result 100 or RESULT_OK, or with
 * RESULT_CANCELED on back.
 */
package com.prinefen;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.EKOBankGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.MTCallbackint;
import com.norvalia.InterfaceLib.callback;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;
import com.prinefen.MTAdapter.EkoBankAdapter;
import com.prinefen.MTAdapter.MTOldBeneficiaryAdapter;
import com.prinefen.MTAsync.AsyncMTAddRecepient;
import com.prinefen.MTAsync.AsyncMTEKOBankList;
import com.prinefen.MTAsync.AsyncMTVerifyAc;
import com.prinefen.MTBeans.MTOLDRecepientDetailGeSe;
import com.prinefen.MTBeans.RecepientDetailGeSe;
import com.prinefen.MTBeans.SenderDetailGeSe;
import com.prinefen.MTInterfaces.EKORecptCallback;
import com.prinefen.MTInterfaces.MTAddBeneficiaryInf;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements MTCallbackint so callMethod can close the screen with a result code, and
 * MTAddBeneficiaryInf so the old-beneficiary list adapter, which receives this activity, has a
 * bankdetails target for a chosen entry.
 */
public class MoneyTransferAddRecepient extends MTBasePage implements MTCallbackint, MTAddBeneficiaryInf {

    AutoCompleteTextView autoCompleteBank;
    ArrayList<EKOBankGeSe> bankArray;
    DatabaseHelper db;
    /**
     * IFSC status of the picked bank; the value 4 makes the IFSC field mandatory in both submit
     * and verify, while any other value, including the default 0 before any pick, leaves it
     * optional.
     */
    int ifscNeed;
    EditText editIFSC, editAcNo, editRecName, editRecMobno;
    Button btnVerify, btnSubmit,btnoldbeneficiary;
    EkoBankAdapter dadapter;
    /**
     * Id of the bank picked from the dropdown or matched in bankdetails; it stays empty while the
     * user has only typed text, so submit and verify reject the form until a real pick is made.
     */
    String selectedbankID = "";
    TextView txt_verifycharge, txtupdateBank;
    TextInputLayout intIFSC, intName, intMobNo;
    MTSessionManager session;
    CheckBox chkHVT;
    /**
     * Set to 1 or 0 from the HVT checkbox at submit time, and read again later inside the success
     * dialog to choose between the OTP dialog and closing the screen.
     */
    int isHVT = 0;
    private BasePage basePage;
    ArrayList<EKOBankGeSe> filteredArray;
    boolean isVerifyNeed = false;
    private ArrayList<MTOLDRecepientDetailGeSe> OLDRecpArrayList;
    /**
     * Holds the search-results dialog so that bankdetails, called after a row is chosen, can
     * dismiss it.
     */
    Dialog oldbeneficiarydilog;
    private String TAG = "MoneyTransferAddRecepient";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moneytransfer_addrecepients);

        autoCompleteBank = findViewById(R.id.autoCompleteBank);
        autoCompleteBank.requestFocus();
        editAcNo = findViewById(R.id.acno);
        editIFSC = findViewById(R.id.ifsc);
        editRecName = findViewById(R.id.rec_name);
        editRecMobno = findViewById(R.id.rec_mobno);
        btnVerify = findViewById(R.id.btnVerify);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnoldbeneficiary = findViewById(R.id.btnoldbeneficiary);
        txt_verifycharge = findViewById(R.id.txt_verifycharge);
        txtupdateBank = findViewById(R.id.updateBank);
        intIFSC = findViewById(R.id.intIFSC);
        intName = findViewById(R.id.intName);
        intMobNo = findViewById(R.id.intMobNo);
        chkHVT = findViewById(R.id.chkbx_hvt);
        // Prefills the recipient mobile with ResponseString.getMobno(), the same value sent as
        // MOBILENO in the old-beneficiary search; the user may clear it, since an empty number
        // passes validation.
        editRecMobno.setText(ResponseString.getMobno());

        btnoldbeneficiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Getoldbeneficiarydialog();
            }
        });

        bankArray = new ArrayList<EKOBankGeSe>();
        filteredArray = new ArrayList<EKOBankGeSe>();
        basePage = new BasePage();
        session = new MTSessionManager(MoneyTransferAddRecepient.this);
        db = new DatabaseHelper(this);

        txt_verifycharge.setText("A/c Verify Charge Rs. " + SenderDetailGeSe.getVerifyCharge());

        // Uses the cached bank table when it has at least one row, so the network list is fetched
        // only on an empty cache or when the user taps the update link; the cursor only tells
        // whether rows exist, and GetEKOBankList reads the list itself.
        Cursor crBankList = db.getRecordList(DatabaseHelper.sqtable_EKOBank);

        if (crBankList != null && crBankList.getCount() > 0) {
            bankArray = GetEKOBankList(MoneyTransferAddRecepient.this);
            dadapter = new EkoBankAdapter(this,
                    com.norvalia.R.layout.listview_raw, bankArray);
            autoCompleteBank.setAdapter(dadapter);
        } else {
            callBankWebService();
        }
        // Closed in both branches, once the count has been read.
        if (crBankList != null) crBankList.close();

        // A pick sets the bank id, IFSC rule and master IFSC together from the item at the clicked
        // position of dadapter, so these three always come from the same bank entry.
        autoCompleteBank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (dadapter.getCount() > 0) {
                    EKOBankGeSe item = dadapter.getItem(position);
                    isVerifyNeed = item.isVerifyNeed();
                    ifscNeed = item.getIFSCStatus();
                    selectedbankID = item.getBankId();
                    // The bank's master IFSC overwrites whatever was typed in the IFSC field; the
                    // user may still edit it afterwards.
                    editIFSC.setText(item.getMasterIFSC());

                    // Only the hint changes here; the actual requirement is enforced later by the
                    // same ifscNeed == 4 test in submit and verify.
                    if (ifscNeed == 4) {
                        intIFSC.setHint("IFSC Code Required");
                    } else {
                        intIFSC.setHint("IFSC Code Optional");
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Lets the user reload the bank list from the server even when the local cache already has
        // rows.
        txtupdateBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBankWebService();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // All four fields are read once up front; the checks below run in a fixed order
                // and stop at the first failure, showing a toast and focusing the offending field.
                String acNo, rec_mobno, rec_name, ifsccode;
                acNo = editAcNo.getText().toString();
                ifsccode = editIFSC.getText().toString();
                rec_name = editRecName.getText().toString();
                rec_mobno = editRecMobno.getText().toString();

                // Both bank checks are needed: the dropdown text can be non-empty while
                // selectedbankID is still empty because no entry was picked from the list.
                if (autoCompleteBank.getText().toString().isEmpty()) {
                    BasePage.toastValidationMessage(MoneyTransferAddRecepient.this, getResources().getString(com.norvalia.R.string.plsselectbank), com.norvalia.R.drawable.error);
                    autoCompleteBank.requestFocus();
                    return;
                }

                if (selectedbankID.isEmpty()) {
                    BasePage.toastValidationMessage(MoneyTransferAddRecepient.this, getResources().getString(com.norvalia.R.string.plsselectbank), com.norvalia.R.drawable.error);
                    autoCompleteBank.requestFocus();
                    return;
                }

                if (acNo.length() <= 0) {
                    BasePage.toastValidationMessage(MoneyTransferAddRecepient.this, "Please Enter Account No", com.norvalia.R.drawable.error);
                    editAcNo.requestFocus();
                    return;
                }

                // The mobile number is optional: lengths 0 and 1 pass because the first test is
                // false, length 10 passes because the second is false, and anything else fails,
                // for example 5 digits gives true && true and shows the error.
                if ((rec_mobno.length() > 1) && (rec_mobno.length() != 10)) {
                    BasePage.toastValidationMessage(MoneyTransferAddRecepient.this, "Please Enter Recepient Mobile No", com.norvalia.R.drawable.error);
                    editRecMobno.requestFocus();
                    return;
                }

                // IFSC is demanded only when the picked bank's status is 4; otherwise an empty
                // IFSC string is sent as it is.
                if (ifscNeed == 4) {

                    if (ifsccode.length() <= 0) {
                        BasePage.toastValidationMessage(MoneyTransferAddRecepient.this, "Please Enter IFSC Code", com.norvalia.R.drawable.error);
                        editIFSC.requestFocus();
                        return;
                    }
                }

                // isHVT is kept in a field rather than a local so the success callback, which runs
                // later, sees the value that was sent with this request.
                if (chkHVT.isChecked() == true) {
                    isHVT = 1;
                } else {
                    isHVT = 0;
                }

                try {

                    if (BasePage.isInternetConnected(MoneyTransferAddRecepient.this)) {

                        // Runs when the add-recipient task reports back; success is judged by
                        // ResponseString's status code "0", not by the list passed in, and on
                        // success that list replaces the shared recipient array before the message
                        // dialog appears.
                        EKORecptCallback recptCallback = new EKORecptCallback() {
                            @Override
                            public void run(final ArrayList<RecepientDetailGeSe> recepArray) {

                                if (ResponseString.getStcode().equals("0")) {
                                    RecepientDetailGeSe.setRecepientArray(recepArray);

                                    AlertDialog.Builder adb = new AlertDialog.Builder(MoneyTransferAddRecepient.this);
                                    adb.setTitle(CommonSettingGeSe.getAppName());
                                    adb.setIcon(com.norvalia.R.drawable.success);
                                    adb.setMessage(ResponseString.getStmsg());
                                    adb.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.dismiss();
                                            // With HVT the screen stays open and a non-cancellable
                                            // OTP dialog with origin "rec_add" takes over, so the
                                            // user must complete or act inside it.
                                            if (isHVT == 1) {
                                                // call otp dialog
                                                Bundle args = new Bundle();
                                                FragmentManager fm = getFragmentManager();
                                                CustomDialogRcpntOTP otpDialog = new CustomDialogRcpntOTP();
                                                otpDialog.setCancelable(false);
                                                args.putString("origin", "rec_add");
                                                otpDialog.setArguments(args);
                                                otpDialog.show(fm, "dialog");
                                            } else {
                                                // Without HVT the screen closes at once, returning
                                                // result code 100 to the caller.
                                                callMethod(100);
                                            }
                                        }
                                    });
                                    adb.show();

                                } else {
                                    BasePage.toastValidationMessage(MoneyTransferAddRecepient.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                                }
                            }
                        };

                        // The task is started through onPreExecute with the service name, and the
                        // callback above is handed to it to receive the outcome; isHVT goes along
                        // as 0 or 1.
                        new AsyncMTAddRecepient(MoneyTransferAddRecepient.this, recptCallback, selectedbankID, acNo, ifsccode, rec_name, rec_mobno, isHVT).onPreExecute("EKO_AddRecipient");

                    } else {
                        BasePage.toastValidationMessage(MoneyTransferAddRecepient.this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
                    }

                } catch (Exception ex) {

                    // A failure while starting the request is logged to Crashlytics and the form
                    // stays as it was, with no message to the user.
                    Crashlytics.logException(ex);
                    ex.printStackTrace();
                }

            }
        });

        btnVerify.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Verification reads only bank, account number and IFSC; name and mobile are not
                // needed because the name comes back from the server.
                String acNo, ifsccode;
                acNo = editAcNo.getText().toString();
                ifsccode = editIFSC.getText().toString();

                if (autoCompleteBank.getText().toString().isEmpty()) {
                    BasePage.toastValidationMessage(MoneyTransferAddRecepient.this, getResources().getString(com.norvalia.R.string.plsselectbank), com.norvalia.R.drawable.error);
                    autoCompleteBank.requestFocus();
                    return;
                }

                if (selectedbankID.isEmpty()) {
                    BasePage.toastValidationMessage(MoneyTransferAddRecepient.this, getResources().getString(com.norvalia.R.string.plsselectbank), com.norvalia.R.drawable.error);
                    autoCompleteBank.requestFocus();
                    return;
                }

                if (acNo.length() <= 0) {
                    BasePage.toastValidationMessage(MoneyTransferAddRecepient.this, "Please Enter Account No", com.norvalia.R.drawable.error);
                    editAcNo.requestFocus();
                    return;
                }

                if (ifscNeed == 4) {

                    if (ifsccode.length() <= 0) {
                        BasePage.toastValidationMessage(MoneyTransferAddRecepient.this, "Please Enter IFSC Code", com.norvalia.R.drawable.error);
                        editIFSC.requestFocus();
                        return;
                    }
                }

                try {
                    if (BasePage.isInternetConnected(MoneyTransferAddRecepient.this)) {

                        callback callbacks = new callback() {
                            @Override
                            public void run(String returnedValue) {

                                // On status "0" the name returned through RecepientDetailGeSe
                                // overwrites the name field, a non-empty returnedValue replaces
                                // the IFSC, and the name and mobile fields and their layouts are
                                // made visible.
                                if (ResponseString.getStcode().equals("0")) {
                                    editRecName.setText(RecepientDetailGeSe.getSelectedRecepientName());

                                    if (!returnedValue.isEmpty()) {
                                        editIFSC.setText(returnedValue);
                                    }

                                    intName.setVisibility(View.VISIBLE);
                                    editRecName.setVisibility(View.VISIBLE);
                                    editRecMobno.setVisibility(View.VISIBLE);
                                    intMobNo.setVisibility(View.VISIBLE);
                                    isVerifyNeed = false;
                                } else {
                                    BasePage.toastValidationMessage(MoneyTransferAddRecepient.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                                }
                            }
                        };

                        new AsyncMTVerifyAc(MoneyTransferAddRecepient.this, callbacks, selectedbankID, acNo, ifsccode).onPreExecute("EKO_VerifyRecipient");

                    } else {
                        BasePage.toastValidationMessage(MoneyTransferAddRecepient.this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    throw new RuntimeException(getResources().getString(com.norvalia.R.string.error_occured));
                }
            }
        });
    }

    /**
     * Asks for an account number using the mtoldbenlist layout, showing only its input and submit
     * button; viewbeneficiarylist later uses the same layout for the list part.
     */
    private void Getoldbeneficiarydialog() {

        final Dialog ldbeneficiarydialog = new Dialog(MoneyTransferAddRecepient.this, R.style.DialogSlideAnim);
        ldbeneficiarydialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ldbeneficiarydialog.setContentView(R.layout.mtoldbenlist);
        ldbeneficiarydialog.setCancelable(true);

        final EditText etaccountno = ldbeneficiarydialog.findViewById(R.id.acno);
        Button button = ldbeneficiarydialog.findViewById(R.id.btnSubmit);
        button.setVisibility(View.VISIBLE);
        etaccountno.setVisibility(View.VISIBLE);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input dialog is dismissed before the search so the results dialog opens
                // alone; the trimmed text is passed even when it is empty.
                ldbeneficiarydialog.dismiss();
                getoldbeneficiary(etaccountno.getText().toString().trim());
            }
        });


        ldbeneficiarydialog.show();
    }

    /**
     * Searches the server for earlier beneficiaries matching oldaccno for the current sender and
     * opens the list dialog when at least one is found. The progress dialog opened here is closed
     * in each branch of both network callbacks.
     */
    private void getoldbeneficiary(String  oldaccno){
        try {
            if (BasePage.isInternetConnected(this)){

                BasePage.showProgressDialog(this);

                // The request XML embeds the mobile number and SMS password from ResponseString,
                // the sender number from the session (empty string when unset), the searched
                // account number and the fixed CTN value.
                String requestData = "<MRREQ><REQTYPE>DSB</REQTYPE><MOBILENO>"+ResponseString.getMobno().trim()+"</MOBILENO><SMSPWD>"+ResponseString.getSmspwd().trim()+"</SMSPWD><CM>"+session.getString(MTSessionManager.PREFS_Sender_Mob_No_KEY,"").trim()+"</CM><AN>"+oldaccno+"</AN><CTN>"+"EKO_Recipients"+"</CTN></MRREQ>";

                // BasePage.soapRequestdata wraps the XML for the DMR_SearchBeneficiary method; the
                // result is posted as raw bytes with a SOAP content type to DMRService.asmx under
                // the configured base URL.
                String soapStr = BasePage.soapRequestdata(requestData,"DMR_SearchBeneficiary");

                AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                        .setContentType("application/soap+xml")
                        .addByteBody(soapStr.getBytes())
                        .setTag("DMR_SearchBeneficiary")
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {

                                Log.d(TAG, response);
                                if (!response.isEmpty()) {
                                    try {
                                        BasePage.closeProgressDialog();
                                        // extract the JSON object from the SOAP response
                                        JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                                        Log.d(TAG, "" + jsonObject);
                                        JSONObject jobjApp = jsonObject.getJSONObject("MRRESP");
                                        int stcode = jobjApp.getInt("STCODE");

                                        // A non-zero STCODE means STMSG carries an error text,
                                        // which is shown as it is, and no list is built.
                                        if(stcode != 0){

                                            BasePage.toastValidationMessage(MoneyTransferAddRecepient.this, jobjApp.getString("STMSG"), com.norvalia.R.drawable.error);
                                            return;
                                        }


                                        OLDRecpArrayList = new ArrayList<MTOLDRecepientDetailGeSe>();
                                        // STMSG may be a JSON array or a single JSON object; both
                                        // shapes produce the same list, and any other type leaves
                                        // it empty. Each entry must carry all six keys BN, BKN,
                                        // IFS, ACN, VER and LTD, because a missing key makes
                                        // getString throw and the whole parse falls to the catch.
                                        Object obSTMSG = jobjApp.get("STMSG");

                                        if(obSTMSG instanceof JSONArray) {
                                            JSONArray jsonArray = jobjApp.getJSONArray("STMSG");
                                            int jsonArrayLength = jsonArray.length();

                                            for (int i = 0; i < jsonArrayLength; i++) {

                                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                                MTOLDRecepientDetailGeSe mtoldrecepDetailGeSe = new MTOLDRecepientDetailGeSe();
                                                mtoldrecepDetailGeSe.setRecepientName(jsonObject1.getString("BN"));
                                                mtoldrecepDetailGeSe.setRecepientBank(jsonObject1.getString("BKN"));
                                                mtoldrecepDetailGeSe.setRecepientIFSC(jsonObject1.getString("IFS"));
                                                mtoldrecepDetailGeSe.setRecepientAcNo(jsonObject1.getString("ACN"));
                                                mtoldrecepDetailGeSe.setAPIStatus(jsonObject1.getString("VER"));
                                                mtoldrecepDetailGeSe.setLsttrndate(jsonObject1.getString("LTD"));

                                                OLDRecpArrayList.add(mtoldrecepDetailGeSe);
                                            }

                                        }else if(obSTMSG instanceof JSONObject){
                                            JSONObject jsonObject1 = jobjApp.getJSONObject("STMSG");
                                            MTOLDRecepientDetailGeSe mtoldrecepDetailGeSe = new MTOLDRecepientDetailGeSe();
                                            mtoldrecepDetailGeSe.setRecepientName(jsonObject1.getString("BN"));
                                            mtoldrecepDetailGeSe.setRecepientBank(jsonObject1.getString("BKN"));
                                            mtoldrecepDetailGeSe.setRecepientIFSC(jsonObject1.getString("IFS"));
                                            mtoldrecepDetailGeSe.setRecepientAcNo(jsonObject1.getString("ACN"));
                                            mtoldrecepDetailGeSe.setAPIStatus(jsonObject1.getString("VER"));
                                            mtoldrecepDetailGeSe.setLsttrndate(jsonObject1.getString("LTD"));

                                            OLDRecpArrayList.add(mtoldrecepDetailGeSe);
                                        }

                                        // When no entry was parsed, no dialog opens and no message
                                        // is shown.
                                        if (OLDRecpArrayList.size() > 0) {

                                            viewbeneficiarylist(OLDRecpArrayList);
                                        }

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        BasePage.toastValidationMessage(MoneyTransferAddRecepient.this, getResources().getString(com.norvalia.R.string.common_error), com.norvalia.R.drawable.error);
                                    }
                                } else {
                                    BasePage.closeProgressDialog();
                                    BasePage.toastValidationMessage(MoneyTransferAddRecepient.this, getResources().getString(com.norvalia.R.string.common_error), com.norvalia.R.drawable.error);
                                }
                            }

                            @Override
                            public void onError(ANError error) {

                                // Both branches only write to the log; whatever the cause, the
                                // user sees the same common error after the progress dialog
                                // closes.
                                if (error.getErrorCode() != 0) {

                                    Log.d(TAG, "onError errorCode : " + error.getErrorCode());
                                    Log.d(TAG, "onError errorBody : " + error.getErrorBody());
                                    Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());

                                } else {
                                    Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                                }

                                BasePage.closeProgressDialog();

                                BasePage.toastValidationMessage(MoneyTransferAddRecepient.this, getResources().getString(com.norvalia.R.string.common_error), com.norvalia.R.drawable.error);

                            }
                        });
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Reuses the mtoldbenlist layout with the account input and submit button hidden and the
     * RecyclerView filled from the given list; the adapter gets this activity as its
     * MTAddBeneficiaryInf listener.
     */
    private void viewbeneficiarylist(ArrayList<MTOLDRecepientDetailGeSe> oldRecpArrayList){

        // Stored in the field, replacing any earlier results dialog, because bankdetails dismisses
        // it through this reference.
        oldbeneficiarydilog = new Dialog(MoneyTransferAddRecepient.this, R.style.DialogSlideAnim);
        oldbeneficiarydilog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        oldbeneficiarydilog.setContentView(R.layout.mtoldbenlist);
        oldbeneficiarydilog.setCancelable(true);


        RecyclerView recyclerView = oldbeneficiarydilog.findViewById(R.id.benlist_lv);
        Button btn_submit = oldbeneficiarydilog.findViewById(R.id.btnSubmit);
        EditText etaccount = oldbeneficiarydilog.findViewById(R.id.acno);

        MTOldBeneficiaryAdapter recpListAdapter = new MTOldBeneficiaryAdapter(this, oldRecpArrayList, R.layout.mt_oldbeneficiary_list, MoneyTransferAddRecepient.this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(recpListAdapter);

        btn_submit.setVisibility(View.GONE);
        etaccount.setVisibility(View.GONE);

        oldbeneficiarydilog.show();
    }

    /**
     * Fetches the bank list in the background; on status "0" the list is read again through
     * GetEKOBankList and a new adapter is attached, so after a success dadapter and bankArray both
     * hold the newly loaded banks.
     */
    public void callBankWebService() {
        try {

            if (BasePage.isInternetConnected(MoneyTransferAddRecepient.this)) {

                new AsyncMTEKOBankList(MoneyTransferAddRecepient.this, new callback() {
                    @Override
                    public void run(String returnedValue) {

                        if (ResponseString.getStcode().equals("0")) {

                            // The old list and adapter contents are cleared before the reload;
                            // dadapter can still be null here when the cache was empty in
                            // onCreate.
                            if (bankArray.size() > 0) {
                                bankArray.clear();
                            }

                            if (dadapter != null) {
                                dadapter.clear();
                            }

                            bankArray = GetEKOBankList(MoneyTransferAddRecepient.this);
                            dadapter = new EkoBankAdapter(MoneyTransferAddRecepient.this,
                                    com.norvalia.R.layout.listview_raw, bankArray);
                            autoCompleteBank.setAdapter(dadapter);

                        } else {
                            // On a non-zero status the previous list and adapter are left
                            // untouched and only the server message is shown.
                            BasePage.toastValidationMessage(MoneyTransferAddRecepient.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                        }
                    }
                }).onPreExecute("EKO_GetBankList");

            } else {
                BasePage.toastValidationMessage(MoneyTransferAddRecepient.this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates the menu whose sign-out and recharge-status items are handled in
        // onOptionsItemSelected; returning true lets it be displayed.
        getMenuInflater().inflate(com.norvalia.R.menu.menu_rt,
                menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // Sign-out is not done here: a local broadcast with action "drawer_menu" and the logout
        // label as menu_name is sent to any receiver registered for that action.
        if (id == com.norvalia.R.id.action_signout) {
            Intent localBroadcastIntent = new Intent("drawer_menu");
            localBroadcastIntent.putExtra("menu_name", getResources().getString(com.norvalia.R.string.btn_logout));
            LocalBroadcastManager.getInstance(this).sendBroadcast(localBroadcastIntent);
        } else if (id == com.norvalia.R.id.action_recharge_status) {
            BasePage basePage = new BasePage();
            basePage.lastRechargeStatus(this);
        }
        // Every item is reported as handled, including ids not matched above.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back press returns RESULT_CANCELED, which the caller can tell apart from the 100 and
        // RESULT_OK outcomes of callMethod.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void callMethod(int requestCode) {

        // Code 100, sent here after a non-HVT add, is returned unchanged; any other code returns
        // RESULT_OK. Both outcomes end the activity.
        if (requestCode == 100) {
            setResult(100);
            finish();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void bankdetails(String recpbankname, String bankcode, String recpaccno, String recpname, String recpifsccode) {

        // Relies on viewbeneficiarylist having run first, since it dismisses the dialog that
        // method stored in oldbeneficiarydilog.
        oldbeneficiarydilog.dismiss();

        if (bankArray.size() > 0) {

            // Takes the first cached bank whose name contains the returned bank name, ignoring
            // case; for example a returned "abc bank" matches "ABC Bank Ltd". That entry supplies
            // bank id, IFSC status and verify flag, while IFSC, account number and name come from
            // the old beneficiary; with no match the form is left unchanged.
            for (int i = 0; i < bankArray.size(); i++) {
                String bankname = bankArray.get(i).getBankName();

                if(bankname.toLowerCase().contains(recpbankname.toLowerCase())){
                    selectedbankID = bankArray.get(i).getBankId();
                    ifscNeed = bankArray.get(i).getIFSCStatus();
                    isVerifyNeed = bankArray.get(i).isVerifyNeed();
                    editIFSC.setText(recpifsccode);
                    editAcNo.setText(recpaccno);
                    editRecName.setText(recpname);
                    // Setting the text from code does not fire the item-click listener, so the
                    // selectedbankID and ifscNeed assigned above are what submit and verify will
                    // use.
                    autoCompleteBank.setText(recpbankname);
                    break;
                }
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
}
