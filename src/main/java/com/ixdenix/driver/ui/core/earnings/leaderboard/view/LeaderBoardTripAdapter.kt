/*
 * Feeds the trip leaderboard into a RecyclerView the same way as the earning adapter. The first
 * three positions use the podium layout and later ones the plain earning row layout, all through
 * LeaderBoardTripViewHolder.
 */
package com.ixdenix.driver.ui.core.earnings.leaderboard.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.LeaderBoardTripEntity

class LeaderBoardTripAdapter(
    private val entities: ArrayList<LeaderBoardTripEntity>
) :
    RecyclerView.Adapter<LeaderBoardTripViewHolder>() {

    companion object {
        private const val HEADER_VIEW = 1
        private const val CONTENT_VIEW = 2
    }

    /**
     * Header positions go through the holder's bind and the rest through bindTexts; both receive
     * the position.
     */
    override fun onBindViewHolder(holder: LeaderBoardTripViewHolder, position: Int) {
        if (getItemViewType(position) == HEADER_VIEW) {
            holder.bind(entities[position], position)
        } else {
            holder.bindTexts(entities[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderBoardTripViewHolder {
        val view: View = if (viewType == HEADER_VIEW) {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.leader_board_item_view, parent, false)
        } else {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.leader_board_earning_item_view, parent, false)
        }
        return LeaderBoardTripViewHolder(view)
    }

    override fun getItemCount(): Int {
        return entities.size
    }

    override fun getItemViewType(position: Int): Int {
        // Indices 0 to 2 are headers: a list of two trips has no plain rows, and an empty list
        // draws nothing.
        return if (position <= 2) HEADER_VIEW else CONTENT_VIEW
    }
}
