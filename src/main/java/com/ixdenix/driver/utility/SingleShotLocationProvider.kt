package com.ixdenix.driver.utility

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener

object SingleShotLocationProvider {

    interface LocationCallback {
        fun onLocationReceived(location: Location?)
    }

    /**
     * Fetches a location once from the fused location provider and invokes [callback] with the result.
     * Does nothing when [context] is null.
     */
    @SuppressLint("MissingPermission")
    fun requestSingleLocation(context: Context?, callback: LocationCallback) {
        if (context == null) return
        // The permission lint is suppressed, so callers must hold location permission before
        // calling.
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        // A failed task invokes the callback with null, and a success may
        // still deliver a null location.
        fusedLocationClient.lastLocation.addOnSuccessListener(OnSuccessListener { location: Location? ->
            callback.onLocationReceived(location)
        }).addOnFailureListener { callback.onLocationReceived(null) }
    }
}
