/*
 * Defines the view and presenter pair for the slot details screen: the presenter loads either a
 * time slot by string id or a sub-zone by integer id, and the view receives the resulting model to
 * display.
 */
package com.ixdenix.driver.ui.foods.foodslot.slotdetails

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.foods.foodslot.slotdetails.model.SubZoneDetails
import com.ixdenix.driver.ui.foods.foodslot.slotdetails.model.TimeSlotDetailsRoot

interface SlotDetailsContract {

    interface SlotDetailsView : MvpView {
        fun showTimeSlotDetails(timeSlotDetailsRoot: TimeSlotDetailsRoot)
        fun showSubZoneDetails(subZoneDetails: SubZoneDetails)
    }

    interface SlotDetailsPresenter : MvpPresenter<SlotDetailsView> {
        fun loadTimeSlotDetails(timeSlotId: String)
        fun loadSubZoneDetails(subZoneId: Int)
    }
}
