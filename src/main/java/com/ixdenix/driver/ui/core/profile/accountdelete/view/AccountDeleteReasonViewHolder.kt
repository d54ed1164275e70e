/*
 * Binds one deletion-reason row by putting the reason's title in the text view and giving the icon
 * a selected or unselected radio drawable, depending on isSelected.
 */
package com.ixdenix.driver.ui.core.profile.accountdelete.view

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.cancellation.CancellationReason
import android.view.View

class AccountDeleteReasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Both views are looked up once per holder and reused on every bind.
     */
    private val titleView: TextView = itemView.findViewById(R.id.title)
    private val iconView: ImageView = itemView.findViewById(R.id.icon)

    fun bind(reason: CancellationReason, isSelected: Boolean) {
        iconView.background = ContextCompat.getDrawable(
            itemView.context,
            if (isSelected) R.drawable.radio_btn_selected
            else R.drawable.primary_radio_btn_bg
        )
        titleView.text = reason.title
    }
}
