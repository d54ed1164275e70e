/*
 * Builds a new pay SDK per injection from the app Context and attaches the Firebase analytics and
 * crashlytics instances through chained setters.
 */
package com.ixdenix.driver.common.di.module

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixdenix.devly.Devly
import com.ixdenix.sdk.wallet.customer.IxdenixPaySDK

import dagger.Module
import dagger.Provides

@Module
class PaySdkModule {

    @Provides
    fun getIxdenixPaySDK(context: Context, firebaseAnalytics: FirebaseAnalytics, firebaseCrashlytics: FirebaseCrashlytics, devly: Devly) : IxdenixPaySDK{
        return IxdenixPaySDK(context, null).setAnalytics(firebaseAnalytics).setCrashlytics(firebaseCrashlytics)
    }
}
