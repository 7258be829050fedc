package com.solritra.payscriptmoneytransfer;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvalia.BeansLib.CommonSettingGeSe;
import com.prinefen.MTSessionManager;

/**
 * MTSessionManager's sender session (same file, same keys), with the mode and location flags readable here.
 */
public class PSSessionManager extends MTSessionManager {
    /**
     * These keys are built from the app name once, when the class loads, so the app name must
     * already be set by then or the keys will not match.
     */
    static final String PREFS_IMPS_Status_KEY = CommonSettingGeSe.getAppName() + "_IMPS_Status_KEY";
    static final String PREFS_NEFT_Status_KEY = CommonSettingGeSe.getAppName() + "_NEFT_Status_KEY";
    static final String PREFS_LOCATION_Enable_KEY = CommonSettingGeSe.getAppName() + "_LOCATION_Enable_KEY";

    private final SharedPreferences settings;

    public PSSessionManager(Context context) {
        super(context);
        // Opens the private preferences file named by the app name plus "_isSendToken".
        settings = context.getSharedPreferences(CommonSettingGeSe.getAppName() + "_isSendToken", Context.MODE_PRIVATE);
    }

    /**
     * Package-private reader; it returns defValue when the key has never been written.
     */
    int getInt(String key, int defValue) {
        return settings.getInt(key, defValue);
    }
}
