/*
 * Feeds RideOffer rows into a RecyclerView, each bound by a RideOfferViewHolder that receives the
 * shared callback and remote config. rideOffers is the adapter's live backing list, and
 * updateOffers replaces its content in place.
 */
package com.ixdenix.driver.ui.rides.rideoffer.offerpopup.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.rideoffer.active.RideOffer
import com.ixdenix.driver.utility.remote.RemoteConfigService

internal class RideOfferAdapter(
    val rideOffers: ArrayList<RideOffer>,
    private val remoteConfigService: RemoteConfigService,
                                private val offerAdapterCallBack: RideOfferPopUpWindow.OfferAdapterCallBack) : RecyclerView.Adapter<RideOfferViewHolder>() {

    override fun onBindViewHolder(holder: RideOfferViewHolder, position: Int) {
        val rideOffer = rideOffers[position]
        holder.bind(rideOffer)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RideOfferViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_offer, parent, false)
        return RideOfferViewHolder(view, offerAdapterCallBack, remoteConfigService)
    }

    fun updateOffers(newOffers: ArrayList<RideOffer>) {
        // The diff must be computed before clear, since OfferDiffCallBack reads rideOffers as the
        // old list. Dispatching after addAll lets RecyclerView read the new items. Example: old
        // ids A,B and new ids B,C yield one removal at position 0 and one insertion at position 1.
        val result = DiffUtil.calculateDiff(OfferDiffCallBack(rideOffers, newOffers))
        rideOffers.clear()
        rideOffers.addAll(newOffers)
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return rideOffers.size
    }
}
