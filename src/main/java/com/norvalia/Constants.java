/*
 * Holds app-wide mutable static values: theme detail, member type and level, the home tiles, a
 * connect timeout and request and status codes.
 */
package com.norvalia;

import com.norvalia.BeansLib.HomepageGeSe;

import java.util.ArrayList;

public class Constants {

    public static String themeDetail = "";
    /**
     * Both ints read 0 until assigned.
     */
    public static int membertype, rtlevel;
    /** Home grid tiles; built by LoginLib.setFunctions, cleared on logout. */
    public static ArrayList<HomepageGeSe> finalArray;

    public static int connectTimeout = 60000;

    public static int kyc_code = 300, kyc_success_code = 1, kyc_failure_code = 2;
    public static int withKYC_status = 1, withoutKYC_status = 0;
    public static int pdflist_reqcode = 6;
    public static int add_recepient_code = 200;
}
