/*
 * Presenter that fetches time slot statistics or sub-zone details through FoodApiHelper and hands
 * the results to the attached view. Each load dismisses the custom dialog, starts a callback-based
 * request and adds the returned disposable to the base presenter's disposables. Both callbacks
 * reach the view only through activeView, so a reply that arrives with no view attached does
 * nothing.
 */
package com.ixdenix.driver.ui.foods.foodslot.slotdetails.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.foods.foodslot.slotdetails.SlotDetailsContract
import com.ixdenix.driver.ui.foods.foodslot.slotdetails.model.SubZoneDetailsRoot
import com.ixdenix.driver.ui.foods.foodslot.slotdetails.model.TimeSlotDetailsRoot
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Session, the event tracker and the disposable container go to BaseMvpPresenter; only the two API
 * helpers are stored here.
 */
class SlotDetailsPresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    private val foodApiHelper: FoodApiHelper,
    private val coreApiHelper: CoreApiHelper,
    appEventTracker: AppEventTracker
) : BaseMvpPresenter<SlotDetailsContract.SlotDetailsView>(compositeDisposable, session, appEventTracker),
    SlotDetailsContract.SlotDetailsPresenter {

    override fun loadTimeSlotDetails(timeSlotId: String) {
        activeView?.hideCustomDialog()
        val disposable = foodApiHelper.getTimeSlotStats(timeSlotId, object: ApiCallBack<TimeSlotDetailsRoot> {
            override fun onSuccess(timeSlotDetailsRoot: TimeSlotDetailsRoot) {
                activeView?.let {
                    it.hideWheelProgress()
                    it.showTimeSlotDetails(timeSlotDetailsRoot)
                }
            }

            override fun onError(e: Throwable) {
                activeView?.let {
                    it.hideWheelProgress()
                    // handleError runs only while a view is attached, because it sits inside the
                    // activeView let block.
                    handleError(e)
                }
            }
        })
        // Registering the disposable means that disposing or clearing the composite cancels this
        // request along with any others still running.
        disposables.add(disposable)
    }

    override fun loadSubZoneDetails(subZoneId: Int) {
        activeView?.hideCustomDialog()
        val disposable = foodApiHelper.getSubZoneDetails(subZoneId, object: ApiCallBack<SubZoneDetailsRoot> {
            override fun onSuccess(subZoneDetailsRoot: SubZoneDetailsRoot) {
                activeView?.let {
                    it.hideWheelProgress()
                    // Only the inner SubZoneDetails is passed on; the root's message and success
                    // fields are not read.
                    it.showSubZoneDetails(subZoneDetailsRoot.subZoneDetails)
                }
            }

            override fun onError(e: Throwable) {
                // On failure the progress indicator is hidden and the error is handled.
                activeView?.let {
                    it.hideWheelProgress()
                    handleError(e)
                }
            }
        })
        disposables.add(disposable)
    }
}
