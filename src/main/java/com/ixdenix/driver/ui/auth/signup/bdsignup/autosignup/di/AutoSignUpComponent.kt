/*
 * Dagger component, scoped per activity, that builds the auto signup presenter from
 * AutoSignUpModule and exposes it through one property.
 */
package com.ixdenix.driver.ui.auth.signup.bdsignup.autosignup.di

import com.ixdenix.driver.ui.auth.signup.bdsignup.autosignup.AutoSignupContract
import com.ixdenix.driver.ui.base.di.PerActivity

import dagger.Component

@PerActivity
@Component(modules = [AutoSignUpModule::class])
interface AutoSignUpComponent {
    val presenter: AutoSignupContract.AutoSignUpPresenter
}
