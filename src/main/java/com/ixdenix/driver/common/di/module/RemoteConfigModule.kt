/*
 * Builds the Firebase Remote Config client and wraps it in RemoteConfigServiceImpl together with
 * Gson and the event tracker. The settings from provideRemoteConfigSettings are applied to the
 * client before the XML defaults are loaded and a fetch is started.
 */
package com.ixdenix.driver.common.di.module

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.ixdenix.driver.R
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import com.ixdenix.driver.utility.remote.RemoteConfigService
import com.ixdenix.driver.utility.remote.RemoteConfigServiceImpl
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit

@Module
class RemoteConfigModule {

    @Provides
    fun provideRemoteConfigSettings(): FirebaseRemoteConfigSettings {
        // TimeUnit.HOURS.toSeconds(12) gives 43200, so a fetch within 12 hours of the last
        // successful one is served from cached values.
        return FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(12))
            .build()
    }

    @Provides
    fun provideFirebaseRemoteConfig(firebaseRemoteConfigSettings: FirebaseRemoteConfigSettings): FirebaseRemoteConfig {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // These three calls return Tasks that are not awaited, so the client is returned before
        // they finish; fetched values apply only once fetchAndActivate completes.
        firebaseRemoteConfig.setConfigSettingsAsync(firebaseRemoteConfigSettings)
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_configuration)
        firebaseRemoteConfig.fetchAndActivate()
        return firebaseRemoteConfig
    }

    @Provides
    fun provideRemoteConfigService(
        firebaseRemoteConfig: FirebaseRemoteConfig,
        gson: Gson,
        appEventTracker: AppEventTracker
    ): RemoteConfigService {
       return RemoteConfigServiceImpl(firebaseRemoteConfig, gson, appEventTracker)
    }
}
