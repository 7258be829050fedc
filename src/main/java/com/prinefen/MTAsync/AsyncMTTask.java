package com.prinefen.MTAsync;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.crashlytics.android.Crashlytics;
import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The request flow of the EKO async classes, as AsyncMTSubmitOTP and AsyncMTVerifyAc do it: shows
 * progress, posts the SOAP envelope to service.asmx, reads MRRESP, sets ResponseString and hands the
 * reply to onResult once progress is closed.
 */
abstract class AsyncMTTask {

    Context context;
    String methodName;
    private String envelope;
    private final String errorCode;
    BasePage ba;

    AsyncMTTask(Context context, String errorCode) {
        this.context = context;
        this.errorCode = errorCode;
    }

    public void onPreExecute(String methodName) {
        this.methodName = methodName;
        ba = new BasePage();
        BasePage.showProgressDialog(context);
        envelope = BasePage.soapRequestdata(getRequest(), methodName);
        try {
            webServiceCalling();
        } catch (Exception ex) {
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }
    }

    abstract String getRequest();

    abstract void onResult(JSONObject object, String stcode) throws Exception;

    static String getMRREQ(String reqType, String... nameValues) {
        return "<MRREQ><REQTYPE>" + reqType + "</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>"
                + ResponseString.getSmspwd().trim() + "</SMSPWD>" + elements(nameValues) + "</MRREQ>";
    }

    /** One XML element per name/value pair, values escaped. */
    static String elements(String... nameValues) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            String value = nameValues[i + 1] == null ? "" : nameValues[i + 1].replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
            sb.append("<").append(nameValues[i]).append(">").append(value).append("</").append(nameValues[i]).append(">");
        }
        return sb.toString();
    }

    /** An array of records, a single record, or none. */
    static ArrayList<JSONObject> getRows(Object objectType) throws Exception {
        ArrayList<JSONObject> rows = new ArrayList<>();
        if (objectType instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) objectType).length(); i++)
                rows.add(((JSONArray) objectType).getJSONObject(i));
        } else if (objectType instanceof JSONObject) {
            rows.add((JSONObject) objectType);
        }
        return rows;
    }

    private void webServiceCalling() {
        String urlString = CommonSettingGeSe.getURL() + "service.asmx";

        StringRequest sr = new StringRequest(Request.Method.POST, urlString, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(errorCode, response);
                AppController.getInstance().getRequestQueue().cancelAll(methodName);
                if (response == null || response.isEmpty()) return;
                try {
                    JSONObject object = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                    String stcode = object.getString("STCODE");
                    ResponseString.setStcode(stcode);
                    if (!(object.opt("STMSG") instanceof JSONObject) && !(object.opt("STMSG") instanceof JSONArray))
                        ResponseString.setStmsg(object.optString("STMSG"));
                    BasePage.closeProgressDialog();
                    onResult(object, stcode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Crashlytics.logException(ex);
                    BasePage.closeProgressDialog();
                    BasePage.toastValidationMessage(context, errorCode + "  " + context.getResources().getString(R.string.error_occured), R.drawable.error);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d(errorCode, "Error: " + error.getMessage());
                Crashlytics.logException(error);
                BasePage.closeProgressDialog();
                BasePage.toastValidationMessage(context, ba.ErrorChecking(context, errorCode, error), R.drawable.error);
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/soap+xml";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return envelope.getBytes();
            }
        };

        sr.setRetryPolicy(new DefaultRetryPolicy(Constants.connectTimeout, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(sr, methodName);
    }
}
