/*
 * Splits optional start and end date strings into day, month and year ints, using the parse
 * helpers with the given format. Parsing happens once, in init. The six fields are readable from
 * outside but set only here.
 */
package com.ixdenix.datepicker.model

import com.ixdenix.datepicker.parseDay
import com.ixdenix.datepicker.parseMonth
import com.ixdenix.datepicker.parseYear

class DateConfig(startDate: String?, endDate: String?, dateFormat: String) {

    var startDay = 0
        private set
    var startMonth = 0
        private set
    var startYear = 0
        private set
    var endDay = 0
        private set
    var endMonth = 0
        private set
    var endYear = 0
        private set

    init {
        // A null or empty date skips parsing, so its three fields stay 0.
        if (!startDate.isNullOrEmpty()) {
            startDay = parseDay(startDate, dateFormat)
            startMonth = parseMonth(startDate, dateFormat)
            startYear = parseYear(startDate, dateFormat)
        }
        if (!endDate.isNullOrEmpty()) {
            endDay = parseDay(endDate, dateFormat)
            endMonth = parseMonth(endDate, dateFormat)
            endYear = parseYear(endDate, dateFormat)
        }
    }
}
