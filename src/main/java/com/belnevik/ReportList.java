/*
 * Shows a menu of report screens and opens the one the user taps. In onCreate the member type and
 * RT level from ResponseString are parsed into Constants, and their comparison picks which report
 * entries are listed and which options menu is inflated. The click listener matches the tapped
 * row's title against the same string resources used to build the list, then starts the matching
 * screen. Two entries first call a web service and open their screen only when ResponseString
 * reports status code "0". Most branches finish this activity after starting the next one. The
 * discount matrix is the exception: it is started for a result.
 */
package com.belnevik;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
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
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import com.norvalia.AsyncLib.AsynctaskLastRecharge;
import com.norvalia.AsyncLib.AsynctaskMemberOutstanding;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.LastRechargeGeSe;
import com.norvalia.BeansLib.MOutstandingGeSe;
import com.norvalia.BeansLib.MemebrListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.InterfaceLib.LastRechargeCallback;
import com.norvalia.InterfaceLib.MOutstandingCallback;
import com.crashlytics.android.Crashlytics;
import com.ecommerce.modulelib.EcommBasePage;
import com.belnevik.Beans.listview_data;
import com.belnevik.CrashingReport.ExceptionHandler;
import com.belnevik.Interfaces.clearControl;
import com.belnevik.adapter.ListviewAdapter;

import java.util.ArrayList;

@SuppressLint("Registered")
public class ReportList extends BaseActivity implements clearControl {

