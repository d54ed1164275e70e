/*
 * Gson-mapped fence: its color is a code for SurgeRoot.getColorName, alongside its polygon.
 */
package com.ixdenix.driver.domain.entity.hotzone

import com.google.gson.annotations.SerializedName

class SurgeFence(
        @SerializedName("color")
        val color: Int,
        @SerializedName("polygon")
        val polygon: Polygon?
)
