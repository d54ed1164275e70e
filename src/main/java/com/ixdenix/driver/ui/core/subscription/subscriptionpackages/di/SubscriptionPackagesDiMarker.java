/*
 * Declares an empty abstract class with no members in this package.
 */
package com.ixdenix.driver.ui.core.subscription.subscriptionpackages.di;

public abstract class SubscriptionPackagesDiMarker {
}
