/*
 * Fills one leaderboard row with a driver's name, total earning and one-based rank. For the top
 * three positions it also sets a rank background, a badge and the divider state.
 */
package com.ixdenix.driver.ui.core.earnings.leaderboard.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.LeaderBoardEarningEntity
import com.ixdenix.driver.utility.getDrawableCompat
import com.ixdenix.driver.utility.sanitizeText

class LeaderBoardEarningViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * These three are declared non-null, so both layouts the adapter inflates must contain these
     * ids or creating the holder throws.
     */
    private val rankView: TextView = itemView.findViewById(R.id.rank)
    private val nameView: TextView = itemView.findViewById(R.id.driver_name_txt)
    private val amountView: TextView = itemView.findViewById(R.id.total_earning_txt)
    /**
     * Nullable, so a layout without a badge or divider leaves these null and the safe calls in
     * bind skip them.
     */
    private val badgeView: ImageView? = itemView.findViewById(R.id.badge_view)
    private val dividerView: View? = itemView.findViewById(R.id.divider)

    fun bind(leaderBoardEarningEntity: LeaderBoardEarningEntity, position: Int) {
        bindContent(leaderBoardEarningEntity, position)
        // Only positions 0, 1 and 2 change styling. The adapter calls bind just for those, so any
        // other value ends up with content only.
        when (position) {
            0 -> {
                rankView.background = getDrawableCompat(itemView.context, R.drawable.first_layout_bg)
                badgeView?.setImageResource(R.drawable.first_badge)
                dividerView?.visibility = View.GONE
            }
            1 -> {
                rankView.background = getDrawableCompat(itemView.context, R.drawable.second_layout_bg)
                badgeView?.setImageResource(R.drawable.runner_up_badge)
                dividerView?.visibility = View.GONE
                // Second and third place share the runner-up badge and a one-pixel padding on
                // every side; first place sets no padding here.
                badgeView?.setPadding(
                    1
                    , 1, 1, 1
                )
            }
            2 -> {
                rankView.background = getDrawableCompat(itemView.context, R.drawable.third_layout_bg)
                badgeView?.setImageResource(R.drawable.runner_up_badge)
                dividerView?.visibility = View.VISIBLE
                badgeView?.setPadding(
                    1
                    , 1, 1, 1
                )
            }
        }
    }

    fun bindContent(leaderBoardEarningEntity: LeaderBoardEarningEntity, position: Int) {
        // A null driver or null total sets null text, which the TextView shows as empty.
        nameView.text = leaderBoardEarningEntity.getDriver()?.getName()
        amountView.text = leaderBoardEarningEntity.getTotalEarnings()?.sanitizeText()
        // The rank comes from the list position, not the entity: position 0 shows "1" and position
        // 3 shows "4", so the order of the server's list is the ranking.
        rankView.text = (position + 1).toString()
    }
}
