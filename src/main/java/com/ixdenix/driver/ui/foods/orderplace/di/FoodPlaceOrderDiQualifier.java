/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.ixdenix.driver.ui.foods.orderplace.di;

public abstract class FoodPlaceOrderDiQualifier {
}
