/*
 * Parcelable Gson row of a fare receipt with a title, a value and a type; value_color is optional.
 */
package com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class DynamicFareReceipt(
    @SerializedName("title")
    val title: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("value_color")
    val valueColor: String?,
) : Parcelable {
    /**
     * The empty companion object lets companion extension functions be declared on this type.
     */
    companion object
}
