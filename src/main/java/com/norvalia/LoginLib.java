/*
 * Logs the agent in and turns the reply's service list into the home screen grid. callData posts
 * the request, copies the reply fields into the shared ResponseString state on success, keeps the
 * SERVICES text and clears Constants.finalArray. setHashMap must fill the name-to-resource table
 * before setFunctions rebuilds Constants.finalArray from that text. Both tables are static, so
 * every LoginLib instance shares them.
 */
package com.norvalia;

import android.app.Activity;
import android.content.Context;

import com.norvalia.BeansLib.HomepageGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.callback;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Login call and the home grid built from the services the login reply grants.
 */
public class LoginLib {

    /** Grid label resource name -> {label string, icon drawable}. */
    private static final HashMap<String, int[]> serviceMap = new HashMap<>();
    /** SERVICES of the last login reply: comma-separated label resource names. */
    private static String services = "";

    private final Activity activity;

    public LoginLib(Activity activity) {
        this.activity = activity;
    }

    /**
     * Posts the login request (progress stays up for the caller to close) and fills ResponseString
     * from the reply; cb gets STCODE, "0" when the login succeeded.
     */
    public void callData(String tag, String methodName, final String user, final String pwd, String sRequest, final callback cb) {
        BasePage.showProgressDialog(activity);
        BasePage.postSoap(methodName, sRequest, tag, response -> {
            try {
                JSONObject resp = BasePage.mrresp(response);
                // getString throws when STCODE is absent; the catch below then closes the
                // progress, shows an error toast, and cb is never run.
                String stcode = resp.getString("STCODE");
                ResponseString.setStcode(stcode);
                // optString yields "" for a missing key and optInt yields 0, so an absent field
                // overwrites the earlier value instead of keeping it.
                ResponseString.setStmsg(resp.optString("STMSG"));
                if (stcode.equals("0")) {
                    ResponseString.setFirm(resp.optString("FIRM"));
                    ResponseString.setBal(resp.optString("BAL"));
                    ResponseString.setMemberType(resp.optString("MEMBERTYPE"));
                    ResponseString.setRTLevel(resp.optString("RTLEVEL"));
                    // When the reply omits MOBNO or SMSPWD, the typed user and password are kept,
                    // because sRequestClass puts these two values into later requests.
                    ResponseString.setMobno(resp.optString("MOBNO", user));
                    ResponseString.setSmspwd(resp.optString("SMSPWD", pwd));
                    ResponseString.setMemberCode(resp.optString("MEMBERCODE"));
                    ResponseString.setChatTitle(resp.optString("CHATTITLE"));
                    ResponseString.setNotifyKey(resp.optString("NOTIFYKEY"));
                    ResponseString.setOTPStatus(resp.optInt("OTPSTATUS"));
                    ResponseString.setFirmCity(resp.optString("FIRMCITY"));
                    ResponseString.setFirmAddress(resp.optString("FIRMADDRESS"));
                    ResponseString.setPincode(resp.optString("PINCODE"));
                    ResponseString.setStateID(resp.optInt("STATEID"));
                    ResponseString.setCUemail(resp.optString("CUEMAIL"));
                    ResponseString.setRequiredSmsPin(resp.optString("REQUIREDSMSPIN"));
                    ResponseString.setDMR(resp.optInt("DMR"));
                    ResponseString.setCommision(resp.optString("DISCOUNT"));
                    ResponseString.setOutstanding(resp.optString("OUTSTANDING"));
                    // Kept as raw text until setFunctions parses it; nulling finalArray marks the
                    // old grid as stale.
                    services = resp.optString("SERVICES");
                    Constants.finalArray = null;
                }
                // Runs for every STCODE, not only "0"; an exception thrown inside cb is also
                // caught below and shown as the generic error.
                cb.run(stcode);
            } catch (Exception e) {
                e.printStackTrace();
                BasePage.closeProgressDialog();
                BasePage.toastValidationMessage(activity, activity.getString(R.string.error_occured), R.drawable.error);
            }
        }, error -> {
            // Request failure: the progress closes and the toast text comes from ErrorChecking for
            // this tag.
            BasePage.closeProgressDialog();
            BasePage.toastValidationMessage(activity, new BasePage().ErrorChecking(activity, tag, error), R.drawable.error);
        });
    }

