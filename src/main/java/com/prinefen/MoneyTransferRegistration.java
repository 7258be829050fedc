/*
 * Collects a money-transfer sender's name, mobile number, date of birth and address, then starts
 * an asynchronous enrolment request. onCreate fills the form from the stored firm and sender
 * values and wires three listeners: KYC, date of birth and submit. Submit checks the fields in a
 * fixed order, saves the name and mobile into SenderDetailGeSe, then runs AsyncMTSenderEnroll with
 * a callback. The callback reads the outcome from ResponseString, shows either a success dialog
 * that leads to the OTP dialog or an error toast, and then clears the KYC details.
 * onActivityResult receives the outcome of the KYC screen and marks the KYC button when it
 * succeeded.
 */
package com.prinefen;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvalia.AdapterLib.SPStateAdapter;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.StateData;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.callback;
import com.crashlytics.android.Crashlytics;
import com.prinefen.MTAsync.AsyncMTSenderEnroll;
import com.prinefen.MTBeans.SenderDetailGeSe;

import java.util.ArrayList;
import java.util.Calendar;

public class MoneyTransferRegistration extends MTBasePage {

    TextView txtDOB;

    Calendar cal;
    private DatePickerDialog toDatePickerDialog;

    /**
     * The "from" fields hold the date the picker opens on and the one last chosen; month is kept
     * 1-based. The "to" fields are only used to build the first default date.
     */
    int fromyear, frommonth, fromday, toyear, tomonth, today;

    /**
     * Date of birth in yyyy/MM/dd form. This is the value sent with the enrolment, not the text
     * shown in txtDOB.
     */
    String currentdate;

    private EditText edit_name, edit_mobno;

    private EditText edit_address, edit_pincode, edit_city, edit_district, edit_area;

    private Spinner spnrState;

    private ArrayList<StateData> stateArray;

    Button btn_addkyc, btnSubmit;

    /**
     * Set from the KYC screen's result; compared against Constants.kyc_success_code.
     */
    int kyc_fill_status = 0;

