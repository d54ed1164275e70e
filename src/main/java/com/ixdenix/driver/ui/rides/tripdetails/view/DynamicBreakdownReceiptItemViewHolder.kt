/*
 * Renders one breakdown entry as a label and value row whose styling depends on the entry's type
 * string. The type decides which decoration shows (the separator for h2, the labeling container
 * for h1) and which text appearance both texts use. An optional hex value color then overrides the
 * value's color.
 */
package com.ixdenix.driver.ui.rides.tripdetails.view

import com.ixdenix.driver.R
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.ui.rides.tripdetails.model.DynamicReceiptBreakdown

class DynamicBreakdownReceiptItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val separator: View = itemView.findViewById(R.id.separator)
    private val labelingContainer: LinearLayout = itemView.findViewById(R.id.labelingContainer)
    private val labelTextView: TextView = itemView.findViewById(R.id.labelTextView)
    private val valueTextView: TextView = itemView.findViewById(R.id.valueTextView)

    /**
     * Null, or any string other than h1 and h2, falls back to the paragraph style.
     */
    private fun getTextAppearanceStyleID(textStyle: String?): Int = when (textStyle) {
        "h1" -> R.style.TextAppearance_Ixdenix_ReceiptH1
        "h2" -> R.style.TextAppearance_Ixdenix_ReceiptH2
        else -> R.style.TextAppearance_Ixdenix_ReceiptParagraph
    }

    fun bind(dynamicReceiptBreakdown: DynamicReceiptBreakdown, totalItemCount: Int) {
        labelTextView.text = dynamicReceiptBreakdown.title
        valueTextView.text = dynamicReceiptBreakdown.value

        // Every branch sets both views' visibility, so a recycled holder never keeps a previous
        // entry's decoration. A card with a single entry (count 1) shows neither decoration.
        if (totalItemCount > 1) {
            when (dynamicReceiptBreakdown.type) {
                "h2" -> {
                    separator.visibility = View.VISIBLE
                    labelingContainer.visibility = View.GONE
                }

                "h1" -> {
                    labelingContainer.visibility = View.VISIBLE
                    separator.visibility = View.GONE
                }

                else -> {
                    separator.visibility = View.GONE
                    labelingContainer.visibility = View.GONE
                }
            }
        } else {
            separator.visibility = View.GONE
            labelingContainer.visibility = View.GONE
        }

        // Applied before the color step below, so an explicit value color set afterwards wins over
        // any color in the appearance.
        TextViewCompat.setTextAppearance(labelTextView, getTextAppearanceStyleID(dynamicReceiptBreakdown.type))
        TextViewCompat.setTextAppearance(valueTextView, getTextAppearanceStyleID(dynamicReceiptBreakdown.type))

        try {
            val colorHexCode = dynamicReceiptBreakdown.valueColor
            // A null or empty value uses the default resource color. Otherwise the string goes to
            // Color.parseColor, and if that throws, the empty catch leaves the value's color as it
            // was.
            if (colorHexCode.isNullOrEmpty()) {
                valueTextView.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.receipt_header_label_text_color)
                )
            } else {
                valueTextView.setTextColor(Color.parseColor(colorHexCode))
            }
        } catch (_: Exception) {
        }
    }
}
