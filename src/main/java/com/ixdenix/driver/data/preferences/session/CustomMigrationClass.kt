package com.ixdenix.driver.data.preferences.session

import android.content.SharedPreferences
import net.grandcentrix.tray.TrayPreferences

/**
 * Moves one value from the old shared preferences into the tray module under trayKey, and removes
 * it from the shared preferences once it is stored.
 */
class CustomMigrationClass(
    private val sharedPreferences: SharedPreferences,
    private val sharedPreferencesKey: String,
    private val trayKey: String
) : TrayPreferences.Migration {

    override fun shouldMigrate(): Boolean = sharedPreferences.contains(sharedPreferencesKey)

    override fun getTrayKey(): String = trayKey

    override fun getData(): Any? = sharedPreferences.all[sharedPreferencesKey]

    override fun onPostMigrate() {
        sharedPreferences.edit().remove(sharedPreferencesKey).apply()
    }
}
