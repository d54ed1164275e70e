/*
 * Wraps RemoteConfigModule.provideRemoteConfigSettings() as a FirebaseRemoteConfigSettings binding
 * whose only input is the module itself. Its output is the type that
 * RemoteConfigModule_FirebaseRemoteConfigFactory reads from its settings provider.
 */
package com.ixdenix.driver.common.di.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigModule_FirebaseRemoteConfigSettingsFactory implements Factory<FirebaseRemoteConfigSettings> {
    private final RemoteConfigModule module;

    public RemoteConfigModule_FirebaseRemoteConfigSettingsFactory(RemoteConfigModule module) {
        this.module = module;
    }

    @Override
    public FirebaseRemoteConfigSettings get() {
        return provideFirebaseRemoteConfigSettings(module);
    }

    public static RemoteConfigModule_FirebaseRemoteConfigSettingsFactory create(
            RemoteConfigModule module) {
        return new RemoteConfigModule_FirebaseRemoteConfigSettingsFactory(module);
    }

    public static FirebaseRemoteConfigSettings provideFirebaseRemoteConfigSettings(
            RemoteConfigModule module) {
        // The module call takes no arguments, so each get() depends only on the module's state; a
        // null return raises NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideRemoteConfigSettings());
    }
}
