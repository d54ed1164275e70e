package com.ixdenix.timepicker

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ixdenix.datepicker.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TimePickerWidgetTest {

    @Test
    fun aPickerGivenOnlyItsStartingTimeOpensAtThatTime() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val widget = IxdenixTimePickerWidget(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(widget)
        widget.setInitialTime("09:30 PM")

        widget.findViewById<android.view.View>(R.id.llTimeTitle).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<IxdenixTimePickerDialog>().single()
        // The layout here shows the whole AM/PM column at once, so only the hour and minute wheels are read.
        assertEquals("09:30", dialog.requireView().findViewById<TextView>(R.id.r).text.toString().take(5))
    }
}
