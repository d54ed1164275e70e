/*
 * Activity-scoped Dagger component through which the login presenter is obtained.
 */
package com.ixdenix.driver.ui.auth.login.di

import com.ixdenix.driver.ui.auth.login.LoginContract
import com.ixdenix.driver.ui.base.di.PerActivity

import dagger.Component

@PerActivity
@Component
interface LoginComponent {
    fun getLoginPresenter(): LoginContract.LoginPresenter
}
