package com.belnevik;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.DialogClickListener;

import org.json.JSONObject;

/**
 * Redeem: on Yes sends RedeemRequest, keeps the reply in ResponseString and hands over to the
 * activity's DialogClickListener.onFinishEditDialog().
 */
public class CustomDialogRedeemActivity extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.redeem)
                .setMessage("Do you want to redeem?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        redeem(getActivity());
                    }
                })
                .setNegativeButton(android.R.string.no, null)
                .create();
    }

    private void redeem(final Activity activity) {
        if (!BasePage.isInternetConnected(activity)) {
            BasePage.toastValidationMessage(activity, activity.getString(R.string.checkinternet), com.norvalia.R.drawable.error);
            return;
        }
        final String envelop = BasePage.soapRequestdata("<MRREQ><REQTYPE>RDM</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim()
                + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD></MRREQ>", "RedeemRequest");
        BasePage.showProgressDialog(activity);
        StringRequest strReq = new StringRequest(Request.Method.POST, BaseActivity.MAINURL + "service.asmx", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                BasePage.closeProgressDialog();
                try {
                    JSONObject json = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                    ResponseString.setStcode(json.getString("STCODE"));
                    ResponseString.setStmsg(json.getString("STMSG"));
                    if (json.has("BALANCE")) ResponseString.setBal(json.getString("BALANCE"));
                    ((DialogClickListener) activity).onFinishEditDialog();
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
        AppController.getInstance().addToRequestQueue(strReq, "RedeemRequest");
    }
}
