/*
 * Binds one leaderboard row in a RecyclerView. The row's views are looked up once when the holder
 * is built. bind then writes the driver name, completed-trip text and rank number. For positions 0
 * to 2 it also sets a rank background, a trophy icon, the badge container's visibility and, for
 * two of them, icon padding. Other positions change only the texts.
 */
package com.ixdenix.driver.ui.core.earnings.leaderboard.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.LeaderBoardTripEntity
import com.ixdenix.driver.utility.getDrawableCompat

class LeaderBoardTripViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val rank: TextView = itemView.findViewById(R.id.itemLeaderboardTrip_rank_TevTitle)
    private val driverName: TextView = itemView.findViewById(R.id.itemLeaderboardTrip_left_TevSubtitle)
    private val tripInfo: TextView = itemView.findViewById(R.id.itemLeaderboardTrip_right_TevSubtitle)
    /**
     * Nullable because findViewById returns null when the layout has no view with that id, so
     * every later use goes through a safe call.
     */
    private val badgeImage: ImageView? = itemView.findViewById(R.id.itemLeaderboardTrip_rank_BgIv)
    private val badgeContainer: View? = itemView.findViewById(R.id.itemLeaderboardTrip_badge_Cl)

    fun bind(data: LeaderBoardTripEntity, position: Int) {
        bindTexts(data, position)
        // Position is the adapter index, so 0 is the first rank. Only position 2 shows the badge
        // container, and only position 0 skips the padding.
        when (position) {
            0 -> applyRankStyle(R.drawable.bg_leaderboard_rank_one, R.drawable.ic_trophy_yellow, View.GONE, applyPadding = false)
            1 -> applyRankStyle(R.drawable.bg_leaderboard_rank_two, R.drawable.ic_trophy_silver, View.GONE, applyPadding = true)
            2 -> applyRankStyle(R.drawable.bg_leaderboard_rank_three, R.drawable.ic_trophy_silver, View.VISIBLE, applyPadding = true)
        }
    }

    private fun applyRankStyle(backgroundRes: Int, badgeRes: Int, containerVisibility: Int, applyPadding: Boolean) {
        val ctx = itemView.context
        rank.background = ctx.getDrawableCompat(backgroundRes)
        badgeImage?.setImageResource(badgeRes)
        badgeContainer?.visibility = containerVisibility
        // setPadding takes pixels, so this adds one pixel on each side of the icon.
        if (applyPadding) badgeImage?.setPadding(1, 1, 1, 1)
    }

    fun bindTexts(data: LeaderBoardTripEntity, position: Int) {
        // A null driver sets null text, which the TextView shows as empty.
        driverName.text = data.getDriver()?.getName()
        tripInfo.text = data.getCompletedTrips()
        // Turns the zero-based index into a one-based rank, so position 0 shows "1".
        rank.text = (position + 1).toString()
    }
}
