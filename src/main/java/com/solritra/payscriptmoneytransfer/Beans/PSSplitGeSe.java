/*
 * One entry of a split: the amount as a double, charge, msg and otp strings, an icount, and the
 * booleans isotpsend and istransfer. Until their setters run these default to 0, null and false.
 */
package com.solritra.payscriptmoneytransfer.Beans;

public class PSSplitGeSe {
    private double amount;
    private String charge, msg, otp;
    private int icount;
    private boolean isotpsend, istransfer;

    public double getAmount() { return amount; }
    public void setAmount(double amount) { this.amount = amount; }
    public String getCharge() { return charge; }
    public void setCharge(String charge) { this.charge = charge; }
    public void setIcount(int icount) { this.icount = icount; }
    public boolean isIsotpsend() { return isotpsend; }
    public void setIsotpsend(boolean isotpsend) { this.isotpsend = isotpsend; }
    public boolean isIstransfer() { return istransfer; }
    public void setIstransfer(boolean istransfer) { this.istransfer = istransfer; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getOtp() { return otp; }
    public void setOtp(String otp) { this.otp = otp; }
}
