/*
 * Keeps up to two recent preferred-destination zones as a JSON string list in the "pref_dest_pref"
 * file, plus an on/off flag. Each add reads the whole list, edits it and writes it back, so no
 * list is held in memory between calls.
 */
package com.ixdenix.driver.common.preference

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PreferredDestinationPreference private constructor(context: Context?) {

    private val prefs: SharedPreferences = context!!.getSharedPreferences("pref_dest_pref", Context.MODE_PRIVATE)

    companion object {

        var instance: PreferredDestinationPreference? = null
            get() = field

        fun getOrCreate(context: Context?): PreferredDestinationPreference = instance ?: PreferredDestinationPreference(context)
    }

    fun addPreferredLocation(zone: String) {
        val pDPlaces: ArrayList<String> = getRecentPreferredLocations()

        val gson = Gson()
        // A new location drops the oldest one once two are stored
        (if (pDPlaces.contains(zone)) {
            if (pDPlaces.indexOf(zone) == 0) {
                pDPlaces.removeFirst()
            } else {
                return
            }
        } else {
            if (pDPlaces.size > 1)
                pDPlaces.removeAt(0)
            pDPlaces.add(zone)
        }).let {
            // The if-expression's value passed to let is unused; this write runs after either
            // branch that does not return.
            prefs.edit()
                    .putString("preferred_loc_json", gson.toJson(pDPlaces))
                    .apply()
        }
    }

    fun getRecentPreferredLocations(): ArrayList<String> {
        val pDPlaces: String? = prefs.getString("preferred_loc_json", "[]")
        return Gson().fromJson(pDPlaces, object : TypeToken<ArrayList<String>>() {}.type)
    }


    fun clearPreferences() {
        prefs.edit().clear().apply()
    }

    fun isPdActive() = prefs.getBoolean("is_pd_active", false)

    fun setPdActive(isPdActive: Boolean) {
        prefs.edit().putBoolean("is_pd_active", isPdActive).apply()
    }

}
