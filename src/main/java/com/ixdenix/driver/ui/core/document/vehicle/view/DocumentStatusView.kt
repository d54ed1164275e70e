/*
 * Text label styled as a status pill: padding comes from dimension resources, and applyStatus
 * paints a rounded, outlined background, the text and a leading icon in one colour.
 */
package com.ixdenix.driver.ui.core.document.vehicle.view

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import com.ixdenix.driver.R

class DocumentStatusView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    init {
        val py = context.resources.getDimension(R.dimen.padding_8dp).toInt()
        val px = context.resources.getDimension(R.dimen.padding_16dp).toInt()
        setPadding(px, py, px, py)
    }

    fun applyStatus(color: String, @DrawableRes icon: Int) {
        // Expects a '#RRGGBB' string; inserting 0D after '#' turns '#FF0000' into '#0DFF0000', the
        // same red at alpha 13 of 255, and other formats make parseColor throw.
        val hex = Color.parseColor(color)
        // Same colour with a low alpha for the background fill
        val lightColor = Color.parseColor(StringBuilder(color).insert(1, "0D").toString())
        background = GradientDrawable().apply {
            setColor(lightColor)
            setStroke(context.resources.getDimension(R.dimen.padding_1dp).toInt(), hex)
            shape = GradientDrawable.RECTANGLE
            cornerRadius = context.resources.getDimension(R.dimen.padding_12dp)
        }
        setTextColor(hex)
        setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        // SRC_IN tints the icon's opaque pixels with the status colour, so the icon matches the
        // text.
        compoundDrawables.forEach { drawable ->
            drawable?.colorFilter = PorterDuffColorFilter(hex, PorterDuff.Mode.SRC_IN)
        }
    }
}
