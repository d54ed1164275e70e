/*
 * Pairs a view and a presenter for the slot history screen: the presenter loads completed slots,
 * and the view either shows them grouped by a string key or shows an empty state.
 */
package com.ixdenix.driver.ui.foods.foodslot.slothistory

import com.google.common.collect.ArrayListMultimap
import com.ixdenix.driver.domain.entity.foodslotting.slotinfo.FoodSlotInfo
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface SlotHistoryContract {

    interface SlotHistoryView : MvpView {
        fun showSlots(slots: ArrayListMultimap<String, FoodSlotInfo>)
        fun showEmptyState()
    }

    interface SlotHistoryPresenter : MvpPresenter<SlotHistoryView> {
        fun loadCompletedSlots()
    }
}
