/*
 * Shows a given list of BadgeEntity items in a RecyclerView, inflating row_badge for each row and
 * letting BadgeViewHolder bind the entity at that position.
 */
package com.ixdenix.driver.ui.core.profile.badges.badgescompliments.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.profile.badges.BadgeEntity
import com.ixdenix.driver.ui.core.profile.badges.badgescompliments.view.viewholder.BadgeViewHolder

class BadgeAdapter(private val badgeEntities: ArrayList<BadgeEntity>) :
    RecyclerView.Adapter<BadgeViewHolder>() {

    /**
     * The list is never replaced here, so the count is the size of the list passed at
     * construction.
     */
    override fun getItemCount(): Int {
        return badgeEntities.size
    }

    override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) {
        holder.bind(badgeEntities[position])
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself; parent is still passed so
     * the row's layout params are applied.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder {
        return BadgeViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_badge, parent, false)
        )
    }
}
