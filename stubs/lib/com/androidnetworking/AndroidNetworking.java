// Stand-in for Fast Android Networking's AndroidNetworking (com.androidnetworking): POSTs through OkHttp.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import okhttp3.OkHttpClient;

public class AndroidNetworking {
    private static OkHttpClient client;

    public static void initialize(Context context) {
        // The context goes unused here, while the library uses it to set up its client and cache.
        getClient();
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }
}
