package com.ixdenix.driver.ui.core.notification

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdenix.driver.R
import com.ixdenix.driver.databinding.ActivityNotificationList2Binding
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.loading
import com.ixdenix.driver.ui.core.notification.view.NotificationListActivity
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.stub.backend.BackendStub
import com.ixdenix.stub.backend.HomeRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The inbox: the signed-in driver's notifications, newest first, read from the back end. */
@RunWith(RobolectricTestRunner::class)
class NotificationListActivityTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        HomeRoutes.inbox.clear()
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theInboxListsTheDriversNotificationsNewestFirst() {
        signIn(backend)
        val driver = backend.drivers[PHONE]!!
        HomeRoutes.add(driver, "general", "Weekly bonus is live", "2026-12-14T10:00:00")
        HomeRoutes.add(driver, "general", "Documents approved", "2026-12-15T09:00:00")

        val activity = Robolectric.buildActivity(NotificationListActivity::class.java).setup().get()
        val list: RecyclerView = ActivityNotificationList2Binding.bind(activity.contentRoot()).recyclerView
        waitFor { list.findViewHolderForAdapterPosition(1) != null }

        assertEquals(2, list.adapter?.itemCount)
        assertFalse(activity.window.decorView.loading())
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(first.isShown && first.height > 0)
        assertEquals("Documents approved", first.findViewById<TextView>(R.id.title_view).text.toString())
        assertEquals(1, backend.received.count { it.startsWith("GET v2/me/notifications/list") })
    }
}
