/*
 * Parcelable Gson model of a location: lat and lng coordinates, a required address line and an
 * optional full_address, exposed as optionalAddress.
 */
package com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressInfo(
    @SerializedName("lat")
    val latitude: Double,

    @SerializedName("lng")
    val longitude: Double,

    @SerializedName("address")
    val address: String,

    @SerializedName("full_address")
    val optionalAddress: String?,
) : Parcelable
