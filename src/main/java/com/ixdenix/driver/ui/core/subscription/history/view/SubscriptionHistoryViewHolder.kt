/*
 * Holds the views of one history row and fills them from an entity: a number, name, formatted
 * price, an activation date line and a coloured status badge. Child views are looked up once at
 * construction so rebinding a recycled row only sets values. Clicks are forwarded through the
 * adapter's listener with the row's current position.
 */
package com.ixdenix.driver.ui.core.subscription.history.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.subscription.SubscriptionHistoryEntity
import com.ixdenix.driver.ui.core.subscription.SubscriptionPackageStatus
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.CurrencyUtils
import com.ixdenix.driver.utility.DateTimeUtils

class SubscriptionHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val container: RelativeLayout = itemView.findViewById(R.id.container_layout)
    private val orderIdText: TextView = itemView.findViewById(R.id.order_id_text)
    private val titleText: TextView = itemView.findViewById(R.id.title_text)
    private val amountText: TextView = itemView.findViewById(R.id.amount_text)
    private val dateText: TextView = itemView.findViewById(R.id.date_text)
    private val statusText: TextView = itemView.findViewById(R.id.status_text)

    /**
     * Formats the ISO timestamp as day-month-year and inserts it into the localized activation
     * text.
     */
    private fun formatDate(isoDate: String?): String {
        return CommonTasks.formatWithString(
            itemView.context.getString(R.string.txt_activated_on),
            DateTimeUtils.formatIsoDate(isoDate, "dd-MM-yyyy")
        )
    }

    private fun setStatusBadge(label: String, bgRes: Int, textColorRes: Int) {
        statusText.text = label
        statusText.setBackgroundResource(bgRes)
        statusText.setTextColor(ContextCompat.getColor(itemView.context, textColorRes))
    }

    fun bind(listener: SubscriptionHistoryAdapter.OnItemSelectListener, historyEntity: SubscriptionHistoryEntity) {
        // This text view shows the entity's duration, not an order id.
        orderIdText.text = historyEntity.duration.toString()
        titleText.text = historyEntity.name
        amountText.text = CurrencyUtils.formatWholeAmount(historyEntity.price)
        dateText.text = formatDate(historyEntity.purchasedAt)

        // Each known status sets the label, background and text colour together; other status
        // values leave the badge as it was last bound.
        when (historyEntity.status) {
            SubscriptionPackageStatus.statusNone -> setStatusBadge(
                "Pending", R.drawable.bg_badge_pending, R.color.orange)

            SubscriptionPackageStatus.statusActive -> setStatusBadge(
                "Active", R.drawable.bg_badge_active, R.color.green)

            SubscriptionPackageStatus.statusExpired -> setStatusBadge(
                "Expired", R.drawable.bg_badge_expired, R.color.red)
        }

        // The position is read at click time rather than bind time, so it reflects the row's
        // current place in the list.
        container.setOnClickListener { listener.onItemSelected(adapterPosition) }
    }
}
