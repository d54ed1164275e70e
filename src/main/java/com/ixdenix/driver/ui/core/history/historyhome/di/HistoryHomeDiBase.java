/*
 * Declares an empty abstract class with no members in this package.
 */
package com.ixdenix.driver.ui.core.history.historyhome.di;

public abstract class HistoryHomeDiBase {
}
