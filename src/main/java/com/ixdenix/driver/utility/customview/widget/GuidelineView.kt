/*
 * Renders a vertical list of HTML-formatted guideline rows below a fixed base layout. Rows come
 * from the guidelines XML attribute at construction or from setGuidelines later, and either way
 * renderGuidelines rebuilds them.
 */
package com.ixdenix.driver.utility.customview.widget

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.ixdenix.driver.R

class GuidelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var guidelines: Array<out CharSequence>? = null

    init {
        initAttributes(context, attrs, defStyleAttr, 0)
    }

    private fun initAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        orientation = VERTICAL
        inflate(context, R.layout.layout_guideline, this)
        // The typed array is recycled right after reading and before rendering. If the attribute
        // is absent, values is null and no rows are added at construction.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GuidelineView, defStyleAttr, defStyleRes)
        val values = typedArray.getTextArray(R.styleable.GuidelineView_guidelines)
        typedArray.recycle()
        if (values != null) {
            guidelines = values
            renderGuidelines()
        }
    }

    private fun renderGuidelines() {
        // The first child comes from the base layout; only the guideline rows are replaced
        if (childCount > 1) {
            // Example: with the base child and three rows, childCount is 4, and removeViews(1, 3)
            // leaves only the base child.
            removeViews(1, childCount - 1)
        }
        val inflater = LayoutInflater.from(context)
        // When guidelines is null, for example after setGuidelines(null), only the base
        // child remains.
        for (guideline in guidelines ?: return) {
            val textView =
                inflater.inflate(R.layout.guideline, this, false) as AppCompatTextView
            // FROM_HTML_MODE_COMPACT needs API 24 (N). Older devices use the single-argument
            // fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.text = Html.fromHtml(
                    guideline as String,
                    Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                textView.text = Html.fromHtml(guideline as String)
            }
            addView(textView)
        }
    }

    /**
     * An empty array, like null, leaves only the base child.
     */
    fun setGuidelines(guidelines: Array<String>?) {
        this.guidelines = guidelines
        renderGuidelines()
    }
}
