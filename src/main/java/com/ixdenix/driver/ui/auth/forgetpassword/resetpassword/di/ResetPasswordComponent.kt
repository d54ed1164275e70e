/*
 * Dagger component, scoped per activity, that hands the reset-password presenter to the screen
 * that builds it.
 */
package com.ixdenix.driver.ui.auth.forgetpassword.resetpassword.di

import com.ixdenix.driver.ui.auth.forgetpassword.resetpassword.ResetPasswordContract
import com.ixdenix.driver.ui.base.di.PerActivity

import dagger.Component

@PerActivity
@Component
interface ResetPasswordComponent {
    fun getPresenter(): ResetPasswordContract.ResetPasswordPresenter
}
