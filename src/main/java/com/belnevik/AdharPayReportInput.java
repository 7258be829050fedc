/*
 * Collects a date range and a status for a transaction report, sends them as an XML request
 * wrapped in a SOAP envelope, and hands the parsed rows to the report list screen. onCreate wires
 * the date fields to pickers that keep day, month and year in static fields, fills the status
 * spinner from two parallel resource arrays, and attaches the submit handler. The submit handler
 * validates the inputs, builds the request and posts it. Its response callback pulls JSON out of
 * the reply, fills the static aepsreportArray and starts AepsReport, which reads that list
 * directly. The menu and back handling route to sign-out, the recharge status check or the report
 * list screen.
 */
package com.belnevik;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.norvalia.AdapterLib.AdapterTrnReportOperator;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.crashlytics.android.Crashlytics;
import com.belnevik.Beans.PSAadharpayRptGeSe;
import com.belnevik.CrashingReport.ExceptionHandler;
import com.belnevik.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdharPayReportInput extends BaseActivity {
    /**
     * Rows of the last STCODE 0 response, replaced with a new list each time; AepsReport.onCreate
     * reads this field directly, so it must be filled before that activity starts.
     */
    static ArrayList<PSAadharpayRptGeSe> aepsreportArray;


    /**
     * The text of these two views, not the numeric date fields, is what goes into FDT and TDT of
     * the request.
     */
    static TextView dateFromEdit;
    static TextView dateToEdit;

    Spinner spinnerStatus,spinnerOperator;
    Button trnreport_btn;
    static TextView txtSelOpr;
    /**
     * selectedStatusId, frmdate and todate are set by the submit handler just before the request
     * is built, while sertype is fixed once in onCreate.
     */
    String currentdate, frmdate, todate, selectedStatusId,sertype,operatorId;
    private DatePickerDialog fromDatePickerDialog, toDatePickerDialog;

    /**
     * Maps each status label shown in the spinner to the ID that is sent as STATUS.
     */
    HashMap<String, String> detailStatus;

    /**
     * Day, month and year of each end of the range, with the month kept 1-based; they seed the
     * pickers and are passed to validateDate.
     */
    static int fromyear;
    static int frommonth;
    static int fromday;
    static int toyear;
    static int tomonth;
    static int today;
    Calendar c;
    /**
     * Backs the operator spinner, so a spinner position is also an index into this list.
     */
    ArrayList<OperatorListGeSe> operatorOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transactionreportinput);

        //get the default handler
        final Thread.UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        //check whether the handler is Activity Exception Handler or not
        if (!(defaultExceptionHandler instanceof ExceptionHandler)) {

            //if not, set the Activity Exception Handler as default
            Thread.setDefaultUncaughtExceptionHandler(
                    new ExceptionHandler(this));
        }

        ActionBar ab = getSupportActionBar();
        ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(com.norvalia.R.color.statusBarColor));
        ab.setBackgroundDrawable(colorDrawable);
        ab.setTitle(Html.fromHtml("<font color='#FFFFFF'>" + getResources().getString(R.string.trnreport) + "</font>"));


        trnreport_btn = findViewById(R.id.btn_trnreport);
        detailStatus = new HashMap<String, String>();
        sertype = "25";
        dateFromEdit = findViewById(R.id.setTrnFromdate);
        dateToEdit = findViewById(R.id.setTrnTodate);
        spinnerStatus = findViewById(R.id.trn_status);
        spinnerOperator = findViewById(R.id.trn_operator);
        txtSelOpr=findViewById(R.id.txtSelOpr);
        // The operator label and spinner start hidden, but the spinner still gets an adapter and
        // is still checked on submit.
        txtSelOpr.setVisibility(View.GONE);
        spinnerOperator.setVisibility(View.GONE);

        String[] statusOption = getResources().getStringArray(R.array.statusOption);
        String[] statusID = getResources().getStringArray(R.array.statusID);

        ArrayList<String> arrayList = new ArrayList<String>(Arrays.asList(statusOption));
        // Labels and IDs are paired by index, so statusID needs at least as many entries as
        // statusOption; a repeated label keeps the ID of its last occurrence.
        for (int i = 0; i < statusOption.length; i++) {
            detailStatus.put(statusOption[i], statusID[i]);
        }
        SpinnerAdapter adapter = new SpinnerAdapter(this, com.norvalia.R.layout.listview_raw, com.norvalia.R.id.desc,
                arrayList);
        spinnerStatus.setAdapter(adapter);


        operatorOption = new ArrayList<>();
        // Replaces the empty list above with the one returned by getAllOPeratorList; the adapter
        // below is built on that same list, so spinner positions match list indexes.
        operatorOption=getAllOPeratorList(AdharPayReportInput.this);

        AdapterTrnReportOperator adpt_oprator = new AdapterTrnReportOperator(this, com.norvalia.R.layout.listview_raw,
                operatorOption);
        spinnerOperator.setAdapter(adpt_oprator);

        //show the current date by default in the input screen
        c = Calendar.getInstance();
        fromyear = c.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so 1 is added: a MONTH of 2 is stored as 3, and the pickers
        // are given month - 1 back.
        frommonth = c.get(Calendar.MONTH) + 1;
        fromday = c.get(Calendar.DAY_OF_MONTH);


        // Both ends of the range start on the current date.
        toyear = fromyear;
        tomonth = frommonth;
        today = fromday;

        // Day first with no zero padding, so day 5 and month 3 give text beginning "5/3/".
        currentdate = fromday + "/" + frommonth + "/" + fromyear;
        dateFromEdit.setText(currentdate);
        dateToEdit.setText(currentdate);


        dateFromEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on the last chosen from-date; DatePickerDialog takes a 0-based
                // month, hence frommonth - 1.
                fromDatePickerDialog = new DatePickerDialog(AdharPayReportInput.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        fromday = day;
                        frommonth = month + 1;
                        fromyear = year;
                        // The trailing space added here is stripped by trim() when the request is
                        // built.
                        dateFromEdit.setText(fromday + "/" + frommonth + "/" + fromyear + " ");
                    }
                }, fromyear, frommonth - 1, fromday);
                fromDatePickerDialog.show();
            }
        });

        dateToEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the from-date picker but writes the to fields, which validateDate
                // receives separately.
                toDatePickerDialog = new DatePickerDialog(AdharPayReportInput.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        today = day;
                        tomonth = month + 1;
                        toyear = year;
                        dateToEdit.setText(today + "/" + tomonth + "/" + toyear + " ");
                    }
                }, toyear, tomonth - 1, today);
                toDatePickerDialog.show();
            }
        });

        trnreport_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // onCreate and the pickers only ever write non-empty text, so this check stops a
                // submit only if a field was blanked some other way.
                if (dateFromEdit.getText().toString().length() == 0) {
                    BasePage.toastValidationMessage(AdharPayReportInput.this, getResources().getString(R.string.selectdate), com.norvalia.R.drawable.error);
                    dateFromEdit.requestFocus();
                    return;
                }

                if (dateToEdit.getText().toString().length() == 0) {
                    BasePage.toastValidationMessage(AdharPayReportInput.this, getResources().getString(R.string.selectdate), com.norvalia.R.drawable.error);
                    dateToEdit.requestFocus();
                    return;
                }
                // getSelectedItemPosition returns -1 when nothing is selected, for example when
                // the adapter has no items.
                if (spinnerStatus.getSelectedItemPosition() < 0) {
                    BasePage.toastValidationMessage(AdharPayReportInput.this, getResources().getString(R.string.plsselectstatusoption), com.norvalia.R.drawable.error);
                    spinnerStatus.requestFocus();
                    return;
                }

                // This runs even while the spinner is hidden, so an empty operator list stops the
                // submit here.
                if (spinnerOperator.getSelectedItemPosition() < 0) {
                    BasePage.toastValidationMessage(AdharPayReportInput.this, getResources().getString(R.string.plsselectoperatoroption), com.norvalia.R.drawable.error);
                    spinnerOperator.requestFocus();
                    return;
                }


                String statussel = spinnerStatus.getSelectedItem().toString();
                // The ID is looked up by the selected label; a label absent from detailStatus
                // gives null, which the string concatenation below sends as the text "null".
                selectedStatusId = detailStatus.get(statussel);

                // The position can index operatorOption directly because the spinner adapter was
                // built on that same list.
                OperatorListGeSe item = operatorOption.get(spinnerOperator.getSelectedItemPosition());
                operatorId = item.getSMSCode();
                frmdate=dateFromEdit.getText().toString();
                todate=dateToEdit.getText().toString();

                // The request is built and sent only if validateDate returns true for the numeric
                // from and to fields; otherwise the click ends here with nothing sent.
                if(validateDate(AdharPayReportInput.this,frommonth,fromyear,fromday,tomonth,toyear,today,"validatebothFromToDate"))
                {

                    try {

                        //check internet on or off
                        if (BasePage.isInternetConnected(AdharPayReportInput.this)) {

                            // The credentials come from ResponseString, the dates are the trimmed
                            // field texts, and SERSMSCODE and CN are left empty.
                            final String reqData = "<MRREQ>"
                                + "<REQTYPE>CTR</REQTYPE>"
                                + "<MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO>"
                                + "<SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>"
                                + "<SERSMSCODE></SERSMSCODE>"
                                + "<FDT>" + frmdate.trim() + "</FDT>"
                                + "<TDT>" + todate.trim() + "</TDT>"
                                + "<STATUS>"+selectedStatusId+"</STATUS>"
                                + "<CN></CN>"
                                + "<SERTYP>"+sertype+"</SERTYP>"
                                + "</MRREQ>";

                                // Wraps the XML in a SOAP envelope for the CommonTrnReport
                                // operation; getBytes() with no charset argument encodes it with
                                // the platform default.
                                String strrequest = BasePage.soapRequestdata(reqData, "CommonTrnReport");

                                // The request carries a tag so it can be cancelled by name through
                                // the networking library, and the listener receives the whole
                                // reply body as one string.
                                AndroidNetworking.post("https://api.example/mRechargeWSA/OtherService.asmx")
                                        .setContentType("application/soap+xml")
                                        .addByteBody(strrequest.getBytes())
                                        .setTag("CommonTrnReport")
                                        .setPriority(Priority.HIGH)
                                        .build()
                                        .getAsString(new StringRequestListener() {

                                            @Override
                                            public void onResponse(String response) {

                                                // An empty reply ends the callback with no toast and
                                                // no navigation.
                                                if (!response.isEmpty())
                                                {
                                                    try {
                                                        // The JSON sits inside the SOAP reply, so only the
                                                        // text from the first "{" through the last "}" is
                                                        // parsed; with no braces, substring gets a start of
                                                        // -1 and throws, which lands in the catch below.
                                                        JSONObject newobj = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                                                        final JSONObject obj = newobj.getJSONObject("MRRESP");

                                                        final int STCode;
                                                        // getInt throws if STCODE is missing or not numeric,
                                                        // and that also falls through to the catch.
                                                        STCode = obj.getInt("STCODE");
                                                        Log.d("AadharPayReport", "STCODE " + STCode);
                                                        // Only a code of 0 builds the list and opens the
                                                        // report; any other code shows STMSG as the error
                                                        // text.
                                                        if (STCode == 0) {

                                                            // A fresh list replaces the previous report's rows
                                                            // before any parsing.
                                                            aepsreportArray = new ArrayList<PSAadharpayRptGeSe>();
                                                            Object stmsg = obj.get("STMSG");

                                                            // STMSG is accepted either as an array of rows or as
                                                            // a single row object; any other type leaves the
                                                            // list empty, and the report screen still opens with
                                                            // no rows.
                                                            if (stmsg instanceof JSONArray)
                                                            {
                                                                final JSONArray trnArray = obj.getJSONArray("STMSG");
                                                                for (int k = 0; k < trnArray.length(); k++) {
                                                                    JSONObject trnresp = trnArray.getJSONObject(k);
                                                                    PSAadharpayRptGeSe trnArrayItem = new PSAadharpayRptGeSe();
                                                                    // Each getString throws if its key is missing, which
                                                                    // abandons the parse with the rows added so far left
                                                                    // in aepsreportArray and no navigation.
                                                                    trnArrayItem.setTrno(trnresp.getString("TRNNO"));
                                                                    trnArrayItem.setTrndate(trnresp.getString("TRNDATE"));
                                                                    trnArrayItem.setCustmob(trnresp.getString("CMN"));
                                                                    trnArrayItem.setRrn(trnresp.getString("RRN"));
                                                                    trnArrayItem.setBanknm(trnresp.getString("BKNM"));
                                                                    trnArrayItem.setAadharno(trnresp.getString("UDF2"));
                                                                    trnArrayItem.setAmount(trnresp.getString("AMT"));
                                                                    trnArrayItem.setAbbal(trnresp.getString("UDF4"));
                                                                    trnArrayItem.setDisc_p(trnresp.getString("DP"));
                                                                    trnArrayItem.setDisc_r(trnresp.getString("DR"));
                                                                    trnArrayItem.setCreditcardno(trnresp.getString("UDF1"));
                                                                    trnArrayItem.setStatus(trnresp.getString("STATUSTEXT"));
                                                                    aepsreportArray.add(trnArrayItem);
                                                                }
                                                            }else if(stmsg instanceof JSONObject){
                                                                JSONObject trnresp = obj.getJSONObject("STMSG");

                                                                // Same field mapping as the array branch, applied to
                                                                // the single object.
                                                                PSAadharpayRptGeSe trnArrayItem = new PSAadharpayRptGeSe();
                                                                trnArrayItem.setTrno(trnresp.getString("TRNNO"));
                                                                trnArrayItem.setTrndate(trnresp.getString("TRNDATE"));
                                                                trnArrayItem.setCustmob(trnresp.getString("CMN"));
                                                                trnArrayItem.setRrn(trnresp.getString("RRN"));
                                                                trnArrayItem.setBanknm(trnresp.getString("BKNM"));
                                                                trnArrayItem.setAadharno(trnresp.getString("UDF2"));
                                                                trnArrayItem.setAmount(trnresp.getString("AMT"));
                                                                trnArrayItem.setAbbal(trnresp.getString("UDF4"));
                                                                trnArrayItem.setDisc_p(trnresp.getString("DP"));
                                                                trnArrayItem.setDisc_r(trnresp.getString("DR"));

                                                                trnArrayItem.setStatus(trnresp.getString("STATUSTEXT"));
                                                                trnArrayItem.setCreditcardno(trnresp.getString("UDF1"));

                                                                aepsreportArray.add(trnArrayItem);
                                                            }

                                                            // Only a tag string goes into the intent, because
                                                            // the rows reach AepsReport through the static
                                                            // aepsreportArray.
                                                            Intent actAepsReportList = new Intent(AdharPayReportInput.this, AepsReport.class);
                                                            actAepsReportList.putExtra("tag",getResources().getString(R.string.trnreport));

                                                            overridePendingTransition(com.norvalia.R.anim.pull_in_right, com.norvalia.R.anim.push_out_left);
                                                            startActivity(actAepsReportList);
                                                            // finish() removes this screen, so back from
                                                            // AepsReport starts a new instance whose onCreate
                                                            // resets both dates to the current date.
                                                            finish();

                                                        } else {
                                                            // In this branch STMSG is taken as the error message
                                                            // text.
                                                            BasePage.toastValidationMessage(AdharPayReportInput.this, obj.getString("STMSG"), com.norvalia.R.drawable.error);
                                                        }

                                                    } catch (Exception ex) {
                                                        // Every parsing failure ends in the same generic
                                                        // error toast.
                                                        ex.printStackTrace();
                                                        BasePage.toastValidationMessage(AdharPayReportInput.this, getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onError(ANError error) {
                                                // Network and HTTP failures show the same generic
                                                // message, and the ANError details are not
                                                // displayed.
                                                BasePage.toastValidationMessage(AdharPayReportInput.this, getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                                            }
                                        });

                        } else {
                            // No request is sent when BasePage.isInternetConnected reports no
                            // connection.
                            BasePage.toastValidationMessage(AdharPayReportInput.this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
                        }
                    } catch (Exception ex) {
                        // Exceptions while building or queueing the request are only printed to
                        // the stack trace, and the user sees no message.
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            MenuInflater inflater = getMenuInflater();
            // When Constants.membertype is at least Constants.rtlevel the menu_rt menu is
            // inflated; otherwise menu_signout is.
            if (Constants.membertype >= Constants.rtlevel) {
                inflater.inflate(com.norvalia.R.menu.menu_rt, menu);
            } else {
                inflater.inflate(com.norvalia.R.menu.menu_signout, menu);
            }

        } catch (NumberFormatException e) {
            Crashlytics.logException(e);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the sign-out and recharge-status items trigger an action, but true is returned for
        // every item, which marks any selection as handled.
        if (item.getItemId() == com.norvalia.R.id.action_signout) {
            logout(AdharPayReportInput.this);
        } else if (item.getItemId() == com.norvalia.R.id.action_recharge_status) {
            lastRechargeStatus(AdharPayReportInput.this);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // fullLayout comes from BaseActivity and may be null; an open drawer is closed instead of
        // leaving the screen.
        if (fullLayout != null && fullLayout.isDrawerOpen(Gravity.START)) {
            fullLayout.closeDrawer(Gravity.START);
        } else {

            finish();
            Intent i = new Intent(AdharPayReportInput.this, ReportList.class);
            // With CLEAR_TOP, an existing ReportList in the task is brought forward and the
            // activities above it are closed.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        closeProgressDialog();
    }
}
