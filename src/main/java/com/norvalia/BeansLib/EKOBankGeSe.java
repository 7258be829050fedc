/*
 * Carries one bank entry as a plain mutable bean whose seven fields match, in order, the columns
 * of the EKOBank table in DatabaseHelper, though nothing in this class reads or writes that table.
 */
package com.norvalia.BeansLib;

public class EKOBankGeSe {

    private String bankId, bankcode, bankName, masterIFSC;
    private int IFSCStatus, channels;
    private boolean verifyNeed;

    public String getBankId() { return bankId; }
    public void setBankId(String bankId) { this.bankId = bankId; }
    public String getBankcode() { return bankcode; }
    public void setBankcode(String bankcode) { this.bankcode = bankcode; }
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public int getIFSCStatus() { return IFSCStatus; }
    public void setIFSCStatus(int IFSCStatus) { this.IFSCStatus = IFSCStatus; }
    public int getChannels() { return channels; }
    public void setChannels(int channels) { this.channels = channels; }
    public boolean isVerifyNeed() { return verifyNeed; }
    /**
     * verifyNeed is set through setVerification rather than a setter named after the field; the
     * matching EKOBank column, Verifications, is an INTEGER.
     */
    public void setVerification(boolean verifyNeed) { this.verifyNeed = verifyNeed; }
    public String getMasterIFSC() { return masterIFSC; }
    public void setMasterIFSC(String masterIFSC) { this.masterIFSC = masterIFSC; }
}
