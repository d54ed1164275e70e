/*
 * Empty abstract class with no members; it cannot be instantiated directly.
 */
package com.ixdenix.driver.ui.rides.tripdetails.di;

public abstract class RideDetailsQualifier {
}
