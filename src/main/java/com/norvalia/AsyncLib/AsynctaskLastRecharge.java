/*
 * Sends a GLR request and turns each STMSG row into a LastRechargeGeSe, reading fields by the
 * caller's keys in constructor order; the callback receives the new list, which is empty when
 * STCODE is not "0".
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.BeansLib.LastRechargeGeSe;
import com.norvalia.InterfaceLib.LastRechargeCallback;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Loads the last recharges; keys name the reply fields in the order TRNNO, SERNAME, CUSTNO, AMT,
 * STATUS, TRNDATE, OPRID, STATUSMSG, SERID, SERTYPE. The list is kept in lastRechargeArray for
 * the LastRecharge screen.
 */
public class AsynctaskLastRecharge extends AsyncSoapTask {

    /**
     * Replaced only after a successful reply, so a failed call leaves the previous list in place
     * for the report screen.
     */
    public static ArrayList<LastRechargeGeSe> lastRechargeArray = new ArrayList<>();

    private LastRechargeCallback call;
    private String[] keys;

    public AsynctaskLastRecharge(Context context, LastRechargeCallback call, String... keys) {
        this.context = context;
        this.call = call;
        this.keys = keys;
    }

    @Override
    protected String getRequest() {
        return getMRREQ("GLR");
    }

    @Override
    protected void onResult(JSONObject object, String stcode) throws Exception {
        ArrayList<LastRechargeGeSe> rechargeArray = new ArrayList<>();
        if (stcode.equals("0")) {
            for (JSONObject row : getRows(object.opt("STMSG"))) {
                LastRechargeGeSe data = new LastRechargeGeSe();
                // getString throws when a key is missing, which skips the callback and shows the
                // error toast from AsyncSoapTask.
                data.setTrnNo(row.getString(keys[0]));
                data.setServiceName(row.getString(keys[1]));
                data.setCustNo(row.getString(keys[2]));
                data.setAmount(row.getString(keys[3]));
                data.setStatus(row.getString(keys[4]));
                data.setTrnDate(row.getString(keys[5]));
                data.setOperatorId(row.getString(keys[6]));
                data.setStatusMsg(row.getString(keys[7]));
                data.setServiceId(row.getString(keys[8]));
                data.setServiceType(row.getString(keys[9]));
                rechargeArray.add(data);
            }
            lastRechargeArray = rechargeArray;
        }
        // Reached for every reply whose rows all read, so callers check ResponseString's STCODE to
        // tell an empty success from a failure.
        call.run(rechargeArray);
    }
}
