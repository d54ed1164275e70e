/*
 * Keeps a TextInputLayoutField and a single dateFormat that is shared by parsing the shown text,
 * formatting picked dates and formatting today's date. A tap on the inner LinearLayout, while
 * enabled, builds a new IxdenixDatePickerDialog each time, either unseeded or seeded from the
 * current text. The widget is the dialog's callback, so onDateSet writes the result back and then
 * notifies DateWidgetCallback. The maxDate, minDate and future-date settings are handed to each
 * dialog as it opens.
 */
package com.ixdenix.datepicker

import android.content.Context
import android.util.AttributeSet
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.ixdenix.datepicker.datepicker.IDatePickerDialog
import com.ixdenix.datepicker.datepicker.IxdenixDatePickerDialog
import com.ixdenix.inputfield.TextInputLayoutField
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Read-only text field that opens IxdenixDatePickerDialog on tap and writes back the picked date in
 * dateFormat.
 */
class IxdenixDatePickerWidget : RelativeLayout, IDatePickerDialog.DatePickerCallback {
    interface DateWidgetCallback {
        fun onCancel()
        fun onDateSelected()
    }

    private lateinit var etDateField: TextInputLayoutField

    var maxDate: String? = null
        private set

    var minDate: String? = null
        private set
    private var futureDateEnabled = true
    private var callback: DateWidgetCallback? = null
    /**
     * setDate, setMaxDate and setMinDate each replace this, so the last call sets the pattern for
     * every later parse and format, while date strings stored earlier stay as written.
     */
    private var dateFormat = "dd/MM/yyyy"
    private var date = ""
    private var defaultDate: String? = null
    /**
     * Set by setInvalidDate and cleared by onDateSet; while true, the dialog opens without a
     * preset date.
     */
    private var invalidDate = false
    /**
     * Checked only in the click listener, so when false taps do nothing while the setters keep
     * working.
     */
    private var enabled = true

