/*
 * Empty abstract class in the rental DI package, with no fields or methods.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.rental.di;

public abstract class RentalEarningDetailsDiMarker {
}
