/*
 * Declares an abstract class that has no fields, constructors or methods.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referral.di;

public abstract class ReferralDiBase {
}
