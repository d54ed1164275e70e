/*
 * The suspended section of StatusData, holding only whether the driver is suspended.
 */
package com.ixdenix.driver.domain.entity.driverstatus

import com.google.gson.annotations.SerializedName

data class Suspended(
    @SerializedName("is_suspended")
    val isSuspended: Boolean
)
