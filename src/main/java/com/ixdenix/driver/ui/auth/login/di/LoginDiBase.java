/*
 * Empty abstract class with no fields or methods to inherit.
 */
package com.ixdenix.driver.ui.auth.login.di;

public abstract class LoginDiBase {
}
