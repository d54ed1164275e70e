/*
 * Declares the two callbacks the map fragment uses: one for map readiness and one for
 * camera-movement events.
 */
package com.ixdenix.driver.utility.customap

interface MapCallBack {
    interface MapReadyCallBack {
        fun onMapReady()
    }

    interface MapCameraListener {
        fun onCameraIdle()
        fun onCameraMoveStarted(reason: Int)
        fun onCameraMoveCanceled()
        fun onCameraMove()
    }
}
