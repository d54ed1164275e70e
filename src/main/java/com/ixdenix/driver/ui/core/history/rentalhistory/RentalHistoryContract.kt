/*
 * Declares the view and presenter roles for rental history: the presenter takes refresh and
 * loadMore calls carrying a cancelled flag, and answers through the view's history, loading and
 * error callbacks.
 */
package com.ixdenix.driver.ui.core.history.rentalhistory

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.core.history.rentalhistory.model.RentalHistoryEntity

interface RentalHistoryContract {

    interface RentalHistoryView : MvpView {
        fun showHistory(tripHistoryEntities: ArrayList<RentalHistoryEntity>)
        fun showLoading()
        fun hideLoading()
        fun showError(msg: String)
    }

    interface RentalHistoryPresenter : MvpPresenter<RentalHistoryView> {

        fun refresh(isCancelled: Boolean)
        fun loadMore(isCancelled: Boolean)
    }
}
