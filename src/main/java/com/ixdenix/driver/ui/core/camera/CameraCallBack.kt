/*
 * Receives the outcomes of the photo capture, selection, retake and cancel steps.
 */
package com.ixdenix.driver.ui.core.camera

import android.net.Uri

interface CameraCallBack {
    fun onPhotoCaptured(uri: Uri?)
    fun onPhotoReturned(uri: Uri?)
    fun onRetake()
    fun onCancel()
}
