/*
 * Sends the driver's rating for one parcel to the server and reports the result back to the rating
 * screen. submitRating builds the request model from the fixed user type "driver" and the view's
 * current rating, then postRating reads the parcel id from the same view and starts
 * submitParcelRating. The returned disposable goes into the shared disposables. Success hides
 * progress, shows a feedback message and tells the view the rating is saved. Failure hides
 * progress, logs a screen event and passes the error to handleError.
 */
package com.ixdenix.driver.ui.parcels.pracelrating.presenter

import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.ParcelApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.parcels.pracelrating.ParcelsRatingContract
import com.ixdenix.driver.ui.parcels.pracelrating.models.ParcelsRatingResponseBase
import com.ixdenix.driver.ui.parcels.pracelrating.models.ParcelsRatingUpdateModel
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ParcelsRatingPresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    private val parcelApiHelper: ParcelApiHelper,
    appEventTracker: AppEventTracker
) : BaseMvpPresenter<ParcelsRatingContract.ParcelsRatingView>(compositeDisposable, session, appEventTracker),
    ParcelsRatingContract.ParcelsRatingPresenter {
    private fun postRating(model: ParcelsRatingUpdateModel) {
        activeView?.hideCustomDialog()
        val currentView = activeView
        // With no attached view nothing is sent, so the dialog may be hidden while no request
        // starts.
        if (currentView != null) {
            val parcelId: Long = currentView.parcelId
            disposables.add(
                parcelApiHelper.submitParcelRating(parcelId, model, object : ApiCallBack<ParcelsRatingResponseBase> {
                    override fun onSuccess(response: ParcelsRatingResponseBase) {
                        // The view is read again here because the callback can arrive after the
                        // screen has been detached.
                        val ratingView = activeView
                        if (ratingView != null) {
                            ratingView.hideWheelProgress()
                            ratingView.showMessageRes(R.string.feedback_success)
                            ratingView.showRatingSaved()
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        activeView?.hideWheelProgress()
                        eventTracker.logScreen("parcel_rating")
                        handleError(throwable)
                    }
                })
            )
        }
    }

    override fun submitRating() {
        val model = ParcelsRatingUpdateModel()
        model.setUserType("driver")
        // The rating is null only when no view is attached, and in that case postRating sends
        // nothing.
        model.setRating(activeView?.rating)
        postRating(model)
    }
}
