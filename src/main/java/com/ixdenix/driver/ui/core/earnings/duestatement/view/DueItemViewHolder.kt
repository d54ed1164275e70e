/*
 * Binds one due entry to its row: title, remote SVG logo, time, the due amount coloured by sign,
 * and the balance after it. The placeholder drawable is resolved once per holder and reused on
 * every bind.
 */
package com.ixdenix.driver.ui.core.earnings.duestatement.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.earnings.duestatement.model.DueItem
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.imageloader.RemoteSVGLoader

class DueItemViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    private val titleText: TextView = itemView.findViewById(R.id.tv_title)
    private val logoView: ImageView = itemView.findViewById(R.id.iv_logo)
    private val timeText: TextView = itemView.findViewById(R.id.tv_time)
    private val dueText: TextView = itemView.findViewById(R.id.tv_due_amount)
    private val balanceText: TextView = itemView.findViewById(R.id.tv_balance)
    private val statusIcon: ImageView = itemView.findViewById(R.id.iv_due)
    private val context: Context = itemView.context
    private val placeholderDrawable: Drawable? = getDrawableCompat(context, R.drawable.bg_rounded_push)

    fun bind(dueInfo: DueItem) {
        titleText.text = dueInfo.title
        logoView.let { RemoteSVGLoader.loadSvg(context, it, dueInfo.logo, placeholderDrawable, placeholderDrawable) }
        // When the time cannot be formatted, the text is cleared to empty.
        timeText.text = dueInfo.formattedTime ?: ""
        dueText.text = dueInfo.formattedDue
        // The sign of the raw due picks both the colour and the icon: -50.0 gets red text and the
        // negative icon, while 0.0 or any positive value gets green text and the positive icon.
        dueText.setTextColor(if (dueInfo.due < 0) context.getColorCompat(R.color.light_text_red) else context.getColorCompat(R.color.colorGadgetGreen600))
        statusIcon.background = if (dueInfo.due < 0) getDrawableCompat(context, R.drawable.ic_due_negative) else getDrawableCompat(context, R.drawable.ic_due_positive)
        // The formatted balance is passed as a format argument to the string resource.
        balanceText.text = context.getString(R.string.text_due_post_balance, dueInfo.formattedBalance)
    }
}