    /**
     * Entries for the report list, built in onCreate and passed to ListviewAdapter; array order is
     * the on-screen row order.
     */
    listview_data[] Reportlist;
    AlertDialog dialog;
    /**
     * Shared by the click branches and the async callbacks; each branch assigns it and starts it
     * at once, so only the latest value is ever used.
     */
    Intent i;
    ListView lv;
    /**
     * Starts empty so it is never null before a click; the member-list branch replaces it with the
     * result of GetList().
     */
    ArrayList<MemebrListGeSe> memberArray;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.reportlist);
        // Installs the crash handler only when a different one is in place, so repeated onCreate
        // calls do not wrap or replace an existing ExceptionHandler.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        ActionBar bar = getSupportActionBar();
        // Tints the action bar with the status bar colour so the report screen matches the app's
        // theme.
        bar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.statusBarColor)));
        // The title is wrapped in a font tag and rendered with Html.fromHtml, which draws the
        // localized "reports" text in white.
        bar.setTitle(Html.fromHtml("<font color='#FFFFFF'>"+getResources().getString(R.string.txt_reports)+"</font>"));

        lv = findViewById(R.id.list_report);
        memberArray = new ArrayList<>();
        // Each label is read once from resources here; the click listener later compares row
        // titles against the same resource IDs, so routing follows any translation.
        String txtmyledger = this.getResources().getString(R.string.lbl_myledger);
        String txtmemberledger = this.getResources().getString(R.string.lbl_memberledger);
        String txttopuprcv = this.getResources().getString(R.string.topuprcv);
        String txttopuplist = this.getResources().getString(R.string.topuplist);
        String txtmemberlst = this.getResources().getString(R.string.lbl_memberlst);
        String txttrnreport = this.getResources().getString(R.string.trnreport);
        String txtministmt = this.getResources().getString(R.string.ministatement);
        String txtmoutstand = this.getResources().getString(R.string.moutstanding);
        String txtdismat = this.getResources().getString(R.string.discount_matrix);
        String txtofflinerpt =this.getResources().getString(R.string.offlineservices);
        String txtprodordstatus=this.getResources().getString(R.string.prod_ord_status);
        String txtmemberdiscledger = this.getResources().getString(R.string.lbl_memberdiscledger);
        String txtaepsreport =this.getResources().getString(R.string.aeps_report);
        String txtpsaepsreport =this.getResources().getString(R.string.ps_aeps_report);

        try{
            // Both values are parsed only when both strings are non-empty; otherwise the previous
            // Constants.membertype and Constants.rtlevel stay in effect.
            if (!ResponseString.getMemberType().equalsIgnoreCase("") && !ResponseString.getRTLevel().equalsIgnoreCase("")) {

                // A non-numeric value throws NumberFormatException, which is logged below. If it
                // is thrown at the RT level, the member type has already been updated while
                // rtlevel keeps its old value.
                Constants.membertype = Integer.parseInt(ResponseString.getMemberType());
                Constants.rtlevel = Integer.parseInt(ResponseString.getRTLevel());
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        // Three tiers. With rtlevel 5, a membertype of 5 or more takes this branch, exactly 4
        // takes the next branch, and 3 or less takes the last.
        if (Constants.membertype >= Constants.rtlevel) {

            // Which list is built depends on whether the service address literal contains a given
            // host name. Each branch produces a different set and order of entries for the same
            // tier.
            if ("https://www.service-one.example/mRechargeWSA/".contains("www.partner-one.example")) {

                // Entries for this host: transaction report, mini statement, top-up receive, own
                // ledger, offline services and product order status.
                Reportlist = new listview_data[]{

                        new listview_data(R.drawable.trnreport, txttrnreport),new listview_data(R.drawable.ministatement, txtministmt),new listview_data(R.drawable.mlist, txttopuprcv)
                        ,new listview_data(R.drawable.myledger, txtmyledger),new listview_data(R.drawable.offlineservices, txtofflinerpt),new listview_data(R.drawable.ecommerce_report, txtprodordstatus)

                };

            } else if ("https://www.service-one.example/mRechargeWSA/".contains("http://www.partner-two.example")) {

                // Same as the first list for this tier, but the own ledger is replaced by the
                // member discount ledger, and the ledger comes last.
                Reportlist = new listview_data[]{

                        new listview_data(R.drawable.trnreport, txttrnreport),new listview_data(R.drawable.ministatement, txtministmt),new listview_data(R.drawable.mlist, txttopuprcv)
                        ,new listview_data(R.drawable.offlineservices, txtofflinerpt),new listview_data(R.drawable.ecommerce_report, txtprodordstatus)
                        ,new listview_data(R.drawable.myledger, txtmemberdiscledger)

                };

            } else {

                // The fullest list for this tier, which adds the member discount ledger and both
                // AEPS reports. The two AEPS rows share an icon, so only their titles tell them
                // apart.
                Reportlist = new listview_data[]{

                        new listview_data(R.drawable.trnreport, txttrnreport),new listview_data(R.drawable.ministatement, txtministmt),new listview_data(R.drawable.mlist, txttopuprcv)
                        ,new listview_data(R.drawable.myledger, txtmyledger),new listview_data(R.drawable.offlineservices, txtofflinerpt),new listview_data(R.drawable.ecommerce_report, txtprodordstatus)
                        ,new listview_data(R.drawable.myledger, txtmemberdiscledger),new listview_data(R.drawable.aeps, txtaepsreport),new listview_data(R.drawable.aeps, txtpsaepsreport)

                };
            }
        } else if (Constants.membertype == Constants.rtlevel - 1) {

            // For the tier one level below rtlevel, the lists carry member-level reports: member
            // ledger, member list, outstanding and top-up list.
            if ("https://www.service-one.example/mRechargeWSA/".contains("www.partner-one.example")) {

                // This host also gets the PS AEPS report at the end of the list.
                Reportlist = new listview_data[]{
                        new listview_data(R.drawable.myledger, txtmyledger),

                        new listview_data(R.drawable.topuprecive, txttopuprcv),
                        new listview_data(R.drawable.myledger, txtmemberledger),
                        new listview_data(R.drawable.mlist, txtmemberlst),

                        new listview_data(R.drawable.moutstanding, txtmoutstand),
                        new listview_data(R.drawable.topuprecive, txttopuplist),
                        new listview_data(R.drawable.aeps, txtpsaepsreport)
                };

            }else {
                // Other hosts get the discount matrix and member discount ledger instead of the
                // AEPS report.
                Reportlist = new listview_data[]{
                        new listview_data(R.drawable.myledger, txtmyledger),
                        new listview_data(R.drawable.topuprecive, txttopuprcv),
                        new listview_data(R.drawable.myledger, txtmemberledger),
                        new listview_data(R.drawable.mlist, txtmemberlst),
                        new listview_data(R.drawable.moutstanding, txtmoutstand),
                        new listview_data(R.drawable.topuprecive, txttopuplist),
                        new listview_data(R.drawable.discount, txtdismat),
                        new listview_data(R.drawable.myledger, txtmemberdiscledger)
                };
            }

        } else {

            // Lowest tier. Same member-level reports, without the discount matrix or AEPS entries.
            if ("https://www.service-one.example/mRechargeWSA/".contains("www.partner-one.example")) {

                Reportlist = new listview_data[]{

                        new listview_data(R.drawable.myledger, txtmyledger),
                        new listview_data(R.drawable.topuprecive, txttopuprcv),
                        new listview_data(R.drawable.myledger, txtmemberledger),
                        new listview_data(R.drawable.mlist, txtmemberlst),
                        new listview_data(R.drawable.moutstanding, txtmoutstand),
                        new listview_data(R.drawable.topuprecive, txttopuplist)
                };

            }else {

                // Same as the list above plus the member discount ledger as the last row.
                Reportlist = new listview_data[]{

                        new listview_data(R.drawable.myledger, txtmyledger),
                        new listview_data(R.drawable.topuprecive, txttopuprcv),
                        new listview_data(R.drawable.myledger, txtmemberledger),
                        new listview_data(R.drawable.mlist, txtmemberlst),
                        new listview_data(R.drawable.moutstanding, txtmoutstand),
                        new listview_data(R.drawable.topuprecive, txttopuplist),
                        new listview_data(R.drawable.myledger, txtmemberdiscledger)
                };

            }
        }

        // The adapter inflates listview_item_row for each entry; the click handler depends on that
        // row having a txtTitle TextView.
        ListviewAdapter adapter = new ListviewAdapter(this,
                R.layout.listview_item_row, Reportlist);

        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {

                // The cast assumes the root of listview_item_row is a LinearLayout; any other root
                // view type makes this throw ClassCastException.
                LinearLayout layout = (LinearLayout) v;
                TextView textView = layout.findViewById(R.id.txtTitle);
                // Routing uses the visible title rather than the position, so one handler serves
                // every tier and host even though each list has a different order.
                String title = textView.getText().toString();

                // The checks are separate ifs, not else-ifs; each title matches at most one branch
                // only as long as the compared resource strings differ.
                if (title.equals(ReportList.this.getResources().getString(R.string.lbl_myledger))) {

                    Log.d("in ledger ", "" + title);
                    i = new Intent(ReportList.this, MyLedger.class);
                    ReportList.this.startActivity(i);
                    ReportList.this.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    // Finishing here keeps the back stack short; returning from MyLedger depends
                    // on that screen's own back handling.
                    ReportList.this.finish();

                }
                if (title.equals(ReportList.this.getResources().getString(R.string.lbl_memberledger))) {

                    i = new Intent(ReportList.this, MemberLedger.class);
                    ReportList.this.startActivity(i);
                    ReportList.this.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ReportList.this.finish();
                }
                if (title.equals(ReportList.this.getResources().getString(R.string.ps_aeps_report))) {

                    i = new Intent(ReportList.this, AdharPayReportInput.class);
                    ReportList.this.startActivity(i);
                    ReportList.this.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ReportList.this.finish();
                }
                if (title.equals(ReportList.this.getResources().getString(R.string.lbl_memberdiscledger))) {

                    i = new Intent(ReportList.this, MemberDiscLedgerReportInput.class);
                    ReportList.this.startActivity(i);
                    ReportList.this.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ReportList.this.finish();
                }
                // The mini statement needs a network call before its screen opens, so the internet
                // check comes first and a failed check shows a toast instead.
                if (title.equals(ReportList.this.getResources().getString(R.string.ministatement))) {
                    try {
                        if (isInternetConnected(ReportList.this)) {

                            // The callback runs when the task completes. Status "0" opens
                            // LastRecharge; any other code shows the server message from
                            // ResponseString.getStmsg().
                            new AsynctaskLastRecharge(ReportList.this, new LastRechargeCallback() {
                                @Override
                                public void run(ArrayList<LastRechargeGeSe> lDatabeanarr) {
                                    if (ResponseString.getStcode().equals("0")) {
                                        i = new Intent(ReportList.this, LastRecharge.class);
                                        // returnPage tells LastRecharge it was opened from the
                                        // report list.
                                        i.putExtra("returnPage", "report");
                                        ReportList.this.startActivity(i);
                                        ReportList.this.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                                        ReportList.this.finish();
                                    } else {

                                        toastValidationMessage(ReportList.this, ResponseString.getStmsg(), R.drawable.error);
                                    }
                                }
                            }, "TRNNO", "SERNAME", "CUSTNO", "AMT", "STATUS", "TRNDATE", "OPRID", "STATUSMSG", "SERID", "SERTYPE").onPreExecute("GetLastRecharge");

                        } else {
                            toastValidationMessage(ReportList.this, getResources().getString(R.string.checkinternet), R.drawable.error);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                        // Any exception while starting the task is logged, then a new
                        // ExceptionHandler is installed as the default handler.
                        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(ReportList.this));
                    }
                }

                if (title.equals(ReportList.this.getResources().getString(R.string.trnreport))) {//trn report

                    i = new Intent(ReportList.this, TransactionReportInput.class);
                    ReportList.this.startActivity(i);
                    ReportList.this.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ReportList.this.finish();
                }
                if (title.equals(ReportList.this.getResources().getString(R.string.lbl_memberlst))) {

                    // The member list opens only when GetList() returns a non-empty list. A null
                    // or empty result shows the "member not found" toast and this screen stays
                    // open.
                    memberArray = GetList();
                    if (memberArray != null && memberArray.size() > 0) {
                        i = new Intent(ReportList.this, MemberList.class);
                        ReportList.this.startActivity(i);
                        ReportList.this.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        ReportList.this.finish();
                    } else {
                        toastValidationMessage(ReportList.this, getResources().getString(R.string.membernotfound), R.drawable.error);
                    }
                }

                if (title.equals(ReportList.this.getResources().getString(R.string.discount_matrix))) {
                    // Started for a result with request code 20 and without finish(), so this
                    // screen stays underneath. onActivityResult handles the cancel case.
                    i = new Intent(ReportList.this, DiscountMatrix.class);
                    startActivityForResult(i, 20);
                    ReportList.this.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);

                }

                if (title.equals(ReportList.this.getResources().getString(R.string.topuprcv))) {

                    i = new Intent(ReportList.this, TopupReceiveList.class);
                    ReportList.this.startActivity(i);
                    ReportList.this.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ReportList.this.finish();
                }

                if (title.equals(ReportList.this.getResources().getString(R.string.topuplist))) {

                    i = new Intent(ReportList.this, TopupList.class);
                    ReportList.this.startActivity(i);
                    ReportList.this.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ReportList.this.finish();
                }

                // Member outstanding asks for a wallet when ResponseString.getDMR() is 2 and
                // offers the regular and DMR wallets; any other value calls the service directly
                // with wallet type 1.
                if (title.equals(ReportList.this.getResources().getString(R.string.moutstanding))) {
                    try {
                        if (ResponseString.getDMR() == 2) {
                            final CharSequence[] target = {"Regular Wallet", "DMR Wallet"};

                            walletSelection(ReportList.this, target);
                        } else {
                            webServiceCalling(ReportList.this, 1);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                    }

                }

                if (title.equals(ReportList.this.getResources().getString(R.string.offlineservices))) {
                    try {
                        // A missing activity raises ActivityNotFoundException, which becomes an
                        // error toast instead of a crash.
                        i = new Intent(ReportList.this, OSerRptInput.class);
                        ReportList.this.startActivity(i);
                        ReportList.this.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        ReportList.this.finish();
                    }catch (ActivityNotFoundException e)
                    {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                        toastValidationMessage(ReportList.this, getResources().getString(R.string.error_occured), R.drawable.error);
                    }
                }

                if (title.equals(ReportList.this.getResources().getString(R.string.aeps_report)))
                {
                    try {

                        i = new Intent(ReportList.this, AEPSRptInput.class);
                        ReportList.this.startActivity(i);
                        ReportList.this.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        ReportList.this.finish();
                    }
                    catch (ActivityNotFoundException e)
                    {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                        toastValidationMessage(ReportList.this, getResources().getString(R.string.error_occured), R.drawable.error);
                    }
                }

                if(title.equals(ReportList.this.getResources().getString(R.string.prod_ord_status)))
                {
                    // The order status report belongs to the e-commerce module. Its static
                    // launcher is called and this activity is not finished.
                    EcommBasePage.startReportActivity(ReportList.this);

                }
            }
        });

    }

    /**
     * Fetches member outstanding data for the given wallet type (1 when no choice is offered,
     * otherwise the value passed to selectCall). The screen opens only on status "0".
     */
    private void webServiceCalling(final ReportList reportList,int walletType) {
        if (isInternetConnected(reportList)) {

            // The callback reads the outcome from ResponseString rather than from the returned
            // list, so success depends on the status code alone.
            new AsynctaskMemberOutstanding(reportList, new MOutstandingCallback() {
                @Override
                public void run(ArrayList<MOutstandingGeSe> lDatabeanarr) {
                    if (ResponseString.getStcode().equals("0")) {
                        i = new Intent(reportList, MemberOutstanding.class);
                        ReportList.this.startActivity(i);
                        ReportList.this.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        ReportList.this.finish();
                    } else {

                        toastValidationMessage(reportList, ResponseString.getStmsg(), R.drawable.error);
                    }
                }
            }, "",walletType,"MEMBERID", "MEMBERCODE", "FIRMNAME", "REFILL", "RECEIVED", "DEBIT", "OUTSTANDING").onPreExecute("GetMemberOutstanding");

        } else {
            toastValidationMessage(reportList, getResources().getString(R.string.checkinternet), R.drawable.error);

        }
    }

    @Override
    public void onBackPressed() {
        // A back press first closes an open navigation drawer, and a second one leaves the screen.
        // fullLayout is null-checked because not every layout has a drawer.
        if (fullLayout != null && fullLayout.isDrawerOpen(Gravity.START)) {
            fullLayout.closeDrawer(Gravity.START);

        } else {

            // Returns to HomePage with FLAG_ACTIVITY_CLEAR_TOP, so an existing HomePage instance
            // in the task is brought forward and any activities above it are cleared.
            this.finish();
            Intent intent = new Intent(ReportList.this, HomePage.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        // Uses the same test as the top tier in onCreate, so those members get menu_rt while all
        // other members get menu_signout.
        if (Constants.membertype >= Constants.rtlevel) {
            inflater.inflate(R.menu.menu_rt, menu);
        } else {
            inflater.inflate(R.menu.menu_signout, menu);
        }
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only sign-out and recharge status are handled. Returning true for every item marks every
        // selection as consumed.
        if (item.getItemId() == R.id.action_signout) {
            this.logout(ReportList.this);
        } else if (item.getItemId() == R.id.action_recharge_status) {
            this.lastRechargeStatus(ReportList.this);
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Calls the base class's closeProgressDialog on every pause, for example when a report
        // screen started here comes to the front.
        this.closeProgressDialog();
    }

    @Override
    public void onClearControl() {

    }

    @Override
    public void selectCall(int wlt) {
        try {
            webServiceCalling(this,wlt);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){

        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 20, the discount matrix, is handled. A cancelled result shows the last
        // server message stored in ResponseString.
        if (requestCode == 20) {
            if (resultCode == RESULT_CANCELED) {

                toastValidationMessage(this,ResponseString.getStmsg(),R.drawable.error);

            }
        }
    }
}
