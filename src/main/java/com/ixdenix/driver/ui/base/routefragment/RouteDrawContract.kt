/*
 * Defines the MVP pair for drawing a route, in which the presenter takes coordinates, requests a
 * route and hands the resulting Direction to the view's showRoute.
 */
package com.ixdenix.driver.ui.base.routefragment

import com.google.android.gms.maps.model.LatLng
import com.ixdenix.driver.ui.base.MvpPresenter
import com.ixdenix.driver.ui.base.MvpView
import com.ixdenix.driver.ui.base.routefragment.model.Stoppage
import com.ixdenix.driver.utility.directionhelper.Direction

interface RouteDrawContract {
    interface RouteDrawView : MvpView {
        fun showRoute(direction: Direction)
    }

    interface RouteDrawPresenter : MvpPresenter<RouteDrawView> {
        /**
         * Stoppages may be null and are passed on unchanged in the request body.
         */
        fun requestRoute(start: LatLng, end: LatLng, stoppages: List<Stoppage>?, rideType: Int)
        fun fetchDirections(source: LatLng, destination: LatLng)
    }
}