    /**
     * initView must run first, because applyAttributes writes to etDateField, which is a lateinit
     * assigned there and throws if read before it is set.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
        applyAttributes(context, attrs)
    }

    private fun initView() {
        inflate(context, R.layout.e, this)
        etDateField = findViewById(R.id.h)
        // The text can't take focus in touch mode, so it changes only through the picker or the
        // setters, not by typing.
        etDateField.editText.isFocusableInTouchMode = false
        findViewById<LinearLayout>(R.id.i).setOnClickListener {
            if (enabled) {
                openDatePicker()
            }
        }
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet) {
        // Indices are handled in the order getIndex yields them, and each date setter passes
        // dateFormat as it stands at that point, so a format read later replaces the pattern for
        // dates already stored.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.a)
        val count = attributes.indexCount
        for (i in 0 until count) {
            val attr = attributes.getIndex(i)
            if (attr == R.styleable.e) {
                val hintText = attributes.getString(attr)
                etDateField.setHints(hintText)
            }
            if (attr == R.styleable.c) {
                // A missing string falls back to the dd/MM/yyyy pattern.
                dateFormat = attributes.getString(attr) ?: "dd/MM/yyyy"
            }
            if (attr == R.styleable.b) {
                setDate(attributes.getString(attr) ?: "dd/MM/yyyy", dateFormat)
            }
            if (attr == R.styleable.g) {
                val maxDate = attributes.getString(attr) ?: "dd/MM/yyyy"
                setMaxDate(maxDate, dateFormat)
            }
            if (attr == R.styleable.h) {
                val minDate = attributes.getString(attr) ?: "dd/MM/yyyy"
                setMinDate(minDate, dateFormat)
            }
            if (attr == R.styleable.d) {
                val enabled = attributes.getBoolean(attr, true)
                setFutureDateEnable(enabled)
            }
            if (attr == R.styleable.f) {
                enabled = attributes.getBoolean(attr, true)
            }
        }
        // The TypedArray is recycled once read and is not touched afterwards.
        attributes.recycle()
    }

    private fun openDatePicker() {
        val dateText = etDateField.text.toString()
        // Empty text with no defaultDate opens an unseeded dialog. Text present with invalidDate
        // false seeds the dialog with that text's year, month and day. After setInvalidDate the
        // unseeded path is taken even though text is shown.
        if ((dateText.isEmpty() && defaultDate == null) || invalidDate) {
            showDatePickerDialog()
        } else {
            showDatePickerDialogForDate(if (dateText.isEmpty()) defaultDate else dateText)
        }
    }

    private fun showDatePickerDialog() {
        val datePickerDialog = IxdenixDatePickerDialog(context, this)
        val maxDate = maxDate
        val minDate = minDate

        if (!maxDate.isNullOrEmpty() && !minDate.isNullOrEmpty()) {
            datePickerDialog.setTitle(maxDate)
            datePickerDialog.setSubtitle(minDate)
        } else if (!maxDate.isNullOrEmpty()) {
            datePickerDialog.setTitle(maxDate)
        } else if (!minDate.isNullOrEmpty()) {
            datePickerDialog.setSubtitle(minDate)
        }

        // With future dates disabled and no maxDate, today's date in dateFormat takes the setTitle
        // slot that maxDate would otherwise fill.
        if (!futureDateEnabled && maxDate.isNullOrEmpty()) {
            val date = formatNow(dateFormat)
            datePickerDialog.setTitle(date)
        }

        datePickerDialog.setDateFormat(dateFormat)
        datePickerDialog.show()
    }

    private fun showDatePickerDialogForDate(date: String?) {
        // Each parse gives -1 for empty text or text that doesn't match dateFormat, and the month
        // is zero-based as in Calendar, so a March date yields 2.
        val year = parseYear(date, dateFormat)
        val month = parseMonth(date, dateFormat)
        val day = parseDay(date, dateFormat)
        val datePickerDialog = IxdenixDatePickerDialog(context, this, year, month, day)
        // Apart from the seeded constructor, the title, subtitle and format steps repeat those of
        // showDatePickerDialog.
        val maxDate = maxDate
        val minDate = minDate
        if (!maxDate.isNullOrEmpty() && !minDate.isNullOrEmpty()) {
            datePickerDialog.setTitle(maxDate)
            datePickerDialog.setSubtitle(minDate)
        } else if (!maxDate.isNullOrEmpty()) {
            datePickerDialog.setTitle(maxDate)
        } else if (!minDate.isNullOrEmpty()) {
            datePickerDialog.setSubtitle(minDate)
        }
        if (!futureDateEnabled && maxDate.isNullOrEmpty()) {
            val dateNow = formatNow(dateFormat)
            datePickerDialog.setTitle(dateNow)
        }
        datePickerDialog.setDateFormat(dateFormat)
        datePickerDialog.show()
    }

    override fun onCancel() {
        callback?.onCancel()
    }

    fun setCallback(callback: DateWidgetCallback) {
        this.callback = callback
    }

    fun clear() {
        etDateField.refreshState()
    }

    /**
     * Reads the live text, so it reflects picked dates and setInvalidDate as well as setDate.
     */
    val value: String
        get() = etDateField.text.toString()

    /**
     * The format passed here also replaces the shared pattern used for maxDate, minDate and later
     * picks.
     */
    fun setDate(date: String, dateFormat: String) {
        this.date = date
        this.dateFormat = dateFormat
        etDateField.setText(this.date)
    }

    fun setMaxDate(date: String, dateFormat: String) {
        maxDate = date
        this.dateFormat = dateFormat
    }

    fun setMinDate(date: String, dateFormat: String) {
        minDate = date
        this.dateFormat = dateFormat
    }

    fun setText(error: String?) {
        etDateField.showError(error)
    }

    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, day: Int) {
        val calender = Calendar.getInstance()
        // Kotlin's indexed set calls Calendar.set(year, month, day) with the zero-based month
        // DatePicker delivers, and the time of day stays at the current moment unless the pattern
        // drops it.
        calender[year, month] = day
        // Locale.US keeps month names and digits the same whatever the device locale.
        val dateFormatA = SimpleDateFormat(dateFormat, Locale.US)
        etDateField.refreshState()
        etDateField.setText(dateFormatA.format(calender.time))
        // Clearing the flag lets the next open seed the dialog from the text just written.
        invalidDate = false
        callback?.onDateSelected()
    }

    fun setEnable(enable: Boolean) {
        enabled = enable
    }

    fun setFutureDateEnable(enable: Boolean) {
        futureDateEnabled = enable
    }

    fun setHint(text: String?) {
        etDateField.setHints(text)
    }

    fun setInvalidDate(date: String?) {
        // The text is shown but flagged, so openDatePicker ignores it until a date is picked.
        etDateField.setText(date)
        invalidDate = true
    }
}
