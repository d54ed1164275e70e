/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.ixdenix.driver.ui.foods.rating.di;

public abstract class FoodRatingDiQualifier {
}
