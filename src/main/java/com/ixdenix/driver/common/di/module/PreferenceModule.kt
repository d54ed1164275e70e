/*
 * Supplies the session store and three SharedPreferences-backed preference objects to the Dagger
 * graph. The session is built as a TrayPrefImpl from the tray manager, Gson and
 * SettingsPreference, so resolving it also runs provideSessionTrayPrefMgr and
 * provideSettingsPreference. No provider here has a scope annotation, so Dagger calls it again for
 * each injection.
 */
package com.ixdenix.driver.common.di.module

import android.content.Context
import com.google.gson.Gson
import com.ixdenix.driver.common.preference.PreferredDestinationPreference
import com.ixdenix.driver.common.preference.ProfilePreference
import com.ixdenix.driver.common.preference.SettingsPreference
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.data.preferences.session.SessionTrayPrefMgr
import com.ixdenix.driver.data.preferences.session.TrayPrefImpl
import dagger.Module
import dagger.Provides

@Module
class PreferenceModule {

    @Provides
    fun provideSessionTrayPrefMgr(context: Context) = SessionTrayPrefMgr(context)

    @Provides
    fun provideSession(
            trayPreferences: SessionTrayPrefMgr,
            gson: Gson,
            settingsPreference: SettingsPreference
    ): Session = TrayPrefImpl(trayPreferences, gson, settingsPreference)

    /**
     * Each preference object comes from its class's getOrCreate factory, because each class keeps
     * its constructor private.
     */
    @Provides
    fun provideProfilePreference(context: Context): ProfilePreference = ProfilePreference.getOrCreate(context)

    @Provides
    fun providePreferredDestinationPreference(context: Context): PreferredDestinationPreference = PreferredDestinationPreference.getOrCreate(context)

    @Provides
    fun provideSettingsPreference(context: Context): SettingsPreference = SettingsPreference.getOrCreate(context)
}
