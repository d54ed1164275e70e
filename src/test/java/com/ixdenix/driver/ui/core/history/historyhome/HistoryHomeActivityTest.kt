package com.ixdenix.driver.ui.core.history.historyhome

import android.os.Looper
import com.google.android.material.tabs.TabLayout
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.history.historyhome.view.HistoryHomeActivity
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The trip history screen, opened as the earnings home opens it, against the back-end stand-in:
 * it offers the ride, food and parcel tabs.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryHomeActivityTest {

    private val backend = BackendStub()

    @Before
    fun start() {
        backend.start()
    }

    @After
    fun stop() {
        backend.stop()
    }

    @Test
    fun theHistoryScreenOffersItsTabs() {
        val activity = Robolectric.buildActivity(HistoryHomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        assertTrue("tabs: ${tabs.tabCount}", tabs.tabCount >= 3)
    }
}
