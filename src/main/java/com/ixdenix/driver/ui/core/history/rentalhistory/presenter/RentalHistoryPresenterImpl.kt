/*
 * Loads rental history page by page for the attached view, keeping a zero-based page counter, a
 * fixed page size of 20 and a hasMore flag that turns false on the first empty page. refresh
 * resets that state and shows the spinner. loadMore fetches without the spinner, and only while
 * more may exist and nothing is in flight. Each fetch disposes the previous request first, so only
 * the latest response reaches the view, and detachView disposes it as well.
 */
package com.ixdenix.driver.ui.core.history.rentalhistory.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.history.rentalhistory.RentalHistoryContract
import com.ixdenix.driver.ui.core.history.rentalhistory.model.RentalHistoryEntity
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class RentalHistoryPresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    session: Session,
    private val rideApiHelper: RideApiHelper,
    appEventTracker: AppEventTracker
) : BaseMvpPresenter<RentalHistoryContract.RentalHistoryView>(
    mCompositeDisposable,
    session,
    appEventTracker
), RentalHistoryContract.RentalHistoryPresenter {

    private var page = 0
    private var isLoading = false
    private var disposable: Disposable? = null
    private val pageSize = 20
    private var hasMore = true

    private fun cancelPendingRequest() {
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
        }
    }

    private fun fetchHistory(
        showLoading: Boolean,
        isCancelled: Boolean
    ) {
        if (showLoading)
            activeView?.showLoading()
        isLoading = true
        cancelPendingRequest()
        // The status string comes from the flag, and page is read at call time, so refresh must
        // reset it before fetching.
        disposable = rideApiHelper.getRentalHistory(
            if (isCancelled) "CANCELED" else "COMPLETED",
            page,
            pageSize,
            object : ApiCallBack<ArrayList<RentalHistoryEntity>> {
                override fun onSuccess(tripHistoryEntities: ArrayList<RentalHistoryEntity>) =
                    activeView?.run {
                        hideLoading()
                        isLoading = false
                        // page moves on only after success, e.g. from 1 to 2 once the second page
                        // arrives; after an error the same page is requested again.
                        page++
                        if (tripHistoryEntities.size == 0)
                            hasMore = false
                        showHistory(tripHistoryEntities)
                    } ?: Unit

                override fun onError(t: Throwable) =
                    activeView?.run {
                        hideLoading()
                        isLoading = false
                        eventTracker.logScreen("ride_history")
                        handleError(t)
                        showError(t.message ?: "")
                    } ?: Unit
            })
    }

    override fun refresh(isCancelled: Boolean) {
        page = 0
        isLoading = false
        hasMore = true
        fetchHistory(true, isCancelled)
    }

    override fun loadMore(isCancelled: Boolean) {
        if (hasMore && isLoading.not()) {
            fetchHistory(false, isCancelled)
        }
    }

    override fun detachView() {
        super.detachView()
        cancelPendingRequest()
    }
}
