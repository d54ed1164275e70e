package com.ixdenix.datepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixdenix.datepicker.datepicker.DatePickerDataGenerator;
import com.ixdenix.datepicker.model.DateConfig;
import com.ixdenix.datepicker.model.Year;

import org.junit.Test;

import java.util.ArrayList;

public class DatePickerRangeTest {

    private static final String FORMAT = "dd/MM/yyyy";

    @Test
    public void aShortYearRangeIsPaddedToSixteenYearsWithOnlyTheBoundsEnabled() {
        // The picker's minDate is its latest date and maxDate its earliest.
        ArrayList<Year> years = DatePickerDataGenerator.INSTANCE
                .getYearsBetween("31/12/2014", "01/01/2010", FORMAT);

        assertEquals(16, years.size());
        assertEquals("2005", years.get(0).getValue());
        assertEquals("2020", years.get(15).getValue());
        for (Year year : years) {
            int value = Integer.parseInt(year.getValue());
            assertEquals(value + " enabled", value >= 2010 && value <= 2014, year.isSelected());
        }
    }

    @Test
    public void dateConfigBoundsAndRangeChecksAreInclusive() {
        DateConfig config = new DateConfig("31/12/2014", "01/02/2010", FORMAT);
        assertEquals(31, config.getStartDay());
        assertEquals(2014, config.getStartYear());
        assertEquals(2010, config.getEndYear());

        assertTrue(IxdenixDateUtilsKt.isInRange("01/02/2010", "01/02/2010", "31/12/2014", FORMAT));
        assertTrue(IxdenixDateUtilsKt.isInRange("31/12/2014", "01/02/2010", "31/12/2014", FORMAT));
        assertFalse(IxdenixDateUtilsKt.isInRange("01/01/2015", "01/02/2010", "31/12/2014", FORMAT));
        assertTrue(IxdenixDateUtilsKt.isOnOrBefore("01/01/2012", "01/01/2012", FORMAT));
        assertFalse(IxdenixDateUtilsKt.isOnOrBefore("02/01/2012", "01/01/2012", FORMAT));
    }
}
