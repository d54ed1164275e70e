/*
 * Activity-scoped Dagger component that exposes the change-password presenter to the activity that
 * builds it.
 */
package com.ixdenix.driver.ui.core.setting.changepassword.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.setting.changepassword.ChangePasswordContract

import dagger.Component

@PerActivity
@Component
interface ChangePasswordComponent {
    val presenter: ChangePasswordContract.ChangePasswordPresenter
}
