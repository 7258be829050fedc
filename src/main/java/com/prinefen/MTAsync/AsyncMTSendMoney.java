/*
 * Sends money (request type ETR) from the sender stored in SenderDetailGeSe to the recipient at
 * index 0 of RecepientDetailGeSe's shared list, along with the location given to the constructor.
 * The task reads its amount, mode and recipient from static state at send time, so
 * RecepientAdapter.select and the login must have run first. Only STCODE 0 updates the stored
 * balances, limits and transaction details, and the callback always receives the STCODE.
 */
package com.prinefen.MTAsync;

import android.content.Context;

import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.callback;
import com.prinefen.MTBeans.RecepientDetailGeSe;
import com.prinefen.MTBeans.SenderDetailGeSe;

import org.json.JSONObject;

/**
 * EKO_TransactionRequest of RecepientDetailGeSe's amount and mode to recipient 0. STCODE 0 updates the
 * balance and the sender's limits; STCODE 5 means an OTP was sent (STMSG "text$x$MID").
 */
public class AsyncMTSendMoney extends AsyncMTTask {

    private callback call;
    private boolean impsSchedule;
    private String latitude, longitude, accuracy;

    public AsyncMTSendMoney(Context context, callback call, boolean impsSchedule, String latitude, String longitude, String accuracy) {
        super(context, "618");
        this.call = call;
        this.impsSchedule = impsSchedule;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }

    @Override
    protected String getRequest() {
        // The recipient list must not be empty; the mode is "2" only when the stored mode is
        // exactly "IMPS", otherwise "1", and LOGID is the ID saved at login.
        return getMRREQ("ETR", "CM", SenderDetailGeSe.getSenderMobno(),
                "RNO", RecepientDetailGeSe.getRecepientArray().get(0).getRecepientNo(), "AMT", RecepientDetailGeSe.getRecepientAmount(),
                "MODE", RecepientDetailGeSe.getTrnMode().equals("IMPS") ? "2" : "1", "IIS", impsSchedule ? "1" : "0",
                "LOGID", SenderDetailGeSe.getEKORequestId(), "LG", longitude, "LT", latitude, "GAC", accuracy);
    }

    @Override
    protected void onResult(JSONObject object, String stcode) throws Exception {
        // Any other code, 5 included, changes no stored values and leaves the handling to the
        // callback.
        if (stcode.equals("0")) {
            ResponseString.setBal(object.getString("BALANCE"));
            ResponseString.setCommision(object.getString("DISCOUNT"));
            ResponseString.setOutstanding(object.getString("OS"));
            SenderDetailGeSe.setSenderRemaining(object.getString("REMAINING"));
            SenderDetailGeSe.setSenderUsed(object.getString("USED"));
            RecepientDetailGeSe.setTransactionID(object.getString("TRNID"));
            RecepientDetailGeSe.setTransactionTime(object.getString("TRNDATE"));
        }
        call.run(stcode);
    }
}
