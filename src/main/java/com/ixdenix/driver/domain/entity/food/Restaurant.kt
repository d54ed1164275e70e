/*
 * Holds a restaurant's id, name, address, coordinates and phone, each filled from the JSON key
 * named in its SerializedName annotation, and can be passed between Android components as a
 * Parcelable.
 */
package com.ixdenix.driver.domain.entity.food

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Restaurant(

        @SerializedName("id")
        val id: String,

        @SerializedName("name")
        val name: String,

        @SerializedName("address")
        val address: String,

        @SerializedName("latitude")
        val latitude: Double,

        @SerializedName("longitude")
        val longitude: Double,

        @SerializedName("phone")
        val phone: String

): Parcelable
