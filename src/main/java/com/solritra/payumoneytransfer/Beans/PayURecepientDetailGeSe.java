/*
 * Collects a recipient's number, id, name, mobile, bank, IFSC and account number, plus an integer
 * API status. It declares only setters, so nothing in this class reads the values back. Being
 * Serializable, it can be put whole into a Bundle or Intent extra.
 */
package com.solritra.payumoneytransfer.Beans;

import java.io.Serializable;

public class PayURecepientDetailGeSe implements Serializable {
    private String recepientNo, recepientId, recepientName, recepientMob, recepientBank, recepientIFSC, recepientAcNo;
    private int APIStatus;

    public void setRecepientNo(String recepientNo) { this.recepientNo = recepientNo; }
    public void setRecepientId(String recepientId) { this.recepientId = recepientId; }
    public void setRecepientName(String recepientName) { this.recepientName = recepientName; }
    public void setRecepientMob(String recepientMob) { this.recepientMob = recepientMob; }
    public void setRecepientBank(String recepientBank) { this.recepientBank = recepientBank; }
    public void setRecepientIFSC(String recepientIFSC) { this.recepientIFSC = recepientIFSC; }
    public void setRecepientAcNo(String recepientAcNo) { this.recepientAcNo = recepientAcNo; }
    public void setAPIStatus(int APIStatus) { this.APIStatus = APIStatus; }
}
