/*
 * Callbacks that the capture and selection fragments send to their host activity.
 */
package com.ixdenix.pathaoconnect.presentation.imagepicker

import android.net.Uri

interface CameraCallBack {
    fun onConfirm(uri: Uri?)
    fun onPhotoCaptured(uri: Uri?, lensFacing: Int)
    fun onRetake()
    fun onCancel()
}
