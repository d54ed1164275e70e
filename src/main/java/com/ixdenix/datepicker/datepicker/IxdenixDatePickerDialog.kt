/*
 * Wraps IDatePickerDialog.Builder behind a small setter API. A constructor stores the context and
 * an optional preselected day, month and year, then creates the builder with the callback. The
 * setters forward their values to the builder. show() must come last: it adds the preselected
 * date, builds the dialog and shows it through the activity's fragment manager.
 */
package com.ixdenix.datepicker.datepicker

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.ixdenix.datepicker.formatDate

class IxdenixDatePickerDialog : DatePickerProtocol {

    private var builder: IDatePickerDialog.Builder? = null
    private var context: Context? = null
    /**
     * The value -1 means "not given"; the short constructor leaves all three fields at -1.
     */
    private var day = -1
    private var month = -1
    private var year = -1
    private var styleType: IDatePickerDialog.StyleType? = null

    constructor(context: Context, listener: IDatePickerDialog.DatePickerCallback) {
        setupBuilder(context, listener)
    }

    constructor (
        context: Context,
        listener: IDatePickerDialog.DatePickerCallback,
        day: Int,
        month: Int,
        year: Int) {
        setupBuilder(context, listener, day, month, year)
    }

    private fun setupBuilder(context: Context, callback: IDatePickerDialog.DatePickerCallback, day: Int = -1, month: Int = -1, year: Int = -1) {
        this.context = context
        this.day = day
        this.month = month
        this.year = year
        builder = IDatePickerDialog.Builder()
        builder?.setCallbackBuilder(callback)
        builder?.setStyleTypeBuilder(styleType)
    }

    private fun selectedDate() {
        // A date is preselected only when all three parts were supplied. It is formatted with the
        // builder's current format, so setDateFormat must be called before show() to take effect
        // here.
        if (day != -1 && month != -1 && year != -1) {
            builder!!.setSelectedDateBuilder(formatDate(year, month, day, builder!!.getDateFormat()))
        }
    }

    fun setDateFormat(format: String) {
        builder?.setDateFormatBuilder(format)
    }

    fun setCancelable(isCancelable: Boolean) {
        builder?.setAutoDismissBuilder(isCancelable)
    }

    /**
     * Despite its name, this passes the value to the builder as the minimum date.
     */
    fun setTitle(minDate: String?) {
        builder?.setMinDateBuilder(minDate)
    }

    /**
     * Despite its name, this passes the value to the builder as the maximum date.
     */
    fun setSubtitle(maxDate: String?) {
        builder?.setMaxDateBuilder(maxDate)
    }

    fun show() {
        selectedDate()
        val iDatePickerDialog = builder?.build()
        // This cast requires the context to be a FragmentActivity; any other Context throws
        // ClassCastException.
        val fragmentManager = (context as FragmentActivity).supportFragmentManager
        iDatePickerDialog?.show(fragmentManager, "")
        // This runs after show and sets the dialog fragment itself as not cancelable. The value
        // passed to setCancelable goes to the builder's auto-dismiss option instead.
        iDatePickerDialog?.isCancelable = false
    }

}
