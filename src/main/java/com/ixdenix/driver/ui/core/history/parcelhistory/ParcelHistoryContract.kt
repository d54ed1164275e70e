/*
 * Contract for the parcel history screen: the view shows or hides loading and receives parcels,
 * and the presenter is told of refresh and load-more state.
 */
package com.ixdenix.driver.ui.core.history.parcelhistory

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface ParcelHistoryContract {
    interface ParcelHistoryView : MvpView {
        fun showLoading()

        fun hideLoading()

        fun showParcels(parcels: ArrayList<*>)
    }

    interface ParcelHistoryPresenter : MvpPresenter<ParcelHistoryView> {
        fun setRefreshing(refreshing: Boolean)

        fun setLoadingMore(loadingMore: Boolean)
    }
}
