/*
 * Sends the add-recipient request (request type EAR) with the bank, account, IFSC, name, mobile
 * and HVT flag for the sender whose mobile is stored in SenderDetailGeSe. Each RECP row in the
 * reply is turned into a RecepientDetailGeSe by toRecepient, which the login task reuses, and the
 * list goes to the callback.
 */
package com.prinefen.MTAsync;

import android.content.Context;

import com.prinefen.MTBeans.RecepientDetailGeSe;
import com.prinefen.MTBeans.SenderDetailGeSe;
import com.prinefen.MTInterfaces.EKORecptCallback;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * EKO_AddRecipient for the current sender; the callback gets RECP, the new recipient first.
 */
public class AsyncMTAddRecepient extends AsyncMTTask {

    private EKORecptCallback call;
    private String bankId, acNo, ifsc, recName, recMob;
    private int isHVT;

    public AsyncMTAddRecepient(Context context, EKORecptCallback call, String bankId, String acNo, String ifsc,
                               String recName, String recMob, int isHVT) {
        // "613" is the error code shown when the reply is empty or has no JSON.
        super(context, "613");
        this.call = call;
        this.bankId = bankId;
        this.acNo = acNo;
        this.ifsc = ifsc;
        this.recName = recName;
        this.recMob = recMob;
        this.isHVT = isHVT;
    }

    @Override
    protected String getRequest() {
        // isHVT goes out as decimal text, for example 1 becomes "1".
        return getMRREQ("EAR", "CM", SenderDetailGeSe.getSenderMobno(), "BANKID", bankId, "ACNO", acNo, "IFSC", ifsc,
                "RNAME", recName, "RMOB", recMob, "HVT", "" + isHVT);
    }

    @Override
    protected void onResult(JSONObject object, String stcode) throws Exception {
        ArrayList<RecepientDetailGeSe> list = new ArrayList<>();
        // Rows keep the server's order, and the callback is reached whatever the STCODE.
        for (JSONObject row : getRows(object.opt("RECP")))
            list.add(toRecepient(row));
        call.run(list);
    }

    /**
     * Every key is read with getString or getInt, so a missing key throws a JSONException out of
     * onResult.
     */
    static RecepientDetailGeSe toRecepient(JSONObject o) throws Exception {
        RecepientDetailGeSe r = new RecepientDetailGeSe();
        r.setRecepientNo(o.getString("RNO"));
        r.setRecepientId(o.getString("RID"));
        r.setRecepientName(o.getString("RNM"));
        r.setRecepientMob(o.getString("RMNO"));
        r.setRecepientBankID(o.getString("RBID"));
        r.setRecepientBank(o.getString("RBNM"));
        r.setRecepientIFSC(o.getString("RIFSC"));
        r.setRecepientAcNo(o.getString("RACNO"));
        // OVS is parsed from text, so a non-numeric value throws a NumberFormatException; IIS uses
        // getInt, which also accepts numeric strings.
        r.setOTPVerifyStatus(Integer.parseInt(o.getString("OVS")));
        r.setIMPSSchedule(o.getInt("IIS"));
        return r;
    }
}
