/*
 * Declares an empty abstract class with no members or constructors of its own.
 */
package com.ixdenix.driver.ui.rides.ridecontroller.ridehome.di;

public abstract class RideHomeDiScope {
}
