/*
 * Declares an empty abstract class with no members in this package.
 */
package com.ixdenix.driver.ui.core.history.parcelhistory.di;

public abstract class ParcelHistoryDiBase {
}
