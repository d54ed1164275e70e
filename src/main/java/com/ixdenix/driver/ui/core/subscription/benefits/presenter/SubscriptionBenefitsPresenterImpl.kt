package com.ixdenix.driver.ui.core.subscription.benefits.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.subscription.SubscriptionBenefitsRoot
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.subscription.benefits.SubscriptionBenefitsContract
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

class SubscriptionBenefitsPresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val apiHelper: CoreApiHelper
) : BaseMvpPresenter<SubscriptionBenefitsContract.SubscriptionBenefitsView>(
    compositeDisposable,
    session,
    appEventTracker
),
    SubscriptionBenefitsContract.SubscriptionBenefitsPresenter {

    override fun loadBenefits() {
        disposables.add(
            apiHelper.getSubscriptionBenefits(CommonTasks.getLocale(), object : ApiCallBack<SubscriptionBenefitsRoot> {
                override fun onSuccess(root: SubscriptionBenefitsRoot) {
                    root.data?.let { activeView?.showBenefits(it) }
                }

                override fun onError(t: Throwable) {
                    handleError(t)
                }
            })
        )
    }
}
