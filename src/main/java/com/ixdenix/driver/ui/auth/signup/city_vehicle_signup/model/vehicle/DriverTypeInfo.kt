/*
 * Parcelable Gson model of one driver type, nested in a vehicle's driver_types array.
 */
package com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.model.vehicle

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.domain.entity.LocalisedText
import kotlinx.parcelize.Parcelize

/**
 * The JSON key id lands in driverType; only note is nullable, and it is null when the key is
 * missing.
 */
@Parcelize
data class DriverTypeInfo(
    @SerializedName("id")
    val driverType: Int,

    @SerializedName("name")
    val name: LocalisedText,

    @SerializedName("note")
    val note: LocalisedText?

) :Parcelable
