/*
 * Gson-mapped surge response holding hex cells, fences, per-distance marker sets, a color table
 * and a refresh interval in seconds. Hex and fence colors are integer codes that getColorName
 * resolves through a lazily built SparseArray cache. getMarkerForZoom chooses which marker set to
 * draw for a map zoom.
 */
package com.ixdenix.driver.domain.entity.hotzone

import android.util.SparseArray
import com.google.gson.annotations.SerializedName

class SurgeRoot(
        @SerializedName("has_changed")
        var hasChanged: Boolean?,
        @SerializedName("hash")
        var hash: String?,
        @SerializedName("refresh")
        var refresh: Long,
        @SerializedName("hex")
        var hex: List<SurgeHex>?,
        @SerializedName("fence")
        var fence: List<SurgeFence>?,
        @SerializedName("marker")
        var markers: List<SurgeMarker>?,
        @SerializedName("color")
        var colors: List<SurgeColor>?
) {

    /**
     * Refresh arrives in seconds, so 60 gives 60000 ms.
     */
    fun getRefreshMillis() = refresh * 1000

    /**
     * Transient, so Gson skips it; it stays null until the first lookup.
     */
    @Transient
    private var colorMap: SparseArray<String>? = null

    fun getColorName(code: Int): String? {
        if (colorMap == null) {
            colorMap = SparseArray()
            // Requires colors to be non-null on the first call; with a duplicate code, the last
            // color stays.
            colors!!.forEach {
                colorMap?.append(it.code, it.color)
            }
        }
        return colorMap?.get(code)
    }

    // Picks the marker set whose distance matches the zoom level band
    fun getMarkerForZoom(zoomLevel: Float): SurgeMarker? {
        // The first marker in list order that fits the zoom band wins; zoom 12 needs 3000, and
        // zoom below 9 or above 15.2 returns null.
        markers?.forEach { marker ->
            if (zoomLevel >= 9f && zoomLevel < 11f) {
                if (marker.distance == 6000L) {
                    return marker
                }
            }
            if (zoomLevel >= 11f && zoomLevel < 13f) {
                if (marker.distance == 3000L) {
                    return marker
                }
            }
            if (zoomLevel.toDouble() >= 13.0 && zoomLevel.toDouble() <= 14.0) {
                if (marker.distance == 1000L) {
                    return marker
                }
            }
            if (zoomLevel > 14f && zoomLevel.toDouble() <= 15.2) {
                if (marker.distance == 500L) {
                    return marker
                }
            }
        }
        return null
    }
}
