/*
 * Pages through the driver's ride history, either canceled or completed, and pushes each page to
 * the attached view. refresh resets paging and shows a loading indicator. loadMore asks for the
 * next page without one, but only while paging is open and no request is in flight. Only one
 * request is held at a time, because each load and detachView dispose the previous one. The page
 * number advances only on a successful response.
 */
package com.ixdenix.driver.ui.core.history.ridehistory.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.history.ridehistory.RideHistoryContract
import com.ixdenix.driver.ui.core.history.ridehistory.model.RideHistoryEntity
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class RideHistoryPresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    session: Session,
    private val rideApiHelper: RideApiHelper,
    appEventTracker: AppEventTracker
) : BaseMvpPresenter<RideHistoryContract.RideHistoryView>(mCompositeDisposable, session, appEventTracker),
    RideHistoryContract.RideHistoryPresenter {
    /**
     * Zero-based page counter. After two successful pages it is 2, so the next request asks for
     * page 2.
     */
    private var page: Int = 0
    /**
     * Cleared once a page comes back empty. Only refresh sets it again.
     */
    private var hasMore: Boolean = true
    private var loading: Boolean = false
    private var requestDisposable: Disposable? = null

    private fun cancelRequest() {
        // Does nothing when no request has started yet or the last one already finished or was
        // disposed.
        if (requestDisposable != null && !requestDisposable?.isDisposed!!) {
            requestDisposable?.dispose()
        }
    }

    private fun loadRides(showLoading: Boolean, isCancelled: Boolean) {
        if (showLoading)
            activeView?.showLoading()

        loading = true
        // Disposing the earlier request keeps a late response for an old page or status from
        // reaching the view.
        cancelRequest()

        val status = if (isCancelled)
            "CANCELED"
        else
            "COMPLETED"

        // page is read when the request starts, so the response belongs to that page even though
        // page changes only in onSuccess.
        requestDisposable = rideApiHelper.fetchRideHistoryByPage(
            session.buildNumber,
            status,
            page,
            object : ApiCallBack<ArrayList<RideHistoryEntity>> {
                override fun onSuccess(tripHistoryEntities: ArrayList<RideHistoryEntity>) {
                    // When no view is attached, none of these updates run: loading stays true and
                    // page does not advance until refresh resets them.
                    activeView?.run {
                        hideLoading()
                        loading = false
                        page++
                        if (tripHistoryEntities.size == 0)
                            hasMore = false
                        showRideHistory(tripHistoryEntities)
                    }
                }

                override fun onError(t: Throwable) {
                    activeView?.run {
                        hideLoading()
                        loading = false
                        // The screen is logged before the error is handed to the base presenter's
                        // handler.
                        eventTracker.logScreen("ride_history")
                        handleError(t)
                    }
                }
            })
    }

    override fun loadMore(isCancelled: Boolean) {
        // With hasMore false or a request still loading, scroll-triggered calls return without
        // fetching, so the same page is not requested twice.
        if (!hasMore || loading) return
        loadRides(false, isCancelled)
    }

    override fun detachView() {
        super.detachView()
        // Runs after the base detach, so an in-flight response is dropped rather than delivered to
        // a detached view.
        cancelRequest()
    }

    override fun refresh(isCancelled: Boolean) {
        // Restarts from the first page, with paging open again. Loading is cleared because loadRides disposes any request
        // still running.
        page = 0
        loading = false
        hasMore = true
        loadRides(true, isCancelled)
    }

}
