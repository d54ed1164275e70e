/*
 * Declares an abstract class with no fields, methods or constructors.
 */
package com.ixdenix.driver.ui.rides.rating.di;

public abstract class RideRatingDiUtils {
}
