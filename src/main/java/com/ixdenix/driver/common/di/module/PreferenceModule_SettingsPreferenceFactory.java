/*
 * Yields a SettingsPreference by handing a Context to PreferenceModule.provideSettingsPreference.
 * get() and the static provideSettingsPreference are two entry points to the same call. The first
 * resolves the Context from the stored provider; the second takes one supplied by the caller.
 */
package com.ixdenix.driver.common.di.module;

import android.content.Context;

import com.ixdenix.driver.common.preference.SettingsPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferenceModule_SettingsPreferenceFactory implements Factory<SettingsPreference> {
    private final PreferenceModule module;
    private final Provider<Context> contextProvider;

    public PreferenceModule_SettingsPreferenceFactory(PreferenceModule module,
                                                      Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SettingsPreference get() {
        return provideSettingsPreference(module, contextProvider.get());
    }

    public static PreferenceModule_SettingsPreferenceFactory create(PreferenceModule module,
                                                                    Provider<Context> contextProvider) {
        return new PreferenceModule_SettingsPreferenceFactory(module, contextProvider);
    }

    public static SettingsPreference provideSettingsPreference(PreferenceModule module,
                                                               Context context) {
        // Enforces the non-null contract of the binding: a null from the module throws
        // NullPointerException here. Consumers reached through this path therefore never receive a
        // null SettingsPreference.
        return Preconditions.checkNotNullFromProvides(module.provideSettingsPreference(context));
    }
}
