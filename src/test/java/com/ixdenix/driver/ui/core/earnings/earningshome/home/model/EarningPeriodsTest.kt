package com.ixdenix.driver.ui.core.earnings.earningshome.home.model

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The periods the earnings home offers in its pickers and sends to the back end: thirteen
 * Sunday-to-Saturday weeks ending with the current one, three months ending with this one, and
 * yyyy-MM-dd bounds for the requests.
 */
class EarningPeriodsTest {

    private fun at(year: Int, month: Int, day: Int): Long =
        Calendar.getInstance().apply { clear(); set(year, month, day, 15, 30) }.timeInMillis

    @Test
    fun weeksRunSundayToSaturdayAndTheCurrentWeekIsPreselected() {
        val wednesday = at(2024, Calendar.MARCH, 13)
        val (weeks, index) = DateUtil.getWeeksWithSelection(wednesday)

        assertEquals(13, weeks.size)
        assertEquals(12, index)
        assertEquals("2024-03-10", weeks.last().getFromDateKey())
        assertEquals("2024-03-16", weeks.last().getToDateIso())
        assertEquals("2023-12-17", weeks.first().getFromDateKey())
        assertEquals("Mar 10 - Mar 16, 2024", weeks.last().getTitle())
    }

    @Test
    fun aChosenWeekIsFoundAgainByItsTitle() {
        val wednesday = at(2024, Calendar.MARCH, 13)
        val (weeks, _) = DateUtil.getWeeksWithSelection(wednesday)
        val chosen = DateRange(weeks[4].getFromDate() + 3_600_000, weeks[4].getToDate(), DateRange.WEEKLY)

        assertEquals(4, DateUtil.getWeeksWithSelection(wednesday, chosen).second)
    }

    @Test
    fun monthsEndWithTheCurrentOneFromItsFirstDay() {
        val (months, index) = DateUtil.getMonthsWithSelection()
        val today = Calendar.getInstance()

        assertEquals(3, months.size)
        assertEquals(2, index)
        val first = Calendar.getInstance().apply { timeInMillis = months.last().getFromDate() }
        assertEquals(1, first.get(Calendar.DAY_OF_MONTH))
        assertEquals(today.get(Calendar.MONTH), first.get(Calendar.MONTH))
    }

    @Test
    fun aDayIsOneDateAndNinetyDaysEndToday() {
        val today = at(2024, Calendar.MARCH, 1)
        val day = DateUtil.createDailyRange(today)
        val (days, index) = DateUtil.createLast90Days(day, today)

        assertEquals("2024-03-01", day.getFromDateKey())
        assertEquals("2024-03-01", day.getToDateIso())
        assertEquals(90, days.size)
        assertEquals(89, index)
        assertEquals("2023-12-03", days.first().getFromDateKey())
    }
}
