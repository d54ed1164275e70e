/*
 * Declares the presenter and view pair for the home screen. The presenter receives lifecycle,
 * online-toggle, map and location events. The view exposes the display operations the presenter
 * drives, such as the map, offline state, trip history, badges, server time and driver status.
 * Only signatures are given here, so call order and threading are left to the implementations.
 */
package com.ixdenix.driver.ui.core.home.homefragment

import com.google.android.gms.maps.model.LatLng
import com.ixdenix.driver.data.network.model.PreferDestinationStatus
import com.ixdenix.driver.data.network.model.QuestCompletionStatus
import com.ixdenix.driver.domain.entity.ServerTimeResponse
import com.ixdenix.driver.domain.entity.driverstatus.DriverStatus
import com.ixdenix.driver.domain.entity.locationping.LocationPingRequest
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView

import java.util.ArrayList

interface HomeFragmentContract {
    interface HomeFragmentPresenter : MvpPresenter<HomeFragmentView> {
        fun onViewReady()
        fun setOnline(isOnline: Boolean)
        fun refreshHome()
        /**
         * The destination status and its coordinates arrive as separate values, not as a LatLng
         * like the map callbacks use.
         */
        fun updatePreferDestination(
            active: PreferDestinationStatus,
            lat: Double,
            lng: Double
        )

        fun onLocationPermissionGranted()
        fun onMapLocationChanged(latLng: LatLng)
        fun sendLocationPing(locationInfo: LocationPingRequest)
        fun loadDriverStatus()
        fun onScreenHidden()
    }

    interface HomeFragmentView : MvpView {
        fun hideAppCards()
        fun openWalletLanding()
        fun showOffline()
        /**
         * The list is nullable and untyped, so implementations must handle null and cast each
         * element themselves.
         */
        fun showTripHistory(trips: ArrayList<*>?)
        fun showMessage(message: String?)
        fun showPreferDestination(active: PreferDestinationStatus)
        fun showQuestCompletion(questStatus: QuestCompletionStatus)
        /**
         * The address text may be null, but the marker position is always required.
         */
        fun showPickupMarker(address: String?, latlng: LatLng)
        fun showMap()
        fun showBadgeCount(count: Int)
        fun showSurgeInfo()
        fun showEmptyState()
        fun showDriverStatus(status: DriverStatus)
        fun showServerTime(serverTime: ServerTimeResponse)
    }
}
