/*
 * Backs KeyValueDataStore with Android SharedPreferences, storing objects as Gson JSON strings.
 * Every write goes through edit() and apply(), so the in-memory value changes at once and the disk
 * write happens asynchronously.
 */
package com.ixdenix.dakpeonsdk.data.local.datastore

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SharedPreferenceStorageImpl(private val sharedPreferences: SharedPreferences,
                                  private val gson: Gson) : KeyValueDataStore {

    fun getString(key: String): String {
        // A missing key yields an empty string, never null.
        return this.sharedPreferences.getString(key, "") ?: ""
    }

    fun putString2(key: String, value: String) {
        sharedPreferences.edit()
                .putString(key, value)
                .apply()
    }

    override fun remove2(key: String) {
        sharedPreferences.edit()
                .remove(key)
                .apply()
    }

    override fun putLong2(key: String, value: Long) {
        sharedPreferences.edit()
                .putLong(key, value)
                .apply()
    }

    override fun clear() {
        sharedPreferences.edit()
                .clear()
                .apply()
    }

    override fun getBoolean(key: String): Boolean {
        return sharedPreferences.getBoolean(key, false)
    }

    override fun getLong(key: String): Long {
        // A missing key reads as -1, which LocalStorageImpl's age check treats as long expired.
        return sharedPreferences.getLong(key, -1)
    }

    override fun putBoolean2(key: String, value: Boolean) {
        sharedPreferences.edit()
                .putBoolean(key, value)
                .apply()
    }

    override fun putObject(key: String, value: Any?) {
        // A null value deletes the key instead of storing JSON text.
        value?.let {
            putString2(key, Gson().toJson(value))
        } ?: remove2(key)
    }

    override fun getObject(key: String, typeToken: TypeToken<*>): Any? {
        // Parses the stored JSON into the type carried by the token; callers cast the untyped
        // result.
        return Gson().fromJson(getString(key), typeToken.type)
    }
}
