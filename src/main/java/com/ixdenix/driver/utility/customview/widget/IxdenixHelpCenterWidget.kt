/*
 * Inflates the widget_ixdenix_help_center layout into itself in its init block and adds no further
 * behaviour or state.
 */
package com.ixdenix.driver.utility.customview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.ixdenix.driver.R

class IxdenixHelpCenterWidget(context: Context, attributeSet: AttributeSet?) :
    RelativeLayout(context, attributeSet) {
    init {
        val li = LayoutInflater.from(context)
        li.inflate(R.layout.widget_ixdenix_help_center, this, true)
    }
}
