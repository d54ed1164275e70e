/*
 * Declares an empty abstract class with no members of its own.
 */
package com.ixdenix.driver.ui.base.baserideoffer.di;

public abstract class RideOfferBaseMarker {
}
