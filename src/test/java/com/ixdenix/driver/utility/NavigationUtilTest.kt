package com.ixdenix.driver.utility

import android.app.Activity
import android.content.Intent
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.history.historyhome.view.HistoryHomeActivity
import com.ixdenix.driver.ui.rides.tripdetails.view.RideDetailsActivity
import com.ixdenix.sdk.wallet.customer.model.db.PayUser
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Deep links from pushes and notifications: the app's own links open the screen their host names,
 * other links leave the app.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationUtilTest {

    private lateinit var backend: BackendStub
    private lateinit var activity: Activity

    @Before
    fun start() {
        backend = BackendStub().start()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun stop() {
        backend.stop()
    }

    private fun appLink(hostRes: Int, query: String = "") =
        activity.packageName + "://" + activity.getString(hostRes) + query

    private fun opened(): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun theAppsOwnLinksOpenTheScreenTheirHostNames() {
        NavigationUtil.handleDeepLink(activity, appLink(R.string.deeplink_host_history), false)
        assertEquals(HistoryHomeActivity::class.java.name, opened()!!.component!!.className)

        NavigationUtil.handleDeepLink(activity, appLink(R.string.deeplink_host_rides, "?ride_id=42"), false)
        assertEquals(RideDetailsActivity::class.java.name, opened()!!.component!!.className)
    }

    @Test
    fun aRideLinkWithoutItsIdOpensNothing() {
        NavigationUtil.handleDeepLink(activity, appLink(R.string.deeplink_host_rides), false)

        assertNull(opened())
    }

    @Test
    fun thePayScreenGetsTheBirthDateTheProfileStored() {
        val session = CommonTasks.getSession()
        session.setDob("1990-05-17")

        NavigationUtil.openPayUserScreen(activity, session, Activity::class.java)

        val user = opened()!!.getParcelableExtra<PayUser>("pay_user")!!
        val birthDate = PayUser::class.java.getDeclaredField("birthDate").apply { isAccessible = true }.get(user)
        assertEquals(CommonTasks.parseDate("1990-05-17"), birthDate)
    }

    @Test
    fun aWebLinkLeavesTheApp() {
        NavigationUtil.handleDeepLink(activity, "https://company.example/help", false)

        val intent = opened()!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://company.example/help", intent.dataString)
    }
}
