/*
 * Shows the transfer details passed in as fragment arguments, collects an OTP and submits the
 * money transfer through the shared Retrofit API. ServiceActivity.isLoadAndPay chooses between the
 * load-and-pay endpoints and the plain ones. onCreateView inflates the binding, caches the context
 * and activity, and fills the fields. Only then does it wire the submit and resend-OTP clicks, so
 * both network methods read fields that are already set. stateResp starts from the arguments and
 * is replaced by each successful OTP resend, so a later submit sends the newest value. A
 * successful transfer finishes the host activity with RESULT_OK and the server's data in the
 * "response" extra.
 */
package it.services.pspwdmt.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import it.services.pspwdmt.R;
import it.services.pspwdmt.databinding.FragmentDmtPayPpiBinding;
import it.services.pspwdmt.network.RetrofitClient;
import it.services.pspwdmt.utils.CustomPPIDialogs;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DmtPayPayWorldFragment extends Fragment {

    /**
     * Assigned in onCreateView and read by getAndSetData and by the resend callback; it is null
     * until the view is inflated.
     */
    private FragmentDmtPayPpiBinding binding;
    /**
     * Cached with requireContext and requireActivity in onCreateView, so the network callbacks can
     * show dialogs and finish the activity after the request returns.
     */
    private Context context;
    private Activity activity;

    /**
     * Transfer state read from the arguments. otp starts empty and is overwritten from the OTP
     * field on each submit, and stateResp is replaced after each successful resend.
     */
    String stateResp, remitterName, remitterPhone, bankName, amount, otp = "", messageE, beneName, messageH, beneId;
    String accountNo, ifsc;

    public DmtPayPayWorldFragment() {
    }

    /**
     * Copies each argument key into its field and shows the remitter, beneficiary, bank and
     * amount. It must run after binding is set. The phone comes from the key "remitterMobileNo".
     * beneId and stateResp are not displayed but are sent to the API. A key missing from the
     * arguments gives a null string, which setText shows as empty.
     */
    private void getAndSetData(){

        stateResp = getArguments().getString("stateResp");

        amount = getArguments().getString("amount");
        remitterName = getArguments().getString("remitterName");
        remitterPhone = getArguments().getString("remitterMobileNo");
        beneName = getArguments().getString("beneName");
        beneId = getArguments().getString("beneId");
        bankName = getArguments().getString("bankName");
        accountNo = getArguments().getString("accountNo");
        ifsc = getArguments().getString("ifsc");
        messageE = getArguments().getString("messageE");
        messageH = getArguments().getString("messageH");

        binding.tvRemitterName.setText(remitterName);
        binding.tvRemitterPhone.setText(remitterPhone);
        binding.tvBeneName.setText(beneName);
        binding.tvBankName.setText(bankName);
        binding.tvAccountNo.setText(accountNo);
        binding.tvIfsc.setText(ifsc);
        // Only displays the amount; both requests send the amount field read from the arguments,
        // not this field's text.
        binding.etAmount.setText(amount);

    }

    /**
     * Submits the transfer with the OTP from the last submit, the current stateResp and a fixed
     * mode of "imps". The progress dialog is created before the request, and every path in the
     * callback dismisses it: success, server error, parse exception, non-200 and failure.
     */
    private void doDmtTransaction() {

        hideKeyboard();

        AlertDialog pDialog = CustomPPIDialogs.progressDialog(context);
        Call<JsonObject> call;
               // The flag is static on ServiceActivity and set by its Transfer and Load-and-pay
               // tabs. Both endpoints take the same arguments in the same order.
               if (ServiceActivity.isLoadAndPay){
                    call = RetrofitClient
                            .getInstance()
                            .getApi()
                            .doDmtTransactionLoadAndPay(remitterPhone,
                                    DmtHostActivity.token,
                                    DmtHostActivity.partnerId,
                                    DmtHostActivity.partnerApiKey,
                                    DmtHostActivity.merchantCode,
                                    "",
                                    beneId,
                                    amount,
                                    "imps",
                                    stateResp,
                                    otp);
                } else {
                    call = RetrofitClient
                            .getInstance()
                            .getApi()
                            .doDmtTransaction(remitterPhone,
                                    DmtHostActivity.token,
                                    DmtHostActivity.partnerId,
                                    DmtHostActivity.partnerApiKey,
                                    DmtHostActivity.merchantCode,
                                    "",
                                    beneId,
                                    amount,
                                    "imps",
                                    stateResp,
                                    otp);
                }
                // Runs asynchronously. On Android, Retrofit delivers the callback on the main
                // thread, which is why the dialogs and activity are used directly inside it.
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Only HTTP 200 counts as success. Any other code, including other 2xx
                        // codes such as 201, goes to the else branch and shows the HTTP reason
                        // phrase.
                        if (response.isSuccessful() && response.code() == 200) {

                            try {

                                // Converts the Gson body to its string form and re-parses it with
                                // org.json so fields can be read by name. A null body becomes the
                                // string "null", which does not parse as an object and ends in the
                                // catch.
                                JSONObject object = new JSONObject(String.valueOf(response.body()));
                                // A response_code of "1", compared ignoring case, means success.
                                // getString throws when the key is missing, which also sends
                                // control to the catch.
                                if (object.getString("response_code").equalsIgnoreCase("1"))

                                {

                                    String message = object.getString("message");

                                    // data is kept as a raw string and handed back unchanged to
                                    // whoever started the activity.
                                    String data = object.getString("data");

                                    Dialog dialog = CustomPPIDialogs.messageDialog(context, message);
                                    ImageView imgClose = dialog.findViewById(R.id.img_close);
                                    TextView tvOk = dialog.findViewById(R.id.tv_ok);
                                    // Both the OK button and the close icon set the same result,
                                    // so closing the dialog either way finishes the activity with
                                    // RESULT_OK.
                                    tvOk.setOnClickListener(v -> {

                                        Intent intent = new Intent();
                                        intent.putExtra("response", data);
                                        activity.setResult(Activity.RESULT_OK, intent);
                                        activity.finish();

                                    });
                                    imgClose.setOnClickListener(v -> {

                                        Intent intent = new Intent();
                                        intent.putExtra("response", data);
                                        activity.setResult(Activity.RESULT_OK, intent);
                                        activity.finish();

                                    });

                                } else {
                                    String message = object.getString("message");
                                    // The screen stays open after a server-reported error, so the
                                    // user can correct the OTP or ask for a new one.
                                    CustomPPIDialogs.messageDialog(context, message);
                                }
                                pDialog.dismiss();
                            } catch (Exception e) {
                                // Covers parse errors and missing keys alike, showing the
                                // exception text.
                                CustomPPIDialogs.messageDialog(context, e.getLocalizedMessage());
                                pDialog.dismiss();
                            }
                        } else {
                            CustomPPIDialogs.messageDialog(context, response.message());
                            pDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Reached when no HTTP response arrives, for example a network error; the
                        // throwable's message is shown.
                        CustomPPIDialogs.messageDialog(context, t.getLocalizedMessage());
                        pDialog.dismiss();
                    }
                });
    }

    /**
     * Asks the server to send a new OTP for the same remitter, beneficiary, amount and "imps"
     * mode, again routed by isLoadAndPay. Unlike the transfer call, it sends neither stateResp nor
     * otp. On success the returned "stateresp" (all lower case) replaces stateResp, so the next
     * submit pairs the new OTP with the new state.
     */
    private void resendOtp() {

        hideKeyboard();

        AlertDialog pDialog = CustomPPIDialogs.progressDialog(context);
        Call<JsonObject> call;
                if (ServiceActivity.isLoadAndPay){
                    call = RetrofitClient
                            .getInstance()
                            .getApi()
                            .sendTransactionLoadAndPayOtp(remitterPhone,
                                    DmtHostActivity.token,
                                    DmtHostActivity.partnerId,
                                    DmtHostActivity.partnerApiKey,
                                    DmtHostActivity.merchantCode,
                                    "",
                                    beneId,
                                    amount,
                                    "imps");
                } else {
                    call = RetrofitClient
                            .getInstance()
                            .getApi()
                            .sendTransactionOtp(remitterPhone,
                                    DmtHostActivity.token,
                                    DmtHostActivity.partnerId,
                                    DmtHostActivity.partnerApiKey,
                                    DmtHostActivity.merchantCode,
                                    "",
                                    beneId,
                                    amount,
                                    "imps");
                }
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful() && response.code() == 200) {

                            try {

                                JSONObject object = new JSONObject(String.valueOf(response.body()));
                                if (object.getString("response_code").equalsIgnoreCase("1"))

                                {

                                    stateResp = object.getString("stateresp");

                                    // Clears the old OTP so it is not submitted together with the
                                    // new state.
                                    binding.etOtp.setText("");

                                } else {
                                    String message = object.getString("message");
                                    CustomPPIDialogs.messageDialog(context, message);
                                }
                                pDialog.dismiss();
                            } catch (Exception e) {
                                CustomPPIDialogs.messageDialog(context, e.getLocalizedMessage());
                                pDialog.dismiss();
                            }
                        } else {
                            CustomPPIDialogs.messageDialog(context, response.message());
                            pDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        CustomPPIDialogs.messageDialog(context, t.getLocalizedMessage());
                        pDialog.dismiss();
                    }
                });
    }

    /**
     * Hides the soft keyboard using the focused view's window token. When nothing has focus,
     * getCurrentFocus returns null; the resulting exception is caught and ignored, so the request
     * that follows still runs.
     */
    private void hideKeyboard(){
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }catch (Exception e){

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentDmtPayPpiBinding.inflate(inflater, container, false);
        context = requireContext();
        activity = requireActivity();

        // Runs after binding is assigned, because it writes into the bound views.
        getAndSetData();

        binding.btnSubmit.setOnClickListener(view -> {

            // The OTP is trimmed, so input made only of spaces counts as empty and is rejected
            // below.
            otp = binding.etOtp.getText().toString().trim();

            if (!TextUtils.isEmpty(otp)) {
                doDmtTransaction();
            } else {
                CustomPPIDialogs.messageDialog(context, "Please enter otp.");
            }

        });
        // Resend has no input check; it reuses the fields loaded from the arguments.
        binding.tvResendOtp.setOnClickListener(view -> resendOtp());
        return binding.getRoot();
    }

}
