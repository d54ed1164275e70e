/*
 * Loads today's slot status for the delivery slot screen through FoodApiHelper and forwards the
 * result to the attached view. Each request's disposable is added to the base presenter's
 * disposables. Both callbacks go through activeView?., so nothing is drawn while no view is
 * attached.
 */
package com.ixdenix.driver.ui.foods.foodslot.foodslothome.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.foodslotting.status.FoodManSlotStatus
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.foods.foodslot.foodslothome.DeliverySlotContract
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class FoodSlotHomePresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val foodApiHelper: FoodApiHelper,
) :
    BaseMvpPresenter<DeliverySlotContract.DeliverySlotView>(mCompositeDisposable, session, appEventTracker),
    DeliverySlotContract.DeliverySlotPresenter {

    override fun fetchSlotStatus() {
        // Any open custom dialog is hidden before the request starts.
        activeView?.hideCustomDialog()
        disposables.add(foodApiHelper.getTodayTimeSlotStatus(object : ApiCallBack<FoodManSlotStatus> {
            override fun onSuccess(data: FoodManSlotStatus) {
                activeView?.apply {
                    hideWheelProgress()
                    showSlotStatus(data)
                }
            }

            override fun onError(error: Throwable) {
                activeView?.apply {
                    hideWheelProgress()
                    // The qualified this makes handleError resolve to the presenter's method
                    // rather than to one on the view inside apply.
                    this@FoodSlotHomePresenterImpl.handleError(error)
                }

            }
        }))
    }
}
