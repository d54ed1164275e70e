package com.ixdenix.timepicker.model

import com.ixdenix.common.CalendarItem

/**
 * One row of the time picker's hour, minute or AM/PM wheel. Rows start enabled and not bold.
 */
class Time(private val text: String) : CalendarItem {

    private var bold = false
    private var enabled = true

    override fun getValue(): String = text

    override fun setIsBold(bold: Boolean) {
        this.bold = bold
    }

    override fun isBold(): Boolean = bold

    override fun setIsSelected(selected: Boolean) {
        enabled = selected
    }

    override fun isSelected(): Boolean = enabled
}
