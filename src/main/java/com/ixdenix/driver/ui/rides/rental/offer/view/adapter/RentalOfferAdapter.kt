/*
 * Shows a list of rental offers in a RecyclerView, with every row bound by RentalOfferViewHolder
 * in the one display mode given by status. The adapter edits the caller's mutable list in place.
 * replaceOffers swaps the whole contents. A row whose countdown expires is removed by index, and
 * the new size is then sent to countChangeCallback.
 */
package com.ixdenix.driver.ui.rides.rental.offer.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.driver.databinding.ItemRentalBinding
import com.ixdenix.driver.domain.entity.rental.RentalOffer
import com.ixdenix.driver.ui.rides.rental.offer.FragmentAliveListener
import com.ixdenix.driver.ui.rides.rental.offer.view.RentalOfferHomeFragment

class RentalOfferAdapter(
    private val status: Int,
    private val rentalOfferList: MutableList<RentalOffer>,
    private val detailsCallback: RentalOfferDetailsCallback,
    private val pickUpCallback: RentalOfferPickUpCallback? = null,
    private val aliveListener: FragmentAliveListener? = null,
    private val countChangeCallback: RentalOfferHomeFragment.OnRentalOfferCountChangeCallback? = null,
) : RecyclerView.Adapter<RentalOfferViewHolder>() {

    // Status values handled by RentalOfferViewHolder.bind
    companion object {
        const val WAITING = 3

        const val OFFERED = 4

        const val ACCEPTED = 5
    }

    /**
     * A new timeout callback is attached on every bind, after bind has started any countdown. It
     * removes whatever sits at the index the holder reports when its timer ends; it does not
     * remove by the offer itself.
     */
    override fun onBindViewHolder(holder: RentalOfferViewHolder, position: Int) {
        val offer = rentalOfferList[position]
        holder.bind(offer, status, aliveListener)
        holder.setTimeoutCallback(object : RentalOfferViewHolder.RentalOfferTimeoutCallback {
            override fun onTimeout(offerIndex: Int) {
                removeOffer(offerIndex)
                countChangeCallback?.onCountChanged(rentalOfferList.size)
            }
        })
    }

    override fun getItemCount() = rentalOfferList.size

    /**
     * Indexes outside the list are ignored and leave the list unchanged; this includes the -1 that
     * a detached holder reports.
     */
    private fun removeOffer(position: Int) {
        if (position in 0..<rentalOfferList.size) {
            rentalOfferList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    interface RentalOfferDetailsCallback {
        fun onDetailsClick(rentalOffer: RentalOffer)
    }

    interface RentalOfferPickUpCallback {
        fun onPickUpClick(rentalOffer: RentalOffer)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RentalOfferViewHolder {
        val binding =
            ItemRentalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RentalOfferViewHolder(binding, detailsCallback, pickUpCallback)
    }

    /**
     * Refills the same list object rather than replacing the reference, then redraws all rows. An
     * empty list clears every row.
     */
    fun replaceOffers(offerList: List<RentalOffer>) {
        rentalOfferList.clear()
        rentalOfferList.addAll(offerList)
        notifyDataSetChanged()
    }
}
