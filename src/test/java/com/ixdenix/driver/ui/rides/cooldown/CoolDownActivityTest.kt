package com.ixdenix.driver.ui.rides.cooldown

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.ixdenix.driver.R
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The cool-down screen the driver status sends a locked driver to, which holds the driver until its time is up. */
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

    @Test
    fun backIsHeldUntilTheTimeRunsOutAndThenTheScreenCloses() {
        // The ring animates on every tick; frames wait for the clock, so only the timer moves it.
        ShadowChoreographer.setPaused(true)
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = Robolectric.buildActivity(CoolDownActivity::class.java,
            CoolDownActivity.createIntent(home, 60, 5)).setup().get()

        screen.onBackPressedDispatcher.onBackPressed()
        assertEquals(screen.getString(R.string.restrict_back_press_text), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse(screen.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(screen.isFinishing)
    }
}
