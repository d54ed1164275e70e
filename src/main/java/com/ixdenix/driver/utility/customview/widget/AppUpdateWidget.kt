/*
 * Inflates the widget_app_update layout into itself with attachToRoot true, so the layout's views
 * become children of this RelativeLayout.
 */
package com.ixdenix.driver.utility.customview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.ixdenix.driver.R

class AppUpdateWidget : RelativeLayout {
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val li = LayoutInflater.from(context)
        li.inflate(R.layout.widget_app_update, this, true)
    }
}
