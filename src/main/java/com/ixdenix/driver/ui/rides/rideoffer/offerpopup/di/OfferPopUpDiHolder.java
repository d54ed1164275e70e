/*
 * Declares an empty abstract class; it has no members at all.
 */
package com.ixdenix.driver.ui.rides.rideoffer.offerpopup.di;

public abstract class OfferPopUpDiHolder {
}
