/*
 * Dagger component, scoped per activity, whose getPresenter hands out the account presenter.
 */
package com.ixdenix.driver.ui.core.profile.profilehome.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.profile.profilehome.AccountContract

import dagger.Component

@PerActivity
@Component
interface AccountComponent {
    fun getPresenter(): AccountContract.AccountPresenter
}
