/*
 * Empty abstract class with no members, fields or behavior of any kind.
 */
package com.ixdenix.driver.ui.foods.foodslot.upcomingbookingslot.di;

public abstract class UpcomingBookingSlotDiBase {
}
