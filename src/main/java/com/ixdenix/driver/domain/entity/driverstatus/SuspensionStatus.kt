package com.ixdenix.driver.domain.entity.driverstatus

import com.google.gson.annotations.SerializedName

/**
 * The suspension status response; its data is what the screens show.
 */
data class SuspensionStatus(
    @SerializedName("data") val data: SuspensionStatusData
)
