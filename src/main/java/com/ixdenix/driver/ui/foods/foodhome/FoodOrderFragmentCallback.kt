/*
 * Lists the callbacks a food order fragment raises toward its host: taps, timeout, refresh and
 * completion events. Only openOrderItems, onNavigateToLocation and onCartUpdated carry data, and
 * the rest are bare signals.
 */
package com.ixdenix.driver.ui.foods.foodhome

import android.widget.TextView

import com.google.android.gms.maps.model.LatLng
import com.ixdenix.driver.domain.entity.food.ActiveFoodOrder

interface FoodOrderFragmentCallback {
    fun onTimeOut()
    fun onClickToStartOrder()
    fun onChatClick()
    fun onCancelClick()
    fun onCancelReasonRequested()
    fun openOrderItems(order: ActiveFoodOrder)
    fun onNavigateToLocation(latLng: LatLng)
    fun onClickToFinishOrder()
    fun onCartUpdated(textView: TextView, status: String)
    fun onRefresh()
    fun onOrderCompleted()
    fun onOrderStatusClick()
}
