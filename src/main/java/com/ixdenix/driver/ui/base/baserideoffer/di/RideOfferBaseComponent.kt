/*
 * Dagger component that exposes the ride-offer presenter in the per-activity scope.
 */
package com.ixdenix.driver.ui.base.baserideoffer.di

import com.ixdenix.driver.ui.base.baserideoffer.RideOfferBaseContract
import com.ixdenix.driver.ui.base.di.PerActivity
import dagger.Component

@PerActivity
@Component
interface RideOfferBaseComponent {

    fun getPresenter(): RideOfferBaseContract.RideOfferBasePresenter
}
