/*
 * Declares an abstract class with no members, so it holds no state.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.bicyclesignup.di;

public abstract class BiCycleSignUpDiMarker {}
