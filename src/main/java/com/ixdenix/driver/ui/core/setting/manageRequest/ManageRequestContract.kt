/*
 * Declares the model-view-presenter pair for a driver's request-preference screen. The presenter
 * takes user actions: one toggle per setting, a settings load and a distance choice. The view
 * takes display calls carrying each setting's state, the driver profile, a progress signal and the
 * save outcome.
 */
package com.ixdenix.driver.ui.core.setting.manageRequest

import com.ixdenix.driver.domain.entity.profilev2.DriverProfile
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

interface ManageRequestContract {

    /**
     * Display side, where each single-setting show method carries that setting's current on or off
     * state.
     */
    interface ManageRequestView  : MvpView{
        /**
         * Sets the instant and scheduled toggles together in one call.
         */
        fun showRequestToggles(instant: Boolean, scheduled: Boolean)
        fun showSharedRides(status: Boolean)
        fun showAirportRequests(status: Boolean)
        fun showParcelRequests(status: Boolean)
        fun showNotifications(status: Boolean)
        fun showInstantRequests(status: Boolean)
        fun showScheduledRides(status: Boolean)
        fun showCashPayments(status: Boolean)
        fun showHighFare(status: Boolean)
        fun showShortTrips(status: Boolean)
        fun showAutoAccept(status: Boolean)
        fun showRequestSound(status: Boolean)
        fun showRoundTrips(status: Boolean)
        fun showBikeRequests(status: Boolean)
        fun showDriverProfile(driverProfile: DriverProfile)
        fun showProgress()
        fun showSettingsSaved(success:Boolean)
    }

    /**
     * Bound through MvpPresenter to ManageRequestView, the view type it drives.
     */
    interface ManageRequestPresenter : MvpPresenter<ManageRequestView>{
        fun toggleInstantRequests(value: Boolean)
        fun toggleScheduledRides(value: Boolean)
        fun toggleCashPayments(value: Boolean)
        fun toggleHighFare(value: Boolean)
        fun toggleShortTrips(value: Boolean)
        fun toggleAutoAccept(value: Boolean)
        fun toggleRequestSound(value: Boolean)
        fun toggleRoundTrips(value: Boolean)
        fun toggleBikeRequests(value: Boolean)
        fun toggleSharedRides(value: Boolean)
        fun toggleAirportRequests(value: Boolean)
        fun toggleParcelRequests(value: Boolean)
        fun toggleNotifications(value: Boolean)
        fun loadSettings()
        fun toggleFemaleRiderOnly(value: Boolean)
        /**
         * Unlike the toggles, this takes an Int rather than a Boolean.
         */
        fun selectRequestDistance(value: Int)
    }
}
