/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.ixdenix.driver.ui.foods.foodslot.slotdetails.di;

public abstract class SlotDetailsDiBase {}
