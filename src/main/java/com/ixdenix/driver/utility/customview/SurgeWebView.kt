/*
 * A WebView whose constructors all pass the superclass a context built from an empty Configuration
 * instead of the caller's own context.
 */
package com.ixdenix.driver.utility.customview

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.webkit.WebView

class SurgeWebView : WebView {

    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(createConfigurationContext(context), attr, defStyle)

    constructor(context: Context) : super(createConfigurationContext(context))

    companion object {

        // Create a Configuration context and pass in an empty Configuration.
        fun createConfigurationContext(context: Context): Context =
            context.createConfigurationContext(Configuration())
    }

    /**
     * Used when inflating from XML with attributes; it makes the same context substitution as the
     * other constructors.
     */
    constructor(context: Context, attr: AttributeSet?) : super(createConfigurationContext(context), attr)
}
