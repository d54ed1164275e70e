/*
 * Defines the parcel rating screen roles; submitRating takes no arguments, while the view exposes
 * the parcel id and the chosen rating as properties.
 */
package com.ixdenix.driver.ui.parcels.pracelrating

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface ParcelsRatingContract {
    interface ParcelsRatingView : MvpView {
        val parcelId: Long
        val rating: Int
        fun showRatingSaved()
    }

    interface ParcelsRatingPresenter : MvpPresenter<ParcelsRatingView> {
        fun submitRating()
    }
}
