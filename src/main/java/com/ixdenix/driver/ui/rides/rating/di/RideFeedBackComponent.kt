/*
 * Dagger component, marked per-activity, that provides the ride feedback presenter.
 */
package com.ixdenix.driver.ui.rides.rating.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.rides.rating.RideRatingContract
import dagger.Component

@PerActivity
@Component
interface RideFeedBackComponent {
    /**
     * Scoped per activity.
     */
    val presenter: RideRatingContract.RideFeedBackPresenter
}
