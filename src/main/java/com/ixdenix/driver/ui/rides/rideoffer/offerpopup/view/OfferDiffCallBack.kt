/*
 * Lets DiffUtil compare two RideOffer lists. Rows are matched by offerId, and a matched row counts
 * as unchanged only while both offerAmount and counterOfferAmount are equal, so a change in either
 * makes DiffUtil report that row as changed rather than removed and re-inserted.
 */
package com.ixdenix.driver.ui.rides.rideoffer.offerpopup.view

import androidx.recyclerview.widget.DiffUtil
import com.ixdenix.driver.domain.entity.rideoffer.active.RideOffer

class OfferDiffCallBack(
    private val oldList: ArrayList<RideOffer>,
    private val newList: ArrayList<RideOffer>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].offerAmount == newList[newItemPosition].offerAmount &&
                oldList[oldItemPosition].counterOfferAmount == newList[newItemPosition].counterOfferAmount
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].offerId == newList[newItemPosition].offerId
    }

}
