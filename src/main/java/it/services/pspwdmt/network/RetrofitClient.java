/*
 * Builds the ApiInterface implementation once, on the first getInstance call, and hands that same
 * instance to every caller.
 */
package it.services.pspwdmt.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The partner's PPI/DMT REST API. Callbacks are delivered on the main thread.
 */
public class RetrofitClient {

    private static final String BASE_URL = "https://www.partner-two.example/";
    private static RetrofitClient instance;
    private final ApiInterface api;

    private RetrofitClient() {
        // Each callback is posted through a main-looper Handler, so onResponse and onFailure may
        // touch views directly.
        Handler handler = new Handler(Looper.getMainLooper());
        api = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .callbackExecutor(handler::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface.class);
    }

    /**
     * synchronized keeps two threads from each building a client on the first call.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public ApiInterface getApi() {
        return api;
    }
}
