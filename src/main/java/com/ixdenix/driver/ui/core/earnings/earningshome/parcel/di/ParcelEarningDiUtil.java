/*
 * An empty abstract type in the parcel DI package, holding no members.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.parcel.di;

public abstract class ParcelEarningDiUtil {
}
