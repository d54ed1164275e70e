/*
 * Draws map shapes and info markers into one view-sized bitmap away from the main thread, then
 * shows that bitmap on the map. Callers fill the primary or secondary shape list and the marker
 * list, then call refresh with a level. refresh takes the projection, draws the chosen shapes and
 * then every marker on the IO scheduler, and on the main scheduler places or updates the overlay.
 * The bitmap, the overlay and the pending draw are shared between calls.
 */
package com.ixdenix.driver.utility.smooth

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.maps.android.SphericalUtil
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.scheduler.ScheduleProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Custom class to show polygons and markers on map.
 * They are drawn on a bitmap which is shown as a GroundOverlay.
 * A Builder is used to configure and create SmoothLayer.
 */
class SmoothLayer private constructor(
    private val view: View,
    private val map: GoogleMap,
    private val scheduleProvider: ScheduleProvider
) {

    /**
     * These shapes are drawn when refresh gets PRIMARY; secondaryShapes is used for every other
     * level.
     */
    private val primaryShapes = ArrayList<SmoothShape>()
    private val secondaryShapes = ArrayList<SmoothShape>()
    private val markers = ArrayList<SmoothMarker>()

    /**
     * Reused between refreshes while the view size is unchanged; null makes the next draw allocate
     * a new one.
     */
    private var bitmap: Bitmap? = null
    private var groundOverlay: GroundOverlay? = null
    private var refreshDisposable: Disposable? = null

    /**
     * The overlay is placed by target, width and bearing only, so it matches the drawn screen
     * image only while the camera stays untilted.
     */
    init {
        map.uiSettings.setTiltGesturesEnabled(false)
    }

    /**
     * Builder class for configuring SmoothLayer.
     */
    class Builder(
        private val view: View,
        private val map: GoogleMap,
        private val scheduleProvider: ScheduleProvider
    ) {
        fun build(): SmoothLayer {
            return SmoothLayer(view, map, scheduleProvider)
        }
    }

    fun addPrimaryShape(shape: SmoothShape) {
        primaryShapes.add(shape)
    }

    fun addMarker(marker: SmoothMarker?) {
        marker?.let { markers.add(it) }
    }

    fun addSecondaryShape(shape: SmoothShape) {
        secondaryShapes.add(shape)
    }

    fun clearAll() {
        secondaryShapes.clear()
        primaryShapes.clear()
        markers.clear()
        clearOverlay()
    }

    fun clearMarkers() {
        markers.clear()
    }

    fun clearOverlay() {
        groundOverlay?.remove()
        groundOverlay = null
    }

    fun cancelRefresh() {
        if (refreshDisposable?.isDisposed == false) {
            refreshDisposable?.dispose()
        }
    }

    /**
     * Only the value PRIMARY selects primaryShapes; any other value, such as 2, draws
     * secondaryShapes. A pending draw is disposed so its result never reaches the overlay. The
     * bitmap is dropped so the new draw allocates a fresh one instead of erasing the old.
     */
    fun refresh(@DrawLevel level: Int) {
        if (refreshDisposable?.isDisposed == false) {
            refreshDisposable?.dispose()
            bitmap = null
        }
        // Read on the calling thread before subscribeOn moves the draw to the IO scheduler, so the
        // bitmap is drawn against this camera snapshot.
        val projection = map.projection
        refreshDisposable = buildDrawSingle(
            projection, if (level == PRIMARY) primaryShapes else secondaryShapes)
            .subscribeOn(scheduleProvider.ioScheduler)
            .observeOn(scheduleProvider.mainScheduler)
            .subscribe(Consumer<Boolean> {
                // False means drawOnBitmap caught an exception, so the existing overlay is left
                // unchanged.
                if (it) {
                    drawGroundOverlay(map.projection)
                }
            }, Consumer<Throwable> { t ->
                CommonTasks.getEventTracker().recordException(t)
            })
    }

    // build single to draw the polygon and markers on the bitmap
    private fun buildDrawSingle(projection: Projection, shapeToDrawList: List<SmoothShape>): Single<Boolean> {
        return Single.fromCallable { drawOnBitmap(projection, shapeToDrawList) }
    }

    // draw ground overlay by using the bitmap where the poylgon and markers are drawn
    private fun drawGroundOverlay(projection: Projection) {
        // The overlay width is the ground distance in meters across the near edge of the visible
        // region, so the image spans the view width and its height follows the bitmap's aspect
        // ratio. Example: a near edge 1200 m across gives a 1200 m wide image centred on the
        // camera target.
        val bitmap = bitmap ?: return
        val center = map.cameraPosition
        val altitude = SphericalUtil.computeDistanceBetween(
            projection.visibleRegion.nearLeft, projection.visibleRegion.nearRight
        ).toFloat()
        if (groundOverlay == null) {
            val options = GroundOverlayOptions()
                .image(BitmapDescriptorFactory.fromBitmap(bitmap))
                .position(center.target, altitude)
                .bearing(center.bearing)
            groundOverlay = map.addGroundOverlay(options)
        } else {
            groundOverlay?.setImage(BitmapDescriptorFactory.fromBitmap(bitmap))
            groundOverlay?.position = center.target
            groundOverlay?.setDimensions(altitude)
            groundOverlay?.bearing = center.bearing
        }
    }

    // draw the shapes on bitmap
    private fun drawShapes(bitmap: Bitmap?, projection: Projection, shapes: List<SmoothShape>) {
        shapes.forEach { shape ->
            shape.draw(view.context, bitmap, projection)
        }
    }

    // draw the markers on bitmap
    private fun drawMarkers(
        markers: List<SmoothMarker>,
        context: Context,
        bitmap: Bitmap?,
        projection: Projection
    ) {
        // Only markers whose anchor coordinate lies inside the visible bounds are drawn, so a
        // marker just off screen is skipped even if its icon would reach into view.
        markers.forEach { marker ->
            if (projection.visibleRegion.latLngBounds.contains(marker.position)) {
                bitmap?.let { nonNullBitmap ->
                    marker.draw(context, nonNullBitmap, projection)
                }
            }
        }
    }

    // Make sure bitmap is created and sized same as current view bitmap
    private fun ensureBitmap() {
        // A null bitmap compares as unequal, so the first call creates one; an unchanged size only
        // clears the old pixels to transparent. A view with zero width or height makes
        // createBitmap throw, which drawOnBitmap reports as false.
        if (bitmap?.width != view.width || bitmap?.height != view.height) {
            bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        } else {
            bitmap?.eraseColor(Color.TRANSPARENT)
        }
    }

    @SuppressWarnings("TooGenericExceptionCaught")
    private fun drawOnBitmap(
        projection: Projection,
        shapeToDrawList: List<SmoothShape>
    ): Boolean {
        var success = false
        // Any exception while sizing or drawing, including SmoothShape.draw rejecting a null
        // bitmap, ends the draw as false.
        try {
            ensureBitmap()
            drawShapes(bitmap, projection, shapeToDrawList)
            drawMarkers(markers, view.context, bitmap, projection)
            success = true
        } catch (e: Exception) {
            // a failed draw is reported as false
        }
        return success
    }

    companion object {
        const val PRIMARY = 1
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class DrawLevel
}
