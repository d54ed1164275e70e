/*
 * Loads top-up history from TopUpRepository ten items per page for a list of status strings, and
 * pushes results, loading state and errors to the view. refresh and reload do the same thing:
 * reset to page 0, replace the filter and load. loadNextPage then moves forward one page while
 * more data is expected. One Disposable tracks the request in flight, which is cancelled by a new
 * load or by a lifecycle stop.
 */
package com.ixdenix.sdk.topup.view.historylist

import android.os.Bundle
import com.google.gson.Gson
import com.ixdenix.sdk.topup.data.TopUpRepository
import com.ixdenix.sdk.topup.data.model.TopUpHistoryEntity
import com.ixdenix.sdk.topup.data.model.api.ApiException
import com.ixdenix.sdk.topup.data.model.api.RequestError
import com.ixdenix.sdk.topup.data.model.api.UnauthorizedException
import com.ixdenix.sdk.topup.utils.applySingleSchedulers
import com.ixdenix.sdk.topup.view.base.NetworkState
import com.ixdenix.sdk.topup.view.base.TopUpBasePresenter
import io.reactivex.disposables.Disposable
import java.net.UnknownHostException

internal class HistoryListPresenterImpl(
    private val topUpRepository: TopUpRepository,
    private val historyListView: HistoryListContract.HistoryListView
) : TopUpBasePresenter(), HistoryListContract.HistoryListPresenter {

    /**
     * Holds the status filter strings passed to fetchHistory, not fetched entities.
     */
    private val histories = ArrayList<String>()
    /**
     * Cleared when the first page is empty or fails, or when a later page returns fewer than 10
     * items.
     */
    private var hasMore = true
    /**
     * Stays true if a request is cancelled before its callback runs, which lets onLifeCycleStarted
     * refetch that page.
     */
    private var loading = false
    private var page = 0

    private var disposable: Disposable? = null

    private fun cancelRequest() {
        if (disposable != null && disposable?.isDisposed == false) {
            disposable?.dispose()
        }
    }

    private fun loadHistories(page: Int) {
        loading = true
        historyListView.setLoadingState(NetworkState.LOADING)
        cancelRequest()
        // Offset is page * 10 with size 10, so page 2 asks for items 20 to 29.
        disposable = topUpRepository.fetchHistory(page * 10, 10, histories)
            .applySingleSchedulers()
            .subscribe { t1, t2 ->
                loading = false
                historyListView.setLoadingState(NetworkState.LOADED)

                t2?.let { error ->
                    if (page > 0) this@HistoryListPresenterImpl.page = page - 1
                    handleLoadError(error, page)
                    return@subscribe
                }

                if (page == 0 && t1.isNullOrEmpty()) {
                    historyListView.setEmptyState(true)
                    hasMore = false
                    return@subscribe
                } else if (page > 0) {
                    // A short later page, such as 7 items, marks the end. A non-empty first page
                    // is not checked this way, so hasMore stays true after it.
                    if ((t1?.size ?: 0) < 10) {
                        hasMore = false
                    }
                }
                historyListView.showHistories(t1 ?: emptyList())
            }
    }

    /**
     * Priority: unauthorized first, then any first-page failure, then offline on later pages.
     * Otherwise an ApiException's message is parsed as RequestError JSON, and other error types
     * give Gson a null string.
     */
    private fun handleLoadError(error: Throwable, page: Int) {
        if (error is UnauthorizedException) {
            historyListView.showUnauthorized()
        } else if (page == 0) {
            hasMore = false
            historyListView.showInitialError()
        } else if (error is UnknownHostException) {
            historyListView.showOfflineError()
        } else {
            val jsonError = if (error is ApiException) {
                error.error?.message
            } else {
                null
            }

            val gson = Gson()
            val requestError = gson.fromJson(jsonError, RequestError::class.java)
            historyListView.showError(requestError)
        }
    }

    override fun refresh(status: List<String>) {
        hasMore = true
        page = 0
        historyListView.setEmptyState(false)
        this.histories.clear()
        this.histories.addAll(status)
        loadHistories(page)
    }

    override fun loadNextPage() {
        if (hasMore && !loading) {
            // Pre-increment so page already holds the requested page while it loads.
            loadHistories(++page)
        } else if (!hasMore) {
            historyListView.showNoMoreItems()
        }
    }

    override fun reload(status: List<String>) {
        hasMore = true
        page = 0
        historyListView.setEmptyState(false)
        this.histories.clear()
        this.histories.addAll(status)
        loadHistories(page)
    }

    override fun getSavedState(): Bundle {
        return Bundle()
    }

    override fun restoreState(bundle: Bundle) {
        // no op
    }

    override fun onLifeCycleStarted() {
        super.onLifeCycleStarted()
        // A page whose request was cancelled at stop is fetched again.
        if (loading && disposable?.isDisposed == true) loadHistories(page)
    }

    override fun onStopLifeCycle() {
        super.onStopLifeCycle()
        cancelRequest()
    }
}
