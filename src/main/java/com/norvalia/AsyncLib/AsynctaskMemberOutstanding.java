/*
 * Requests GMO for one member and wallet type and maps STMSG rows to MOutstandingGeSe through
 * seven caller-supplied keys. It stores the list on success and passes it, possibly empty, to the
 * callback unless a row fails to read.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.BeansLib.MOutstandingGeSe;
import com.norvalia.InterfaceLib.MOutstandingCallback;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Loads the member outstanding report of one wallet type; keys name the reply fields in the order
 * MEMBERID, MEMBERCODE, FIRMNAME, REFILL, RECEIVED, DEBIT, OUTSTANDING. The list is kept in
 * outstandingArray for the MemberOutstanding screen.
 */
public class AsynctaskMemberOutstanding extends AsyncSoapTask {

    /**
     * Starts empty and keeps the last successful result; a non-zero STCODE leaves it untouched.
     */
    public static ArrayList<MOutstandingGeSe> outstandingArray = new ArrayList<>();

    private MOutstandingCallback call;
    private String memberId;
    private int walletType;
    private String[] keys;

    public AsynctaskMemberOutstanding(Context context, MOutstandingCallback call, String memberId, int walletType, String... keys) {
        this.context = context;
        this.call = call;
        this.memberId = memberId;
        this.walletType = walletType;
        this.keys = keys;
    }

    @Override
    protected String getRequest() {
        // The wallet type goes as its decimal text, e.g. 2 becomes <WALLETTYPE>2</WALLETTYPE>;
        // memberId is inserted without escaping.
        return getMRREQ("GMO", "MEMBERID", memberId, "WALLETTYPE", "" + walletType);
    }

    @Override
    protected void onResult(JSONObject object, String stcode) throws Exception {
        ArrayList<MOutstandingGeSe> moArray = new ArrayList<>();
        if (stcode.equals("0")) {
            for (JSONObject row : getRows(object.opt("STMSG"))) {
                MOutstandingGeSe data = new MOutstandingGeSe();
                // Keys are read by position, so the caller must pass them in the order of the
                // setters below; a missing key throws into AsyncSoapTask's error toast.
                data.setMemberId(row.getString(keys[0]));
                data.setMemberCode(row.getString(keys[1]));
                data.setFirmName(row.getString(keys[2]));
                data.setRefill(row.getString(keys[3]));
                data.setReceived(row.getString(keys[4]));
                data.setDebit(row.getString(keys[5]));
                data.setOutstanding(row.getString(keys[6]));
                moArray.add(data);
            }
            outstandingArray = moArray;
        }
        call.run(moArray);
    }
}
