/*
 * Holds a driver's identity details from JSON: name, number, city, country id, driver type, and
 * suspension and verification flags.
 */
package com.ixdenix.driver.domain.entity.profilev2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Date of birth and profile picture are the only nullable fields, and every property is val, so
 * changes need copy().
 */
@Parcelize
data class Profile(
    @SerializedName("city") val city: String,
    @SerializedName("country_id") val countryId: Int,
    @SerializedName("date_of_birth") val dateOfBirth: String?,
    @SerializedName("driver_type") val driverType: Int,
    @SerializedName("is_suspended") val isSuspended: Boolean,
    @SerializedName("is_verified") val isVerified: Boolean,
    @SerializedName("name") val name: String,
    @SerializedName("number") val number: String,
    @SerializedName("profile_pic") val profilePic: String?
) : Parcelable
