package com.ixdenix.driver.ui.rides.reportissue

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.ixdenix.driver.R
import com.ixdenix.driver.ui.rides.reportissue.view.RideJsonBasedReportIssueActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The ride report-issue screen: a car ride in country 1 lists the car plus issues from the
 * app's own report-issue file.
 */
@RunWith(RobolectricTestRunner::class)
class RideJsonBasedReportIssueActivityTest {

    @Test
    fun aCarRideListsTheCarPlusIssues() {
        val intent = RideJsonBasedReportIssueActivity.createIntent(
            Robolectric.buildActivity(Activity::class.java).setup().get(),
            "r1", 2, "hr1", "1", "Dhaka", 1, false
        )
        val activity = Robolectric.buildActivity(RideJsonBasedReportIssueActivity::class.java, intent).setup().get()
        repeat(20) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }

        val list = activity.findViewById<android.view.View>(R.id.container).let { container ->
            generateSequence(listOf(container as android.view.View)) { views ->
                views.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }
                    .takeIf { it.isNotEmpty() }
            }.flatten().filterIsInstance<RecyclerView>().first()
        }
        assertEquals(3, list.adapter!!.itemCount)
    }
}
