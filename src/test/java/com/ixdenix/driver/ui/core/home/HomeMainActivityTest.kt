package com.ixdenix.driver.ui.core.home

import android.os.Looper
import android.view.View
import android.widget.SeekBar
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.dialogView
import com.ixdenix.driver.ui.core.home.homefragment.view.HomeFragment
import com.ixdenix.driver.ui.core.home.homemain.view.HomeMainActivity
import com.ixdenix.driver.ui.core.signIn
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.driver.utility.CommonTasks
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The main screen after login: the map page opens first, and the driver goes online and offline from the bar. */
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

    /** Runs the bar's animation and the 500 ms after it in which it ignores taps, on the paused clock. */
    private fun settleBar() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun homeOpensOnTheMapPageAndTheDriverGoesOnlineAndOffline() {
        val next = signIn(backend)
        assertEquals(HomeMainActivity::class.java.name, next.component!!.className)
        val home = Robolectric.buildActivity(HomeMainActivity::class.java, next).setup().get()
        waitFor { home.supportFragmentManager.fragments.any { it is HomeFragment } }
        assertTrue(home.supportFragmentManager.fragments.any { it is HomeFragment })
        val bar = home.findViewById<View>(R.id.home_bar)
        val toggle = bar.findViewById<View>(R.id.onlineSeekbarCardView)
        val seekbar = bar.findViewById<SeekBar>(R.id.driverOnlineOfflineSeekbar)

        toggle.performClick()
        // The app stores the new state once the stand-in's answer reaches the main thread.
        waitFor { CommonTasks.getSession().isOnline }
        assertEquals(true, online())
        settleBar()
        assertEquals(100, seekbar.progress)

        // Going offline asks for a confirmation first.
        toggle.performClick()
        dialogView(R.id.llPhotoBtn)!!.performClick()
        waitFor { !CommonTasks.getSession().isOnline }
        assertEquals(false, online())
        settleBar()
        assertEquals(0, seekbar.progress)
    }
}
