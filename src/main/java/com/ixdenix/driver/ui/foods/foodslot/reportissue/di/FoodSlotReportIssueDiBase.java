/*
 * An empty abstract class with no fields or methods.
 */
package com.ixdenix.driver.ui.foods.foodslot.reportissue.di;

public abstract class FoodSlotReportIssueDiBase {
}
