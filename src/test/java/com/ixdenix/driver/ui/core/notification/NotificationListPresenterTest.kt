package com.ixdenix.driver.ui.core.notification

import com.google.gson.Gson
import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.helper.CoreApiHelper
import com.ixdenix.driver.data.network.model.NotificationListRoot
import com.ixdenix.driver.data.preferences.session.Session
import com.ixdenix.driver.ui.core.notification.di.NotificationModule
import com.ixdenix.driver.ui.recorder
import com.ixdenix.driver.utility.eventtracker.tracker.AppEventTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The inbox's pages, through the presenter its module builds: each page is asked for by number,
 * shown or reported empty, and a scroll while a page is on its way asks for nothing more.
 */
class NotificationListPresenterTest {

    private val apiCalls = ArrayList<String>()
    private val sessionCalls = ArrayList<String>()
    private val shown = ArrayList<String>()
    private val pending = ArrayList<ApiCallBack<NotificationListRoot>>()

    private val coreApiHelper = recorder(CoreApiHelper::class.java, apiCalls) { _, args ->
        @Suppress("UNCHECKED_CAST")
        pending += args.last() as ApiCallBack<NotificationListRoot>
        Disposable.empty()
    }

    private val presenter = NotificationModule()
        .providePresenter(
            CompositeDisposable(),
            recorder(Session::class.java, sessionCalls),
            coreApiHelper,
            recorder(AppEventTracker::class.java, ArrayList())
        )
        .also { it.attachView(recorder(NotificationListContarct.NotificationListView::class.java, shown)) }

    private fun page(json: String) = Gson().fromJson(json, NotificationListRoot::class.java)

    @Test
    fun aPageOfNotificationsIsAskedForByNumberAndShown() {
        presenter.onNotificationClicked(1)
        val root = page("""{"notifications":[{"body":{"en":"Documents approved"},"seen":false}],
            "pagination":{"total":1,"per_page":50,"current_page":1}}""")
        pending.single().onSuccess(root)

        assertEquals(listOf("getNotificationListV2(1,50)"), apiCalls)
        assertEquals("showNotifications($root)", shown.last())
        assertEquals(listOf("setReferralShown(true)"), sessionCalls)
    }

    @Test
    fun anEmptyPageShowsTheEmptyStateAndNoPageIsAskedForTwice() {
        presenter.onNotificationClicked(1)
        presenter.loadPage(2)
        assertEquals(1, apiCalls.size)

        pending.single().onSuccess(page("""{"notifications":[],"pagination":{"total":0,"per_page":50,"current_page":1}}"""))
        assertEquals("showEmptyState()", shown.last())

        presenter.loadPage(2)
        assertEquals(listOf("getNotificationListV2(1,50)", "getNotificationListV2(2,50)"), apiCalls)
    }
}
