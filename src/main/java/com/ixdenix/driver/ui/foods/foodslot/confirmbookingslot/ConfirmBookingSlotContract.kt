/*
 * Defines the confirm-booking screen contract: the presenter sends a BookingSlotRequest, and the
 * view is told the outcome through success, unavailable, conflicting, already-booked or generic
 * error callbacks.
 */
package com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.model.BookingSlotRequest

interface ConfirmBookingSlotContract {
    interface ConfirmBookingSlotView : MvpView {
        fun showBookingSuccess()
        fun showUnavailableSlots(slotIds: List<String?>?)
        fun showConflictingSlots(slotIds: List<String?>?)
        fun showBookingError()
        fun showSlotAlreadyBooked()
    }

    interface ConfirmBookingSlotPresenter : MvpPresenter<ConfirmBookingSlotView> {
        fun confirmBooking(bookSlotId: BookingSlotRequest)
    }
}
