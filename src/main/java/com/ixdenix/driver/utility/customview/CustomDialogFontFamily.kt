package com.ixdenix.driver.utility.customview

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The app's alert dialog builder: an AlertDialog.Builder, optionally with a dialog theme.
 */
class CustomDialogFontFamily @JvmOverloads constructor(
    context: Context,
    themeResId: Int = 0
) : AlertDialog.Builder(context, themeResId)
