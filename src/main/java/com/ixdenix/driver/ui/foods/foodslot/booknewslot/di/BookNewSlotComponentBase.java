/*
 * An empty abstract base class that declares no fields, constructors or methods.
 */
package com.ixdenix.driver.ui.foods.foodslot.booknewslot.di;

public abstract class BookNewSlotComponentBase {
}
