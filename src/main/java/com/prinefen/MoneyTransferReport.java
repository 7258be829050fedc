/*
 * Money-transfer report screen that asks for a date range, an optional status and optional sender
 * and recipient mobile numbers, then shows the results as swipeable cards. onCreate sets the title
 * from the "tag" extra, fixes the pager height and defaults the range to today. The range picker's
 * onDateSet writes the chosen dates into static fields, which getReports later reads. getReports
 * checks the inputs and the date range and then runs AsyncMTReport. Its callback turns each
 * returned record into a CardItem in an MTReportAdapter shown in the ViewPager.
 */
package com.prinefen;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.crashlytics.android.Crashlytics;
import com.prinefen.MTAdapter.MTReportAdapter;
import com.prinefen.MTAsync.AsyncMTReport;
import com.prinefen.MTBeans.MTReportGeSe;
import com.prinefen.MTCardsClass.CardItem;
import com.prinefen.MTCardsClass.ShadowTransformer;
import com.prinefen.MTInterfaces.MTReportCallback;

import java.util.ArrayList;
import java.util.Calendar;

public class MoneyTransferReport extends MTBasePage implements com.borax12.materialdaterangepicker.date.DatePickerDialog.OnDateSetListener {

    Calendar cal;
    String currentdate;

    BasePage baseP;

    Spinner sp_status;
    /**
     * Static, so every instance of this screen shares them; onCreate resets them to today and
     * onDateSet overwrites them. Months are 1-based.
     */
    private static int fromyear, frommonth, fromday, toyear, tomonth, today;

    TextView txtFromDate;

    private EditText editRecepientMob, editSenderMob;

    private MTReportAdapter mCardAdapter;

    private ShadowTransformer mCardShadowTransformer;

    private ViewPager mViewPager;

    /**
     * The spinner position decides the status sent to the server; see getReports.
     */
    String[] mtStatus = {"All Status", "Pending", "Success", "Failed", "Refund","Hold"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mtreportinput);

        String mtReportType = getIntent().getStringExtra("tag");

        // The "tag" extra must be present. "inquiry", in any case, titles the screen "Enquiry";
        // any other value uses the report title.
        if (mtReportType.equalsIgnoreCase("inquiry")) {
            if (getSupportActionBar() != null)
            getSupportActionBar().setTitle("Enquiry");
        } else {
            if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(getResources().getString(R.string.mt_report));
        }
        txtFromDate = findViewById(R.id.fromDate);

        sp_status = findViewById(R.id.mtStatus);

        editRecepientMob = findViewById(R.id.recepientMob);
        editSenderMob = findViewById(R.id.senderMob);

        mViewPager = findViewById(R.id.viewPager);

        ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
        // The pager height is fixed at 350 dp, converted to pixels for this display.
        int pixels = (int) dpToPixels(350, this);
        params.height = pixels;
        mViewPager.setLayoutParams(params);

        baseP = new BasePage();
        cal = Calendar.getInstance();
        fromyear = cal.get(Calendar.YEAR);
        frommonth = cal.get(Calendar.MONTH) + 1;
        fromday = cal.get(Calendar.DATE);
        toyear = fromyear;
        tomonth = frommonth;
        today = fromday;

        // The default range is today to today, written as d/m/yyyy without zero padding, for
        // example "7/3/..." rather than "07/03/...".
        currentdate = fromday + "/" + frommonth + "/"
                + fromyear + " - " + today + "/" + tomonth + "/" + toyear;

