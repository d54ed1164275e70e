/*
 * Declares the contract between the slot-booking screen and its presenter: the presenter loads
 * slots, reacts to a chosen date and books a slot, and answers through the view's show methods for
 * progress, empty results, date and time slots, slot details, booking outcome and errors.
 */
package com.ixdenix.driver.ui.foods.foodslot.booknewslot

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.model.SlotData
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.model.SubZoneData
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.model.ZoneData

interface BookNewSlotContract {
    interface BookNewSlotView : MvpView {
        fun showProgress()
        fun hideProgress()
        fun showEmptyMessage()
        fun showDateSlots(subZoneList: ArrayList<SubZoneData>)
        fun showBookingTime(bookingTime: Long)
        fun showTimeSlots(zoneList: ArrayList<ZoneData>)
        fun showSlotDetails(selectedSlot: SlotData)
        fun showBookingSuccess()
        fun showBookingFailure()
        fun showError()
    }

    interface BookNewSlotPresenter : MvpPresenter<BookNewSlotView> {
        fun loadAvailableSlots()
        fun selectDate(date: String)
        fun confirmBooking()
        fun bookSlot(slotId: String, selectedTime: String)
    }
}
