/*
 * MVP contract for the rental trip-detail screen: the presenter loads or cancels a trip by ride id
 * and receives lifecycle calls, while the view shows the detail, a status string resource and a
 * loading state.
 */
package com.ixdenix.driver.ui.rides.rental.tripdetail

import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.model.RentalRideDetail

class RentalTripDetailContract {

    interface RentalTripDetailPresenter : MvpPresenter<RentalTripDetailView> {
        fun loadTripDetail(rideId: String)
        fun cancelTrip(rideId: String)
        fun onDestroy()
        fun onResume()
    }

    interface RentalTripDetailView : MvpView {
        fun showRideDetail(rideDetail: RentalRideDetail)
        fun showStatus(resId: Int)
        fun showLoading()
        fun hideLoading()
        fun finishScreen()
        fun getRideId(): String?
        fun getRideStatus(): String?
    }
}
