/*
 * A form field that opens a time picker dialog when its title row is tapped and writes the chosen
 * time back into a text field. The setter methods only store values. showDialog reads them each
 * time it builds a new IxdenixTimePickerDialog, so the setters must be called before the tap to
 * take effect. The dialog reports back through onTimeSelected, which updates the field and passes
 * hour, minute and meridiem on to a TimeWidgetCallback if one is set.
 */
package com.ixdenix.timepicker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentActivity

import com.ixdenix.datepicker.R
import com.ixdenix.inputfield.TextInputLayoutField

class IxdenixTimePickerWidget : RelativeLayout, IxdenixTimePickerDialog.TimePickerDialogCallback, TimePickerProtocol {
    private var pastTimeDisabled: Boolean = false
    private var callback: TimeWidgetCallback? = null
    private var initialHour: Int = 12
    private var initialMinute: Int = 0
    private var defaultHour: Int = 12
    private var defaultMinute: Int = 0
    private var initialMeridiem: String = "AM"
    private var minimumTime: String = ""
    private var defaultMeridiem: String = "AM"
    private var initialTime: String = ""
    private var pickerTitle: String = ""
    private var rightButtonText: String = ""
    private var leftButtonText: String = ""
    private lateinit var etTimeField: TextInputLayoutField

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initViews()
    }

    constructor(context: Context, attributeSet: AttributeSet, id: Int) : super(context, attributeSet, id) {
        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.f, this)
        etTimeField = findViewById(R.id.etTimeField)
        // Touching the inner edit text does not give it focus, so the time is not entered by
        // typing.
        etTimeField.editText.isFocusableInTouchMode = false

        val dateTitleLayout: LinearLayout = findViewById(R.id.llTimeTitle)
        dateTitleLayout.setOnClickListener {
            showDialog()
        }
    }

    override fun onTimeSelected(hour: Int, minute: Int, meridiem: String, selectedTime: String) {
        etTimeField.setText(selectedTime)
        callback?.onTimeChanged(hour, minute, meridiem)
    }

    private fun showDialog() {
        val datePickerDialog = IxdenixTimePickerDialog()

        datePickerDialog.setMinimumEnabled(pastTimeDisabled)

        // An empty minimumTime falls back to initialHour, initialMinute and initialMeridiem, whose
        // declared values are 12, 0 and "AM". In the same way, an empty initialTime below passes
        // defaultHour, defaultMinute and defaultMeridiem (12, 0, "AM") to setMaximumTime.
        if (minimumTime.isEmpty()) {
            datePickerDialog.setMinimumTime(initialHour, initialMinute, initialMeridiem)
        } else {
            datePickerDialog.setMinimumTime(minimumTime)
        }

        if (initialTime.isEmpty()) {
            datePickerDialog.setMaximumTime(defaultHour, defaultMinute, defaultMeridiem)
        } else {
            datePickerDialog.setMaximumTime(initialTime)
        }

        // Empty strings count as unset, and the matching dialog setter is skipped.
        if (pickerTitle.isNotEmpty()) {
            datePickerDialog.setTitleText(pickerTitle)
        }

        if (rightButtonText.isNotEmpty()) {
            datePickerDialog.setConfirmText(rightButtonText)
        }

        if (leftButtonText.isNotEmpty()) {
            datePickerDialog.setCancelText(leftButtonText)
        }

        datePickerDialog.setCallback(this)
        // The widget's context must be a FragmentActivity, or this cast throws a
        // ClassCastException. Its support fragment manager then shows the dialog.
        datePickerDialog.show(
            (context as FragmentActivity).supportFragmentManager,
            "Time Picker"
        )
    }

    fun setInitialTime(timeString: String) {
        initialTime = timeString
    }

    fun setMinimumTime(timeString: String) {
        minimumTime = timeString
    }

    fun setPastTimeDisabled(disabled: Boolean) {
        pastTimeDisabled = disabled
    }

    fun setPickerDialogTitle(title: String) {
        pickerTitle = title
    }

    fun setLeftButtonText(text: String) {
        leftButtonText = text
    }

    fun setRightButtonText(text: String) {
        rightButtonText = text
    }

    interface TimeWidgetCallback {
        fun onTimeChanged(hour: Int, minute: Int, meridiem: String)
    }
}
