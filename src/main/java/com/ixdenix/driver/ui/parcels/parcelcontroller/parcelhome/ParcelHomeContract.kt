/*
 * Defines the MVP pair for the parcel screen. The presenter takes refresh, accept, status-update
 * and cancel commands, and the view renders the results.
 */
package com.ixdenix.driver.ui.parcels.parcelcontroller.parcelhome

import com.ixdenix.driver.domain.entity.cancellation.CancellationReason
import com.ixdenix.driver.domain.entity.parcel.ParcelEntity
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface ParcelHomeContract {

    interface ParcelHomePresenter : MvpPresenter<ParcelHomeView> {
        fun refreshParcel()
        fun acceptParcel(userId: Long)
        fun updateParcelStatus()
        fun cancelParcel(cancellationReason: CancellationReason?)
    }

    interface ParcelHomeView : MvpView {
        fun showParcelDetails(parcelEntity: ParcelEntity)
        fun showParcelAccepted()
        fun showParcelStarted()
        fun showParcelPicked()
        fun showParcelCompleted()
        fun showParcelCancelled()
        fun showErrorMessage(message: String)
        /**
         * The presenter reads these on demand to pick the request body and parcel id, so they must
         * reflect the screen's current parcel.
         */
        val parcelId: Long
        val parcelStatus: String?
        fun showLoadError()
    }
}
