/*
 * Requests GTRL and maps STMSG rows to TRLDefaultGeSe through twelve caller-supplied keys. It
 * keeps a successful list in the static field and passes the new list to the callback unless a row
 * fails to read.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.BeansLib.TRLDefaultGeSe;
import com.norvalia.InterfaceLib.trlCallback;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Loads the pending top-up requests; keys name the reply fields in the order FIRMNAME, ORDERID,
 * ORDERAMT, MEMBERCODE, TOPUPAMT, BANKNAME, PAYMENTMODE, DISCPER, DISCRS, ORDERDATE, WT, WTN.
 * The list is kept in topupRequestArray for the TopupRequestList screen.
 */
public class AsynctaskTopupRequestList extends AsyncSoapTask {

    /**
     * Holds the last successful result; a failed reply leaves it as it was.
     */
    public static ArrayList<TRLDefaultGeSe> topupRequestArray = new ArrayList<>();

    private trlCallback call;
    private String[] keys;

    public AsynctaskTopupRequestList(Context context, trlCallback call, String... keys) {
        this.context = context;
        this.call = call;
        this.keys = keys;
    }

    @Override
    protected String getRequest() {
        return getMRREQ("GTRL");
    }

    @Override
    protected void onResult(JSONObject object, String stcode) throws Exception {
        ArrayList<TRLDefaultGeSe> trlArray = new ArrayList<>();
        if (stcode.equals("0")) {
            for (JSONObject row : getRows(object.opt("STMSG"))) {
                TRLDefaultGeSe data = new TRLDefaultGeSe();
                // Keys are used by position 0 to 11, so a shorter keys array throws
                // ArrayIndexOutOfBoundsException once a row exists, and AsyncSoapTask turns that
                // into its error toast.
                data.setFirmName(row.getString(keys[0]));
                data.setOrderId(row.getString(keys[1]));
                data.setOrderAmt(row.getString(keys[2]));
                data.setMemberCode(row.getString(keys[3]));
                data.setTopupAmt(row.getString(keys[4]));
                data.setBankName(row.getString(keys[5]));
                data.setPaymentMode(row.getString(keys[6]));
                data.setDiscPer(row.getString(keys[7]));
                data.setDiscRs(row.getString(keys[8]));
                data.setOrderDate(row.getString(keys[9]));
                // Positions 10 and 11 carry the wallet type and the wallet name.
                data.setWalletType(row.getString(keys[10]));
                data.setWalletName(row.getString(keys[11]));
                trlArray.add(data);
            }
            topupRequestArray = trlArray;
        }
        // The list is empty when STCODE is not "0" or STMSG has no rows.
        call.run(trlArray);
    }
}
