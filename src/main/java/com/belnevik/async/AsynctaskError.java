package com.belnevik.async;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.norvalia.BeansLib.ResponseString;
import com.belnevik.BaseActivity;

import org.json.JSONObject;

/**
 * Builds an error-report request and parses the reply into the static stcode and stmsg, which
 * every instance shares. The parsed values are also copied into ResponseString.
 */
public class AsynctaskError extends AsyncTask<String, Void, String>
{
    private Context context;
    public static String stcode, stmsg;
    BaseActivity ba;

    public static String methodName;
    public static String resStr;
    public static String activity_name;
    public static String error;
    public static String resString;

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        ba = new BaseActivity();
        // Clears the status first, so a reply that fails to parse leaves it empty rather than
        // holding the previous call's values.
        stcode = stmsg = "";
        ResponseString.setStmsg("");
    }

    @Override
    protected void onPostExecute(String result)
    {
        super.onPostExecute(result);
    }

    @Override
    protected String doInBackground(String... params)
    {

        methodName = params[0];
        // activity_name and error must be set before execute, because errorTransfer trims them
        // outside the try block.
        resStr = errorTransfer(activity_name,error);

        {
            try
            {
                resString = post(methodName, resStr);
                // Keeps only the text from the first '{' to the last '}'. If either brace is
                // missing, substring throws, and the catch leaves stcode and stmsg empty.
                JSONObject jsonObject = new JSONObject(resString.substring(resString.indexOf("{"), resString.lastIndexOf("}") + 1));
                Log.d("jsonObject", jsonObject + "");
                JSONObject json = jsonObject.getJSONObject("MRRESP");
                stcode = (json.getString("STCODE"));
                stmsg = json.getString("STMSG");

                ResponseString.setStmsg(stmsg);
                ResponseString.setStcode(stcode);
            }

            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return resString;
    }

    /**
     * Neither argument may be null, because both are trimmed. For example, ("Home", " x ") ends
     * with "<FNAME>Home</FNAME><REFNO>0</REFNO><ERROR>x</ERROR></MRREQ>".
     */
    public static String errorTransfer(String fname, String err)
    {
        return "<MRREQ><REQTYPE>ERR</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO>" +
                "<SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>" +
                "<FNAME>" + fname.trim() + "</FNAME>" +
                "<REFNO>0</REFNO>" + "<ERROR>" + err.trim() + "</ERROR></MRREQ>";

    }

    /** POSTs the request in the SOAP envelope of method to the service; returns the reply. */
    static String post(String method, String request) throws java.io.IOException
    {
        java.net.HttpURLConnection con = (java.net.HttpURLConnection) new java.net.URL(BaseActivity.MAINURL + "service.asmx").openConnection();
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/soap+xml");
        con.getOutputStream().write(BaseActivity.soapRequestdata(request, method).getBytes());
        return new java.util.Scanner(con.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }
}
