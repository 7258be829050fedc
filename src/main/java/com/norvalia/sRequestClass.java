/*
 * Builds the XML request bodies sent to the server, one public method per request. Each body is an
 * MRREQ element. Every method except login goes through req, which adds REQTYPE and the agent's
 * MOBILENO and SMSPWD from ResponseString, so those must be set, normally by a successful login,
 * before any other request is built. Each value passes through escape, and elements appear in the
 * fixed order written.
 */
package com.norvalia;

import com.norvalia.BeansLib.ResponseString;

/**
 * Builds the MRREQ request XML of each service. Values are XML-escaped; every request except
 * login carries the agent's MOBILENO and SMSPWD.
 */
public class sRequestClass {

    public static String getLoginRequest(String userId, String password, String model, String osVersion, String appVersion,
                                         int otpFlag, String longitude, String latitude) {
        // The login builds its own envelope, carrying the typed user id and password instead of
        // the stored MOBILENO and SMSPWD; the int flag becomes decimal text, e.g. 1 becomes "1".
        return "<MRREQ><REQTYPE>LGN</REQTYPE>" + el("UID", userId) + el("PWD", password) + el("MODEL", model)
                + el("OSVER", osVersion) + el("APPVER", appVersion) + el("OTPFLAG", "" + otpFlag)
                + el("LNG", longitude) + el("LAT", latitude) + "</MRREQ>";
    }

    public static String getLogout() {
        // An empty body still yields REQTYPE, MOBILENO and SMSPWD, which is the whole request here
        // and in getProof.
        return req("LGO", "");
    }

    public static String getProof(String reqType) {
        return req(reqType, "");
    }

    public static String getUpdateToken(String token) {
        return req("UTK", el("TOKEN", token));
    }

    public static String getAppVersion(String version) {
        return req("GAV", el("APPVER", version));
    }

    public static String getOTPRequest(String otp, String custMobile, String custName, String refNo) {
        return req("ESCOTP", el("CM", custMobile) + el("NAME", custName) + el("OTP", otp) + el("REFNO", refNo));
    }

    public static String getResendOTPReq(String reqType, String custMobile) {
        return req(reqType, el("CM", custMobile));
    }

    public static String getRefundOTPReq(String reqType, String trnId) {
        return req(reqType, el("TRNID", trnId));
    }

    public static String getAROTP(String reqType, String custMobile, String recipientNo, String otp) {
        return req(reqType, el("CM", custMobile) + el("RNO", recipientNo) + el("OTP", otp));
    }

    public static String getRecipientHVTEnroll(String reqType, String custMobile, String recipientNo) {
        return req(reqType, el("CM", custMobile) + el("RNO", recipientNo));
    }

    public static String getverifyAc(String reqType, String custMobile, String bankId, String acNo, String ifsc) {
        return req(reqType, el("CM", custMobile) + el("BANKID", bankId) + el("ACNO", acNo) + el("IFSC", ifsc));
    }

    public static String getCRegOTP(String reqType, String custMobile, String otp) {
        return req(reqType, el("CM", custMobile) + el("OTP", otp));
    }

    public static String getNTDCustLogin(String reqType, String custMobile, String bankPartner) {
        return req(reqType, el("CM", custMobile) + el("BNKPP", bankPartner));
    }

    public static String getPSRegDetail(String reqType, String custMobile, String firstName, String lastName, String address1,
                                        String address2, String address3, String pincode, String city, String stateId,
                                        String dob, String stateResp, String otp, String kycId, String bankPartner, String pidData) {
        return req(reqType, el("CM", custMobile) + el("FNAME", firstName) + el("LNAME", lastName) + el("ADD1", address1)
                + el("ADD2", address2) + el("ADD3", address3) + el("PINCODE", pincode) + el("CITY", city)
                + el("STATEID", stateId) + el("DOB", dob) + el("STATERESP", stateResp) + el("OTP", otp)
                + el("KYCID", kycId) + el("BNKPP", bankPartner) + el("PID", pidData));
    }

