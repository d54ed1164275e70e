package com.ixdenix.driver.ui.core.diagnostics

import android.content.Intent
import com.ixdenix.driver.databinding.ActivityHowToFixNotificationBinding
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.tap
import com.ixdenix.driver.ui.core.diagnostics.view.HowToFixNotificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The notification fix guide (opened from diagnostics) shows its steps, and its picture opens the video tutorial. */
@RunWith(RobolectricTestRunner::class)
class HowToFixNotificationActivityTest {

    @Test
    fun thePictureOpensTheVideoTutorial() {
        val screen = Robolectric.buildActivity(HowToFixNotificationActivity::class.java).setup().get()
        val views = ActivityHowToFixNotificationBinding.bind(screen.contentRoot())
        assertTrue(views.bodyText.text.isNotEmpty())

        tap(views.image)
        val video = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, video.action)
        assertTrue(video.data.toString().startsWith("https://www.youtube.com/watch?v="))
    }
}
