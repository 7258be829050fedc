package com.belnevik;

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
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.HelperLib.DatabaseHelper;

import org.json.JSONObject;

/**
 * Login OTP: Accept verifies the OTP with the server (VerifyLoginOTP); once verified the user id
 * is remembered in sqtable_OTPStatus and HomePage opens. Reject closes the dialog.
 */
public class LoginOTP extends DialogFragment {

    LoginOtpLayoutBinding b;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b = LoginOtpLayoutBinding.inflate(inflater, container, false);
        b.btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        final LoginActivity activity = (LoginActivity) getActivity();
        final String envelop = BasePage.soapRequestdata("<MRREQ><REQTYPE>LOTP</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim()
                + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD><OTP>" + otp + "</OTP></MRREQ>", "VerifyLoginOTP");
        BasePage.showProgressDialog(activity);
        StringRequest strReq = new StringRequest(Request.Method.POST, BaseActivity.MAINURL + "service.asmx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                BasePage.closeProgressDialog();
                try {
                    JSONObject json = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                    if (json.getString("STCODE").equals("0")) {
                        new DatabaseHelper(activity).insertOTPStatus(activity.user);
                        dismiss();
                        activity.startActivity(new Intent(activity, HomePage.class));
                    } else {
                        BasePage.toastValidationMessage(activity, json.getString("STMSG"), com.norvalia.R.drawable.error);
                    }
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
                return "application/soap+xml";
            }
        };
        strReq.setRetryPolicy(new DefaultRetryPolicy(BasePage.connectTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(strReq, "VerifyLoginOTP");
    }
}
