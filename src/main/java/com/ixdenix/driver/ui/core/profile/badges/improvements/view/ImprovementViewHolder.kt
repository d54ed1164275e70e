/*
 * Binds one improvement row by setting its title text and loading its icon image. The two views
 * are found once per holder and reused on each bind.
 */
package com.ixdenix.driver.ui.core.profile.badges.improvements.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.profile.compliments.ImprovementEntity
import com.ixdenix.driver.utility.loadImage

class ImprovementViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val title: TextView = itemView.findViewById(R.id.title)
    private val icon: ImageView = itemView.findViewById(R.id.icon)

    fun bind(improvementEntity: ImprovementEntity) {
        title.text = improvementEntity.title
        icon.loadImage(improvementEntity.icon)
    }
}
