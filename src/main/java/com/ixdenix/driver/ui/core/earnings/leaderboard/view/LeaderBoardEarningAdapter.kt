/*
 * Feeds the earning leaderboard into a RecyclerView. The first three ranks get a podium layout and
 * every later rank gets a plain row, both served by the same view holder.
 */
package com.ixdenix.driver.ui.core.earnings.leaderboard.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.LeaderBoardEarningEntity

class LeaderBoardEarningAdapter(
    private val entities: ArrayList<LeaderBoardEarningEntity>
) :
    RecyclerView.Adapter<LeaderBoardEarningViewHolder>() {

    companion object {
        private const val HEADER_VIEW = 1
        private const val CONTENT_VIEW = 2
    }

    /**
     * The view type picks the bind call: podium holders get bind, which adds rank styling, while
     * plain rows only get bindContent.
     */
    override fun onBindViewHolder(holder: LeaderBoardEarningViewHolder, position: Int) {
        if (getItemViewType(position) == HEADER_VIEW) {
            holder.bind(entities[position], position)
        } else {
            holder.bindContent(entities[position], position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderBoardEarningViewHolder {
        val view: View
        if (viewType == HEADER_VIEW) {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.leader_board_item_view, parent, false)
        } else {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.leader_board_earning_item_view, parent, false)
        }
        return LeaderBoardEarningViewHolder(view)
    }

    override fun getItemCount(): Int {
        return entities.size
    }

    /**
     * Positions 0 to 2 are headers. With five entries, indices 0, 1 and 2 use
     * leader_board_item_view, and 3 and 4 use leader_board_earning_item_view. A list shorter than
     * three has only headers.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position <= 2) HEADER_VIEW else CONTENT_VIEW
    }
}
