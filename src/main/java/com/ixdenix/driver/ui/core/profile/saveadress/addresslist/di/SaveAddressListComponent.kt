/*
 * Dagger component that builds this screen's presenter, taking its dependencies from the app-wide
 * component.
 */
package com.ixdenix.driver.ui.core.profile.saveadress.addresslist.di

import com.ixdenix.driver.common.di.component.DriverAppComponent
import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.profile.saveadress.addresslist.SaveAddressListContract

import dagger.Component

@PerActivity
@Component(dependencies = [DriverAppComponent::class], modules = [SaveAddressListModule::class])
interface SaveAddressListComponent {
    /**
     * Yields a presenter built by the module.
     */
    fun getPresenter(): SaveAddressListContract.SaveAddressListPresenter
}
