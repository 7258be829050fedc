/*
 * A screen that searches past transactions for refund, using a sender mobile number, a recipient
 * mobile number, a transaction ID and a date range. The range lives in static fields that onCreate
 * sets to today, and onDateSet overwrites them with the picker's choice. The submit menu item runs
 * getReports, which validates the inputs and calls AsyncMTReport. On a zero status code, it stores
 * the results in MTReportGeSe and shows them as shadowed cards in a ViewPager. Pressing back
 * always returns RESULT_OK.
 */
package com.prinefen;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.crashlytics.android.Crashlytics;
import com.prinefen.MTAsync.AsyncMTReport;
import com.prinefen.MTBeans.MTReportGeSe;
import com.prinefen.MTCardsClass.CardItem;
import com.prinefen.MTCardsClass.CardPagerAdapter;
import com.prinefen.MTCardsClass.ShadowTransformer;
import com.prinefen.MTInterfaces.MTReportCallback;

import java.util.ArrayList;
import java.util.Calendar;

public class MoneyTransferRefund extends MTBasePage implements DatePickerDialog.OnDateSetListener {
    private EditText editSenderMob, editRecepientMob, editTrnId;
    private TextView selectedDate;

    Calendar cal;
    /**
     * The range fields are static and so shared by every instance; months are kept 1-based (1 to
     * 12), unlike Calendar.MONTH.
     */
    private static int fromyear, tomonth, toyear;
    private static int fromday, today;
    private static int frommonth;

    private ViewPager mViewPager;
    private CardPagerAdapter mCardAdapter;
    private ShadowTransformer mCardShadowTransformer;

