/*
 * Declares an empty abstract class with no members or behaviour.
 */
package com.ixdenix.driver.ui.rides.ridecontroller.cancellationmodal.di;

public abstract class CancellationReasonDiHolder {
}
