package com.solritra.payscriptmoneytransfer;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvalia.AdapterLib.SPStateAdapter;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.StateData;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.awesomedialoglibrary.AwesomeErrorDialog;
import com.norvalia.awesomedialoglibrary.AwesomeSuccessDialog;
import com.norvalia.awesomedialoglibrary.interfaces.Closure;
import com.norvalia.permissionmadeeasy.enums.Permission;
import com.norvalia.permissionmadeeasy.helper.PermissionHelper;
import com.norvalia.permissionmadeeasy.intefaces.PermissionListener;
import com.norvalia.sRequestClass;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.dmgdesignuk.locationutils.easylocationutility.EasyLocationUtility;
import com.dmgdesignuk.locationutils.easylocationutility.LocationRequestCallback;
import com.dx.dxloadingbutton.lib.LoadingButton;
import com.github.javiersantos.bottomdialogs.BottomDialog;
import com.solritra.payscriptmoneytransfer.Beans.PSBankGatewayGeSe;
import com.solritra.payscriptmoneytransfer.Beans.PSRecepientDetailGeSe;
import com.solritra.payscriptmoneytransfer.Beans.PSSplitGeSe;
import com.solritra.payscriptmoneytransfer.Interface.onSendListener;
import com.solritra.payscriptmoneytransfer.Interface.onSplitTrnListener;
import com.solritra.payscriptmoneytransfer.adapter.PSAdapterBANK;
import com.solritra.payscriptmoneytransfer.adapter.PSRecyclerViewAdapter;
import com.solritra.payscriptmoneytransfer.adapter.PSSplitAMTAdapter;
import com.solritra.payscriptmoneytransfer.utils.XmlUtils;
import com.solritra.payumoneytransfer.PayUAddRecipient;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

public class PSMTSend extends PSBasePage implements onSendListener, PermissionListener, DatePickerDialog.OnDateSetListener {


    /**
     * Send-amount view, inflated once in onCreate. Each BottomDialog built in selectRecepient
     * wraps this same view, so the amount, SMS pin and mode radios keep their state until the
     * cancel button or a successful transfer clears them.
     */
    private View customView;
    private BottomDialog bottomDialog;

    private TextView summaryRecpName , summaryRecpAcNo , txtSenderName , txtSenderMob , txtSenderLimit , txtSenderResendOTP , txtNoRecp;
    private LinearLayout senderDetailLayout , senderInputLayout;

    private SwipeRefreshLayout swipeRefreshLayout;
    private PSBasePage nBasePage;

    private EditText bd_amount, bd_smspin , editSenderMobile , editSenderOTP , edtadharno;
    private LoadingButton btnSubmit;

    /**
     * Gateway id of the bank currently chosen in the spinner. It picks which pair of wadh strings
     * the biometric capture requests carry: id 1 picks the first pair and any other id the second.
     * Because it is static, it keeps its value across instances of this activity.
     */
    public static int selectAPIGId;

    /**
     * Location permissions to check. It stays null until the send button or a successful sender
     * lookup assigns it, and onResume and onRequestPermissionsResult pass whatever it holds to
     * BasePage.hasPermissions.
     */
    String[] PERMISSIONS ;

    private BasePage basePage;
    private PSSessionManager session;

    private Button btnKycSubmit;


    private RadioButton rb_neft, rb_imps;

    /**
     * Recipient chosen in selectRecepient and cleared by the send dialog's cancel button. The send
     * button, GetTransactionCharge and FinalNTDMTSend all read its number, name, bank and account
     * from here, so it must be set before any of them runs.
     */
    private PSRecepientDetailGeSe selectedRecp;

    /**
     * Recipient list bound to the recycler adapter. CustomerLogin only appends to it, so any
     * reload must clear it first, as onActivityResult does. The delete-OTP reply and the verify
     * and delete callbacks replace its whole content.
     */
    private ArrayList<PSRecepientDetailGeSe> RecpArrayList;
    private ArrayList<StateData> stateArray;

    /**
     * Parts of the transfer in progress, rebuilt by every GetTransactionSplitDialog call. The
     * split adapter reports rows by their position here, and the charge and transfer replies
     * update the row at that same position.
     */
    private ArrayList<PSSplitGeSe> Splitlist;

    private PSRecyclerViewAdapter adapter;

    private View registrationCustomView;
    private BottomDialog bdRegistration;
    private EditText bd_sendMob, bd_sendFName, bd_sendLName, bd_sendAddress1, bd_sendAddress2, bd_sendAddress3, bd_sendPincode, bd_sendCity, bd_otp;
    private Spinner bd_sendState;

    private TextView bd_dateFromEdit,bd_resend;

    private View otpCustomView;
    private EditText bd_db_sendOTP;
    private TextView bd_db_txtResendOTP;
    private BottomDialog btmOTPDialog;

    /**
     * Adapter of the current split dialog. It stays null until the first split dialog is opened,
     * which is why the charge and transfer replies check it before they touch a row.
     */
    PSSplitAMTAdapter splitAdapter;
    private LocationManager locationManager;
    private Criteria criteria;
    private Location location;
    private EasyLocationUtility locationUtility;
    private PermissionHelper permissionHelper;
    String currentdate;
    String[] mStringArray;
    private String provider;
    private Spinner spbanklink,spinnerfingerStatus;

    PSAdapterBANK spinnerAdapter;
    private ArrayList<PSBankGatewayGeSe> bankGatewayArray;

    Spinner spinnerkycStatus;

    Dialog dialogKYC;
    private int stage = 0 ; // sender lookup step: 0 fetch, 1 loaded, 2 awaiting OTP
    /**
     * Values taken from the server's STATERESP and KYCID fields after a lookup or e-KYC call. A
     * non-empty statesp shows the registration OTP field and makes it required. Both values are
     * sent back in the ADDC registration request.
     */
    String statesp = "" , kyctypeId = "";
    public static String sAPIbankname = "" ; // API name of the selected bank gateway, sent with each request
    /**
     * Charge text from the latest PSTC reply. It starts as "", so the first split dialog shows
     * empty charges until a row asks for its charge, and a failed charge call resets it to "".
     */
    private String TAG = "PSMTSend" , TrnCharge = "";
    /**
     * Colour index for the recipient adapter. Each pull-to-refresh moves it through 1 to 5 and
     * then back to 1.
     */
    private int adapterColor = 0 ;
    /**
     * Keeps every options-menu item hidden until a sender has loaded. CustomerLogin clears it and
     * calls invalidateOptionsMenu so that the add-beneficiary item appears.
     */
    private boolean isHideMenu = true;
    /**
     * Decides what the shared OTP dialog sends and resends. 1 means new-customer verification
     * (NVC, PS_VerifyCustomer). Any other value means the delete-beneficiary OTP for deleteRecpNo.
     * deleteRecepient sets it to 2, and cancel or a finished registration sets it to 0.
     */
    private int OTPType = 0 ;

    Dialog dialogTrnSplit;
    /**
     * Maps each KYC type label to its id string. It is built in Getcustkycdialog from two string
     * arrays that are read index by index.
     */
    private HashMap<String, String> kyctypeStatus = new HashMap<>();

    int kycId;
    /**
     * Birth date chosen in the picker, in day/month/year form without zero padding. The register
     * button turns a null value into "" before it sends ADDC.
     */
    String date;

    LinearLayout llCaptureFace;
    ImageView ivDoneFace;

    private LinearLayout llCaptureFingerprint;
    private ImageView ivDoneFinger;
    /**
     * Result code for the face capture app. The settings screen started by
     * displayNeverAskAgainDialog also uses 100, so a RESULT_OK from it that carries data reaches
     * the face branch of onActivityResult.
     */
    int CAPTURE_REQ_CODE = 100;
    private String strSenderMob = "";
    /**
     * Maps each biometric device label to the package name whose capture app is targeted. The
     * device spinner in the KYC dialog reads from it.
     */
    private HashMap<String,String> detailservice = new HashMap<>();
    private TextView tvcusno, tvTxtService;
    /**
     * PSRDCI holds the captured biometric data as Base64 of the XML the capture app returned, and
     * "" means no valid capture. OtpRefID holds the reference from the last charge (STATERESP) or
     * OTP generation (OTPREF) reply, which the transfer request sends back.
     */
    String PSRDCI = "", OtpRefID = "" , PSRDCIREG = "";
    /**
     * Number of the recipient whose deletion is waiting for an OTP, set by deleteRecepient. The
     * OTP dialog's submit and resend paths read it when OTPType is not 1.
     */
    private String deleteRecpNo;

    /**
     * PSRD_SERVICE_PACKAGE is the capture app package set by the device spinner. 7006 and 7000 are
     * the activity request codes for the device-info step and the fingerprint-capture step.
     */
    String PSRD_SERVICE_PACKAGE = "";
    int PSRD_SERVICE_INFO = 7006;
    int PSRD_SERVICE_CAPTURE = 7000;

    /**
     * Strings placed unchanged in the wadh attribute of the face and fingerprint PID options. The
     * gateway spinner replaces both when the selection changes.
     */
    String Facewadhvalue = "mtDVz0PM/HvMAWSkCkjcxW+KhNWk2nfbUhfZwLl2faw=";
    String Fingerwadhvalue = "18f4CEiXeXcfGXvgWA/blxD+w2pw7hfQPY45JMytkPw=";

    double IMaxAmount = 0, IMinAmount = 0, SplitMinAmount = 0, NMaxAmount = 0, NMinAmount = 0, SplitAmount = 0 , MaxAmount  = 0 , MinAmount = 0, dAmount = 0, TrnAmt = 0;
    private static int fromday, frommonth, fromyear , today , tomonth , toyear ,   birthDay, birthMonth, birthYear;
    Calendar cal;

    /**
     * Batch number sent with each transfer part. "0" starts a new batch, each successful PSTR
     * reply returns the number for the next part so the parts stay linked, and a failed part or a
     * new split dialog resets it to "0".
     */
    private String BatchNo = "0", BatchAmount = "";

    /**
     * Count of transfer parts that have succeeded in the current split dialog. It is reset to 0
     * when the dialog opens and passed to splitAdapter.refreshdata after each success.
     */
    int index = 0;