    /**
     * This instance is used only to call validateDate.
     */
    BasePage baseP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.mt_custom_refund);

        mViewPager = findViewById(R.id.viewPager);

        editRecepientMob = findViewById(R.id.recepientMob);
        editSenderMob = findViewById(R.id.senderMob);
        editTrnId = findViewById(R.id.mtTrnId);
        selectedDate = findViewById(R.id.selectDate);

        // The pager height is fixed at 360 dp, which comes to 1080 px at density 3.0.
        ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
        int px = (int) MTBasePage.dpToPixels(360, this);
        params.height = px;
        mViewPager.setLayoutParams(params);

        cal = Calendar.getInstance();
        fromyear = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 turns March (2) into 3 for display and the
        // request.
        frommonth = (cal.get(Calendar.MONTH) + 1);
        fromday = cal.get(Calendar.DAY_OF_MONTH);
        toyear = fromyear;
        tomonth = frommonth;
        today = fromday;

        baseP = new BasePage();
        // The label reads day/month/year without zero padding, and a single day repeats the same
        // date on both sides of the dash.
        selectedDate.setText(fromday + "/" + frommonth + "/" + fromyear + " - " + today + "/"
                + tomonth + "/" + toyear);

        selectedDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The picker always opens at the date captured in onCreate, not at the range
                // chosen last, and it takes the 0-based month that Calendar supplies.
                DatePickerDialog datepickerdialog = DatePickerDialog.newInstance(MoneyTransferRefund.this, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                datepickerdialog.setAutoHighlight(true);
                datepickerdialog.show(getFragmentManager(), "Datepickerdialog");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reattach the date-set listener to a restored picker
        DatePickerDialog dpd = (DatePickerDialog) getFragmentManager().findFragmentByTag("Datepickerdialog");
        // Without this, a date picked in a picker restored after rotation would never reach
        // onDateSet.
        if (dpd != null) dpd.setOnDateSetListener(this);
    }

    @Override
    public void onBackPressed() {

        // The caller gets RESULT_OK for request code 500 whether or not a search was made.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_mt_refund, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the submit item triggers a search, yet the method returns true for every item,
        // which marks every item as handled.
        if (item.getItemId() == R.id.action_submit) {
            getReports();
        }

        return true;
    }

    private void getReports() {
        String mob = editSenderMob.getText().toString();
        String recepientMob = editRecepientMob.getText().toString();
        String senderTrnId = editTrnId.getText().toString();
        // The dates are sent as d/m/yyyy strings built from the static fields, so a January 5
        // start gives a day of 5 and a month of 1.
        String fdate = fromday + "/" + frommonth + "/" + fromyear;
        String tdate = today + "/" + tomonth + "/" + toyear;


        // Either a transaction ID or a sender mobile number must be given; with an ID, the mobile
        // number may stay empty.
        if (senderTrnId.isEmpty() && mob.isEmpty()) {
            BasePage.toastValidationMessage(this, "Please Enter Sender Mobile No", com.norvalia.R.drawable.error);
            return;
        }

        if (!mob.isEmpty()) {
            // Only the length is checked, so "98765" fails but any 10 characters pass.
            if (mob.length() != 10) {
                BasePage.toastValidationMessage(this, "Please Enter 10 Digit Sender Mobile No", com.norvalia.R.drawable.error);
                return;
            }
        }

        if (!recepientMob.isEmpty()) {

            if (recepientMob.length() != 10) {
                BasePage.toastValidationMessage(this, "Please Enter 10 Digit Recepient Mobile No", com.norvalia.R.drawable.error);
                return;

            }

        }

        // The request is made only when validateDate accepts the range in "validatebothFromToDate"
        // mode.
        if (baseP.validateDate(this, frommonth, fromyear, fromday, tomonth, toyear, today, "validatebothFromToDate")) {

            try {

                if (BasePage.isInternetConnected(this)) {
                    // Blank fields are sent as empty strings, alongside the fixed -1 argument.
                    new AsyncMTReport(MoneyTransferRefund.this, new MTReportCallback() {
                        @Override
                        public void run(ArrayList<MTReportGeSe> result) {

                            if (ResponseString.getStcode().equals("0")) {
                                mViewPager.setVisibility(View.VISIBLE);

                                // The result list is stored in the static MTReportGeSe, where it
                                // stays reachable after this callback ends.
                                MTReportGeSe.setReportArray(result);

                                // Each successful search builds a new adapter, so the cards from
                                // the previous search are replaced rather than added to.
                                mCardAdapter = new CardPagerAdapter(MoneyTransferRefund.this);
                                for (int i = 0; i < result.size(); i++) {
                                    mCardAdapter.addCardItem(new CardItem(result.get(i).getTransactionID(), result.get(i).getTransactionDate(),
                                            result.get(i).getCustomerName(), result.get(i).getRecipientName(),
                                            result.get(i).getBankName(), result.get(i).getAccountNo(),
                                            result.get(i).getTransactionFee(), result.get(i).getChannel(),
                                            result.get(i).getStatus(), result.get(i).getRemarks(),
                                            result.get(i).getAmount(), result.get(i).getStatusCode()));
                                }

                                mCardShadowTransformer = new ShadowTransformer(mViewPager, mCardAdapter);
                                mViewPager.setAdapter(mCardAdapter);
                                mViewPager.setPageTransformer(false, mCardShadowTransformer);
                                // This keeps up to three pages alive on each side of the current
                                // card.
                                mViewPager.setOffscreenPageLimit(3);

                                // The progress dialog is closed on both the success and the error
                                // branch.
                                BasePage.closeProgressDialog();

                            } else {
                                BasePage.closeProgressDialog();
                                BasePage.toastValidationMessage(MoneyTransferRefund.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);

                            }

                        }

                    }, fdate, tdate, -1, recepientMob, mob, senderTrnId).onPreExecute("EKO_TransactionReport");
                } else {
                    BasePage.closeProgressDialog();
                    BasePage.toastValidationMessage(this, getResources()
                            .getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);

                }
            } catch (Exception e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int fYr, int fm, int fd, int tYr, int tM, int td) {
        fromday = fd;
        // The picker reports 0-based months, so fm = 0 becomes 1, which matches the format set in
        // onCreate.
        frommonth = (fm + 1);
        fromyear = fYr;
        today = td;
        tomonth = (tM + 1);
        toyear = tYr;

        //Show selected date
        String date = fromday + "/" + frommonth + "/" + fromyear +
                " - " + today + "/" + tomonth + "/" + toyear;
        selectedDate.setText(date);

    }

}
