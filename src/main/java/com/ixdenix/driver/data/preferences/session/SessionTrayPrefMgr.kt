/*
 * Provides a Tray-backed preference store for session data that, when the library first creates
 * it, carries over entries from the app's default shared preferences. onCreate hands off to
 * migrateEntries, which walks the old entries, saves a fixed set of flag keys found as "1"/"0"
 * back through CommonTasks.saveDefaultPreference, and then passes each usable key to migrate.
 * hasSession reads from the migrated store afterwards.
 */
package com.ixdenix.driver.data.preferences.session

import android.content.Context
import android.preference.PreferenceManager
import android.text.TextUtils

import com.ixdenix.driver.utility.CommonTasks

import net.grandcentrix.tray.TrayPreferences

class SessionTrayPrefMgr(context: Context) : TrayPreferences(context, TrayPrefImpl::class.java.simpleName, 1) {

    /**
     * Tray calls onCreate once, when this module's storage is first created at the version given
     * in the constructor, so the migration runs a single time.
     */
    override fun onCreate(version: Int) {
        super.onCreate(version)
        migrateEntries()
    }

    // Copies the default shared preferences into the tray storage, turning "1"/"0" flags into "true"/"false"
    private fun migrateEntries() {

        val oldPersistentSharedPref = PreferenceManager.getDefaultSharedPreferences(context)

        // The loop runs over a HashMap copy of the entries, so it walks a fixed snapshot even
        // while preferences are saved during it.
        for ((key, value) in HashMap(oldPersistentSharedPref.all)) {
            // An entry is skipped here only when both its key and its value are null.
            if (key == null && value == null) {
                continue
            }

            val keyString = "$key"

            if (TextUtils.isEmpty(keyString)) {
                continue
            }

            // Only these flag keys get the "1"/"0" conversion, matched case-insensitively.
            if (keyString.equals("is_logged_in", ignoreCase = true) ||
                    keyString.equals("changing language", ignoreCase = true) ||
                    keyString.equals("has rides", ignoreCase = true) ||
                    keyString.equals("has pending rides", ignoreCase = true) ||
                    keyString.equals("is gcm registered", ignoreCase = true) ||
                    keyString.equals("is ride_controller_activity", ignoreCase = true) ||
                    keyString.equals("has pending mart", ignoreCase = true) ||
                    keyString.equals("has schedule", ignoreCase = true) ||
                    keyString.equals("has_active_parcel", ignoreCase = true) ||
                    keyString.equals("food_req_active", ignoreCase = true)) {

                // Only the exact strings "1" and "0" are converted, so a stored Int 1 or any other
                // value is left untouched.
                if (value == "1") {
                    CommonTasks.saveDefaultPreference(context, keyString, "true")
                } else if (value == "0") {
                    CommonTasks.saveDefaultPreference(context, keyString, "false")
                }

            }

            val oldSharedPref = PreferenceManager.getDefaultSharedPreferences(context)
            // Every entry that gets this far is handed to migrate, flag key or not, with the same
            // key string passed for both arguments.
            migrate(CustomMigrationClass(oldSharedPref, "$key", "$key"))
        }
    }

    /** A session is stored once a login has saved its access token. */
    fun hasSession(): Boolean = getString("login access token", "").isNullOrEmpty().not()
}
