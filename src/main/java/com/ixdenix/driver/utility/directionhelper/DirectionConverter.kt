/*
 * Turns route data into map geometry. It decodes encoded polyline strings into LatLng lists,
 * flattens steps into a single point path, and wraps a point list in geodesic PolylineOptions.
 * Leg.getPoints calls stepsToPoints for each leg that Direction.getSteps walks.
 */
package com.ixdenix.driver.utility.directionhelper

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import com.ixdenix.driver.utility.dpToPxInt

object DirectionConverter {

    fun buildPolylineOptions(
        context : Context,
        locationList: ArrayList<LatLng>,
        polylineWidth : Int,
        col:Int): PolylineOptions {
        // The width is given in dp and converted to pixels, and points are added in list order.
        val polylineOptions = PolylineOptions()
            .width(context.dpToPxInt(polylineWidth).toFloat())
            .color(col)
            .geodesic(true)
        for (location in locationList) {
            polylineOptions.add(location)
        }
        return polylineOptions
    }

    fun decodePolyline(encoded: String): List<LatLng> {
        val decodedPath = ArrayList<LatLng>()
        var index = 0
        val len = encoded.length
        var lat = 0
        var lng = 0
        // Each character minus 63 yields a chunk whose low five bits are stacked from the least
        // significant end, and bit 0x20 marks that another chunk follows. An odd result is
        // negative: 3 gives (1).inv() = -2, while 4 gives 2. Each value is a delta added to the
        // running lat or lng, and the sum is divided by 100000. A string that ends partway through
        // a value runs the index past the end and throws.
        while (index < len) {
            var result = 0
            var shift = 0
            var b: Int
            do {
                b = encoded[index++].code - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            val dlat = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lat += dlat
            shift = 0
            result = 0
            do {
                b = encoded[index++].code - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            val dlng = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lng += dlng
            decodedPath.add(
                LatLng(
                    lat / 100000.0, lng / 100000.0
                )
            )
        }
        return decodedPath
    }

    fun stepsToPoints(steps: List<Step>?): ArrayList<LatLng> {
        val points = ArrayList<LatLng>()
        if (!steps.isNullOrEmpty()) {
            for (step in steps) {
                addStepPoints(step, points)
            }
        }
        return points
    }

    /**
     * A step with no polyline points still adds its start and end coordinates.
     */
    private fun addStepPoints(step: Step, points: ArrayList<LatLng>) {
        points.add(step.startLocation.toLatLng())
        val polyline = step.polyline
        val polylinePoints = polyline?.points
        if (!polylinePoints.isNullOrEmpty()) {
            for (point in polylinePoints) {
                points.add(point)
            }
        }
        points.add(step.endLocation.toLatLng())
    }

}
