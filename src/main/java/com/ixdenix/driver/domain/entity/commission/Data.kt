/*
 * Commission info parsed from JSON, pairing a rate with its source.
 */
package com.ixdenix.driver.domain.entity.commission

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("commission_rate") val rate: Int,
    @SerializedName("source") val source: Source,
) {
    /**
     * Labels rate as commissionRate, matching the JSON key rather than the property name.
     */
    override fun toString(): String {
        return "Data(commissionRate=$rate, source=$source)"
    }
}
