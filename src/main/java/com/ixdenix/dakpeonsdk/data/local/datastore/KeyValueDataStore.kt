/*
 * Contract for a key-value store of booleans, longs and objects, where an object is read back
 * using a TypeToken naming its type.
 */
package com.ixdenix.dakpeonsdk.data.local.datastore

import com.google.gson.reflect.TypeToken

interface KeyValueDataStore {
    fun remove2(key: String)
    fun putLong2(key: String, value: Long)
    fun clear()
    fun getBoolean(key: String): Boolean
    fun getLong(key: String): Long
    fun putBoolean2(key: String, value: Boolean)
    fun putObject(key: String, value: Any?)
    fun getObject(key: String, typeToken: TypeToken<*>) : Any?
}
