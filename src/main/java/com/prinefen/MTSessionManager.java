/*
 * Stores the current sender's details in a private SharedPreferences file, using a file name and
 * keys that all begin with the app name from CommonSettingGeSe. setSenderDetail writes all eight
 * values in one edit, and the typed getters read any key back with a caller-supplied default.
 * Because the names are static finals, the app name is read once, when the class is initialised.
 * Only the Context constructor sets settings, so reads and writes need an instance built that way.
 */
package com.prinefen;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvalia.BeansLib.CommonSettingGeSe;

public class MTSessionManager {
    // Shared Preferences reference
    private SharedPreferences settings;

    // Editor reference for Shared preferences
    private SharedPreferences.Editor editor;

    // preference file name
    private static final String PREFS_NAME = CommonSettingGeSe.getAppName() + "_isSendToken";
    /**
     * Only the mobile-number key is public, and four keys are package-private; the rest can be
     * used only inside this class, which means outside code has no key with which to read those
     * values.
     */
    private static final String PREFS_Sender_No_KEY = CommonSettingGeSe.getAppName() + "_Sender_No_KEY";
    public static final String PREFS_Sender_Mob_No_KEY = CommonSettingGeSe.getAppName() + "_Sender_Mob_No_KEY";
    private static final String PREFS_Sender_Name_KEY = CommonSettingGeSe.getAppName() + "_Sender_Name_KEY";
    private static final String PREFS_Sender_Limit_KEY = CommonSettingGeSe.getAppName() + "_Sender_Limit_KEY";
    static final String PREFS_Verify_Charge_KEY = CommonSettingGeSe.getAppName() + "_Verify_Charge_KEY";
    static final String PREFS_IMPS_Status_KEY = CommonSettingGeSe.getAppName() + "_IMPS_Status_KEY";
    static final String PREFS_NEFT_Status_KEY = CommonSettingGeSe.getAppName() + "_NEFT_Status_KEY";
    static final String PREFS_LOCATION_Enable_KEY = CommonSettingGeSe.getAppName() + "_LOCATION_Enable_KEY";

    /**
     * Integer and string values go into one editor and are committed together by apply(), which
     * updates memory at once and writes to disk in the background.
     */
    public void setSenderDetail(int sender_No, String mob_No, String name, String limit,
                                String charge, int imps_status, int neft_status, int location_enable) {
        editor = settings.edit();
        editor.putInt(PREFS_Sender_No_KEY, sender_No);
        editor.putString(PREFS_Sender_Mob_No_KEY, mob_No);
        editor.putString(PREFS_Sender_Name_KEY, name);
        editor.putString(PREFS_Sender_Limit_KEY, limit);
        editor.putString(PREFS_Verify_Charge_KEY, charge);
        editor.putInt(PREFS_IMPS_Status_KEY, imps_status);
        editor.putInt(PREFS_NEFT_Status_KEY, neft_status);
        editor.putInt(PREFS_LOCATION_Enable_KEY, location_enable);

        editor.apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return settings.getBoolean(key, defValue);
    }

    public String getString(String key, String defValue) {
        return settings.getString(key, defValue);
    }

    /**
     * This getter is package-private, unlike the boolean and string getters.
     */
    int getInt(String key, int defValue) {
        return settings.getInt(key, defValue);
    }

    /**
     * The no-argument constructor leaves settings unset, so calling any method on such an instance
     * throws NullPointerException.
     */
    public MTSessionManager() {

    }

    public MTSessionManager(Context context) {
        // MODE_PRIVATE limits the file to this app's user ID.
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
