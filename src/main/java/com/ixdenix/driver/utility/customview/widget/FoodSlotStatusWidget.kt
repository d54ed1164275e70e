/*
 * Shows a food slot status card through a view binding. Callers fill the same title, icon,
 * subtitle and status views for either an ongoing or an upcoming slot, then attach a click handler
 * to the container.
 */
package com.ixdenix.driver.utility.customview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.WidgetFoodSlotStatusBinding
import com.ixdenix.driver.domain.entity.foodslotting.status.CurrentSlot
import com.ixdenix.driver.domain.entity.foodslotting.status.UpcomingSlot
import com.ixdenix.driver.utility.ItemClickListener

class FoodSlotStatusWidget : RelativeLayout {
    /**
     * The property initializer runs after the RelativeLayout super constructor, so context is
     * already set when the binding inflates.
     */
    private var binding = WidgetFoodSlotStatusBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        binding.root
    }

    /**
     * setOnGoingView and setUpComingView write the same four views, so whichever is called last
     * decides what the card shows.
     */
    fun setOnGoingView(current: CurrentSlot){
        binding.titleText.setText(R.string.on_going_order)
        binding.icon.setImageResource(R.drawable.ic_delivery_tabs)
        binding.subtitleText.text = context.getString(
            R.string.till_slot_time,
            current.getFormattedTimeRange()
        )
        binding.statusText.text = current.getZoneSubzoneName()
    }

    fun setUpComingView(upcoming: UpcomingSlot){
        binding.titleText.setText(R.string.food_upcoming_slot)
        binding.icon.setImageResource(R.drawable.ic_bkg_slot)
        binding.subtitleText.text = context.getString(
            R.string.till_slot_time,
            upcoming.getFormattedTimeRange()
        )
        binding.statusText.text = upcoming.getZoneSubzoneName()
    }

    /**
     * Each call replaces the container's previous click listener. The clicked view is handed on to
     * the listener.
     */
    fun setSeeDetailsButtonClick(itemClickListener: ItemClickListener<View>) {
        binding.container.setOnClickListener {
            itemClickListener.onItemClick(it!!)
        }
    }
}
