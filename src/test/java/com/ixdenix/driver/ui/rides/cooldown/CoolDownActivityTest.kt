package com.ixdenix.driver.ui.rides.cooldown

import android.content.Intent
import com.ixdenix.driver.databinding.ActivityCoolDownBinding
import com.ixdenix.driver.ui.core.PASSWORD
import com.ixdenix.driver.ui.core.PHONE
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.openHome
import com.ixdenix.driver.ui.core.waitFor
import com.ixdenix.stub.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The cool-down screen the driver status sends a locked driver to. */
@RunWith(RobolectricTestRunner::class)
class CoolDownActivityTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub().start()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun aDriverWithACoolDownIsSentToTheCoolDownScreen() {
        backend.addDriver(PHONE, PASSWORD).settings.apply {
            addProperty("name", "Karim")
            addProperty("cooldown_end_after", 90)
            addProperty("cooldown_full_duration", 125)
        }
        val home = openHome(backend)
        var coolDown: Intent? = null
        waitFor {
            generateSequence { shadowOf(home).nextStartedActivity }
                .firstOrNull { it.component?.className == CoolDownActivity::class.java.name }
                ?.let { coolDown = it }
            coolDown != null
        }
        assertNotNull(coolDown)

        // Robolectric runs animation frames by moving the clock on, and the ring animates on every
        // tick, so the whole cool-down would pass at once: frames wait for the clock here.
        ShadowChoreographer.setPaused(true)
        val screen = Robolectric.buildActivity(CoolDownActivity::class.java, coolDown).setup().get()
        val views = ActivityCoolDownBinding.bind(screen.contentRoot())
        waitFor { views.secondLabel.text.isNotEmpty() }
        // The 90 seconds left count down from 01:30.
        assertEquals("01:30", views.secondLabel.text.toString())
        assertFalse(screen.isFinishing)
    }
}
