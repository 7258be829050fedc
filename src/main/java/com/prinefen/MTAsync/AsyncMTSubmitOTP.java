/*
 * Builds one SOAP request for a money-transfer OTP step chosen by method name, posts it through
 * the shared Volley queue, and turns the JSON inside the SOAP reply into shared state and a
 * callback. A caller constructs the object and then calls onPreExecute. That shows the progress
 * dialog and runs doInBackground on the same thread, which picks the request text, wraps it and
 * hands it to webServiceCalling. The reply listener stores status and message in ResponseString
 * and may update the static refNo and the stored recipient list before invoking the callback. The
 * error listener logs, closes the dialog and shows a toast.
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AsyncMTSubmitOTP {

    /**
     * Holds the raw STMSG value so fillArray can branch on whether the server sent an array or a
     * single object.
     */
    Object objectType;
    /**
     * jsonObject is the whole reply JSON and object is its MRRESP member, which both the reply
     * listener and fillArray read.
     */
    JSONObject jsonObject, object;
    public String methodName;
    public String resStr, resString;
    public String envelope;
    public String stcode;
    public String otp;
    /**
     * A new list is made in every onPreExecute, so recipients parsed by one call never mix with
     * those of an earlier call before fillArray publishes them.
     */
    private ArrayList<RecepientDetailGeSe> rgdsArray;
    private RecepientDetailGeSe rgds;
    private Context context;
    callback call;
    BasePage ba;

    /**
     * Static, so it is shared by all instances. It is set by the four-argument constructor or by a
     * resend reply carrying REF, and read when building EKO_SubmitCOTP, so a submit made through
     * the three-argument constructor uses the last reference seen.
     */
    public static String refNo;

    /**
     * Leaves the shared refNo as it is.
     */
    public AsyncMTSubmitOTP(Context context, callback call, String otp){
        this.context = context;
        this.call = call;
        this.otp = otp;
    }

    public AsyncMTSubmitOTP(Context context, callback call, String otp, String refNo){
        this.context = context;
        this.call = call;
        this.otp = otp;

        AsyncMTSubmitOTP.refNo = refNo;
    }

    /**
     * Entry point after construction. Nothing here runs on another thread: doInBackground is
     * called directly, and only the network call is asynchronous through Volley.
     */
    public void onPreExecute(String methodName){
        this.methodName = methodName;
        ba = new BasePage();
        rgdsArray = new ArrayList<>();
        BasePage.showProgressDialog(context);
        doInBackground();
    }

    protected void doInBackground(){

        // A method name not listed here leaves resStr unchanged, null for a fresh instance, before
        // it is wrapped.
        switch (methodName){
            case "EKO_SubmitCOTP":{
                // Sender mobile and name come from static SenderDetailGeSe state, so the sender
                // must be loaded before this call.
                resStr = sRequestClass.getOTPRequest(otp, SenderDetailGeSe.getSenderMobno(), SenderDetailGeSe.getSenderName(), refNo);
                break;
            }
            case "EKO_ResendCOTP":{
                resStr = sRequestClass.getResendOTPReq("ERCOTP", SenderDetailGeSe.getSenderMobno());
                break;
            }
            case "EKO_ResendRefundOTP":{
                // The refund resend passes the constructor's otp value as its argument.
                resStr = sRequestClass.getRefundOTPReq("ERROTP", otp);
                break;
            }

            // The recipient steps read entry 0 of the stored recipient array. An empty array
            // throws IndexOutOfBoundsException out of onPreExecute, since the try below covers
            // only the network call.
            case "EKO_SubmitAROTP":{
                resStr = sRequestClass.getAROTP("EAROTP", SenderDetailGeSe.getSenderMobno(),  RecepientDetailGeSe.getRecepientArray().get(0).getRecepientNo(), otp);
                break;
            }
            case "EKO_SubmitDROTP":{
                resStr = sRequestClass.getAROTP("EDROTP", SenderDetailGeSe.getSenderMobno(),  RecepientDetailGeSe.getRecepientArray().get(0).getRecepientNo(), otp);
                break;
            }
            case "EKO_ResendAROTP":{
                resStr = sRequestClass.getRecipientHVTEnroll("ERAROTP", SenderDetailGeSe.getSenderMobno(), RecepientDetailGeSe.getRecepientArray().get(0).getRecepientNo());
                break;
            }
            case "EKO_ResendDROTP":{
                resStr = sRequestClass.getRecipientHVTEnroll("ERDROTP", SenderDetailGeSe.getSenderMobno(), RecepientDetailGeSe.getRecepientArray().get(0).getRecepientNo());
            }
        }

        // The envelope is read later by getBody when Volley sends, so it must be set before the
        // request is queued.
        envelope = BasePage.soapRequestdata(resStr, methodName);

        try{
            webServiceCalling();
        }catch(Exception ex){
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }
    }

    private void webServiceCalling() throws  Exception{
        try{

            String urlString = CommonSettingGeSe.getURL() + "service.asmx";

            StringRequest sr = new StringRequest(Request.Method.POST,urlString, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("611", response);
                    // Once a reply arrives, any other request still queued under the same tag is
                    // cancelled.
                    AppController.getInstance().getRequestQueue().cancelAll("OTP_Req");
                    resString = response;
                    if (resString == null || resString.isEmpty()) {
                        BasePage.closeProgressDialog();
                        BasePage.toastValidationMessage(context,"611  "+context.getResources().getString(R.string.error_occured),R.drawable.error);
                        return;
                    }
                    try {
                        // Keeps the text from the first "{" to the last "}" to strip the SOAP
                        // wrapper, e.g. <r>{"MRRESP":{"STCODE":"0"}}</r> becomes
                        // {"MRRESP":{"STCODE":"0"}}. With no brace, indexOf returns -1 and
                        // substring throws, which the generic catch turns into the error toast.
                        jsonObject=new JSONObject(resString.substring(resString.indexOf("{"),resString.lastIndexOf("}")+1));
                        Log.d("jsonObject  group2", "" + jsonObject);
                        object = jsonObject.getJSONObject("MRRESP");
                        stcode = object.getString("STCODE");
                        // The status is stored before branching, so the later reuse of the stcode
                        // field to hold an OTP never reaches ResponseString.
                        ResponseString.setStcode(stcode);
                        // "0" means success; any other code just stores the server's STMSG for the
                        // callback.
                        if(stcode.equals("0"))
                        {
                            if(methodName.equals("EKO_ResendCOTP") || methodName.equals("EKO_ResendRefundOTP") )
                            {
                                ResponseString.setStmsg(object.getString("STMSG"));
                                if(object.has("OTP")) {
                                    otp = object.getString("OTP");
                                    stcode = otp;
                                }

                                if(object.has("REF"))
                                    refNo = object.getString("REF");
                            }
                            else if(methodName.equalsIgnoreCase("EKO_ResendCOTP") || methodName.equals("EKO_ResendAROTP") || methodName.equals("EKO_ResendDROTP")){

                                ResponseString.setStmsg(object.getString("STMSG"));
                                if(object.has("REF"))
                                    refNo = object.getString("REF");
                            }
                            else if(methodName.equalsIgnoreCase("EKO_SubmitAROTP") || methodName.equalsIgnoreCase("EKO_SubmitDROTP")) {
                                // Submit replies carry recipient records in STMSG instead of a
                                // text message, so no message is stored on this path.
                                fillArray();
                            }

                        }
                        else
                        {
                            ResponseString.setStmsg(object.getString("STMSG"));
                        }
                        // The callback runs before the dialog closes; an exception from it lands
                        // in the catches below.
                        call.run(ResponseString.getStmsg());
                        BasePage.closeProgressDialog();
                    } catch (JSONException jex) {
                        jex.printStackTrace();
                        Crashlytics.logException(jex);
                        BasePage.closeProgressDialog();
                        BasePage.toastValidationMessage(context,"611  "+context.getResources().getString(R.string.error_occured),R.drawable.error);
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                        Crashlytics.logException(ex);
                        BasePage.closeProgressDialog();
                        BasePage.toastValidationMessage(context,"611  "+context.getResources().getString(R.string.error_occured),R.drawable.error);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    VolleyLog.d("611", "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    BasePage.closeProgressDialog();
                    // The toast text is built by ErrorChecking from the VolleyError under code
                    // 611.
                    BasePage.toastValidationMessage(context,ba.ErrorChecking(context,"611",error),R.drawable.error);
                   }
            }){

                @Override
                public String getBodyContentType()
                {
                    return "application/soap+xml";
                }

                @Override
                public byte[] getBody() throws AuthFailureError {
                    // getBytes uses the platform default charset.
                    return envelope.getBytes();
                }
            };



            // The timeout comes from Constants, with one retry after the first attempt and the
            // default backoff multiplier.
            sr.setRetryPolicy(new DefaultRetryPolicy(Constants.connectTimeout,
                    1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(sr, "OTP_Req");

        }catch(Exception e){
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Parses STMSG, either an array with one record per element or a single object, into recipient
     * records and replaces the stored recipient array. Any other STMSG type leaves the list empty,
     * which is still published and clears the stored recipients. A missing key throws
     * JSONException to the listener's catch.
     */
    private void fillArray() throws JSONException
    {
        objectType = object.get("STMSG");
        if (objectType instanceof JSONArray) {
            JSONArray oJsonArray = object.getJSONArray("STMSG");

            for (int i = 0; i < oJsonArray.length(); i++) {
                JSONObject oJsonObject = oJsonArray.getJSONObject(i);
                rgds = new RecepientDetailGeSe();

                rgds.setRecepientNo(oJsonObject.getString("RNO"));
                rgds.setRecepientId(oJsonObject.getString("RID"));
                rgds.setRecepientName(oJsonObject.getString("RNM"));
                rgds.setRecepientMob(oJsonObject.getString("RMNO"));
                rgds.setRecepientBankID(oJsonObject.getString("RBID"));
                rgds.setRecepientBank(oJsonObject.getString("RBNM"));
                rgds.setRecepientIFSC(oJsonObject.getString("RIFSC"));
                rgds.setRecepientAcNo(oJsonObject.getString("RACNO"));
                // OVS arrives as a string and is parsed to an int; a non-numeric value raises
                // NumberFormatException, caught by the listener's generic catch. IIS is read
                // directly as an int.
                rgds.setOTPVerifyStatus(Integer.parseInt(oJsonObject.getString("OVS")));
                rgds.setIMPSSchedule(oJsonObject.getInt("IIS"));

                rgdsArray.add(rgds);
            }
        }
        else  if (objectType instanceof JSONObject)
        {
            JSONObject oJsonObject = object.getJSONObject("STMSG");

            rgds = new RecepientDetailGeSe();

            rgds.setRecepientNo(oJsonObject.getString("RNO"));
            rgds.setRecepientId(oJsonObject.getString("RID"));
            rgds.setRecepientName(oJsonObject.getString("RNM"));
            rgds.setRecepientMob(oJsonObject.getString("RMNO"));
            rgds.setRecepientBankID(oJsonObject.getString("RBID"));
            rgds.setRecepientBank(oJsonObject.getString("RBNM"));
            rgds.setRecepientIFSC(oJsonObject.getString("RIFSC"));
            rgds.setRecepientAcNo(oJsonObject.getString("RACNO"));
            rgds.setOTPVerifyStatus(Integer.parseInt(oJsonObject.getString("OVS")));
            rgds.setIMPSSchedule(oJsonObject.getInt("IIS"));

            rgdsArray.add(rgds);
        }
        RecepientDetailGeSe.setRecepientArray(rgdsArray);
    }
}
