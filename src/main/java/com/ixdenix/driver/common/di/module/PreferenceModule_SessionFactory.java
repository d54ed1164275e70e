/*
 * Assembles a Session from three dependencies through PreferenceModule.provideSession: a
 * SessionTrayPrefMgr, a Gson instance and a SettingsPreference. Only providers are stored, so each
 * get() asks all three for a value and then calls the module. That gives a fresh module call per
 * get() unless the module or an outer provider reuses a Session. SessionTrayPrefMgr and
 * SettingsPreference also have factories in this package, each built from a Context.
 */
package com.ixdenix.driver.common.di.module;

import com.google.gson.Gson;
import com.ixdenix.driver.common.preference.SettingsPreference;
import com.ixdenix.driver.data.preferences.session.Session;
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
public final class PreferenceModule_SessionFactory implements Factory<Session> {
    private final PreferenceModule module;
    private final Provider<SessionTrayPrefMgr> trayPrefMgrProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<SettingsPreference> settingsPreferenceProvider;

    public PreferenceModule_SessionFactory(PreferenceModule module,
                                           Provider<SessionTrayPrefMgr> trayPrefMgrProvider, Provider<Gson> gsonProvider,
                                           Provider<SettingsPreference> settingsPreferenceProvider) {
        this.module = module;
        this.trayPrefMgrProvider = trayPrefMgrProvider;
        this.gsonProvider = gsonProvider;
        this.settingsPreferenceProvider = settingsPreferenceProvider;
    }

    @Override
    public Session get() {
        // The three providers are read left to right before the module runs. An exception from any
        // of them aborts the call with no Session built.
        return provideSession(module, trayPrefMgrProvider.get(), gsonProvider.get(), settingsPreferenceProvider.get());
    }

    public static PreferenceModule_SessionFactory create(PreferenceModule module,
                                                         Provider<SessionTrayPrefMgr> trayPrefMgrProvider, Provider<Gson> gsonProvider,
                                                         Provider<SettingsPreference> settingsPreferenceProvider) {
        return new PreferenceModule_SessionFactory(module, trayPrefMgrProvider, gsonProvider, settingsPreferenceProvider);
    }

    public static Session provideSession(PreferenceModule module, SessionTrayPrefMgr trayPrefMgr,
                                         Gson gson, SettingsPreference settingsPreference) {
        return Preconditions.checkNotNullFromProvides(module.provideSession(trayPrefMgr, gson, settingsPreference));
    }
}
