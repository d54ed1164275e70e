/*
 * Inflates the covid checklist layout and lets callers recolour the background of its
 * click_covid_check_list view by tinting a drawable with a colour resource.
 */
package com.ixdenix.driver.utility.customview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeCompat
import com.ixdenix.driver.R
import com.ixdenix.driver.utility.tintDrawable

class CovidChecklistWidget : RelativeLayout {
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        val li = LayoutInflater.from(context)
        li.inflate(R.layout.widget_covid_checklist, this, true)
    }

    /**
     * Loads covid_check_background on each call and passes it to tintDrawable with SRC_IN, so the
     * colour takes the drawable's shape, then sets it on the inner view. If getDrawable returns
     * null, the background is set to null.
     */
    fun setWidgetBackgroundColor(@ColorRes colorRes: Int) {
        val drawable = ContextCompat.getDrawable(context, R.drawable.covid_check_background)
        drawable?.apply { tintDrawable(drawable, context, colorRes, BlendModeCompat.SRC_IN) }
        findViewById<RelativeLayout>(R.id.click_covid_check_list).background = drawable
    }
}
