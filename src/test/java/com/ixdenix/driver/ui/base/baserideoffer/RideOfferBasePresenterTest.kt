package com.ixdenix.driver.ui.base.baserideoffer

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.rideoffer.active.RideOfferRoot
import com.ixdenix.driver.ui.base.baserideoffer.di.RideOfferBaseModule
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
 * The ride offers behind the home screen's FAB, through the presenter its module builds, and the
 * base presenter's handling of an expired session.
 */
class RideOfferBasePresenterTest {

    private val shown = ArrayList<String>()
    private var failWith: Int? = null

    private val rideApiHelper = recorder(RideApiHelper::class.java, ArrayList()) { _, args ->
        @Suppress("UNCHECKED_CAST")
        val callback = args.last() as ApiCallBack<RideOfferRoot>
        val code = failWith
        if (code != null) callback.onError(HttpException(Response.error<Any>(code, "{}".toResponseBody())))
        else callback.onSuccess(RideOfferRoot(arrayListOf()))
        Disposable.empty()
    }

    private fun presenter() = RideOfferBaseModule()
        .providePresenter(
            CompositeDisposable(),
            recorder(Session::class.java, ArrayList()),
            rideApiHelper,
            recorder(AppEventTracker::class.java, ArrayList())
        )
        .also { it.attachView(recorder(RideOfferBaseContract.RideOfferBaseView::class.java, shown)) }

    @Test
    fun theOffersReachTheView() {
        presenter().loadRideOffers()

        assertEquals(listOf("showRideOffers([])"), shown)
    }

    @Test
    fun anExpiredSessionHidesTheOffersAndLogsTheDriverOut() {
        failWith = 401
        presenter().loadRideOffers()

        assertEquals(listOf("handleOfferError(true)", "forceLogout()"), shown)
    }

    @Test
    fun anyOtherFailureShowsAnEmptyListAndKeepsTheDriverIn() {
        failWith = 500
        presenter().loadRideOffers()

        assertEquals(listOf("handleOfferError(false)"), shown)
    }
}
