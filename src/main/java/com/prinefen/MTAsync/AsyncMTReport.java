/*
 * Requests the transaction report (request type ETRP) and turns each STMSG row into an
 * MTReportGeSe. The list goes to the callback, empty when STCODE is not 0.
 */
package com.prinefen.MTAsync;

import android.content.Context;

import com.prinefen.MTBeans.MTReportGeSe;
import com.prinefen.MTInterfaces.MTReportCallback;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * EKO_TransactionReport for a date range (d/m/yyyy), status (-1 all) and optional mobiles or TRN ID.
 */
public class AsyncMTReport extends AsyncMTTask {

    private MTReportCallback call;
    private String fromDate, toDate, recMob, senderMob, trnId;
    private int statusId;

    public AsyncMTReport(Context context, MTReportCallback call, String fromDate, String toDate, int statusId,
                         String recMob, String senderMob, String trnId) {
        super(context, "615");
        this.call = call;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.statusId = statusId;
        this.recMob = recMob;
        this.senderMob = senderMob;
        this.trnId = trnId;
    }

    @Override
    protected String getRequest() {
        // The status goes out as text, for example -1 becomes "-1" to ask for all statuses; the
        // sender mobile is sent under the CM key.
        return getMRREQ("ETRP", "FROMDATE", fromDate, "TODATE", toDate, "STATUS", "" + statusId, "RMOB", recMob,
                "CM", senderMob, "TRNID", trnId);
    }

    @Override
    protected void onResult(JSONObject object, String stcode) throws Exception {
        ArrayList<MTReportGeSe> list = new ArrayList<>();
        // On a non-zero code, the callback gets an empty list rather than nothing.
        if (stcode.equals("0")) {
            for (JSONObject o : getRows(object.opt("STMSG"))) {
                MTReportGeSe r = new MTReportGeSe();
                r.setTransactionID(o.getString("TRNID"));
                r.setTransactionDate(o.getString("TRNDATE"));
                r.setCustomerName(o.getString("CNAME"));
                r.setRecipientName(o.getString("RNAME"));
                r.setBankName(o.getString("BANK"));
                r.setAccountNo(o.getString("ACNO"));
                r.setTransactionFee(o.getString("FEE"));
                r.setChannel(o.getString("CHANNEL"));
                r.setStatus(o.getString("STATUS"));
                r.setRemarks(o.getString("REMARKS"));
                r.setAmount(o.getString("AMT"));
                // STATUSCODE is the only field read as a number, and getInt throws if it is
                // missing or not numeric.
                r.setStatusCode(o.getInt("STATUSCODE"));
                list.add(r);
            }
        }
        call.run(list);
    }
}
