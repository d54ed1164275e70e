/*
 * Fetches route geometry through CoreApiHelper and passes each Direction it receives to the
 * attached view. requestRoute sends start, end, optional stops and ride type together with values
 * from the session, while fetchDirections asks only for a source-to-destination route. Each call's
 * disposable joins the container shared with the base presenter, so pending requests can be
 * cleared along with it. Errors are dropped, so the view is called only for successful responses.
 */
package com.ixdenix.driver.ui.base.routefragment.presenter

import com.google.android.gms.maps.model.LatLng
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.base.BaseMvpPresenter
import com.ixdenix.driver.ui.base.routefragment.RouteDrawContract
import com.ixdenix.driver.ui.base.routefragment.model.RouteWithWayPointsRequest
import com.ixdenix.driver.ui.base.routefragment.model.Stoppage
import com.ixdenix.driver.utility.directionhelper.Direction
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable

class RouteDrawPresenterImpl(
    mCompositeDisposable: CompositeDisposable,
    session: Session,
    private val coreApiHelper: CoreApiHelper,
    appEventTracker: AppEventTracker
) : BaseMvpPresenter<RouteDrawContract.RouteDrawView>(mCompositeDisposable, session, appEventTracker),
    RouteDrawContract.RouteDrawPresenter {


    override fun requestRoute(start: LatLng, end: LatLng, stoppages: List<Stoppage>?, rideType: Int) {
        val request = RouteWithWayPointsRequest(
            cityId =  session.appVersion,
            countryId = session.rideCount,
            startingLatitude = start.latitude,
            startingLongitude = start.longitude,
            endingLatitude = end.latitude,
            endingLongitude = end.longitude,
            rideType = rideType,
            stoppage = stoppages
        )

        val disposable = coreApiHelper.fetchRouteWithWaypoints(request, object : ApiCallBack<Direction> {
            override fun onSuccess(direction: Direction) {
                // If the view has detached before the response arrives, activeView is null and the
                // route is discarded.
                activeView?.showRoute(direction)
            }

            override fun onError(t: Throwable) {
                // Failures are ignored; no route is drawn.
            }
        })
        // Registers the request with the shared container so it can be disposed together with the
        // presenter's other work.
        disposables.add(disposable)
    }

    /**
     * Sends only the two coordinate pairs; no stops, ride type or session values are involved
     * here.
     */
    override fun fetchDirections(source: LatLng, destination: LatLng) {
        val disposable = coreApiHelper.getRouteDirection(
            source.latitude,
            source.longitude,
            destination.latitude,
            destination.longitude,
            object : ApiCallBack<Direction> {
                override fun onSuccess(direction: Direction) {
                    activeView?.showRoute(direction)
                }

                override fun onError(t: Throwable) {
                    // Failures are ignored; no route is drawn.
                }
            }
        )
        // Tracked the same way as requestRoute so that both kinds of request are cleared together.
        disposables.add(disposable)
    }
}
