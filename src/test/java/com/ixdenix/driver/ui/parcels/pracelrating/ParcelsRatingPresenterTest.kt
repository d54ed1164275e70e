package com.ixdenix.driver.ui.parcels.pracelrating

import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.ParcelApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.parcels.pracelrating.di.ParcelsRatingModule
import com.ixdenix.driver.ui.parcels.pracelrating.models.ParcelsRatingResponse
import com.ixdenix.driver.ui.parcels.pracelrating.models.ParcelsRatingResponseBase
import com.ixdenix.driver.ui.parcels.pracelrating.models.ParcelsRatingUpdateModel
import com.ixdenix.driver.ui.recorder
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/**
 * Rating the sender once a parcel is delivered, through the presenter its module builds.
 */
class ParcelsRatingPresenterTest {

    private val apiCalls = ArrayList<String>()
    private val shown = ArrayList<String>()
    private var failWith: Int? = null

    private val parcelApiHelper = recorder(ParcelApiHelper::class.java, apiCalls) { _, args ->
        @Suppress("UNCHECKED_CAST")
        val callback = args.last() as ApiCallBack<ParcelsRatingResponseBase>
        val code = failWith
        if (code != null) callback.onError(HttpException(Response.error<Any>(code, "{}".toResponseBody())))
        else callback.onSuccess(ParcelsRatingResponseBase(ParcelsRatingResponse()))
        Disposable.empty()
    }

    private fun presenter() = ParcelsRatingModule()
        .providePresenter(
            CompositeDisposable(),
            recorder(Session::class.java, ArrayList()),
            parcelApiHelper,
            recorder(AppEventTracker::class.java, ArrayList())
        )
        .also {
            it.attachView(recorder(ParcelsRatingContract.ParcelsRatingView::class.java, shown) { name, _ ->
                when (name) {
                    "getParcelId" -> 77L
                    "getRating" -> 4
                    else -> null
                }
            })
        }

    @Test
    fun theDriversRatingIsSentForTheParcelAndTheScreenCloses() {
        presenter().submitRating()

        val sent = ParcelsRatingUpdateModel().apply { setUserType("driver"); setRating(4) }
        assertEquals(listOf("submitParcelRating(77,$sent)"), apiCalls)
        assertEquals(
            listOf("getRating()", "hideCustomDialog()", "getParcelId()", "hideWheelProgress()",
                "showMessageRes(${R.string.feedback_success})", "showRatingSaved()"),
            shown
        )
    }

    @Test
    fun aRefusedRatingLeavesTheScreenOpen() {
        failWith = 422
        presenter().submitRating()

        assertEquals(false, shown.contains("showRatingSaved()"))
        assertEquals("hideWheelProgress()", shown[3])
    }
}
