package com.ixdenix.driver.ui.rides.ridecontroller.ridehome

import com.google.gson.Gson
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.network.model.CommonResponse
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.ride.RideInfo
import com.ixdenix.driver.domain.entity.tracker.LocationInfo
import com.ixdenix.driver.ui.recorder
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.di.RideHomeModule
import com.ixdenix.driver.ui.rides.ridecontroller.ridehome.model.RideStatusUpdateRequest
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import com.ixdenix.driver.utility.eventtracker.tracker.RideEventHelper
import com.ixdenix.driver.utility.remote.RemoteConfigService
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/**
 * A step on an ongoing ride, through the presenter its module builds: the status it asks the back
 * end for, and what the ride screen shows for the answer.
 */
class RideHomePresenterTest {

    private val apiCalls = ArrayList<String>()
    private val requests = ArrayList<RideStatusUpdateRequest>()
    private val shown = ArrayList<String>()
    private var failWith: Int? = null

    private val ride: RideInfo = Gson().fromJson(
        """{"ride_id":"r1","hashed_id":"hr1","uuid":"ur1","city_id":1,"rider":{"name":"Rider"},"ride_type":1,
           "status":"ACCEPTED","is_paid":0,"assigned_at":0,"estimated_fare_cent":12000,"dropoff_address":"",
           "estimated_dropoff_latitude":23.8,"estimated_dropoff_longitude":90.4,"estimated_pickup_latitude":23.7,
           "estimated_pickup_longitude":90.3,"pickup_address":"","waiting_time":0,"server_time":0,
           "is_show_user_profile":true,"is_active":false,"seen_with_promo_applied":false}""",
        RideInfo::class.java
    )

    private val rideApiHelper = recorder(RideApiHelper::class.java, apiCalls) { _, args ->
        requests += args[1] as RideStatusUpdateRequest
        @Suppress("UNCHECKED_CAST")
        val callback = args.last() as ApiCallBack<Any>
        val code = failWith
        if (code != null) callback.onError(HttpException(Response.error<Any>(code, "{}".toResponseBody())))
        else callback.onSuccess(CommonResponse(true))
        Disposable.empty()
    }

    private fun presenter() = RideHomeModule()
        .providePresenter(
            CompositeDisposable(),
            recorder(Session::class.java, ArrayList()) { name, _ ->
                if (name == "getLocationInfo") LocationInfo(23.7, 90.3, false) else null
            },
            rideApiHelper,
            recorder(RemoteConfigService::class.java, ArrayList()),
            recorder(AppEventTracker::class.java, ArrayList()),
            recorder(RideEventHelper::class.java, ArrayList()),
            recorder(CoreApiHelper::class.java, ArrayList())
        )
        .also {
            it.attachView(recorder(RideHomeContract.RideHomeView::class.java, shown) { name, _ ->
                if (name == "getRideInfo") ride else null
            })
        }

    @Test
    fun anAcceptedRideMovesToWaitingAndTheScreenFollows() {
        presenter().onCallClicked()

        assertEquals("updateRideStatus(r1)", apiCalls.single().substringBefore(",") + ")")
        assertEquals("WAITING", requests.single().status)
        assertEquals("WAITING", ride.status)
        assertEquals(listOf("getRideInfo()", "getRideInfo()", "hideCustomDialog()", "showLoading()",
            "hideWheelProgress()", "showCancelled()", "dismissDialog()"), shown)
    }
}
