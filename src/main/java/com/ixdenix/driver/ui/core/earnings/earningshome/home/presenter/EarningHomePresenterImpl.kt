/*
 * Drives the earnings home screen by making two network requests through coreApiHelper and pushing
 * their results into the attached view. loadEarnings asks for the due amount in the current locale
 * and passes it to showDueAmount. loadDueAmount fetches the driver profile, saves it through
 * CommonTasks, then hands its rating, earning and config to the view. Each subscription joins the
 * shared disposables. A failure ends in handleError, or in handleErrorModel when the failure is an
 * ErrorModel.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.home.presenter

import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.profilev2.DriverProfile
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.earnings.earningshome.home.EarningContract
import com.ixdenix.driver.ui.core.earnings.earningshome.home.model.DueAmount
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Presenter for the earnings home screen. Every callback reaches the view through activeView?, so
 * a response that arrives after the view detaches updates nothing.
 */
class EarningHomePresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    session: Session,
    private val coreApiHelper: CoreApiHelper,
    appEventTracker: AppEventTracker
) : BaseMvpPresenter<EarningContract.EarningView>(mCompositeDisposable, session, appEventTracker), EarningContract.EarningPresenter {

    /**
     * The loading state is shown before the request, and both the success and error callbacks hide
     * it before doing anything else.
     */
    override fun loadEarnings() {
        activeView?.showLoading()
        val disposable = coreApiHelper.getDueAmount(CommonTasks.getLocale(), object : ApiCallBack<DueAmount> {
            override fun onSuccess(value: DueAmount) {
                activeView?.let {
                    it.hideLoading()
                    it.showDueAmount(value)
                }
            }

            override fun onError(throwable: Throwable) {
                activeView?.let {
                    it.hideLoading()
                    handleError(throwable)
                }
            }
        })
        // Adding the subscription to the presenter's composite ties its lifetime to the presenter,
        // so clearing the composite drops a pending callback.
        disposables.add(disposable)
    }

    /**
     * The progress bar is hidden before the request, and both callbacks show it again once the
     * profile call finishes, whether it succeeds or fails.
     */
    override fun loadDueAmount() {
        activeView?.hideProgressBar()
        disposables.add(coreApiHelper.fetchProfile(object : ApiCallBack<DriverProfile> {
            override fun onSuccess(response: DriverProfile) {
                activeView?.let {
                    it.showProgressBar()
                    val data = response.data
                    // The profile is saved only inside the activeView block, so a response that
                    // arrives with no view attached is neither saved nor shown.
                    CommonTasks.saveProfile(data)
                    it.showEarnings(data.rating, data.earning)
                    it.showConfig(data.config)
                }
            }

            override fun onError(e: Throwable) {
                // The error path calls showProgressBar whether or not a view is attached. An
                // ErrorModel gets the server-message handling below, and every other throwable
                // goes to handleError.
                e.printStackTrace()
                activeView?.showProgressBar()
                if (e is ErrorModel) {
                    handleErrorModel(e)
                } else {
                    handleError(e)
                }
            }
        }))
    }

    /**
     * Does nothing when no view is attached. A null or empty errorMessage falls back to the
     * generic network error text. Otherwise the server's errorMessage is toasted.
     */
    private fun handleErrorModel(errorModel: ErrorModel) {
        if (activeView !== null) {
            activeView?.hideWheelProgress()
            if (errorModel.errorMessage.isNullOrEmpty()) {
                activeView?.showMessageRes(R.string.network_unknown_error)
                eventTracker.logScreen("can_ride")
            } else {
                activeView?.showToast(errorModel.errorMessage ?: "")
            }
        }
    }
}
