/*
 * Shows one campaign scheme as a row: bind derives a label, amount and icon from the scheme's
 * built values, fills the title, subtitle and image, and wires the row container so taps report
 * the holder's current adapter position to an OnViewClick listener.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referral.view

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.Scheme
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.CurrencyUtils

class ActiveReferralViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val container: RelativeLayout
    private val titleView: TextView = itemView.findViewById(R.id.title_text)
    private val subtitleView: TextView = itemView.findViewById(R.id.sub_title_text)
    private val iconView: ImageView = itemView.findViewById(R.id.image)
    private var clickListener: OnViewClick? = null

    fun bind(scheme: Scheme) {
        val values = scheme.buildValues()
        // The amount is formatted only when a value exists; with no value, amountText below
        // becomes an empty string and both texts are formatted with it.
        val amount = if (values.value != null) CommonTasks.formatAmount(
            values.value!!.toDouble()
        ) else null
        val title = values.label
        val currencyUtils = CurrencyUtils
        val amountText = if (amount != null) currencyUtils.symbol + amount else ""
        titleView.text = String.format(
            itemView.context.getString(R.string.title_active_referral),
            title, amountText
        )
        // values.count is passed as a drawable resource id.
        iconView.setImageResource(values.count)
        subtitleView.text = Html.fromHtml(
            String.format(
                itemView.context.getString(R.string.sub_title_active_referral),
                itemView.context.getString(values.labelRes),
                amountText
            )
        )
        // The listener is set again on every bind; the position is read only at tap time via
        // adapterPosition, so a recycled holder reports where it now sits.
        container.setOnClickListener { onContainerClick(this) }
    }

    private fun onContainerClick(holder: ActiveReferralViewHolder) {
        if (clickListener != null) clickListener!!.onItemClick(holder.adapterPosition)
    }

    fun setOnItemClickListener(clickListener: OnViewClick?) {
        this.clickListener = clickListener
    }

    interface OnViewClick {
        fun onItemClick(pos: Int)
    }

    init {
        container = itemView.findViewById(R.id.container)
    }
}
