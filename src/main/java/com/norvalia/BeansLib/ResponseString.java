/*
 * Keeps values for the current session in static fields shared by every caller, behind static
 * getters and setters. Each String setter passes its argument through nn, so a null becomes an
 * empty string; since the fields also start empty, the String getters never return null. The three
 * int fields take values as given and read 0 until set.
 */
package com.norvalia.BeansLib;

public class ResponseString {

    /**
     * Every String field starts as an empty string, so the non-null rule that nn keeps already
     * holds before any setter runs.
     */
    private static String stcode = "", stmsg = "", appName = "", firm = "", bal = "", commision = "", outstanding = "";
    private static String memberType = "", rtLevel = "", mobno = "", smspwd = "", memberCode = "", chatTitle = "", notifyKey = "";
    private static String firmCity = "", firmAddress = "", pincode = "", cuEmail = "", requiredSmsPin = "";
    /**
     * latitude, longitude and accuracy are held as text, so callers parse them; an unset value
     * reads as an empty string, which Double.parseDouble would reject with a
     * NumberFormatException.
     */
    private static String latitude = "", longitude = "", accuracy = "";
    /**
     * otpStatus, stateID and dmr have no null case and no range check; a negative or unexpected
     * value is stored as is.
     */
    private static int otpStatus, stateID, dmr;

    public static String getStcode() { return stcode; }
    /**
     * Example: setStcode(null) stores "", so getStcode().isEmpty() is true and a later
     * getStcode().equals(...) cannot throw a NullPointerException.
     */
    public static void setStcode(String v) { stcode = nn(v); }
    public static String getStmsg() { return stmsg; }
    public static void setStmsg(String v) { stmsg = nn(v); }
    public static String getAppName() { return appName; }
    public static void setAppName(String v) { appName = nn(v); }
    public static String getFirm() { return firm; }
    public static void setFirm(String v) { firm = nn(v); }
    public static String getBal() { return bal; }
    public static void setBal(String v) { bal = nn(v); }
    public static String getCommision() { return commision; }
    public static void setCommision(String v) { commision = nn(v); }
    public static String getOutstanding() { return outstanding; }
    public static void setOutstanding(String v) { outstanding = nn(v); }
    public static String getMemberType() { return memberType; }
    public static void setMemberType(String v) { memberType = nn(v); }
    public static String getRTLevel() { return rtLevel; }
    public static void setRTLevel(String v) { rtLevel = nn(v); }
    public static String getMobno() { return mobno; }
    public static void setMobno(String v) { mobno = nn(v); }
    public static String getSmspwd() { return smspwd; }
    public static void setSmspwd(String v) { smspwd = nn(v); }
    public static String getMemberCode() { return memberCode; }
    public static void setMemberCode(String v) { memberCode = nn(v); }
    public static String getChatTitle() { return chatTitle; }
    public static void setChatTitle(String v) { chatTitle = nn(v); }
    public static String getNotifyKey() { return notifyKey; }
    public static void setNotifyKey(String v) { notifyKey = nn(v); }
    public static String getFirmCity() { return firmCity; }
    public static void setFirmCity(String v) { firmCity = nn(v); }
    public static String getFirmAddress() { return firmAddress; }
    public static void setFirmAddress(String v) { firmAddress = nn(v); }
    public static String getPincode() { return pincode; }
    public static void setPincode(String v) { pincode = nn(v); }
    public static String getCUemail() { return cuEmail; }
    public static void setCUemail(String v) { cuEmail = nn(v); }
    public static String getRequiredSmsPin() { return requiredSmsPin; }
    public static void setRequiredSmsPin(String v) { requiredSmsPin = nn(v); }
    public static String getLatitude() { return latitude; }
    public static void setLatitude(String v) { latitude = nn(v); }
    public static String getLongitude() { return longitude; }
    public static void setLongitude(String v) { longitude = nn(v); }
    public static String getAccuracy() { return accuracy; }
    public static void setAccuracy(String v) { accuracy = nn(v); }
    public static int getOTPStatus() { return otpStatus; }
    public static void setOTPStatus(int v) { otpStatus = v; }
    public static int getStateID() { return stateID; }
    public static void setStateID(int v) { stateID = v; }
    public static int getDMR() { return dmr; }
    public static void setDMR(int v) { dmr = v; }

    /**
     * Maps null to an empty string and returns any other value unchanged, including an empty or
     * blank one; every String setter goes through it.
     */
    private static String nn(String v) {
        return v == null ? "" : v;
    }
}
