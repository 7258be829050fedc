/*
 * Runs one SOAP request per task object: onPreExecute records the method name, asks the subclass
 * for its MRREQ through getRequest, wraps it in an envelope and queues a Volley POST tagged with
 * that name. The reply listener cuts the JSON out of the SOAP text, stores STCODE in
 * ResponseString (and STMSG when it is plain text), then hands MRRESP to the subclass. Network
 * errors, parse failures and exceptions from onResult all end in an error toast instead. The
 * static helpers build MRREQ bodies and flatten reply rows for subclasses.
 */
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
 * Shared request flow of the AsyncLib and EKO (com.prinefen.MTAsync) classes: shows progress, posts
 * the SOAP envelope to service.asmx, reads MRRESP, sets ResponseString stcode/stmsg, closes progress
 * and hands the reply to onResult. Failures show errorCode before the message.
 */
public abstract class AsyncSoapTask {

    /**
     * Used for the progress dialog and the error toasts, so subclasses must set it in their
     * constructors before onPreExecute runs.
     */
    protected Context context;
    protected String methodName;
    String envelope;
    protected boolean showProgress = true;
    /**
     * Prefix of both error toasts, e.g. "601  " before the generic error text.
     */
    protected String errorCode = "601";
    /**
     * Only needed for its ErrorChecking instance method in the error listener.
     */
    BasePage ba;

    public void onPreExecute(String methodName) {
        // Set before getRequest runs, because subclasses pick their request by methodName.
        this.methodName = methodName;
        ba = new BasePage();
        if (showProgress)
            BasePage.showProgressDialog(context);
        // Built once here; getBody returns the same envelope for the first attempt and for the
        // retry.
        envelope = BasePage.soapRequestdata(getRequest(), methodName);
        try {
            webServiceCalling();
        } catch (Exception ex) {
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }
    }

    protected abstract String getRequest();

    /** Called with MRRESP and its STCODE after progress is closed. */
    protected abstract void onResult(JSONObject object, String stcode) throws Exception;

    public static String getMRREQ(String reqType, String... nameValues) {
        return getMRREQ(false, reqType, nameValues);
    }

    /** MRREQ of the logged-in user; escaped as in elements. */
    protected static String getMRREQ(boolean escaped, String reqType, String... nameValues) {
        return "<MRREQ><REQTYPE>" + reqType + "</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>"
                + ResponseString.getSmspwd().trim() + "</SMSPWD>" + elements(escaped, nameValues) + "</MRREQ>";
    }

    /** One XML element per name/value pair; escaped: values XML-escaped, null as empty. */
    protected static String elements(boolean escaped, String... nameValues) {
        StringBuilder sb = new StringBuilder();
        // Walks name/value pairs; a trailing name without a value is dropped, e.g.
        // ("TRNID","5","MSG") gives only <TRNID>5</TRNID>.
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            String value = !escaped ? nameValues[i + 1] : nameValues[i + 1] == null ? ""
                    : nameValues[i + 1].replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
            sb.append("<").append(nameValues[i]).append(">").append(value).append("</").append(nameValues[i]).append(">");
        }
        return sb.toString();
    }

    /** Rows of a reply field (STMSG, RECP): an array, a single object, or none. */
    protected static ArrayList<JSONObject> getRows(Object objectType) throws Exception {
        ArrayList<JSONObject> rows = new ArrayList<>();
        // Anything that is neither an array nor an object, such as a plain-text STMSG or a missing
        // field, gives an empty list.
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
                // Removes any other request still queued under the same method tag.
                AppController.getInstance().getRequestQueue().cancelAll(methodName);
                try {
                    // Takes the text from the first { to the last } inclusive, dropping the SOAP
                    // XML around the JSON; a reply without braces throws and lands in the catch.
                    JSONObject object = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                    String stcode = object.getString("STCODE");
                    ResponseString.setStcode(stcode);
                    Object stmsg = object.opt("STMSG");
                    // List replies carry their rows in STMSG, so ResponseString's stmsg is only
                    // replaced when STMSG is plain text.
                    if (!(stmsg instanceof JSONArray) && !(stmsg instanceof JSONObject))
                        ResponseString.setStmsg(object.optString("STMSG"));
                    if (showProgress)
                        BasePage.closeProgressDialog();
                    // Progress is closed before onResult, so a subclass may open new dialogs or
                    // screens from it.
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

        // Volley allows one retry after Constants.connectTimeout, with the default backoff
        // multiplier.
        sr.setRetryPolicy(new DefaultRetryPolicy(Constants.connectTimeout, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(sr, methodName);
    }
}
