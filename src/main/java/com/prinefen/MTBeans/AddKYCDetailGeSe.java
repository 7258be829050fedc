/*
 * Holds, in static fields, the KYC details entered for a sender, shared by every caller in the
 * process. AsyncMTKYCDetail.kycFields reads the proof type, value, PIN or password, UCN, the two
 * proofs, the photo and their extensions, and AsyncMTSenderEnroll reads getKYC. Values stay until
 * a setter replaces them, and nothing here clears them, so a later sender's request uses the
 * earlier values unless they are set again.
 */
package com.prinefen.MTBeans;

/**
 * The KYC details being collected for a sender (proof documents as Base64 with their extension).
 */
public class AddKYCDetailGeSe {

    /**
     * KYC starts at 0 and is compared with Constants.withKYC_status to decide whether enrollment
     * sends the KYC elements.
     */
    private static int KYC, selectedProofPosition;
    /**
     * Every string starts as "", so kycFields never reads null unless a setter stored one.
     */
    private static String proof1 = "", proof2 = "", custPhoto = "", proof1Ext = "", proof2Ext = "", proof3Ext = "",
            proofValue = "", proofType = "", proofPinPwd = "", UCN = "", PDFFileName1 = "", PDFFileName2 = "", PDFFileName3 = "";

    public static int getKYC() { return KYC; }
    public static void setKYC(int KYC) { AddKYCDetailGeSe.KYC = KYC; }
    public static String getProof1() { return proof1; }
    public static void setProof1(String proof1) { AddKYCDetailGeSe.proof1 = proof1; }
    public static String getProof2() { return proof2; }
    public static void setProof2(String proof2) { AddKYCDetailGeSe.proof2 = proof2; }
    public static String getCustPhoto() { return custPhoto; }
    public static void setCustPhoto(String custPhoto) { AddKYCDetailGeSe.custPhoto = custPhoto; }
    public static String getProof1Ext() { return proof1Ext; }
    public static void setProof1Ext(String proof1Ext) { AddKYCDetailGeSe.proof1Ext = proof1Ext; }
    public static String getProof2Ext() { return proof2Ext; }
    public static void setProof2Ext(String proof2Ext) { AddKYCDetailGeSe.proof2Ext = proof2Ext; }
    public static String getProof3Ext() { return proof3Ext; }
    /**
     * This extension is sent as PHOTOEXT, paired with the customer photo, not with a third proof.
     */
    public static void setProof3Ext(String proof3Ext) { AddKYCDetailGeSe.proof3Ext = proof3Ext; }
    public static String getProofValue() { return proofValue; }
    public static void setProofValue(String proofValue) { AddKYCDetailGeSe.proofValue = proofValue; }
    public static String getProofType() { return proofType; }
    public static void setProofType(String proofType) { AddKYCDetailGeSe.proofType = proofType; }
    public static String getProofPinPwd() { return proofPinPwd; }
    public static void setProofPinPwd(String proofPinPwd) { AddKYCDetailGeSe.proofPinPwd = proofPinPwd; }
    public static String getUCN() { return UCN; }
    public static void setUCN(String UCN) { AddKYCDetailGeSe.UCN = UCN; }
    public static String getPDFFileName1() { return PDFFileName1; }
    public static void setPDFFileName1(String name) { PDFFileName1 = name; }
    public static String getPDFFileName2() { return PDFFileName2; }
    public static void setPDFFileName2(String name) { PDFFileName2 = name; }
    public static String getPDFFileName3() { return PDFFileName3; }
    public static void setPDFFileName3(String name) { PDFFileName3 = name; }
    public static int getSelectedProofPosition() { return selectedProofPosition; }
    public static void setSelectedProofPosition(int position) { selectedProofPosition = position; }
}