    /**
     * Binds the main screen, starts the gateway list request, and wires the lookup and verify
     * button. It also inflates the three dialog views (send, registration and OTP) once, so later
     * dialogs reuse them and their fields keep values between showings.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ps_mt_sendmoney);

        btnSubmit = findViewById(R.id.btnSubmit);
        editSenderMobile = findViewById(R.id.senderMob);
        senderInputLayout = findViewById(R.id.senderInputLayout);
        senderDetailLayout = findViewById(R.id.senderDetailLayout);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout_recycler_view);

        txtSenderName = findViewById(R.id.sender_name);
        txtSenderMob = findViewById(R.id.sender_mobile);
        txtSenderLimit = findViewById(R.id.sender_limit);
        txtNoRecp = findViewById(R.id.nofound);
        editSenderOTP = findViewById(R.id.senderOTP);
        txtSenderResendOTP = findViewById(R.id.resendOTPTxt);


        basePage = new BasePage();
        session = new PSSessionManager(this);
        RecpArrayList = new ArrayList<>();
        Splitlist = new ArrayList<>();
        nBasePage = new PSBasePage();

        stateArray = new ArrayList<>();

        spbanklink = findViewById(R.id.Sp_Banklist);
        spbanklink.setVisibility(View.VISIBLE);
        bankGatewayArray = new ArrayList<>();
        // The spinner has no adapter until this request's reply arrives. Until a gateway is
        // selected, sAPIbankname keeps its previous static value, "" on a first launch, and that
        // value goes into any request sent before then.
        GetBankGatewayList();
        spbanklink.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Setting the adapter normally makes the spinner report position 0 once it is laid
                // out, so the first gateway becomes the active one without any tap.
                PSBankGatewayGeSe DBGate = spinnerAdapter.getItem(position);
                sAPIbankname = DBGate.getAPIGatewayName();
                selectAPIGId = DBGate.getGatewayId();

                if (selectAPIGId == 1) {
                    Facewadhvalue = "mtDVz0PM/HvMAWSkCkjcxW+KhNWk2nfbUhfZwLl2faw=";
                    Fingerwadhvalue = "18f4CEiXeXcfGXvgWA/blxD+w2pw7hfQPY45JMytkPw=";
                } else {
                    Facewadhvalue = "sgydIC09zzy6f8Lb3xaAqzKquKe9lFcNR9uTvYxFp+A=";
                    Fingerwadhvalue = "E0jzJ/P8UopUHAieZn8CKqS4WPMi5ZSYXgfnlfkWjrc=";
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // State rows come from the local database table. The same list feeds the registration
        // spinner and is indexed by its selected position when the register button builds ADDC.
        stateArray = basePage.GetStateList(this, DatabaseHelper.sqtable_StateInfo);



        // Drives the lookup step from the stage field. 0 sends PS_FetchCustomer, and 2 verifies
        // the OTP typed on the main screen before fetching again. For stage 1 nothing runs after
        // startLoading.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                strSenderMob = editSenderMobile.getText().toString();
                // The empty check comes before startLoading so that the button is not left
                // spinning when validation fails.
                if (strSenderMob.isEmpty()) {
                    nBasePage.showErrorDialog(PSMTSend.this, "Kindly Provide Sender Mobile No.");
                    return;
                }
                btnSubmit.startLoading();
                if (stage == 0) {
                    CustomerLogin(strSenderMob);
                } else if (stage == 2) {
                    if (editSenderOTP.getText().toString().isEmpty()) {
                        nBasePage.showErrorDialog(PSMTSend.this, "Kindly Provide OTP");
                        btnSubmit.loadingFailed();
                        return;
                    } else {
                        String reqObj = "";
                        // NVC carries the sender mobile and OTP. No progress dialog is opened for
                        // this call, and closing one in the reply does nothing visible.
                        reqObj = sRequestClass.getCRegOTP("NVC", editSenderMobile.getText().toString(), editSenderOTP.getText().toString());
                        String requestData = basePage.soapRequestdata(reqObj, "PS_VerifyCustomer");

                        AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                                .setContentType("application/soap+xml")
                                .addByteBody(requestData.getBytes())
                                .setTag("PS_VerifyCustomer")
                                .setPriority(Priority.HIGH)
                                .build()
                                .getAsString(new StringRequestListener() {
                                    @Override
                                    public void onResponse(String response) {

                                        Log.d(TAG, response);
                                        String finalResult;
                                        if (!response.isEmpty()) {
                                            try {
                                                BasePage.closeProgressDialog();
                                                btnSubmit.loadingSuccessful();
                                                btnSubmit.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        btnSubmit.reset();
                                                    }
                                                }, 2000);

                                                // The reply is a SOAP envelope with JSON text
                                                // inside. Keeping only the text from the first "{"
                                                // to the last "}" gives, for example,
                                                // {"MRRESP":{"STCODE":0,...}} from "<r>{...}</r>".
                                                // With no "{", substring(-1, ...) throws and the
                                                // catch shows the common error. Every reply in this
                                                // class is parsed this way.
                                                int indexof = response.indexOf("{");
                                                finalResult = response.substring(indexof, response.lastIndexOf("}") + 1);

                                                JSONObject object = new JSONObject(finalResult);
                                                JSONObject mrrespObjc = object.getJSONObject("MRRESP");

                                                int stcode = mrrespObjc.getInt("STCODE");

                                                // On STCODE 0 the OTP field and resend link are
                                                // hidden and the lookup runs again. The lookup then
                                                // decides the next stage from its own reply.
                                                if (stcode == 0) {
                                                    String stmsg = mrrespObjc.getString("STMSG");

                                                    nBasePage.showSuccessDialog(PSMTSend.this, stmsg);

                                                    editSenderOTP.setVisibility(View.GONE);
                                                    txtSenderResendOTP.setVisibility(View.GONE);
                                                    CustomerLogin(editSenderMobile.getText().toString());
                                                } else {
                                                    String stmsg = mrrespObjc.getString("STMSG");
                                                    nBasePage.showErrorDialog(PSMTSend.this, stmsg);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                nBasePage.showErrorDialog(PSMTSend.this, getResources().getString(R.string.common_error));
                                                BasePage.closeProgressDialog();
                                            }
                                        }

                                    }

                                    @Override
                                    public void onError(ANError error) {
                                        // handle error
                                        if (error.getErrorCode() != 0) {
                                            Log.d(TAG, "onError errorCode : " + error.getErrorCode());
                                            Log.d(TAG, "onError errorBody : " + error.getErrorBody());
                                            Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                                        } else {
                                            Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                                        }
                                        BasePage.closeProgressDialog();
                                        btnSubmit.loadingFailed();
                                        nBasePage.showErrorDialog(PSMTSend.this, getResources().getString(R.string.common_error));
                                    }
                                });

                    }
                }
            }
        });

        txtSenderResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resends the new-customer OTP (NRCOTP) for the number typed on the main screen.
                // The reply can prefill editSenderOTP.
                ResendOTP(basePage.soapRequestdata(sRequestClass.getNTDCustLogin("NRCOTP", editSenderMobile.getText().toString(), ""),"PS_ResendCOTP"),"PS_ResendCOTP");
            }
        });


        // Send dialog view. Its buttons read selectedRecp, so the dialog only opens through
        // selectRecepient, which sets that field first.
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            customView = inflater.inflate(R.layout.ps_send_detail_custom_view, null);
            Button cancelBtn = customView.findViewById(R.id.bottomDialog_cancel);
            Button send = customView.findViewById(R.id.bottomDialog_send);
            bd_amount = customView.findViewById(R.id.send_amount);
            bd_smspin = customView.findViewById(R.id.smsPin);
            rb_neft = customView.findViewById(R.id.radioNEFT);
            rb_imps = customView.findViewById(R.id.radioIMPS);
            summaryRecpName = customView.findViewById(R.id.summary_recepient_name);
            summaryRecpAcNo = customView.findViewById(R.id.summary_recepient_acno);


            send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int iMode = 0;
                    String ModeName = "";
                    // Both modes are off in the session, as stored at the last sender lookup, so
                    // no transfer is offered.
                    if(session.getInt(PSSessionManager.PREFS_NEFT_Status_KEY,0)==0 && session.getInt(PSSessionManager.PREFS_IMPS_Status_KEY,0)==0){
                        nBasePage.showErrorDialog(PSMTSend.this, "Temporary Services Not Available");
                        return;
                    }

                    String sAmount = bd_amount.getText().toString();
                    String sSMSPin = bd_smspin.getText().toString();

                    if (sAmount.isEmpty()) {
                        nBasePage.showErrorDialog(PSMTSend.this, "Kindly Enter Amount");
                        return;
                    }
                    // The SMS pin is only checked here against the one held in ResponseString. It
                    // blocks the split dialog on a mismatch but is not sent with this step.
                    if (!sSMSPin.equals(ResponseString.getSmspwd())) {
                        nBasePage.showErrorDialog(PSMTSend.this, "Kindly Check SMS Pin");
                        return;
                    }

                    // IMPS maps to mode 2 and any other choice to NEFT, mode 1. The same mode
                    // number is later sent in the charge and transfer requests.
                    if (rb_imps.isChecked()) {
                        iMode = 2;
                        ModeName = "IMPS";
                    } else {
                        iMode = 1;
                        ModeName = "NEFT";
                    }

                    // When the session asks for location, this either requests permission or
                    // refreshes missing coordinates. It does not wait for either, so the split
                    // dialog opens at once, and FinalNTDMTSend later stops if latitude, longitude
                    // or accuracy are still empty.
                    if(session.getInt(PSSessionManager.PREFS_LOCATION_Enable_KEY,0)==1) {
                        PERMISSIONS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                        if(!BasePage.hasPermissions(PSMTSend.this, PERMISSIONS))
                        {
                            ActivityCompat.requestPermissions(PSMTSend.this, PERMISSIONS, 1);
                        }else {
                            if(ResponseString.getLatitude().isEmpty() || ResponseString.getLongitude().isEmpty()){
                                getlocation();
                            }
                        }
                    }

                    // TrnCharge is passed as each row's first charge. Before any charge request
                    // has succeeded in this screen it is "".
                    GetTransactionSplitDialog(selectedRecp.getRecepientName(),selectedRecp.getRecepientBank(),selectedRecp.getRecepientAcNo(),selectedRecp.getRecepientMob(),ModeName,TrnCharge,sAmount,iMode);

                }
            });

            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the shared send view so that the next recipient starts from an empty
                    // amount, an empty pin and IMPS.
                    selectedRecp = null ;
                    bd_amount.setText("");
                    bd_smspin.setText("");
                    summaryRecpName.setText("");
                    summaryRecpAcNo.setText("");
                    rb_imps.setChecked(true);
                    bottomDialog.dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            nBasePage.showErrorDialog(PSMTSend.this, getResources().getString(R.string.common_error));
        }

        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            registrationCustomView = inflater.inflate(R.layout.ps_registration_custom_layout, null);
            Button cancelBtn = registrationCustomView.findViewById(R.id.bottomDialog_cancel);
            Button registerBtn = registrationCustomView.findViewById(R.id.bottomDialog_register);

            bd_sendMob = registrationCustomView.findViewById(R.id.SenderMob);
            bd_sendFName = registrationCustomView.findViewById(R.id.SenderFName);
            bd_sendLName = registrationCustomView.findViewById(R.id.SenderLName);
            bd_sendAddress1 = registrationCustomView.findViewById(R.id.SenderAddr1);
            bd_sendAddress2 = registrationCustomView.findViewById(R.id.SenderAddr2);
            bd_sendAddress3 = registrationCustomView.findViewById(R.id.SenderAddr3);
            bd_sendPincode = registrationCustomView.findViewById(R.id.SenderPincode);
            bd_sendCity = registrationCustomView.findViewById(R.id.SenderCity);
            bd_sendState = registrationCustomView.findViewById(R.id.senderState);
            bd_dateFromEdit = registrationCustomView.findViewById(R.id.FromToDate);


            bd_resend = registrationCustomView.findViewById(R.id.resendotp);
            bd_otp = registrationCustomView.findViewById(R.id.editotp);


            // The adapter wraps stateArray itself, so spinner positions and stateArray indexes
            // refer to the same rows.
            SPStateAdapter spStateAdapter = new SPStateAdapter(PSMTSend.this, com.norvalia.R.layout.listview_raw, stateArray);
            spStateAdapter.notifyDataSetChanged();
            bd_sendState.setAdapter(spStateAdapter);


            // The calendar is read once here, so the picker opens on the date this activity was
            // created, not on the day it is shown.
            cal = Calendar.getInstance();
            bd_dateFromEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(PSMTSend.this, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.setAutoHighlight(true);
                    datePickerDialog.setAllowEnterTransitionOverlap(true);
                    datePickerDialog.setAllowReturnTransitionOverlap(true);
                    datePickerDialog.show(PSMTSend.this.getFragmentManager(), "Datepickerdialog");
                }
            });

            // Validates the number as 10 characters and then repeats the lookup through
            // Resendsenderotp. That call is what makes the server send the registration OTP again.
            bd_resend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String sMob = bd_sendMob.getText().toString();
                    if (sMob.isEmpty()) {
                        nBasePage.showErrorDialog(PSMTSend.this, "Kindly Provide Sender Mobile No.");
                        bd_sendMob.requestFocus();
                        return;
                    }
                    if (sMob.length() != 10) {
                        nBasePage.showErrorDialog(PSMTSend.this, "Kindly Provide 10 Digit Sender Mobile No.");
                        bd_sendMob.requestFocus();
                        return;
                    }
                    Resendsenderotp(sMob);
                }
            });


            registerBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    strSenderMob = bd_sendMob.getText().toString();
                    String sFName = bd_sendFName.getText().toString();
                    String sLName = bd_sendLName.getText().toString();
                    String sAddressLine1 = bd_sendAddress1.getText().toString();
                    String sAddressLine2 = bd_sendAddress2.getText().toString();
                    String sAddressLine3 = bd_sendAddress3.getText().toString();
                    String sPincode = bd_sendPincode.getText().toString();
                    String sCity = bd_sendCity.getText().toString();
                    String otp = bd_otp.getText().toString();
                    // A birth date that was never picked is sent as "".
                    if (date == null) date = "";
                    if (strSenderMob.isEmpty()) {
                        nBasePage.showErrorDialog(PSMTSend.this, "Kindly Provide Sender Mobile No.");
                        bd_sendMob.requestFocus();
                        return;
                    }
                    // Only the length is checked: exactly 10 characters, with no check that they
                    // are digits.
                    if (strSenderMob.length() != 10) {
                        nBasePage.showErrorDialog(PSMTSend.this, "Kindly Provide 10 Digit Sender Mobile No.");
                        bd_sendMob.requestFocus();
                        return;
                    }
                    if (sFName.isEmpty()) {
                        nBasePage.showErrorDialog(PSMTSend.this, "Kindly Provide Sender Name");
                        bd_sendFName.requestFocus();
                        return;
                    }
                    if (sLName.isEmpty()) {
                        nBasePage.showErrorDialog(PSMTSend.this, "Kindly Provide Sender Name");
                        bd_sendLName.requestFocus();
                        return;
                    }
                    // The OTP is required only when the lookup or e-KYC reply supplied STATERESP.
                    // With statesp "" the OTP field is hidden and may be left empty.
                    if (!statesp.equals("")) {
                        if (otp.isEmpty()) {
                            nBasePage.showErrorDialog(PSMTSend.this, "Please enter otp");
                            bd_otp.requestFocus();
                            return;
                        }
                    }


                    // Maps the spinner position to the stored state id, relying on the adapter
                    // being built over this same list.
                    int iState = stateArray.get(bd_sendState.getSelectedItemPosition()).getStateID();

                    String sRequest = "";
                    // ADDC bundles the form with statesp, the OTP, kyctypeId, the gateway and
                    // PSRDCI. PSRDCI is the biometric data from the KYC step, or "" when that step
                    // did not run.
                    sRequest = sRequestClass.getPSRegDetail("ADDC",strSenderMob,sFName,sLName, sAddressLine1, sAddressLine2, sAddressLine3, sPincode, sCity, String.valueOf(iState),date, statesp, otp, kyctypeId,sAPIbankname,PSRDCI);
                    String requestData = basePage.soapRequestdata(sRequest, "PS_AddCustomer");

                    BasePage.showProgressDialog(PSMTSend.this);
                    AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                            .setContentType("application/soap+xml")
                            .addByteBody(requestData.getBytes())
                            .setTag("PS_AddCustomer")
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsString(new StringRequestListener() {
                                @Override
                                public void onResponse(String response) {

                                    Log.d(TAG, response);
                                    String finalResult;
                                    if (!response.isEmpty()) {
                                        try {
                                            int indexof = response.indexOf("{");
                                            finalResult = response.substring(indexof, response.lastIndexOf("}") + 1);

                                            JSONObject object = new JSONObject(finalResult);
                                            Log.d(TAG, "" + object);
                                            JSONObject mrrespObjc = object.getJSONObject("MRRESP");

                                            int stcode = mrrespObjc.getInt("STCODE");

                                            // The progress dialog is closed before the STCODE
                                            // branches so that success dialogs do not appear
                                            // behind it.
                                            BasePage.closeProgressDialog();
                                            if (stcode == 0) {
                                                // OTPREQ 1 opens the shared OTP dialog in
                                                // customer-verify mode (OTPType 1). Any other OTPREQ
                                                // value, or no OTPREQ at all, shows success and
                                                // re-fetches the sender when OK is pressed.
                                                if (mrrespObjc.has("OTPREQ")) {
                                                    int otpreq = mrrespObjc.getInt("OTPREQ");
                                                    OTPType = 1;
                                                    bd_sendMob.setText("");
                                                    // The registration dialog is closed first so that
                                                    // the OTP dialog is not stacked on top of it. The
                                                    // OTP reply later dismisses bdRegistration again
                                                    // without harm.
                                                    bdRegistration.dismiss();
                                                    if (otpreq == 1) {
                                                        OTPType = 1 ;
                                                        btmOTPDialog = new BottomDialog.Builder(PSMTSend.this)
                                                                .setTitle("Add Customer OTP")
                                                                .setIcon(CommonSettingGeSe.getAppIcon())
                                                                .setCancelable(false)
                                                                .setCustomView(otpCustomView)
                                                                .build();
                                                        btmOTPDialog.show();

                                                    } else {
                                                        OTPType = 0 ;
                                                        new AwesomeSuccessDialog(PSMTSend.this)
                                                                .setTitle(CommonSettingGeSe.getAppName())
                                                                .setMessage(mrrespObjc.getString("STMSG"))
                                                                .setColoredCircle(com.norvalia.R.color.dialogSuccessBackgroundColor)
                                                                .setDialogIconAndColor(com.norvalia.R.drawable.ic_success, com.norvalia.R.color.white)
                                                                .setCancelable(false)
                                                                .setPositiveButtonText(getString(com.norvalia.R.string.dialog_ok_button))
                                                                .setPositiveButtonbackgroundColor(com.norvalia.R.color.dialogSuccessBackgroundColor)
                                                                .setPositiveButtonTextColor(com.norvalia.R.color.white)
                                                                .setPositiveButtonClick(new Closure() {
                                                                    @Override
                                                                    public void exec() {
                                                                        // Starts the main button's spinner because
                                                                        // CustomerLogin ends it with loadingSuccessful or
                                                                        // loadingFailed.
                                                                        btnSubmit.startLoading();
                                                                        bdRegistration.dismiss();
                                                                        editSenderMobile.setText(strSenderMob);
                                                                        CustomerLogin(strSenderMob);
                                                                    }
                                                                })
                                                                .show();
                                                    }
                                                } else {
                                                    OTPType = 0 ;
                                                    bdRegistration.dismiss();
                                                    new AwesomeSuccessDialog(PSMTSend.this)
                                                            .setTitle(CommonSettingGeSe.getAppName())
                                                            .setMessage(mrrespObjc.getString("STMSG"))
                                                            .setColoredCircle(com.norvalia.R.color.dialogSuccessBackgroundColor)
                                                            .setDialogIconAndColor(com.norvalia.R.drawable.ic_success, com.norvalia.R.color.white)
                                                            .setCancelable(false)
                                                            .setPositiveButtonText(getString(com.norvalia.R.string.dialog_ok_button))
                                                            .setPositiveButtonbackgroundColor(com.norvalia.R.color.dialogSuccessBackgroundColor)
                                                            .setPositiveButtonTextColor(com.norvalia.R.color.white)
                                                            .setPositiveButtonClick(new Closure() {
                                                                @Override
                                                                public void exec() {
                                                                    btnSubmit.startLoading();
                                                                    editSenderMobile.setText(strSenderMob);
                                                                    CustomerLogin(strSenderMob);
                                                                }
                                                            })
                                                            .show();
                                                }
                                            } else {
                                                String stmsg = mrrespObjc.getString("STMSG");
                                                nBasePage.showErrorDialog(PSMTSend.this, stmsg);
                                            }
                                        } catch (Exception e) {
                                            BasePage.closeProgressDialog();
                                            nBasePage.showErrorDialog(PSMTSend.this, getResources().getString(R.string.common_error));
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onError(ANError error) {
                                    // handle error
                                    BasePage.closeProgressDialog();
                                    if (error.getErrorCode() != 0) {
                                        Log.d(TAG, "onError errorCode : " + error.getErrorCode());
                                        Log.d(TAG, "onError errorBody : " + error.getErrorBody());
                                        Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                                    } else {
                                        Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                                    }
                                    nBasePage.showErrorDialog(PSMTSend.this, getResources().getString(R.string.common_error));
                                }
                            });
                }
            });

            // Cancelling registration also resets OTPType, so a later OTP dialog defaults to
            // delete-beneficiary mode unless it is set again.
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bdRegistration.dismiss();
                    OTPType = 0;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            otpCustomView = inflater.inflate(R.layout.ps_db_otp_custom_layout, null);
            Button cancelBtn = otpCustomView.findViewById(R.id.bottomDialog_cancel);
            Button submitBtn = otpCustomView.findViewById(R.id.bottomDialog_submit);
            bd_db_sendOTP = otpCustomView.findViewById(R.id.benOTP);
            bd_db_txtResendOTP = otpCustomView.findViewById(R.id.resendDBOTPTxt);

            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-enables the resend link, which a successful resend had disabled. This
                    // gives each showing of the dialog one more resend.
                    bd_db_sendOTP.setText("");
                    bd_db_txtResendOTP.setEnabled(true);
                    btmOTPDialog.dismiss();

                }
            });


            submitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String otpCode = bd_db_sendOTP.getText().toString();
                    if (otpCode.isEmpty() || otpCode.equals("")) {
                        nBasePage.showErrorDialog(PSMTSend.this, "Kindly Enter OTP");

                    } else {
                        String sRequest = "", actionWord = "";
                        BasePage.showProgressDialog(PSMTSend.this);
                        // OTPType 1 verifies a new customer with the number on the main screen.
                        // Any other value submits the delete OTP for deleteRecpNo using the sender
                        // mobile stored in the session.
                        if (OTPType == 1) {
                            actionWord = "PS_VerifyCustomer";
                            sRequest = sRequestClass.getCRegOTP("NVC", editSenderMobile.getText().toString(), otpCode);

                        } else {
                            actionWord = "PS_SubmitDBOTP";
                            sRequest = sRequestClass.getNTDDetail("NSDBOTP", session.getString(PSSessionManager.PREFS_Sender_Mob_No_KEY,""), deleteRecpNo, otpCode);
                        }
                        String requestData = basePage.soapRequestdata(sRequest, actionWord);

                        AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                                .setContentType("application/soap+xml")
                                .addByteBody(requestData.getBytes())
                                .setTag(actionWord)
                                .setPriority(Priority.HIGH)
                                .build()
                                .getAsString(new StringRequestListener() {
                                    @Override
                                    public void onResponse(String response) {

                                        Log.d(TAG, response);
                                        String finalResult;
                                        if (!response.isEmpty()) {
                                            try {
                                                BasePage.closeProgressDialog();
                                                int indexof = response.indexOf("{");
                                                finalResult = response.substring(indexof, response.lastIndexOf("}") + 1);

                                                JSONObject object = new JSONObject(finalResult);
                                                Log.d(TAG, "" + object);
                                                JSONObject mrrespObjc = object.getJSONObject("MRRESP");

                                                int stcode = mrrespObjc.getInt("STCODE");
                                                if (stcode == 0) {
                                                    // Registration may never have been opened when the
                                                    // OTP dialog came from a deletion, hence the null
                                                    // check.
                                                    if (bdRegistration != null) bdRegistration.dismiss();
                                                    btmOTPDialog.dismiss();
                                                    if (OTPType == 1) {
                                                        nBasePage.showSuccessDialog(PSMTSend.this, mrrespObjc.getString("STMSG") + "");
                                                        CustomerLogin(editSenderMobile.getText().toString());
                                                    } else {
                                                        // The delete reply carries the remaining recipients
                                                        // in STMSG, either as an array or, for one
                                                        // recipient, as an object. An object without RNO
                                                        // means none are left, which leads to the empty-list
                                                        // view below.
                                                        RecpArrayList.clear();

                                                        Object stmsgValue = mrrespObjc.get("STMSG");
                                                        if (stmsgValue instanceof JSONArray) {
                                                            JSONArray sendmsg = mrrespObjc.getJSONArray("STMSG");

                                                            for (int i = 0; i < sendmsg.length(); i++) {
                                                                JSONObject msgobj = sendmsg.getJSONObject(i);

                                                                PSRecepientDetailGeSe geSe = new PSRecepientDetailGeSe();
                                                                geSe.setRecepientNo(msgobj.getString("RNO"));
                                                                geSe.setRecepientId(msgobj.getString("RID"));
                                                                geSe.setRecepientName(msgobj.getString("RNM"));
                                                                geSe.setRecepientMob(msgobj.getString("RMNO"));
                                                                geSe.setRecepientBank(msgobj.getString("RBNM"));
                                                                geSe.setRecepientIFSC(msgobj.getString("RIFSC"));
                                                                geSe.setRecepientAcNo(msgobj.getString("RACNO"));
                                                                geSe.setAPIStatus(msgobj.getInt("ASTATUS"));
                                                                RecpArrayList.add(geSe);
                                                            }
                                                        } else if (stmsgValue instanceof JSONObject) {
                                                            JSONObject msgobj = mrrespObjc.getJSONObject("STMSG");

                                                            if (msgobj.has("RNO")) {
                                                                PSRecepientDetailGeSe geSRecipient = new PSRecepientDetailGeSe();
                                                                geSRecipient.setRecepientNo(msgobj.getString("RNO"));
                                                                geSRecipient.setRecepientId(msgobj.getString("RID"));
                                                                geSRecipient.setRecepientName(msgobj.getString("RNM"));
                                                                geSRecipient.setRecepientMob(msgobj.getString("RMNO"));
                                                                geSRecipient.setRecepientBank(msgobj.getString("RBNM"));
                                                                geSRecipient.setRecepientIFSC(msgobj.getString("RIFSC"));
                                                                geSRecipient.setRecepientAcNo(msgobj.getString("RACNO"));
                                                                geSRecipient.setAPIStatus(msgobj.getInt("ASTATUS"));
                                                                RecpArrayList.add(geSRecipient);
                                                            }

                                                        }


                                                        bd_db_sendOTP.setText("");
                                                        nBasePage.showSuccessDialog(PSMTSend.this, "Beneficiary Deleted Successfully");
                                                        // A non-empty list refills the existing adapter. An
                                                        // empty one hides the list and shows the
                                                        // no-recipient text instead.
                                                        if (RecpArrayList != null && RecpArrayList.size() > 0) {
                                                            adapter.removeItems();
                                                            adapter.setItems(RecpArrayList);
                                                            adapter.notifyDataSetChanged();
                                                        } else {
                                                            txtNoRecp.setVisibility(View.VISIBLE);
                                                            swipeRefreshLayout.setVisibility(View.GONE);
                                                        }
                                                    }
                                                } else {
                                                    String stmsg = mrrespObjc.getString("STMSG");
                                                    nBasePage.showErrorDialog(PSMTSend.this, stmsg);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                nBasePage.showErrorDialog(PSMTSend.this, getResources().getString(R.string.common_error));
                                                BasePage.closeProgressDialog();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(ANError error) {
                                        // handle error
                                        if (error.getErrorCode() != 0) {
                                            Log.d(TAG, "onError errorCode : " + error.getErrorCode());
                                            Log.d(TAG, "onError errorBody : " + error.getErrorBody());
                                            Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                                        } else {
                                            Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                                        }
                                        BasePage.closeProgressDialog();
                                        nBasePage.showErrorDialog(PSMTSend.this, getResources().getString(R.string.common_error));
                                    }
                                });
                    }
                }
            });

            bd_db_txtResendOTP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String actionWord = "";
                    String sRequest = "";
                    BasePage.showProgressDialog(PSMTSend.this);
                    // Uses the same OTPType switch as submit: NRCOTP for customer verification, or
                    // NRDBOTP for the pending deletion.
                    if (OTPType == 1) {
                        actionWord = "PS_ResendCOTP";
                        sRequest = sRequestClass.getNTDCustLogin("NRCOTP", editSenderMobile.getText().toString(), "");

                    } else {
                        actionWord = "PS_ResendDBOTP";
                        sRequest = sRequestClass.getNTDBenDelete("NRDBOTP", session.getString(PSSessionManager.PREFS_Sender_Mob_No_KEY,""), deleteRecpNo);
                    }
                    String requestData = basePage.soapRequestdata(sRequest, actionWord);
                    ResendOTP(requestData,actionWord);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.closeProgressDialog();
            nBasePage.showErrorDialog(PSMTSend.this, getResources().getString(R.string.common_error));
        }



    }

    /**
     * Posts an already-built SOAP body and reports the reply. Three places call it: the main
     * screen's resend link, the automatic resend when a lookup returns STCODE 3, and the OTP
     * dialog's resend link.
     */
    private void ResendOTP(String reqObj , String actionWord){
        try {
            AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(reqObj.getBytes())
                    .setTag(actionWord)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {

                            Log.d(TAG, response);
                            String finalResult;
                            if (!response.isEmpty()) {
                                try {
                                    BasePage.closeProgressDialog();
                                    int indexof = response.indexOf("{");
                                    finalResult = response.substring(indexof, response.lastIndexOf("}") + 1);

                                    JSONObject object = new JSONObject(finalResult);
                                    Log.d(TAG, "" + object);
                                    JSONObject mrrespObjc = object.getJSONObject("MRRESP");

                                    int stcode = mrrespObjc.getInt("STCODE");
                                    if (stcode == 0) {
                                        // On success the dialog's resend link is disabled until
                                        // cancel re-enables it. The null check covers the case
                                        // where the OTP view failed to inflate in onCreate.
                                        if (bd_db_txtResendOTP != null)
                                            bd_db_txtResendOTP.setEnabled(false);
                                        txtSenderResendOTP.setEnabled(true);
                                    }
                                    // Runs whatever the STCODE is, so a reply without an OTP field
                                    // clears the main OTP box. The server message is then shown as
                                    // a toast.
                                    editSenderOTP.setText(mrrespObjc.has("OTP") ? mrrespObjc.getString("OTP") : "");
                                    Toast.makeText(PSMTSend.this, mrrespObjc.getString("STMSG"), Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BasePage.closeProgressDialog();
                                    nBasePage.showErrorDialog(PSMTSend.this, getResources().getString(R.string.common_error));
                                }
                            }

                        }

                        @Override
                        public void onError(ANError error) {
                            // handle error
                            if (error.getErrorCode() != 0) {
                                Log.d(TAG, "onError errorCode : " + error.getErrorCode());
                                Log.d(TAG, "onError errorBody : " + error.getErrorBody());
                                Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                            } else {
                                Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                            }
                            BasePage.closeProgressDialog();
                            nBasePage.showErrorDialog(PSMTSend.this, getResources().getString(R.string.common_error));
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.closeProgressDialog();
            nBasePage.showErrorDialog(PSMTSend.this, getResources().getString(R.string.common_error));
        }

    }
    /**
     * Looks up the sender (PSFC) with the agent's mobile and SMS pin, the location and the
     * gateway. STCODE 0 loads the sender, 3 asks for an OTP, 4 opens KYC and 2 offers
     * registration, while any other code returns to the number input. Only senderno passes through
     * xmlText, so a value such as "98&7" is sent as "98&amp;7".
     */
    private void CustomerLogin(String senderno){

        String sSenderParam = "<MRREQ><REQTYPE>PSFC</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" +
                ResponseString.getSmspwd().trim() + "</SMSPWD><CM>" + xmlText(senderno) + "</CM><LT>" + ResponseString.getLatitude() + "</LT><LG>" +
                ResponseString.getLongitude() + "</LG><GAC>" + ResponseString.getAccuracy() + "</GAC><BNKPP>" + sAPIbankname + "</BNKPP></MRREQ>";

        sSenderParam = basePage.soapRequestdata(sSenderParam,"PS_FetchCustomer");
        AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(sSenderParam.getBytes())
                .setTag("PS_FetchCustomer")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        if (!response.isEmpty()) {
                            try {
                                String finalResult;
                                int indexof = response.indexOf("{");
                                finalResult = response.substring(indexof, response.lastIndexOf("}") + 1);

                                JSONObject object = new JSONObject(finalResult);
                                Log.d(TAG, "" + object);
                                JSONObject mrrespObjc = object.getJSONObject("MRRESP");
                                int stcode = mrrespObjc.getInt("STCODE");

                                if(stcode==0){
                                    btnSubmit.loadingSuccessful();
                                    btnSubmit.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            btnSubmit.reset();
                                        }
                                    }, 2000);

                                    // Stage 1 marks the sender as loaded. The lookup and verify
                                    // branches of the main button no longer apply.
                                    stage = 1;


                                    View view = PSMTSend.this.getCurrentFocus();
                                    if (view != null) {
                                        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                    }

                                    object = mrrespObjc.getJSONObject("STMSG");

                                    // Passes the sender's number, name, limit and the IMPS and
                                    // NEFT flags to the session. Later steps read the sender
                                    // mobile and mode status back from the session rather than
                                    // from this reply.
                                    session.setSenderDetail(object.getInt("CNO"),
                                            object.getString("CMNO"),
                                            object.getString("CNM"),
                                            object.getString("LIMIT"),
                                            object.getString("RVC"),
                                            object.getInt("IMPS"),
                                            object.getInt("NEFT"),0);

                                    txtSenderName.setText(object.getString("CNM"));
                                    txtSenderMob.setText(object.getString("CMNO"));
                                    txtSenderLimit.setText(object.getString("LIMIT"));

                                    // Per-mode maximum and minimum amounts. The split dialog later
                                    // reads them according to the chosen mode.
                                    IMaxAmount = object.getDouble("IMAXAMT");
                                    IMinAmount = object.getDouble("IMIXAMT");

                                    NMaxAmount = object.getDouble("NMAXAMT");
                                    NMinAmount = object.getDouble("NMIXAMT");

                                    SplitMinAmount = object.getDouble("SPLITAMT");

                                    // RECP may be an array, a single object, or absent. When it is
                                    // absent, the list is left as it was and initView is not
                                    // called. Recipients are appended, so callers that reload must
                                    // clear the list first.
                                    if (object.has("RECP")) {
                                        Object o = object.get("RECP");
                                        if (o instanceof JSONArray) {
                                            //Array of Groups
                                            JSONArray array = object.getJSONArray("RECP");

                                            for (int i = 0; i < array.length(); i++) {
                                                JSONObject obj = array.getJSONObject(i);

                                                PSRecepientDetailGeSe geSe = new PSRecepientDetailGeSe();
                                                geSe.setRecepientNo(obj.getString("RNO"));
                                                geSe.setRecepientId(obj.getString("RID"));
                                                geSe.setRecepientName(obj.getString("RNM"));
                                                geSe.setRecepientMob(obj.getString("RMNO"));
                                                geSe.setRecepientBank(obj.getString("RBNM"));
                                                geSe.setRecepientIFSC(obj.getString("RIFSC"));
                                                geSe.setRecepientAcNo(obj.getString("RACNO"));
                                                geSe.setAPIStatus(obj.getInt("ASTATUS"));
                                                RecpArrayList.add(geSe);
                                            }
                                        } else if (o instanceof JSONObject) {
                                            //One Group
                                            JSONObject obj = object.getJSONObject("RECP");

                                            PSRecepientDetailGeSe geSe = new PSRecepientDetailGeSe();
                                            geSe.setRecepientNo(obj.getString("RNO"));
                                            geSe.setRecepientId(obj.getString("RID"));
                                            geSe.setRecepientName(obj.getString("RNM"));
                                            geSe.setRecepientMob(obj.getString("RMNO"));
                                            geSe.setRecepientBank(obj.getString("RBNM"));
                                            geSe.setRecepientIFSC(obj.getString("RIFSC"));
                                            geSe.setRecepientAcNo(obj.getString("RACNO"));
                                            geSe.setAPIStatus(obj.getInt("ASTATUS"));
                                            RecpArrayList.add(geSe);
                                        }

                                        if (RecpArrayList != null && RecpArrayList.size() > 0) {
                                            // initView builds a new adapter over RecpArrayList
                                            // each time, replacing any previous one.
                                            initView();
                                        } else {
                                            txtNoRecp.setVisibility(View.VISIBLE);
                                            swipeRefreshLayout.setVisibility(View.GONE);
                                        }
                                    }

                                    isHideMenu = false ;

                                    // Reruns onCreateOptionsMenu so that the add-beneficiary item
                                    // becomes visible now that isHideMenu is false.
                                    invalidateOptionsMenu();


                                    senderInputLayout.setVisibility(View.GONE);
                                    senderDetailLayout.setVisibility(View.VISIBLE);


                                    // With location enforcement on, this asks for permission or
                                    // reads the last known position. The result lands in
                                    // ResponseString for the later charge and transfer requests.
                                    if(session.getInt(PSSessionManager.PREFS_LOCATION_Enable_KEY,0)==1)
                                    {
                                        PERMISSIONS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                                        if(!BasePage.hasPermissions(PSMTSend.this, PERMISSIONS))
                                        {
                                            ActivityCompat.requestPermissions(PSMTSend.this, PERMISSIONS, 1);
                                        }
                                        else
                                        {
                                            getlocation();
                                        }
                                    }

                                    // Closes the registration dialog when this lookup follows a
                                    // successful registration.
                                    if (bdRegistration != null){
                                        bdRegistration.dismiss();
                                    }

                                }else if(stcode==3){
                                    editSenderOTP.setVisibility(View.VISIBLE);
                                    txtSenderResendOTP.setVisibility(View.VISIBLE);

                                    // Stage 2 makes the next button press verify the OTP. An OTP
                                    // is requested at once, and the reply may prefill the field.
                                    stage = 2;
                                    String stmsg = mrrespObjc.getString("STMSG");
                                    nBasePage.showErrorDialog(PSMTSend.this, stmsg);
                                    ResendOTP(basePage.soapRequestdata(sRequestClass.getNTDCustLogin("NRCOTP", editSenderMobile.getText().toString(), ""),"PS_ResendCOTP"),"PS_ResendCOTP");

                                    btnSubmit.loadingFailed();
                                    return;
                                }else if(stcode==4) {
                                    btnSubmit.loadingFailed();
                                    // STCODE 4 opens the e-KYC dialog. A successful e-KYC leads on
                                    // to registration.
                                    Getcustkycdialog(senderno);
                                    return;
                                }else if(stcode==2) {
                                    btnSubmit.loadingFailed();
                                    // STATERESP and KYCID overwrite the stored values only when
                                    // they are present, so values from an earlier reply can
                                    // remain. The OTP field's visibility follows statesp.
                                    if(mrrespObjc.has("STATERESP")){
                                        statesp = mrrespObjc.getString("STATERESP");
                                    }
                                    if(mrrespObjc.has("KYCID")) {
                                        kyctypeId = mrrespObjc.getString("KYCID");
                                    }
                                    if (statesp.equals("")) {
                                        bd_otp.setVisibility(View.GONE);
                                        bd_resend.setVisibility(View.GONE);
                                    } else {
                                        bd_otp.setVisibility(View.VISIBLE);
                                        bd_resend.setVisibility(View.VISIBLE);
                                    }

                                    new AwesomeErrorDialog(PSMTSend.this)
                                            .setTitle(CommonSettingGeSe.getAppName())
                                            .setMessage(mrrespObjc.getString("STMSG"))
                                            .setColoredCircle(com.norvalia.R.color.dialogErrorBackgroundColor)
                                            .setDialogIconAndColor(com.norvalia.R.drawable.ic_dialog_error, com.norvalia.R.color.white)
                                            .setCancelable(true)
                                            .setButtonText(getString(com.norvalia.R.string.dialog_ok_button))
                                            .setButtonBackgroundColor(com.norvalia.R.color.dialogErrorBackgroundColor)
                                            .setButtonText(getString(com.norvalia.R.string.dialog_ok_button))
                                            .setErrorButtonClick(new Closure() {
                                                @Override
                                                public void exec() {
                                                    bd_sendMob.setText(senderno);
                                                    // Each tap on OK builds a new BottomDialog around
                                                    // the same registrationCustomView, with the searched
                                                    // number prefilled.
                                                    bdRegistration = new BottomDialog.Builder(PSMTSend.this)
                                                            .setTitle(getResources().getString(R.string.npp_registration))
                                                            .setIcon(CommonSettingGeSe.getAppIcon())
                                                            .setCancelable(false)
                                                            .setCustomView(registrationCustomView)
                                                            .build();
                                                    bdRegistration.show();
                                                }
                                            }).show();
                                    return;
                                }
                                else{
                                    btnSubmit.loadingFailed();
                                    String stmsg = mrrespObjc.getString("STMSG");
                                    nBasePage.showErrorDialog(PSMTSend.this, stmsg);
                                    // Any other code returns the screen to number input without
                                    // changing stage.
                                    senderInputLayout.setVisibility(View.VISIBLE);
                                    senderDetailLayout.setVisibility(View.GONE);
                                    return;
                                }
                            } catch (Exception e) {
                                btnSubmit.loadingFailed();
                                e.printStackTrace();
                                nBasePage.showErrorDialog(PSMTSend.this, getResources().getString(R.string.common_error));
                                // A reply that cannot be parsed resets the flow to a fresh lookup.
                                stage = 0 ;
                            }
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // handle error
                        if (error.getErrorCode() != 0) {
                            Log.d(TAG, "onError errorCode : " + error.getErrorCode());
                            Log.d(TAG, "onError errorBody : " + error.getErrorBody());
                            Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                        } else {
                            Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                        }
                        btnSubmit.loadingFailed();
                        nBasePage.showErrorDialog(PSMTSend.this, getResources().getString(R.string.common_error));
                        stage = 0 ;
                    }
                });
    }

    /**
     * Repeats the PSFC lookup through sRequestClass to make the server send the registration OTP
     * again. Here STCODE 2, meaning not yet registered, is the expected answer, and it refreshes
     * statesp. Any other code ends with an error and returns to the number input.
     */
    private void Resendsenderotp(String cno) {
        BasePage.showProgressDialog(this);
        String sSenderParam = sRequestClass.getNTDCustLogin("PSFC",cno,sAPIbankname);

        String requestData = basePage.soapRequestdata(sSenderParam,"PS_FetchCustomer");

        AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(requestData.getBytes())
                .setTag("PS_FetchCustomer")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        if (!response.isEmpty()) {
                            try {
                                String finalResult;
                                int indexof = response.indexOf("{");
                                finalResult = response.substring(indexof, response.lastIndexOf("}") + 1);

                                JSONObject object = new JSONObject(finalResult);
                                Log.d(TAG, "" + object);
                                JSONObject mrrespObjc = object.getJSONObject("MRRESP");
                                int stcode = mrrespObjc.getInt("STCODE");
                                if (stcode == 2) {
                                    if (mrrespObjc.has("STATERESP")) {
                                        statesp = mrrespObjc.getString("STATERESP");
                                    }
                                    nBasePage.showSuccessDialog(PSMTSend.this,mrrespObjc.getString("STMSG"));
                                } else {
                                    btnSubmit.loadingFailed();
                                    String stmsg = mrrespObjc.getString("STMSG");
                                    nBasePage.showErrorDialog(PSMTSend.this, stmsg);
                                    senderInputLayout.setVisibility(View.VISIBLE);
                                    senderDetailLayout.setVisibility(View.GONE);
                                }
                                // The progress dialog is closed only after a reply has been
                                // parsed, whether or not it succeeded.
                                BasePage.closeProgressDialog();
                            } catch (Exception e) {
                                btnSubmit.loadingFailed();
                                e.printStackTrace();
                                nBasePage.showErrorDialog(PSMTSend.this, getResources().getString(R.string.common_error));
                                stage = 0;
                                BasePage.closeProgressDialog();
                            }
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // handle error
                        if (error.getErrorCode() != 0) {
                            Log.d(TAG, "onError errorCode : " + error.getErrorCode());
                            Log.d(TAG, "onError errorBody : " + error.getErrorBody());
                            Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                        } else {
                            Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                        }
                        BasePage.closeProgressDialog();
                        nBasePage.showErrorDialog(PSMTSend.this, getResources().getString(R.string.common_error));
                        stage = 0;
                    }
                });
    }

    /**
     * Requests the charge and OTP reference (PSTC) for one split part. The part is identified by
     * its amount, the mode, the session sender, selectedRecp, the location and the gateway. In
     * this class only the split adapter's senotprequest calls it, with isResend false and post set
     * to the row's position.
     */
    private void GetTransactionCharge(final String Amount, final int Mode,final boolean isResend , final int post) {
        try {
            BasePage.showProgressDialog(this);

            String sRequest = sRequestClass.getNTDTrnCharge("PSTC", Amount, Mode, session.getString(PSSessionManager.PREFS_Sender_Mob_No_KEY,""), selectedRecp.getRecepientNo(), ResponseString.getLongitude(), ResponseString.getLatitude(), ResponseString.getAccuracy(), "", "" ,  sAPIbankname);
            String requestData = basePage.soapRequestdata(sRequest,"PS_GetTransactionCharge");

            AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(requestData.getBytes())
                    .setTag("PS_GetTransactionCharge")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            if (!response.isEmpty()) {
                                try {
                                    String finalResult;
                                    int indexof = response.indexOf("{");
                                    finalResult = response.substring(indexof, response.lastIndexOf("}") + 1);

                                    JSONObject object = new JSONObject(finalResult);
                                    Log.d(TAG, "" + object);
                                    JSONObject mrrespObjc = object.getJSONObject("MRRESP");
                                    int stcode = mrrespObjc.getInt("STCODE");
                                    BasePage.closeProgressDialog();
                                    // A failure clears TrnCharge so that the failed value is not
                                    // shown on a later row.
                                    if (stcode != 0) {
                                        String stmsg = mrrespObjc.getString("STMSG");
                                        nBasePage.showErrorDialog(PSMTSend.this, stmsg);
                                        TrnCharge = "";
                                        return;
                                    } else if(stcode==0){
                                        // STMSG holds the charge and STATERESP the OTP reference.
                                        // FinalNTDMTSend sends the reference back for this part.
                                        TrnCharge = mrrespObjc.getString("STMSG");
                                        OtpRefID = mrrespObjc.getString("STATERESP");
                                        // In resend mode only the toast shows, and no row is
                                        // changed.
                                        if(isResend){
                                            BasePage.toastValidationMessage(PSMTSend.this, "Resend OTP Sent Successful", com.norvalia.R.drawable.success);
                                            return;
                                        }
                                        // splitAdapter exists only after the split dialog has been
                                        // opened, so a charge fetched without it updates TrnCharge
                                        // and OtpRefID but no row.
                                        if(splitAdapter!=null){
                                            Splitlist.get(post).setIsotpsend(true);
                                            Splitlist.get(post).setCharge(TrnCharge);
                                            splitAdapter.refreshdata(post,Splitlist);
                                        }
                                    }
                                    return;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BasePage.closeProgressDialog();
                                    nBasePage.showErrorDialog(PSMTSend.this, getResources().getString(R.string.common_error));
                                }
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            // handle error
                            if (error.getErrorCode() != 0) {
                                Log.d(TAG, "onError errorCode : " + error.getErrorCode());
                                Log.d(TAG, "onError errorBody : " + error.getErrorBody());
                                Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                            } else {
                                Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                            }
                            BasePage.closeProgressDialog();
                            nBasePage.showErrorDialog(PSMTSend.this, getResources().getString(R.string.common_error));
                        }
                    });

        } catch (Exception e) {
            // An error while building the request closes the progress dialog without a message.
            BasePage.closeProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Chooses the recipient layout from the screen width in dp: 1200 or more gives 3 columns, 800
     * or more gives 2, and anything less gives a single list. For example, 1280 px at density 2.0
     * is 640 dp, which gives a list.
     */
    private void initView(){
        RecyclerView mRecyclerView = findViewById(R.id.recycler_view_recycler_view);

        if(getScreenWidthDp()>= 1200)
        {
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(PSMTSend.this,3);
            mRecyclerView.setLayoutManager(layoutManager);
        }
        else if(getScreenWidthDp()>= 800)
        {
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(PSMTSend.this,2);
            mRecyclerView.setLayoutManager(layoutManager);
        }
        else
        {
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(PSMTSend.this);
            mRecyclerView.setLayoutManager(layoutManager);
        }

        // A new adapter is made here, so callbacks elsewhere that use adapter work on the one made
        // by the latest call.
        adapter = new PSRecyclerViewAdapter(PSMTSend.this);
        mRecyclerView.setAdapter(adapter);
        adapter.setItems(RecpArrayList);
        adapter.addFooter();
        adapter.removeFooter();

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout_recycler_view);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        txtNoRecp.setVisibility(View.GONE);
        swipeRefreshLayout.setColorSchemeResources(
                R.color.google_blue,
                R.color.google_green,
                R.color.google_red,
                R.color.google_yellow);
        // Pull-to-refresh does not reload recipients. After 2 seconds it only moves the adapter
        // colour and stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adapterColor > 4) {  // set color from 1-5
                            adapterColor = 0;
                        }
                        // Pre-increment after the reset gives colours 1, 2, 3, 4, 5, 1, and so on.
                        // When the value reaches 5 it becomes 0, and ++ turns it into 1.
                        adapter.setColor(++adapterColor);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 2000);
            }
        });
    }

    /**
     * Sends one transfer part (PSTR). It combines the part amount, mode and OTP with OtpRefID from
     * the last charge reply, the current BatchNo and the full entered amount as BAMT. Only Amount,
     * Mode, otp, post and batchAmount are read here.
     */
    private void FinalNTDMTSend(final String Amount, final int Mode, final String otp,int s,String strMode , int post,String batchAmount){
        try {
            // With location enforcement on, all three of latitude, longitude and accuracy must be
            // non-empty. This check covers the case where the send button's location request has
            // not finished.
            if(session.getInt(PSSessionManager.PREFS_LOCATION_Enable_KEY,0)==1){
                if(ResponseString.getLatitude().isEmpty() || ResponseString.getLongitude().isEmpty() || ResponseString.getAccuracy().isEmpty()){
                    nBasePage.showErrorDialog(PSMTSend.this, "Location detail not found");
                    return;
                }
            }
            BasePage.showProgressDialog(this);
            String sRequest = "<MRREQ><REQTYPE>PSTR</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" +
                    ResponseString.getSmspwd().trim() + "</SMSPWD><CM>" + session.getString(PSSessionManager.PREFS_Sender_Mob_No_KEY,"") +
                    "</CM><RNO>" + selectedRecp.getRecepientNo() + "</RNO><AMT>" + Amount +
                    "</AMT><MODE>" + Mode +
                    "</MODE><LG>" + ResponseString.getLongitude() +
                    "</LG><LT>" + ResponseString.getLatitude() +
                    "</LT><GAC>" + ResponseString.getAccuracy() +
                    "</GAC><STATERESP>" + OtpRefID  +
                    "</STATERESP><OTP>" + xmlText(otp) +
                    "</OTP><BNKPP>" + sAPIbankname +
                    "</BNKPP><BATCHNO>" + BatchNo +
                    "</BATCHNO><BAMT>" + xmlText(batchAmount) +
                    "</BAMT></MRREQ>";
            String soapReq = basePage.soapRequestdata(sRequest,"PS_TransactionRequest");

            // A client with 3-minute connect, read and write timeouts is used for this request
            // only. The other calls use the library's default client.
            OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(3, TimeUnit.MINUTES)
                    .readTimeout(3, TimeUnit.MINUTES)
                    .writeTimeout(3, TimeUnit.MINUTES)
                    .build();
            AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(soapReq.getBytes())
                    .setTag("PS_TransactionRequest")
                    .setPriority(Priority.HIGH)
                    .setOkHttpClient(okHttpClient)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            if (!response.isEmpty()) {
                                try {
                                    String finalResult;
                                    int indexof = response.indexOf("{");
                                    finalResult = response.substring(indexof, response.lastIndexOf("}") + 1);

                                    JSONObject object = new JSONObject(finalResult);
                                    Log.d(TAG, "" + object);
                                    JSONObject mrrespObjc = object.getJSONObject("MRRESP");
                                    int stcode = mrrespObjc.getInt("STCODE");
                                    BasePage.closeProgressDialog();
                                    if (stcode != 0) {
                                        // A failed part resets the batch, so the next attempt
                                        // starts a new batch.
                                        BatchNo = "0";
                                        String stmsg = mrrespObjc.getString("STMSG");
                                        nBasePage.showErrorDialog(PSMTSend.this, stmsg);
                                        return;
                                    } else {
                                        // Copies the new balance, discount and outstanding into
                                        // ResponseString and refreshes the home UI so that other
                                        // screens show the new figures.
                                        ResponseString.setBal(mrrespObjc.getString("BALANCE"));
                                        ResponseString.setCommision(mrrespObjc.getString("DISCOUNT"));
                                        ResponseString.setOutstanding(mrrespObjc.getString("OS"));
                                        txtSenderLimit.setText(mrrespObjc.getString("LIMIT"));

                                        // The batch number returned here links the next part to
                                        // this one.
                                        BatchNo = mrrespObjc.getString("BATCHNO");

                                        rb_imps.setChecked(true);
                                        bd_amount.setText("");
                                        bd_smspin.setText("");
                                        BasePage.updateHomeUI(PSMTSend.this);
                                        if(splitAdapter!=null){
                                            // index counts completed parts. After the first of
                                            // three parts succeeds it is 1, and that count is what
                                            // refreshdata receives, while the row at post is the
                                            // one marked as transferred.
                                            index++;
                                            Splitlist.get(post).setIstransfer(true);
                                            Splitlist.get(post).setMsg(mrrespObjc.getString("STMSG"));
                                            splitAdapter.refreshdata(index,Splitlist);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BasePage.closeProgressDialog();
                                    nBasePage.showErrorDialog(PSMTSend.this, getResources().getString(R.string.common_error));
                                }
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            // handle error
                            if (error.getErrorCode() != 0) {
                                Log.d(TAG, "onError errorCode : " + error.getErrorCode());
                                Log.d(TAG, "onError errorBody : " + error.getErrorBody());
                                Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                            } else {
                                Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                            }
                            BasePage.closeProgressDialog();
                            nBasePage.showErrorDialog(PSMTSend.this, getResources().getString(R.string.common_error));
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
            BasePage.closeProgressDialog();
            nBasePage.showErrorDialog(PSMTSend.this, getResources().getString(R.string.common_error));
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.npp_add_menu, menu);

        // Hides every item until a sender has loaded and isHideMenu has been cleared.
        if(isHideMenu){
            for(int i=0;i<menu.size();i++)
            {
                MenuItem item = menu.getItem(i);
                item.setVisible(false);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_add_beneficiary) {
            // Opens the add-recipient screen. A RESULT_OK from it triggers a fresh lookup in
            // onActivityResult.
            startActivityForResult(new Intent(PSMTSend.this, PayUAddRecipient.class), Constants.add_recepient_code);
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled. A new recipient causes a clear and reload, the info step
        // starts the fingerprint capture, and the two capture codes store the captured data in
        // PSRDCI.
        if (resultCode == RESULT_OK) {
            if (requestCode == Constants.add_recepient_code) {
                // Add Beneficiary req code
                RecpArrayList.clear();
                CustomerLogin(editSenderMobile.getText().toString());
            } else if (requestCode == PSRD_SERVICE_INFO) {
                if ((data != null)) {
                    onRDServiceInfoResponse(data);
                }
            } else if (requestCode == PSRD_SERVICE_CAPTURE) {
                if (data != null) {
                    onRDServiceCaptureResponse(data);
                }
            } else if (requestCode == CAPTURE_REQ_CODE) {
                if(data != null){
                    onRDServicefaceInfoResponse(data);
                }

            }
        }
    }

    /**
     * Called by the recipient adapter. It hides the radio of each disabled mode and preselects
     * one: IMPS when NEFT is off, NEFT when IMPS is off, and IMPS when both are on. Then it opens
     * a new BottomDialog around the shared send view.
     */
    @Override
    public void selectRecepient(int pos) {
        if(session.getInt(PSSessionManager.PREFS_NEFT_Status_KEY,0)==0 && session.getInt(PSSessionManager.PREFS_IMPS_Status_KEY,0)==0){
            rb_imps.setChecked(false);
            rb_neft.setChecked(false);
            nBasePage.showErrorDialog(PSMTSend.this, "Temporary Services Not Available");
            return;
        }

        if(session.getInt(PSSessionManager.PREFS_IMPS_Status_KEY,0)==0){
            rb_imps.setVisibility(View.GONE);
        }else{
            rb_imps.setVisibility(View.VISIBLE);
        }

        if(session.getInt(PSSessionManager.PREFS_NEFT_Status_KEY,0)==0){
            rb_neft.setVisibility(View.GONE);
        }else{
            rb_neft.setVisibility(View.VISIBLE);
        }


        if(session.getInt(PSSessionManager.PREFS_NEFT_Status_KEY,0)==0){
            rb_imps.setChecked(true);
        }else if(session.getInt(PSSessionManager.PREFS_IMPS_Status_KEY,0)==0){
            rb_neft.setChecked(true);
        }else{
            rb_imps.setChecked(true);
        }

        // pos indexes RecpArrayList directly, so the adapter's positions must match this list.
        selectedRecp = RecpArrayList.get(pos);

        summaryRecpName.setText(selectedRecp.getRecepientName()+" - "+selectedRecp.getRecepientMob());
        summaryRecpAcNo.setText(selectedRecp.getRecepientBank()+" - "+selectedRecp.getRecepientAcNo());



        bottomDialog = new BottomDialog.Builder(PSMTSend.this)
                .setTitle(getResources().getString(R.string.PS_send_money))
                .setIcon(CommonSettingGeSe.getAppIcon())
                .setCancelable(false)
                .setCustomView(customView)
                .build();
        bottomDialog.show();
    }

    /**
     * Replaces the recipients after an add-and-verify step. An empty or null list switches to the
     * no-recipient view.
     */
    @Override
    public void verifyRecepient(ArrayList<PSRecepientDetailGeSe> list) {
        nBasePage.showSuccessDialog(PSMTSend.this,"Beneficiary Added Successfully");
        if (list != null && list.size() > 0) {
            RecpArrayList.clear();
            RecpArrayList.addAll(list);
            adapter.removeItems();
            adapter.setItems(RecpArrayList);
        } else {
            txtNoRecp.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * stcode 1 means the deletion needs an OTP: the dialog opens in delete mode (OTPType 2) with
     * STMSG placed in its field. Any other code means the deletion is done and list holds the
     * remaining recipients.
     */
    @Override
    public void deleteRecepient(String Recp, int stcode, String STMSG, ArrayList<PSRecepientDetailGeSe> list) {
        try {
            deleteRecpNo = Recp;
            if (stcode == 1) {
                OTPType = 2 ;
                bd_db_sendOTP.setText(STMSG);
                btmOTPDialog = new BottomDialog.Builder(PSMTSend.this)
                        .setTitle("Delete Beneficiary OTP")
                        .setIcon(CommonSettingGeSe.getAppIcon())
                        .setCancelable(false)
                        .setCustomView(otpCustomView)
                        .build();
                btmOTPDialog.show();

            } else {
                OTPType = 0 ;
                nBasePage.showSuccessDialog(PSMTSend.this, "Beneficiary Deleted Successfully");
                if (list != null && list.size() > 0) {
                    RecpArrayList.clear();
                    RecpArrayList.addAll(list);
                    adapter.removeItems();
                    adapter.setItems(RecpArrayList);
                } else {
                    txtNoRecp.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Converts pixels to dp, truncating the result. For example, 1080 px at density 2.625 gives
     * 411.
     */
    int getScreenWidthDp() {
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        return (int) (displayMetrics.widthPixels / displayMetrics.density);
    }

    /**
     * Ignores the request code and checks the stored PERMISSIONS again. Granted permissions read
     * the location, and anything else shows the dialog that points to the settings screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(BasePage.hasPermissions(this, PERMISSIONS))
        {
            getlocation();
        }
        else
        {
            displayNeverAskAgainDialog();
        }
    }

    /**
     * Needs both fine and coarse permission. It first tries the last known fix of the best
     * provider for coarse accuracy without cost, where false lets disabled providers be chosen.
     * When there is no stored fix it falls back to live updates through EasyLocationUtility.
     */
    private void getlocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            locationManager = (LocationManager) getSystemService(this.LOCATION_SERVICE);
            criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            criteria.setCostAllowed(false);
            provider = locationManager.getBestProvider(criteria, false);
            location = locationManager.getLastKnownLocation(provider);

            if (location != null) {
                ResponseString.setLatitude("" + location.getLatitude());
                ResponseString.setLongitude("" + location.getLongitude());
                ResponseString.setAccuracy("" + location.getAccuracy());
            } else {
                locationUtility = new EasyLocationUtility(this);
                mStringArray = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
                requestPermission(mStringArray);
            }
        }
    }

    /**
     * When fine location is not granted it asks through PermissionHelper with code 5000, and
     * onPermissionsGranted calls back into this method. Otherwise it checks device settings and
     * takes a single live fix, stopping updates after the first result.
     */
    private void requestPermission(String[] permission) {
        if (!BasePage.hasPermissions(PSMTSend.this, permission)) {
            permissionHelper = PermissionHelper.Builder()
                    .with(this)
                    .requestCode(5000)
                    .setPermissionResultCallback(PSMTSend.this)
                    .askFor(Permission.LOCATION).rationalMessage("Permissions are required for app to work properly")
                    .build();
            permissionHelper.requestPermissions();
        } else {
            if (locationUtility.permissionIsGranted()) {
                locationUtility.checkDeviceSettings(1);
                locationUtility.getCurrentLocationUpdates(new LocationRequestCallback() {
                    @Override
                    public void onLocationResult(Location location) {
                        ResponseString.setLatitude("" + location.getLatitude());
                        ResponseString.setLongitude("" + location.getLongitude());
                        ResponseString.setAccuracy("" + location.getAccuracy());
                        locationUtility.stopLocationUpdates();
                    }

                    @Override
                    public void onFailedRequest(String result) {
                    }
                });
            }
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, ArrayList<String> grantPermissionsList) {
        // Retries only when every permission in mStringArray was granted.
        if (mStringArray.length == grantPermissionsList.size()) {
            requestPermission(mStringArray);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, ArrayList<String> denyPermissionList) {
    }

    /**
     * Opens this app's details page in system settings, built from a package URI of
     * getPackageName().
     */
    private void displayNeverAskAgainDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String message = "All Permissions are required for app to work properly. Please permit the permission through "
                + "Settings screen.\n\nSelect Permissions -> Enable permission";
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("Permit Manually", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 100);
            }
        });
        builder.show();
    }

    /**
     * Refreshes the location on each return to the screen once permissions are held. It runs
     * before super.onResume.
     */
    @Override
    protected void onResume() {
        if (BasePage.hasPermissions(this, PERMISSIONS)) {
            getlocation();
        }
        super.onResume();
    }

    /**
     * The picker's month is zero-based, so 1 is added. Picking 5 March 1990 gives monthOfYear 2
     * and the text "5/3/1990". The range end values are ignored.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        birthDay = dayOfMonth;
        birthMonth = monthOfYear+1;
        birthYear = year;

        date = birthDay+"/"+birthMonth+"/"+birthYear;
        bd_dateFromEdit.setText(date);
    }


    /**
     * Builds a new KYC dialog on each call and clears PSRDCI, so no earlier capture carries over.
     * Submitting sends the Aadhaar number, the KYC type id and the captured data to
     * CustomerKycRegistraion.
     */
    private void Getcustkycdialog(String senderno) {
        PSRDCI = "";
        dialogKYC = new Dialog(this, R.style.DialogSlideAnim);
        dialogKYC.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogKYC.setContentView(R.layout.ps_kyc_dialog_layout);
        dialogKYC.setCancelable(true);


        tvcusno = dialogKYC.findViewById(R.id.edt_cus_no);
        edtadharno = dialogKYC.findViewById(R.id.edt_aadhaarcard_no);
        btnKycSubmit = dialogKYC.findViewById(R.id.submitBtn);
        spinnerfingerStatus = dialogKYC.findViewById(R.id.npp_serviceOption);
        ivDoneFinger = dialogKYC.findViewById(R.id.iv_done_finger);
        tvTxtService = dialogKYC.findViewById(R.id.tv_txt_service);
        llCaptureFingerprint = dialogKYC.findViewById(R.id.ll_capture_finger);

        tvcusno.setText(senderno);
        spinnerkycStatus = dialogKYC.findViewById(R.id.kyc_status);
        ivDoneFace = dialogKYC.findViewById(R.id.iv_done_face);
        llCaptureFace = dialogKYC.findViewById(R.id.ll_capture_face);

        String[] rdServiceTypekycArray = getResources().getStringArray(R.array.kyctypeoption);
        String[] rdServiceIdkycArray = getResources().getStringArray(R.array.kyctypeid);
        // The label and id arrays are paired by index. The id array must be at least as long as
        // the label array, or this loop throws.
        for (int j = 0; j < rdServiceTypekycArray.length; j++) {
            kyctypeStatus.put(rdServiceTypekycArray[j], rdServiceIdkycArray[j]);
        }

        ArrayAdapter<String> kycadapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, rdServiceTypekycArray);
        spinnerkycStatus.setAdapter(kycadapter);
        // Position 2 is selected at start, and that position shows the fingerprint capture row.
        spinnerkycStatus.setSelection(2);
        spinnerkycStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any change of KYC type clears the capture, so data taken for one type is never
                // submitted under another. Position 3 shows face capture, 2 shows fingerprint, and
                // any other position shows neither.
                PSRDCI = "";
                ivDoneFinger.setVisibility(View.GONE);
                ivDoneFace.setVisibility(View.GONE);
                tvTxtService.setVisibility(View.GONE);
                spinnerfingerStatus.setVisibility(View.GONE);
                if(position == 3){
                    llCaptureFingerprint.setVisibility(View.GONE);
                    tvTxtService.setVisibility(View.VISIBLE);
                    spinnerfingerStatus.setVisibility(View.GONE);
                    llCaptureFace.setVisibility(View.VISIBLE);
                }else if(position == 2){
                    llCaptureFingerprint.setVisibility(View.VISIBLE);
                    tvTxtService.setVisibility(View.VISIBLE);
                    spinnerfingerStatus.setVisibility(View.VISIBLE);
                    llCaptureFace.setVisibility(View.GONE);
                }else{
                    llCaptureFingerprint.setVisibility(View.GONE);
                    llCaptureFace.setVisibility(View.GONE);

                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        llCaptureFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivDoneFinger.setVisibility(View.GONE);
                ivDoneFace.setVisibility(View.GONE);
                PSRDCI = "";
                // Sends the face capture request with PID options that carry a new 8-digit
                // transaction id. The reply arrives in onActivityResult under CAPTURE_REQ_CODE.
                Intent i = new Intent("in.gov.uidai.rdservice.face.CAPTURE");
                i.setPackage("in.gov.uidai.facerd");
                i.putExtra("request", createPidOptionForAuth(PSMTSend.getRandomNumber(), "P"));
                Intent chooser = Intent.createChooser(i, "Select app for fingerprint capture");
                startActivityForResult(chooser, CAPTURE_REQ_CODE);
            }
        });

        String[] rdServiceTypeArray = getResources().getStringArray(R.array.RDserviceTypeMT);
        String[] rdServiceIdArray = getResources().getStringArray(R.array.RDservicePackageMT);
        for (int j = 0; j < rdServiceTypeArray.length; j++) {
            detailservice.put(rdServiceTypeArray[j], rdServiceIdArray[j]);
        }
        ArrayAdapter<String> deviceAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, rdServiceTypeArray);
        spinnerfingerStatus.setAdapter(deviceAdapter);
        spinnerfingerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item_status = spinnerfingerStatus.getSelectedItem().toString();
                // Each device label maps to the package that the info and capture intents target.
                PSRD_SERVICE_PACKAGE = detailservice.get(item_status);

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        llCaptureFingerprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivDoneFinger.setVisibility(View.GONE);
                PSRDCI = "";
                // Position 0 counts as no device chosen.
                if (spinnerfingerStatus.getSelectedItemPosition() == 0) {
                    showErrorDialog(PSMTSend.this, "Please Select Device Type.");
                    edtadharno.requestFocus();
                    spinnerfingerStatus.requestFocus();
                    return;
                }

                // Capture takes two steps: this INFO request first, and onRDServiceInfoResponse
                // then starts the CAPTURE request for the same package.
                try {
                    //noinspection HardCodedStringLiteral
                    Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                    intent.setPackage(PSRD_SERVICE_PACKAGE);
                    //noinspection HardCodedStringLiteral
                    Intent chooser = Intent.createChooser(intent, "Select app for fingerprint capture");
                    startActivityForResult(chooser, PSRD_SERVICE_INFO);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        btnKycSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String kycTypeLabel = spinnerkycStatus.getSelectedItem().toString();
                // The selected label's id is parsed as an int. Integer.parseInt throws for a label
                // with no id in the map.
                kycId = Integer.parseInt(kyctypeStatus.get(kycTypeLabel));
                if (edtadharno.getText().toString().isEmpty()) {
                    showErrorDialog(PSMTSend.this, "Please Enter Valid Aadhaar No.");
                    edtadharno.requestFocus();
                    return;
                }
                // An empty PSRDCI means nothing valid was captured after the last reset.
                if (PSRDCI.isEmpty()) {
                    showErrorDialog(PSMTSend.this, "Invalid Captured Data, Please Try Again");
                    return;
                }
                CustomerKycRegistraion(edtadharno.getText().toString(), senderno, kycId);
            }
        });

        dialogKYC.show();
    }
    /**
     * Sends NCEKYC with the escaped customer number and Aadhaar number, the Base64 capture and the
     * KYC type. Base64 output contains no XML special characters. On STCODE 0 it stores statesp
     * and kyctypeId, closes the KYC dialog and opens registration. PSRDCI stays set, so ADDC sends
     * it too.
     */
    private void CustomerKycRegistraion(String sAdhar, String sSenderMob, int kycType) {
        String sReq = "<MRREQ><REQTYPE>NCEKYC</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD><CUSTOMERNO>"
                + xmlText(sSenderMob) + "</CUSTOMERNO>" + "<ADRNO>" + xmlText(sAdhar) + "</ADRNO><PID>" + PSRDCI + "</PID><KYCTYP>" + kycType + "</KYCTYP><LT>" + ResponseString.getLatitude() + "</LT><LG>"
                + ResponseString.getLongitude() + "</LG><GAC>" + ResponseString.getAccuracy() + "</GAC><BNKPP>"+sAPIbankname+"</BNKPP></MRREQ>";
        sReq = basePage.soapRequestdata(sReq, "PS_CustomerEKYC");
        BasePage.showProgressDialog(PSMTSend.this);
        AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(sReq.getBytes())
                .setTag("PS_CustomerEKYC")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        BasePage.closeProgressDialog();
                        if (!response.isEmpty()) {
                            try {
                                String finalResult;
                                int indexof = response.indexOf("{");
                                finalResult = response.substring(indexof, response.lastIndexOf("}") + 1);

                                JSONObject object = new JSONObject(finalResult);
                                Log.d(TAG, "" + object);
                                JSONObject mrrespObjc = object.getJSONObject("MRRESP");
                                int stc = mrrespObjc.getInt("STCODE");
                                if (stc == 0) {
                                    View view = PSMTSend.this.getCurrentFocus();
                                    statesp = mrrespObjc.getString("STATERESP");
                                    kyctypeId = mrrespObjc.getString("KYCID");
                                    if (view != null) {
                                        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                    }
                                    if (dialogKYC != null)
                                        dialogKYC.dismiss();

                                    bd_sendMob.setText(sSenderMob);
                                    bdRegistration = new BottomDialog.Builder(PSMTSend.this)
                                            .setTitle(getResources().getString(R.string.npp_registration))
                                            .setIcon(CommonSettingGeSe.getAppIcon())
                                            .setCancelable(false)
                                            .setCustomView(registrationCustomView)
                                            .build();
                                    bdRegistration.show();
                                }else {
                                    String stmsg = mrrespObjc.getString("STMSG");
                                    showErrorDialog(PSMTSend.this, stmsg);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                showErrorDialog(PSMTSend.this, getResources().getString(R.string.common_error));
                                stage=0;
                            }
                        }
                    }
                    @Override
                    public void onError(ANError error) {
                        BasePage.closeProgressDialog();
                        if (error.getErrorCode() != 0) {
                            Log.d(TAG, "onError errorCode : " + error.getErrorCode());
                            Log.d(TAG, "onError errorBody : " + error.getErrorBody());
                            Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                        } else {
                            Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                        }
                        showErrorDialog(PSMTSend.this, getResources().getString(R.string.common_error));
                        stage=0;
                    }
                });
    }
    /**
     * Escapes a value for use inside an XML element, and null becomes "". For example, "A&B<C"
     * becomes "A&amp;B&lt;C".
     */
    private static String xmlText(String value) {
        return value == null ? "" : TextUtils.htmlEncode(value);
    }
    /**
     * nextInt(90000000) gives 0 to 89999999, and adding 10000000 gives 10000000 to 99999999, so
     * the result always has exactly 8 digits.
     */
    public static String getRandomNumber() {
        Random random = new Random(System.nanoTime());
        // generate a random 8 digit number
        int number = random.nextInt(90000000) + 10000000;
        return Integer.toString(number);
    }
    /**
     * Wraps createPidOptions with the purpose "auth" and the value from getWADH.
     */
    public String createPidOptionForAuth(String txnId, String env) {
        return createPidOptions(txnId, "auth", getWADH(), env);
    }
    /**
     * Builds the face PidOptions XML with txnId as a CustOpts parameter. The string carries env
     * "P", purpose "auth" and the current Facewadhvalue.
     */
    private String createPidOptions(String txnId, String purpose, String wadh, String env) {
        return "<PidOptions ver=\"1.0\" env=\"P\">" +
                "<Opts fCount=\"\" fType=\"\" iCount=\"\" iType=\"\" pCount=\"\" pType=\"\"\n" +
                "format=\"\" pidVer=\"2.0\" timeout=\"\" otp=\"\"\n" +"wadh=\"" + Facewadhvalue + "\"" + " posh=\"\" />" +
                "<CustOpts><Param\n" +
                "name=\"txnId\" value=\"" + txnId + "\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\"\n" +
                "value=\"en\"/></CustOpts></PidOptions>";
    }
    /**
     * Turns the checked NoSuchAlgorithmException into a RuntimeException so that callers need no
     * throws clause.
     */
    public String getWADH() {
        String WADH;
        try {
            WADH = getWADHValue("1000PYNNN");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        return WADH;
    }
    /**
     * Hashes the string's bytes in the platform default charset with the MessageDigest algorithm
     * named "SHA256". It returns Base64 without line breaks.
     */
    private String getWADHValue(String xmlData) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA256");
        byte[] digest = messageDigest.digest(xmlData.getBytes());
        return Base64.encodeToString(digest, Base64.NO_WRAP);
    }

    //Face Auth Response
    private void onRDServicefaceInfoResponse(Intent data) {
        // Reads the face app's "response" extra. XmlUtils.getErrorDetails gives a code and message
        // pair, or null when the XML cannot be parsed. Only code "0" is accepted, and the XML is
        // then stored as Base64 of its UTF-8 bytes, with a tick shown.
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            PSRDCI = "";
            PSRDCI = bundle.getString("response", "");
            if (PSRDCI.isEmpty()){
                BasePage.toastValidationMessage(PSMTSend.this, "Empty data capture , please try again", com.norvalia.R.drawable.error);
                return;
            }
            Pair<String, String> check_detail = XmlUtils.getErrorDetails(PSRDCI);
            if (check_detail != null) {
                String error_code = check_detail.first;
                String errorInfo = check_detail.second;

                if (!"0".equals(error_code)) {
                    PSRDCI = "";
                    BasePage.toastValidationMessage(PSMTSend.this, errorInfo, com.norvalia.R.drawable.error);
                    return;
                }

                // Refreshes the location if it is missing, because the e-KYC request sends it.
                if (ResponseString.getLatitude().isEmpty() || ResponseString.getLongitude().isEmpty()) {
                    getlocation();
                }
                byte[] encData = null;
                try {
                    encData = PSRDCI.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                PSRDCI = Base64.encodeToString(encData, Base64.NO_WRAP);
                ivDoneFace.setVisibility(View.VISIBLE);
            } else {
                PSRDCI = "";
                BasePage.toastValidationMessage(PSMTSend.this, "Failed to parse XML Data", com.norvalia.R.drawable.error);
            }
        }
    }

    /**
     * Handles the device-info reply. A status containing NOTREADY, or an empty status, stops with
     * an error. Otherwise it starts the fingerprint capture with PID options that embed the
     * device's additional information.
     */
    private void onRDServiceInfoResponse(Intent data) {
        Bundle bundle = data.getExtras();
        if (bundle != null) {

            Log.i("", "onRDServiceInfoResponse: Device Info: \n" + "Device = " + bundle.getString("DEVICE_INFO", "")
                    + "\nRDService = " + bundle.getString("RD_SERVICE_INFO", ""));

            String sRDServiceInfoStatus = bundle.getString("RD_SERVICE_INFO", "");
            if (sRDServiceInfoStatus != null && sRDServiceInfoStatus.contains("NOTREADY")) {
                showErrorDialog(PSMTSend.this, getResources().getString(R.string.rdservicestatus));
                return;
            }

            String sRDServiceInfo = bundle.getString("RD_SERVICE_INFO", "");
            if (sRDServiceInfo == null || sRDServiceInfo.isEmpty()) {
                showErrorDialog(PSMTSend.this, getResources().getString(R.string.rdservicestatusother));
                return;
            }
            try {
                //noinspection HardCodedStringLiteral
                Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                intent.setPackage(PSRD_SERVICE_PACKAGE);
                getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

                // text between <additional_info> tags of the device info, passed on as custom options
                String additionalInfo = "";
                try {
                    String deviceInfo = bundle.getString("DEVICE_INFO", "");
                    if (deviceInfo.contains("<additional_info>")) {
                        // 17 is the length of "<additional_info>". For
                        // "<d><additional_info><P/></additional_info></d>" the result is "<P/>".
                        // If the closing tag is missing, the second substring throws and the text
                        // after the opening tag is kept.
                        additionalInfo = deviceInfo.substring(deviceInfo.indexOf("<additional_info>") + 17);
                        additionalInfo = additionalInfo.substring(0, additionalInfo.indexOf("</additional_info>"));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                String PID_OPTIONS;
                // Device position 3 takes the first PidOptions form (fType "0"), and any other
                // device the second (fType "2", posh "UNKNOWN"). Both carry Fingerwadhvalue and a
                // 10000 ms timeout.
                if (spinnerfingerStatus != null && spinnerfingerStatus.getSelectedItemPosition() == 3) {
                    PID_OPTIONS = "<PidOptions ver=\"1.0\"> " +
                            "<Opts env=\"P\" fCount=\"1\" fType=\"0\" iCount=\"\" iType=\"\" pCount=\"\" pType=\"\" pgCount=\"\" pTimeout=\"\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"" + Fingerwadhvalue + "\" posh=\"\" />" +
                            "<Demo></Demo>" +
                            "<CustOpts>" +
                            additionalInfo +
                            "</CustOpts>" +
                            "</PidOptions>";
                } else {
                    PID_OPTIONS = "<PidOptions ver=\"1.0\">" +
                            "<Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" indicatorforUID=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"" + Fingerwadhvalue + "\" posh=\"UNKNOWN\" env=\"P\" />" +
                            "<Demo></Demo>" +
                            "<CustOpts>" +
                            additionalInfo +
                            "</CustOpts>" +
                            "</PidOptions>";
                }


                try {
                    //noinspection HardCodedStringLiteral
                    intent.putExtra("PID_OPTIONS", PID_OPTIONS);
                    intent.setPackage(PSRD_SERVICE_PACKAGE);
                    // The capture result comes back under PSRD_SERVICE_CAPTURE. When no app
                    // handles the intent, "Device not found" is shown.
                    startActivityForResult(intent, PSRD_SERVICE_CAPTURE);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    showErrorDialog(PSMTSend.this, "Device not found");
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Reads PID_DATA and validates it as in the face handler: the code must be "0", and only then
     * is the XML stored as Base64 and the fingerprint tick shown.
     */
    private void onRDServiceCaptureResponse(Intent data) {
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            PSRDCI = "";
            PSRDCI = bundle.getString("PID_DATA", "");
            if (PSRDCI.isEmpty()){
                showErrorDialog(PSMTSend.this, "Empty data capture , please try again");
                return;
            }

            Pair<String, String> check_detail = XmlUtils.getErrorDetails(PSRDCI);
            if (check_detail != null) {
                String error_code = check_detail.first;
                String errorInfo = check_detail.second;

                if (!"0".equals(error_code)) {
                    PSRDCI = "";
                    BasePage.toastValidationMessage(PSMTSend.this, errorInfo, com.norvalia.R.drawable.error);
                    return;
                }

                if (ResponseString.getLatitude().isEmpty() || ResponseString.getLongitude().isEmpty()) {
                    getlocation();
                }
                byte[] encData = null;
                try {
                    encData = PSRDCI.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                PSRDCI = Base64.encodeToString(encData, Base64.NO_WRAP);
                ivDoneFinger.setVisibility(View.VISIBLE);
            } else {
                PSRDCI = "";
                BasePage.toastValidationMessage(PSMTSend.this, "Failed to parse XML Data", com.norvalia.R.drawable.error);
            }

        }
    }

    /**
     * Opens the confirmation dialog that lists the split parts. Each call resets index, BatchNo
     * and Splitlist, so a new send never continues an earlier batch. An Amount that
     * does not parse as a double (a lone ".") opens no dialog and shows an error toast.
     */
    private void GetTransactionSplitDialog(final String RecepientName, final String RecepientBank, final String RecepientNo, final String RecepientMobile, final String ModeName, final String TrnCharges, final  String Amount , final int Mode) {

        try {
            index = 0;
            BatchNo = "0";
            Splitlist.clear();
            dialogTrnSplit = new Dialog(this);
            dialogTrnSplit.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogTrnSplit.setContentView(R.layout.ps_trnconf_dialog);

            Button btnsubmit = dialogTrnSplit.findViewById(R.id.btnSubmit);
            Button btn_cancel = dialogTrnSplit.findViewById(R.id.btn_cancel);
            RecyclerView rvlist = dialogTrnSplit.findViewById(R.id.rvlist_sendotp);

            TextView txtRecpName = dialogTrnSplit.findViewById(R.id.text_name);
            TextView txtRecpMobile = dialogTrnSplit.findViewById(R.id.txt_mobileno);
            TextView txtMode = dialogTrnSplit.findViewById(R.id.txt_mode);
            TextView txtAccNo = dialogTrnSplit.findViewById(R.id.txt_accno);
            TextView txtBank = dialogTrnSplit.findViewById(R.id.txt_bank);


            txtRecpName.setText(": "+RecepientName);
            txtBank.setText(": "+RecepientBank);
            txtAccNo.setText(": "+RecepientNo);
            txtRecpMobile.setText(": "+RecepientMobile);
            txtMode.setText(": "+ModeName);

            // The amount was only checked to be non-empty. Parsing happens here, inside the catch
            // for NumberFormatException.
            dAmount = Double.parseDouble(Amount);
            SplitAmount = dAmount;

            if (ModeName.equals("IMPS")){
                MaxAmount = IMaxAmount;
                MinAmount = IMinAmount;
            }
            else{
                MaxAmount = NMaxAmount;
                MinAmount = NMinAmount;
            }

            // split the amount into parts of at most MaxAmount each
            double remainAmount = SplitAmount;
            // Each full MaxAmount becomes its own part and any remainder becomes a last part. With
            // 12000 and a limit of 5000 the parts are 5000, 5000 and 2000. With 10000 they are
            // 5000 and 5000. With 3000 there is one part of 3000.
            if (remainAmount >= MaxAmount) {
                int istime = (int) (remainAmount / MaxAmount);

                for (int i = 0; i < istime; i++) {
                    remainAmount = remainAmount - MaxAmount;
                    PSSplitGeSe splitGeSe = new PSSplitGeSe();
                    splitGeSe.setAmount(MaxAmount);
                    splitGeSe.setCharge(TrnCharges);
                    splitGeSe.setIcount(0);
                    splitGeSe.setIsotpsend(false);
                    splitGeSe.setIstransfer(false);
                    splitGeSe.setMsg("");
                    Splitlist.add(splitGeSe);
                }
                if (remainAmount != 0) {
                    PSSplitGeSe splitGeSe = new PSSplitGeSe();
                    splitGeSe.setAmount(remainAmount);
                    splitGeSe.setCharge(TrnCharges);
                    splitGeSe.setIcount(0);
                    splitGeSe.setIsotpsend(false);
                    splitGeSe.setIstransfer(false);
                    splitGeSe.setMsg("");
                    Splitlist.add(splitGeSe);
                }
            }else {
                SplitAmount = remainAmount - remainAmount;
                PSSplitGeSe splitGeSe = new PSSplitGeSe();
                splitGeSe.setAmount(remainAmount);
                splitGeSe.setCharge(TrnCharges);
                splitGeSe.setIcount(0);
                splitGeSe.setIsotpsend(false);
                splitGeSe.setIstransfer(false);
                splitGeSe.setMsg("");
                Splitlist.add(splitGeSe);
            }
            splitAdapter = new PSSplitAMTAdapter(PSMTSend.this,Splitlist, R.layout.psmt_split_row,0);
            // Vertical scrolling is turned off so that the rows follow the dialog's own layout.
            rvlist.setLayoutManager(new LinearLayoutManager(PSMTSend.this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            rvlist.setItemAnimator(new DefaultItemAnimator());
            rvlist.setAdapter(splitAdapter);


            // Each row first asks for its charge and OTP through PSTC and then sends PSTR with its
            // OTP. The row amount is formatted with String.valueOf(double), so 5000 is sent as
            // "5000.0". The whole entered Amount goes as the batch amount.
            splitAdapter.setonSplitTrnListener(new onSplitTrnListener() {
                @Override
                public void senotprequest(int Post) {
                    GetTransactionCharge(String.valueOf(Splitlist.get(Post).getAmount()), Mode,false,Post);
                }

                @Override
                public void transactionrequest(int Post,String OTP) {
                    FinalNTDMTSend(String.valueOf(Splitlist.get(Post).getAmount()),Mode,OTP,2,"",Post,Amount);
                }
            });

            btnsubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The submit button only closes the dialog. Transfers are sent per row through
                    // the adapter callbacks.
                    dialogTrnSplit.dismiss();
                }
            });

            btn_cancel.setVisibility(View.VISIBLE);

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel also clears any biometric capture held in PSRDCI.
                    PSRDCI = "";
                    dialogTrnSplit.dismiss();
                }
            });
            dialogTrnSplit.show();
        } catch (ClassCastException | NumberFormatException e) {
            e.printStackTrace();
            BasePage.toastValidationMessage(this,getResources().getString(com.norvalia.R.string.error_occured),com.norvalia.R.drawable.error);
        }

    }

    /**
     * Asks the server to generate an OTP (NGO) for the session sender. Success stores OTPREF in
     * OtpRefID, and any failure or error clears it and resets stage to 0.
     */
    private void GetGenerate_Restotp(){
        String sSenderParam = "<MRREQ><REQTYPE>NGO</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO>" +
                "<SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>" +
                "<CUSTOMERNO>" + session.getString(PSSessionManager.PREFS_Sender_Mob_No_KEY,"") + "</CUSTOMERNO>" +
                "<LT>" + ResponseString.getLatitude() + "</LT><LG>" + ResponseString.getLongitude() + "</LG>" +
                "<GAC>" + ResponseString.getAccuracy() + "</GAC><BNKPP>"+sAPIbankname+"</BNKPP></MRREQ>";

        sSenderParam = basePage.soapRequestdata(sSenderParam,"PS_GenerateOTP");
        BasePage.showProgressDialog(PSMTSend.this);
        AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(sSenderParam.getBytes())
                .setTag("PS_GenerateOTP")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        // The progress dialog is closed before the reply is checked, so it also
                        // closes for an empty reply.
                        BasePage.closeProgressDialog();

                        if (!response.isEmpty()) {
                            try {
                                int indexof = response.indexOf("{");
                                String finalResult = response.substring(indexof, response.lastIndexOf("}") + 1);

                                JSONObject object = new JSONObject(finalResult);
                                Log.d(TAG, "" + object);
                                JSONObject mrrespObjc = object.getJSONObject("MRRESP");
                                int stc = mrrespObjc.getInt("STCODE");
                                if (stc == 0) {
                                    OtpRefID = mrrespObjc.getString("OTPREF");
                                    BasePage.toastValidationMessage(PSMTSend.this, mrrespObjc.getString("STMSG"), com.norvalia.R.drawable.success);
                                }else {
                                    OtpRefID = "";
                                    BasePage.toastValidationMessage(PSMTSend.this, mrrespObjc.getString("STMSG"), com.norvalia.R.drawable.error);
                                }
                            }catch (Exception e){
                                OtpRefID = "";
                                e.printStackTrace();
                                BasePage.toastValidationMessage(PSMTSend.this, getResources().getString(R.string.common_error), com.norvalia.R.drawable.error);
                                stage=0;
                            }
                        }
                    }
                    @Override
                    public void onError(ANError error) {
                        // handle error
                        OtpRefID = "";
                        BasePage.closeProgressDialog();
                        if (error.getErrorCode() != 0) {
                            Log.d(TAG, "onError errorCode : " + error.getErrorCode());
                            Log.d(TAG, "onError errorBody : " + error.getErrorBody());
                            Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                        } else {
                            Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                        }
                        BasePage.toastValidationMessage(PSMTSend.this, getResources().getString(R.string.common_error), com.norvalia.R.drawable.error);
                        stage=0;
                    }
                });
    }

    /**
     * Loads the bank gateways only when a connection exists. Otherwise no request is sent and the
     * spinner stays empty. The request carries the current sAPIbankname, which is "" on a first
     * launch.
     */
    private void GetBankGatewayList() {
        if (BasePage.isInternetConnected(this)) {
            BasePage.showProgressDialog(this);
            String sRequest = "<MRREQ><REQTYPE>PSDBGL</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" +
                    ResponseString.getSmspwd() + "</SMSPWD><BNKPP>" + sAPIbankname + "</BNKPP></MRREQ>";

            String requestData = basePage.soapRequestdata(sRequest, "PS_DMTBankGatewayList");


            AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(requestData.getBytes())
                    .setTag("PS_DMTBankGatewayList")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            if (!response.isEmpty()) {
                                try {
                                    BasePage.closeProgressDialog();
                                    int indexof = response.indexOf("{");
                                    String finalResult = response.substring(indexof, response.lastIndexOf("}") + 1);

                                    JSONObject object = new JSONObject(finalResult);
                                    Log.d(TAG, "" + object);
                                    JSONObject mrrespObjc = object.getJSONObject("MRRESP");

                                    int stcode = mrrespObjc.getInt("STCODE");
                                    if (stcode == 0) {
                                        // On success the list is rebuilt from STMSG, which is an
                                        // array or a single object. A new adapter is then set, and
                                        // the spinner reports its first gateway as the selection.
                                        bankGatewayArray.clear();
                                        Object stmsgValue = mrrespObjc.get("STMSG");
                                        if (stmsgValue instanceof JSONArray) {
                                            JSONArray sendmsg = mrrespObjc.getJSONArray("STMSG");

                                            for (int i = 0; i < sendmsg.length(); i++) {
                                                JSONObject msgobj = sendmsg.getJSONObject(i);

                                                PSBankGatewayGeSe geSe = new PSBankGatewayGeSe();
                                                geSe.setGatewayId(msgobj.getInt("GTID"));
                                                geSe.setGatewayName(msgobj.getString("GTNAME"));
                                                geSe.setAPIGatewayName(msgobj.getString("APIGN"));
                                                bankGatewayArray.add(geSe);
                                            }
                                        } else if (stmsgValue instanceof JSONObject) {
                                            JSONObject msgobj = mrrespObjc.getJSONObject("STMSG");

                                            PSBankGatewayGeSe geSe = new PSBankGatewayGeSe();
                                            geSe.setGatewayId(msgobj.getInt("GTID"));
                                            geSe.setGatewayName(msgobj.getString("GTNAME"));
                                            geSe.setAPIGatewayName(msgobj.getString("APIGN"));
                                            bankGatewayArray.add(geSe);

                                        }
                                        spinnerAdapter = new PSAdapterBANK(PSMTSend.this, R.layout.bank_spinner_item_row, bankGatewayArray);
                                        spbanklink.setAdapter(spinnerAdapter);
                                    } else {
                                        BasePage.toastValidationMessage(PSMTSend.this, mrrespObjc.getString("STMSG"), com.norvalia.R.drawable.error);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BasePage.toastValidationMessage(PSMTSend.this, getResources().getString(R.string.common_error), com.norvalia.R.drawable.error);

                                }
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            // handle error
                            if (error.getErrorCode() != 0) {
                                Log.d(TAG, "onError errorCode : " + error.getErrorCode());
                                Log.d(TAG, "onError errorBody : " + error.getErrorBody());
                                Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                            } else {
                                Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                            }
                            BasePage.closeProgressDialog();

                            BasePage.toastValidationMessage(PSMTSend.this, getResources().getString(R.string.common_error), com.norvalia.R.drawable.error);

                        }
                    });

        }
    }
}