    String sender_name = "", sender_mobno = "";
    String sendAddress, sendPincode, sendCity, sendDistrict, sendArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moneytransfer_registration);


        btn_addkyc = findViewById(R.id.btn_kyc);
        btnSubmit = findViewById(R.id.btnSubmit);

        edit_name = findViewById(R.id.cust_name);
        edit_mobno = findViewById(R.id.cust_mobno);

        edit_address = findViewById(R.id.SenderAddr1);
        edit_pincode = findViewById(R.id.SenderPincode);
        edit_city = findViewById(R.id.SenderCity);
        edit_district = findViewById(R.id.SenderDistrict);
        edit_area = findViewById(R.id.SenderArea);
        spnrState = findViewById(R.id.senderState);

        txtDOB = findViewById(R.id.sender_dob);

        stateArray = new ArrayList<StateData>();

        // The list built on the line above is replaced here, so the spinner and later lookups by
        // position use this state list.
        stateArray = new BasePage().GetStateList(this, DatabaseHelper.sqtable_StateInfo);
        SPStateAdapter adapterState = new SPStateAdapter(this, com.norvalia.R.layout.listview_raw, stateArray);
        adapterState.notifyDataSetChanged();

        spnrState.setAdapter(adapterState);

        cal = Calendar.getInstance();
        fromyear = cal.get(Calendar.YEAR);
        frommonth = cal.get(Calendar.MONTH)+1;
        fromday = cal.get(Calendar.DATE);
        toyear = fromyear;
        tomonth = frommonth;
        today = fromday;

        // Address, area, city, district and pincode start with the firm's stored values; area,
        // city and district all take the firm city.
        edit_address.setText(ResponseString.getFirmAddress());
        edit_area.setText(ResponseString.getFirmCity());
        edit_city.setText(ResponseString.getFirmCity());
        edit_district.setText(ResponseString.getFirmCity());
        edit_pincode.setText(ResponseString.getPincode());

        String fromMonthInFormat, fromDateInFormat;
        // Zero-pads month and day to two digits; for example month 3 and day 7 become "03" and
        // "07". Because the "to" fields equal today's date, the default date of birth is today.
        if (("" + tomonth).length() == 1) {
            fromMonthInFormat = "0" + tomonth;
        } else {
            fromMonthInFormat = "" + tomonth;
        }
        if (("" + today).length() == 1) {
            fromDateInFormat = "0" + today;
        } else {
            fromDateInFormat = "" + today;
        }
        currentdate = toyear + "/" + fromMonthInFormat + "/"
                + fromDateInFormat;

        edit_mobno.setText(SenderDetailGeSe.getSenderMobno());
        txtDOB.setText(currentdate);

        //State Selection

        int position = 0;
        boolean selected = false;
        // Selects the first state whose ID matches the stored state ID. If none matches, position
        // stays 0 and the first state is selected.
        for (int i = 0; i < stateArray.size(); i++) {
            if (stateArray.get(i).getStateID() == ResponseString.getStateID()) {
                position = i;
                selected = true;
            }
            if (selected)
                break;
        }
        spnrState.setSelection(position);

        btn_addkyc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               callKYCClass();
            }
        });

        txtDOB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePickerDialog takes a 0-based month, so frommonth - 1 is passed here and
                // monthOfYear + 1 is stored back. The picker reopens on the last chosen date.
                toDatePickerDialog = new DatePickerDialog(MoneyTransferRegistration.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        fromday = dayOfMonth;
                        frommonth = monthOfYear + 1;
                        fromyear = year;
                        String fromMonthInFormat, fromDateInFormat;
                        if (("" + frommonth).length() == 1) {
                            fromMonthInFormat = "0" + frommonth;
                        } else {
                            fromMonthInFormat = "" + frommonth;
                        }
                        if (("" + fromday).length() == 1) {
                            fromDateInFormat = "0" + fromday;
                        } else {
                            fromDateInFormat = "" + fromday;
                        }

                        // currentdate gets the same zero-padded yyyy/MM/dd format as the default.
                        // The displayed text adds a trailing space that is not part of the value
                        // sent.
                        currentdate = fromyear + "/" + fromMonthInFormat + "/" + fromDateInFormat;

                        txtDOB.setText(fromyear
                                + "/" + fromMonthInFormat + "/" + fromDateInFormat + " ");
                    }
                }, fromyear, frommonth - 1, fromday);
                toDatePickerDialog.show();
            }

        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sender_name = edit_name.getText().toString();
                sender_mobno = edit_mobno.getText().toString();
                sendAddress = edit_address.getText().toString();
                sendPincode = edit_pincode.getText().toString();
                sendCity = edit_city.getText().toString();
                sendDistrict = edit_district.getText().toString();
                sendArea = edit_area.getText().toString();

                // Fields are checked in the order mobile, name, address, pincode, city, district,
                // area. The first empty one shows a toast, takes focus and stops the submit.
                if (sender_mobno.isEmpty()) {
                    BasePage.toastValidationMessage(MoneyTransferRegistration.this, getResources().getString(com.norvalia.R.string.plsentermobno), com.norvalia.R.drawable.error);
                    edit_mobno.requestFocus();
                    return;
                }

                if (sender_name.isEmpty()) {
                    BasePage.toastValidationMessage(MoneyTransferRegistration.this, getResources().getString(com.norvalia.R.string.plsentername), com.norvalia.R.drawable.error);
                    edit_name.requestFocus();
                    return;
                }

                if (sendAddress.isEmpty()) {
                    BasePage.toastValidationMessage(MoneyTransferRegistration.this, "Please Enter Address", com.norvalia.R.drawable.error);
                    edit_address.requestFocus();
                    return;
                }

                if (sendPincode.isEmpty()) {
                    BasePage.toastValidationMessage(MoneyTransferRegistration.this, "Please Enter Pincode", com.norvalia.R.drawable.error);
                    edit_pincode.requestFocus();
                    return;
                }
                if (sendCity.isEmpty()) {
                    BasePage.toastValidationMessage(MoneyTransferRegistration.this, "Please Enter City", com.norvalia.R.drawable.error);
                    edit_city.requestFocus();
                    return;
                }
                if (sendDistrict.isEmpty()) {
                    BasePage.toastValidationMessage(MoneyTransferRegistration.this, "Please Enter District", com.norvalia.R.drawable.error);
                    edit_district.requestFocus();
                    return;
                }
                if (sendArea.isEmpty()) {
                    BasePage.toastValidationMessage(MoneyTransferRegistration.this, "Please Enter Area", com.norvalia.R.drawable.error);
                    edit_area.requestFocus();
                    return;
                }
                // The state is sent by name, looked up from the spinner position in stateArray.
                String senderState = stateArray.get(spnrState.getSelectedItemPosition()).getStateName();

                // Name and mobile are stored before the request starts; presumably the async task
                // reads them from there, since they are not passed to it as arguments.
                SenderDetailGeSe.setSenderName(sender_name);
                SenderDetailGeSe.setSenderMobno(sender_mobno);

                try {
                    if (BasePage.isInternetConnected(MoneyTransferRegistration.this)) {
                        // Runs when the enrolment finishes; otpRef is passed into the OTP dialog.
                        // A status code of "0" means success. Both branches close the progress
                        // dialog, and the KYC details are cleared afterwards whatever the outcome.
                        callback cBack = new callback() {

                            @Override
                            public void run(final String otpRef) {

                                if (ResponseString.getStcode().equalsIgnoreCase("0")) {
                                    BasePage.closeProgressDialog();
                                    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(MoneyTransferRegistration.this);
                                    dlgAlert.setTitle(CommonSettingGeSe.getAppName());
                                    dlgAlert.setIcon(com.norvalia.R.drawable.success);
                                    dlgAlert.setMessage(ResponseString.getStmsg());
                                    dlgAlert.setPositiveButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    // The message is cleared once the user has seen it.
                                                    // The OTP dialog cannot be cancelled, so the user
                                                    // must finish or leave through it.
                                                    ResponseString.setStmsg("");

                                                    FragmentManager fm = getFragmentManager();
                                                    CustomDialogCustOTP dialogFragment = new CustomDialogCustOTP(otpRef);

                                                    dialogFragment.setCancelable(false);
                                                    dialogFragment.show(fm, "dialog");

                                                }
                                            });
                                    dlgAlert.show();
                                } else {
                                    BasePage.closeProgressDialog();
                                    BasePage.toastValidationMessage(MoneyTransferRegistration.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                                }

                                MTBasePage.nullKYCDetails();
                            }
                        };


                        // currentdate is passed as the date of birth; onPreExecute is called
                        // directly with the operation name.
                        new AsyncMTSenderEnroll(MoneyTransferRegistration.this, cBack, sendAddress, sendPincode, sendCity, sendDistrict, sendArea, senderState, currentdate).onPreExecute("EKO_CustomerEnroll");
                    } else {
                        BasePage.toastValidationMessage(MoneyTransferRegistration.this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Crashlytics.logException(ex);
                }

            }
        });
    }

    /**
     * Opens the KYC detail screen and tags the caller as "MTR". Its result comes back in
     * onActivityResult under Constants.kyc_code.
     */
    private void callKYCClass() {
        Intent i = new Intent(this, MoneyTransferAddKYCDetail.class);
        i.putExtra("from", "MTR");
        startActivityForResult(i, Constants.kyc_code);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == Constants.kyc_code) {

            // A missing "status" extra reads as 0, which leaves the button icon unchanged.
            kyc_fill_status = data.getIntExtra("status", 0);

            if (kyc_fill_status == Constants.kyc_success_code) {
                btn_addkyc.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.correct), null, null, null);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(com.norvalia.R.menu.menu_rt, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Sign-out is handled elsewhere. A local broadcast on "drawer_menu" carries the logout
        // label as menu_name for the receiver to act on.
        if (id == com.norvalia.R.id.action_signout) {
            Intent intent = new Intent("drawer_menu");
            intent.putExtra("menu_name", getResources().getString(com.norvalia.R.string.btn_logout));
            LocalBroadcastManager.getInstance(MoneyTransferRegistration.this).sendBroadcast(intent);
        } else if (id == com.norvalia.R.id.action_recharge_status) {
            new BasePage().lastRechargeStatus(this);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Clears any KYC details gathered on this screen before returning RESULT_OK to the caller.
        MTBasePage.nullKYCDetails();
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
