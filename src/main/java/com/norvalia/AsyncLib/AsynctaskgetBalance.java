package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.callback;

import org.json.JSONObject;

/**
 * "GetBalance" reads the wallet balance; any other method sends a wallet payment (customer
 * number, amount, operator code) with msgType as its request type. With flag "TRUE" the reply's
 * balance and discount (keys balKey, discKey) are stored in ResponseString. The callback gets STCODE.
 */
public class AsynctaskgetBalance extends AsyncSoapTask {

    private callback call;
    private String custMobno, msgType, oprCode, balKey, discKey, flag;
    private double amount;

    public AsynctaskgetBalance(Context context, callback call, String custMobno, double amount, int n, String msgType,
                               String oprCode, String balKey, String discKey, String flag) {
        this.context = context;
        this.call = call;
        this.custMobno = custMobno;
        this.amount = amount;
        this.msgType = msgType;
        this.oprCode = oprCode;
        this.balKey = balKey;
        this.discKey = discKey;
        this.flag = flag;
    }

    @Override
    protected String getRequest() {
        if (methodName.equals("GetBalance"))
            return getMRREQ("GBL");
        return getMRREQ(msgType, "CUSTMOBNO", custMobno, "AMT", "" + amount, "OPRCODE", oprCode);
    }

    @Override
    protected void onResult(JSONObject object, String stcode) throws Exception {
        if (stcode.equals("0") && flag.equalsIgnoreCase("TRUE")) {
            if (object.has(balKey))
                ResponseString.setBal(object.getString(balKey));
            if (object.has(discKey))
                ResponseString.setCommision(object.getString(discKey));
        }
        call.run(stcode);
    }
}
