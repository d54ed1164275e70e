/*
 * Dagger component, scoped per activity, that hands out the bicycle sign-up presenter.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.bicyclesignup.di

import com.ixdenix.driver.ui.auth.signup.bdsignup.bicyclesignup.BicycleSignupContract
import com.ixdenix.driver.ui.base.di.PerActivity

import dagger.Component

@Component
@PerActivity
interface BiCycleSignUpComponent {
    fun getPresenter(): BicycleSignupContract.BicycleSignUpPresenter
}
