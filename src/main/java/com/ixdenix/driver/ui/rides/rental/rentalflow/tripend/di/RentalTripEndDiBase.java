/*
 * Empty abstract class; it declares no fields, methods or constructors.
 */
package com.ixdenix.driver.ui.rides.rental.rentalflow.tripend.di;

public abstract class RentalTripEndDiBase {
}
