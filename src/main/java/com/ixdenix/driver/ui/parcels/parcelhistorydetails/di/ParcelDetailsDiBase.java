/*
 * Declares an abstract class with no fields, constructors or methods.
 */
package com.ixdenix.driver.ui.parcels.parcelhistorydetails.di;

public abstract class ParcelDetailsDiBase {
}
