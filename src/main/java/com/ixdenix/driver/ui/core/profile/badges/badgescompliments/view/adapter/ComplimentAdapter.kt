/*
 * Shows a given list of ComplimentEntity items in a RecyclerView, inflating row_compliment for
 * each row and letting ComplimentViewHolder bind the entity at that position.
 */
package com.ixdenix.driver.ui.core.profile.badges.badgescompliments.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.profile.compliments.ComplimentEntity
import com.ixdenix.driver.ui.core.profile.badges.badgescompliments.view.viewholder.ComplimentViewHolder

class ComplimentAdapter(private val complimentEntities: ArrayList<ComplimentEntity>) :
    RecyclerView.Adapter<ComplimentViewHolder>() {

    /**
     * The list is never replaced here, so the count is the size of the list passed at
     * construction.
     */
    override fun getItemCount(): Int {
        return complimentEntities.size
    }

    override fun onBindViewHolder(holder: ComplimentViewHolder, position: Int) {
        holder.bind(complimentEntities[position])
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself; parent is still passed so
     * the row's layout params are applied.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComplimentViewHolder {
        return ComplimentViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_compliment, parent, false)
        )
    }
}
