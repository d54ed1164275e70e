package com.ixdenix.driver.ui.foods.foodhome

import android.widget.TextView

import com.google.android.gms.maps.model.LatLng
import com.ixdenix.driver.domain.entity.food.ActiveFoodOrder

interface FoodOrderFragmentCallback {
    fun onAcceptOrder()
    fun onRejectOrder()
    fun onOrderUpdated(updatedOrder: ActiveFoodOrder)
    fun onPickedUp()
    fun onDelivered()
    /**
     * The host gets the target TextView and formats the status itself, and the status may be null.
     */
    fun setStatusText(textView: TextView, status: String?)
    fun onCallCustomer()
    fun onChatCustomer()
    fun onCallRestaurant()
    fun onNavigateTo(latLng: LatLng)
    fun onRefresh()
    fun onReportIssue()
}
