package com.ixdenix.sdk.wallet.customer;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixdenix.sdk.wallet.customer.callback.WalletEventCallback;
import com.ixdenix.sdk.wallet.customer.security.TokenStore;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import okhttp3.Interceptor;

/**
 * Entry point of the Ixdenix Pay SDK.
 * It holds the network interceptor and the registered classes and callbacks,
 * and logs events and exceptions.
 */
public final class IxdenixPaySDK {

    private Class locationClass;
    private Class mfsClass;
    private Interceptor interceptor;
    /**
     * Static, so one analytics client is shared by every IxdenixPaySDK instance.
     */
    private static FirebaseAnalytics analytics;
    private static FirebaseCrashlytics crashlytics;
    /**
     * Holds the most recently constructed SDK; each new constructor call replaces it.
     */
    public static IxdenixPaySDK instance;


    /**
     * Constructs a new IxdenixPaySDK instance with the provided context and interceptor.
     *
     * @param context The application context.
     * @param interceptor An Interceptor instance to intercept outgoing API requests.
     */
    public IxdenixPaySDK(Context context, Interceptor interceptor) {
        this.interceptor = interceptor;
        // Assigned before TokenStore.init, so instance already points here even if init throws.
        instance = this;
        TokenStore.initialize(context);
    }

    /**
     * Logs a message to Firebase Crashlytics.
     *
     * @param msg The message to log.
     */
    public static void logMessage(String msg) {
        // Nothing is logged until setCrashlytics has supplied a client.
        if (null != crashlytics) {
            crashlytics.log(msg);
        }
    }

    /**
     * Logs an analytics event to Firebase Analytics.
     */
    public static void logEvent(String event, Bundle bundle) {
        logEventInternal(event, bundle, false);
    }

    public static void logEventInternal(String event, Bundle bundle, boolean isForceSend) {
        // Nothing is sent before setAnalytics has run, and any exception from logEvent is
        // swallowed, so tracking never fails the caller.
        try {
            if (analytics != null) {
                analytics.logEvent(event, bundle);
            }
        } catch (Exception e) {
            // analytics failures are ignored
        }
    }

    /**
     * Records a non-fatal exception to Firebase Crashlytics for later inspection.
     *
     * @param e The exception to record.
     */
    public static void recordException(Exception e) {
        // Nothing is recorded until setCrashlytics has supplied a client.
        if (null != crashlytics) {
            crashlytics.recordException(e);
        }
    }


    /**
     * Registers a callback for wallet events.
     */
    public IxdenixPaySDK addWalletEventCallback(WalletEventCallback walletEventCallback) {
        // Null callbacks are dropped rather than passed to TokenStore.
        if (null != walletEventCallback) {
            TokenStore.getInstance().addCallback(walletEventCallback);
        }
        return this;
    }

    /**
     * Request for the location data from application side
     */
    public interface LocationRequest {
        void request(LocationCallBack locationCallBack);
    }

    /**
     * Request for the mfs info from application side
     */
   public interface MfsInfoRequest{
        void request(MfsRequestCallBack mfsRequestCallBack);
    }


    /**
     * Receives latitude and longitude
     */
    public interface LocationCallBack {
        void onLocation(double latitude, double longitude);
    }

    /**
     * Receives mfs info
     */
    public interface MfsRequestCallBack {
        void onResponse(String mfsCode, String subCode);
    }

    /**
     * Stores the request in TokenStore; the SDK instance keeps no reference of its own.
     */
    public void requestLocation(LocationRequest locationCallBack) {
        TokenStore.getInstance().setLocationRequest(locationCallBack);
    }

    public void requestMfsInfo(MfsInfoRequest mfsInfoRequest) {
        TokenStore.getInstance().setMfsInfoRequest(mfsInfoRequest);
    }

    /**
     * @return the call interceptor
     */
    public Interceptor getInterceptor() {
        return this.interceptor;
    }

    /**
     * @return the registered location class
     */
    public Class getLocationClass() {
        return this.locationClass;
    }

    /**
     * @return the registered mfs class
     */
    public Class getMfsClass() {
        return this.mfsClass;
    }

    public void removeWalletEventCallback(WalletEventCallback walletEventCallback) {
        TokenStore.getInstance().removeCallback(walletEventCallback);
    }

    public IxdenixPaySDK setAnalytics(FirebaseAnalytics analytics) {
        // The first non-null client wins for all instances; later calls are ignored. A null
        // argument leaves the field unset, so a later call can still set it.
        if (null == IxdenixPaySDK.analytics) IxdenixPaySDK.analytics = analytics;
        return this;
    }

    public IxdenixPaySDK setCrashlytics(FirebaseCrashlytics crashlytics) {
        // The first non-null client wins for all instances; later calls are ignored.
        if (null == IxdenixPaySDK.crashlytics) IxdenixPaySDK.crashlytics = crashlytics;
        return this;
    }

    public IxdenixPaySDK setLocationClass(Class locationClass) {
        // Per instance, the first non-null class wins; later calls are ignored.
        if (null == this.locationClass) this.locationClass = locationClass;
        return this;
    }

    public IxdenixPaySDK setMfsClass(Class mfsClass) {
        if (null == this.mfsClass) this.mfsClass = mfsClass;
        return this;
    }

    /**
     * Source retention: the annotation is dropped at compile time and cannot be seen at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MfsChannelType {
    }
}
