/*
 * A beneficiary row returned by the search, kept as plain strings that MTOldBeneficiaryAdapter
 * shows as they are and passes on when the row is tapped.
 */
package com.prinefen.MTBeans;

/**
 * A beneficiary found by DMR_SearchBeneficiary.
 */
public class MTOLDRecepientDetailGeSe {

    /**
     * The fields start as "", so the adapter's setText calls get empty text, not null, for values
     * never set; APIStatus fills the verified column and lsttrndate is shown unformatted.
     */
    private String recepientName = "", recepientBank = "", recepientIFSC = "", recepientAcNo = "", APIStatus = "", lsttrndate = "";

    public String getRecepientName() { return recepientName; }
    public void setRecepientName(String recepientName) { this.recepientName = recepientName; }
    public String getRecepientBank() { return recepientBank; }
    public void setRecepientBank(String recepientBank) { this.recepientBank = recepientBank; }
    public String getRecepientIFSC() { return recepientIFSC; }
    public void setRecepientIFSC(String recepientIFSC) { this.recepientIFSC = recepientIFSC; }
    public String getRecepientAcNo() { return recepientAcNo; }
    public void setRecepientAcNo(String recepientAcNo) { this.recepientAcNo = recepientAcNo; }
    public String getAPIStatus() { return APIStatus; }
    public void setAPIStatus(String APIStatus) { this.APIStatus = APIStatus; }
    public String getLsttrndate() { return lsttrndate; }
    public void setLsttrndate(String lsttrndate) { this.lsttrndate = lsttrndate; }
}
