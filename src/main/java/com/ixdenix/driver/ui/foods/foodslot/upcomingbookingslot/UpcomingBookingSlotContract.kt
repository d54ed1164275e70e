/*
 * Defines both sides of the upcoming-slot screen. A load request goes to the presenter, which
 * answers the view either with slots grouped under a date key or with the empty state.
 */
package com.ixdenix.driver.ui.foods.foodslot.upcomingbookingslot

import com.google.common.collect.ArrayListMultimap
import com.ixdenix.driver.domain.entity.foodslotting.slotinfo.FoodSlotInfo
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface UpcomingBookingSlotContract {
    interface UpcomingBookingSlotView : MvpView {
        fun showSlots(slots: ArrayListMultimap<String, FoodSlotInfo>)
        fun showEmptyState()
    }

    interface UpcomingBookingSlotPresenter : MvpPresenter<UpcomingBookingSlotView> {
        fun loadUpcomingSlots()
    }
}
