/*
 * Sends a slot booking request and turns the result into one view callback. Successes and failures
 * both hide the progress wheel first. Failures are sorted by type, HTTP status and error code.
 * Every callback goes through activeView?.apply, so nothing runs while no view is attached.
 */
package com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.error.fooderror.FoodSlotErrorModel
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.ConfirmBookingSlotContract
import com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.model.BookingSlotRequest
import com.ixdenix.driver.ui.foods.foodslot.confirmbookingslot.model.BookingSlotResponse
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

class ConfirmBookingSlotPresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    session: Session,
    private val foodApiHelper: FoodApiHelper,
    appEventTracker: AppEventTracker,
) : BaseMvpPresenter<ConfirmBookingSlotContract.ConfirmBookingSlotView>(mCompositeDisposable, session, appEventTracker),
    ConfirmBookingSlotContract.ConfirmBookingSlotPresenter {
    /**
     * The parameter holds the whole request with all slot ids, not a single id.
     */
    override fun confirmBooking(bookSlotId: BookingSlotRequest) {
        // Any open custom dialog is closed before the call, so an earlier outcome dialog does not
        // stay behind the new one.
        activeView?.hideCustomDialog()
        // The call's handle is added to disposables, the container this presenter shares with its
        // base class.
        disposables.add(
            foodApiHelper.confirmBookingSlot(
                bookSlotId,
                object : ApiCallBack<BookingSlotResponse> {
                    override fun onSuccess(body: BookingSlotResponse) {
                        activeView?.apply {
                            hideWheelProgress()
                            // The session is marked active before the success dialog is shown.
                            session.setSessionActive(true)
                            showBookingSuccess()
                        }
                    }

                    override fun onError(e: Throwable) {
                        activeView?.apply {
                            hideWheelProgress()
                            // Known slot errors arrive as HTTP 400 with a food error code
                            if (e is FoodSlotErrorModel && e.httpStatusCode == 400) {
                                // FOOD_0001 and FOOD_0003 pass the slots list on with each entry
                                // cast to String?. A null list stays null, and
                                // showSlotUnavailableDialog then falls back to the generic error
                                // dialog. FOOD_0002 needs no ids, and any other code gets the
                                // generic error.
                                when (e.errorMessage) {
                                    "FOOD_0001" -> showUnavailableSlots(e.slots?.map { it as String? })
                                    "FOOD_0002" -> showSlotAlreadyBooked()
                                    "FOOD_0003" -> showConflictingSlots(e.slots?.map { it as String? })
                                    else -> showBookingError()
                                }
                            } else {
                                // Errors that are not 400-status FoodSlotErrorModel, such as
                                // network failures, all go to the generic error dialog.
                                showBookingError()
                            }
                        }
                    }
                },
            ),
        )
    }
}
