/*
 * Binds one food history item into a row: the date, the status label, the title, the amount and a
 * fixed icon. The helpers share one decision order: a flagged item overrides everything, and
 * otherwise the item counts as delivered only when its status is exactly DELIVERED, and as
 * cancelled in every other case. That choice picks the status background tint, the title text, and
 * the status text and colour.
 */
package com.ixdenix.driver.ui.core.history.foodhistory.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.food.history.FoodHistoryItem
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.formatCommonAmount
import com.ixdenix.driver.utility.getColorCompat
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.tintDrawable

class FoodHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val dateText: TextView = itemView.findViewById(R.id.dateView)
    private val titleText: TextView = itemView.findViewById(R.id.titleView)
    private val amountText: TextView = itemView.findViewById(R.id.amountView)
    private val statusText: TextView = itemView.findViewById(R.id.statusView)
    private val iconView: ImageView = itemView.findViewById(R.id.iconView)

    /**
     * Tints the rounded background by the same flagged, delivered or other choice that the text
     * helpers use.
     */
    private fun createBackground(context: Context, item: FoodHistoryItem): Drawable? {
        val background = context.getDrawableCompat(R.drawable.rounded_rect_background)
        if (item.isFlagged) {
            background?.tintDrawable(
                context,
                R.color.colorFlagged,
                BlendModeCompat.SRC_IN
            )
        } else {
            background?.tintDrawable(
                context,
                if (isDelivered(item.status)) R.color.colorDelivered else R.color.colorCancelled,
                BlendModeCompat.SRC_IN
            )
        }
        return background
    }

    private fun isDelivered(status: String): Boolean {
        // The comparison is case-sensitive, so a status such as delivered in lower case is treated
        // as cancelled.
        return status.contentEquals("DELIVERED")
    }

    private fun bindTitle(context: Context, item: FoodHistoryItem) {
        if (item.isFlagged) {
            // Flagged items show the driver's cut as the title whatever their status.
            titleText.text = item.driversCut.formatCommonAmount()
        } else {
            titleText.text =
                if (isDelivered(item.status)) item.driversCut.formatCommonAmount() else context.resources.getString(
                    R.string.order_cancelled
                )
        }
    }

    private fun bindStatus(context: Context, item: FoodHistoryItem) {
        if (item.isFlagged) {
            statusText.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_flag,
                0,
                0,
                0
            )
            statusText.setText(R.string.flagged)
            statusText.setTextColor(context.getColorCompat(R.color.colorFlaggedAlt))
        } else {
            // Clears any flag icon left on this recycled view by an earlier flagged item.
            statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            // Non-flagged rows show the raw status string; for example, CANCELLED appears in
            // colorCancelledDark, with the cancelled background and the order_cancelled title.
            statusText.setText(item.status)
            statusText.setTextColor(context.getColorCompat(if (isDelivered(item.status)) R.color.colorPrimary else R.color.colorCancelledDark))
        }
    }

    fun bind(foodOrderInfo: FoodHistoryItem) {
        val context: Context = itemView.context
        dateText.text = CommonTasks.formatIsoTimestamp(foodOrderInfo.createdAt)
        bindStatus(context, foodOrderInfo)
        bindTitle(context, foodOrderInfo)
        statusText.background = createBackground(context, foodOrderInfo)
        // The amount line joins the you_get string, a space and the formatted driverPays, which is
        // a different field from the driversCut used in the title.
        amountText.text = context.resources.getString(R.string.you_get) + " ${foodOrderInfo.driverPays.formatCommonAmount()}"
        // The icon and its grey tint are the same for every row.
        iconView.setImageDrawable(context.getDrawableCompat(R.drawable.ic_trip_type_regular))
        iconView.setColorFilter(context.getColorCompat(R.color.greyIcon))
    }
}
