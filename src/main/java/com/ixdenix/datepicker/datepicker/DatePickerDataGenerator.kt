/*
 * Builds the lists of Year, Month and Day items that the date picker shows. Each year method turns
 * its date strings into ints with parseYear, using the same dateFormat, and the "now" cases
 * round-trip the current date through formatNow. Each then walks an inclusive or half-open range,
 * making one Year per value. Only getYearsBetween creates disabled items. Months and days are
 * fixed lists with every item enabled.
 */
package com.ixdenix.datepicker.datepicker

import com.ixdenix.datepicker.formatNow
import com.ixdenix.datepicker.parseYear
import com.ixdenix.datepicker.model.Day
import com.ixdenix.datepicker.model.Month
import com.ixdenix.datepicker.model.Year

object DatePickerDataGenerator {

    fun getYearsUntil(endYear: String?, dateFormat: String) : ArrayList<Year> {
        val yearsUntil = ArrayList<Year>()
        // The range runs from 119 years before the current year up to endYear inclusive. For
        // example, with the current year 2024 and endYear 2030 it covers 1905..2030, which is 126
        // items. If endYear parses below the start, the list is empty.
        val startYear = parseYear(formatNow(dateFormat), dateFormat) - 119
        val maxYear = parseYear(endYear, dateFormat)
        for (index in startYear..maxYear) {
            yearsUntil.add(Year("$index", true))
        }
        return yearsUntil
    }

    fun getYearsFrom(startYear: String?, dateFormat: String) : ArrayList<Year> {
        val yearsFrom = ArrayList<Year>()
        val minYear = parseYear(startYear, dateFormat)
        // The range runs from the given start up to 100 years after the current year, both ends
        // included. A start later than that yields an empty list.
        val endYear = parseYear(formatNow(dateFormat), dateFormat) + 100
        for (index in minYear..endYear) {
            yearsFrom.add(Year("$index", true))
        }
        return yearsFrom
    }

    fun getYearsAround(currentYear: String?, dateFormat: String) : ArrayList<Year> {
        val yearAround = ArrayList<Year>()
        val startYear = parseYear(currentYear, dateFormat)
        // `until` excludes the upper end, so the list holds exactly 200 years. For example, 2000
        // gives 1900..2099.
        for (index in startYear - 100 until startYear + 100) {
            yearAround.add(Year("$index", true))
        }
        return yearAround
    }

    fun getYearsBetween(startYear: String?, endYear: String?, dateFormat: String) : ArrayList<Year> {
        val yearBetween = ArrayList<Year>()
        val startYearBetween = parseYear(endYear, dateFormat)
        val endYearBetween = parseYear(startYear, dateFormat)
        // A span under 15 is widened around the real range. For example, with startYearBetween
        // 2000 and endYearBetween 2010, minus is 5 and minusHalf is 2, so the list covers
        // 1998..2013; 1998, 1999 and 2011..2013 are disabled. The odd remainder goes to the end
        // side.
        if (endYearBetween - startYearBetween < 15) {
            // Pad the range to 15 years; padded years outside the range are disabled
            val minus = 15 - (endYearBetween - startYearBetween)
            val minusHalf = minus / 2
            val minusStartYear = startYearBetween - minusHalf
            val minusEndYear = endYearBetween + (minus - minusHalf)
            for (index in minusStartYear..minusEndYear) {
                // Only years inside startYearBetween..endYearBetween stay enabled. If
                // startYearBetween is the larger value, this test never passes and every padded
                // year is disabled.
                if (index >= startYearBetween && index <= endYearBetween) {
                    yearBetween.add(Year("$index", true))
                } else {
                    yearBetween.add(Year("$index", false))
                }
            }
        } else {
            for (index in startYearBetween..endYearBetween) {
                yearBetween.add(Year("$index", true))
            }
        }
        return yearBetween
    }

    fun getMonths(): ArrayList<Month> {
        // Holds 12 upper-case names in calendar order. Month.displayName turns each into title
        // case for display.
        val months = ArrayList<Month>()
        months.add(Month("JANUARY", true))
        months.add(Month("FEBRUARY", true))
        months.add(Month("MARCH", true))
        months.add(Month("APRIL", true))
        months.add(Month("MAY", true))
        months.add(Month("JUNE", true))
        months.add(Month("JULY", true))
        months.add(Month("AUGUST", true))
        months.add(Month("SEPTEMBER", true))
        months.add(Month("OCTOBER", true))
        months.add(Month("NOVEMBER", true))
        months.add(Month("DECEMBER", true))
        return months
    }

    fun getDays(): ArrayList<Day> {
        // Holds 31 zero-padded day strings, all enabled, whatever the month. Nothing here trims
        // the list for shorter months.
        val days = ArrayList<Day>()
        days.add(Day("01", true))
        days.add(Day("02", true))
        days.add(Day("03", true))
        days.add(Day("04", true))
        days.add(Day("05", true))
        days.add(Day("06", true))
        days.add(Day("07", true))
        days.add(Day("08", true))
        days.add(Day("09", true))
        days.add(Day("10", true))
        days.add(Day("11", true))
        days.add(Day("12", true))
        days.add(Day("13", true))
        days.add(Day("14", true))
        days.add(Day("15", true))
        days.add(Day("16", true))
        days.add(Day("17", true))
        days.add(Day("18", true))
        days.add(Day("19", true))
        days.add(Day("20", true))
        days.add(Day("21", true))
        days.add(Day("22", true))
        days.add(Day("23", true))
        days.add(Day("24", true))
        days.add(Day("25", true))
        days.add(Day("26", true))
        days.add(Day("27", true))
        days.add(Day("28", true))
        days.add(Day("29", true))
        days.add(Day("30", true))
        days.add(Day("31", true))
        return days
    }

}