    public static String getNTDDetail(String reqType, String custMobile, String recipientNo, String otp) {
        return req(reqType, el("CM", custMobile) + el("RNO", recipientNo) + el("OTP", otp));
    }

    public static String getNTDBenDelete(String reqType, String custMobile, String recipientNo) {
        return req(reqType, el("CM", custMobile) + el("RNO", recipientNo));
    }

    public static String getNTDTrnCharge(String reqType, String amount, int mode, String custMobile, String recipientNo,
                                         String longitude, String latitude, String accuracy, String stateResp, String otp,
                                         String bankPartner) {
        // mode is written as decimal text; the location strings are sent exactly as passed, and a
        // null one becomes an empty element.
        return req(reqType, el("CM", custMobile) + el("RNO", recipientNo) + el("AMT", amount) + el("MODE", "" + mode)
                + el("LG", longitude) + el("LT", latitude) + el("GAC", accuracy) + el("STATERESP", stateResp)
                + el("OTP", otp) + el("BNKPP", bankPartner));
    }

    /**
     * Takes bankId before the account number and the recipient mobile last, while
     * getBeneficiaryDetail orders them differently; both produce the same element order through
     * recipient, so callers must follow each signature.
     */
    public static String getPayuVerifyDetail(String reqType, String custMobile, String recipientName, int bankId,
                                             String acNo, String ifsc, String recipientMobile) {
        return req(reqType, recipient(custMobile, recipientName, recipientMobile, acNo, ifsc, bankId));
    }

    public static String getBeneficiaryDetail(String reqType, String custMobile, String recipientName, String recipientMobile,
                                              String acNo, String ifsc, int bankId) {
        return req(reqType, recipient(custMobile, recipientName, recipientMobile, acNo, ifsc, bankId));
    }

    public static String getServiceField(String reqType, String serviceId) {
        return req(reqType, el("SERVICEID", serviceId));
    }

    public static String UB_GetMasterList(String fieldId) {
        // The request type is fixed here rather than passed in by the caller.
        return req("UBGML", el("FLDID", fieldId));
    }

    public static String getUtilityBillPay(String reqType, String serviceId, String fieldData, String longitude,
                                           String latitude, String accuracy) {
        return req(reqType, el("SERVICEID", serviceId) + el("FIELDDATA", fieldData) + el("LG", longitude)
                + el("LT", latitude) + el("GAC", accuracy));
    }

    private static String recipient(String custMobile, String name, String mobile, String acNo, String ifsc, int bankId) {
        return el("CM", custMobile) + el("RNAME", name) + el("RMOB", mobile) + el("ACNO", acNo) + el("IFSC", ifsc)
                + el("BANKID", "" + bankId);
    }

    private static String req(String reqType, String body) {
        // Trimming drops spaces around the stored mobile number and password. Example:
        // getUpdateToken("a&b") with mobile "98" and password "p" gives
        // <MRREQ><REQTYPE>UTK</REQTYPE><MOBILENO>98</MOBILENO><SMSPWD>p</SMSPWD><TOKEN>a&amp;b</TOKEN></MRREQ>.
        return "<MRREQ>" + el("REQTYPE", reqType) + el("MOBILENO", ResponseString.getMobno().trim())
                + el("SMSPWD", ResponseString.getSmspwd().trim()) + body + "</MRREQ>";
    }

    private static String el(String name, String value) {
        return "<" + name + ">" + escape(value) + "</" + name + ">";
    }

    public static String escape(String value) {
        // A null value becomes an empty element such as <OTP></OTP> rather than the text "null".
        if (value == null) {
            return "";
        }
        // The ampersand must be replaced first; done later, the & inside &lt; would be escaped
        // again, turning "<" into "&amp;lt;". Example: a<b & "c" becomes a&lt;b &amp;
        // &quot;c&quot;.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
