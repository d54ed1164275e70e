/*
 * Wraps the map of a SupportMapFragment and gives screens one place to style it, move its camera
 * and draw markers, polygons and polylines on it. onCreateView first sets up session and
 * markerUtil. setMapReadyCallBack then requests the map through getMapAsync. onMapReady configures
 * the map, stores it, sets mapReady, places the first camera view and then notifies the stored
 * callback. Until the map is stored, googleMap is null. The null-safe helpers then do nothing or
 * return null, and the helpers that use `!!` throw.
 */
package com.ixdenix.driver.utility.customap

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.ixdenix.driver.R
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.customap.MapCallBack.MapCameraListener
import com.ixdenix.driver.utility.customap.MapCallBack.MapReadyCallBack
import com.ixdenix.driver.utility.directionhelper.DirectionConverter

class CustomMapFragment : SupportMapFragment(), OnMapReadyCallback {

    /**
     * Notified at the end of every onMapReady; while null, readiness reaches no one.
     */
    private var mapReadyCallBack: MapReadyCallBack? = null
    /**
     * Null until onMapReady stores the map; every helper below depends on this being set.
     */
    private var googleMap: GoogleMap? = null

    /**
     * onMapReady reads the last known location and ride count from this, so onCreateView must have
     * run before the map is delivered.
     */
    private lateinit var session: Session
    /**
     * Set to true only in onMapReady and never reset here, so isMapReady tells whether a map has
     * been delivered.
     */
    private var mapReady = false
    private lateinit var markerUtil: MarkerUtil

    private fun notifyCameraIdle(mapCameraListener: MapCameraListener) {
        mapCameraListener.onCameraIdle()
    }

    private fun notifyCameraMoveStarted(mapCameraListener: MapCameraListener, reason: Int) {
        mapCameraListener.onCameraMoveStarted(reason)
    }

    private fun notifyCameraMoveCanceled(mapCameraListener: MapCameraListener) {
        mapCameraListener.onCameraMoveCanceled()
    }

    private fun notifyCameraMove(mapCameraListener: MapCameraListener) {
        mapCameraListener.onCameraMove()
    }

    /**
     * onMapReady and all the marker helpers read these two lateinit fields, so they must be set
     * before any of those run.
     */
    private fun initDependencies() {
        session = CommonTasks.getSession()
        markerUtil = MarkerUtil()
    }

