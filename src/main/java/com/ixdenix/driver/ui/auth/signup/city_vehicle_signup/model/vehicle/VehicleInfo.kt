/*
 * Parcelable Gson model of one vehicle category from the vehicles array, each carrying its own
 * nested list of DriverTypeInfo entries.
 */
package com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.model.vehicle

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.domain.entity.LocalisedText
import kotlinx.parcelize.Parcelize

/**
 * The JSON key type maps to the string driverTypeString, unlike the numeric driverType ids inside
 * driverTypes.
 */
@Parcelize
data class VehicleInfo(

    @SerializedName("type")
    val driverTypeString: String,

    @SerializedName("driver_types")
    val driverTypes: ArrayList<DriverTypeInfo>,

    @SerializedName("img_url")
    val imgUrl: String,

    @SerializedName("name")
    val name: LocalisedText,

    ) : Parcelable
