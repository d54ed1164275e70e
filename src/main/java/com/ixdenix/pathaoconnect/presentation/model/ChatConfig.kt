/*
 * Carries the settings of one chat session as a Parcelable value, so it can travel between Android
 * components inside an Intent or Bundle. The parcel constructor reads the fields back in exactly
 * the order writeToParcel writes them, and CREATOR passes each incoming parcel to that
 * constructor.
 */
package com.ixdenix.pathaoconnect.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class ChatConfig(
    val deviceId: String,
    val orderId: String,
    val serviceType: String,
    val language: String,
    val isUserApp: Boolean = true,
    val driverId: String? = null,
    val additionalNote: String? = null,
    val countryId: String? = null,
    val additionalNoteTime: Long? = 0,
    val isPhoneStatePermissionEnabled: Boolean = false
) : Parcelable {
    /**
     * The four leading strings are forced non-null with !!, so reading a parcel that holds null in
     * any of them throws; each boolean comes back true for any nonzero byte.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readByte() != 0.toByte()
    ) {
    }

    /**
     * Field order here must match the read order in the parcel constructor, so a new field has to
     * go into both at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeString(orderId)
        parcel.writeString(serviceType)
        parcel.writeString(language)
        parcel.writeByte(if (isUserApp) 1 else 0)
        parcel.writeString(driverId)
        parcel.writeString(additionalNote)
        parcel.writeString(countryId)
        // writeValue stores a type tag with the value, so a null additionalNoteTime survives and
        // is read back as null.
        parcel.writeValue(additionalNoteTime)
        parcel.writeByte(if (isPhoneStatePermissionEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatConfig> {
        override fun createFromParcel(parcel: Parcel): ChatConfig {
            return ChatConfig(parcel)
        }

        override fun newArray(size: Int): Array<ChatConfig?> {
            return arrayOfNulls(size)
        }
    }

}
