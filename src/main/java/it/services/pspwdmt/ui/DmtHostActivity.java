/*
 * Runs the wallet entry flow in two network steps. onCreate stores the three partner values from
 * the starting intent and requests a token, and the submit button sends the typed mobile number
 * with those values and the token. A successful lookup copies the remitter's details into a bundle
 * and launches ServiceActivity through serviceLauncher, whose callback forwards the result code
 * and data to this activity's caller and closes it. Both requests show a progress dialog, which is
 * dismissed on any response or failure, and report errors through a message dialog.
 */
package it.services.pspwdmt.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import it.services.pspwdmt.R;
import it.services.pspwdmt.network.RetrofitClient;
import it.services.pspwdmt.utils.CustomPPIDialogs;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * PPI wallet host: keeps the partner parameters it is started with and the token the partner API
 * gives for them (read by ServiceActivity and DmtPayPayWorldFragment), asks for the remitter's
 * mobile number and opens ServiceActivity for that remitter. ServiceActivity's result is passed on
 * to the caller.
 */
public class DmtHostActivity extends AppCompatActivity {

    /**
     * Static, so these values outlive this activity instance and are shared across the process.
     * Each onCreate overwrites the three partner values, but token changes only when a getToken
     * reply succeeds.
     */
    public static String token, partnerId, partnerApiKey, merchantCode;

    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * the activity result API requires.
     */
    ActivityResultLauncher<Intent> serviceLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        setResult(result.getResultCode(), result.getData());
        finish();
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        partnerId = getIntent().getStringExtra("partnerId");
        partnerApiKey = getIntent().getStringExtra("partnerApiKey");
        merchantCode = getIntent().getStringExtra("merchantCode");
        setContentView(R.layout.activity_dmt_host);
        getSupportActionBar().setTitle(com.norvalia.R.string.ppiWallet);

        EditText remitterMobile = findViewById(R.id.et_mobileno);
        // Trims the typed number and sends it on each tap; every tap starts its own request and
        // progress dialog.
        findViewById(R.id.btn_submit).setOnClickListener(v -> queryMobile(remitterMobile.getText().toString().trim()));
        getToken();
    }

    private void getToken() {
        AlertDialog pDialog = CustomPPIDialogs.progressDialog(this);
        RetrofitClient.getInstance().getApi().getToken(partnerId, partnerApiKey, merchantCode).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                pDialog.dismiss();
                try {
                    // The Gson body is turned into text and reparsed with org.json. A null body
                    // becomes the string null, which does not parse as an object and lands in the
                    // catch below.
                    JSONObject object = new JSONObject(String.valueOf(response.body()));
                    // Only response_code 1 counts as success; any other code shows the server's
                    // message field.
                    if (object.getString("response_code").equals("1")) {
                        token = object.getString("token");
                    } else {
                        CustomPPIDialogs.messageDialog(DmtHostActivity.this, object.getString("message"));
                    }
                } catch (Exception e) {
                    // An HTTP error status shows the HTTP reason text. A successful status whose
                    // body failed to parse or lacked a key shows the exception's message.
                    CustomPPIDialogs.messageDialog(DmtHostActivity.this, response.isSuccessful() ? e.getLocalizedMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Dismissed before the message dialog is shown, so the progress dialog does not
                // stay under it.
                pDialog.dismiss();
                CustomPPIDialogs.messageDialog(DmtHostActivity.this, t.getLocalizedMessage());
            }
        });
    }

    private void queryMobile(String remitterPhone) {
        AlertDialog pDialog = CustomPPIDialogs.progressDialog(this);
        // Sends the number with whatever token holds at the time of the tap and the same three
        // partner values that getToken used.
        RetrofitClient.getInstance().getApi().queryMobile(remitterPhone, token, partnerId, partnerApiKey, merchantCode, "google.com", "0").enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                pDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(String.valueOf(response.body()));
                    if (object.getString("response_code").equals("1")) {
                        JSONObject data = object.getJSONObject("data");
                        Bundle bundle = new Bundle();
                        // fname, lname, mobile, pw_limit and can_deposite are read with getString,
                        // so if any one is missing the call throws and an error dialog ends the
                        // flow. The later fields use optString and become empty strings when
                        // absent.
                        bundle.putString("remitterName", data.getString("fname"));
                        bundle.putString("remitterLastName", data.getString("lname"));
                        bundle.putString("remitterMobileNo", data.getString("mobile"));
                        bundle.putString("remitterLimit", data.getString("pw_limit"));
                        bundle.putString("canDeposit", data.getString("can_deposite"));
                        bundle.putString("remitterBalance", data.optString("wallet_balance"));
                        bundle.putString("verifyCharges", data.optString("penny_charges"));
                        bundle.putString("canTransfer", data.optString("can_transfer"));
                        bundle.putString("isTransferAndPay", data.optString("is_transfer_and_pay"));
                        bundle.putString("amount", data.optString("deposite_amount"));
                        Intent intent = new Intent(DmtHostActivity.this, ServiceActivity.class);
                        intent.putExtra("bundle", bundle);
                        // Because ServiceActivity is launched through serviceLauncher, its result
                        // also finishes this activity.
                        serviceLauncher.launch(intent);
                    } else {
                        CustomPPIDialogs.messageDialog(DmtHostActivity.this, object.getString("message"));
                    }
                } catch (Exception e) {
                    CustomPPIDialogs.messageDialog(DmtHostActivity.this, response.isSuccessful() ? e.getLocalizedMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                pDialog.dismiss();
                CustomPPIDialogs.messageDialog(DmtHostActivity.this, t.getLocalizedMessage());
            }
        });
    }
}
