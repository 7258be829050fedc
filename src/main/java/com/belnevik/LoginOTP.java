/*
 * Login OTP dialog plus post, a helper shared with other screens that sends a SOAP request through
 * the app's Volley queue and hands the parsed MRRESP object to a callback. Accept checks the field
 * and connectivity first, then verifyOTP posts VerifyLoginOTP. STCODE "0" records the user through
 * DatabaseHelper, closes the dialog and opens HomePage; any other code shows STMSG. post raises
 * the progress dialog before queuing and closes it on success and failure before anything else, so
 * a callback's toasts and navigation come after it is gone.
 */
package com.belnevik;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.belnevik.databinding.LoginOtpLayoutBinding;
import com.norvalia.AppController;
import com.norvalia.AsyncLib.AsyncSoapTask;
import com.norvalia.BasePage;
import com.norvalia.HelperLib.DatabaseHelper;

import org.json.JSONObject;

/**
 * Login OTP: Accept verifies the OTP with the server (VerifyLoginOTP); once verified the user id
 * is remembered in sqtable_OTPStatus and HomePage opens. Reject closes the dialog.
 */
public class LoginOTP extends DialogFragment {

    /**
     * Set in onCreateView and read by the Accept listener for the OTP text.
     */
    LoginOtpLayoutBinding b;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = LoginOtpLayoutBinding.inflate(inflater, container, false);
        b.btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so spaces alone count as empty.
                String otp = b.otp.getText().toString().trim();
                if (otp.isEmpty()) {
                    BasePage.toastValidationMessage(getActivity(), getString(R.string.plsenterotp), com.norvalia.R.drawable.error);
                } else if (!BasePage.isInternetConnected(getActivity())) {
                    BasePage.toastValidationMessage(getActivity(), getString(R.string.checkinternet), com.norvalia.R.drawable.error);
                } else {
                    verifyOTP(otp);
                }
            }
        });
        b.btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return b.getRoot();
    }

    private void verifyOTP(String otp) {
        // The dialog must be hosted by LoginActivity; its user field is what gets recorded.
        final LoginActivity activity = (LoginActivity) getActivity();
        post(activity, AsyncSoapTask.getMRREQ("LOTP", "OTP", otp), "VerifyLoginOTP", json -> {
            // Only the exact string "0" counts as verified; a missing STCODE throws JSONException,
            // which post turns into the error toast.
            if (json.getString("STCODE").equals("0")) {
                new DatabaseHelper(activity).insertOTPStatus(activity.user);
                dismiss();
                // activity was captured before the request, so it still starts HomePage after
                // dismiss detaches the dialog.
                activity.startActivity(new Intent(activity, HomePage.class));
            } else {
                BasePage.toastValidationMessage(activity, json.getString("STMSG"), com.norvalia.R.drawable.error);
            }
        });
    }

    /** What a caller of post does with MRRESP; an exception shows error_occured. */
    interface Reply {
        void run(JSONObject json) throws Exception;
    }

    /**
     * Posts mrreq as method to service.asmx with progress up (login OTP, redeem); reply gets MRRESP
     * once progress is closed. A reply that can't be read and a failed request show error_occured.
     */
    static void post(final Activity activity, String mrreq, String method, final Reply reply) {
        // Built once, so getBody returns the same bytes on each attempt, retries included.
        final String envelop = BasePage.soapRequestdata(mrreq, method);
        BasePage.showProgressDialog(activity);
        StringRequest strReq = new StringRequest(Request.Method.POST, BaseActivity.MAINURL + "service.asmx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                BasePage.closeProgressDialog();
                try {
                    // Parses from the first '{' to the last '}', so a JSON object inside the SOAP
                    // envelope is read on its own, e.g. <r>{"MRRESP":{…}}</r> gives the inner
                    // object. With no brace, substring(-1, 0) throws and the catch below shows the
                    // error.
                    reply.run(new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP"));
                } catch (Exception e) {
                    e.printStackTrace();
                    BasePage.toastValidationMessage(activity, activity.getString(R.string.error_occured), com.norvalia.R.drawable.error);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                BasePage.closeProgressDialog();
                BasePage.toastValidationMessage(activity, activity.getString(R.string.error_occured), com.norvalia.R.drawable.error);
            }
        }) {
            @Override
            public byte[] getBody() {
                return envelop.getBytes();
            }

            @Override
            public String getBodyContentType() {
                // Sent as application/soap+xml to match the envelope from soapRequestdata.
                return "application/soap+xml";
            }
        };
        // Timeout from BasePage.connectTimeout with Volley's default retry count and backoff, so a
        // slow server can receive the same request again.
        strReq.setRetryPolicy(new DefaultRetryPolicy(BasePage.connectTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(strReq, method);
    }
}
