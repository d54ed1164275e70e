/*
 * Tracks device rotation while enabled and keeps the fragment's current ImageCapture target
 * rotation in step, so each capture is tagged with the current device orientation.
 */
package com.ixdenix.pathaoconnect.presentation.imagepicker

import android.view.OrientationEventListener
import android.view.Surface
import androidx.fragment.app.FragmentActivity

internal class CaptureOrientationListener(
    private val fragment: CaptureFragment,
    activity: FragmentActivity,
) : OrientationEventListener(activity) {
    override fun onOrientationChanged(orientation: Int) {
        // Unknown readings, such as when the device lies flat, leave the last rotation in place.
        if (orientation == ORIENTATION_UNKNOWN) return
        // Map the device orientation in degrees to a capture rotation
        val rotation =
            when (orientation) {
                in 45 until 135 -> Surface.ROTATION_270
                in 135 until 225 -> Surface.ROTATION_180
                in 225 until 315 -> Surface.ROTATION_90
                else -> Surface.ROTATION_0
            }
        // imageCapture is null before the camera is bound, so early readings are ignored. For
        // example, 100° falls in 45 until 135 and gives ROTATION_270.
        fragment.imageCapture?.targetRotation = rotation
    }
}
