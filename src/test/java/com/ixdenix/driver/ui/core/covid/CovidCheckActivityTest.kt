package com.ixdenix.driver.ui.core.covid

import com.ixdenix.driver.databinding.ActivityCovidCheckListBinding
import com.ixdenix.driver.ui.core.contentRoot
import com.ixdenix.driver.ui.core.covid.checklist.view.CovidCheckActivity
import com.ixdenix.driver.ui.core.covid.selfie.view.CovidSelfieActivity
import com.ixdenix.driver.utility.NavigationUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The health checklist: in the full flow it leads on to the selfie screen; shown alone (from a trip) it only closes. */
@RunWith(RobolectricTestRunner::class)
class CovidCheckActivityTest {

    private fun checklist(checklistOnly: Boolean): CovidCheckActivity {
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        NavigationUtil.openCovidCheck(caller, checklistOnly)
        val screen = Robolectric.buildActivity(CovidCheckActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        ActivityCovidCheckListBinding.bind(screen.contentRoot()).titleText.performClick()
        return screen
    }

    @Test
    fun continuingLeadsToTheSelfieOrOnlyCloses() {
        val full = checklist(false)
        assertEquals(CovidSelfieActivity::class.java.name, shadowOf(full).nextStartedActivity.component!!.className)
        assertTrue(full.isFinishing)

        val alone = checklist(true)
        assertNull(shadowOf(alone).nextStartedActivity)
        assertTrue(alone.isFinishing)
    }
}
