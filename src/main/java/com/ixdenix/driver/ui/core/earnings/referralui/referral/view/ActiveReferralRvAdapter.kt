/*
 * Lists the schemes of one ActiveCampaignRoot, binding each to an ActiveReferralViewHolder and
 * forwarding taps from any holder to a single optional OnSchemeClick listener as an adapter
 * position.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referral.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.ActiveCampaignRoot

class ActiveReferralRvAdapter(private val campaignRoot: ActiveCampaignRoot) :
    RecyclerView.Adapter<ActiveReferralViewHolder>(), ActiveReferralViewHolder.OnViewClick {
    private var schemeClickListener: OnSchemeClick? = null
    override fun onItemClick(pos: Int) {
        schemeClickListener?.onSchemeClick(pos)
    }

    override fun onBindViewHolder(holder: ActiveReferralViewHolder, position: Int) {
        campaignRoot.data?.schemes?.get(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveReferralViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_active_referral_rv, parent, false)
        val result = ActiveReferralViewHolder(itemView)
        // The adapter is each holder's click target, so onItemClick receives holder positions and
        // passes them on; with no scheme listener set the tap is dropped.
        result.setOnItemClickListener(this)
        return result
    }

    override fun getItemCount(): Int {
        // Requires campaignRoot.data and its schemes to be non-null; if either is null the !!
        // throws a NullPointerException when the RecyclerView asks for the count.
        return campaignRoot.data?.schemes?.size!!
    }

    interface OnSchemeClick {
        fun onSchemeClick(pos: Int)
    }

    fun setSchemeClickListener(schemeClickListener: OnSchemeClick?) {
        this.schemeClickListener = schemeClickListener
    }

}
