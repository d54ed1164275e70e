package com.ixdenix.driver.utility.customview

import android.content.Context
import android.util.AttributeSet

/**
 * The progress ring under the name the referred-people row's layout gives it.
 */
class CircularProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CustomCircularProgressBar(context, attrs)
