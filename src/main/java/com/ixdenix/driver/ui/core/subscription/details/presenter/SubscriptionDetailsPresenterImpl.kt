/*
 * Fetches one subscription's details through CoreApiHelper and forwards the result to the attached
 * view. The request's disposable is collected in the base presenter's disposables. Each callback
 * checks activeView for null, so nothing is drawn when no view is attached.
 */
package com.ixdenix.driver.ui.core.subscription.details.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.subscription.SubscriptionDetailsRoot
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.subscription.details.SubscriptionDetailsContract
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

class SubscriptionDetailsPresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val coreApiHelper: CoreApiHelper
) : BaseMvpPresenter<SubscriptionDetailsContract.SubscriptionDetailsView>(
    compositeDisposable,
    session,
    appEventTracker
), SubscriptionDetailsContract.SubscriptionDetailsPresenter {

    override fun loadSubscriptionDetails(subscriptionId: String) {
        activeView?.hideCustomDialog()
        disposables.add(
            coreApiHelper.getSubscriptionDetails(subscriptionId,
                object : ApiCallBack<SubscriptionDetailsRoot> {
                    override fun onSuccess(detailsRoot: SubscriptionDetailsRoot) {
                        activeView?.apply {
                            hideWheelProgress()
                            // A response whose data is null only hides the progress, and
                            // showDetails is not called.
                            detailsRoot.data?.let { showDetails(it) }
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        activeView?.hideWheelProgress()
                        // Errors reach the base class's handleError after the progress is hidden.
                        handleError(throwable)
                    }
                })
        )
    }
}
