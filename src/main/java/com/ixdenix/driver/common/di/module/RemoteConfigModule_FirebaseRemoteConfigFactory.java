/*
 * Supplies a FirebaseRemoteConfig built from a FirebaseRemoteConfigSettings value via
 * RemoteConfigModule.provideFirebaseRemoteConfig. The settings come from a provider.
 * RemoteConfigModule_FirebaseRemoteConfigSettingsFactory in this package offers that settings type
 * from the same module class. Nothing is stored between calls: each get() resolves the settings
 * and then asks the module.
 */
package com.ixdenix.driver.common.di.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigModule_FirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
    private final RemoteConfigModule module;
    /**
     * Read only inside get(), so the settings object is not needed when the factory is created.
     */
    private final Provider<FirebaseRemoteConfigSettings> settingsProvider;

    public RemoteConfigModule_FirebaseRemoteConfigFactory(RemoteConfigModule module,
                                                          Provider<FirebaseRemoteConfigSettings> settingsProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public FirebaseRemoteConfig get() {
        return provideFirebaseRemoteConfig(module, settingsProvider.get());
    }

    public static RemoteConfigModule_FirebaseRemoteConfigFactory create(RemoteConfigModule module,
                                                                        Provider<FirebaseRemoteConfigSettings> settingsProvider) {
        return new RemoteConfigModule_FirebaseRemoteConfigFactory(module, settingsProvider);
    }

    public static FirebaseRemoteConfig provideFirebaseRemoteConfig(RemoteConfigModule module,
                                                                          FirebaseRemoteConfigSettings settings) {
        // A null config from the module fails here with NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideFirebaseRemoteConfig(settings));
    }
}
