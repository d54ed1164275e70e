/*
 * Gives the map fragment a minimum-size rule for camera bounds and a shared location-pin icon.
 * Every padded bounds animation in the fragment passes its bounds through expandBounds, so very
 * close points still leave some area on screen.
 */
package com.ixdenix.driver.utility.customap

import android.content.Context
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.ixdenix.driver.R
import com.ixdenix.driver.utility.getBitmapFromResource
import kotlin.math.abs

object MapUtils {
    /**
     * Measured in degrees of latitude or longitude.
     */
    private const val MIN_DISTANCE = 0.005

    /**
     * Widens bounds whose latitude (or else longitude) span is below [MIN_DISTANCE].
     */
    fun expandBounds(bounds: LatLngBounds): LatLngBounds {
        var newBounds: LatLngBounds = bounds
        val southwest = bounds.southwest
        val northeast = bounds.northeast
        // Spans are absolute differences, so the order of the corners does not make them negative.
        val distanceY = abs(southwest.latitude - northeast.latitude)
        val distanceX = abs(southwest.longitude - northeast.longitude)

        val isInsideLimit = distanceY < MIN_DISTANCE
        val isAdaptornaLimit = distanceX < MIN_DISTANCE

        if (isInsideLimit) {
            // Widens each side by the difference, which sets the span to exactly 2 × MIN_DISTANCE.
            // For example, a span of 0.002 gives a diff of 0.004 and a new span of 0.002 + 0.008 =
            // 0.010.
            val diff = MIN_DISTANCE - (distanceY / 2)
            val newSouth = LatLng(southwest.latitude - diff, southwest.longitude)
            val newNorth = LatLng(northeast.latitude + diff, northeast.longitude)
            newBounds = LatLngBounds(newSouth, newNorth)
        } else if (isAdaptornaLimit) {
            val diff = MIN_DISTANCE - (distanceX / 2)
            val newSouth = LatLng(southwest.latitude, southwest.longitude - diff)
            val newNorth = LatLng(northeast.latitude, northeast.longitude + diff)
            newBounds = LatLngBounds(newSouth, newNorth)
        }

        // Bounds that are already wide enough are returned unchanged.
        return newBounds
    }

    fun createBitmapDescriptor(context: Context): BitmapDescriptor {
        // Wraps the ic_location_pin bitmap as a map icon; a Context is required to load the
        // resource.
        return BitmapDescriptorFactory.fromBitmap(context.getBitmapFromResource(R.drawable.ic_location_pin))
    }
}
