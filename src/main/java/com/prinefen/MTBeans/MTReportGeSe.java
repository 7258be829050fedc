/*
 * Holds one money-transfer transaction row as string fields plus an int status code, and keeps one
 * class-wide list for the whole report. Every string field starts as "" rather than null, so
 * getters on a row that was never filled return empty text. The int status code defaults to 0
 * until set. The static list is static, so there is one report per process, and a new report
 * replaces the old one as a whole.
 */
package com.prinefen.MTBeans;

import java.util.ArrayList;

/**
 * One money-transfer transaction of EKO_TransactionReport; the static list is the last report.
 */
public class MTReportGeSe {

    /**
     * Starts as an empty list, so it is never null unless a caller passes null to setReportArray.
     */
    private static ArrayList<MTReportGeSe> reportArray = new ArrayList<>();

    /**
     * Each instance field starts as "", so a field the server reply leaves out reads as empty text
     * instead of throwing on use.
     */
    private String transactionID = "", transactionDate = "", customerName = "", recipientName = "", bankName = "",
            accountNo = "", transactionFee = "", channel = "", status = "", remarks = "", amount = "";
    private int statusCode;

    /**
     * Stores the caller's list reference itself, so changes the caller makes to that list
     * afterwards show through here.
     */
    public static void setReportArray(ArrayList<MTReportGeSe> reportArray) { MTReportGeSe.reportArray = reportArray; }

    public String getTransactionID() { return transactionID; }
    public void setTransactionID(String transactionID) { this.transactionID = transactionID; }
    public String getTransactionDate() { return transactionDate; }
    public void setTransactionDate(String transactionDate) { this.transactionDate = transactionDate; }
    public String getCustomerName() { return customerName; }
    public void setCustomerName(String customerName) { this.customerName = customerName; }
    public String getRecipientName() { return recipientName; }
    public void setRecipientName(String recipientName) { this.recipientName = recipientName; }
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public String getAccountNo() { return accountNo; }
    public void setAccountNo(String accountNo) { this.accountNo = accountNo; }
    public String getTransactionFee() { return transactionFee; }
    public void setTransactionFee(String transactionFee) { this.transactionFee = transactionFee; }
    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getRemarks() { return remarks; }
    public void setRemarks(String remarks) { this.remarks = remarks; }
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
    public int getStatusCode() { return statusCode; }
    public void setStatusCode(int statusCode) { this.statusCode = statusCode; }
}
