package com.ixdenix.driver.ui.core.earnings.duestatement

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.earnings.duestatement.di.DueStatementModule
import com.ixdenix.driver.ui.core.earnings.duestatement.model.DueItem
import com.ixdenix.driver.ui.core.earnings.duestatement.model.DueList
import com.ixdenix.driver.ui.core.earnings.duestatement.model.Pagination
import com.ixdenix.driver.ui.recorder
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The due statement the earnings home opens, through the presenter its module builds: each page
 * hands the view the cursor (last id and last balance) that asks for the next one.
 */
class DueStatementPresenterTest {

    private val apiCalls = ArrayList<String>()
    private val shown = ArrayList<String>()
    private val answers = ArrayDeque<DueList>()

    private val coreApiHelper = recorder(CoreApiHelper::class.java, apiCalls) { _, args ->
        @Suppress("UNCHECKED_CAST")
        (args.last() as ApiCallBack<DueList>).onSuccess(answers.removeFirst())
        Disposable.empty()
    }

    private fun presenter() = DueStatementModule()
        .providePresenter(
            CompositeDisposable(),
            recorder(Session::class.java, ArrayList()),
            coreApiHelper,
            recorder(AppEventTracker::class.java, ArrayList())
        )
        .also { it.attachView(recorder(DueStatementContract.DueStatementView::class.java, shown)) }

    private fun due(prevBalance: Double) =
        DueItem(10.0, -5.0, "", "r1", 1, "Ride", prevBalance, "2024-01-02T10:00:00")

    @Test
    fun eachPageGivesTheCursorForTheNextAndAnEmptyPageEndsPaging() {
        answers += DueList(listOf(due(50.0), due(40.0)), Pagination(99L))
        answers += DueList(emptyList(), Pagination(null))
        val presenter = presenter()

        presenter.loadDues(null, null)
        presenter.loadDues(99L, 40.0)
        presenter.loadDues(99L, 40.0)

        assertEquals(listOf("getDueStatement(null,null)", "getDueStatement(99,40.0)"), apiCalls)
        assertEquals(true, shown.any { it.startsWith("showDues(") && it.endsWith(",99,40.0)") })
        assertEquals(false, shown.contains("showEmptyState()"))
    }

    @Test
    fun anEmptyFirstPageShowsTheEmptyState() {
        answers += DueList(emptyList(), Pagination(null))
        presenter().loadDues(null, null)

        assertEquals(listOf("hideCustomDialog()", "hideWheelProgress()", "showEmptyState()"), shown)
    }
}
