/*
 * A Dagger component scoped with PerActivity that hands out the Nepal bike sign-up presenter.
 */
package com.ixdenix.driver.ui.auth.signup.nepalsignup.bikesignup.di

import com.ixdenix.driver.ui.auth.signup.nepalsignup.bikesignup.NepalBikeSignUpContract
import com.ixdenix.driver.ui.base.di.PerActivity
import dagger.Component

@PerActivity
@Component
interface NpSignUpComponent {
    fun getPresenter(): NepalBikeSignUpContract.NepalBikeSignUpPresenter
}
