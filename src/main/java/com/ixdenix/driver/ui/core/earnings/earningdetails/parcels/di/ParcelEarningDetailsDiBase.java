/*
 * Empty abstract class in the parcel DI package, declaring no members.
 */
package com.ixdenix.driver.ui.core.earnings.earningdetails.parcels.di;

public abstract class ParcelEarningDetailsDiBase {
}