        txtFromDate.setText(currentdate);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.mt_report_status_row, mtStatus);
        sp_status.setAdapter(arrayAdapter);

        txtFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The range picker always opens on the date taken when the screen was created, not
                // on the range last chosen. Its months are 0-based, like Calendar.
                com.borax12.materialdaterangepicker.date.DatePickerDialog dpd = com.borax12.materialdaterangepicker.date.DatePickerDialog.newInstance(
                        MoneyTransferReport.this,
                        cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH)
                );

                dpd.setAutoHighlight(true);
                dpd.setAllowEnterTransitionOverlap(true);
                dpd.setAllowReturnTransitionOverlap(true);
                dpd.show(getFragmentManager(), "Datepickerdialog");
            }
        });
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_mt_refund, menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_submit) {

            getReports();
        }
        return true;
    }

    /**
     * Builds the request from the shared static range and the form fields. The two mobile checks
     * and validateDate must pass before anything is sent.
     */
    private void getReports() {
        String fromdate, toDate, recepientMobile, senderMobile;
        int statusId;


        fromdate = fromday + "/" + frommonth + "/"
                + fromyear;
        toDate = today + "/" + tomonth + "/"
                + toyear;

        // Subtracting one means "All Status" at position 0 is sent as -1, Pending as 0, and so on
        // up to Hold as 4.
        statusId = sp_status.getSelectedItemPosition() - 1;

        senderMobile = editSenderMob.getText().toString();
        recepientMobile = editRecepientMob.getText().toString();

        // A mobile number may be left empty to skip that filter; otherwise it must be exactly 10
        // characters.
        if (!senderMobile.isEmpty() && senderMobile.length()!=10) {
            BasePage.toastValidationMessage(this, "Please Enter 10 Digit Sender Mobile No", com.norvalia.R.drawable.error);
            return;
        }

        if (!recepientMobile.isEmpty() && recepientMobile.length()!=10) {
            BasePage.toastValidationMessage(this, "Please Enter 10 Digit Recepient Mobile No", com.norvalia.R.drawable.error);
            return;
        }

        if (baseP.validateDate(this, frommonth, fromyear, fromday,
                tomonth, toyear, today, "validatebothFromToDate")) {
            try {
                if (BasePage.isInternetConnected(this)) {

                    // A status code of "0" means success. On success the list is stored in
                    // MTReportGeSe, a fresh adapter is filled with one card per record and the
                    // pager is shown. On failure the server message is shown as a toast and the
                    // previous cards stay in place.
                    MTReportCallback mtReportCallback = new MTReportCallback() {
                        @Override
                        public void run(ArrayList<MTReportGeSe> responseReport) {

                            if (ResponseString.getStcode().equals("0")) {

                                MTReportGeSe.setReportArray(responseReport);

                                mViewPager.setVisibility(View.VISIBLE);
                                mCardAdapter = new MTReportAdapter(MoneyTransferReport.this);

                                for (int i = 0; i < responseReport.size(); i++) {
                                    mCardAdapter.addCardItem(new CardItem(responseReport.get(i).getTransactionID(), responseReport.get(i).getTransactionDate(), responseReport.get(i).getCustomerName(), responseReport.get(i).getRecipientName(), responseReport.get(i).getBankName(), responseReport.get(i).getAccountNo(), responseReport.get(i).getTransactionFee(), responseReport.get(i).getChannel(), responseReport.get(i).getStatus(), responseReport.get(i).getRemarks(), responseReport.get(i).getAmount(), 0));
                                }

                                mCardShadowTransformer = new ShadowTransformer(mViewPager, mCardAdapter);
                                mViewPager.setAdapter(mCardAdapter);
                                mViewPager.setPageTransformer(false, mCardShadowTransformer);
                                // Keeps up to three pages on each side of the current card alive
                                // while swiping.
                                mViewPager.setOffscreenPageLimit(3);
                                BasePage.closeProgressDialog();

                            } else {
                                BasePage.toastValidationMessage(MoneyTransferReport.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                            }

                        }
                    };

                    // The final empty string is passed as the last filter argument; onPreExecute
                    // is called directly with the operation name.
                    new AsyncMTReport(MoneyTransferReport.this, mtReportCallback, fromdate, toDate, statusId, recepientMobile, senderMobile, "").onPreExecute("EKO_TransactionReport");

                } else {
                    BasePage.toastValidationMessage(this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Crashlytics.logException(ex);
            }
        }
    }

    @Override
    public void onDateSet(com.borax12.materialdaterangepicker.date.DatePickerDialog view, int fromyear, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {

        // The fromyear parameter hides the static field of the same name, so these assignments are
        // qualified with the class name. The unqualified frommonth, today, tomonth and toyear
        // below still refer to the statics.
        MoneyTransferReport.fromday = dayOfMonth;

        // Picker months are 0-based, so one is added; for example March arrives as 2 and is stored
        // as 3.
        MoneyTransferReport.frommonth = monthOfYear + 1;
        MoneyTransferReport.fromyear = fromyear;
        MoneyTransferReport.today = dayOfMonthEnd;
        MoneyTransferReport.tomonth = monthOfYearEnd + 1;
        MoneyTransferReport.toyear = yearEnd;

        String dateRange = MoneyTransferReport.fromday + "/" + frommonth + "/"
                + MoneyTransferReport.fromyear + " - " + today + "/" + tomonth + "/" + toyear;

        txtFromDate.setText(dateRange);

    }
}
