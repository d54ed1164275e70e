/*
 * Declares an empty abstract class with no fields or methods of its own.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.carsignup.di;

public abstract class CarSignUpDiBase {
}
