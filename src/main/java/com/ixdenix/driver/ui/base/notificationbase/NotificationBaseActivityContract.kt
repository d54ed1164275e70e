/*
 * Pairs a presenter and a view for activities that react to notifications: the presenter fetches
 * the driver status, and the view then either navigates with the result or clears its pending
 * flag.
 */
package com.ixdenix.driver.ui.base.notificationbase

import com.ixdenix.driver.domain.entity.driverstatus.DriverStatus
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface NotificationBaseActivityContract {

    interface NotificationBaseActivityPresenter : MvpPresenter<NotificationBaseActivityView> {
        fun fetchDriverStatus()
    }

    interface NotificationBaseActivityView : MvpView {
        fun navigateToDriverStatus(driverStatus: DriverStatus)
        /**
         * Called when the status fetch fails, so the view can accept another request.
         */
        fun resetStatusRequest()
    }

}
