/*
 * Keeps the onboarding flag in the app's default SharedPreferences behind a lazily created,
 * process-wide singleton. The flag reads true until markOnBoardingSeen writes false.
 */
package com.ixdenix.sdk.topup.data

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

class TopUpPreferenceImpl private constructor() : TopUpPreference {
    private lateinit var sharedPreferences: SharedPreferences

    companion object {
        @Volatile
        private var instance: TopUpPreferenceImpl? = null

        /**
         * The first Context binds the preferences, and later calls return that instance whatever
         * Context they pass. The instance is published only after sharedPreferences is set, so
         * other threads never see it uninitialised.
         */
        fun instanceFor(context: Context): TopUpPreferenceImpl =
            instance ?: synchronized(this) {
                instance ?: TopUpPreferenceImpl().apply {
                    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
                    instance = this
                }
            }
    }

    private fun readBoolean(
        key: String,
        default: Boolean,
    ): Boolean = sharedPreferences.getBoolean(key, default)

    private fun writeBoolean(
        key: String,
        value: Boolean,
    ) {
        // apply() updates memory at once and writes to disk later, so a following
        // shouldShowOnBoarding already sees the new value.
        sharedPreferences
            .edit()
            .putBoolean(key, value)
            .apply()
    }

    override fun shouldShowOnBoarding(): Boolean = readBoolean("key_show_on_boarding", true)

    override fun markOnBoardingSeen() {
        writeBoolean("key_show_on_boarding", false)
    }

    override fun resetOnBoarding() {
    }
}
