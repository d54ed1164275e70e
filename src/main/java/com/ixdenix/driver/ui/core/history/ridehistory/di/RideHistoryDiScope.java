/*
 * Empty abstract class with no members; it cannot be instantiated.
 */
package com.ixdenix.driver.ui.core.history.ridehistory.di;

public abstract class RideHistoryDiScope {
}
