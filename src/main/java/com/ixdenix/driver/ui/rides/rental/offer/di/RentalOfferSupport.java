/*
 * Declares an empty abstract class with no fields or methods, so it holds no state.
 */
package com.ixdenix.driver.ui.rides.rental.offer.di;

public abstract class RentalOfferSupport {

}
