package com.ixdenix.driver.ui.auth.signup.city_vehicle_signup.di;

/**
 * Declares an empty abstract class with no fields or methods of its own.
 */
public abstract class CityVehicleSignUpDiBase {
}
