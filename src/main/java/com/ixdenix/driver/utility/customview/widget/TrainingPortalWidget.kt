/*
 * Inflates the static widget_training_portal layout into itself and exposes no further behaviour.
 */
package com.ixdenix.driver.utility.customview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.ixdenix.driver.R

class TrainingPortalWidget : RelativeLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_training_portal, this, true)
    }
}
