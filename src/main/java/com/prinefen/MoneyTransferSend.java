/*
 * Shows a money-transfer sender's details and recipient list, and keeps them current after
 * recipients are added. Loading runs a login request through AsyncMTEKOLogin with
 * "EKO_CustomerLogin". Its callback reads the outcome from the static ResponseString and
 * SenderDetailGeSe holders, then shows an OTP dialog, fills the header and list, or shows an error
 * dialog. Returning from the add-recipient screen goes through onActivityResult, which either
 * reruns the login via updateView or rebinds from the static recipient array. A "goBack" broadcast
 * refreshes the used and remaining limits for as long as the screen exists.
 */
package com.prinefen;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.crashlytics.android.Crashlytics;
import com.prinefen.MTAdapter.RecepientAdapter;
import com.prinefen.MTAsync.AsyncMTEKOLogin;
import com.prinefen.MTBeans.RecepientDetailGeSe;
import com.prinefen.MTBeans.SenderDetailGeSe;
import com.prinefen.MTInterfaces.EKORecptCallback;
import com.prinefen.MTInterfaces.MTCallback;

import java.util.ArrayList;

/**
 * Implementing MTCallback supplies updateView, which lets the list be refreshed from a fresh login
 * or replaced directly with a given list.
 */
public class MoneyTransferSend extends MTBasePage implements MTCallback {
    Button btn_addkyc;
    ImageView btn_addrecepient;
    TextView cust_name, cust_mobile, valLimit, valCurrency, valStatus,valBcLimit;
    ListView list_recepients;
    /**
     * Stays null until a successful login stores a list; a null or empty value is what switches
     * the screen to the "no found" text.
     */
    ArrayList<RecepientDetailGeSe> RecepientDetailGeSearray = null;
    /**
     * Null until the first fillRecepient() call; fillRecepient(list) checks it to choose between
     * refilling this adapter in place and building a new one.
     */
    RecepientAdapter ra;
    TextView txtnofound;
    int kyc_fill_status;
    BasePage baseP;

