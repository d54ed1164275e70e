/*
 * Dagger component that builds the parcel history presenter at activity scope, taking shared
 * bindings from the app-wide component.
 */
package com.ixdenix.driver.ui.core.history.parcelhistory.di

import com.ixdenix.driver.common.di.component.DriverAppComponent
import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.core.history.parcelhistory.ParcelHistoryContract
import dagger.Component

@PerActivity
@Component(modules = [ParcelHistoryModule::class], dependencies = [DriverAppComponent::class])
interface ParcelHistoryComponent {

    /**
     * Each read builds a new presenter, because the module's provider is unscoped.
     */
    val presenter: ParcelHistoryContract.ParcelHistoryPresenter
}
