/*
 * Binds one subscription package into a card row of a RecyclerView, setting its text, colours,
 * icon, background and badge from the item's selected, available and mostPopular flags. Each
 * private helper maps the item to one visual value. bind applies all of them on every call, so a
 * recycled view never keeps styling from an earlier item. The action label and icon also depend on
 * whether the host context is SubscriptionLearnMoreActivity. Card taps reach the adapter's
 * OnItemSelectListener as a position, not as the item.
 */
package com.ixdenix.driver.ui.core.subscription.subscriptionpackages.view

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.subscription.SubscriptionPackageEntity
import com.ixdenix.driver.ui.core.subscription.learnmore.view.SubscriptionLearnMoreActivity
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.CurrencyUtils
import com.ixdenix.driver.utility.getDrawableCompat

class SubscriptionPackageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Views are looked up once per holder and reused on every bind of a recycled row.
     */
    private val cardLayout: RelativeLayout = itemView.findViewById(R.id.subscription_item_card_layout)
    private val titleView: TextView = itemView.findViewById(R.id.subscription_item_title)
    private val priceView: TextView = itemView.findViewById(R.id.subscription_item_price)
    private val amountView: TextView = itemView.findViewById(R.id.subscription_item_amount)
    private val badgeView: TextView = itemView.findViewById(R.id.subscription_item_badge)
    private val descriptionView: TextView = itemView.findViewById(R.id.subscription_item_description)
    private val actionView: TextView = itemView.findViewById(R.id.subscription_item_action)
    private val dividerView: View = itemView.findViewById(R.id.divider)

    private fun resolveColor(@ColorRes colorRes: Int): Int =
        ContextCompat.getColor(itemView.context, colorRes)

    private fun resolveDrawable(@DrawableRes drawableRes: Int): Drawable? =
        itemView.context.getDrawableCompat(drawableRes)

    /**
     * Returning null for an unselected item clears a selected background left over from an earlier
     * bind of this view.
     */
    private fun cardBackground(item: SubscriptionPackageEntity): Drawable? =
        if (item.selected) resolveDrawable(R.drawable.subscription_package_item_selected_bg) else null

    @ColorInt
    private fun accentColor(item: SubscriptionPackageEntity): Int =
        resolveColor(if (item.selected) R.color.colorPrimary else R.color.warmGrey)

    @ColorInt
    private fun actionTextColor(item: SubscriptionPackageEntity): Int =
        resolveColor(if (item.selected) R.color.colorPrimary else R.color.warmGreyTwo)

    /**
     * Inside SubscriptionLearnMoreActivity an unselected item shows no icon, while elsewhere it
     * shows a chevron. Selected items get the tick in both hosts.
     */
    private fun actionDrawable(item: SubscriptionPackageEntity): Drawable? =
        if (itemView.context is SubscriptionLearnMoreActivity) {
            if (item.selected) resolveDrawable(R.drawable.ic_green_tick) else null
        } else {
            if (item.selected) resolveDrawable(R.drawable.ic_green_tick) else resolveDrawable(R.drawable.ic_chevron_right)
        }

    /**
     * Selected items read "selected" in either host. Only the unselected label differs: select
     * versus learn_more_caps.
     */
    private fun actionText(item: SubscriptionPackageEntity): String =
        if (itemView.context is SubscriptionLearnMoreActivity) {
            if (item.selected) itemView.context.getString(R.string.selected) else itemView.context.getString(R.string.select)
        } else {
            if (item.selected) itemView.context.getString(R.string.selected)
            else itemView.context.getString(R.string.learn_more_caps)
        }

    /**
     * The position is read when the click happens, so it follows the row's current adapter
     * position rather than the one at bind time. The view argument is not used.
     */
    private fun onCardClick(listener: SubscriptionPackagesAdapter.OnItemSelectListener, holder: SubscriptionPackageViewHolder, view: View) =
        listener.onItemSelected(holder.bindingAdapterPosition)

    fun bind(listener: SubscriptionPackagesAdapter.OnItemSelectListener, item: SubscriptionPackageEntity) {
        titleView.text = item.name

        val context = itemView.context
        // A duration above 1 picks guide_p_d, while null, 0 or 1 picks selected_guide_p_d. For
        // example, duration 3 uses guide_p_d and duration 1 uses selected_guide_p_d.
        priceView.text = CommonTasks.formatWithLong(
            context.getString(if (item.duration != null && item.duration!! > 1) R.string.guide_p_d else R.string.selected_guide_p_d),
            item.duration
        )

        amountView.text = CurrencyUtils.formatWholeAmount(item.price)
        descriptionView.text = item.description
        actionView.text = actionText(item)
        actionView.setTextColor(actionTextColor(item))
        actionView.setCompoundDrawablesWithIntrinsicBounds(actionDrawable(item), null, null, null)
        dividerView.setBackgroundColor(accentColor(item))
        cardLayout.background = cardBackground(item)

        // The listener is set again on each bind, so a recycled card reports to the latest
        // listener.
        cardLayout.setOnClickListener { view -> onCardClick(listener, this@SubscriptionPackageViewHolder, view) }

        when {
            // available is checked first, so an item that is both available and most popular shows
            // only the active badge. GONE hides a badge left over from a previous item.
            item.available -> {
                badgeView.text = itemView.context.getString(R.string.active)
                badgeView.setBackgroundResource(R.drawable.rectangle_5dp_radius_clean_green)
                badgeView.visibility = View.VISIBLE
            }

            item.mostPopular == true -> {
                badgeView.text = itemView.context.getString(R.string.most_popular)
                badgeView.setBackgroundResource(R.drawable.rectangle_5dp_radius_periwinkle)
                badgeView.visibility = View.VISIBLE
            }

            else -> badgeView.visibility = View.GONE
        }
    }
}
