/*
 * Holds one PayU bank as insertpayuBank stores it: the id, name, IFSC code and
 * account-verification value go to the BankID, BankName, IFSCStatus and ACC_VER columns.
 */
package com.solritra.payumoneytransfer.Beans;

public class PayUBankGeSe {
    private int bankId, accountVerification;
    private String bankName, IFSCCode;

    public int getBankId() { return bankId; }
    public void setBankId(int bankId) { this.bankId = bankId; }
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public String getIFSCCode() { return IFSCCode; }
    public void setIFSCCode(String IFSCCode) { this.IFSCCode = IFSCCode; }
    public int getAccountVerification() { return accountVerification; }
    public void setAccountVerification(int accountVerification) { this.accountVerification = accountVerification; }
}
