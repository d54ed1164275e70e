/*
 * Fetches pages of referred people from the core API and hands each result to the attached view.
 * loadPage is the only entry point, and it checks isLoading so a request is dropped while another
 * one is in flight; both callbacks clear the flag again. A success passes the page to
 * showReferredList. A failure first reports the error as a toast, a string resource or through the
 * base class's handleError, and then calls showReferredList with null. Each request's disposable
 * is kept in the disposables container from the base class.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referred_people.presenter

import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.earnings.referralui.referral.model.MyReferredListRoot
import com.ixdenix.driver.ui.core.earnings.referralui.referred_people.ReferredPeopleContract
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

class ReferredPeoplePresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    private val coreApiHelper: CoreApiHelper,
    appEventTracker: AppEventTracker
) : BaseMvpPresenter<ReferredPeopleContract.ReferredPeopleView>(compositeDisposable, session, appEventTracker),
    ReferredPeopleContract.ReferredPeoplePresenter {

    /**
     * Set when a request starts and cleared in both callbacks, so loadPage can drop repeated
     * scroll-driven requests.
     */
    private var isLoading = false

    private fun fetchReferredPage(page: Int) {
        isLoading = true
        activeView?.hideCustomDialog()

        disposables.add(
            coreApiHelper.getMyReferredList(page, PAGE_SIZE, object : ApiCallBack<MyReferredListRoot> {
                override fun onSuccess(myReferredListRoot: MyReferredListRoot) {
                    isLoading = false
                    activeView?.apply {
                        hideWheelProgress()
                        showReferredList(myReferredListRoot)
                    }
                }

                override fun onError(t: Throwable) {
                    isLoading = false
                    showError(t)
                    activeView?.apply {
                        hideWheelProgress()
                        // Null tells the view that nothing was added, so it keeps its previous
                        // page data and pagination.
                        showReferredList(null)
                    }
                }

            })
        )
    }

    private fun showError(e: Throwable) {
        activeView?.hideWheelProgress()
        // API errors carry their own message, and anything else goes to the base class handler.
        if (e is ErrorModel) {

            showApiError(e)
        } else {
            handleError(e)
        }
    }


    private fun showApiError(error: ErrorModel) {
        // Falls back to the generic string when the server sent no message.
        if (error.errorMessage != null) {
            activeView?.showToast(error.errorMessage!!)

        } else {
            activeView?.showMessageRes(R.string.something_went_wrong)

        }
    }

    override fun loadPage(page: Int) {
        // Example: while page 2 is loading, another scroll event asking for page 2 is ignored
        // instead of sending a duplicate request.
        if (!isLoading) {
            fetchReferredPage(page)
        }
    }

    companion object {
        /**
         * Number of entries requested per page.
         */
        const val PAGE_SIZE = 20
    }
}
