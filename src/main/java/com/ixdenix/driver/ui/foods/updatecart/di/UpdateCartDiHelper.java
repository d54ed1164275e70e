/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.ixdenix.driver.ui.foods.updatecart.di;

public abstract class UpdateCartDiHelper {}
