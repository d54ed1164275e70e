/*
 * Gson-mapped city entry with a numeric id and a localised name, made Parcelable so it can be
 * passed between Android components.
 */
package com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.model.city

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixdenix.driver.domain.entity.LocalisedText
import kotlinx.parcelize.Parcelize

@Parcelize
data class CityInfo(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: LocalisedText
) : Parcelable
