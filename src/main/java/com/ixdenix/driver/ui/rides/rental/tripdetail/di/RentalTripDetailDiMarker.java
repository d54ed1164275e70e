/*
 * Empty abstract class; it declares no fields, methods or constructors.
 */
package com.ixdenix.driver.ui.rides.rental.tripdetail.di;

public abstract class RentalTripDetailDiMarker {
}
