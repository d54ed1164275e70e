/*
 * Abstract class with no members; it cannot be instantiated on its own.
 */
package com.ixdenix.driver.ui.core.subscription.home.di;

public abstract class SubscriptionHomeEmptyHolder {
}
