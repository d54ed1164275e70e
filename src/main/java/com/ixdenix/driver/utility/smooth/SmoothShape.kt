/*
 * Holds a shape's outer points and holes and decides whether to draw it. draw skips a shape whose
 * point bounds do not overlap the visible region and otherwise hands off to the subclass's
 * drawShape.
 */
package com.ixdenix.driver.utility.smooth

import android.content.Context
import android.graphics.Bitmap
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLngBounds

abstract class SmoothShape(pointsList: List<PolygonPoint>?) {

    val points = ArrayList<PolygonPoint>()
    val holes = ArrayList<ArrayList<PolygonPoint>>()

    // get bounds of polygon
    val bounds: LatLngBounds?
        get() {
            // A shape with no points has no bounds, and then draw skips it.
            if (points.isEmpty()) return null
            val bounds = LatLngBounds.Builder()
            for (point in points) {
                bounds.include(point.position)
            }
            return bounds.build()
        }

    init {
        // A null list throws NullPointerException; addPoint skips null points inside it.
        for (point in pointsList!!) {
            addPoint(point)
        }
    }

    // check if current bounds overlap targetBounds
    private fun intersects(targetBounds: LatLngBounds): Boolean {
        val pointBounds = bounds ?: return false
        // Overlap is strict, so a shape that only touches the visible edge is not drawn. Example:
        // visible longitudes 10 to 20 and a shape spanning 20 to 25 give 20 > 20, which is false.
        return SmoothUtils.overlaps(
            targetBounds.southwest.longitude, targetBounds.southwest.latitude,
            targetBounds.northeast.longitude, targetBounds.northeast.latitude,
            pointBounds.southwest.longitude, pointBounds.southwest.latitude,
            pointBounds.northeast.longitude, pointBounds.northeast.latitude
        )
    }

    fun addPoint(point: PolygonPoint?): SmoothShape {
        if (point == null) return this
        points.add(point)
        return this
    }

    fun draw(context: Context?, bitmap: Bitmap?, projection: Projection?) {
        if (bitmap == null || projection == null) {
            // SmoothLayer.drawOnBitmap catches this and reports the draw as failed.
            throw IllegalStateException("Bitmap and Projection cannot be null")
        }
        val bounds = projection.visibleRegion.latLngBounds
        if (intersects(bounds)) {
            drawShape(context, bitmap, projection)
        }
    }

    protected abstract fun drawShape(context: Context?, bitmap: Bitmap?, projection: Projection?)
}
