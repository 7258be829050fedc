/*
 * Keeps the current sender's details only in static strings, so there is one sender for the whole
 * process and no instance is ever needed. Each value starts as "" and stays until its own setter
 * runs again. If a later login sets only some fields, the others keep the earlier sender's values.
 * Remaining and used amounts are strings, so any arithmetic on them needs parsing by the caller
 * first.
 */
package com.prinefen.MTBeans;

/**
 * The sender of the current money transfer, as the last EKO_CustomerLogin returned it.
 */
public class SenderDetailGeSe {

    /**
     * All nine fields are static and independent of each other; replacing the sender means calling
     * every setter whose value should change.
     */
    private static String senderMobno = "", senderName = "", senderRemaining = "", senderUsed = "", senderCurrency = "",
            status = "", statusDesc = "", verifyCharge = "", EKORequestId = "";

    public static String getSenderMobno() { return senderMobno; }
    public static void setSenderMobno(String senderMobno) { SenderDetailGeSe.senderMobno = senderMobno; }
    public static String getSenderName() { return senderName; }
    public static void setSenderName(String senderName) { SenderDetailGeSe.senderName = senderName; }
    public static String getSenderRemaining() { return senderRemaining; }
    public static void setSenderRemaining(String senderRemaining) { SenderDetailGeSe.senderRemaining = senderRemaining; }
    public static String getSenderUsed() { return senderUsed; }
    public static void setSenderUsed(String senderUsed) { SenderDetailGeSe.senderUsed = senderUsed; }
    public static String getSenderCurrency() { return senderCurrency; }
    public static void setSenderCurrency(String senderCurrency) { SenderDetailGeSe.senderCurrency = senderCurrency; }
    public static String getStatus() { return status; }
    public static void setStatus(String status) { SenderDetailGeSe.status = status; }
    public static String getStatusDesc() { return statusDesc; }
    public static void setStatusDesc(String statusDesc) { SenderDetailGeSe.statusDesc = statusDesc; }
    public static String getVerifyCharge() { return verifyCharge; }
    public static void setVerifyCharge(String verifyCharge) { SenderDetailGeSe.verifyCharge = verifyCharge; }
    public static String getEKORequestId() { return EKORequestId; }
    public static void setEKORequestId(String EKORequestId) { SenderDetailGeSe.EKORequestId = EKORequestId; }
}
