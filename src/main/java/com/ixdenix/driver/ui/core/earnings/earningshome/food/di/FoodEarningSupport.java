/*
 * Empty abstract class; it declares no members and carries no behavior.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.food.di;

public abstract class FoodEarningSupport {
}
