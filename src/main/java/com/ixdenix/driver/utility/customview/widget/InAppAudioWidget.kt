/*
 * Inflates the widget_common_audio_call layout, then sets its txt_message view to the in_app_call
 * string. This must come after inflation, because the view can only be found once the layout is
 * attached.
 */
package com.ixdenix.driver.utility.customview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixdenix.driver.R

class InAppAudioWidget : RelativeLayout {
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val li = LayoutInflater.from(context)
        li.inflate(R.layout.widget_common_audio_call, this, true)
        findViewById<TextView>(R.id.txt_message).setText(context.getString(R.string.in_app_call))
    }
}
