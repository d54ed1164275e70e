/*
 * Binds one compliment row by loading its icon, setting its title, and showing a count that is
 * capped for display. The three views are looked up once per holder and reused when the row is
 * recycled.
 */
package com.ixdenix.driver.ui.core.profile.badges.badgescompliments.view.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.profile.compliments.ComplimentEntity
import com.ixdenix.driver.utility.loadImage

class ComplimentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val icon: ImageView = itemView.findViewById(R.id.icon)
    private val title: TextView = itemView.findViewById(R.id.title)
    private val count: TextView = itemView.findViewById(R.id.count)

    fun bind(complimentEntity: ComplimentEntity) {
        icon.loadImage(complimentEntity.icon)
        title.text = complimentEntity.title
        // Counts above 999 are shown as text rather than as the number. For example, 1000 gives
        // "999+", 999 gives "999" and 0 gives "0".
        count.text = if (complimentEntity.count > 999) "999+" else "${complimentEntity.count}"
    }
}
