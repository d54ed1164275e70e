/*
 * Shows a list of zones as rows where only one row at a time is highlighted as chosen. Each view
 * holder reports a tap through onRowChecked. The adapter passes that position on to
 * checkedListener, then moves selectedPosition and redraws only the old and new rows. Zones whose
 * name appears in prefLocs get the filled icon, whether or not they are highlighted.
 */
package com.ixdenix.driver.ui.core.preferreddestination.selection.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.domain.entity.ZoneEntity

internal class PreferredDestinationRvAdapter(private val zoneEntities : ArrayList<ZoneEntity>,
private val prefLocs :ArrayList<String>) : RecyclerView.Adapter<PreferredDestinationRvViewHolder>(),
    OnRowRadioChecked {



    /**
     * -1 means no row is highlighted; onBindViewHolder compares each position against this to
     * choose the card background.
     */
    var selectedPosition = -1
    var checkedListener : OnRadioButtonCheckedListener? = null


    override fun onBindViewHolder(holder: PreferredDestinationRvViewHolder, position: Int) {
        val zoneEntity : ZoneEntity = zoneEntities[position]
        holder.bind(zoneEntity, selectedPosition == position, prefLocs.contains(zoneEntity.name), position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PreferredDestinationRvViewHolder {
        return PreferredDestinationRvViewHolder(LayoutInflater.from(parent.context).inflate(
                                               R.layout.layout_preferred_destination_item, parent, false), zoneEntities.size).apply {
          this.rowListener = this@PreferredDestinationRvAdapter

        }
    }

    override fun getItemCount() = zoneEntities.size


    /**
     * The listener is told first, so it can compare the position with its own state before this
     * adapter moves the highlight.
     */
    override fun onRowChecked(position: Int) {
        checkedListener?.onRadioChecked(position)
        val previousPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(previousPosition)
        notifyItemChanged(selectedPosition)
    }
}
