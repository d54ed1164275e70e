/*
 * Feeds a nullable list of subscription packages to a RecyclerView. It inflates
 * item_subscription_package rows and passes one shared OnItemSelectListener to each holder's bind.
 */
package com.ixdenix.driver.ui.core.subscription.subscriptionpackages.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.subscription.SubscriptionPackageEntity

class SubscriptionPackagesAdapter(
    private val listener: OnItemSelectListener,
    private val packages: ArrayList<SubscriptionPackageEntity>?
) : RecyclerView.Adapter<SubscriptionPackageViewHolder>() {

    override fun onBindViewHolder(holder: SubscriptionPackageViewHolder, position: Int) {
        holder.bind(listener, packages!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionPackageViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.item_subscription_package, parent, false)
        return SubscriptionPackageViewHolder(itemView)
    }

    /**
     * A null list counts as empty, so onBindViewHolder, whose !! assumes a list, is never called
     * for it.
     */
    override fun getItemCount(): Int = packages?.size ?: 0

    interface OnItemSelectListener {
        fun onItemSelected(position: Int)
    }
}
