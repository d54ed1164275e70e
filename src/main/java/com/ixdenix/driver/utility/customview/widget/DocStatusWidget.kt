package com.ixdenix.driver.utility.customview.widget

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
     * Both arguments are string resource IDs, not text. setText(Int) resolves them and throws on
     * an unknown ID.
     */
    fun setStatusTexts(title: Int, message: Int) {
        findViewById<TextView>(R.id.txt_title).setText(title)
        findViewById<TextView>(R.id.txt_message).setText(message)
    }
}
