/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.ixdenix.driver.ui.core.subscription.history.di;

public abstract class SubscriptionHistoryDiMarker {
}
