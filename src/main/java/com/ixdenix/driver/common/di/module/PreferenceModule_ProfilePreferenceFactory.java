/*
 * Provides ProfilePreference instances built by PreferenceModule.provideProfilePreference from a
 * Context. That Context is fetched lazily from its provider on each get() call, and nothing is
 * cached between calls.
 */
package com.ixdenix.driver.common.di.module;

import android.content.Context;

import com.ixdenix.driver.common.preference.ProfilePreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferenceModule_ProfilePreferenceFactory implements Factory<ProfilePreference> {
    private final PreferenceModule module;
    /**
     * Held as a Provider rather than a Context so the factory can be built before the Context
     * binding is resolved.
     */
    private final Provider<Context> contextProvider;

    public PreferenceModule_ProfilePreferenceFactory(PreferenceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ProfilePreference get() {
        return provideProfilePreference(module, contextProvider.get());
    }

    public static PreferenceModule_ProfilePreferenceFactory create(PreferenceModule module,
                                                                   Provider<Context> contextProvider) {
        return new PreferenceModule_ProfilePreferenceFactory(module, contextProvider);
    }

    public static ProfilePreference provideProfilePreference(PreferenceModule module, Context context) {
        // A null result from the module is rejected here with a NullPointerException rather than
        // being injected.
        return Preconditions.checkNotNullFromProvides(module.provideProfilePreference(context));
    }
}
