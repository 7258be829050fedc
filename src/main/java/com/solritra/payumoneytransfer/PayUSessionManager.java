package com.solritra.payumoneytransfer;

import android.content.Context;

import com.norvalia.BeansLib.CommonSettingGeSe;
import com.prinefen.MTSessionManager;

/**
 * MTSessionManager's sender session (same file, same keys), with the verify-charge key readable here.
 */
public class PayUSessionManager extends MTSessionManager {
    static final String PREFS_Verify_Charge_KEY = CommonSettingGeSe.getAppName() + "_Verify_Charge_KEY";

    public PayUSessionManager(Context context) {
        super(context);
    }
}