    /**
     * Only the used and remaining limit views are touched here, read from the static
     * SenderDetailGeSe holder rather than from the intent.
     */
    BroadcastReceiver go_back = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            valBcLimit.setText(SenderDetailGeSe.getSenderUsed());
            valLimit.setText(SenderDetailGeSe.getSenderRemaining());
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moneytransfer_send);
        // Starts the login request; its callback, not onCreate, fills the header fields and the
        // recipient list.
        callWebService();
        baseP = new BasePage();
        cust_name = findViewById(R.id.cust_name);
        cust_mobile = findViewById(R.id.cust_mobile);
        valLimit = findViewById(R.id.valLimit);
        valCurrency = findViewById(R.id.valCurrency);
        valStatus = findViewById(R.id.valStatus);
        valBcLimit = findViewById(R.id.valBcLimit);
        btn_addrecepient = findViewById(R.id.add_recepient);
        btn_addkyc = findViewById(R.id.btn_kyc);
        list_recepients = findViewById(R.id.list_recepients);
        txtnofound = findViewById(R.id.nofound);
        // Listens for the "goBack" action; the matching unregister is in onDestroy.
        BasePage.registerBroadCast(this, go_back, "goBack");

        btn_addrecepient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MoneyTransferSend.this, MoneyTransferAddRecepient.class);
                // The outcome comes back to onActivityResult under the same request code.
                startActivityForResult(intent, Constants.add_recepient_code);
            }
        });
    }

    /**
     * Builds a new adapter over the current field array and always shows the list. Callers check
     * for a non-empty array first, or fix the visibility afterwards as fillRecepient(list) does.
     */
    private void fillRecepient() {
        ra = new RecepientAdapter(this, R.layout.recepient_list_row, RecepientDetailGeSearray);
        list_recepients.setAdapter(ra);
        txtnofound.setVisibility(View.GONE);
        list_recepients.setVisibility(View.VISIBLE);
    }

    /**
     * Branches on the status code. "0" shows data or the OTP dialog, "2" sends the user to
     * registration, and any other code shows the message and then closes with RESULT_OK.
     */
    public void callWebService() {
        try {
            if (BasePage.isInternetConnected(MoneyTransferSend.this)) {
                new AsyncMTEKOLogin(this, new EKORecptCallback() {
                    @Override
                    public void run(ArrayList<RecepientDetailGeSe> recepients) {
                        BasePage.closeProgressDialog();
                        if (ResponseString.getStcode().equals("0")) {
                            // A sender status of "1" shows a non-cancelable OTP dialog in place of
                            // the list, leaving the header and list unfilled.
                            if (SenderDetailGeSe.getStatus().equalsIgnoreCase("1")) {
                                FragmentManager fm = getFragmentManager();
                                CustomDialogCustOTP cd = new CustomDialogCustOTP();
                                cd.setCancelable(false);
                                cd.show(fm, "dialog");
                            } else {
                                // Storing the list in the static holder lets onActivityResult read
                                // it later without another request; the field is then read back
                                // from that holder.
                                RecepientDetailGeSe.setRecepientArray(recepients);
                                RecepientDetailGeSearray = RecepientDetailGeSe.getRecepientArray();
                                cust_name.setText(SenderDetailGeSe.getSenderName());
                                cust_mobile.setText(SenderDetailGeSe.getSenderMobno());
                                valLimit.setText(SenderDetailGeSe.getSenderRemaining());
                                valCurrency.setText(SenderDetailGeSe.getSenderCurrency());
                                valStatus.setText(SenderDetailGeSe.getStatusDesc());
                                valBcLimit.setText(SenderDetailGeSe.getSenderUsed());

                                // A null or empty result shows "no found", because fillRecepient()
                                // would otherwise show an empty list.
                                if (RecepientDetailGeSearray == null || RecepientDetailGeSearray.size() <= 0) {
                                    txtnofound.setVisibility(View.VISIBLE);
                                    list_recepients.setVisibility(View.GONE);
                                } else {
                                    fillRecepient();
                                }
                            }
                        } else if(ResponseString.getStcode().equals("2")){
                            // For status "2", pressing OK opens MoneyTransferRegistration and
                            // finishes this screen, so the user does not return here by going
                            // back.
                            BasePage.closeProgressDialog();
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MoneyTransferSend.this);
                            alertDialogBuilder.setTitle(CommonSettingGeSe.getAppName());
                            alertDialogBuilder.setIcon(com.norvalia.R.drawable.error);
                            alertDialogBuilder.setMessage(ResponseString.getStmsg());
                            alertDialogBuilder.setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                            dialog.dismiss();

                                            Intent intent = new Intent(MoneyTransferSend.this, MoneyTransferRegistration.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });

                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();

                        } else {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MoneyTransferSend.this);
                            alertDialogBuilder.setTitle(CommonSettingGeSe.getAppName());
                            alertDialogBuilder.setIcon(com.norvalia.R.drawable.error);
                            alertDialogBuilder.setMessage(ResponseString.getStmsg());
                            alertDialogBuilder.setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    });

                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();
                            // Behind the error dialog, "no found" is shown only when no list was
                            // loaded earlier; an existing list is left on screen.
                            if (RecepientDetailGeSearray == null || RecepientDetailGeSearray.size() <= 0) {
                                txtnofound.setVisibility(View.VISIBLE);
                                list_recepients.setVisibility(View.GONE);
                            } else {
                                return;
                            }
                        }
                    }
                }).onPreExecute("EKO_CustomerLogin");
            } else {
                // Without a connection no request is made and the screen keeps whatever it already
                // shows.
                BasePage.toastValidationMessage(MoneyTransferSend.this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result of 100 reloads the recipients from the server. Any other result rebinds from
        // the static array only when it holds items, so an empty array leaves the view unchanged.
        if (requestCode == Constants.add_recepient_code) {
            if (resultCode == 100) {
                updateView(null, true);
            } else {
                if ((RecepientDetailGeSe.getRecepientArray() != null) && (!RecepientDetailGeSe.getRecepientArray().isEmpty())) {
                    list_recepients.setVisibility(View.VISIBLE);
                    RecepientDetailGeSearray = RecepientDetailGeSe.getRecepientArray();
                    // A fresh adapter is built here even if one exists, so it always reflects the
                    // static array.
                    fillRecepient();
                }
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
        if (id == com.norvalia.R.id.action_signout) {
            // Sign-out is passed on as a local "drawer_menu" broadcast whose "menu_name" extra
            // carries the logout label; this screen only closes itself.
            Intent intent = new Intent("drawer_menu");
            // add data
            intent.putExtra("menu_name", getResources().getString(com.norvalia.R.string.btn_logout));
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            finish();
        } else if (id == com.norvalia.R.id.action_recharge_status) {
            baseP.lastRechargeStatus(MoneyTransferSend.this);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK, as the generic error dialog does.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void updateView(ArrayList<RecepientDetailGeSe> repdata, boolean isCallApi) {
        if (isCallApi) {
            try {
                if (BasePage.isInternetConnected(MoneyTransferSend.this)) {
                    new AsyncMTEKOLogin(this, new EKORecptCallback() {
                        @Override
                        public void run(ArrayList<RecepientDetailGeSe> recepients) {
                            // Only a successful login carries the list; a failure keeps the shown one.
                            if (ResponseString.getStcode().equals("0")) {
                                fillRecepient(recepients);
                            } else {
                                BasePage.toastValidationMessage(MoneyTransferSend.this, ResponseString.getStmsg(), com.norvalia.R.drawable.error);
                            }
                        }
                    }).onPreExecute("EKO_CustomerLogin");
                } else {
                    BasePage.toastValidationMessage(MoneyTransferSend.this, getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);

                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Crashlytics.logException(ex);
            }
        } else {
            // With no API call, the given list replaces the shown one as it is, including a null
            // or empty list.
            fillRecepient(repdata);
        }
    }

    /**
     * Refills the existing adapter in place, otherwise creates one. For example, an adapter
     * showing 3 rows given a list of 5 has its data cleared, gets those 5 added and is redrawn by
     * notifyDataSetChanged.
     */
    public void fillRecepient(ArrayList<RecepientDetailGeSe> recepients) {
        if (ra != null) {
            ra.getData().clear();
            ra.getData().addAll(recepients);
            ra.notifyDataSetChanged();
        } else {
            // With no adapter yet, the list becomes the field array that fillRecepient() binds.
            RecepientDetailGeSearray = recepients;
            fillRecepient();
        }
        // An empty or null list switches to the "no found" text, a non-empty list back to the list.
        if (recepients == null || recepients.size() <= 0) {
            txtnofound.setVisibility(View.VISIBLE);
            list_recepients.setVisibility(View.GONE);
        } else {
            txtnofound.setVisibility(View.GONE);
            list_recepients.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops the receiver from touching views after the screen is gone.
        BasePage.unregisterBroadCast(this, go_back);
        super.onDestroy();
    }
}
