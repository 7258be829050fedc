/*
 * Keeps two kinds of state. Each instance holds one recipient's details. Static fields hold the
 * transfer in progress: the selected name, amount, mode, transaction id and time. Because the
 * static state is shared across the whole process, any screen that sets one of these values
 * overwrites what an earlier screen stored. Instance strings default to "" and the two int flags
 * to 0, so an unfilled recipient reads as empty rather than null.
 */
package com.prinefen.MTBeans;

import java.util.ArrayList;

/**
 * One EKO recipient. The static list holds the sender's recipients; the one being acted on sits at
 * index 0.
 */
public class RecepientDetailGeSe {

    /**
     * getRecepientArray returns this same list object, not a copy, so a caller that adds, removes
     * or reorders entries changes the shared list. That includes changing which recipient sits at
     * index 0.
     */
    private static ArrayList<RecepientDetailGeSe> recepientArray = new ArrayList<>();
    /**
     * These values belong to the current transfer rather than to one recipient, which is why they
     * are static. Each starts as "" and keeps its last value until set again.
     */
    private static String selectedRecepientName = "", recepientAmount = "", trnMode = "", transactionID = "", transactionTime = "";

    private String recepientNo = "", recepientId = "", recepientName = "", recepientMob = "", recepientBankID = "",
            recepientBank = "", recepientIFSC = "", recepientAcNo = "";
    /**
     * Plain ints defaulting to 0, so a recipient whose flags were never set reads as 0 for both.
     */
    private int OTPVerifyStatus, IMPSSchedule;

    public static ArrayList<RecepientDetailGeSe> getRecepientArray() { return recepientArray; }
    /**
     * Assigns the reference as given, so the caller and this class share one list from then on.
     */
    public static void setRecepientArray(ArrayList<RecepientDetailGeSe> recepientArray) { RecepientDetailGeSe.recepientArray = recepientArray; }
    public static String getSelectedRecepientName() { return selectedRecepientName; }
    public static void setSelectedRecepientName(String name) { selectedRecepientName = name; }
    public static String getRecepientAmount() { return recepientAmount; }
    public static void setRecepientAmount(String amount) { recepientAmount = amount; }
    public static String getTrnMode() { return trnMode; }
    public static void setTrnMode(String mode) { trnMode = mode; }
    public static String getTransactionID() { return transactionID; }
    public static void setTransactionID(String id) { transactionID = id; }
    public static String getTransactionTime() { return transactionTime; }
    public static void setTransactionTime(String time) { transactionTime = time; }

    public String getRecepientNo() { return recepientNo; }
    public void setRecepientNo(String recepientNo) { this.recepientNo = recepientNo; }
    public void setRecepientId(String recepientId) { this.recepientId = recepientId; }
    public String getRecepientName() { return recepientName; }
    public void setRecepientName(String recepientName) { this.recepientName = recepientName; }
    public String getRecepientMob() { return recepientMob; }
    public void setRecepientMob(String recepientMob) { this.recepientMob = recepientMob; }
    public void setRecepientBankID(String recepientBankID) { this.recepientBankID = recepientBankID; }
    public String getRecepientBank() { return recepientBank; }
    public void setRecepientBank(String recepientBank) { this.recepientBank = recepientBank; }
    public String getRecepientIFSC() { return recepientIFSC; }
    public void setRecepientIFSC(String recepientIFSC) { this.recepientIFSC = recepientIFSC; }
    public String getRecepientAcNo() { return recepientAcNo; }
    public void setRecepientAcNo(String recepientAcNo) { this.recepientAcNo = recepientAcNo; }
    public int getOTPVerifyStatus() { return OTPVerifyStatus; }
    public void setOTPVerifyStatus(int OTPVerifyStatus) { this.OTPVerifyStatus = OTPVerifyStatus; }
    public int getIMPSSchedule() { return IMPSSchedule; }
    public void setIMPSSchedule(int IMPSSchedule) { this.IMPSSchedule = IMPSSchedule; }
}
