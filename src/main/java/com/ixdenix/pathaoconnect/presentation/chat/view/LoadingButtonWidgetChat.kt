/*
 * A RelativeLayout-based button that switches its label between a default text and a loading text
 * taken from XML attributes, and shows a progress bar while loading. It shows a disabled look by
 * halving the inner layout's alpha. It only changes how the button looks, so callers still set
 * isEnabled themselves, as the preset bottom sheet does next to each call.
 */
package com.ixdenix.pathaoconnect.presentation.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixdenix.pathaoconnect.R

/**
 * Custom reusable button widget with built-in loading state
 */
class LoadingButtonWidgetChat(
    context: Context,
    attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    private lateinit var parentLayout: RelativeLayout
    private lateinit var btnTv: TextView
    private lateinit var progressBar: ProgressBar

    /**
     * These resource defaults are assigned before init runs, then replaced in initViews by the
     * styleable values, which are null when an attribute is absent.
     */
    private var defaultText: String? = context.getString(R.string.t)
    private var loadingText: String? = context.getString(R.string.w)

    init {
        initViews(context, attrs)
    }

    private fun dimParent() {
        parentLayout.alpha = 0.5f
    }

    private fun restoreParent() {
        parentLayout.alpha = 1.0f
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        // Inflate the layout
        LayoutInflater.from(context).inflate(R.layout.z, this, true)

        parentLayout = findViewById(R.id.b0)
        btnTv = findViewById(R.id.i)
        progressBar = findViewById(R.id.n0)

        // Get attributes
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.b)

        defaultText = typedArray.getString(R.styleable.c)
        loadingText = typedArray.getString(R.styleable.d)

        // Set initial state
        btnTv.text = defaultText
        // The button starts dimmed, so it looks disabled until setEnabledState(true) or
        // showDefaultState restores full alpha.
        dimParent()

        // The TypedArray is recycled only after both texts have been copied into fields.
        typedArray.recycle()
    }

    fun setEnabledState(isEnabled: Boolean) {
        if (isEnabled) {
            restoreParent()
        } else {
            dimParent()
        }
    }

    fun showDefaultState() {
        btnTv.text = defaultText
        progressBar.visibility = View.GONE
        restoreParent()
    }

    /**
     * Loading also dims the button so it looks disabled; showDefaultState undoes the text, the
     * spinner and the alpha together.
     */
    fun showLoadingState() {
        btnTv.text = loadingText
        progressBar.visibility = View.VISIBLE
        dimParent()
    }
}
