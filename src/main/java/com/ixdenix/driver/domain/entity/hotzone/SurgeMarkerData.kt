/*
 * Gson-mapped single marker: a coordinate list point, an id and a percentage value.
 */
package com.ixdenix.driver.domain.entity.hotzone

import com.google.gson.annotations.SerializedName

class SurgeMarkerData(
        @SerializedName("point")
        val point: List<Double>?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("percentage")
        val percentage: Long?
)
