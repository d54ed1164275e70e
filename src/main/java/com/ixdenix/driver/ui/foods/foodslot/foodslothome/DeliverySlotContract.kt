/*
 * Pairs the delivery slot screen's view, which displays a FoodManSlotStatus, with the presenter
 * that fetches it; the presenter calls showSlotStatus when a fetch succeeds.
 */
package com.ixdenix.driver.ui.foods.foodslot.foodslothome

import com.ixdenix.driver.domain.entity.foodslotting.status.FoodManSlotStatus
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface DeliverySlotContract {

    interface DeliverySlotView : MvpView {
        fun showSlotStatus(foodManSlotStatus: FoodManSlotStatus)
    }

    interface DeliverySlotPresenter : MvpPresenter<DeliverySlotView> {
        fun fetchSlotStatus()
    }
}
