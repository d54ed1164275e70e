/*
 * Declares an empty abstract class with no members or behaviour.
 */
package com.ixdenix.driver.ui.core.subscription.benefits.di;

public abstract class SubscriptionBenefitsDiStub {
}
