/*
 * Gson-mapped hex cell: a color code resolved through SurgeRoot.getColorName, corner points and
 * center as coordinate lists, an id and a percentage.
 */
package com.ixdenix.driver.domain.entity.hotzone

import com.google.gson.annotations.SerializedName

class SurgeHex(
        @SerializedName("color")
        val color: Int,
        @SerializedName("points")
        val points: List<List<Double>>?,
        @SerializedName("centerPoint")
        val centerPoint: List<Double>?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("percentage")
        val percentage: Long?
)
