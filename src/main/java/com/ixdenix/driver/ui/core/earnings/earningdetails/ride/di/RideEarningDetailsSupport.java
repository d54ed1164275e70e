/*
 * Empty abstract class; it declares no members and carries no behavior.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.ride.di;

public abstract class RideEarningDetailsSupport {
}
