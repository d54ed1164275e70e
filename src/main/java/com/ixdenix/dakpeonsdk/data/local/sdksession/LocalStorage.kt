/*
 * Contract for the SDK session cache: a fetched flag, the saved popup entity, single-popup removal
 * and a full wipe.
 */
package com.ixdenix.dakpeonsdk.data.local.sdksession

import com.ixdenix.dakpeonsdk.data.entity.PopupEntity

interface LocalStorage {

    fun setDataAlreadyFetched(value: Boolean)

    fun savePopupEntity(value: PopupEntity?)

    fun isDataAlreadyFetched(): Boolean

    fun clear()

    fun removePopUp(popUpKey: String, id: Long)

    fun getPopupEntity(): PopupEntity?

}
