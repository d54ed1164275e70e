/*
 * Empty abstract class with no members, so it cannot be instantiated directly.
 */
package com.ixdenix.driver.ui.rides.rental.counter_offer.di;

public abstract class RentalCounterOfferDiMarker {
}
