package com.ixdenix.driver.ui.rides.rating

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.network.model.CommonResponse
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.recorder
import com.ixdenix.driver.ui.rides.rating.di.RideFeedBackModule
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.model.RideStatusUpdateRequest
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Finishing a ride from the rating screen, through the presenter its module builds: the status
 * and rating sent for the ride, and the screen told the rating went through.
 */
class RideRatingPresenterTest {

    private val apiCalls = ArrayList<String>()
    private val requests = ArrayList<RideStatusUpdateRequest>()
    private val shown = ArrayList<String>()

    private val rideApiHelper = recorder(RideApiHelper::class.java, apiCalls) { _, args ->
        requests += args[1] as RideStatusUpdateRequest
        @Suppress("UNCHECKED_CAST")
        (args.last() as ApiCallBack<CommonResponse>).onSuccess(CommonResponse(true))
        Disposable.empty()
    }

    private fun presenter(rating: Int) = RideFeedBackModule()
        .providePresenter(
            CompositeDisposable(),
            recorder(Session::class.java, ArrayList()),
            rideApiHelper,
            recorder(AppEventTracker::class.java, ArrayList()),
            recorder(CoreApiHelper::class.java, ArrayList())
        )
        .also {
            it.attachView(recorder(RideRatingContract.RideFeedBackView::class.java, shown) { name, _ ->
                when (name) {
                    "getRideId" -> rating
                    "getRideUuid" -> "ur1"
                    else -> null
                }
            })
        }

    @Test
    fun theRideEndsCompletedWithTheDriversRating() {
        presenter(5).completeRide()

        assertEquals("updateRideStatus(ur1)", apiCalls.single().substringBefore(",") + ")")
        assertEquals("COMPLETED", requests.single().status)
        assertEquals(5L, requests.single().riderRating)
        assertEquals("onRatingSubmitted()", shown.last())
    }

    @Test
    fun noAnswerLeavesTheRatingUnset() {
        presenter(-1).completeRide()

        assertEquals(null, requests.single().riderRating)
    }
}
