/*
 * Shows the rows of the last report as a vertical list by binding a PSAadharpayAdapter to the
 * static AdharPayReportInput.aepsreportArray, which the input screen fills just before starting
 * this activity. Nothing is fetched here, so the list reflects whatever that static field holds
 * when onCreate runs. Back returns to the input screen, and the menu offers sign-out and a
 * recharge status check. The activity exception handler is installed as the default if it is not
 * already.
 */
package com.belnevik;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.Constants;
import com.crashlytics.android.Crashlytics;
import com.belnevik.CrashingReport.ExceptionHandler;
import com.belnevik.adapter.PSAadharpayAdapter;

public class AepsReport extends BaseActivity {
    PSAadharpayAdapter adapter;
    RecyclerView lv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aeps_transactionreport);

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

        lv = findViewById(R.id.listTrnReport);

        // The rows are read from the static list rather than from the intent, so this screen
        // depends on AdharPayReportInput having set that list before starting it.
        PSAadharpayAdapter adapter = new PSAadharpayAdapter(AepsReport.this, AdharPayReportInput.aepsreportArray,
                R.layout.psaadharpay_report_row);
        // A LinearLayoutManager stacks the rows vertically, one row per list entry.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(mLayoutManager);
        lv.setItemAnimator(new DefaultItemAnimator());
        lv.setAdapter(adapter);


    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            MenuInflater inflater = getMenuInflater();
            // Uses the same menu choice as the input screen, comparing Constants.membertype
            // against Constants.rtlevel.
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

        if (item.getItemId() == com.norvalia.R.id.action_signout) {
            logout(this);
        } else if (item.getItemId() == com.norvalia.R.id.action_recharge_status) {
            lastRechargeStatus(this);
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first; otherwise the user goes back to the input screen.
        if (fullLayout != null && fullLayout.isDrawerOpen(Gravity.START)) {
            fullLayout.closeDrawer(Gravity.START);
        } else {
            Intent intent = new Intent(AepsReport.this, AdharPayReportInput.class);
            // CLEAR_TOP drops the activities above an existing AdharPayReportInput.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // finish() removes this screen, so the report list is not kept on the back stack.
            finish();
        }
    }
    @Override
    protected void onPause(){
        super.onPause();
        closeProgressDialog();
    }
}
