/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.ixdenix.driver.ui.foods.foodhome.di;

public abstract class FoodHomeDiAnchor {}
