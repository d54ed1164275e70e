package com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.recorder
import com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.di.CounterOfferModule
import com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.model.CounterOfferResponse
import com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.model.CounterResponseData
import com.ixdenix.driver.ui.rides.rideoffer.offerpopup.model.OfferResponseData
import com.ixdenix.driver.ui.rides.rideoffer.offerpopup.model.RideOfferActionRequest
import com.ixdenix.driver.ui.rides.rideoffer.offerpopup.model.RideOfferActionResponse
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/**
 * The ride counter-offer dialog: a counter-offer and an accept at the rider's fare, through the
 * presenter its module builds.
 */
class CounterOfferPresenterTest {

    private val apiCalls = ArrayList<String>()
    private val shown = ArrayList<String>()
    private var failWith: Int? = null

    private val rideApiHelper = recorder(RideApiHelper::class.java, apiCalls) { name, args ->
        @Suppress("UNCHECKED_CAST")
        val callback = args.last() as ApiCallBack<Any>
        val code = failWith
        when {
            code != null -> callback.onError(HttpException(Response.error<Any>(code, "{}".toResponseBody())))
            name == "submitCounterOffer" ->
                callback.onSuccess(CounterOfferResponse(1, CounterResponseData(), 30, 0, 0, "offer-2", 17500, "ride-1", true, 30))
            else -> callback.onSuccess(RideOfferActionResponse(OfferResponseData(), true))
        }
        Disposable.empty()
    }

    private fun presenter() = CounterOfferModule()
        .providePresenter(
            CompositeDisposable(),
            recorder(Session::class.java, ArrayList()),
            recorder(AppEventTracker::class.java, ArrayList()),
            rideApiHelper
        )
        .also { it.attachView(recorder(CounterOfferContract.CounterOfferView::class.java, shown)) }

    @Test
    fun aCounterOfferSendsTheDriversFare() {
        presenter().submitCounterOffer(17500, "ride-1")

        assertEquals(listOf("submitCounterOffer(${RideOfferActionRequest(17500, 2, "ride-1")})"), apiCalls)
        assertEquals(listOf("hideCustomDialog()", "hideWheelProgress()", "showCounterOfferSent(17500)"), shown)
    }

    @Test
    fun acceptingSendsTheRidersFareForTheOffer() {
        presenter().acceptOffer("offer-1", "ride-1", 15000)

        assertEquals(listOf("updateRideOffer(offer-1,${RideOfferActionRequest(15000, 2, "ride-1")})"), apiCalls)
        assertEquals(listOf("hideCustomDialog()", "hideWheelProgress()", "onOfferAccepted()"), shown)
    }

    @Test
    fun aTakenOfferShowsTheConflictAndAnyFailureTheError() {
        failWith = 409
        presenter().submitCounterOffer(17500, "ride-1")
        assertEquals(listOf("hideCustomDialog()", "hideWheelProgress()", "showConflictError()", "showError()"), shown)

        shown.clear()
        failWith = 500
        presenter().acceptOffer("offer-1", "ride-1", 15000)
        assertEquals(listOf("hideCustomDialog()", "hideWheelProgress()", "showError()"), shown)
    }
}
