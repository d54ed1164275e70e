/*
 * Presenter for the help home screen that runs three independent network calls: submit a ride
 * report, load FAQs and load the last completed ride. Each call shows the progress bar and adds
 * its request to the base presenter's disposables. It answers through an ApiCallBack that hides
 * the progress bar before updating the view. Callbacks go through activeView, so a result that
 * arrives with no view attached is dropped. Errors follow one scheme: an ErrorModel shows its
 * message or a generic string, and any other throwable goes to the base handleError.
 */
package com.ixdenix.driver.ui.core.support.helphome.presenter

import android.text.TextUtils
import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.network.model.CommonResponse
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.oldentity.faq.Faq
import com.ixdenix.driver.domain.entity.reconcile.RideReportNotifyRequest
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.history.ridehistory.model.RideHistoryEntity
import com.ixdenix.driver.ui.core.support.helphome.HelpHomeContract
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Session, disposables and tracker are passed only to BaseMvpPresenter, while the two API helpers
 * are kept here for the requests.
 */
class HelpHomePresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    private val coreApiHelper: CoreApiHelper,
    private val rideApiHelper: RideApiHelper,
    appEventTracker: AppEventTracker,
) : BaseMvpPresenter<HelpHomeContract.HelpHomeView>(
    compositeDisposable,
    session,
    appEventTracker
), HelpHomeContract.HelpHomePresenter {

    /**
     * Asks the ride API to accept a report for the view's current ride, and the request carries
     * the device model set below.
     */
    override fun submitRideReport() {
        activeView?.showProgressBar()

        val request = RideReportNotifyRequest()
        request.deviceModel = CommonTasks.getDeviceName()

        // If the view is missing or rideId is null, an empty string is sent as the ride id and the
        // call is still made.
        disposables.add(rideApiHelper.callRideReviewRequestEligibility(activeView?.rideId ?: "", request, object :
            ApiCallBack<CommonResponse> {
            override fun onSuccess(commonResponse: CommonResponse) {
                activeView?.let { view ->
                    view.hideProgressBar()
                    view.showReportSubmitted()
                }
            }

            // Unlike the two loaders, a server error here also shows the retry view. Other
            // throwables skip it and go to handleError.
            override fun onError(t: Throwable) {
                activeView?.let { view ->
                    view.hideProgressBar()
                    if (t is ErrorModel) {
                        // TextUtils.isEmpty treats a null message and an empty one alike, so both
                        // fall back to R.string.error_common.
                        if (TextUtils.isEmpty(t.errorMessage)) {
                            view.showMessageRes(R.string.error_common)
                        } else {
                            t.errorMessage?.let { view.showToast(it) }
                        }
                        view.showRetryView()
                    } else {
                        handleError(t)
                    }
                }
            }
        }))
    }

    /**
     * Requests FAQs for the current app build number, which is sent as a string.
     */
    override fun loadFaqs() {
        activeView?.showProgressBar()

        disposables.add(
            coreApiHelper.getFaqs(session.getBuildNumber().toString(), object : ApiCallBack<List<Faq>> {
                override fun onSuccess(faqs: List<Faq>) {
                    activeView?.let { view ->
                        view.hideProgressBar()
                        // Show at most the first 4 FAQs
                        if (faqs.size > 4) {
                            // subList returns a view of the first four items, so ten FAQs give
                            // items 0 to 3. A list of four or fewer is passed unchanged.
                            view.showFaqs(faqs.subList(0, 4))
                        } else {
                            view.showFaqs(faqs)
                        }
                    }
                }

                override fun onError(t: Throwable) {
                    activeView?.let { view ->
                        view.hideProgressBar()
                        if (t is ErrorModel) {
                            if (TextUtils.isEmpty(t.errorMessage)) {
                                view.showMessageRes(R.string.error_common)
                            } else {
                                t.errorMessage?.let { view.showToast(it) }
                            }
                        } else {
                            handleError(t)
                        }
                    }
                }
            })
        )
    }

    /**
     * Fetches completed rides for the current build number and shows one of them, or the no-rides
     * state when the list is empty.
     */
    override fun loadLastRide() {
        activeView?.showProgressBar()

        disposables.add(
            coreApiHelper.getLastCompletedRides("COMPLETED", session.getBuildNumber().toString(), "0", object : ApiCallBack<ArrayList<RideHistoryEntity>> {
                override fun onSuccess(rideHistoryEntities: ArrayList<RideHistoryEntity>) {
                    activeView?.let { view ->
                        view.hideProgressBar()
                        if (rideHistoryEntities.size > 0) {
                            // The first entry of the returned list is shown as the last ride, and
                            // the rest are ignored.
                            val rideHistoryEntity = rideHistoryEntities[0]
                            view.showLastRide(rideHistoryEntity)
                        } else {
                            view.showNoRides()
                        }
                    }
                }

                override fun onError(t: Throwable) {
                    activeView?.let { view ->
                        view.hideProgressBar()
                        // The error handling is the same as in loadFaqs, and no retry view is
                        // shown.
                        if (t is ErrorModel) {
                            if (TextUtils.isEmpty(t.errorMessage)) {
                                view.showMessageRes(R.string.error_common)
                            } else {
                                t.errorMessage?.let { view.showToast(it) }
                            }
                        } else {
                            handleError(t)
                        }
                    }
                }
            })
        )
    }
}
