/*
 * Ride report notification payload with a requested flag, a reason and the device model, each
 * nullable and serialized by Gson.
 */
package com.ixdenix.driver.domain.entity.reconcile

import com.google.gson.annotations.SerializedName

class RideReportNotifyRequest {
    @SerializedName("requested")
    var requested: Boolean? = null

    @SerializedName("reason")
    var reason: String? = null

    @SerializedName("device_model")
    var deviceModel: String? = null
}