    /**
     * Clears first, so calling it again rebuilds the same table without stale entries. Each key
     * must equal a name the server sends in SERVICES; several keys share an icon (both bus
     * entries, both aeps entries). It must run before setFunctions, or every name misses and only
     * a chat tile can appear.
     */
    public static void setHashMap() {
        serviceMap.clear();
        put("lbl_postpaid", R.string.lbl_postpaid, R.drawable.postpaid);
        put("lbl_prepaid", R.string.lbl_prepaid, R.drawable.prepaid);
        put("ppiWallet", R.string.ppiWallet, R.drawable.wallet);
        put("lbl_dth", R.string.lbl_dth, R.drawable.dth);
        put("txt_reports", R.string.txt_reports, R.drawable.reports);
        put("txt_complaint", R.string.txt_complaint, R.drawable.complaint_registration);
        put("txt_mdebit", R.string.txt_mdebit, R.drawable.memberdebit);
        put("txt_complaint_status", R.string.txt_complaint_status, R.drawable.complaint_status);
        put("txt_Registration", R.string.txt_Registration, R.drawable.registration);
        put("txt_topup", R.string.txt_topup, R.drawable.topup);
        put("txt_voucher", R.string.txt_voucher, R.drawable.voucher);
        put("trnstatus", R.string.trnstatus, R.drawable.trnstatus);
        put("cms", R.string.cms, R.drawable.cms);
        put("ccbill", R.string.ccbill, R.drawable.ccbill);
        put("txt_vouchersummary", R.string.txt_vouchersummary, R.drawable.voucher_summary);
        put("offlineservices", R.string.offlineservices, R.drawable.offlineservices);
        put("microatm", R.string.microatm, R.drawable.matm);
        put("setting", R.string.setting, R.drawable.setting);
        put("topuprequest", R.string.topuprequest, R.drawable.theme1_topuprequest);
        put("redeem", R.string.redeem, R.drawable.theme1_redeem);
        put("topuprequestlist", R.string.topuprequestlist, R.drawable.topuprequestlist);
        put("bus_st", R.string.bus_st, R.drawable.bus);
        put("bus_private", R.string.bus_private, R.drawable.bus);
        put("dth_activation", R.string.dth_activation, R.drawable.dth_activation);
        put("flightbooking", R.string.flightbooking, R.drawable.flight);
        put("hotelbooking", R.string.hotelbooking, R.drawable.hotel);
        put("mtransfer", R.string.mtransfer, R.drawable.moneytransfer);
        put("mtransfer2", R.string.mtransfer2, R.drawable.send_money);
        put("irctc_booking", R.string.irctc_booking, R.drawable.irctc);
        put("movie_booking", R.string.movie_booking, R.drawable.movie_booking);
        put("ecommerce", R.string.ecommerce, R.drawable.ecommerce);
        put("aeps", R.string.aeps, R.drawable.aeps);
        put("aeps2", R.string.aeps2, R.drawable.aeps);
        put("addmoney", R.string.addmoney, R.drawable.addmoney);
        put("kyc_upload", R.string.kyc_upload, R.drawable.upload_kyc);
    }

    private static void put(String name, int label, int icon) {
        // A later put with the same name replaces the earlier pair; index 0 is the label string
        // resource and index 1 is the icon drawable.
        serviceMap.put(name, new int[]{label, icon});
    }

    /** Builds Constants.finalArray, the home grid, from the granted services in their order. */
    public static void setFunctions() {
        Context context = AppController.getInstance();
        ArrayList<HomepageGeSe> list = new ArrayList<>();
        // Example: "lbl_prepaid, chat,xyz" splits into three names, and trimming turns " chat"
        // into "chat". This gives a prepaid tile, a chat tile if CHATTITLE was non-empty, and
        // nothing for "xyz". An empty SERVICES splits into one empty name, so the grid is empty,
        // and repeated names give repeated tiles.
        for (String name : services.split(",")) {
            name = name.trim();
            int[] ids = serviceMap.get(name);
            if (ids != null) {
                list.add(new HomepageGeSe(context.getString(ids[0]), ids[1]));
            } else if (name.equals("chat") && !ResponseString.getChatTitle().isEmpty()) {
                list.add(new HomepageGeSe(ResponseString.getChatTitle(), R.drawable.chat));
            }
        }
        Constants.finalArray = list;
    }
}
