/*
 * Loads subscription history page by page and pushes each batch to the attached view. The first
 * request comes through loadHistory, which records the status filter, and later scroll-driven
 * requests go through loadNextPage, which reuses that filter with the current page number. The
 * loading, page and hasMore fields persist between calls and are updated in the API callbacks, so
 * loadNextPage starts a fetch only while no other fetch is in flight and the last page was not
 * empty.
 */
package com.ixdenix.driver.ui.core.subscription.history.presenter

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.subscription.SubscriptionHistoryRoot
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.core.subscription.history.SubscriptionHistoryContract
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker

import io.reactivex.rxjava3.disposables.CompositeDisposable

class SubscriptionHistoryPresenterImpl(
    compositeDisposable: CompositeDisposable,
    session: Session,
    appEventTracker: AppEventTracker,
    private val apiHelper: CoreApiHelper
) : BaseMvpPresenter<SubscriptionHistoryContract.SubscriptionHistoryView>(
    compositeDisposable,
    session,
    appEventTracker
),
    SubscriptionHistoryContract.SubscriptionHistoryPresenter {
    private var loading = false
    private var page = 1
    private var hasMore = true
    /**
     * Status codes sent as the filter with every page request; loadHistory appends to it and
     * loadNextPage reads it.
     */
    private val entities = ArrayList<Int>()

    override fun loadNextPage(historyOrder: String) {
        if (hasMore && !loading) {
            fetchHistory(showLoader = false, historyOrder)
        }
    }

    override fun loadHistory(statusList: List<Int>, historyOrder: String) {
        entities.addAll(statusList)
        fetchHistory(showLoader = true, historyOrder)
    }

    private fun fetchHistory(showLoader: Boolean, historyOrder: String) {
        if (showLoader) {
            activeView?.hideCustomDialog()
        }
        // Set before the request so loadNextPage calls fired by further scrolling are ignored
        // until a callback clears it.
        this.loading = true

        disposables.add(
            apiHelper.getSubscriptionHistory(entities, historyOrder, page, object : ApiCallBack<SubscriptionHistoryRoot> {
                override fun onSuccess(subscriptionHistoryRoot: SubscriptionHistoryRoot) {
                    activeView?.apply {
                        hideWheelProgress()
                        loading = false
                        // The page advances only on success, so if page 1 returns ten items the
                        // next request asks for page 2.
                        page++
                        if (subscriptionHistoryRoot.data?.size == 0) {
                            // An empty page ends paging for good; a null data list leaves hasMore
                            // unchanged.
                            hasMore = false
                        }
                        subscriptionHistoryRoot.data?.let { addHistoryEntities(it) }
                    }
                }

                override fun onError(t: Throwable) {
                    // Clearing the flag without advancing page means the next scroll retries the
                    // same page.
                    loading = false
                    activeView?.hideWheelProgress()
                    handleError(t)
                }
            })
        )
    }
}
