/*
 * RecyclerView adapter that inflates one subscription history row per entity and binds it through
 * the view holder, passing along the listener so taps on a row report its position back to the
 * owner.
 */
package com.ixdenix.driver.ui.core.subscription.history.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.subscription.SubscriptionHistoryEntity

class SubscriptionHistoryAdapter(
    private val listener: OnItemSelectListener,
    private val entities: ArrayList<SubscriptionHistoryEntity>?
) :
    RecyclerView.Adapter<SubscriptionHistoryViewHolder>() {
    interface OnItemSelectListener {
        fun onItemSelected(position: Int)
    }

    override fun onBindViewHolder(holder: SubscriptionHistoryViewHolder, position: Int) {
        holder.bind(listener, entities!![position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubscriptionHistoryViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_subscription_history, parent, false)
        return SubscriptionHistoryViewHolder(view)
    }

    /**
     * A null list shows as empty rather than failing.
     */
    override fun getItemCount(): Int = entities?.size ?: 0
}
