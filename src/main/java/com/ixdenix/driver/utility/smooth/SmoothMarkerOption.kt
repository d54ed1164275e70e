/*
 * Collects a position, text and anchor mode through chained setters and builds a SmoothMarker.
 */
package com.ixdenix.driver.utility.smooth

import com.google.android.gms.maps.model.LatLng

class SmoothMarkerOption(private val position: LatLng) {
    private var infoText: String? = null
    private var anchorMode = 0

    fun setInfoText(infoText: String?): SmoothMarkerOption {
        this.infoText = infoText
        return this
    }

    fun setAnchorMode(@SmoothMarker.MarkerPositionFlag anchorMode: Int): SmoothMarkerOption {
        this.anchorMode = anchorMode
        return this
    }

    /**
     * Calling build before setInfoText with a non-null text throws NullPointerException.
     */
    fun build(): SmoothMarker {
        return SmoothMarker(position, infoText!!, anchorMode)
    }
}
