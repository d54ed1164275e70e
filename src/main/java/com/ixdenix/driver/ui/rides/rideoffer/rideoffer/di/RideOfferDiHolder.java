/*
 * Declares an empty abstract class with nothing inside it.
 */
package com.ixdenix.driver.ui.rides.rideoffer.rideoffer.di;

public abstract class RideOfferDiHolder {
}
