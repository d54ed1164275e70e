/*
 * Dagger component, scoped per activity, whose only entry point hands out the parcel earnings
 * presenter.
 */
package com.ixdenix.driver.ui.core.earnings.earningshome.parcel.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.earnings.earningshome.parcel.ParcelEarningContract

import dagger.Component

@PerActivity
@Component
interface ParcelEarningComponent {
    fun getPresenter(): ParcelEarningContract.ParcelEarningPresenter
}
