/*
 * Inflates the insurance layout on creation. setText then writes plain text into its txt_title
 * view, replacing whatever the layout set.
 */
package com.ixdenix.driver.utility.customview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixdenix.driver.R

class InsuranceWidget(context: Context, attributeSet: AttributeSet?) :
    RelativeLayout(context, attributeSet) {

    init {
        val li = LayoutInflater.from(context)
        li.inflate(R.layout.widget_insurance, this, true)
    }

    fun setText(text: String) {
        findViewById<TextView>(R.id.txt_title).text = text
    }
}
