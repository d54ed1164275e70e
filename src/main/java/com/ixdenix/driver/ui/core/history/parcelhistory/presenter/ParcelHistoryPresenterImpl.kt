/*
 * Pages through the driver's completed or cancelled parcel history and pushes each page to the
 * attached view. The view calls setRefreshing to restart or setLoadingMore on scroll, and both go
 * through loadParcels. loadParcels cancels any pending request, fetches the current page through
 * ParcelApiHelper and, on success, advances the page and forwards the list. The loading, page and
 * hasMore fields are shared across these calls and decide whether another load may start.
 * detachView disposes whatever request is still pending.
 */
package com.ixdenix.driver.ui.core.history.parcelhistory.presenter

import android.text.TextUtils
import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.network.helper.ParcelApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.history.parcelhistory.ParcelHistoryContract
import com.ixdenix.driver.ui.core.history.parcelhistory.model.ParcelHistoryEntityRoot
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class ParcelHistoryPresenterImpl(
        mCompositeDisposable: CompositeDisposable,
        session: Session,
        private val parcelApiHelper: ParcelApiHelper,
        appEventTracker: AppEventTracker

) : BaseMvpPresenter<ParcelHistoryContract.ParcelHistoryView>(mCompositeDisposable, session, appEventTracker), ParcelHistoryContract.ParcelHistoryPresenter {

    /**
     * Handle of the single pending page request, kept so the next load or detachView can dispose
     * it.
     */
    private var disposable: Disposable? = null

    private var loading = false
    private var page = 1

    /**
     * Cleared once a page comes back empty, which blocks setLoadingMore until the next refresh.
     */
    private var hasMore = true

    /**
     * A refresh always restarts from page 0, opens paging again and clears the in-flight flag. This lets it override a
     * load-more that is still pending.
     */
    override fun setRefreshing(isCancelled: Boolean) {
        page = 0
        loading = false
        hasMore = true
        loadParcels(true, isCancelled)
    }

    override fun setLoadingMore(isCancelled: Boolean) {
        // Repeated scroll events while a page is pending, or after the last page, start no
        // request, so the same page is not fetched twice.
        if (hasMore && !loading) {
            loadParcels(false, isCancelled)
        }
    }

    private fun cancelRequest() {
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
        }
    }

    private fun loadParcels(showLoader: Boolean, isCancelled: Boolean) {
        if (showLoader) {
            activeView?.showLoading()
        }
        loading = true
        // Only one request is kept: the previous one is disposed before the new handle replaces
        // it.
        cancelRequest()

        val statusType = if (isCancelled) "CANCELLED" else "COMPLETED"
        disposable = parcelApiHelper.fetchParcelsByPage(page, statusType, object : ApiCallBack<ParcelHistoryEntityRoot> {
            override fun onSuccess(parcelHistoryEntityRoot: ParcelHistoryEntityRoot) {
                // With no view attached the result is dropped and no paging state changes.
                activeView ?: return
                with(activeView!!) {
                    hideLoading()
                    loading = false
                    page += 1

                    // A null list neither ends paging nor reaches the view; only an empty list
                    // marks the end.
                    if (parcelHistoryEntityRoot.parcelHistories?.size == 0) {
                        hasMore = false
                    }
                    parcelHistoryEntityRoot.parcelHistories?.let { showParcels(it) }
                }
            }

            override fun onError(t: Throwable) {
                activeView ?: return
                with(activeView!!) {
                    hideLoading()
                    loading = false

                    // Server errors with an empty message are shown as "no ride found"; other
                    // failures go to the base handleError.
                    if (t is ErrorModel) {
                        if (TextUtils.isEmpty(t.errorMessage)) {
                            showMessageRes(R.string.msg_no_ride_found)
                            eventTracker.logScreen("parcel_history")
                        } else {
                            showToast(t.errorMessage.orEmpty())
                        }
                    } else {
                        handleError(t)
                    }
                }
            }
        })
    }

    override fun detachView() {
        super.detachView()
        cancelRequest()
    }
}
