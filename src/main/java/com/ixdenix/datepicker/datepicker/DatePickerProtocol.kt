/*
 * Declares an empty interface with an empty companion object, implemented by
 * IxdenixDatePickerDialog.
 */
package com.ixdenix.datepicker.datepicker

interface DatePickerProtocol {

    companion object

}
