/*
 * Fills one zone row and reports taps on it to rowListener, which the adapter sets to itself when
 * it creates the holder. The view lookups run once per holder, and bind runs again on every
 * rebind. The row shows the local name as the title with the plain name below it, or only the
 * plain name when there is no local name. Two separate flags drive the card background and the
 * radio icon, and the position decides whether the divider shows.
 */
package com.ixdenix.driver.ui.core.preferreddestination.selection.view

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.ZoneEntity
import com.ixdenix.driver.utility.getDrawableCompat

internal class PreferredDestinationRvViewHolder(itemView : View, private val totalCount :Int) : RecyclerView.ViewHolder(itemView) {

    private val subtitleView = itemView.findViewById<TextView>(R.id.subZoneTextView)
    private val titleView = itemView.findViewById<TextView>(R.id.zoneTextView)
    private val backgroundView = itemView.findViewById<ImageView>(R.id.backgroundLayoutImageView)
    private val actionIcon = itemView.findViewById<ImageView>(R.id.radioButtonImageView)
    private val dividerView = itemView.findViewById<View>(R.id.dividerView)
    var rowListener : OnRowRadioChecked? = null


    /**
     * selected picks the active card background (the adapter's single choice), while isSelected
     * picks the filled icon (the zone is in the stored preferred list); both can differ.
     */
    fun bind(zoneEntity: ZoneEntity,selected :Boolean, isSelected: Boolean, position: Int){

        val context = subtitleView.context

        // A null or empty localName falls back to name and hides the subtitle, so no blank second
        // line is shown.
        if (!TextUtils.isEmpty(zoneEntity.localName)){
            titleView.text = zoneEntity.localName
            subtitleView.visibility = View.VISIBLE
            subtitleView.text = zoneEntity.name
        }
        else{
            titleView.text = zoneEntity.name
            subtitleView.visibility = View.GONE
        }

        backgroundView.background =
                context.getDrawableCompat(if (selected) R.drawable.bg_night_card_active
                else R.drawable.bg_night_card_normal)

        actionIcon.setImageResource(if (isSelected) R.drawable.ic_filled_round_yellow
        else R.drawable.ic_outline_round)

        // The last row has no divider
        dividerView.visibility = if (position != totalCount - 1) View.VISIBLE else View.GONE

        // The listener captures the position given to this bind; the next bind replaces the
        // listener with the new position.
        itemView.setOnClickListener {
            rowListener?.onRowChecked(position)
        }
    }
}
