/*
 * Wraps a day string as a CalendarItem. isSelected and setIsSelected read and write the enabled
 * flag passed to the constructor. Bold state lives in the private selected field, which starts
 * false.
 */
package com.ixdenix.datepicker.model

import com.ixdenix.common.CalendarItem

class Day(private val dayNumber: String, private var enabled: Boolean) : CalendarItem {

    override fun getValue(): String {
        return dayNumber
    }

    override fun setIsBold(bold: Boolean) {
        selected = bold
    }

    override fun isBold(): Boolean {
        return selected
    }

    override fun setIsSelected(selected: Boolean) {
        this.enabled = selected
    }

    override fun isSelected(): Boolean {
        return enabled
    }

    private var selected = false

}
