/*
 * Fills itself with the widget_avoid_cash layout. The XML constructor and the one that takes a
 * default style attribute both call inflateLayout, so the content is the same whichever path
 * creates the widget.
 */
package com.ixdenix.driver.utility.customview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.ixdenix.driver.R

class AvoidCashWidget : RelativeLayout {

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflateLayout(context)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) {
        val li = LayoutInflater.from(context)
        li.inflate(R.layout.widget_avoid_cash, this, true)
    }


}
