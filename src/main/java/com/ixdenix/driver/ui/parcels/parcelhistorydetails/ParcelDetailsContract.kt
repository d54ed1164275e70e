/*
 * Defines the parcel details screen's view and presenter roles; the presenter loads or confirms a
 * parcel and reports back through these view callbacks.
 */
package com.ixdenix.driver.ui.parcels.parcelhistorydetails

import com.ixdenix.driver.domain.entity.parcel.ParcelEntity
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface ParcelDetailsContract {

    interface ParcelDetailsView : MvpView {
        /**
         * Nullable; copyParcelId forwards it to the clipboard helper without a null check.
         */
        val parcelHashId: String?
        fun showParcelDetails(parcelEntity: ParcelEntity)
        fun showActionSuccess()
    }

    interface ParcelDetailsPresenter : MvpPresenter<ParcelDetailsView> {
        fun loadParcelDetails(parcelId: String)
        fun confirmParcel(parcelHashId: String)
        fun copyParcelId()
    }
}
