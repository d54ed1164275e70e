/*
 * Dagger component, scoped per activity, that hands the rental offer presenter to its host.
 */
package com.ixdenix.driver.ui.rides.rental.offer.di

import com.ixdenix.driver.ui.base.di.PerActivity
import com.ixdenix.driver.ui.rides.rental.offer.RentalOfferContract
import dagger.Component

@PerActivity
@Component
interface RentalOfferComponent {
    fun presenter(): RentalOfferContract.RentalOfferPresenter
}
