package com.ixdenix.sdk.wallet.customer.service;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixdenix.sdk.wallet.customer.IxdenixPaySDK;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the wallet's Retrofit services and reads the wallet back end's error bodies. The back
 * ends' addresses are settings: the system properties "ixdenix.pay.base_url" (wallet) and
 * "ixdenix.api.base_url" (host app).
 */
public final class PayApiServiceFactory {

    private static PayApiService payApiService;
    private static IxdenixApiService ixdenixApiService;

    private PayApiServiceFactory() {
    }

    public static synchronized PayApiService getPayApiService() {
        if (payApiService == null) {
            payApiService = retrofit(System.getProperty("ixdenix.pay.base_url", "https://pay.rideshare.example/"))
                    .create(PayApiService.class);
        }
        return payApiService;
    }

    public static synchronized IxdenixApiService getIxdenixApiService() {
        if (ixdenixApiService == null) {
            ixdenixApiService = retrofit(System.getProperty("ixdenix.api.base_url", "https://api.rideshare.example/"))
                    .create(IxdenixApiService.class);
        }
        return ixdenixApiService;
    }

    private static Retrofit retrofit(String baseUrl) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        // The host app may hand in an interceptor when it builds the SDK.
        if (IxdenixPaySDK.instance != null && IxdenixPaySDK.instance.getInterceptor() != null) {
            client.addInterceptor(IxdenixPaySDK.instance.getInterceptor());
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                // Results reach the callers on the main thread, where they touch views.
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build();
    }

    /**
     * Reads the first entry of an error body shaped as {"errors": [{id, code, status, title}]}.
     * A missing or unreadable body gives an UnknownError.
     */
    public static ApiError parseApiError(ResponseBody errorBody) {
        try {
            Gson gson = new Gson();
            JsonArray errors = gson.fromJson(errorBody.string(), JsonObject.class).getAsJsonArray("errors");
            return gson.fromJson(errors.get(0), ApiError.class);
        } catch (Exception e) {
            return new UnknownError();
        }
    }
}
