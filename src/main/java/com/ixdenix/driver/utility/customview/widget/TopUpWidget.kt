/*
 * Inflates the widget_top_up layout into itself and lets callers show or hide its label.
 */
package com.ixdenix.driver.utility.customview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixdenix.driver.R

class TopUpWidget : RelativeLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_top_up, this, true)
    }

    /**
     * GONE frees the label's space in the layout instead of leaving a gap, and the label is looked
     * up again on each call.
     */
    fun setLabelVisible(isVisible: Boolean) {
        findViewById<TextView>(R.id.tv_label).visibility = if (isVisible) VISIBLE else GONE
    }
}
