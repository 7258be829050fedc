/*
 * One bank of the PPI list. AddBenePayWorldFragment shows bankName in its spinner, copies ifsc
 * into the IFSC field on a pick and sends bankCode as bank_id.
 */
package it.services.pspwdmt.models;

import java.io.Serializable;

public class CommonPPIListModel implements Serializable {

    private String bankName, bankCode, ifsc;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getIfsc() {
        return ifsc;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }
}
