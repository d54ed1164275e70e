/*
 * Activity-scoped Dagger component whose only exposed binding is the parcel rating presenter,
 * typed as nullable.
 */
package com.ixdenix.driver.ui.parcels.pracelrating.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.parcels.pracelrating.ParcelsRatingContract

import dagger.Component

@PerActivity
@Component
interface ParcelsRatingComponent {
    fun getPresenter(): ParcelsRatingContract.ParcelsRatingPresenter?
}
