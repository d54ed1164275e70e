/*
 * Produces the SessionTrayPrefMgr binding from a Context. The module method called is
 * provideSessionTrayPrefMgr, which differs from this factory's TrayPreferences name, so trace
 * construction through that method. The static provideTrayPreferences is the single point where
 * the module is invoked and its result null-checked.
 */
package com.ixdenix.driver.common.di.module;

import android.content.Context;

import com.ixdenix.driver.data.preferences.session.SessionTrayPrefMgr;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferenceModule_TrayPreferencesFactory implements Factory<SessionTrayPrefMgr> {
    private final PreferenceModule module;
    private final Provider<Context> contextProvider;

    public PreferenceModule_TrayPreferencesFactory(PreferenceModule module,
                                                   Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SessionTrayPrefMgr get() {
        // Each call fetches the Context from its provider and builds through the module again;
        // nothing is cached in this factory.
        return provideTrayPreferences(module, contextProvider.get());
    }

    public static PreferenceModule_TrayPreferencesFactory create(PreferenceModule module,
                                                                 Provider<Context> contextProvider) {
        return new PreferenceModule_TrayPreferencesFactory(module, contextProvider);
    }

    public static SessionTrayPrefMgr provideTrayPreferences(PreferenceModule module,
                                                            Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideSessionTrayPrefMgr(context));
    }
}
