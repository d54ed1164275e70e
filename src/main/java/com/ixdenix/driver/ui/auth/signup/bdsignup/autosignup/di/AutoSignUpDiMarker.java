/*
 * Empty abstract class with no fields or methods to inherit.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.autosignup.di;

public abstract class AutoSignUpDiMarker {
}
