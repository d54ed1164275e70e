/*
 * Loads active ride offers through the ride API helper and reports the result to the attached
 * view. Each load first disposes the previous request if it is still running, so a late reply from
 * an older call is not delivered after a newer one starts. A success passes the offer list, with a
 * missing list replaced by an empty one. A failure is reduced to a hide flag for the view, and
 * some HTTP codes also go through the base presenter's error handling.
 */
package com.ixdenix.driver.ui.base.baserideoffer.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.rideoffer.active.RideOfferRoot
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.base.baserideoffer.RideOfferBaseContract
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

class RideOfferBasePresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    session: Session,
    private val rideApiHelper: RideApiHelper,
    appEventTracker: AppEventTracker
) : BaseMvpPresenter<RideOfferBaseContract.RideOfferBaseView>(
    mCompositeDisposable, session, appEventTracker
),
    RideOfferBaseContract.RideOfferBasePresenter {

    /**
     * Handle of the request started by the most recent loadRideOffers call.
     */
    private var disposable: Disposable? = null

    private fun clearDisposable() {
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
                disposable = null
            }
        }
    }

    override fun loadRideOffers() {
        clearDisposable()
        disposable = rideApiHelper.getActiveRideOffers(object : ApiCallBack<RideOfferRoot> {
            override fun onSuccess(rideOfferRoot: RideOfferRoot) {
                // Results are delivered only while a view is attached, so a reply that arrives
                // after detachView is dropped.
                view?.apply {
                    showRideOffers(rideOfferRoot.data ?: ArrayList())
                }
            }

            override fun onError(t: Throwable) {
                view?.apply {
                    if (t is HttpException) {
                        when (t.code()) {
                            // For 401, 418 or 429 the view is told to hide its offers and the base
                            // presenter also handles the error. A 500 or a non-HTTP failure only
                            // passes false, which the activity turns into an empty offer list.
                            401, 418, 429 -> {
                                handleOfferError(true)
                                this@RideOfferBasePresenterImpl.handleError(t)
                            }
                            else -> {
                                handleOfferError(false)
                            }
                        }
                    } else {
                        handleOfferError(false)
                    }
                }
            }
        })


    }
}
