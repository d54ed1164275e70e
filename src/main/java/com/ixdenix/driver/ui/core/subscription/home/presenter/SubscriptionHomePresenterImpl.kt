/*
 * Fetches the driver's latest subscription package for the home screen and forwards it to the
 * attached view. loadLatestPackage subscribes through the API helper and keeps the returned
 * subscription in the shared disposables. On either outcome it hides the progress wheel, and
 * errors go to the base presenter's handler. The view must be attached first, because every view
 * call goes through the nullable activeView and is skipped when it is null.
 */
package com.ixdenix.driver.ui.core.subscription.home.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.subscription.SubscriptionLatestPackageRoot
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.subscription.home.SubscriptionHomeContract
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

class SubscriptionHomePresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val coreApiHelper: CoreApiHelper
) : BaseMvpPresenter<SubscriptionHomeContract.SubscriptionHomeView>(compositeDisposable, session, appEventTracker),
    SubscriptionHomeContract.SubscriptionHomePresenter {
    override fun loadLatestPackage() {
        activeView?.hideCustomDialog()
        disposables.add(coreApiHelper.getSubscriptionLatestPackage(object :
            ApiCallBack<SubscriptionLatestPackageRoot> {
            override fun onSuccess(latestPackageRoot: SubscriptionLatestPackageRoot) {
                activeView?.let { v ->
                    v.hideWheelProgress()
                    // A response without data still hides the wheel but leaves the screen showing
                    // whatever it last rendered.
                    latestPackageRoot.data?.let { v.showLatestPackage(it) }
                }
            }

            override fun onError(throwable: Throwable) {
                activeView?.hideWheelProgress()
                handleError(throwable)
            }
        }))
    }
}
