/*
 * Activity-scoped Dagger component whose only exposed binding is the parcel details presenter,
 * returned as a nullable type.
 */
package com.ixdenix.driver.ui.parcels.parcelhistorydetails.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.parcels.parcelhistorydetails.ParcelDetailsContract

import dagger.Component

@PerActivity
@Component
interface ParcelDetailsComponent {
    fun getPresenter(): ParcelDetailsContract.ParcelDetailsPresenter?
}
