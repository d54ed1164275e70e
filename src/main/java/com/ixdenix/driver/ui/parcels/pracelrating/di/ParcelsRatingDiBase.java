/*
 * Declares an abstract class that has no members at all.
 */
package com.ixdenix.driver.ui.parcels.pracelrating.di;

public abstract class ParcelsRatingDiBase {
}
