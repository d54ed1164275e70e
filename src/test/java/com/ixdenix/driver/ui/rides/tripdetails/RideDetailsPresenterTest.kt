package com.ixdenix.driver.ui.rides.tripdetails

import com.google.gson.Gson
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.reconcile.ReconciliationStatusResponse
import com.ixdenix.driver.ui.recorder
import com.ixdenix.driver.ui.rides.tripdetails.di.RideDetailsModule
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A past ride's reconciliation status on the ride details screen, through the presenter its
 * module builds.
 */
class RideDetailsPresenterTest {

    private val apiCalls = ArrayList<String>()
    private val shown = ArrayList<String>()
    private var answer = """{"reconciliation_status":2}"""

    private val rideApiHelper = recorder(RideApiHelper::class.java, apiCalls) { _, args ->
        @Suppress("UNCHECKED_CAST")
        (args.last() as ApiCallBack<ReconciliationStatusResponse>)
            .onSuccess(Gson().fromJson(answer, ReconciliationStatusResponse::class.java))
        Disposable.empty()
    }

    private fun presenter() = RideDetailsModule()
        .providePresenter(
            CompositeDisposable(),
            recorder(Session::class.java, ArrayList()),
            rideApiHelper,
            recorder(AppEventTracker::class.java, ArrayList())
        )
        .also { it.attachView(recorder(RideDetailsContract.RideDetailsView::class.java, shown)) }

    @Test
    fun theRidesStatusIsFetchedAndShown() {
        presenter().submitRating("r7")

        assertEquals(listOf("getRideFlagStatus(r7)"), apiCalls)
        assertEquals(listOf("hideCustomDialog()", "hideWheelProgress()", "showStatus(2)"), shown)
    }

    @Test
    fun aRideWithoutStatusShowsNone() {
        answer = "{}"
        presenter().submitRating("r7")

        assertEquals(listOf("hideCustomDialog()", "hideWheelProgress()"), shown)
    }
}
