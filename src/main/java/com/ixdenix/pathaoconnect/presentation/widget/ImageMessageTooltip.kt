/*
 * A LinearLayout that inflates its tooltip layout into itself on construction and can give that
 * inflated root an end margin.
 */
package com.ixdenix.pathaoconnect.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ixdenix.pathaoconnect.databinding.ItemImageTooltipBinding

class ImageMessageTooltip(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private var binding = ItemImageTooltipBinding.inflate(LayoutInflater.from(context), this, true)

    fun applyEndMargin(isStart: Boolean, isEnd: Boolean) {
        try {

            // The margin is applied only when isEnd is true and isStart is false; in every other
            // case the layout params are left as they are.
            if (!isEnd || isStart) return
            val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // 8dp end margin converted to pixels
            layoutParams.setMargins(
                0,
                0,
                (8 * (resources.displayMetrics.densityDpi / 160.0f)).toInt(),
                0
            )
            // This replaces the root's existing params outright with wrap_content width and
            // height. For example, densityDpi 320 gives 8 × 2 = 16 px.
            binding.root.layoutParams = layoutParams
        } catch (e: Exception) {
        }
    }

}
