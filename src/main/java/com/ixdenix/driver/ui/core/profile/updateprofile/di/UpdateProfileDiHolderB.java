/*
 * Declares an empty abstract class with no fields or methods at all.
 */
package com.ixdenix.driver.ui.core.profile.updateprofile.di;

public abstract class UpdateProfileDiHolderB {}
