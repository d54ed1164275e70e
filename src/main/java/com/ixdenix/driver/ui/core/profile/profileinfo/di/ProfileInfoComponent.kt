/*
 * Dagger component, scoped per activity, that builds the profile info presenter from the bindings
 * in ProfileInfoModule.
 */
package com.ixdenix.driver.ui.core.profile.profileinfo.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.profile.profileinfo.ProfileInfoContract
import dagger.Component

@PerActivity
@Component(modules = [ProfileInfoModule::class])
interface ProfileInfoComponent {
    fun getPresenter(): ProfileInfoContract.ProfileInfoPresenter
}
