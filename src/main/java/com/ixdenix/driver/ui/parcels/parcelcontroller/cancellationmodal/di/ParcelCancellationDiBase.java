/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.ixdenix.driver.ui.parcels.parcelcontroller.cancellationmodal.di;

public abstract class ParcelCancellationDiBase {
}
