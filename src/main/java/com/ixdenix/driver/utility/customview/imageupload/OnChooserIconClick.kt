package com.ixdenix.driver.utility.customview.imageupload

/**
 * Told when the image upload card is tapped while it is editable.
 */
fun interface OnChooserIconClick {
    fun onClick()
}
