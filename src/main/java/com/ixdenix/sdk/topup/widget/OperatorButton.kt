/*
 * A checkable card that shows an operator icon and label, and swaps its background and arrow image
 * with the checked state. The constructor inflates the binding and reads the icon, its size and
 * the initial checked value from XML. It calls updateVisuals only after binding is set. Later,
 * setChecked and toggle go through the same refresh. showOperator loads a remote image into the
 * icon with Picasso and keeps the label on screen until the load succeeds.
 */
package com.ixdenix.sdk.topup.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.Checkable

import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible

import com.ixdenix.sdk.R
import com.ixdenix.sdk.databinding.TopUpOperatorButtonBinding
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

internal class OperatorButton : CardView, Checkable {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val binding = TopUpOperatorButtonBinding.inflate(LayoutInflater.from(context), this)

        val attrId = R.styleable.b
        val styledAttr = context.obtainStyledAttributes(attrs, attrId, defStyleAttr, 0)

        checked = styledAttr.getBoolean(R.styleable.c, false)

        val iconDrawable = styledAttr.getDrawable(R.styleable.d)
        val iconWidth = styledAttr.getDimensionPixelSize(R.styleable.f, 0)
        val iconHeight = styledAttr.getDimensionPixelSize(R.styleable.e, 0)

        styledAttr.recycle()

        val typedValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)

        // The theme's selectableItemBackground becomes the foreground, so press feedback is drawn
        // over the card's content.
        foreground = ResourcesCompat.getDrawable(resources, typedValue.resourceId, context.theme)

        isClickable = true
        isFocusable = true

        // A size of 0, the default when the attribute is absent, keeps the layout's own dimension.
        // For example, a width of 48px with a height of 0 changes only the width.
        if (iconWidth > 0 || iconHeight > 0) {
            val iconLayoutParams = binding.iconImage.layoutParams
            if (iconWidth > 0) iconLayoutParams.width = iconWidth
            if (iconHeight > 0) iconLayoutParams.height = iconHeight

            binding.iconImage.layoutParams = iconLayoutParams
        }

        binding.iconImage.setImageDrawable(iconDrawable)

        this.binding = binding

        updateVisuals()
    }

    private val binding: TopUpOperatorButtonBinding

    private var checked: Boolean = false

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        // Refreshes only when the state actually changes, so calling setChecked(true) twice does
        // no extra work.
        if (this.checked != checked) {
            this.checked = checked
            updateVisuals()
        }
    }

    fun setIcon(icon: Drawable?) {
        binding.iconImage.setImageDrawable(icon)
    }

    override fun toggle() {
        setChecked(!isChecked())
    }

    private fun updateVisuals() {
        if (checked) {
            binding.container.setBackgroundResource(R.drawable.n)
            binding.arrowImage.setImageResource(R.drawable.c)
        } else {
            binding.container.background = null
            binding.arrowImage.setImageResource(R.drawable.g)
        }
    }

    /**
     * The label is made visible first and hidden only in onSuccess, so after a failed load it
     * stays as a text fallback. Each call shows it again, even if an earlier load hid it.
     */
    fun showOperator(imageUrl: String?, label: String?) {
        binding.labelText.text = label
        binding.labelText.isVisible = true

        Picasso.get().load(imageUrl).fit().centerCrop()
            .into(
                binding.iconImage,
                object : Callback {
                    override fun onSuccess() {
                        binding.labelText.isVisible = false
                    }

                    override fun onError(e: Exception) {
                        // no-op
                    }
                }
            )
    }
}
