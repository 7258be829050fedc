package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.InterfaceLib.callback;
import com.norvalia.sRequestClass;

import org.json.JSONObject;

/**
 * One-reply requests whose outcome is only STCODE/STMSG: EKO_TransactionInquiry (trnId, ""),
 * EKO_TransactionRefund (trnId, otp), UB_BillPayment (serviceId, fieldData, lg, lt, gac, ...)
 * and others (id, message). The callback gets STCODE; the message is in ResponseString.
 */
public class AsyncTaskCommon extends AsyncSoapTask {

    private callback call;
    private String[] params;

    public AsyncTaskCommon(Context context, callback call, String... params) {
        this.context = context;
        this.call = call;
        this.params = params;
    }

    @Override
    protected String getRequest() {
        switch (methodName) {
            case "EKO_TransactionInquiry":
                return getMRREQ("ETI", "TRNID", params[0]);
            case "EKO_TransactionRefund":
                return getMRREQ("ETRF", "TRNID", params[0], "OTP", params[1]);
            case "UB_BillPayment":
                return sRequestClass.getUtilityBillPay("UBBP", params[0], params[1], params[2], params[3], params[4]);
            default:
                return getMRREQ(methodName, "TRNID", params[0], "MSG", params[1]);
        }
    }

    @Override
    protected void onResult(JSONObject object, String stcode) {
        call.run(stcode);
    }
}
