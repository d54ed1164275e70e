package com.ixdenix.datepicker.model

import com.ixdenix.common.CalendarItem

/*
* <p>
*      This class would contain the values of the year of a time
* </p>
* */
class Year(private val yearNumber: String, private var enabled: Boolean) : CalendarItem {

    override fun getValue(): String {
        return yearNumber
    }

    override fun setIsBold(bold: Boolean) {
        selected = bold
    }

    override fun isBold(): Boolean {
        return selected
    }

    /**
     * Selection reads and writes enabled, the constructor's flag. Bold state is kept separately in
     * the private selected field.
     */
    override fun setIsSelected(selected: Boolean) {
        this.enabled = selected
    }

    override fun isSelected(): Boolean {
        return enabled
    }

    private var selected = false

}
