/*
 * Declares the presenter and view pair for a paged top-up history list. The presenter takes a list
 * of status strings and requests for the next page. The view receives entities and loading state,
 * plus separate signals for empty, offline, initial-failure, unauthorized and end-of-list cases.
 */
package com.ixdenix.sdk.topup.view.historylist

import com.ixdenix.sdk.topup.data.model.TopUpHistoryEntity
import com.ixdenix.sdk.topup.data.model.api.RequestError
import com.ixdenix.sdk.topup.view.base.NetworkState
import com.ixdenix.sdk.topup.view.base.TopUpPresenter

interface HistoryListContract {

    interface HistoryListPresenter : TopUpPresenter {

        fun refresh(status: List<String>)

        fun loadNextPage()

        fun reload(status: List<String>)
    }

    interface HistoryListView {

        fun showOfflineError()

        fun showHistories(histories: List<TopUpHistoryEntity>)

        fun setLoadingState(state: NetworkState)

        fun showError(error: RequestError?)

        fun setEmptyState(empty: Boolean)

        fun showInitialError()

        fun showUnauthorized()

        fun showNoMoreItems()
    }
}
