/*
 * Declares the two sides of the subscription history screen: the view appends batches of history
 * entities, and the presenter starts loading from status codes and a sort order, then fetches
 * further pages.
 */
package com.ixdenix.driver.ui.core.subscription.history

import com.ixdenix.driver.domain.entity.subscription.SubscriptionHistoryEntity
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface SubscriptionHistoryContract {
    interface SubscriptionHistoryView : MvpView {
        fun addHistoryEntities(subscriptionHistoryEntities: ArrayList<SubscriptionHistoryEntity>)
    }
    interface SubscriptionHistoryPresenter:MvpPresenter<SubscriptionHistoryView>{
        fun loadHistory(statusList: List<@JvmSuppressWildcards Int>, historyOrder: String)
        fun loadNextPage(historyOrder: String)
    }
}
