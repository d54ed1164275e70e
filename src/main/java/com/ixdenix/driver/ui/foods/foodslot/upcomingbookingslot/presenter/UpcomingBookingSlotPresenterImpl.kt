/*
 * Loads the driver's upcoming booked slots and turns the response into one of the view's two
 * states. The API helper does the work and reports back through a callback. On success the slots
 * are grouped by formatted start date; on failure the empty state is shown. The returned
 * subscription joins the base presenter's disposable set. The view must be attached before
 * loading, because the callbacks reach it only through activeView.
 */
package com.ixdenix.driver.ui.foods.foodslot.upcomingbookingslot.presenter

import com.google.common.collect.ArrayListMultimap
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.foodslotting.slotinfo.FoodManSlotRoot
import com.ixdenix.driver.domain.entity.foodslotting.slotinfo.FoodSlotInfo
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DateUtil
import com.ixdenix.driver.ui.foods.foodslot.upcomingbookingslot.UpcomingBookingSlotContract
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class UpcomingBookingSlotPresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    eventTracker: AppEventTracker,
    private val foodApiHelper: FoodApiHelper,
) : BaseMvpPresenter<UpcomingBookingSlotContract.UpcomingBookingSlotView>(
    compositeDisposable,
    session, eventTracker
),
    UpcomingBookingSlotContract.UpcomingBookingSlotPresenter {

    override fun loadUpcomingSlots() {
        activeView?.hideCustomDialog()
        val disposable = foodApiHelper.getBookedTimeSlots("upcoming", object :
            ApiCallBack<FoodManSlotRoot> {
            override fun onSuccess(model: FoodManSlotRoot) {
                activeView?.apply {
                    this.hideWheelProgress()
                    // An empty list and a failed call both end in the empty state, so the view
                    // never tells the two cases apart.
                    if (model.upcomingSlotList.isEmpty()) {
                        this.showEmptyState()
                    } else {
                        // Group the slots by their start date
                        val slots = ArrayListMultimap.create<String, FoodSlotInfo>()
                        for (slot in model.upcomingSlotList) {
                            // Keys are the formatted date of startAt, and slots under one key keep
                            // the order in which the response listed them.
                            slots.put(DateUtil.formatIsoDate(slot.startAt), slot)
                        }
                        this.showSlots(slots)
                    }
                }

            }
            override fun onError(exception: Throwable) {
                activeView?.apply {
                    this.hideWheelProgress()
                    this.showEmptyState()
                }
            }
        })
        // Tracking the subscription here lets the base presenter dispose of it together with its
        // other subscriptions.
        disposables.add(disposable)

    }
}
