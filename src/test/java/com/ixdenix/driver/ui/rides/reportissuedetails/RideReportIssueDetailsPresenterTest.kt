package com.ixdenix.driver.ui.rides.reportissuedetails

import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.network.model.CommonResponse
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.reconcile.RentalReportNotifyRequest
import com.ixdenix.driver.domain.entity.reconcile.RideReportNotifyRequest
import com.ixdenix.driver.ui.recorder
import com.ixdenix.driver.ui.rides.reportissuedetails.di.RideReportIssueDetailModule
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application

/**
 * Reporting an issue on a ride or a rental, through the presenter its module builds: the report
 * sent for the trip, and the screen told it went through.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideReportIssueDetailsPresenterTest {

    private val apiCalls = ArrayList<String>()
    private val bodies = ArrayList<Any>()
    private val shown = ArrayList<String>()

    private val rideApiHelper = recorder(RideApiHelper::class.java, apiCalls) { _, args ->
        bodies += args[1]!!
        @Suppress("UNCHECKED_CAST")
        (args.last() as ApiCallBack<CommonResponse>).onSuccess(CommonResponse(true))
        Disposable.empty()
    }

    private fun presenter() = RideReportIssueDetailModule()
        .providePresenter(
            CompositeDisposable(),
            recorder(Session::class.java, ArrayList()),
            rideApiHelper,
            recorder(AppEventTracker::class.java, ArrayList())
        )
        .also {
            it.attachView(recorder(ReportIssueDetailsContract.ReportIssueDetailsView::class.java, shown) { name, _ ->
                when (name) {
                    "getRideId" -> "r9"
                    "getReason" -> "Fare was not correct"
                    else -> null
                }
            })
        }

    @Test
    fun aRideReportCarriesTheReasonAndClosesTheScreen() {
        presenter().submitRideReport()

        assertEquals("notifyServerAboutSuccessfulRideReport(r9", apiCalls.single().substringBefore(","))
        val sent = bodies.single() as RideReportNotifyRequest
        assertEquals("Fare was not correct", sent.reason)
        assertEquals(true, sent.requested)
        assertEquals("showMessageRes(${R.string.successfully_sent})", shown[shown.size - 2])
        assertEquals("onSubmitSuccess()", shown.last())
    }

    @Test
    fun aRentalReportSendsTheTextAsItsDescription() {
        presenter().submitRentalReport()

        assertEquals("callRentalReviewRequestEligibility(r9", apiCalls.single().substringBefore(","))
        assertEquals("Fare was not correct", (bodies.single() as RentalReportNotifyRequest).description)
        assertEquals("onSubmitSuccess()", shown.last())
    }
}
