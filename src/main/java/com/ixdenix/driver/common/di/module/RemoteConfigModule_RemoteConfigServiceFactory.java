/*
 * Creates a RemoteConfigService by calling RemoteConfigModule.provideRemoteConfigService with a
 * FirebaseRemoteConfig, a Gson instance and an AppEventTracker. This package also has factories
 * for FirebaseRemoteConfig, built from FirebaseRemoteConfigSettings, and for those settings, which
 * take no inputs. The constructor and create() only capture providers. All three dependencies are
 * resolved when get() runs and passed, in the same order, to the static
 * provideRemoteConfigService.
 */
package com.ixdenix.driver.common.di.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker;
import com.ixdenix.driver.utility.remote.RemoteConfigService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigModule_RemoteConfigServiceFactory
        implements Factory<RemoteConfigService> {
    private final RemoteConfigModule module;
    private final Provider<FirebaseRemoteConfig> configProvider;
    private final Provider<Gson> gsonProvider;
    /**
     * Source of the AppEventTracker passed to the module; it is read once per get() call, after
     * the config and Gson providers.
     */
    private final Provider<AppEventTracker> trackerProvider;

    public RemoteConfigModule_RemoteConfigServiceFactory(RemoteConfigModule module,
                                                         Provider<FirebaseRemoteConfig> configProvider,
                                                         Provider<Gson> gsonProvider,
                                                         Provider<AppEventTracker> trackerProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.gsonProvider = gsonProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public RemoteConfigService get() {
        return provideRemoteConfigService(module, configProvider.get(), gsonProvider.get(),
                trackerProvider.get());
    }

    public static RemoteConfigModule_RemoteConfigServiceFactory create(RemoteConfigModule module,
                                                                       Provider<FirebaseRemoteConfig> configProvider, Provider<Gson> gsonProvider,
                                                                       Provider<AppEventTracker> trackerProvider) {
        return new RemoteConfigModule_RemoteConfigServiceFactory(module, configProvider, gsonProvider,
                trackerProvider);
    }

    public static RemoteConfigService provideRemoteConfigService(RemoteConfigModule module,
                                                                        FirebaseRemoteConfig config, Gson gson, AppEventTracker tracker) {
        // Rejects a null service with NullPointerException, so injection sites never see null from
        // this binding.
        return Preconditions.checkNotNullFromProvides(module.provideRemoteConfigService(config, gson, tracker));
    }
}
