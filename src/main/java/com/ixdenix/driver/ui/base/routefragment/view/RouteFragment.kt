/*
 * Lets subclass fragments draw map routes by passing their points to a presenter built from a
 * Dagger component. This fragment is attached to the presenter as its RouteDrawView. The presenter
 * exists only from onCreate until onDestroy, when the fragment is detached.
 */
package com.ixdenix.driver.ui.base.routefragment.view

import android.os.Bundle
import com.google.android.gms.maps.model.LatLng
import com.ixdenix.driver.ui.base.BaseFragment
import com.ixdenix.driver.ui.base.routefragment.RouteDrawContract
import com.ixdenix.driver.ui.base.routefragment.di.DaggerRouteDrawComponent
import com.ixdenix.driver.ui.base.routefragment.model.Stoppage
import com.ixdenix.driver.utility.CommonTasks

/**
 * Base fragment that draws routes on a map through a [RouteDrawContract.RouteDrawPresenter].
 * */
abstract class RouteFragment : BaseFragment(), RouteDrawContract.RouteDrawView {

    /**
     * This is lateinit and only set in onCreate, so calling either draw method before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: RouteDrawContract.RouteDrawPresenter

    private fun initPresenter() {
        presenter = DaggerRouteDrawComponent.newBuilder()
            .setDriverAppComponent(CommonTasks.getAppComponent())
            .build()
            .getPresenter()

        // Attaching here pairs with detachView in onDestroy.
        presenter.attachView(this)
    }

    fun drawRoute(source: LatLng, destination: LatLng) {
        presenter.fetchDirections(source, destination)
    }

    fun drawRouteWithStops(
        start: LatLng,
        stop: LatLng,
        waypoints: List<LatLng>?,
        delay: Int
    ) {
        // Each LatLng becomes a Stoppage of its latitude and longitude, and null waypoints stay
        // null. The delay value goes into the same fourth argument that the overload below fills
        // with rideType.
        presenter.requestRoute(start, stop, waypoints?.map { Stoppage(it.latitude, it.longitude) }, delay)
    }

    /** The same route with its stops already given as stoppages (a list, so null picks the form above). */
    @JvmName("drawRouteWithStoppages")
    fun drawRouteWithStops(start: LatLng, stop: LatLng, stoppages: List<Stoppage>, rideType: Int) {
        presenter.requestRoute(start, stop, stoppages, rideType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPresenter()
    }


    override fun onDestroy() {
        super.onDestroy()
        // This runs after super.onDestroy, so the presenter lets go of this view on every destroy.
        presenter.detachView()
    }

}
