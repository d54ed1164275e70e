/*
 * Empty abstract class with no members, state or behavior.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.food.di;

public abstract class FoodEarningDetailsDiPlaceholder {
}
