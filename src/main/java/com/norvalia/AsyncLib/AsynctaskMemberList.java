/*
 * Sends a GML request and maps each STMSG row to a MemebrListGeSe through the eight
 * caller-supplied keys, then passes the list to the callback; the list is empty unless STCODE is
 * "0".
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.BeansLib.MemebrListGeSe;
import com.norvalia.InterfaceLib.MemberListCallback;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Loads the member list; keys name the reply fields in the order FIRMNAME, MEMBERNAME, MOBILENO,
 * COMMISSION, BALANCE, MEMBERID, MEMBERCODE, DMRBAL. The list is kept in memberListArray.
 */
public class AsynctaskMemberList extends AsyncSoapTask {

    /**
     * Has no initial value: it stays null until the first successful reply, and BasePage.GetList
     * returns it as is.
     */
    public static ArrayList<MemebrListGeSe> memberListArray;

    private MemberListCallback call;
    private String[] keys;

    public AsynctaskMemberList(Context context, MemberListCallback call, String... keys) {
        this.context = context;
        this.call = call;
        this.keys = keys;
    }

    @Override
    protected String getRequest() {
        return getMRREQ("GML");
    }

    @Override
    protected void onResult(JSONObject object, String stcode) throws Exception {
        ArrayList<MemebrListGeSe> memberArray = new ArrayList<>();
        if (stcode.equals("0")) {
            for (JSONObject row : getRows(object.opt("STMSG"))) {
                MemebrListGeSe data = new MemebrListGeSe();
                // A missing key makes getString throw, ending in AsyncSoapTask's error toast
                // without calling the callback.
                data.setFirmName(row.getString(keys[0]));
                data.setMemberName(row.getString(keys[1]));
                data.setMobileNo(row.getString(keys[2]));
                data.setCommission(row.getString(keys[3]));
                data.setBalance(row.getString(keys[4]));
                data.setMemberId(row.getString(keys[5]));
                data.setMemberCode(row.getString(keys[6]));
                data.setDmrBal(row.getString(keys[7]));
                memberArray.add(data);
            }
            // Only a successful reply replaces the shared list; failures keep the previous one.
            memberListArray = memberArray;
        }
        call.run(memberArray);
    }
}
