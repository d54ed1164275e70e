/*
 * Creates an IxdenixPaySDK by handing four collaborators to PaySdkModule.getIxdenixPaySDK: an
 * Android Context, FirebaseAnalytics, FirebaseCrashlytics and Devly. The constructor only stores
 * the module and the four providers, so no dependency is resolved until get(). get() pulls each
 * value and forwards them to the static provideIxdenixPaySDK. That static method is the only place
 * the module is invoked, so the instance path and direct static callers share the same null check.
 */
package com.ixdenix.driver.common.di.module;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixdenix.devly.Devly;
import com.ixdenix.sdk.wallet.customer.IxdenixPaySDK;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaySdkModule_IxdenixPaySDKFactory implements Factory<IxdenixPaySDK> {
    private final PaySdkModule module;
    private final Provider<Context> contextProvider;
    private final Provider<FirebaseAnalytics> analyticsProvider;
    private final Provider<FirebaseCrashlytics> crashlyticsProvider;
    /**
     * Lazy source of the Devly instance; like the other providers it is read once per get() call.
     */
    private final Provider<Devly> devlyProvider;

    public PaySdkModule_IxdenixPaySDKFactory(PaySdkModule module, Provider<Context> contextProvider,
                                            Provider<FirebaseAnalytics> analyticsProvider, Provider<FirebaseCrashlytics> crashlyticsProvider,
                                            Provider<Devly> devlyProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.analyticsProvider = analyticsProvider;
        this.crashlyticsProvider = crashlyticsProvider;
        this.devlyProvider = devlyProvider;
    }

    @Override
    public IxdenixPaySDK get() {
        // Providers are read left to right: context, analytics, crashlytics, then devly. If one
        // throws, the later ones are not requested and no SDK is built.
        return provideIxdenixPaySDK(module, contextProvider.get(), analyticsProvider.get(), crashlyticsProvider.get(), devlyProvider.get());
    }

    public static PaySdkModule_IxdenixPaySDKFactory create(PaySdkModule module,
                                                          Provider<Context> contextProvider, Provider<FirebaseAnalytics> analyticsProvider, Provider<FirebaseCrashlytics> crashlyticsProvider,
                                                          Provider<Devly> devlyProvider) {
        return new PaySdkModule_IxdenixPaySDKFactory(module, contextProvider, analyticsProvider, crashlyticsProvider, devlyProvider);
    }

    /**
     * Parameter order must match module.getIxdenixPaySDK; all four types differ, so a swap fails to
     * compile rather than passing the wrong object.
     */
    public static IxdenixPaySDK provideIxdenixPaySDK(PaySdkModule module, Context context,
                                                   FirebaseAnalytics analytics, FirebaseCrashlytics crashlytics, Devly devly) {
        return Preconditions.checkNotNullFromProvides(module.getIxdenixPaySDK(context, analytics, crashlytics, devly));
    }
}
