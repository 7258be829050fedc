package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.InterfaceLib.callback;

import org.json.JSONObject;

/**
 * Loads the news; the callback gets the items joined as "A..B..". The caller shows and closes the
 * progress dialog itself.
 */
public class AsynctaskNewsTicker extends AsyncSoapTask {

    private callback call;

    public AsynctaskNewsTicker(Context context, callback call) {
        this.context = context;
        this.call = call;
        showProgress = false;
    }

    @Override
    protected String getRequest() {
        return getMRREQ("GNL");
    }

    @Override
    protected void onResult(JSONObject object, String stcode) throws Exception {
        StringBuilder sb = new StringBuilder();
        if (stcode.equals("0")) {
            for (JSONObject row : getRows(object.opt("STMSG"))) {
                sb.append(row.getString("NEWS")).append("..");
            }
        }
        call.run(sb.toString());
    }
}
