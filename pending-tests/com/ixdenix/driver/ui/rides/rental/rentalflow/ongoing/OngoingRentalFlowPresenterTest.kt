package com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing

import com.google.gson.Gson
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.recorder
import com.ixdenix.driver.ui.rides.rental.offer_details.model.RentalOfferCancelRequest
import com.ixdenix.driver.ui.rides.rental.offer_details.model.RentalOfferCancelResponse
import com.ixdenix.driver.ui.rides.rental.rentalflow.ongoing.di.OngoingRentalFlowModule
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import com.ixdenix.driver.utility.eventtracker.tracker.RideEventHelper
import com.ixdenix.driver.utility.remote.RemoteConfigService
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Withdrawing a rental offer from the ongoing rental screen, through the presenter its module
 * builds: the offer and order sent, and what the screen shows for the back end's answer.
 */
class OngoingRentalFlowPresenterTest {

    private val apiCalls = ArrayList<String>()
    private val shown = ArrayList<String>()
    private var answer = """{"status":true}"""

    private val rideApiHelper = recorder(RideApiHelper::class.java, apiCalls) { _, args ->
        @Suppress("UNCHECKED_CAST")
        (args.last() as ApiCallBack<RentalOfferCancelResponse>)
            .onSuccess(Gson().fromJson(answer, RentalOfferCancelResponse::class.java))
        Disposable.empty()
    }

    private fun presenter() = OngoingRentalFlowModule()
        .providePresenter(
            recorder(Session::class.java, ArrayList()),
            recorder(RemoteConfigService::class.java, ArrayList()),
            recorder(AppEventTracker::class.java, ArrayList()),
            recorder(RideEventHelper::class.java, ArrayList()),
            rideApiHelper,
            recorder(CoreApiHelper::class.java, ArrayList()),
            CompositeDisposable()
        )
        .also { it.attachView(recorder(OngoingRentalFlowContract.OngoingRentalFlowView::class.java, shown)) }

    @Test
    fun aWithdrawnOfferCompletesTheOrder() {
        presenter().sendMessage("of1", "or1")

        assertEquals(listOf("cancelRentalOffer(${RentalOfferCancelRequest("of1", "or1")})"), apiCalls)
        assertEquals(listOf("hideCustomDialog()", "hideWheelProgress()", "showOrderCompleted()"), shown)
    }

    @Test
    fun aRefusedWithdrawalShowsTheServersMessage() {
        answer = """{"status":false,"data":{"message":"Trip already started"}}"""
        presenter().sendMessage("of1", "or1")

        assertEquals("showError(Trip already started)", shown.last())
    }
}
