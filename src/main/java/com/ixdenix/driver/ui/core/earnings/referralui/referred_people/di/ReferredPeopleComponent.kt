/*
 * Dagger graph for the referred-people screen, whose single entry point hands out the presenter
 * built by ReferredPeopleModule.
 */
package com.ixdenix.driver.ui.core.earnings.referralui.referred_people.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.earnings.referralui.referred_people.ReferredPeopleContract

import dagger.Component

@PerActivity
@Component(modules = [ReferredPeopleModule::class])
interface ReferredPeopleComponent {
    fun getPresenter(): ReferredPeopleContract.ReferredPeoplePresenter
}
