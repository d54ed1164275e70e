package com.ixdenix.datepicker

import android.app.Application
import android.os.Looper
import android.widget.DatePicker
import androidx.fragment.app.FragmentActivity
import com.ixdenix.datepicker.datepicker.IDatePickerDialog
import com.ixdenix.datepicker.datepicker.IxdenixDatePickerDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatePickerRotationTest {

    @Test
    fun aPickerTurnedWhileShownClosesInsteadOfOpeningWithoutItsDateAndCallback() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        IxdenixDatePickerDialog(controller.get(), object : IDatePickerDialog.DatePickerCallback {
            override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {}
            override fun onCancel() {}
        }).show()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.fragments.any { it is IDatePickerDialog && it.view != null })

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is IDatePickerDialog })
    }
}
