/*
 * Gson-mapped marker set tagged with a distance, which SurgeRoot.getMarkerForZoom matches to the
 * zoom level.
 */
package com.ixdenix.driver.domain.entity.hotzone

import com.google.gson.annotations.SerializedName

class SurgeMarker(
        @SerializedName("data")
        val data: List<SurgeMarkerData>?,
        @SerializedName("distance")
        val distance: Long?
)
