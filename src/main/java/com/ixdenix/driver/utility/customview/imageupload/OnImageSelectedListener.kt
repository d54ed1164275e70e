package com.ixdenix.driver.utility.customview.imageupload

import android.net.Uri

/**
 * Receives the image picked in ImageOptionFragment.
 */
interface OnImageSelectedListener {
    fun onImageSelected(imageUri: Uri)
}
