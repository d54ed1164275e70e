package com.ixdenix.driver.ui.core.history

import com.ixdenix.driver.R
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.executor.ErrorModel
import com.ixdenix.driver.data.network.helper.FoodApiHelper
import com.ixdenix.driver.data.network.helper.ParcelApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.domain.entity.food.history.FoodHistory
import com.ixdenix.driver.domain.entity.food.history.FoodHistoryItem
import com.ixdenix.driver.ui.core.history.foodhistory.FoodHistoryContract
import com.ixdenix.driver.ui.core.history.foodhistory.di.FoodHistoryModule
import com.ixdenix.driver.ui.core.history.parcelhistory.ParcelHistoryContract
import com.ixdenix.driver.ui.core.history.parcelhistory.di.ParcelHistoryModule
import com.ixdenix.driver.ui.recorder
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The paging and error rules of the food and parcel history lists, through the presenters their
 * modules build: the food list pages until the back end names no next page, an empty first page
 * shows the empty state; a parcel page that fails is asked for again, and a failure without a
 * message reads as "no ride found".
 */
class HistoryPresentersTest {

    private val apiCalls = ArrayList<String>()
    private val shown = ArrayList<String>()
    private fun session() = recorder(Session::class.java, ArrayList())
    private fun tracker() = recorder(AppEventTracker::class.java, ArrayList())

    private fun food(vararg pages: FoodHistory): FoodHistoryContract.FoodHistoryPresenter {
        val answers = ArrayDeque(pages.toList())
        val api = recorder(FoodApiHelper::class.java, apiCalls) { _, args ->
            @Suppress("UNCHECKED_CAST")
            (args.last() as ApiCallBack<FoodHistory>).onSuccess(answers.removeFirst())
            Disposable.empty()
        }
        return FoodHistoryModule().provideFoodHistoryPresenter(CompositeDisposable(), session(), api, tracker())
            .also { it.attachView(recorder(FoodHistoryContract.FoodHistoryView::class.java, shown)) }
    }

    private fun page(next: Int?, size: Int) =
        FoodHistory(next, ArrayList(List(size) { FoodHistoryItem("o$it", "2026-01-01T10:00:00.000Z", "DELIVERED", 10.0, 5.0, false) }))

    @Test
    fun foodPagesLoadUntilTheLastAndAnEmptyFirstPageShowsTheEmptyState() {
        val presenter = food(page(2, 20), page(null, 3))
        presenter.loadFirstPage()
        presenter.loadMore()
        presenter.loadMore()
        assertEquals(listOf("getFoodHistory(1)", "getFoodHistory(2)"), apiCalls)
        assertEquals(2, shown.count { it.startsWith("showFoodHistory(") })
        // The last page tells the end once; later scrolls ask for nothing.
        assertEquals(1, shown.count { it == "showMessageRes(${R.string.history_page_end_message})" })

        shown.clear()
        food(page(null, 0)).loadFirstPage()
        assertEquals("showEmptyState()", shown.last())
        assertEquals(0, shown.count { it.startsWith("showFoodHistory(") })
    }

    @Test
    fun aFailedParcelPageIsAskedForAgainAndAFailureWithoutMessageReadsNoRideFound() {
        val failures = ArrayDeque(listOf<String?>(null, "Server busy"))
        val api = recorder(ParcelApiHelper::class.java, apiCalls) { _, args ->
            @Suppress("UNCHECKED_CAST")
            val callback = args.last() as ApiCallBack<Any>
            callback.onError(ErrorModel(500).apply { errorMessage = failures.removeFirst() })
            Disposable.empty()
        }
        val presenter = ParcelHistoryModule().providePresenter(CompositeDisposable(), session(), api, tracker())
        presenter.attachView(recorder(ParcelHistoryContract.ParcelHistoryView::class.java, shown))

        presenter.setRefreshing(false)
        presenter.setLoadingMore(false)
        assertEquals(listOf("fetchParcelsByPage(0,COMPLETED)", "fetchParcelsByPage(0,COMPLETED)"), apiCalls)
        assertEquals(listOf("showMessageRes(${R.string.msg_no_ride_found})", "showToast(Server busy)"),
            shown.filter { it.startsWith("showMessageRes") || it.startsWith("showToast") })
    }
}
