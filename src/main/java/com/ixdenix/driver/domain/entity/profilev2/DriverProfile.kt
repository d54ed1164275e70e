package com.ixdenix.driver.domain.entity.profilev2

import com.google.gson.annotations.SerializedName

/**
 * The driver's profile as the profile endpoint returns it; callers read it as data or profileData.
 */
data class DriverProfile(
    @field:SerializedName("data")
    val data: ProfileData
) {
    val profileData: ProfileData
        get() = data

    fun profileData(): ProfileData = data
}
