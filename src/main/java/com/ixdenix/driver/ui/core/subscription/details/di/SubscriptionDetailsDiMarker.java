/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.ixdenix.driver.ui.core.subscription.details.di;

public abstract class SubscriptionDetailsDiMarker {
}
