/*
 * Declares an empty abstract class with no members or constructors of its own.
 */
package com.ixdenix.driver.ui.rides.rideoffer.counterofferdialog.di;

public abstract class CounterOfferDiScope {
}