    /**
     * A null location returns without moving. The Int zoom becomes a float and is held to the 6–18
     * range set in onMapReady, so 20 ends at 18.
     */
    fun moveCamera(latLng: LatLng?, zoomLevel: Int) {
        if (latLng == null) return
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel.toFloat()))
    }

    fun setOnMapLoadedCallback(mapLoadedCallback: GoogleMap.OnMapLoadedCallback?) {
        googleMap?.setOnMapLoadedCallback(mapLoadedCallback)
    }

    /**
     * Throws if called before onMapReady. Each call replaces all four camera listeners on the map,
     * so only the latest MapCameraListener gets events. The move-start reason is passed on
     * unchanged.
     */
    fun setCameraListener(mapCameraListener: MapCameraListener) {
        if (googleMap == null) throw RuntimeException("Google Map is not initialized")
        googleMap?.setOnCameraIdleListener { notifyCameraIdle(mapCameraListener) }
        googleMap?.setOnCameraMoveStartedListener { reason -> notifyCameraMoveStarted(mapCameraListener, reason) }
        googleMap?.setOnCameraMoveCanceledListener { notifyCameraMoveCanceled(mapCameraListener) }
        googleMap?.setOnCameraMoveListener { notifyCameraMove(mapCameraListener) }
    }

    /**
     * Adds up a marker to depict current location
     * @param currentLocation Location to show the marker
     * @return [Marker] on the map
     */
    fun addCurrentLocationMarker(currentLocation: LatLng?): Marker? {
        // Returns null before the map is ready. The location goes to MarkerUtil as given, and
        // MarkerUtil requires it to be non-null.
        return googleMap?.let {
            markerUtil.addCurrentLocationMarker(context, it, currentLocation)
        }
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Throws if the map is not ready. The padding moves the area that camera centering and
        // bounds fitting treat as visible.
        googleMap!!.setPadding(left, top, right, bottom)
    }

    fun setMapReadyCallBack(mapReadyCallBack: MapReadyCallBack?) {
        this.mapReadyCallBack = mapReadyCallBack

        // getMapAsync later calls onMapReady on this fragment. The callback is stored first so
        // that onMapReady can notify it. Each call makes a new request, so calling twice runs
        // onMapReady twice.
        getMapAsync(this)
    }

    fun setOnMarkerClickListener(onMarkerClickListener: GoogleMap.OnMarkerClickListener?) {
        // Unlike setOnMapClickListener, this throws instead of doing nothing when the map is not
        // ready.
        googleMap!!.setOnMarkerClickListener(onMarkerClickListener)
    }

    fun setOnMapClickListener(onMapClickListener: GoogleMap.OnMapClickListener?) {
        googleMap?.setOnMapClickListener(onMapClickListener)
    }

    /**
     * Puts a drop location marker on the passed location
     * @param destination Location to show the marker
     * @return [Marker] marker added on the map
     */
    fun addDestinationMarker(destination: LatLng): Marker? {
        return googleMap?.let {
            markerUtil.addDestinationMarker(context, it, destination)
        }
    }

    fun addFoodAcceptMarker(markerLatLng: LatLng?, labelResId: Int, label: String? = null): Marker? {
        // Returns null when either the map or the location is missing. A null or empty label hides
        // the title text.
        return googleMap?.let { map ->
            markerLatLng?.let {
                markerUtil.addFoodAcceptMarker(context, map, markerLatLng, labelResId, label)
            }
        }
    }

    fun addMarker(markerOptions: MarkerOptions?): Marker? {
        // Returns null when the options are null or the map is not ready; the same holds for
        // addPolygon.
        return markerOptions?.let {
            googleMap?.addMarker(markerOptions)
        }
    }

    fun addPolygon(polygonOption: PolygonOptions?): Polygon? {
        return polygonOption?.let {
            googleMap?.addPolygon(polygonOption)
        }
    }

    fun addRentalDestinationMarker(destinationLatLng: LatLng, destinationAddress: String): Marker? {
        return googleMap?.let {
            markerUtil.addRentalDestinationMarker(context, it, destinationLatLng, destinationAddress)
        }
    }

    fun addRentalPickUpMarker(pickUpLatLng: LatLng, pickUpAddress: String): Marker? {
        return googleMap?.let {
            markerUtil.addRentalPickUpMarker(context, it, pickUpLatLng, pickUpAddress)
        }
    }

    /**
     * Puts a pick up marker on the passed location
     * @param pickUpLoc Location to show the marker
     * @return [Marker] marker added on the map
     */
    fun addPickUpMarker(pickUpLoc: LatLng): Marker? {
        return googleMap?.let {
            markerUtil.addPickUpMarker(context, it, pickUpLoc)
        }
    }

    fun addStopMarker(stop: LatLng, infoText: String): Marker? {
        return googleMap?.let {
            markerUtil.addStopMarker(context, it, stop, infoText)
        }
    }

    /**
     * Style, zoom limits and UI switches are applied before the map is stored and the callback
     * runs, so callers always receive a configured map.
     */
    override fun onMapReady(googleMap: GoogleMap) {

        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style))
        // These preferences hold every later camera move between zoom 6 and 18.
        googleMap.setMinZoomPreference(6.0f)
        googleMap.setMaxZoomPreference(18.0f)

        googleMap.uiSettings.setCompassEnabled(false)
        googleMap.uiSettings.setMyLocationButtonEnabled(false)
        googleMap.uiSettings.setTiltGesturesEnabled(false)
        googleMap.uiSettings.setIndoorLevelPickerEnabled(false)
        googleMap.uiSettings.setMapToolbarEnabled(false)

        // The map is stored and the flag raised before the callback fires, so the callback can use
        // every helper on this fragment.
        this.googleMap = googleMap
        mapReady = true
        val lastKnownInfo = session.locationInfo
        val lat = lastKnownInfo.latitude
        val lng = lastKnownInfo.longitude
        // Only the latitude is checked, so a stored latitude of exactly 0.0 counts as having no
        // location. In that case a ride count of 1 or 2 picks one of two fixed centers at zoom 7.
        // Any other count leaves the camera at the map's default.
        if (lat == 0.0) {
            // No known location yet: fall back to a default area
            when (session.rideCount) {
                1 -> googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(23.7805733, 90.2792388), 7.0f))
                2 -> googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(26.660944, 87.280769), 7.0f))
            }
        } else {
            // With a known location, the camera centers on it at zoom 11.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 11.0f))
        }

        mapReadyCallBack?.onMapReady()
    }

    fun animateCameraToBounds(bounds: LatLngBounds) {

        try {
            // expandBounds first gives tight bounds, such as a single point, a minimum span. The
            // camera then fits them with 32 padding over 500 ms. Exceptions thrown while building
            // or running the update, for example when the map has no layout yet, are recorded
            // instead of thrown.
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(MapUtils.expandBounds(bounds), 32), 500, null)
        } catch (exp: Exception) {
            CommonTasks.eventTracker.recordException(exp)
        }

    }

    fun animateCameraToBoundsWithPadding(bounds: LatLngBounds, padding: Int) {
        try {
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(MapUtils.expandBounds(bounds), padding), 500, null)
        } catch (exp: Exception) {
            CommonTasks.eventTracker.recordException(exp)
        }

    }

    fun animateCameraToPoints(point1: LatLng?, point2: LatLng?) {

        // Returns without moving if either point is missing. Passing the same point twice gives a
        // zero span, which expandBounds widens.
        if (point1 == null || point2 == null) return

        try {
            val latlngBound = LatLngBounds.Builder()
            latlngBound.include(point1)
            latlngBound.include(point2)
            // The `!!` sits inside the try, so an unready map ends up in the catch and is only
            // printed.
            googleMap!!.animateCamera(CameraUpdateFactory.newLatLngBounds(MapUtils.expandBounds(latlngBound.build()), 32), 500, null)
        } catch (exp: Exception) {
            exp.printStackTrace()
        }

    }

    fun animateCameraToPointsWithPadding(point1: LatLng?, point2: LatLng?, padding: Int) {
        if (point1 == null || point2 == null) return

        try {
            val latlngBound = LatLngBounds.Builder()
            latlngBound.include(point1)
            latlngBound.include(point2)
            googleMap!!.animateCamera(CameraUpdateFactory.newLatLngBounds(MapUtils.expandBounds(latlngBound.build()), padding), 500, null)
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    /**
     * Unlike the other bounds helpers, this one neither widens the bounds nor catches exceptions.
     * The explicit size lets the update be built before the map view has a size of its own.
     */
    fun animateCameraToBoundsWithSize(startLatLng: LatLng, endLatLng: LatLng, width: Int, height: Int, padding: Int) {

        val locationBounds = LatLngBounds.Builder()
                .include(startLatLng)
                .include(endLatLng)
                .build()
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(locationBounds, height, width, padding))
    }

    fun animateCameraToBuilderBounds(latlngBound: LatLngBounds.Builder) {

        try {
            // Builder.build throws when nothing was included; that exception is caught and printed
            // along with any camera failure.
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(MapUtils.expandBounds(latlngBound.build()), 32), 500, null)
        } catch (exp: Exception) {
            exp.printStackTrace()
        }

    }

    fun clearMap() {
        // Throws before the map is ready. Otherwise it removes every marker, polygon and polyline,
        // including those added through the helpers here.
        googleMap!!.clear()
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        // Runs before the superclass creates the map view, so the dependencies exist before the
        // map can be delivered.
        initDependencies()
        val view = super.onCreateView(layoutInflater, viewGroup, bundle)
        return view
    }

    fun disableUiGestures() {
        // Only rotate and zoom gestures are turned off; scrolling still works. Does nothing before
        // the map is ready.
        googleMap?.uiSettings?.setRotateGesturesEnabled(false)
        googleMap?.uiSettings?.setZoomGesturesEnabled(false)
    }

    /**
     * Draw polyline
     */
    fun drawEncodedPolyline(encodedPolyline: String): Polyline {
        // Decodes the encoded path into points and draws them as a semi-transparent black line.
        // Throws if the map is not ready.
        return googleMap!!.addPolyline(DirectionConverter.buildPolylineOptions(requireContext(),
            DirectionConverter.decodePolyline(encodedPolyline) as ArrayList<LatLng>, 5, Color.parseColor("#AA000000")))
    }

    /**
     * Draw polyline
     */
    fun drawPolyline(directionPositionList: ArrayList<LatLng>): Polyline {
        return googleMap!!.addPolyline(DirectionConverter.buildPolylineOptions(requireContext(),
            directionPositionList, 5, Color.parseColor("#AA000000")))
    }

    fun getCameraTarget(): LatLng? {
        // Null before the map is ready, whereas getCameraZoom throws in the same case.
        return googleMap?.cameraPosition?.target
    }

    fun getCameraZoom(): Float {
        return googleMap!!.cameraPosition.zoom
    }

    fun getGoogleMap(): GoogleMap? {
        return googleMap
    }

    fun isMapReady(): Boolean {
        return mapReady
    }

    fun animateToLatLng(latLng: LatLng) {
        googleMap?.animateCamera(CameraUpdateFactory.newLatLng(latLng))
    }

    /**
     * Same null and zoom rules as moveCamera, but the camera animates instead of jumping.
     */
    fun animateCamera(latLng: LatLng?, zoom: Int) {
        if (latLng == null) return
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom.toFloat()))
    }

    fun animateCameraWithCallback(latLng: LatLng?, zoom: Int, callbackLis: GoogleMap.CancelableCallback?) {
        if (latLng == null) return
        // The callback is told when the animation finishes or is cancelled. It is never called if
        // latLng is null or the map is not ready.
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom.toFloat()), callbackLis)
    }

    companion object {
        fun newInstance() = CustomMapFragment()
    }

}
