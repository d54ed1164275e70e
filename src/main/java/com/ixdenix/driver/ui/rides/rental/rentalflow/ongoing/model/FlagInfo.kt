/*
 * Parcelable Gson model of a flag state, read from is_flagged, with an optional accompanying
 * message.
 */
package com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class FlagInfo(
    @SerializedName("is_flagged")
    val _isFlagged: Boolean,
    @SerializedName("message")
    val message: String?
) : Parcelable {
    fun isFlagCleared(): Boolean {
        return false
    }
}
