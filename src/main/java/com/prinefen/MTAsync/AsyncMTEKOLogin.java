/*
 * Logs in the sender whose mobile is stored in SenderDetailGeSe (request type ECL). When STCODE is
 * 0, it copies the sender fields from STMSG into SenderDetailGeSe and MTSessionManager and turns
 * STMSG's RECP rows into recipients with AsyncMTAddRecepient.toRecepient. The callback always
 * receives the list.
 */
package com.prinefen.MTAsync;

import android.content.Context;

import com.prinefen.MTBeans.RecepientDetailGeSe;
import com.prinefen.MTBeans.SenderDetailGeSe;
import com.prinefen.MTInterfaces.EKORecptCallback;
import com.prinefen.MTSessionManager;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * EKO_CustomerLogin for SenderDetailGeSe's mobile: on STCODE 0 fills SenderDetailGeSe and the
 * session, and hands the sender's recipients to the callback (empty otherwise).
 */
public class AsyncMTEKOLogin extends AsyncMTTask {

    private EKORecptCallback call;

    public AsyncMTEKOLogin(Context context, EKORecptCallback call) {
        super(context, "612");
        this.call = call;
    }

    @Override
    protected String getRequest() {
        // The request reads the stored mobile, so SenderDetailGeSe must hold it before the task
        // runs.
        return getMRREQ("ECL", "CM", SenderDetailGeSe.getSenderMobno());
    }

    @Override
    protected void onResult(JSONObject object, String stcode) throws Exception {
        ArrayList<RecepientDetailGeSe> list = new ArrayList<>();
        if (stcode.equals("0")) {
            JSONObject sender = object.getJSONObject("STMSG");
            // The stored mobile is overwritten with the number the server returns.
            SenderDetailGeSe.setSenderMobno(sender.getString("CMNO"));
            SenderDetailGeSe.setSenderName(sender.getString("CNM"));
            SenderDetailGeSe.setSenderRemaining(sender.getString("LIMIT"));
            SenderDetailGeSe.setSenderUsed(sender.getString("USED"));
            SenderDetailGeSe.setSenderCurrency(sender.getString("CURRENCY"));
            SenderDetailGeSe.setStatus(sender.getString("STATUS"));
            SenderDetailGeSe.setStatusDesc(sender.getString("STATUSDESC"));
            SenderDetailGeSe.setVerifyCharge(sender.getString("RVC"));
            // LOGID is saved as the EKO request ID, which AsyncMTSendMoney later sends back as
            // LOGID.
            SenderDetailGeSe.setEKORequestId(sender.getString("LOGID"));
            // The session also gets the sender number CNO and the IMPS and NEFT flags as integers,
            // and the last argument is always 0.
            new MTSessionManager(context).setSenderDetail(sender.getInt("CNO"), sender.getString("CMNO"), sender.getString("CNM"),
                    sender.getString("LIMIT"), sender.getString("RVC"), sender.getInt("IMPS"), sender.getInt("NEFT"), 0);
            // Here the recipients sit inside STMSG, not at the top level as in
            // AsyncMTAddRecepient.
            for (JSONObject row : getRows(sender.opt("RECP")))
                list.add(AsyncMTAddRecepient.toRecepient(row));
        }
        call.run(list);
    }
}
