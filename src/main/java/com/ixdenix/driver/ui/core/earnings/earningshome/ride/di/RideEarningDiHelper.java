/*
 * Abstract class with no members, carrying no helpers or state.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.ride.di;

public abstract class RideEarningDiHelper {
}
