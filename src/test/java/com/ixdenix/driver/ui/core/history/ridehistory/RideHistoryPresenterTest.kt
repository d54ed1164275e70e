package com.ixdenix.driver.ui.core.history.ridehistory

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.RideApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.history.ridehistory.di.RideHistoryModule
import com.ixdenix.driver.ui.core.history.ridehistory.model.RideHistoryEntity
import com.ixdenix.driver.ui.recorder
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The ride tab of the trip history, through the presenter its module builds: pages are asked for
 * in turn, an empty page ends paging, and a refresh (the cancelled switch) starts over.
 */
class RideHistoryPresenterTest {

    private val apiCalls = ArrayList<String>()
    private val shown = ArrayList<String>()
    /** Sizes of the pages the back end answers with, in order. */
    private val pages = ArrayDeque(listOf(2, 0, 1, 1))

    private val rideApiHelper = recorder(RideApiHelper::class.java, apiCalls) { _, args ->
        @Suppress("UNCHECKED_CAST")
        val callback = args.last() as ApiCallBack<ArrayList<RideHistoryEntity>>
        callback.onSuccess(ArrayList(List(pages.removeFirst()) { RideHistoryEntity() }))
        Disposable.empty()
    }

    private fun presenter() = RideHistoryModule()
        .providePresenter(
            CompositeDisposable(),
            recorder(Session::class.java, ArrayList()) { name, _ -> if (name == "getBuildNumber") 7 else null },
            rideApiHelper,
            recorder(AppEventTracker::class.java, ArrayList())
        )
        .also { it.attachView(recorder(RideHistoryContract.RideHistoryView::class.java, shown)) }

    @Test
    fun pagesLoadInTurnUntilAnEmptyOneAndARefreshStartsOver() {
        val presenter = presenter()

        presenter.refresh(false)
        presenter.loadMore(false)
        presenter.loadMore(false)
        assertEquals(listOf("fetchRideHistoryByPage(7,COMPLETED,0)", "fetchRideHistoryByPage(7,COMPLETED,1)"), apiCalls)

        presenter.refresh(true)
        presenter.loadMore(true)
        assertEquals(
            listOf("fetchRideHistoryByPage(7,CANCELED,0)", "fetchRideHistoryByPage(7,CANCELED,1)"),
            apiCalls.drop(2)
        )
        assertEquals("showLoading()", shown.first())
        assertEquals(4, shown.count { it.startsWith("showRideHistory(") })
    }
}
