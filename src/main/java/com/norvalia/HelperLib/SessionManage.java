/*
 * Keeps a token string and a boolean token status in the app-private SharedPreferences file named
 * by PREF_NAME, so both survive restarts and every instance reads the same file.
 */
package com.norvalia.HelperLib;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManage {

    private static final String PREF_NAME = "NorvaliaSession";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TOKEN_STATUS = "tokenStatus";

    private final SharedPreferences pref;

    public SessionManage(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getToken() {
        // Returns "" when no token was ever stored; getTokenStatus likewise gives false until a
        // status is set.
        String token = pref.getString(KEY_TOKEN, "");
        return token == null ? "" : token;
    }

    /**
     * apply() updates the in-memory values at once, so a get right after this set already sees the
     * new token.
     */
    public void setToken(String token) {
        pref.edit().putString(KEY_TOKEN, token).apply();
    }

    public boolean getTokenStatus() {
        return pref.getBoolean(KEY_TOKEN_STATUS, false);
    }

    public void setTokenStatus(boolean status) {
        pref.edit().putBoolean(KEY_TOKEN_STATUS, status).apply();
    }
}
