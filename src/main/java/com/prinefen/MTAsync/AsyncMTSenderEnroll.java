/*
 * Enrolls the sender stored in SenderDetailGeSe (request type ECE) with the address and date of
 * birth given to the constructor. When the stored KYC flag equals Constants.withKYC_status, it
 * also splices in the KYC elements built by AsyncMTKYCDetail.kycFields.
 */
package com.prinefen.MTAsync;

import android.content.Context;

import com.norvalia.Constants;
import com.norvalia.InterfaceLib.callback;
import com.prinefen.MTBeans.AddKYCDetailGeSe;
import com.prinefen.MTBeans.SenderDetailGeSe;

import org.json.JSONObject;

/**
 * EKO_CustomerEnroll of SenderDetailGeSe's sender, with the KYC details when they were added; the
 * callback gets the OTP reference (REF).
 */
public class AsyncMTSenderEnroll extends AsyncMTTask {

    private callback call;
    private String address, pincode, city, district, area, state, dob;

    public AsyncMTSenderEnroll(Context context, callback call, String address, String pincode, String city, String district,
                               String area, String state, String dob) {
        super(context, "616");
        this.call = call;
        this.address = address;
        this.pincode = pincode;
        this.city = city;
        this.district = district;
        this.area = area;
        this.state = state;
        this.dob = dob;
    }

    @Override
    protected String getRequest() {
        // When KYC is not selected, the empty string makes the later replace leave the request
        // unchanged.
        String kyc = AddKYCDetailGeSe.getKYC() == Constants.withKYC_status ? AsyncMTKYCDetail.kycFields() : "";
        // The KYC flag is always sent as decimal text, whether or not the KYC elements are added.
        return getMRREQ("ECE", "CM", SenderDetailGeSe.getSenderMobno(), "NAME", SenderDetailGeSe.getSenderName(),
                "ADDRESS", address, "PINCODE", pincode, "CITY", city, "DISTRICT", district, "AREA", area, "STATE", state,
                "DOB", dob, "KYC", "" + AddKYCDetailGeSe.getKYC()).replace("</MRREQ>", kyc + "</MRREQ>");
    }

    @Override
    protected void onResult(JSONObject object, String stcode) throws Exception {
        // optString yields "" when REF is missing, and the callback gets it whatever the STCODE.
        call.run(object.optString("REF"));
    }
}
