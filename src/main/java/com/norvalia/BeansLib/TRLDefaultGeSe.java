/*
 * Mutable bean for one order entry: firm name, member code, order id and date, order and topup
 * amounts, bank name, payment mode, the discount as discPer and discRs, and wallet type and name.
 * Every field is a String that starts null and is returned exactly as set, and no field is derived
 * from another here.
 */
package com.norvalia.BeansLib;

public class TRLDefaultGeSe {

    private String firmName;
    private String orderId;
    /**
     * orderAmt and topupAmt are separate fields; neither their difference nor any discount is
     * checked against the other values.
     */
    private String orderAmt;
    private String memberCode;
    private String topupAmt;
    private String bankName;
    private String paymentMode;
    /**
     * discPer and discRs are stored independently; neither is computed from the other or from
     * orderAmt, so they keep their old values when orderAmt changes.
     */
    private String discPer;
    private String discRs;
    private String orderDate;
    private String walletType;
    private String walletName;

    public String getFirmName() { return firmName; }
    public void setFirmName(String firmName) { this.firmName = firmName; }
    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public String getOrderAmt() { return orderAmt; }
    public void setOrderAmt(String orderAmt) { this.orderAmt = orderAmt; }
    public String getMemberCode() { return memberCode; }
    public void setMemberCode(String memberCode) { this.memberCode = memberCode; }
    public String getTopupAmt() { return topupAmt; }
    public void setTopupAmt(String topupAmt) { this.topupAmt = topupAmt; }
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public String getPaymentMode() { return paymentMode; }
    public void setPaymentMode(String paymentMode) { this.paymentMode = paymentMode; }
    public String getDiscPer() { return discPer; }
    public void setDiscPer(String discPer) { this.discPer = discPer; }
    public String getDiscRs() { return discRs; }
    public void setDiscRs(String discRs) { this.discRs = discRs; }
    public String getOrderDate() { return orderDate; }
    public void setOrderDate(String orderDate) { this.orderDate = orderDate; }
    public String getWalletType() { return walletType; }
    public void setWalletType(String walletType) { this.walletType = walletType; }
    public String getWalletName() { return walletName; }
    public void setWalletName(String walletName) { this.walletName = walletName; }
}
