/*
 * Wraps a month name as a CalendarItem. Selection maps to the enabled flag and bold maps to the
 * private selected field. displayName gives the name in title case.
 */
package com.ixdenix.datepicker.model

import com.ixdenix.common.CalendarItem
import java.util.Locale

class Month(private val monthName: String, private var enabled: Boolean) : CalendarItem {

    override fun getValue(): String {
        return monthName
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
    val displayName: String
        get() = capitalize(monthName)

    private fun capitalize(value: String): String {
        // Keeps the first character and lowercases the rest with the default locale, so "MARCH"
        // becomes "March". An empty name throws.
        return value[0] + value.substring(1).lowercase(Locale.getDefault())
    }

}
