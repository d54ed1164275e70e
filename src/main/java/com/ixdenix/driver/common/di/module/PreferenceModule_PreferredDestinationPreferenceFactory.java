/*
 * Supplies a PreferredDestinationPreference by passing a Context to
 * PreferenceModule.providePreferredDestinationPreference. The Context comes from a provider read
 * at each get(), so the factory can be created before any Context is available and needs one only
 * when an instance is requested. Each get() calls the module again; this class keeps no instance.
 */
package com.ixdenix.driver.common.di.module;

import android.content.Context;

import com.ixdenix.driver.common.preference.PreferredDestinationPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferenceModule_PreferredDestinationPreferenceFactory implements Factory<PreferredDestinationPreference> {
    private final PreferenceModule module;
    private final Provider<Context> contextProvider;

    public PreferenceModule_PreferredDestinationPreferenceFactory(PreferenceModule module,
                                                                  Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public PreferredDestinationPreference get() {
        // The Context is obtained before the module method runs, so a failure in the Context
        // provider stops creation before the module is touched.
        return providePreferredDestinationPreference(module, contextProvider.get());
    }

    public static PreferenceModule_PreferredDestinationPreferenceFactory create(PreferenceModule module,
                                                                                Provider<Context> contextProvider) {
        return new PreferenceModule_PreferredDestinationPreferenceFactory(module, contextProvider);
    }

    public static PreferredDestinationPreference providePreferredDestinationPreference(
            PreferenceModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.providePreferredDestinationPreference(context));
    }
}
