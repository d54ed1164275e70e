/*
 * Holds two pending-work flags, one for an API call and one for a wallet update, both false by
 * default. It opens the same "quest_pref" file as SettingsPreference, so its keys share one
 * namespace with those settings.
 */
package com.ixdenix.driver.common.preference

import android.content.Context

class ProfilePreference private constructor(context: Context?) {

    private val prefs = context!!.getSharedPreferences("quest_pref", Context.MODE_PRIVATE)


    companion object {
        var instance: ProfilePreference? = null
            get() = field

        fun getOrCreate(context: Context?): ProfilePreference = instance ?: ProfilePreference(context)
    }

    fun isApiCallNeeded() = prefs.getBoolean("is_api_call_needed", false)

    fun setApiCallNeeded(isApiCallNeeded: Boolean) {
        prefs.edit().putBoolean("is_api_call_needed", isApiCallNeeded).apply()
    }

    fun isWalletUpdateNeeded() = prefs.getBoolean("is_wallet_update_needed", false)

    fun setWalletUpdateNeeded(isWalletUpdateNeeded: Boolean) {
        prefs.edit().putBoolean("is_wallet_update_needed", isWalletUpdateNeeded)
                .apply()
    }

}
