/*
 * Binds one badge row. The title and icon views are found once when the holder is built, and every
 * bind reuses them. Each bind sets the title, applies boldSpanText with the badge's record, and
 * loads the icon.
 */
package com.ixdenix.driver.ui.core.profile.badges.badgescompliments.view.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.profile.badges.BadgeEntity
import com.ixdenix.driver.utility.boldSpanText
import com.ixdenix.driver.utility.loadImage

class BadgeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val title: TextView = itemView.findViewById(R.id.title)
    private val icon: ImageView = itemView.findViewById(R.id.icon)

    fun bind(badgeEntity: BadgeEntity) {
        title.text = badgeEntity.title
        // This runs after the title text is assigned, so it is applied to the text just set for
        // this badge.
        title.boldSpanText(badgeEntity.record)
        icon.loadImage(badgeEntity.icon)
    }
}
