/*
 * Uploads the KYC details for the sender whose mobile is stored in SenderDetailGeSe (request type
 * EKYC). The KYC elements are spliced into the request just before its closing tag, and the
 * callback receives only the STCODE.
 */
package com.prinefen.MTAsync;

import android.content.Context;

import com.norvalia.InterfaceLib.callback;
import com.prinefen.MTBeans.AddKYCDetailGeSe;
import com.prinefen.MTBeans.SenderDetailGeSe;

import org.json.JSONObject;

/**
 * EKO_KYCUpload of AddKYCDetailGeSe for SenderDetailGeSe's mobile.
 */
public class AsyncMTKYCDetail extends AsyncMTTask {

    private callback call;

    public AsyncMTKYCDetail(Context context, callback call) {
        super(context, "617");
        this.call = call;
    }

    @Override
    protected String getRequest() {
        // getMRREQ builds the full request, and the KYC elements are then inserted ahead of
        // "</MRREQ>".
        return getMRREQ("EKYC", "CM", SenderDetailGeSe.getSenderMobno()).replace("</MRREQ>", kycFields() + "</MRREQ>");
    }

    /**
     * Also used by AsyncMTSenderEnroll; it passes true, as getMRREQ does, and PHOTOEXT takes its
     * value from the proof3Ext field.
     */
    static String kycFields() {
        return elements(true, "PROOFTYPE", AddKYCDetailGeSe.getProofType(), "PROOFVALUE", AddKYCDetailGeSe.getProofValue(),
                "PROOFPINPWD", AddKYCDetailGeSe.getProofPinPwd(), "UCN", AddKYCDetailGeSe.getUCN(),
                "PROOF1", AddKYCDetailGeSe.getProof1(), "PROOF1EXT", AddKYCDetailGeSe.getProof1Ext(),
                "PROOF2", AddKYCDetailGeSe.getProof2(), "PROOF2EXT", AddKYCDetailGeSe.getProof2Ext(),
                "PHOTO", AddKYCDetailGeSe.getCustPhoto(), "PHOTOEXT", AddKYCDetailGeSe.getProof3Ext());
    }

    @Override
    protected void onResult(JSONObject object, String stcode) throws Exception {
        // The callback gets the STCODE whatever its value.
        call.run(stcode);
    }
}
