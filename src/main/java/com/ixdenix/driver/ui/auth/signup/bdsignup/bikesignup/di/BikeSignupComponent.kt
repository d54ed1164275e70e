/*
 * Activity-scoped Dagger component whose only entry point returns the bike signup presenter
 * contract.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.bikesignup.di

import com.ixdenix.driver.ui.auth.signup.bdsignup.bikesignup.BikeSignUpContract
import com.ixdenix.driver.ui.base.di.PerActivity
import dagger.Component

@PerActivity
@Component
interface BikeSignupComponent {
    fun getPresenter(): BikeSignUpContract.BikeSignUpPresenter
}
