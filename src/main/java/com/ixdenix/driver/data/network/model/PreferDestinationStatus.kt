/*
 * Describes preferred destination eligibility: eligibility and global flags, zone id and names,
 * plus limit, remaining and rides counts that stay 0 when their keys are absent.
 */
package com.ixdenix.driver.data.network.model

import com.google.gson.annotations.SerializedName

class PreferDestinationStatus {

    @SerializedName("eligibility")
    val isEligibility: Boolean = false

    @SerializedName("global")
    val isGlobal: Boolean = false

    @SerializedName("zone_id")
    val zoneId: Int? = null

    @SerializedName("local_zone_name")
    private val localZoneName: String? = null

    @SerializedName("limit")
    val limit = 0

    @SerializedName("remaining")
    val remaining = 0

    @SerializedName("rides")
    val rides = 0

    @SerializedName("zone_name")
    val zoneName: String? = null
}
