package com.ixdenix.driver.ui.rides.rideoffer.offerpopup

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.rides.rideoffer.offerpopup.di.RideOfferPopUpModule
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
import java.lang.reflect.Proxy

/**
 * The ride offer pop-up's accept and decline, through the presenter its module builds: the call
 * each sends, and what the pop-up shows for the back end's answers.
 */
class RideOfferPopUpPresenterTest {

    /** What the back end answers the next offer call with: null for success, else an HTTP code. */
    private var failWith: Int? = null
    private val calls = ArrayList<Pair<String, List<Any?>>>()
    private val shown = ArrayList<String>()

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val rideApiHelper = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RideApiHelper::class.java)) { _, method, args ->
        calls += method.name to args.toList()
        @Suppress("UNCHECKED_CAST")
        val callback = args.last() as ApiCallBack<RideOfferActionResponse>
        val code = failWith
        if (code == null) {
            callback.onSuccess(RideOfferActionResponse(OfferResponseData(), true))
        } else {
            callback.onError(HttpException(Response.error<Any>(code, "{}".toResponseBody())))
        }
        Disposable.empty()
    } as RideApiHelper

    private val view = object : RIdeOfferPopUpContract.RideOfferPopUpView {
        override fun showRideInfo(currencySymbol: String, distanceText: String) {
            shown += "rideInfo($currencySymbol,$distanceText)"
        }
        override fun showLoader() { shown += "showLoader" }
        override fun hideLoader() { shown += "hideLoader" }
        override fun dismiss() { shown += "dismiss" }
        override fun showError() { shown += "showError" }
        override fun showOfferAccepted() { shown += "offerAccepted" }
    }

    private fun presenter() = RideOfferPopUpModule()
        .providePresenter(CompositeDisposable(), unused<Session>(), unused<AppEventTracker>(), rideApiHelper)
        .also { it.attachView(view) }

    @Test
    fun acceptSendsTheOfferedAmountAndOpensTheRide() {
        presenter().acceptRide("offer-1", "ride-1", 15000)

        assertEquals("cancelRideOffer", calls.single().first)
        assertEquals("offer-1", calls.single().second[0])
        assertEquals(RideOfferActionRequest(15000, 2, "ride-1"), calls.single().second[1])
        assertEquals(listOf("offerAccepted", "showLoader", "rideInfo(offer-1,ride-1)"), shown)
    }

    @Test
    fun declineSendsTheOfferAndClosesThePopUp() {
        presenter().submitOffer("offer-2", "ride-2", 9000)

        assertEquals("updateRideOffer", calls.single().first)
        assertEquals(RideOfferActionRequest(9000, 2, "ride-2"), calls.single().second[1])
        assertEquals(listOf("offerAccepted", "showLoader", "dismiss"), shown)
    }

    @Test
    fun onlyAConflictShowsTheErrorAndTheRideStaysClosed() {
        failWith = 409
        presenter().acceptRide("offer-3", "ride-3", 100)
        assertEquals(listOf("offerAccepted", "showLoader", "showError", "hideLoader"), shown)

        shown.clear()
        failWith = 500
        presenter().submitOffer("offer-3", "ride-3", 100)
        assertEquals(listOf("offerAccepted", "showLoader", "hideLoader"), shown)
    }

    @Test
    fun anAnswerAfterDetachReachesNoView() {
        val presenter = presenter()
        presenter.detachView()
        presenter.acceptRide("offer-4", "ride-4", 100)
        assertEquals(emptyList<String>(), shown)
    }
}
