/*
 * Displays referred-progress entries in a RecyclerView, one holder per entry, and forwards call
 * taps from holders to a single listener set by the activity. The list is read by reference, so
 * entries the activity appends become visible once it notifies the adapter of the inserted range.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referred_people.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.ReferredProgressEntity
import com.ixdenix.driver.ui.core.earnings.referralui.referred_people.OnReferredCallClick

class ReferredPeopleRvAdapter (private val referredProgressEntities : List<ReferredProgressEntity>)
    : RecyclerView.Adapter<ReferredPeopleViewHolder>() {

    private var clickListener: OnReferredCallClick?= null

    override fun onBindViewHolder(holder: ReferredPeopleViewHolder, position: Int) {
        // A fresh forwarder on each bind reads clickListener at tap time, so a listener set or
        // replaced after binding still receives taps, and the position comes from the holder.
        holder.setCallClickListener(object : OnReferredCallClick{
            override fun onCallClick(position: Int) {
                clickListener?.onCallClick(position)
            }
        })
        holder.bind(referredProgressEntities[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferredPeopleViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.view_holder_earnings_referred_people, parent, false)
        return ReferredPeopleViewHolder(view)
    }

    fun setOnCallClickListener(onCallClick: OnReferredCallClick?) {
        clickListener = onCallClick
    }

    override fun getItemCount(): Int {
        return referredProgressEntities.size
    }
}
