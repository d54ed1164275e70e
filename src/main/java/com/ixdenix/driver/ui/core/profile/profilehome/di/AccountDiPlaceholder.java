/*
 * Empty abstract class with no members, kept in the profile-home package.
 */
package com.ixdenix.driver.ui.core.profile.profilehome.di;

public abstract class AccountDiPlaceholder {
}
