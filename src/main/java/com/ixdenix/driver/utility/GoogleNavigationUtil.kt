/*
 * Hands navigation off to the Google Maps app. openNavigation sends a google.navigation intent to
 * a single point, adding walking mode for walk-type drivers. openNavigationWithStops sends a
 * directions URL with origin, destination and waypoints. Both pin the intent to the Maps package
 * and check that it resolves. Both show a toast when Maps is absent or any exception is thrown,
 * and record the exception.
 */
package com.ixdenix.driver.utility

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.DriverType

object GoogleNavigationUtil {

    /**
     * Opens Google Maps with turn-by-turn navigation to the destination LatLng.
     */
    fun openNavigation(context: Context?, destLatLng: LatLng?) {
        try {
            if (context == null || destLatLng == null) {
                CommonTasks.showToast(context, 2131952195)
                return
            }

            val destination = "${destLatLng.latitude},${destLatLng.longitude}"
            // For latitude 23.8 and longitude 90.4 this gives google.navigation:q=23.8,90.4, and a
            // walk driver gets &mode=w appended.
            var uri = "google.navigation:q=$destination"

            // Walking drivers get walking directions
            val session = CommonTasks.getAppComponent().session()
            if (DriverType.isWalk(session.driverType)) {
                uri += "&mode=w"
            }

            val googleNavUri = Uri.parse(uri)
            val googleNavIntent = Intent(Intent.ACTION_VIEW, googleNavUri)
            // With the package set, no other app can take the intent, so resolveActivity returns
            // null unless the Maps app can handle it.
            googleNavIntent.setPackage("com.google.android.apps.maps")

            if (googleNavIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(googleNavIntent)
            } else {
                CommonTasks.showToast(context, R.string.google_map_is_not_installed)
            }
        } catch (e: Exception) {
            CommonTasks.getAppComponent().appEventTracker().recordException(e)
            CommonTasks.showToast(context, 2131952651)
        }
    }

    /**
     * Builds a multi-stop URL (origin, destination, waypoints) so Google Maps shows the full route.
     */
    fun openNavigationWithStops(context: Context?, startLatLng: LatLng, destinationLatLng: LatLng, stoppages: ArrayList<LatLng>) {
        // A null context returns silently, with no toast, unlike openNavigation.
        if (context == null) return
        try {
            val originParam = "&origin=${startLatLng.latitude},${startLatLng.longitude}"
            val destParam = "&destination=${destinationLatLng.latitude},${destinationLatLng.longitude}"
            val stopParams = StringBuilder("&waypoints=")
            stoppages.forEachIndexed { i, stop ->
                if (i > 0) stopParams.append("%7C")
                stopParams.append(stop.latitude).append(",").append(stop.longitude)
            }
            val uri = "https://www.google.com/maps/dir/?api=1&travelmode=driving&dir_action=navigate$originParam$destParam$stopParams"
            val googleNavUri = Uri.parse(uri)
            val googleNavIntent = Intent(Intent.ACTION_VIEW, googleNavUri)
            googleNavIntent.setPackage("com.google.android.apps.maps")
            if (googleNavIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(googleNavIntent)
            } else {
                CommonTasks.showToast(context, R.string.google_map_is_not_installed)
            }
        } catch (e: Exception) {
            CommonTasks.getAppComponent().appEventTracker().recordException(e)
            CommonTasks.showToast(context, 2131952651)
        }
    }
}
