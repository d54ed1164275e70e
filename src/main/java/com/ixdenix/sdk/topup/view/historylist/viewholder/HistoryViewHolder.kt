/*
 * Binds one top-up history entry into a row from layout w. Picasso loads the operator icon, then
 * the date, amount, phone number, offer text and status badge are written. The reason flag and the
 * entry's success decide whether the info text or the action view shows.
 */
package com.ixdenix.sdk.topup.view.historylist.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.lib.uikit.cell.BadgeView
import com.ixdenix.sdk.R
import com.ixdenix.sdk.topup.data.model.TopUpHistoryEntity
import com.ixdenix.sdk.topup.utils.buildOperatorIconUrl
import com.ixdenix.sdk.topup.utils.fromSubunit
import com.ixdenix.sdk.topup.utils.getColorCompat
import com.ixdenix.sdk.topup.utils.formatRelativeTime
import com.ixdenix.sdk.topup.utils.mapStatus
import com.squareup.picasso.Picasso

internal class HistoryViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val container: View = itemView.findViewById(R.id.M)
    val actionView: AppCompatTextView = itemView.findViewById(R.id.Y0)
    private val iconView = itemView.findViewById<AppCompatImageView>(R.id.A0)
    private val nameText = itemView.findViewById<AppCompatTextView>(R.id.Q0)
    private val quantityText: AppCompatTextView = itemView.findViewById(R.id.J1)
    private val dateText = itemView.findViewById<AppCompatTextView>(R.id.O1)
    private val priceText: AppCompatTextView = itemView.findViewById(R.id.P1)
    val infoText: AppCompatTextView = itemView.findViewById(R.id.l1)
    private val badge: BadgeView = itemView.findViewById(R.id.N1)

    /**
     * Every read is a safe call, so a null item still binds, with a null operator id passed to the
     * icon URL.
     */
    fun bind(
        item: TopUpHistoryEntity?,
        isShowReasonEnable: Boolean
    ) {
        // Picasso's into replaces any earlier request on this view, so a recycled row doesn't keep
        // an old icon. fit waits until the view is measured.
        Picasso
            .get()
            .load(buildOperatorIconUrl(item?.operatorId))
            .fit()
            .centerCrop()
            .placeholder(R.drawable.f)
            .into(iconView)

        val context = itemView.context
        // Uses createdAt only when updatedAt is null.
        dateText.text = formatRelativeTime(context, item?.updatedAt ?: item?.createdAt)

        val quantity = item?.amount?.fromSubunit()
        quantityText.text = context.getString(R.string.I, quantity)

        nameText.text = item?.mobileNo

        // An offerId of exactly 0 gets string O. Otherwise the offer title is used, or else a0
        // with the id, so a null item gets a0 with 0.
        if (item?.offerId == 0L) {
            priceText.text = context.getString(R.string.O)
        } else {
            priceText.text = item?.offer?.title
                ?: context.getString(R.string.a0, item?.offerId ?: 0L)
        }

        mapStatus(item?.finalStatus) { text, colorRes ->
            badge.apply {
                val color = context.getColorCompat(colorRes)
                setBadgeColor(color)
                setText(text)
            }
        }
        // A null item or flag counts as unsuccessful. The action view shows only for a success
        // with reasons off, so whenever it is visible it is also enabled.
        val isSuccessful = item?.isSuccessful == true
        if (isShowReasonEnable || !isSuccessful) {
            infoText.visibility = View.VISIBLE
            actionView.visibility = View.GONE
        } else {
            infoText.visibility = View.GONE
            actionView.visibility = View.VISIBLE
        }
        actionView.isEnabled = isSuccessful
    }

    companion object {
        fun create(parent: ViewGroup): HistoryViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.w, parent, false)
            return HistoryViewHolder(view)
        }
    }
}
