/*
 * Dagger component that exposes the location picker presenter, scoped with the PerActivity
 * annotation.
 */
package com.ixdenix.driver.ui.core.locationpicker.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.locationpicker.LocationPickerContract

import dagger.Component

@PerActivity
@Component
interface LocationPickerComponent {
    fun getPresenter(): LocationPickerContract.LocationPickerPresenter
}
