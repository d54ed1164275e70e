/*
 * Empty abstract class with no members, kept in the payout-method package.
 */
package com.ixdenix.driver.ui.core.profile.payoutmethod.di;

public abstract class PayoutMethodDiPlaceholder {
}
