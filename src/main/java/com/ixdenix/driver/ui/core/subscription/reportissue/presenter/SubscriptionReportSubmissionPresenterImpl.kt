/*
 * Sends a subscription report to the core API and relays the outcome to the attached view. The
 * request is added to the shared disposables, so clearing them disposes a pending call. The view
 * is reached through activeView, which can be null, so each callback acts only while a view is
 * attached.
 */
package com.ixdenix.driver.ui.core.subscription.reportissue.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.subscription.SubscriptionReportTrackEntity
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.subscription.reportissue.SubscriptionReportSubmissionContract
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class SubscriptionReportSubmissionPresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val coreApiHelper: CoreApiHelper
) : BaseMvpPresenter<SubscriptionReportSubmissionContract.SubscriptionReportSubmissionView>(
    compositeDisposable,
    session,
    appEventTracker
), SubscriptionReportSubmissionContract.SubscriptionReportSubmissionPresenter {

    override fun submitReport(subscriptionId: String) {
        // Closes any custom dialog before the request starts.
        activeView?.hideCustomDialog()

        disposables.add(
            coreApiHelper.trackSubscriptionReportSubmission(
                subscriptionId,
                object : ApiCallBack<SubscriptionReportTrackEntity> {
                    override fun onSuccess(response: SubscriptionReportTrackEntity) {
                        activeView?.apply {
                            hideWheelProgress()
                            // Progress is cleared before onReportSubmitted, since the view may
                            // finish itself in that call.
                            onReportSubmitted()
                        }
                    }

                    // On failure only the progress is hidden; the view gets no error callback and
                    // stays open.
                    override fun onError(throwable: Throwable) {
                        activeView?.apply {
                            hideWheelProgress()
                        }
                    }
                }
            )
        )
    }
}
