/*
 * A LinearLayout that fills itself with layout `s` when constructed and adds no further behavior.
 */
package com.ixdenix.pathaoconnect.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.ixdenix.pathaoconnect.R

class PresetMessageTooltip(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) {
        // Passing this as the root attaches the inflated views directly as children.
        View.inflate(
            context,
            R.layout.s,
            this
        )
    }
}
