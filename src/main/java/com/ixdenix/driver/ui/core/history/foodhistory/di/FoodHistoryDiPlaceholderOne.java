/*
 * Declares an empty abstract class with no members of any kind.
 */
package com.ixdenix.driver.ui.core.history.foodhistory.di;

public abstract class FoodHistoryDiPlaceholderOne {
}
