/*
 * Declares an empty abstract class that holds no fields or methods.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.bikesignup.di;

public abstract class BikeSignUpDiBase {}
