package com.ixdenix.sdk.wallet.customer.service;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixdenix.sdk.wallet.customer.IxdenixPaySDK;
import com.ixdenix.sdk.wallet.customer.model.api.errors.ApiError;
import com.ixdenix.sdk.wallet.customer.model.api.errors.UnknownError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the wallet's Retrofit services and reads the wallet back end's error bodies. The app's
 * setting "driver.backend.url" (a system property, the back-end stand-in on this machine) points
 * both back ends elsewhere: each request goes to its scheme, host and port with the path kept.
 */
public final class PayApiServiceFactory {

    private static PayApiService payApiService;
    private static IxdenixApiService ixdenixApiService;

    private PayApiServiceFactory() {
    }

    public static synchronized PayApiService getPayApiService() {
        if (payApiService == null) {
            payApiService = retrofit("https://pay.rideshare.example/wallet/").create(PayApiService.class);
        }
        return payApiService;
    }

    public static synchronized IxdenixApiService getIxdenixApiService() {
        if (ixdenixApiService == null) {
            ixdenixApiService = retrofit("https://api.rideshare.example/").create(IxdenixApiService.class);
        }
        return ixdenixApiService;
    }

    private static Retrofit retrofit(String baseUrl) {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(PayApiServiceFactory::toConfiguredHost);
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

    private static Response toConfiguredHost(Interceptor.Chain chain) throws IOException {
        String target = System.getProperty("driver.backend.url");
        if (target == null) {
            return chain.proceed(chain.request());
        }
        HttpUrl host = HttpUrl.get(target);
        HttpUrl url = chain.request().url().newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build();
        return chain.proceed(chain.request().newBuilder().url(url).build());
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
