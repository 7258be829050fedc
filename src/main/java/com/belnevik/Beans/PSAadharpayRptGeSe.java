/*
 * Holder for one Aadhaar Pay report row: each of the twelve String fields has a matching getter
 * and setter with no checks or conversion, so values come back exactly as set. Amounts, balance
 * and dates are text as well, so any arithmetic or ordering on them needs parsing first.
 */
package com.belnevik.Beans;

/**
 * One Aadhaar Pay report row (CommonTrnReport).
 */
public class PSAadharpayRptGeSe {
    /**
     * Fields stay null until set, and getters return that null, so code that displays or parses
     * them must allow for it.
     */
    private String trno, trndate, custmob, rrn, banknm, aadharno, amount, abbal, disc_p, disc_r, creditcardno, status;

    public String getTrno() {
        return trno;
    }

    public void setTrno(String trno) {
        this.trno = trno;
    }

    public String getTrndate() {
        return trndate;
    }

    public void setTrndate(String trndate) {
        this.trndate = trndate;
    }

    public String getCustmob() {
        return custmob;
    }

    public void setCustmob(String custmob) {
        this.custmob = custmob;
    }

    public String getRrn() {
        return rrn;
    }

    public void setRrn(String rrn) {
        this.rrn = rrn;
    }

    public String getBanknm() {
        return banknm;
    }

    public void setBanknm(String banknm) {
        this.banknm = banknm;
    }

    public String getAadharno() {
        return aadharno;
    }

    public void setAadharno(String aadharno) {
        this.aadharno = aadharno;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAbbal() {
        return abbal;
    }

    public void setAbbal(String abbal) {
        this.abbal = abbal;
    }

    public String getDisc_p() {
        return disc_p;
    }

    public void setDisc_p(String disc_p) {
        this.disc_p = disc_p;
    }

    public String getDisc_r() {
        return disc_r;
    }

    public void setDisc_r(String disc_r) {
        this.disc_r = disc_r;
    }

    public String getCreditcardno() {
        return creditcardno;
    }

    public void setCreditcardno(String creditcardno) {
        this.creditcardno = creditcardno;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
