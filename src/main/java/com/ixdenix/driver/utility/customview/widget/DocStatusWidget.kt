/*
 * Shows a document status card. The layout is inflated once, callers set the title and message
 * from string resources, and pulseView plays a repeating scale animation on the whole widget.
 */
package com.ixdenix.driver.utility.customview.widget

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixdenix.driver.R

class DocStatusWidget(context: Context, attributeSet: AttributeSet?) :
    RelativeLayout(context, attributeSet) {

    init {
        val li = LayoutInflater.from(context)
        li.inflate(R.layout.widget_status_doc, this, true)
    }

    /**
     * Both arguments are string resource IDs passed to setText(Int), not raw text, so an ID that
     * doesn't resolve throws during resource lookup.
     */
    fun setStatusTexts(title: Int, message: Int) {
        findViewById<TextView>(R.id.txt_title).setText(title)
        findViewById<TextView>(R.id.txt_message).setText(message)
    }

    /** Draws attention to the widget: it swells slightly and settles back, three times. */
    fun pulseView() {
        ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat(SCALE_X, 1f, 1.05f),
            PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 1.05f)
        ).apply {
            // Each pass lasts 400 ms. One run plus 5 repeats makes 6 passes, so the full pulse
            // takes 2400 ms and scales between 1.0 and 1.05.
            duration = 400
            repeatCount = 5
            repeatMode = ObjectAnimator.REVERSE
            start()
        }
    }
}
