/*
 * Binds one benefit text to its row's label, bolding the highlighted part in a set color when one
 * is given.
 */
package com.ixdenix.driver.ui.core.insurance.view

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.insurance.InsuranceConfig
import com.ixdenix.driver.utility.CommonTasks

class InsuranceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val benefitText = itemView.findViewById<TextView>(R.id.label)

    fun bind(textToShow: InsuranceConfig.TextToShow) {

        // A non-empty highlight goes to CommonTasks.highlightSubtextBold, so the !! below never
        // meets null; a null or empty highlight falls through to plain text.
        textToShow.highlight.takeIf { it.isNullOrEmpty().not() }?.let {
            CommonTasks.highlightSubtextBold(
                benefitText, textToShow.msg,
                textToShow.highlight!!,
                ContextCompat.getColor(itemView.context, R.color.color_D36E63)
            )
        } ?: run{
            benefitText.text = textToShow.msg
        }
    }

}
