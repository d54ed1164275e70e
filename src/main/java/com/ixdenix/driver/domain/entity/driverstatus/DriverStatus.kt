package com.ixdenix.driver.domain.entity.driverstatus

import com.google.gson.annotations.SerializedName

/**
 * The driver status response (v2/identity/status); routing reads its data.
 */
data class DriverStatus(
    @SerializedName("data") val data: StatusData
)
