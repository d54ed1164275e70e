package com.ixdenix.driver.utility.customview

import android.app.AlertDialog
import android.content.Context
import android.widget.ProgressBar

/**
 * A dialog with a spinning wheel and one line of text, shown while a request runs.
 */
class WheelProgressDialog(context: Context) : AlertDialog(context) {

    init {
        setView(ProgressBar(context))
    }

    fun setTitleText(text: String) {
        setMessage(text)
    }
}
