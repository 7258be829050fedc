// Stand-in for Firebase Instance ID (com.google.firebase.iid.FirebaseInstanceId): a token made once per install
// and kept in SharedPreferences.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvalia.AppController;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final String PREFS = "firebase_iid";
    private static final String KEY_TOKEN = "token";
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /**
     * Gives a random UUID made on the device, never null, unlike Firebase, whose token comes from
     * its servers and can be null.
     */
    public synchronized String getToken() {
        SharedPreferences prefs = AppController.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }
}
