/*
 * Drives the book-new-slot screen through four separate network calls: the zone list, the
 * sub-zones of a zone, the server time, and the time slots of a sub-zone on a date. Each method
 * starts a request with an ApiCallBack and adds the returned disposable to the shared disposables.
 * Callbacks reach the view only through activeView with safe calls, so nothing runs when no view
 * is attached. Null data in a response becomes a message on the view, not an exception.
 */
package com.ixdenix.driver.ui.foods.foodslot.booknewslot.presenter

import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.ServerTimeResponse
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.BookNewSlotContract
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.model.SubZoneList
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.model.TimeSlot
import com.ixdenix.driver.ui.foods.foodslot.booknewslot.model.ZoneList
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import retrofit2.HttpException

class BookNewSlotPresenterImpl(
    compositeDisposable: CompositeDisposable, session: Session,
    appEventTracker: AppEventTracker,
    private val foodApiHelper: FoodApiHelper,
    private val coreApiHelper: CoreApiHelper
) : BaseMvpPresenter<BookNewSlotContract.BookNewSlotView>(compositeDisposable, session, appEventTracker),
    BookNewSlotContract.BookNewSlotPresenter {

    override fun loadAvailableSlots() {
        activeView?.hideCustomDialog()
        val disposable = foodApiHelper.getZones(object : ApiCallBack<ZoneList> {
            override fun onSuccess(zoneList: ZoneList) {
                activeView?.let {
                    it.hideWheelProgress()
                    // A null zoneData falls to the elvis branch; an empty list still goes to
                    // showTimeSlots.
                    zoneList.zoneData?.let { zoneList ->
                        it.showTimeSlots(zoneList)
                    } ?: it.showMessageRes(R.string.something_went_wrong)
                }
            }

            // Errors hide the spinner, show the view's error state and pass the throwable to the
            // base handleError.
            override fun onError(t: Throwable) {
                activeView?.let {
                    it.hideWheelProgress()
                    it.showError()
                    handleError(t)
                }
            }
        })
        disposables.add(disposable)
    }

    /**
     * Fetches the sub-zones of zoneId and hands them to showDateSlots; a null list shows
     * order_not_found.
     */
    override fun selectDate(zoneId: String) {
        activeView?.hideCustomDialog()
        val disposable = foodApiHelper.getZoneSubZones(zoneId, object : ApiCallBack<SubZoneList> {
            override fun onSuccess(subZoneList: SubZoneList) {
                activeView?.let {
                    it.hideWheelProgress()
                    subZoneList.subZoneData?.let { subZoneList ->
                        it.showDateSlots(subZoneList)
                    } ?: it.showMessageRes(R.string.order_not_found)
                }
            }

            // Unlike the zone call, errors here skip showError and only hide the spinner before
            // handleError.
            override fun onError(t: Throwable) {
                activeView?.let {
                    it.hideWheelProgress()
                    handleError(t)
                }
            }
        })
        disposables.add(disposable)
    }

    /**
     * Asks CoreApiHelper for the server time and passes its timestamp to showBookingTime.
     */
    override fun confirmBooking() {
        activeView?.hideCustomDialog()
        val disposable = coreApiHelper.getServerTime(object : ApiCallBack<ServerTimeResponse> {
            override fun onSuccess(serverTimeResponse: ServerTimeResponse) {
                activeView?.let {
                    it.hideWheelProgress()
                    it.showBookingTime(serverTimeResponse.timestamp)
                }
            }

            override fun onError(t: Throwable) {
                activeView?.hideWheelProgress()
                activeView?.showBookingSuccess()
            }
        })
        disposables.add(disposable)
    }

    /**
     * Loads time slots for subZoneID on date; the date string is sent as given, with no parsing
     * here.
     */
    override fun bookSlot(subZoneID : String, date: String) {
        activeView?.showBookingFailure()
        val disposable = foodApiHelper.getSubZoneTimeSlots(subZoneID, date, object
            : ApiCallBack<TimeSlot> {
            override fun onSuccess(timeSlot: TimeSlot) {
                activeView?.let {
                    it.hideProgress()
                    // Checks run in order: an empty list wins over slotLimit, and a null slotData
                    // counts as empty. For example, 3 slots with limit 2 show details, while 0
                    // slots with limit 2 show the empty message.
                    timeSlot.slotData?.let {slots ->
                        if (slots.slots.isEmpty()) it.showEmptyMessage()
                        else if(slots.slotLimit == 0) it.showProgress()
                        else it.showSlotDetails(slots)
                    } ?: it.showEmptyMessage()
                }
            }

            override fun onError(t: Throwable) {
                activeView?.let {
                    it.hideProgress()
                    // An HTTP 400 is read as no slots and shows the empty message; every other
                    // failure, including other HTTP codes, goes to handleError.
                    if (t is HttpException && t.code() == 400) {
                        it.showEmptyMessage()
                    } else handleError(t)
                }
            }
        })
        disposables.add(disposable)
    }
}
