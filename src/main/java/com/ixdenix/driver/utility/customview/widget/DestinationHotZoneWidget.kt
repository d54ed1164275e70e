/*
 * Inflates the destination_hot_zone_widget layout into itself from the init block, which runs for
 * its single context-and-attributes constructor.
 */
package com.ixdenix.driver.utility.customview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.ixdenix.driver.R

class DestinationHotZoneWidget(context: Context, attributeSet: AttributeSet?) :
    RelativeLayout(context, attributeSet) {

    init {
        val li = LayoutInflater.from(context)
        li.inflate(R.layout.destination_hot_zone_widget, this, true)
    }
}
