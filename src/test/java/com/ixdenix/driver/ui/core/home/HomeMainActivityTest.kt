package com.ixdenix.driver.ui.core.home

import android.view.View
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.home.homefragment.view.HomeFragment
import com.ixdenix.driver.ui.core.home.homemain.view.HomeMainActivity
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The main screen after login: the map page opens first, and the driver goes online from the bar. */
@RunWith(RobolectricTestRunner::class)
class HomeMainActivityTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    private fun online() = backend.drivers[PHONE]!!.settings.get("online")?.asBoolean

    @Test
    fun homeOpensOnTheMapPageAndTheDriverGoesOnline() {
        val next = signIn(backend)
        assertEquals(HomeMainActivity::class.java.name, next.component!!.className)
        val home = Robolectric.buildActivity(HomeMainActivity::class.java, next).setup().get()
        waitFor { home.supportFragmentManager.fragments.any { it is HomeFragment } }
        assertTrue(home.supportFragmentManager.fragments.any { it is HomeFragment })
        val toggle = home.findViewById<View>(R.id.home_bar).findViewById<View>(R.id.onlineSeekbarCardView)

        toggle.performClick()
        waitFor { online() == true }
        assertEquals(true, online())

    }
}
