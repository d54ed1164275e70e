/*
 * An empty abstract base class that declares no fields, constructors or methods.
 */
package com.ixdenix.driver.ui.foods.foodhome.view;

public abstract class FoodHomeViewBase {
}
