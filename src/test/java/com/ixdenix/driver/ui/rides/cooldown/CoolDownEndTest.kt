package com.ixdenix.driver.ui.rides.cooldown

import android.app.Activity
import android.os.Looper
import com.ixdenix.driver.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The cool-down holds the driver until its time is up, then lets go. */
@RunWith(RobolectricTestRunner::class)
class CoolDownEndTest {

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
