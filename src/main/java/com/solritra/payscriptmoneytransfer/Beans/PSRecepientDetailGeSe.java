/*
 * Bean for one recipient of this flow. PSRecyclerViewAdapter fills it from the RNO, RID, RNM,
 * RMNO, RBNM, RIFSC, RACNO and ASTATUS keys of the server reply. Unlike the EKO recipient bean,
 * its strings start as null, so a field that was never set reads as null, not "". Implementing
 * Serializable lets instances be written with standard Java serialization.
 */
package com.solritra.payscriptmoneytransfer.Beans;

import java.io.Serializable;

public class PSRecepientDetailGeSe implements Serializable {
    private String recepientNo, recepientId, recepientName, recepientMob, recepientBank, recepientIFSC, recepientAcNo;
    private int APIStatus;

    public String getRecepientNo() { return recepientNo; }
    public void setRecepientNo(String recepientNo) { this.recepientNo = recepientNo; }
    public void setRecepientId(String recepientId) { this.recepientId = recepientId; }
    public String getRecepientName() { return recepientName; }
    public void setRecepientName(String recepientName) { this.recepientName = recepientName; }
    public String getRecepientMob() { return recepientMob; }
    public void setRecepientMob(String recepientMob) { this.recepientMob = recepientMob; }
    public String getRecepientBank() { return recepientBank; }
    public void setRecepientBank(String recepientBank) { this.recepientBank = recepientBank; }
    public String getRecepientIFSC() { return recepientIFSC; }
    public void setRecepientIFSC(String recepientIFSC) { this.recepientIFSC = recepientIFSC; }
    public String getRecepientAcNo() { return recepientAcNo; }
    public void setRecepientAcNo(String recepientAcNo) { this.recepientAcNo = recepientAcNo; }
    public void setAPIStatus(int APIStatus) { this.APIStatus = APIStatus; }
}
