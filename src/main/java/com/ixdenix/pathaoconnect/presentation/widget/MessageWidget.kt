/*
 * Draws one chat bubble that shows either a hint panel (firstLayout) or a message panel
 * (secondLayout), styled by whether the bubble is incoming. Each constructor inflates the binding
 * before reading the `f` attribute of styleable `e`, and reading it ends by styling the hint
 * panel. showMessageView switches to the hint panel and restyles it, while setMessage fills in the
 * text and time, switches to the message panel and colors it.
 */
package com.ixdenix.pathaoconnect.presentation.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.ixdenix.pathaoconnect.R
import com.ixdenix.pathaoconnect.databinding.WidgetMessageBinding
import com.ixdenix.pathaoconnect.domain.entity.ChatMessage
import com.ixdenix.pathaoconnect.utils.formatTimestamp

class MessageWidget : RelativeLayout {

    /**
     * Stays true when the XML sets no `f` attribute.
     */
    private var isIncoming = true
    /**
     * White, used only for outgoing text and the icon tint.
     */
    private val tintColor = Color.parseColor("#FFFFFF")

    /**
     * Assigned first in each constructor, because reading attributes styles views through it.
     */
    private lateinit var binding: WidgetMessageBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = WidgetMessageBinding.inflate(LayoutInflater.from(context), this, true)
        // applyAttributes itself calls readAttributes, so attributes are read and the bubble
        // styled twice during construction.
        applyAttributes(context, attrs)
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = WidgetMessageBinding.inflate(LayoutInflater.from(context), this, true)
        applyAttributes(context, attrs)
        readAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.e)
        // Only attributes actually present in the XML are visited, so a missing `f` leaves
        // isIncoming unchanged.
        for (i in 0 until typedArray.indexCount) {
            val index = typedArray.getIndex(i)
            when (index) {
                R.styleable.f -> {
                    isIncoming = typedArray.getBoolean(index, true)
                }
            }
        }
        typedArray.recycle()
        applyBubbleStyle()
    }

    private fun applyBubbleStyle() {
        // For incoming bubbles separator and fourthImage are hidden; the outgoing branch does not
        // change their visibility.
        if (isIncoming) {

            binding.separator.visibility = GONE
            binding.fourthImage.visibility = GONE

            binding.firstLayout.setBackgroundResource(R.drawable.e)
        } else {
            binding.firstImage.setBackgroundResource(R.drawable.o)
            binding.firstLayout.setBackgroundResource(R.drawable.a)
        }
    }

    /**
     * For outgoing messages the body, the time and the icon are drawn in tintColor.
     */
    private fun applyTextColors() {
        if (isIncoming) {
            binding.secondLayout.setBackgroundResource(R.drawable.f)
        } else {
            binding.secondLayout.setBackgroundResource(R.drawable.b)
            binding.secondText.setTextColor(tintColor)
            binding.thirdText.setTextColor(tintColor)
            binding.thirdImage.setColorFilter(tintColor)
        }
    }

    fun showMessageView() {
        binding.firstLayout.visibility = VISIBLE
        binding.secondLayout.visibility = GONE
        applyBubbleStyle()
    }

    fun setHint(hint: String) {
        binding.firstText.text=hint
    }

    fun setMessage(message: ChatMessage ) {
        binding.secondText.text = message.body
        // The time is formatted with the "hh:mm a" pattern.
        binding.thirdText.text = formatTimestamp(message.timestamp, "hh:mm a")
        binding.firstLayout.visibility = GONE
        binding.secondLayout.visibility = VISIBLE
        applyTextColors()
    }

}
