/*
 * Fetches partner credentials from a SOAP service and passes them to DmtHostActivity. onCreate
 * styles the action bar and immediately calls getPPIWalletParams. That method posts an XML request
 * built from ResponseString's mobile number and SMS password, then cuts the JSON object out of the
 * reply. On status 0 it launches DmtHostActivity through dmtPwLauncher with partnerId,
 * partnerApiKey and merchantCode extras, and a cancelled result from that activity finishes this
 * screen. Failures along the way end in an error toast.
 */
package com.belnevik;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.core.view.GravityCompat;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import it.services.pspwdmt.ui.DmtHostActivity;

import org.json.JSONObject;

public class PS_PPIWallet extends BaseActivity{

    ActionBar actionBar = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_topup);

        actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(com.norvalia.R.color.statusBarColor)));

            // The title string resource is wrapped in a white font tag and rendered through
            // Html.fromHtml, so the title colour comes from markup rather than from a style.
            String htmlFormat = "<font color='#FFFFFF'>%s</font>";
            String htmlString = String.format(htmlFormat, getResources().getString(com.norvalia.R.string.ppiWallet));
            Spanned styledText = Html.fromHtml(htmlString);
            actionBar.setTitle(styledText);
        }

        // The request starts as soon as the screen is created, so each creation of this activity
        // makes one network call.
        getPPIWalletParams();

    }

    /**
     * Sends the parameter request asynchronously, and the reply is handled only in the listener
     * callbacks, which run after this method has returned. Without a connection it shows a toast
     * and sends nothing; the outer catch only logs exceptions thrown while building or queuing the
     * request.
     */
    void getPPIWalletParams()
    {
        try
        {
            if (isInternetConnected(PS_PPIWallet.this)) {
                showProgressDialog(PS_PPIWallet.this);
                // The MRREQ XML carries request type PSPPIP plus the stored mobile number and SMS
                // password, and is passed to soapRequestdata together with the operation name
                // PSPPI_GetParameter.
                String stringreq="<MRREQ><REQTYPE>PSPPIP</REQTYPE><MOBILENO>"+ ResponseString.getMobno()+"</MOBILENO><SMSPWD>"+ ResponseString.getSmspwd()+"</SMSPWD></MRREQ>";

                String soapRequest = soapRequestdata(stringreq,"PSPPI_GetParameter");

                // The envelope is posted as raw bytes in the platform default charset with a SOAP
                // 1.2 content type; the tag lets AndroidNetworking cancel this request by name.
                AndroidNetworking.post("https://www.app-backend.example/mRechargeWSA/OtherService.asmx")
                        .setContentType("application/soap+xml")
                        .addByteBody(soapRequest.getBytes())
                        .setTag("PSPPI_GetParameter")
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                BasePage.closeProgressDialog();
                                // An empty body closes the dialog and shows nothing else to the
                                // user.
                                if (!response.isEmpty()) {
                                    BasePage.closeProgressDialog();

                                    try {
                                        // The JSON sits inside the SOAP envelope, so the text from
                                        // the first '{' to the last '}' is cut out: for
                                        // <r>{"MRRESP":{"STCODE":0}}</r>, first is 3 and last is
                                        // 25, giving substring(3, 26). With no brace, indexOf
                                        // returns -1, substring throws, and the catch below shows
                                        // the generic error toast.
                                        int first = response.indexOf("{");
                                        int last = response.lastIndexOf("}");
                                        String jsonResponse = response.substring(first, last + 1);

                                        JSONObject jobject = new JSONObject(jsonResponse);

                                        JSONObject mrResp = jobject.getJSONObject("MRRESP");

                                        int statusCode = mrResp.getInt("STCODE");
                                        // On status 0, STMSG is an object holding PID and PKEY;
                                        // any other status means STMSG is read as a message string
                                        // and shown as-is.
                                        if (statusCode == 0) {
                                            JSONObject stmsg = mrResp.getJSONObject("STMSG");

                                            Intent intent = new Intent(PS_PPIWallet.this, DmtHostActivity.class);

                                            // optString yields an empty string when PID or PKEY is
                                            // absent, so DmtHostActivity is still launched without
                                            // them.
                                            intent.putExtra("partnerId", stmsg.optString("PID"));

                                            intent.putExtra("partnerApiKey", stmsg.optString("PKEY"));

                                            intent.putExtra("merchantCode", ResponseString.getMemberCode());

                                            // The outcome of DmtHostActivity comes back through
                                            // dmtPwLauncher, not through this listener.
                                            dmtPwLauncher.launch(intent);

                                            return;
                                        } else {
                                            BasePage.toastValidationMessage(PS_PPIWallet.this, mrResp.getString("STMSG"), com.norvalia.R.drawable.error);
                                            return;
                                        }


                                    } catch (Exception e) {
                                        // Any parse failure, missing key or launch error lands
                                        // here and ends in the generic error toast.
                                        e.printStackTrace();
                                        BasePage.toastValidationMessage(PS_PPIWallet.this, getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                                    }
                                }
                            }

                            @Override
                            public void onError(ANError anError)
                            {
                                BasePage.closeProgressDialog();
                                if (anError.getErrorCode() != 0) {
                                    // received error from server
                                    Log.d("AppDebug", "onError errorCode : " + anError.getErrorCode());
                                    Log.d("AppDebug", "onError errorBody : " + anError.getErrorBody());
                                    Log.d("AppDebug", "onError errorDetail : " + anError.getErrorDetail());

                                } else {
                                    // connectionError, parseError or requestCancelledError
                                    Log.d("AppDebug", "onError errorDetail : " + anError.getErrorDetail());
                                }


                                // Both branches end in the same generic toast, so the user is not
                                // told which kind of failure occurred.
                                BasePage.toastValidationMessage(PS_PPIWallet.this, getResources().getString(com.norvalia.R.string.error_occured), com.norvalia.R.drawable.error);
                            }

                        });
            } else {
                BasePage.toastValidationMessage(PS_PPIWallet.this, PS_PPIWallet.this.getResources().getString(com.norvalia.R.string.checkinternet), com.norvalia.R.drawable.error);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }


    }
    /**
     * Registered as a field initializer, so registration happens while the activity is constructed
     * and before it starts, which the Activity Result API requires. RESULT_OK only logs the
     * "response" extra and keeps this screen open. RESULT_CANCELED finishes it, and other result
     * codes are ignored.
     */
    ActivityResultLauncher<Intent> dmtPwLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Log.d("PW_RESPONSE",": "+ result.getData().getStringExtra("response"));
        } else if (result.getResultCode() == Activity.RESULT_CANCELED){
            finish();
        }
    });

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Members whose type is at or above Constants.rtlevel get menu_rt; lower levels get the
        // sign-out menu.
        if (Constants.membertype >= Constants.rtlevel) {
            menuInflater.inflate(com.norvalia.R.menu.menu_rt, menu);
        } else {
            menuInflater.inflate(com.norvalia.R.menu.menu_signout, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Returns true for every item, so items other than these two are also reported as handled.
        if (item.getItemId() == com.norvalia.R.id.action_signout) {
            logout(PS_PPIWallet.this);
        } else if (item.getItemId() == com.norvalia.R.id.action_recharge_status) {
            lastRechargeStatus(PS_PPIWallet.this);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // An open navigation drawer is closed first and the back press stops there.
        if (fullLayout != null && fullLayout.isDrawerOpen(GravityCompat.START)) {
            fullLayout.closeDrawer(GravityCompat.START);
        } else {
            // Otherwise HomePage is started with CLEAR_TOP, which removes activities above an
            // existing HomePage instance, and super.onBackPressed then finishes this screen.
            Intent intent = new Intent(PS_PPIWallet.this,
                    HomePage.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            super.onBackPressed();
        }
    }
}
