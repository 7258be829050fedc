package com.norvalia.AsyncLib;

import android.content.Context;
import android.util.Log;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.R;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.crashlytics.android.Crashlytics;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Shared request flow of the AsyncLib classes: shows progress, posts the SOAP envelope to
 * service.asmx, reads MRRESP, sets ResponseString stcode/stmsg, closes progress and hands the reply
 * to onResult.
 */
abstract class AsyncSoapTask {

    Context context;
    String methodName;
    String envelope;
    boolean showProgress = true;
    BasePage ba;

    public void onPreExecute(String methodName) {
        this.methodName = methodName;
        ba = new BasePage();
        if (showProgress)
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

    /** Called with MRRESP and its STCODE after progress is closed. */
    abstract void onResult(JSONObject object, String stcode) throws Exception;

    static String getMRREQ(String reqType, String... nameValues) {
        StringBuilder sb = new StringBuilder("<MRREQ><REQTYPE>").append(reqType).append("</REQTYPE><MOBILENO>")
                .append(ResponseString.getMobno().trim()).append("</MOBILENO><SMSPWD>")
                .append(ResponseString.getSmspwd().trim()).append("</SMSPWD>");
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            sb.append("<").append(nameValues[i]).append(">").append(nameValues[i + 1])
                    .append("</").append(nameValues[i]).append(">");
        }
        return sb.append("</MRREQ>").toString();
    }

    /** STMSG rows on success: an array, a single object, or none. */
    static ArrayList<JSONObject> getRows(JSONObject object) throws Exception {
        ArrayList<JSONObject> rows = new ArrayList<>();
        Object objectType = object.opt("STMSG");
        if (objectType instanceof JSONArray) {
            JSONArray array = (JSONArray) objectType;
            for (int i = 0; i < array.length(); i++)
                rows.add(array.getJSONObject(i));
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
                Log.d(methodName, response);
                AppController.getInstance().getRequestQueue().cancelAll(methodName);
                try {
                    JSONObject object = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                    String stcode = object.getString("STCODE");
                    ResponseString.setStcode(stcode);
                    Object stmsg = object.opt("STMSG");
                    if (!(stmsg instanceof JSONArray) && !(stmsg instanceof JSONObject))
                        ResponseString.setStmsg(object.optString("STMSG"));
                    if (showProgress)
                        BasePage.closeProgressDialog();
                    onResult(object, stcode);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Crashlytics.logException(ex);
                    BasePage.closeProgressDialog();
                    BasePage.toastValidationMessage(context, "601  " + context.getResources().getString(R.string.error_occured), R.drawable.error);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("601", "Error: " + error.getMessage());
                Crashlytics.logException(error);
                BasePage.closeProgressDialog();
                BasePage.toastValidationMessage(context, ba.ErrorChecking(context, "601", error), R.drawable.error);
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
