/*
 * Verifies a bank account for the current sender by posting one SOAP request, then passes the
 * returned IFSC to a callback. The caller constructs it with bank id, account number and IFSC,
 * then calls onPreExecute. That shows a progress dialog and runs doInBackground on the same thread
 * to build and wrap the request and queue it on Volley. On reply, the JSON inside the SOAP text
 * sets the ResponseString status and either the selected recipient name or the server message
 * before the callback. Failures close the dialog and show a toast.
 */
package com.prinefen.MTAsync;

import android.content.Context;
import android.util.Log;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.InterfaceLib.callback;
import com.norvalia.R;
import com.norvalia.sRequestClass;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.crashlytics.android.Crashlytics;
import com.prinefen.MTBeans.RecepientDetailGeSe;
import com.prinefen.MTBeans.SenderDetailGeSe;

import org.json.JSONObject;

public class AsyncMTVerifyAc {

    /**
     * Also passed to soapRequestdata when the request is wrapped.
     */
    private String methodName = "";

    private String bankid;
    private String acno;
    private String ifsc;

    /**
     * Set in doInBackground before queueing; getBody reads it when Volley sends.
     */
    private String envelope = "";
    private String resString = "";

    JSONObject jsonObject, object;

    Context context;
    callback call;
    BasePage ba;

    public AsyncMTVerifyAc(Context context, callback call, String bankid, String acno, String ifsc){
        this.context = context;
        this.call = call;
        this.bankid = bankid;
        this.acno = acno;
        this.ifsc = ifsc;
    }


    /**
     * Call once after construction. The request code "EVR" is fixed whatever methodName is given.
     */
    public void onPreExecute(String methodName) {
        this.methodName = methodName;
        ba = new BasePage();
        BasePage.showProgressDialog(context);
        doInBackground();
    }

    protected void doInBackground(){

        // The sender mobile comes from static SenderDetailGeSe state, so a sender must already be
        // loaded.
        String resStr = sRequestClass.getverifyAc("EVR",SenderDetailGeSe.getSenderMobno()
                    , bankid, acno, ifsc);

        envelope = BasePage.soapRequestdata(resStr,methodName);

        try{
            webServiceCalling();
        }catch(Exception ex){
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }
    }

    private void webServiceCalling() throws Exception{
        try{

            String urlString = CommonSettingGeSe.getURL() + "service.asmx";

            StringRequest sr = new StringRequest(Request.Method.POST, urlString, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("711", response);
                    // Cancels any other pending request tagged verify_Req once this reply arrives.
                    AppController.getInstance().getRequestQueue().cancelAll("verify_Req");
                    resString = response;
                    if (resString == null || resString.isEmpty()) {
                        BasePage.closeProgressDialog();
                        BasePage.toastValidationMessage(context,"711  "+context.getResources().getString(R.string.error_occured),R.drawable.error);
                        return;
                    }
                    try {

                        // Slices from the first "{" to the last "}" to drop the SOAP wrapper. A
                        // reply without braces makes substring throw, and the catch below shows
                        // the error toast without calling back.
                        jsonObject=new JSONObject(resString.substring(resString.indexOf("{"),resString.lastIndexOf("}")+1));
                        Log.d("jsonObject  group2", "" + jsonObject);
                        object = jsonObject.getJSONObject("MRRESP");
                        String stcode = object.getString("STCODE");
                        ResponseString.setStcode(stcode);

                        // Defaults to empty, so on a non-zero status the callback receives "" and
                        // the caller can read the reason from ResponseString.
                        String IFSC = "";

                        if(stcode.equals("0"))
                        {
                            // A success reply must carry RNM and IFSC; if either is missing,
                            // getString throws and the catch shows the error toast with no
                            // callback.
                            RecepientDetailGeSe.setSelectedRecepientName(object.getString("RNM"));
                            IFSC = object.getString("IFSC");
                        }
                        else
                        {
                            ResponseString.setStmsg(object.getString("STMSG"));
                        }
                        // Here the dialog is closed before the callback runs.
                        BasePage.closeProgressDialog();
                        call.run(IFSC);

                    }  catch (Exception ex) {
                        ex.printStackTrace();
                        Crashlytics.logException(ex);
                        BasePage.closeProgressDialog();
                        BasePage.toastValidationMessage(context,"711  "+context.getResources().getString(R.string.error_occured),R.drawable.error);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d("711", "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    BasePage.closeProgressDialog();
                    // The toast text comes from ErrorChecking applied to the VolleyError under
                    // code 711.
                    BasePage.toastValidationMessage(context,ba.ErrorChecking(context,"711",error),R.drawable.error);
                }
            }) {

                @Override
                public String getBodyContentType()
                {
                    return "application/soap+xml";
                }

                @Override
                public byte[] getBody() throws AuthFailureError {
                    return envelope.getBytes();
                }
            };



            // The timeout comes from Constants, with one retry and the default backoff multiplier.
            sr.setRetryPolicy(new DefaultRetryPolicy(Constants.connectTimeout,
                    1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(sr, "verify_Req");

        }catch(Exception e){
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }
}
