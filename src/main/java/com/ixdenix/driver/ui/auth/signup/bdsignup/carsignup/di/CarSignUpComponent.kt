/*
 * Dagger component, scoped per activity, that exposes the car sign-up presenter built by
 * CarSignUpModule.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.carsignup.di

import com.ixdenix.driver.ui.auth.signup.bdsignup.carsignup.CarSignUpContract
import com.ixdenix.driver.ui.base.di.PerActivity
import dagger.Component

@PerActivity
@Component(modules = [CarSignUpModule::class])
interface CarSignUpComponent {
    val presenter: CarSignUpContract.CarSignUpPresenter
}
