/*
 * Declares an empty abstract class with no members of any kind.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referred_people.di;

public abstract class ReferredPeopleDiPlaceholderOne {
}
