/*
 * An empty abstract class with no fields or methods.
 */
package com.ixdenix.driver.ui.foods.foodslot.foodslothome.di;

public abstract class FoodSlotHomeDiStub {
}
